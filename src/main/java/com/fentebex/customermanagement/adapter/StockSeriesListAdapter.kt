/*
 * Shows one row per stock serial entry, with a 1-based row number, a status label and the entry's
 * bar code. The list starts out null, so the adapter shows nothing until setList supplies data.
 * The status label and its colour are chosen per row from del_flag.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.StockSeriesListBean

class StockSeriesListAdapter(activity: Activity) : RecyclerView.Adapter<StockSeriesListAdapter.MyHolder>() {
    private var mActivity:Activity?=null

    private var mList: List<StockSeriesListBean.DataBean.ListBean>? = null
    /**
     * Swaps in the whole list and calls notifyDataSetChanged, so every visible row is rebound.
     * There is no per-item diffing.
     */
    fun setList(mList: List<StockSeriesListBean.DataBean.ListBean>){
        this.mList = mList
        notifyDataSetChanged()
    }
    init {
        this.mActivity=activity
    }

    override fun getItemCount(): Int {
        // Before the first setList call the list is null, and the count of 0 keeps
        // onBindViewHolder from running.
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_stock_series_list,parent,false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // If the list is null the method returns before touching the holder, so a recycled row
        // keeps whatever text it showed before.
        val bean = mList?.get(position)?:return
        if (bean.del_flag){
            // Numbering is 1-based: position 0 shows "1" followed by the label. A true del_flag
            // gets this label in green, a false one gets the other label in gray.
            holder.tv_num!!.text = (position + 1).toString() + " 在库中"
            holder.tv_num!!.setTextColor(mActivity!!.resources.getColor(R.color.green))
        }else{
            holder.tv_num!!.text = (position + 1).toString() + " 已出库"
            holder.tv_num!!.setTextColor(mActivity!!.resources.getColor(R.color.textGray))
        }
        holder.tv_series!!.text = bean.bar_code
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_num: TextView? = itemView.findViewById(R.id.tv_num)
        var tv_series: TextView? = itemView.findViewById(R.id.tv_series)
    }
}
