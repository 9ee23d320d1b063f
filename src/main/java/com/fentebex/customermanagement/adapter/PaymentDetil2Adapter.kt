/*
 * Shows payable-detail rows in a RecyclerView, with a checkbox for picking one row and a tap that
 * opens a detail screen for that row's purchase_id. setList supplies the data and clears the
 * selection. onCreateViewHolder sets up each holder's click handlers and, for type 1, hides some
 * fields. onBindViewHolder fills the amounts and hides zero-value ones. The selected index lives
 * in mPositionChoose, which the checkbox writes, onBindViewHolder reads to check or uncheck boxes,
 * and getPositionChoose exposes to callers.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import cn.refactor.library.SmoothCheckBox

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.AccountPayableDetailBean.DataBean.ListBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.activity.PurchaseDetail2Activity
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.visible
import com.fentebex.customermanagement.utils.MyUtils

class PaymentDetil2Adapter(activity: Activity, private var account_deail_type: Int) : RecyclerView.Adapter<PaymentDetil2Adapter.MyHolder>() {
    private var mList: List<ListBean>? = null
    private var mIntent: Intent
    private var mActivity: Activity?
    private var mEnterprise_id: Int = 0
    /**
     * Index of the single selected row, or -1 when none; only one row can be checked at a time.
     */
    private var mPositionChoose: Int = -1

    init {
        this.mActivity = activity
        mIntent = Intent()

    }

    /**
     * Returns -1 if no checkbox has been clicked since the last setList.
     */
    fun getPositionChoose(): Int {
        return mPositionChoose
    }

    /**
     * The selection is cleared because an old index would point at an unrelated row in the new
     * list.
     */
    fun setList(mList: List<ListBean>) {
        this.mList = mList
        mPositionChoose = -1
        notifyDataSetChanged()
    }

    fun setEnterprise_id(mEnterprise_id: Int) {
        this.mEnterprise_id = mEnterprise_id
    }

    override fun getItemCount(): Int {
        // A null list means setList has not been called yet, so the list shows no rows.
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_detail3, parent, false)

        val myHolder = MyHolder(view)
        // Type 1 hides the to-pay, store-money and date fields with their labels once per holder,
        // at creation, so onBindViewHolder never has to restore them.
        if (account_deail_type == 1) {
            gone(myHolder.tv_to_pay)
            gone(myHolder.tv_to_pay_laybel)
            gone(myHolder.tv_in_stroe_money)
            gone(myHolder.tv_in_stroe_money_laybel)
            gone(myHolder.tv_date)
            gone(myHolder.tv_date_laybel)
        }

        // Records this row as the only choice; the delayed full refresh then rebinds every row,
        // which unchecks the previously chosen one.
        myHolder.cb_checkbox.setOnClickListener {
            mPositionChoose = myHolder.adapterPosition
            // Refresh after a short delay so the check animation can run first
            Handler().postDelayed(Runnable { notifyDataSetChanged() }, 200)

        }

        myHolder.itemView.setOnClickListener {
            // Reads the bean that onBindViewHolder stored under this tag, so a recycled holder
            // opens the row it currently shows, not the one it was created for.
            val purchaseBean = myHolder.itemView.getTag(R.id.payment_detail_view_holder) as ListBean
            // Type 1 opens OneStageNavigationActivity with a type extra of 324; any other type
            // opens PurchaseDetail2Activity; both screens receive purchase_id.
            if (account_deail_type == 1) {
                mIntent.setClass(mActivity, OneStageNavigationActivity::class.java)
                mIntent.putExtra("type", 324)
                mIntent.putExtra("purchase_id", purchaseBean.purchase_id)
                mActivity!!.startActivity(mIntent)
            } else {
                mIntent.setClass(mActivity, PurchaseDetail2Activity::class.java)
                mIntent.putExtra("purchase_id", purchaseBean.purchase_id)
                mActivity!!.startActivity(mIntent)
            }


        }
        return myHolder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)
        holder.itemView.setTag(R.id.payment_detail_view_holder, bean)
        holder.tv_caigou_num.text = bean!!.purchase_number
        holder.tv_date.text = MyUtils.longFormatTime(MyUtils.removeSecond(bean.due_date).toString())
        holder.tv_sum_money.text = MyUtils.getBigNum(bean.sum_money) + " 元"
        // The prepayment value and its label are removed from the layout only when payment_money
        // is exactly 0.0.
        if (bean.payment_money == 0.0) {
            gone(holder.tv_yufu_money)
            gone(holder.tv_yufu_money_laybel)
        } else {
            visible(holder.tv_yufu_money)
            visible(holder.tv_yufu_money_laybel)
            holder.tv_yufu_money.text = MyUtils.getBigNum(bean.payment_money) + " 元"
        }
        holder.tv_in_stroe_money.text = MyUtils.getBigNum(bean.store_money) + " 元"
        // The paid amount is shown only when total_amount is nonzero; both branches set
        // visibility, so recycled holders don't keep a stale state.
        if (bean.total_amount != 0.0) {
            visible(holder.tv_yifu_money_laybel)
            visible(holder.tv_yifu_money)
            holder.tv_yifu_money.text = MyUtils.getBigNum(bean.total_amount) + " 元"
        } else {
            gone(holder.tv_yifu_money)
            gone(holder.tv_yifu_money_laybel)

        }
        holder.tv_to_pay.text = MyUtils.getBigNum(bean.money) + " 元"
        // The checkbox becomes INVISIBLE, which keeps its space in the layout, when nothing
        // remains, e.g. sum_money 500.0 and total_amount 500.0 give 0.0.
        if (bean.sum_money - bean.total_amount == 0.0) {
            holder.cb_checkbox.visibility = View.INVISIBLE
        } else holder.cb_checkbox.visibility = View.VISIBLE

        // The second argument turns animation off, so rebinding after a click sets the state at
        // once without replaying the check animation.
        if (position == mPositionChoose) {
            holder.cb_checkbox.setChecked(true, false)
        } else holder.cb_checkbox.setChecked(false, false)


    }


    /**
     * Looks up each row view once when the holder is created, so binding only assigns text and
     * visibility.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         var tv_caigou_num: TextView
         var tv_date: TextView
         var tv_date_laybel: TextView
         var tv_sum_money: TextView
         var tv_yufu_money: TextView
         var tv_yufu_money_laybel: TextView
         var tv_in_stroe_money: TextView
         var tv_in_stroe_money_laybel: TextView
         var tv_to_pay: TextView
         var tv_to_pay_laybel: TextView
         var tv_yifu_money: TextView
         var tv_yifu_money_laybel: TextView
         var ll_ck: LinearLayout
         var cb_checkbox: SmoothCheckBox


        init {
            tv_caigou_num = itemView.findViewById(R.id.tv_caigou_num)
            tv_date = itemView.findViewById(R.id.tv_date)
            tv_date_laybel = itemView.findViewById(R.id.tv_date_laybel)
            tv_sum_money = itemView.findViewById(R.id.tv_sum_money)
            tv_yufu_money = itemView.findViewById(R.id.tv_yufu_money)
            tv_yufu_money_laybel = itemView.findViewById(R.id.tv_yufu_money_laybel)
            tv_in_stroe_money = itemView.findViewById(R.id.tv_in_stroe_money)
            tv_in_stroe_money_laybel = itemView.findViewById(R.id.tv_in_stroe_money_laybel)
            tv_to_pay = itemView.findViewById(R.id.tv_to_pay)
            tv_to_pay_laybel = itemView.findViewById(R.id.tv_to_pay_laybel)
            tv_yifu_money = itemView.findViewById(R.id.tv_yifu_money)
            tv_yifu_money_laybel = itemView.findViewById(R.id.tv_yifu_money_laybel)
            ll_ck = itemView.findViewById(R.id.ll_ck)
            cb_checkbox = itemView.findViewById(R.id.cb_checkbox)
        }
    }
}
