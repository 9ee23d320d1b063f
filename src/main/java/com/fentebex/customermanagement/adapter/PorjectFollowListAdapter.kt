/*
 * Lists project follow-up records, each with a date, follow type, result, employee name and a
 * nested grid of images. setList replaces the list and redraws it, and binding fills one record
 * into a reused holder. Each bind gives the row's inner RecyclerView a new ImageAdapter over that
 * record's imgs, laid out four columns wide.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.ProjectFollowListBean
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.widgets.RvItemDecoration

class PorjectFollowListAdapter(activity: Activity) : RecyclerView.Adapter<PorjectFollowListAdapter.MyHolder>() {
    /**
     * While null, getItemCount is 0 and binding returns without touching the holder.
     */
    private var mList: MutableList<ProjectFollowListBean.DataBean.ListBean>? =null
    private val mActivity: Activity = activity

    fun setList(mList: MutableList<ProjectFollowListBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_project_follow_list, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position) ?: return
        // A new adapter and layout manager are built on every bind, replacing whatever the
        // recycled holder showed before.
        val adapter = ImageAdapter(mActivity, bean.imgs)
        holder.rv_img!!.layoutManager = GridLayoutManager(mActivity, 4, RecyclerView.VERTICAL, false)
        holder.rv_img!!.adapter = adapter
        // follow_time is turned into display text by MyUtils.longFormatTime.
        holder.tv_date!!.text = MyUtils.longFormatTime(bean.follow_time)
        holder.tv_follow_result!!.text = bean.follow_result
        holder.tv_name!!.text = bean.employee_name
        holder.tv_follow_type!!.text = bean.follow_type
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_date: TextView?
        var tv_follow_type: TextView?
        var tv_follow_result: TextView?
        var tv_name: TextView?
        var rv_img: RecyclerView?

        init {
            tv_date = itemView.findViewById(R.id.tv_date)
            tv_follow_type = itemView.findViewById(R.id.tv_follow_type)
            tv_follow_result = itemView.findViewById(R.id.tv_follow_result)
            tv_name = itemView.findViewById(R.id.tv_name)
            rv_img = itemView.findViewById(R.id.rv_img)
            // Added only here in init, because adding it during binding would stack one more
            // decoration onto the same inner list each time the row is reused.
            rv_img?.addItemDecoration(RvItemDecoration(0, 0, 10, 10))
        }
    }
}
