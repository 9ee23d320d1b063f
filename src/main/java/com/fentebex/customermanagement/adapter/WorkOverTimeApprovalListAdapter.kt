/*
 * Adapter for a RecyclerView list of overtime applications, where each row shows the applicant,
 * start and end dates, creation time, a coloured status badge and a round avatar. setList replaces
 * the data and redraws every row. When show_title is true, every badge reads approved, and tapping
 * a row returns that application's id and time range to the hosting activity as result 263, then
 * finishes it. Otherwise a tap opens OneStageNavigationActivity with type 261 and the
 * application's id.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.WorkOverTimeApproverList
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils

/**
 * Desc：加班申请列表Adapter
 */

class WorkOverTimeApprovalListAdapter(activity: Activity, private var show_title: Boolean) : RecyclerView.Adapter<WorkOverTimeApprovalListAdapter.MyHolder>() {
    /**
     * Stays null until setList is called, and getItemCount reports 0 while it is null.
     */
    private var mList: List<WorkOverTimeApproverList.DataBean.ListBean>? = null
    private var mActivity: Activity? = activity
    private var mIntent: Intent? = null


    /**
     * One Intent is built here and reused for every tap, so each tap overwrites its
     * work_overtime_id extra.
     */
    init {
        mIntent = Intent(activity, OneStageNavigationActivity::class.java)
        mIntent!!.putExtra("type", 261)
    }

    fun setList(mList: List<WorkOverTimeApproverList.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_work_over_list, parent, false)

        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)
        // The views are checked for null before use, so a layout that lacks one of them simply
        // leaves that field blank.
        if (holder.tv_title != null)
            holder.tv_title!!.text = "" + bean?.employee_name + "的加班申请"
        if (holder.tv_start_time != null)
            holder.tv_start_time!!.text = "开始时间" + bean?.start_date
        if (holder.tv_end_time != null)
            holder.tv_end_time!!.text = "结束时间" + bean?.end_date


        val time = MyUtils.longFormatTime(bean?.create_date)
        // mutate() gives this badge its own drawable state, so changing its colour does not
        // recolour other rows that share the same background resource.
        val myGrad = holder.tv_state!!.background.mutate() as GradientDrawable
        // With show_title set, the status is ignored. Otherwise status 0 shows in review, 1 shows
        // rejected and 2 shows approved, and any other value leaves the holder's previous text and
        // colour.
        if (show_title) {
            holder.tv_state!!.text = "已同意"
            myGrad.setColor(Color.parseColor("#2f893b"))
        } else if (bean!!.status == 0) {
            holder.tv_state!!.text = "审核中"
            myGrad.setColor(Color.parseColor("#FF964A"))
        } else if (bean.status == 1) {
            holder.tv_state!!.text = "已拒绝"
            myGrad.setColor(Color.parseColor("#eef1fa"))
        } else if (bean.status == 2) {
            holder.tv_state!!.text = "已同意"
            myGrad.setColor(Color.parseColor("#2f893b"))
        }

        if (holder.tv_time != null) {
            holder.tv_time!!.text = time
        }
        // The avatar address is a fixed server prefix joined to head_img.
        GlideApp.with(mActivity!!)
                .load("https://www.app-server.example/sale" + bean!!.head_img)
                .circleCrop()
                .into(holder.ivHead!!)
        // The listener captures this position's bean, so the tap always acts on the row it was
        // bound for.
        holder.itemView.setOnClickListener {
            if (show_title) {
                val intent = Intent()
                intent.putExtra("work_overtime_id", bean.work_overtime_id)
                // The result time is the formatted start and end joined by "-->".
                intent.putExtra("time", MyUtils.longFormatTime(bean.start_date) + "-->" + MyUtils.longFormatTime(bean.end_date))
                mActivity!!.setResult(263, intent)
                mActivity!!.finish()
            } else {
                mIntent!!.putExtra("work_overtime_id", bean.work_overtime_id)
                mActivity!!.startActivity(mIntent)
            }
        }

    }

    /**
     * Looks up each child view once, when the holder is created, rather than on every bind.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivHead: ImageView? = null
        var tv_title: TextView? = null
        var tv_start_time: TextView? = null
        var tv_end_time: TextView? = null
        var tv_time: TextView? = null
        var tv_state: TextView? = null

        init {
            ivHead = itemView.findViewById(R.id.iv_head)
            tv_title = itemView.findViewById(R.id.tv_title)
            tv_start_time = itemView.findViewById(R.id.tv_start_time)
            tv_end_time = itemView.findViewById(R.id.tv_end_time)
            tv_time = itemView.findViewById(R.id.tv_time)
            tv_state = itemView.findViewById(R.id.tv_state)
        }
    }


}
