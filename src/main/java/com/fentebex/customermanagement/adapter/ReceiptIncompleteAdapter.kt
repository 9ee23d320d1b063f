/*
 * Shows incomplete sale payment records as rows the user can select, and keeps each row's checked
 * state on its ListBean. setList replaces the backing list and redraws every row. MyHolder looks
 * up a row's views once, and onBindViewHolder then fills them from the bean at that position.
 * Tapping the row or its checkbox flips both the box and the bean's is_check flag, so any caller
 * holding the same list can read which records were picked.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import cn.refactor.library.SmoothCheckBox

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.SalePaymentIncompleteBean.DataBean.ListBean
import com.fentebex.customermanagement.utils.MyUtils

class ReceiptIncompleteAdapter(activity: Activity) : RecyclerView.Adapter<ReceiptIncompleteAdapter.MyHolder>() {

    /**
     * Null until setList is called, and getItemCount reports zero rows while it is null.
     */
    private var mList: List<ListBean>? = null
    private var mActivity: Activity = activity
    private var mType: String? = null
    private var mEnterprise_id: Int = 0

    fun setList(mList: List<ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    fun setEnterprise_id(mEnterprise_id: Int) {
        this.mEnterprise_id = mEnterprise_id
    }
    override fun getItemCount(): Int {
        if (mList == null) {
            return 0
        }
        return this.mList!!.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_receipt_detail, viewGroup, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(myHolder: MyHolder, position: Int) {
        val bean = mList?.get(position)!!
        myHolder.tv_caigou_num!!.text = bean.sale_number
        myHolder.tv_date!!.text = MyUtils.longFormatTime(bean.create_date)
        myHolder.tv_sum_money!!.text = "总额：" + MyUtils.getBigNum(bean.sum_money) + " 元"
        myHolder.tv_paied!!.text = "已付金额：" + MyUtils.getBigNum(bean.earnest_money) + " 元"
        // The outstanding amount is the total minus the paid part. For example, a sum_money of 500
        // and an earnest_money of 120 show 380 before getBigNum formats it.
        myHolder.tv_to_pay!!.text = "待付金额：" + MyUtils.getBigNum(bean.sum_money - bean.earnest_money) + " 元"
        // Holders are recycled, so the box is reset from the bean on every bind. The second
        // argument turns off the animation.
        if (bean.is_check) {
            myHolder.cb_checkbox!!.setChecked(true, false)
        } else {
            myHolder.cb_checkbox!!.setChecked(false, false)
        }
        // Both listeners are replaced on each bind so they capture the bean now shown. Each reads
        // the box's current state and writes the inverse to both the bean and the box, which keeps
        // the two equal.
        myHolder.ll_ck!!.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val is_ck =  myHolder.cb_checkbox!!.isChecked
                bean.is_check  = !is_ck
                myHolder.cb_checkbox!!.setChecked(!is_ck, false)
            }
        })
        myHolder.cb_checkbox!!.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val is_ck =  myHolder.cb_checkbox!!.isChecked
                bean.is_check  = !is_ck
                myHolder.cb_checkbox!!.setChecked(!is_ck, false)
            }
        })
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_caigou_num: TextView? = itemView.findViewById(R.id.tv_caigou_num)
        var tv_date: TextView? = itemView.findViewById(R.id.tv_date)
        var tv_sum_money: TextView? = itemView.findViewById(R.id.tv_sum_money)
        var tv_paied: TextView? = itemView.findViewById(R.id.tv_paied)
        var tv_to_pay: TextView? = itemView.findViewById(R.id.tv_to_pay)
        var ll_ck: LinearLayout? = itemView.findViewById(R.id.ll_ck)
        var cb_checkbox: SmoothCheckBox? = itemView.findViewById(R.id.cb_checkbox)
    }
}
