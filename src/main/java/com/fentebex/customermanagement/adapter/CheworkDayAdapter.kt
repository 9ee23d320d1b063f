/*
 * Shows one day's attendance punches in a RecyclerView, one row per entry of the list given to
 * setData. Each bind writes the address, a type label with time, the raw remarks as status, an
 * optional remark line and a photo. The photo is loaded through GlideApp from a fixed server
 * prefix plus the record's path. An empty path makes the photo INVISIBLE, so it keeps its space in
 * the row, and the photo has no tap action. The holder looks up its views once, when the row is
 * created.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.CheckWorkPersonBean
import com.fentebex.customermanagement.utils.GlideApp

/**
 * 单日考勤
 */
class CheworkDayAdapter(activity: Activity) : RecyclerView.Adapter<CheworkDayAdapter.MyViewHolder>() {

    /**
     * Used only as the Glide request context.
     */
    private var mActivity: Activity? = activity
    private var mList: List<CheckWorkPersonBean.DataBean.ListBean>? = null
    /**
     * Replaces the whole list and redraws every row; until this is called, getItemCount reports
     * zero.
     */
    fun setData(list: List<CheckWorkPersonBean.DataBean.ListBean>) {
        mList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_checkwork_day,parent,false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if(mList == null) 0 else mList!!.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = mList?.get(position)

        holder.tv_address?.text = bean?.address  //打卡地址

        // Types 1 and 2 are in-office punches and 3 and 4 field punches, with odd numbers for
        // clock-in and even for clock-out; e.g. type 4 at "18:00" reads "外勤下班 18:00".
        when(bean?.attendance_type){
            1 -> { holder.tv_work?.text =  "内勤上班 " + bean.attendance_time}
            2 -> { holder.tv_work?.text =  "内勤下班 " + bean.attendance_time}
            3 -> { holder.tv_work?.text =  "外勤上班 " + bean.attendance_time}
            4 -> { holder.tv_work?.text =  "外勤下班 " + bean.attendance_time}
        }
        // The status is the remarks text unchanged, with no colour rule.
        holder.tv_work_state?.text = bean?.remarks
        // The remark line shows a non-empty remark with the "备注：" prefix, and is cleared otherwise.
        if(!TextUtils.isEmpty(bean?.abroad_remarks)){
            holder.tv_remark?.text = "备注：" + bean?.abroad_remarks
        }else{
            holder.tv_remark?.text = ""
        }
        // isEmpty treats a null path and an empty path alike.
        if(!TextUtils.isEmpty(bean?.img_url)){
            holder.iv?.visibility = View.VISIBLE
            GlideApp.with(mActivity!!)
                .load("https://server.example/sale" + bean?.img_url)
                .into(holder.iv!!)
        }else{
            holder.iv?.visibility = View.INVISIBLE
        }
    }

    /**
     * Each view is found once per inflated item_checkwork_day row and reused on every bind.
     */
    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item){
        var iv: ImageView?
        var tv_work: TextView?
        var tv_address: TextView?
        var tv_work_state: TextView?
        var tv_remark: TextView?

        init {
            iv = item.findViewById(R.id.iv)
            tv_work = item.findViewById(R.id.tv_work)
            tv_address = item.findViewById(R.id.tv_daka_adress)
            tv_work_state = item.findViewById(R.id.tv_work_state)
            tv_remark = item.findViewById(R.id.tv_remark)
        }
    }

}
