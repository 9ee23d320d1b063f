/*
 * Lists tasks with their title, executor name, deadline and a coloured status label, and opens
 * TwoStageNavigationActivity for the tapped task. setList swaps in a LinkedList and redraws every
 * row. Each bind maps the numeric status to a label and a colour. One shared Intent carries the
 * tapped task's id.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.MissionListBean
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity
import java.util.LinkedList

class MissionList2Adapter(activity: Activity) : RecyclerView.Adapter<MissionList2Adapter.MyViewHolder>() {
    private var mIntent: Intent? = null
    private var mList: LinkedList<MissionListBean.DataBean.ListBean>? = null
    private var mActivity: Activity? = null

    init {
        mActivity = activity
    }

    /**
     * Accepts null, which empties the list because getItemCount then reports 0.
     */
    fun setList(mList: LinkedList<MissionListBean.DataBean.ListBean>?) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionList2Adapter.MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mission2, parent, false)
        return MyViewHolder(view!!)
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onBindViewHolder(holder: MissionList2Adapter.MyViewHolder, position: Int) {
        var bean: MissionListBean.DataBean.ListBean? = null
        // Indexing a LinkedList by position walks from the nearer end, so each bind takes time
        // proportional to the row's distance from that end.
        if (mList != null) bean = mList!![position]
        holder!!.tv_mission_name?.text = bean?.task_title
        holder.tv_name?.text =bean?.executors_name
        // The label is built by concatenation, so a null end_time shows as the prefix followed by
        // "null".
        holder.tv_limit_time?.text ="截止时间："+ bean?.end_time

        // Status 0 to 3 map to in progress, cancelled, completed and timed out, each with its own
        // background colour. For example, status 2 gives the completed label on light green. Any
        // other value, including null, gives an empty label and leaves the background colour
        // unchanged.
        val state = when (bean?.status) {
            0 -> {
                holder.tv_state?.setBackgroundColor(mActivity!!.resources.getColor(R.color.colorPrimary))
                "进行中"
            }
            1 -> {
                holder.tv_state?.setBackgroundColor(mActivity!!.resources.getColor(R.color.textGray))
                "已取消"
            }
            2 -> {
                holder.tv_state?.setBackgroundColor(mActivity!!.resources.getColor(R.color.lightGreen))
                "已完成"
            }
            3 -> {
                holder.tv_state?.setBackgroundColor(mActivity!!.resources.getColor(R.color.bgRed))
                "已超时"
            }
            else -> ""
        }
        holder.tv_state?.text = state

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The Intent is built once with "type" 18. Later clicks only overwrite "task_id",
                // so the last tapped row's id is the one sent.
                if (mIntent == null) {
                    mIntent = Intent(mActivity, TwoStageNavigationActivity::class.java)
                    mIntent!!.putExtra("type", 18)
                }
                mIntent?.putExtra("task_id", bean?.task_id)
                mActivity?.startActivity(mIntent)
            }
        })
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_mission_name: TextView? = itemView.findViewById(R.id.tv_mission_name)
        var tv_state: TextView? = itemView.findViewById(R.id.tv_state)
        var tv_limit_time: TextView? = itemView.findViewById(R.id.tv_limit_time)
        var tv_name: TextView? = itemView.findViewById(R.id.tv_name)
    }

}
