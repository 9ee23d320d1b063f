/*
 * Shows sales records as rows with sale number, customer, employee, money, update time, total
 * amount and a coloured status label. Tapping a row opens SaleDetailConfirmActivity with the row's
 * sale_id. The id travels through a view tag: onBindViewHolder stores it under
 * R.id.sale_list_view_holder, and the click listener attached in onCreateViewHolder reads it back.
 * As a result, a recycled holder always opens the sale it currently shows. A single Intent is
 * shared by all clicks.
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
import com.fentebex.customermanagement.model.SaleListBean2
import com.fentebex.customermanagement.module.activity.SaleDetailConfirmActivity
import com.fentebex.customermanagement.utils.MyUtils

class SaleList2Adapter : RecyclerView.Adapter<SaleList2Adapter.MyHolder> {

    private var mActivity: Activity

    /**
     * This Intent is built once in the constructor. Each click overwrites its "sale_id" extra
     * before starting the activity.
     */
    private var mIntent: Intent

    private var mList: MutableList<SaleListBean2.DataBean.ListBean>?= null

    constructor(activity: Activity) : super() {
        mActivity = activity
        mIntent = Intent(mActivity, SaleDetailConfirmActivity::class.java)
    }

    fun setList(mList: MutableList<SaleListBean2.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The count is zero until setList supplies a list.
        return if (mList == null) 0 else mList?.size!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sale_list2, parent, false)
        val myHolder = MyHolder(view)
        // The listener is attached once per holder rather than on every bind. It reads the id from
        // the tag, so it does not capture a position.
        myHolder.itemView.setOnClickListener {
            // The cast assumes onBindViewHolder has already stored an Int sale_id under this key.
            val id = myHolder.itemView.getTag(R.id.sale_list_view_holder) as Int
            mIntent.putExtra("sale_id", id)
            mActivity.startActivity(mIntent)
        }
        return myHolder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // With no list, the method returns without touching the holder.
        val bean = mList?.get(position) ?: return
        holder.itemView.setTag(R.id.sale_list_view_holder, bean.sale_id)
        holder.tv_num!!.text = bean.sale_number
        holder.tv_name!!.text = bean.customer_name
        holder.tv_employee!!.text = bean.employee_name
        // The amount gets a ￥ prefix and passes through MyUtils.getBigNum; the update time is
        // formatted by MyUtils.longFormatTime.
        holder.tv_money!!.text = "￥" + MyUtils.getBigNum(bean.sum_money)
        holder.tv_date!!.text = MyUtils.longFormatTime(bean.update_time)
        holder.tv_count!!.text = bean.sum_amount.toString()

        // Status codes 0 to 4 each set their own text and colour, and 2 and 4 share green. A value
        // outside 0 to 4 matches no branch and leaves tv_status as it was.
        when(bean.status) {
            0 -> {
                holder.tv_status!!.setTextColor(mActivity.resources.getColor(R.color.colorPrimary))
                holder.tv_status!!.text = "申请中"
            }
            1 -> {
                holder.tv_status!!.setTextColor(mActivity.resources.getColor(R.color.bgRed))
                holder.tv_status!!.text = "被驳回"
            }
            2 -> {
                holder.tv_status!!.setTextColor(mActivity.resources.getColor(R.color.green))
                holder.tv_status!!.text = "待确认"
            }
            3 -> {
                holder.tv_status!!.setTextColor(mActivity.resources.getColor(R.color.textGray))
                holder.tv_status!!.text = "已撤销"
            }
            4 -> {
                holder.tv_status!!.setTextColor(mActivity.resources.getColor(R.color.green))
                holder.tv_status!!.text = "已确认"
            }
        }

    }


    /**
     * The fields are nullable views found by id, which is why onBindViewHolder dereferences each
     * one with !!.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_num: TextView? = itemView.findViewById(R.id.tv_num)
        var tv_name: TextView? = itemView.findViewById(R.id.tv_name)
        var tv_employee: TextView? = itemView.findViewById(R.id.tv_employee)
        var tv_count: TextView? = itemView.findViewById(R.id.tv_count)
        var tv_money: TextView? = itemView.findViewById(R.id.tv_money)
        var tv_date: TextView? = itemView.findViewById(R.id.tv_date)
        var tv_status: TextView? = itemView.findViewById(R.id.tv_status)
    }
}
