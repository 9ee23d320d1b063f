/*
 * Lists collection records, showing each record's employee, customer, detail number and amount.
 * Tapping a row opens OneStageNavigationActivity with type 329 and that record's receivable_id.
 * The binding step stores only receivable_id as the row's tag, and the click handler reads it
 * back. One Intent is shared by every row: each tap overwrites its "receivable_id" extra before
 * starting the Activity.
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
import com.fentebex.customermanagement.model.CollectMoneyBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.utils.MyUtils

class InComeListAdapter(private var mActivity : Activity) :
        RecyclerView.Adapter<InComeListAdapter.MyHolder>() {

    private var mList: List<CollectMoneyBean.DataBean.ListBean>? = null

    /**
     * Built once per adapter with the fixed "type" extra 329; every click reuses and mutates this
     * same object.
     */
    private var mIntent : Intent = Intent(mActivity, OneStageNavigationActivity::class.java).putExtra("type", 329)


    fun setList(mList: List<CollectMoneyBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {

        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val holder = MyHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_income_list, parent, false))
        return holder.apply {
            itemView.setOnClickListener {
                // The tag holds the Int receivable_id set in onBindViewHolder, not the whole bean.
                val bean = itemView.getTag(R.id.income_list_view_holder) as Int
                // This replaces the value left by any earlier tap, so the started Activity gets
                // only the row just tapped.
                mIntent.putExtra("receivable_id",bean)
                mActivity.startActivity(mIntent)
            }
        }

    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean:CollectMoneyBean.DataBean.ListBean = mList?.get(position) ?: return
        //数据
        holder.itemView.setTag(R.id.income_list_view_holder,bean.receivable_id)
        // The non-null assertions throw if MyHolder found no view for an id.
        holder.tv_employee!!.text = bean.employee_name
        holder.tv_name!!.text = bean.customer_name
        holder.tv_num!!.text = bean.detailed_number
        // The amount is shown as the text returned by MyUtils.getBigNum.
        holder.tv_money!!.text = MyUtils.getBigNum(bean.money)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name : TextView? = null
        var tv_num : TextView? = null
        var tv_employee : TextView? = null
        var tv_money : TextView? = null

        init {
            tv_name = itemView.findViewById(R.id.tv_name)
            tv_num = itemView.findViewById(R.id.tv_num)
            tv_employee = itemView.findViewById(R.id.tv_employee)
            tv_money = itemView.findViewById(R.id.tv_money)
        }
    }

}
