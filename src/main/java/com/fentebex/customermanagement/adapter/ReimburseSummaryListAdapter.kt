/*
 * Shows payment summary rows with a name, an amount formatted by MyUtils.getBigNum and a
 * SmoothCheckBox whose state is mirrored into each bean's is_check. Tapping the name toggles a
 * visible box, and each change of a box writes back to the list and is passed to the CbListener.
 * Tapping the row opens BaoxiaoDetail2Activity with the payment_id stored as a view tag during
 * binding. Box visibility depends on the isBoss flag and on setPayStatus, and setPayStatus affects
 * only rows bound after it runs because it does not refresh the list.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.refactor.library.SmoothCheckBox

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.ReimburseSummaryListBean
import com.fentebex.customermanagement.module.activity.BaoxiaoDetail2Activity
import com.fentebex.customermanagement.utils.MyUtils

/**
 * 报销的汇总界面
 */
class ReimburseSummaryListAdapter(activity: Activity, isBoss:Boolean):
        RecyclerView.Adapter<ReimburseSummaryListAdapter.MyHolder>() {
    private var mActivity: Activity = activity
    private var mList: MutableList<ReimburseSummaryListBean.DataBean.ListBean>? = null
    private var mIsBoss: Boolean = isBoss
    private var mCbListener: CbListener? = null
    /**
     * One Intent is reused for every tap; putExtra replaces payment_id each time, so only the
     * latest row's id is sent.
     */
    private var mIntent: Intent = Intent(mActivity, BaoxiaoDetail2Activity::class.java)
    fun setList(mList: MutableList<ReimburseSummaryListBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0
        else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_reimburse_summary_list, parent, false)
        // Listeners are attached once per holder rather than on every bind, so they read the
        // position and tag at event time, not at creation.
        val myHolder: MyHolder = MyHolder(view)
        myHolder.tv_name.setOnClickListener(View.OnClickListener {
            // While the box is hidden, tapping the name does nothing, so rows in a non-selectable
            // status cannot be toggled this way.
            if (myHolder.cb_checkbox.visibility != View.VISIBLE) return@OnClickListener
            if (myHolder.cb_checkbox.isChecked) {
                myHolder.cb_checkbox.setChecked(false, false)
            } else {
                myHolder.cb_checkbox.setChecked(true, false)
            }
        })
        myHolder.cb_checkbox.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener{
            override fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean) {
                // adapterPosition is -1 when the holder has no valid position, for example while
                // its row is being removed, and then the change is not written to any bean.
                if (myHolder.adapterPosition != -1) {
                    mList!![myHolder.adapterPosition].is_check = isChecked
                    //通知选中状态变化
                    if (mCbListener != null) mCbListener!!.onCbListener(isChecked)
                }
            }

        })
        myHolder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The tag set in onBindViewHolder keeps the id in step with the row this recycled
                // holder currently shows.
                val payment_id = myHolder.itemView.getTag(R.id.baoxiao_detail_view_holder) as Int
                mIntent.putExtra("payment_id",payment_id)
                mActivity.startActivity(mIntent)
            }

        })
        return myHolder
    }
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Returns without binding when no list has been set.
        val mBean = mList?.get(position) ?: return
        holder.itemView.setTag(R.id.baoxiao_detail_view_holder, mBean.payment_id)
        holder.tv_name.text = mBean.employee_name
        holder.tv_money.text = MyUtils.getBigNum(mBean.money)
        val is_check = mBean.is_check
        // The box is changed only when it disagrees with the bean; for example, a holder left
        // checked by an earlier row and rebound to a bean with is_check false is cleared, while a
        // matching state is left alone.
        if (is_check && !holder.cb_checkbox.isChecked) {
            holder.cb_checkbox.setChecked(true, false)
        } else if (!mBean.is_check && holder.cb_checkbox.isChecked) {
            holder.cb_checkbox.setChecked(false, false)
        }
        // A boss sees the box only when pay_status is 6, anyone else only when it is 2; a non-boss
        // with status 6 gets INVISIBLE boxes, which still keep their layout space.
        if (if (mIsBoss) pay_status != 6 else pay_status != 2) {//仅在可勾选的支付状态下显示复选框
            holder.cb_checkbox.setVisibility(View.INVISIBLE)
        } else {
            holder.cb_checkbox.setVisibility(View.VISIBLE)
        }
    }

    fun setOnCbListener(cbListener: CbListener) {
        mCbListener = cbListener
    }

    /**
     * The listener receives only the new checked state, not the row that changed.
     */
    interface CbListener {
        fun onCbListener(isChecked: Boolean)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cb_checkbox: SmoothCheckBox = itemView.findViewById(R.id.cb_checkbox)
        var tv_name: TextView = itemView.findViewById(R.id.tv_name)
        var tv_money: TextView = itemView.findViewById(R.id.tv_money)

    }

    /**
     * Starts at 0, which matches neither 6 nor 2, so every box stays hidden for both roles until
     * setPayStatus runs.
     */
    private var pay_status = 0
    fun setPayStatus(pay_status: Int) {
        this.pay_status = pay_status
    }
}
