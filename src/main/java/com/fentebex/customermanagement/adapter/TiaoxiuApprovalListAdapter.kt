/*
 * Shows approval rows from AdjustRestApproverList items: the applicant title, start and end dates,
 * a formatted creation time, a status badge and a circular avatar. setList replaces the whole list
 * and redraws every row. Tapping a row starts OneStageNavigationActivity through one Intent built
 * at construction, which carries the fixed type extra set in init plus the tapped row's
 * adjust_rest_id.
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
import com.fentebex.customermanagement.model.AdjustRestApproverList
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils

class TiaoxiuApprovalListAdapter(private var mActivity: Activity) : RecyclerView.Adapter<TiaoxiuApprovalListAdapter.MyHolder>() {

    private var mList: List<AdjustRestApproverList.DataBean.ListBean>? = null
    /**
     * Built once and reused for every click; because putExtra overwrites the same key, each launch
     * carries only the most recent adjust_rest_id.
     */
    private var mIntent = Intent(mActivity, OneStageNavigationActivity::class.java)

    fun setList(mList: List<AdjustRestApproverList.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_work_over_list, parent, false)
        return MyHolder(view)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var ivHead = itemView.findViewById<ImageView>(R.id.iv_head)
        var tv_title = itemView.findViewById<TextView>(R.id.tv_title)
        var tv_start_time = itemView.findViewById<TextView>(R.id.tv_start_time)
        var tv_end_time = itemView.findViewById<TextView>(R.id.tv_end_time)
        var tv_time = itemView.findViewById<TextView>(R.id.tv_time)
        var tv_state = itemView.findViewById<TextView>(R.id.tv_state)

    }

    init {
        // page type opened in OneStageNavigationActivity
        mIntent.putExtra("type", 262)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)
        holder.tv_title?.text = (bean?.employee_name ?: null).toString() + "的调休申请"
        holder.tv_start_time?.text = "开始时间：" + bean?.start_date
        holder.tv_end_time?.text = "结束时间：" + bean?.end_date

        var s1 = MyUtils.longFormatTime(bean?.create_date)

        // mutate gives this row's background its own drawable state, so recolouring one badge does
        // not recolour other views that share the same background resource.
        val drawable = holder.tv_state!!.background.mutate() as GradientDrawable
        // Only status 0, 1 and 2 set the text and colour; any other value keeps whatever label and
        // colour the recycled view last had.
        if (bean!!.status == 0) {
            holder.tv_state!!.text = "审核中"
            drawable.setColor(Color.parseColor("#FF964A"))
        } else if (bean.status == 1) {
            holder.tv_state!!.text = "已拒绝"
            drawable.setColor(Color.parseColor("#eef1fa"))
        } else if (bean.status == 2) {
            holder.tv_state!!.text = "已同意"
            drawable.setColor(Color.parseColor("#2f893b"))
        }
        holder.tv_time?.text = s1
        GlideApp.with(mActivity).load("https://www.app-server.example/sale" + bean.head_img).circleCrop().into(holder.ivHead!!)

        holder.itemView.setOnClickListener {
            // Reads the adjust_rest_id of the bean captured at bind time, so the launched page
            // gets the row that was tapped.
            mIntent.putExtra("adjust_rest_id",bean.adjust_rest_id)
            mActivity.startActivity(mIntent)
        }
    }
}
