/*
 * Shows payment applications as a RecyclerView list and opens a detail screen when a row is
 * tapped. setList swaps in the data and redraws. setStatus chooses how the status label is worked
 * out: from a fixed two-way rule, or from each item's pay_status. Binding stores each item's
 * payment_id as a tag on the row view. The click listener reads that tag into one shared Intent,
 * adds shenpi_authority, and starts the detail activity for a result with request code 323.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.PaymentApplicationList2Bean
import com.fentebex.customermanagement.module.activity.PaymentDeailActivity2
import com.fentebex.customermanagement.utils.MyUtils

class PaymentList2Adapter(activity: Activity, private var shenpi_authority:Boolean) :
        RecyclerView.Adapter<PaymentList2Adapter.MyHolder>() {
    /**
     * Stays null until setList is called; until then getItemCount returns 0 and onBindViewHolder
     * returns early.
     */
    private var mApplicationList: MutableList<PaymentApplicationList2Bean.DataBean.ListBean>?=null
    /**
     * When empty, each row's label comes from pay_status. When non-empty, the label has only two
     * states. setStatus does not call notifyDataSetChanged, so rows already on screen keep their
     * old label until they are bound again.
     */
    private var mStatus = ""
    private var mActivity: Activity? = activity
    /**
     * One Intent is reused for every click; putExtra overwrites the same two keys each time, so
     * only the values from the latest click are sent.
     */
    private var mIntent: Intent = Intent(mActivity, PaymentDeailActivity2::class.java)

    /**
     * Keeps the caller's list reference itself, so later changes to that list only appear after
     * another notify call.
     */
    fun setList(mApplicationList: MutableList<PaymentApplicationList2Bean.DataBean.ListBean>) {
        this.mApplicationList = mApplicationList
        notifyDataSetChanged()
    }

    fun setStatus(status: String) {
        mStatus = status
    }

    override fun getItemCount(): Int {
        return mApplicationList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_list2, parent, false)
        val holder = MyHolder(view)
        // Set once per holder and reads the tag when the click happens, so a recycled holder opens
        // the item it is currently bound to.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // the tag holds the payment id set in onBindViewHolder
                val paymentId = holder.itemView.getTag(R.id.payment_list_view_holder) as Int
                mIntent.putExtra("payment_id", paymentId)
                mIntent.putExtra("shenpi_authority", shenpi_authority)
                mActivity!!.startActivityForResult(mIntent, 323)

            }

        })
        return  holder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mApplicationList?.get(position) ?: return
        // Read back by the click listener in onCreateViewHolder.
        holder.itemView.setTag(R.id.payment_list_view_holder, bean.payment_id)
        holder.tv_title!!.text = bean.supplier_name
        holder.tv_num!!.text = bean.number
        holder.tv_employee!!.text = bean.employee_name
        holder.tv_money_laybel!!.text = bean.complex + "："
        holder.tv_money!!.text = MyUtils.getBigNum( bean.money)
        // For example, mStatus "待支付" gives the green text "同意,待支付", while any other non-empty
        // value such as "x" gives the black text "已支付".
        if (!TextUtils.isEmpty(mStatus)) {
            if ("待支付".equals(mStatus)) {
                holder.tv_status!!.text = "同意,待支付"
                holder.tv_status!!.setTextColor(mActivity!!.resources.getColor(R.color.green))
            } else {
                holder.tv_status!!.text = "已支付"
                holder.tv_status!!.setTextColor(mActivity!!.resources.getColor(R.color.black))
            }
        } else {
            // A pay_status outside 0–3 sets nothing, so a recycled row keeps the previous item's
            // text and color.
            if (bean.pay_status == 0) {
                holder.tv_status!!.text = "待审批"
                holder.tv_status!!.setTextColor(mActivity!!.resources.getColor(R.color.colorPrimary))
            } else if (bean.pay_status == 1) {
                holder.tv_status!!.text = "已驳回"
                holder.tv_status!!.setTextColor(mActivity!!.resources.getColor(R.color.bgRed))
            } else if (bean.pay_status == 2) {
                holder.tv_status!!.text = "已同意"
                holder.tv_status!!.setTextColor(mActivity!!.resources.getColor(R.color.green))
            } else if (bean.pay_status == 3) {
                holder.tv_status!!.text = "已撤销"
                holder.tv_status!!.setTextColor(mActivity!!.resources.getColor(R.color.textGray))
            }
        }
    }
    /**
     * Looks up the six views once per inflated row so that binding does not search the layout
     * again.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_title: TextView?
        var tv_num: TextView?
        var tv_money_laybel: TextView?
        var tv_employee: TextView?
        var tv_money: TextView?
        var tv_status: TextView?

        init {
            tv_title = itemView.findViewById(R.id.tv_title)
            tv_num = itemView.findViewById(R.id.tv_num)
            tv_employee = itemView.findViewById(R.id.tv_employee)
            tv_money = itemView.findViewById(R.id.tv_money)
            tv_status = itemView.findViewById(R.id.tv_status)
            tv_money_laybel = itemView.findViewById(R.id.tv_money_laybel)
        }
    }
}
