/*
 * Binds order report entries to rows that show goods name, spec, quantity and money. The list
 * arrives through setList, and each bind reads one entry by its position. Until setList is called
 * the adapter reports no rows, and onBindViewHolder also returns early if the list is null.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.CaigouOrderBean
import com.fentebex.customermanagement.utils.MyUtils

class CaigouOrderReportAdapter(private val mActivity: Activity) : RecyclerView.Adapter<CaigouOrderReportAdapter.MyHolder>() {

    private var mList: MutableList<CaigouOrderBean.DataBean.ListBean.ListBean2>? = null

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show up on
     * the next bind. Every row is redrawn because no finer change notice is sent.
     */
    fun setList(mList: MutableList<CaigouOrderBean.DataBean.ListBean.ListBean2>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        mList ?: return 0
        return mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_caigou_order_report, parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position) ?: return
        holder.tv_goods.text = bean.commodity_name
        holder.tv_model.text = bean.commodity_spec
        // The sum is shown as its plain string form through a string template.
        holder.tv_num.text = "${bean.sum}"
        // The money text comes from MyUtils.getBigNum applied to count_price, not from the raw
        // value.
        holder.tv_money.text = MyUtils.getBigNum(bean.count_price)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_goods: TextView = itemView.findViewById(R.id.tv_goods)
        var tv_model: TextView = itemView.findViewById(R.id.tv_model)
        var tv_num: TextView = itemView.findViewById(R.id.tv_num)
        var tv_money: TextView = itemView.findViewById(R.id.tv_money)
    }
}
