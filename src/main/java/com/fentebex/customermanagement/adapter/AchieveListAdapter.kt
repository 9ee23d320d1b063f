/*
 * Binds a list of achievement records into rows showing employee name, customer name, a shortened
 * creation date and a money amount. The owning screen passes the list to setList, which keeps that
 * same list object and redraws every row. Later edits to that list appear only after another
 * notify call. Each holder looks up its four text views once, when it is created.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.AchieveListBean
import com.fentebex.customermanagement.utils.MyUtils

class AchieveListAdapter(activity: Activity) : RecyclerView.Adapter<AchieveListAdapter.MyHolder>() {
    private var mList: MutableList<AchieveListBean.DataBean.ListBean>? = null
    private var mActivity: Activity = activity

    fun setList(mList: MutableList<AchieveListBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        // A list that has never been set counts as zero rows, so the view can be attached before
        // any data arrives.
        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_rank_achieve2, parent, false)
        return MyHolder(inflate)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)
        holder.tv_sale_name?.text = bean?.employee_name
        holder.tv_custom_name?.text = bean?.customer_name
        // Show only the date part of the timestamp
        bean!!.create_date!!.let {
            // Only strings longer than 10 characters are cut, so a 19-character value keeps
            // characters 0 to 9. A value of 10 or fewer characters is never written to the view.
            if (it.length > 10){
                holder.tv_date?.text = it.substring(0, 10)
            }
        }
        // The amount text comes from MyUtils.getBigNum. The colour is set again on each bind
        // rather than once in the holder.
        holder.tv_money?.text = MyUtils.getBigNum(bean.money!!)
        holder.tv_money?.setTextColor(mActivity.resources.getColor(R.color.colorPrimary))


    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_date: TextView? = null
        var tv_sale_name: TextView? = null
        var tv_custom_name: TextView? = null
        var tv_money: TextView? = null

        init {
            tv_date = itemView.findViewById(R.id.tv_date)
            tv_sale_name = itemView.findViewById(R.id.tv_sale_name)
            tv_custom_name = itemView.findViewById(R.id.tv_custom_name)
            tv_money = itemView.findViewById(R.id.tv_money)
        }
    }
}
