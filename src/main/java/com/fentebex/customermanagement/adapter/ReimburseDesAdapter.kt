/*
 * Displays the expense entries of one reimbursement as numbered rows, each showing an amount and a
 * remark. setData replaces the list and redraws. onBindViewHolder fills the three text views from
 * the entry at each position.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.EmployeeCostIndexBean

class ReimburseDesAdapter(activity: Activity) : RecyclerView.Adapter<ReimburseDesAdapter.MyViewHolder>() {

    private var mList: List<EmployeeCostIndexBean.DataBean.ListBean.ExpenseListBean>? = null

    fun setData(mList: List<EmployeeCostIndexBean.DataBean.ListBean.ExpenseListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
        val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_reimburse_des, viewGroup, false)
        return MyViewHolder(inflate);
    }

    override fun getItemCount(): Int {
        // Before any data is set, the adapter shows no rows.
        if (mList == null) {
            return 0
        }
        return mList!!.size

    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        val bean = mList?.get(position)
        // Each label puts a fixed Chinese caption for the amount or the remark in front of the raw
        // field value.
        myViewHolder.tv_money?.setText("报销金额：" + bean?.expense_money)
        myViewHolder.tv_remark?.setText("备注信息：" + bean?.expense_body)
        // Numbering starts at 1, so position 0 shows detail 1 and position 2 shows detail 3.
        myViewHolder.tv_num?.setText("报销明细：" + (position+1))
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_num = itemView.findViewById<TextView>(R.id.tv_num)
        var tv_money = itemView.findViewById<TextView>(R.id.tv_money)
        var tv_remark = itemView.findViewById<TextView>(R.id.tv_remark)
    }
}
