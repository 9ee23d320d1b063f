/*
 * Lists single payment applications with purchase number, employee name and formatted amount, and
 * opens a detail screen for the tapped one. Binding stores each row's payment_id as a view tag.
 * The click listener is attached once per holder when the holder is created, and it reads that tag
 * back, so it opens the entry currently bound to the recycled view. Results return to the hosting
 * activity under request code 323.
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
import com.fentebex.customermanagement.model.PaymentBean
import com.fentebex.customermanagement.module.activity.PaymentDeailActivity2
import com.fentebex.customermanagement.utils.MyUtils

/**
 * description：单个付款申请 列表
 */
class SinglePaymentAdapter(activity: Activity, shenpi_authority: Boolean) : RecyclerView.Adapter<SinglePaymentAdapter.MyHolder>() {
    private var mApplicationList: List<PaymentBean.DataBean>? = null
    private var mActivity = activity
    /**
     * Created once with its target fixed; each click overwrites payment_id and shenpi_authority
     * before launching.
     */
    private var mIntent: Intent = Intent(mActivity, PaymentDeailActivity2::class.java)
    /**
     * Forwarded unchanged to the detail screen on every tap.
     */
    private var shenpi_authority = shenpi_authority

    fun setList(mApplicationList: List<PaymentBean.DataBean>) {
        this.mApplicationList = mApplicationList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mApplicationList == null) 0 else mApplicationList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_list2, parent, false)
        var holder = MyHolder(itemView)
        holder.itemView.setOnClickListener {
            // The tag is read at click time rather than captured at creation, because the holder
            // is rebound to different rows while scrolling.
            mIntent.putExtra("payment_id", holder.itemView.getTag(R.id.payment_list_view_holder) as Int)
            mIntent.putExtra("shenpi_authority", shenpi_authority)
            // Launched from the hosting activity, so its onActivityResult receives request code
            // 323 when the detail screen finishes.
            mActivity.startActivityForResult(mIntent,323)
        }
        return holder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // A null list or item returns early, leaving the holder's earlier contents and tag
        // unchanged.
        var dataBean = mApplicationList?.get(position) ?: return
        holder.itemView.setTag(R.id.payment_list_view_holder, dataBean.payment_id)
        holder.tv_num!!.text = dataBean.purchase_number
        holder.tv_employee!!.text = dataBean.employee_name
        holder.tv_money!!.text = MyUtils.getBigNum(dataBean.money)
    }

    class MyHolder : RecyclerView.ViewHolder {
        var tv_title: TextView?
        var tv_num: TextView?
        var tv_employee: TextView?
        var tv_money: TextView?
        var tv_status: TextView?


        constructor(itemView: View) : super(itemView) {
            tv_title = itemView.findViewById(R.id.tv_title)
            tv_num = itemView.findViewById(R.id.tv_num)
            tv_employee = itemView.findViewById(R.id.tv_employee)
            tv_money = itemView.findViewById(R.id.tv_money)
            tv_status = itemView.findViewById(R.id.tv_status)

        }

    }
}
