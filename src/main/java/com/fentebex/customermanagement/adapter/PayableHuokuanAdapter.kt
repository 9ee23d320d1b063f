/*
 * Lists payment records from PaymentTwoList, showing the supplier or customer name, payment date,
 * number and confirmed amount in each row. Tapping a row opens OneStageNavigationActivity with
 * type code 260 and that row's payment_id. setList replaces the list and triggers a full refresh;
 * until it is called, getItemCount reports 0 and nothing is bound. The Activity passed to the
 * constructor is kept for starting the detail screen.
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
import com.fentebex.customermanagement.model.PaymentTwoList
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity

class PayableHuokuanAdapter(
    activity: Activity
) : RecyclerView.Adapter<PayableHuokuanAdapter.MyHolder>() {

    private var mList: List<PaymentTwoList.DataBean.ListBean>? = null
    private var mActivity: Activity? = null

    init {
        this.mActivity = activity
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)
        holder.tv_enterprise!!.text = bean!!.supplierCustomerName
        holder.tv_date!!.text = bean!!.payment_date
        holder.tv_num!!.text = "付款编号：" + bean.payment_number
        holder.tv_money!!.text = "付款金额：" + bean.confirm_money
        // tv_pay is shown only for status 2 and hidden for every other status. Setting both
        // branches matters because a recycled holder keeps the visibility from its previous row.
        if (2 == bean.status) {
            holder.tv_pay!!.visibility = View.VISIBLE

        } else {
            holder.tv_pay!!.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // A new Intent is built per click, so extras from one row never carry over to another.
            val intent = Intent(mActivity, OneStageNavigationActivity::class.java)
            intent.putExtra("type", 260)
            intent.putExtra("payment_id", bean.payment_id)
            mActivity!!.startActivity(intent)
        }
    }

    fun setList(
        mList: List<PaymentTwoList.DataBean.ListBean>
    ) {
        this.mList = mList
        notifyDataSetChanged()
    }


    /**
     * Reports 0 until setList has supplied a list.
     */
    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_payable_huokuan, parent, false)
        return MyHolder(view)
    }


    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_enterprise: TextView?
        var tv_date: TextView?
        var tv_num: TextView?
        var tv_money: TextView?
        var tv_pay: TextView?

        init {
            tv_enterprise = itemView.findViewById(R.id.tv_enterprise)
            tv_date = itemView.findViewById(R.id.tv_date)
            tv_num = itemView.findViewById(R.id.tv_num)
            tv_money = itemView.findViewById(R.id.tv_money)
            tv_pay = itemView.findViewById(R.id.tv_pay)
        }
    }


}
