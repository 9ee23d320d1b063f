/*
 * Lists customers in a ranking layout, showing each row's rank, customer name and summed deal
 * amount. setList replaces the list and refreshes all rows. During binding, the fields are read
 * inside run, so they resolve against the list entry.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.CustomerDealBean

class DealCustomAdapter(activity: Activity):RecyclerView.Adapter<DealCustomAdapter.MyHolder>(){

    private var mList: MutableList<CustomerDealBean.DataBean.ListBean>? = null
    private var mActivity: Activity = activity

    fun setList(mList: MutableList<CustomerDealBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount() = mList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyHolder(LayoutInflater.from(parent.context).inflate(
        R.layout.item_ranking_list, parent, false))

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // If no list is set, the safe calls skip binding, and the row keeps whatever text it
        // already had.
        mList?.get(position)?.run {
            holder.tv_achieve!!.text = "\uffe5$sum_money"
            holder.tv_name!!.text = customer_name
            // sort is shown as it stands through a string template, so the displayed rank comes
            // from the data and not from the row position.
            holder.tv_ranking!!.text = "$sort"
        }
    }

    class MyHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        var tv_ranking:TextView? = itemView.findViewById(R.id.tv_ranking)
        var tv_name:TextView? = itemView.findViewById(R.id.tv_name)
        var tv_achieve:TextView? = itemView.findViewById(R.id.tv_achieve)
    }
}
