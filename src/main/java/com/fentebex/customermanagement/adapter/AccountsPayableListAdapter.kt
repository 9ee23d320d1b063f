/*
 * Lists accounts-payable entries per supplier and opens a detail screen for the tapped supplier.
 * The adapter reads account_deail_type once from its constructor. onBindViewHolder stores each
 * row's supplier_id as a view tag. The click listener set in onCreateViewHolder reads that tag and
 * writes it into one shared Intent together with the fixed type and the constructor's detail type.
 * Passing null to setList empties the list.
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
import com.fentebex.customermanagement.model.AccountPayableListBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.utils.MyUtils

class AccountsPayableListAdapter (activity: Activity ,private var account_deail_type:Int) : RecyclerView.Adapter<AccountsPayableListAdapter.MyHolder>() {
    private var mList: List<AccountPayableListBean.DataBean.ListBeanX.ListBean>? = null
    private var mActivity: Activity
    /**
     * Shared by all rows, so each click rewrites all three extras before startActivity, which
     * leaves no stale values from an earlier tap.
     */
    private var mIntent: Intent

    init {
        mActivity = activity
        mIntent = Intent(activity, OneStageNavigationActivity::class.java)
    }

    /**
     * Accepts null, and getItemCount then reports 0 rows.
     */
    fun setList(mList: List<AccountPayableListBean.DataBean.ListBeanX.ListBean>?) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment2, parent, false)
        val holder = MyHolder(view)
        holder.itemView.setOnClickListener {
            // The tag set in onBindViewHolder is read here at tap time, so the supplier matches
            // the current binding of a recycled holder.
            val supplier_id = holder.itemView.getTag(R.id.account_payable_list_view_holder) as Int
            mIntent.putExtra("type", 256)
            mIntent.putExtra("supplier_id", supplier_id)
            mIntent.putExtra("account_deail_type", account_deail_type)
            mActivity.startActivity(mIntent)
        }
        return holder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Returns without binding when there is no list, which leaves the holder's previous text
        // unchanged.
        val bean = mList?.get(position) ?: return

        holder.itemView.setTag(R.id.account_payable_list_view_holder, bean.supplier_id)
        holder.tv_pay_laybel!!.setText(bean.name)
        holder.tv_name!!.setText(bean.supplier_name)
        // Money passes through MyUtils.getBigNum before display and is prefixed with the yuan
        // sign.
        holder.tv_money!!.setText("￥"+MyUtils.getBigNum(bean.money))

    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var	tv_name:TextView?=null
        var	tv_money:TextView?=null
        var tv_pay_laybel:TextView?=null

        init {
            tv_name = itemView.findViewById(R.id.tv_name)
            tv_money = itemView.findViewById(R.id.tv_money)
            tv_pay_laybel = itemView.findViewById(R.id.tv_pay_laybel)
        }
    }
}
