/*
 * Shows per-person achievement rows with employee name, customer name, a date and an amount.
 * setList replaces the list and redraws. There is no click handling, so rows are display-only.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.AchievePersonBean
import com.fentebex.customermanagement.utils.MyUtils

class AchieveAdapter (activity: Activity) : RecyclerView.Adapter<AchieveAdapter.MyHolder>() {
    private var mList: List<AchievePersonBean.DataBean.ListBean>? = null
    private var mActivity: Activity? = null


    init {
        mActivity = activity
    }

    fun setList(mList: List<AchievePersonBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rank_achieve2, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)

        holder.tv_sale_name?.setText(bean?.employee_name)
        holder.tv_custom_name?.setText(bean?.customer_name)
        // Keeps only the first 10 characters of create_date, so a 19-character value shows just
        // its leading 10, while a value of 10 characters or fewer leaves the date view unchanged.
        if (bean?.create_date?.length!! > 10){
            holder.tv_date?.setText(bean?.create_date!!.substring(0,10))
        }
        holder.tv_money?.setText(MyUtils.getBigNum(bean?.money!!))
        // The amount colour is set again on every bind from colorPrimary, which means it depends
        // on the Activity passed to the constructor.
        holder.tv_money?.setTextColor(mActivity?.resources?.getColor(R.color.colorPrimary)!!)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_date:TextView?=null
        var tv_sale_name:TextView?=null
        var tv_custom_name:TextView?=null
        var	tv_money:TextView?=null

        init {
            tv_date = itemView.findViewById(R.id.tv_date)
            tv_sale_name = itemView.findViewById(R.id.tv_sale_name)
            tv_custom_name = itemView.findViewById(R.id.tv_custom_name)
            tv_money = itemView.findViewById(R.id.tv_money)
        }
    }
}
