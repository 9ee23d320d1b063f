/*
 * Shows each expense-detail entry as a row with its creation date and two nested vertical lists,
 * one fed with the entry's expense_list and one with its images_list. setData replaces the whole
 * backing list and redraws every row, and until it is called the adapter reports zero rows.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.EmployeeCostIndexBean

/**
 * 报销列表的详情adapter
 */
class ReimburseDetailAdapter(private val mActivity: Activity):
        RecyclerView.Adapter<ReimburseDetailAdapter.MyViewHolder>() {

    /**
     * Null until setData runs; the caller's list reference is stored as is, so later edits to it
     * appear only after another notify.
     */
    private var mList: MutableList<EmployeeCostIndexBean.DataBean.ListBean>? = null

    fun setData(mList: MutableList<EmployeeCostIndexBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_reimbursedetail, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        // With no list set this returns 0, so onBindViewHolder is never reached and the `!!` here
        // only runs on a non-null list.
        return if (mList == null) 0
        else mList!!.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each bind builds fresh layout managers and child adapters for this row, so a recycled
        // holder never shows the previous row's nested expenses or images.
        val bean: EmployeeCostIndexBean.DataBean.ListBean? = mList?.get(position)
        holder.tv_Time?.text = bean?.create_date
        val expense_list = bean?.expense_list
        val list = bean?.images_list

        //描述
        holder.rv_des?.layoutManager = LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false)
        val adapter = ReimburseDesAdapter(mActivity)
        holder.rv_des?.adapter = adapter
        // The nested adapter is attached to rv_des first, then receives this entry's expense list.
        adapter.setData(expense_list!!)

        //图片
        val adapter2 = ImageAdapter(mActivity,list)
        holder.rv_pic?.layoutManager = LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false)
        holder.rv_pic?.adapter = adapter2
    }

    /**
     * Looks up the three views once per holder so binding only sets their contents.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_Time: TextView? = itemView.findViewById(R.id.baoxiao_detail_txt_time)
        var rv_des: RecyclerView? = itemView.findViewById(R.id.rv_des)
        var rv_pic: RecyclerView? = itemView.findViewById(R.id.rv_pic)
    }
}
