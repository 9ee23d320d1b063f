/*
 * Shows overdue payment entries by supplier: supplier name, formatted due date, overdue value and
 * formatted sum. setList replaces the list and refreshes every row. The holder reuses a
 * purchase-order report layout, so its view ids (goods, model, num) name columns other than the
 * fields placed in them.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.ExceedExpectedPayBean
import com.fentebex.customermanagement.utils.MyUtils

class ExceedExpectedPayAdapter(activity: Activity): RecyclerView.Adapter<ExceedExpectedPayAdapter.MyHolder>() {

    private var mList: MutableList<ExceedExpectedPayBean.DataBean.ListBean.ListBean1>? = null
    private var mActivity: Activity = activity

    fun setList(mList: MutableList<ExceedExpectedPayBean.DataBean.ListBean.ListBean1>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount() = mList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyHolder(LayoutInflater.from(parent.context).inflate(
        R.layout.item_caigou_order_report, parent, false))

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Returns without binding when no list is set. In practice getItemCount's zero count
        // already keeps this from being reached.
        val bean = mList?.get(position) ?: return
        holder.tv_goods.text = bean.supplier_name
        // The model column holds the due date formatted by MyUtils.longFormatTime. The num column
        // holds overdue_date as plain text through the template.
        holder.tv_model.text = MyUtils.longFormatTime(bean.due_date)
        holder.tv_num.text = "${bean.overdue_date}"
        holder.tv_money.text = MyUtils.getBigNum(bean.sum_money)
    }

    class MyHolder(itemView:View):RecyclerView.ViewHolder(itemView) {
        var tv_goods:TextView = itemView.findViewById(R.id.tv_goods)
        var tv_model:TextView = itemView.findViewById(R.id.tv_model)
        var tv_num:TextView = itemView.findViewById(R.id.tv_num)
        var tv_money:TextView = itemView.findViewById(R.id.tv_money)
    }
}
