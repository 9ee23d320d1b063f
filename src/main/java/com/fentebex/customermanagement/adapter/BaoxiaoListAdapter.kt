/*
 * Binds a list of entries to RecyclerView rows inflated from item_baoxiao, each showing an avatar,
 * amount, employee name, type and status label. setList stores the caller's list itself and
 * refreshes every row; getItemCount reports zero until setList has been called. Tapping a row
 * starts BaoxiaoDetail2Activity from the activity given to the constructor, passing the entry's
 * payment_id as an extra.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.BaoxiaoBaseListAdapter
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.BaoxiaoListBean
import com.fentebex.customermanagement.module.activity.BaoxiaoDetail2Activity
import com.fentebex.customermanagement.utils.GlideApp

class BaoxiaoListAdapter(activity: Activity, private var employee_id: Int) : BaoxiaoBaseListAdapter() {
    /**
     * Stays null until setList is called, so binding has nothing to read before that.
     */
    private var mList: MutableList<BaoxiaoListBean.DataBean.ListBean>? = null
    private var mActivity: Activity? = activity

    override fun setList(mList: MutableList<BaoxiaoListBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) {
            0
        } else {
            mList!!.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_baoxiao, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as MyHolder
        val bean = mList?.get(position)
        // The avatar address is a fixed prefix joined to head_img. circleCrop rounds the image
        // before it goes into iv_head.
        GlideApp.with(mActivity!!)
                .load("https://www.company.example/sale" + bean!!.head_img)
                .circleCrop()
                .into(myHolder.iv_head!!)
        // For example, a payment_money of 120 is shown as "￥  120元".
        myHolder.tv_money!!.text = "￥  "+bean!!.payment_money+"元"
        myHolder.tv_name!!.text = bean!!.employee_name
        myHolder.tv_type!!.text = bean!!.expense_type
        // Maps pay_status to a fixed label for 0, 1, 2, 4 and 5; this adapter has no case for 3.
        when (bean!!.pay_status) {
            0 -> myHolder.tv_state!!.text = "审核中"
            1 -> myHolder.tv_state!!.text = "被驳回"
            2 -> myHolder.tv_state!!.text = "待报销"
            4 -> myHolder.tv_state!!.text = "已报销"
            5 -> myHolder.tv_state!!.text = "已审批通过"
        }
        // The listener captures this position's bean, so each rebind of a recycled row replaces it
        // with the new entry.
        myHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(mActivity, BaoxiaoDetail2Activity::class.java)
                intent.putExtra("payment_id", bean!!.payment_id)
                mActivity!!.startActivity(intent)
            }
        })
    }

    /**
     * Each view is looked up once, when the holder is created, and reused on every later bind.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_type = itemView.findViewById<TextView>(R.id.tv_type)
        var tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        var tv_state = itemView.findViewById<TextView>(R.id.tv_state)
        var iv_head = itemView.findViewById<ImageView>(R.id.iv_head)
        var tv_money = itemView.findViewById<TextView>(R.id.tv_money)
    }
}
