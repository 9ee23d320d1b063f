/*
 * Lists purchase orders with their total, paid and unpaid amounts, plus a field where the user
 * types how much to pay now. Each edit is parsed into that row's input_money, capped at the row's
 * unpaid balance, and reported through MoneyChangeListener. The callback carries no values, so the
 * receiver reads input_money from the beans of the list it gave to setList. Because EditTexts are
 * recycled, each bind first detaches the previous watcher.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.PaymentIndexInfoBean

class AddPaymentAdapter(activity: Activity) : RecyclerView.Adapter<AddPaymentAdapter.MyHolder>() {
    private var mList: MutableList<PaymentIndexInfoBean.DataBean.ListBean>? = null
    private var mActivity: Activity
    private var mMoneChange: MoneyChangeListener? = null

    init {
        mActivity = activity
    }

    interface MoneyChangeListener {
        fun onMoneyChangeListener()
    }

    fun setOnMoneyChangeListener(mMoneChange: MoneyChangeListener) {
        this.mMoneChange = mMoneChange
    }

    fun setList(mList: MutableList<PaymentIndexInfoBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_add_payment, parent, false)
        return MyHolder(inflate)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)

        holder.tv_sum_money!!.text = "采购总额:" + bean!!.sum_money
        holder.tv_earnest_money!!.text = "已付:" + bean?.earnest_money
        // The unpaid figure is derived, not stored: sum_money 100.0 with earnest_money 30.0 shows
        // 70.0.
        holder.tv_money!!.text = "未付:" + (bean.sum_money - bean.earnest_money)
        holder.tv_num!!.text = "采购单编号:" + bean.number
        // The watcher from the previous bind is kept in the view's tag. Removing it before setText
        // stops the old row's watcher from writing this row's text into the old bean.
        val oldWatcher = holder.et_money!!.tag as? TextWatcher
        if (oldWatcher != null) {
            holder.et_money!!.removeTextChangedListener(oldWatcher)
        }
        // An input_money of 0.0 shows as an empty field rather than "0.0".
        holder.et_money!!.setText(if (bean.input_money == 0.0) "" else bean.input_money.toString())

        val moneyTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    bean!!.input_money = 0.0
                } else {
                    // Text that does not parse as a number, such as a lone ".", becomes 0.0.
                    bean!!.input_money = s!!.toString().toDoubleOrNull() ?: 0.0

                }
                // Cap the entered amount at the unpaid balance
                if (bean!!.input_money > bean!!.sum_money - bean!!.earnest_money) {
                    // With an unpaid balance of 70.0, typing 80 sets the field to "70.0". That
                    // setText runs this watcher again, which stores 70.0 and notifies. The outer
                    // call then notifies as well.
                    holder.et_money!!.setText((bean!!.sum_money - bean!!.earnest_money).toString())
                }
                mMoneChange?.onMoneyChangeListener()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        holder.et_money!!.tag = moneyTextWatcher
        // A watcher is attached only to a field that already has focus, or when it gains focus
        // later, so only edits in a focused field are reported.
        if (holder.et_money!!.hasFocus()) {
            holder.et_money!!.addTextChangedListener(moneyTextWatcher)
        }
        holder.et_money!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Removing the watcher first keeps repeated focus gains from registering it twice.
                holder.et_money!!.removeTextChangedListener(moneyTextWatcher)
                holder.et_money!!.addTextChangedListener(moneyTextWatcher)
            }
        }


    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_num: TextView? = null
        var tv_sum_money: TextView? = null
        var tv_earnest_money: TextView? = null
        var tv_money: TextView? = null
        var et_money: EditText? = null

        init {
            tv_num = itemView.findViewById(R.id.tv_num)
            tv_sum_money = itemView.findViewById(R.id.tv_sum_money)
            tv_earnest_money = itemView.findViewById(R.id.tv_earnest_money)
            tv_money = itemView.findViewById(R.id.tv_money)
            et_money = itemView.findViewById(R.id.et_money)
        }
    }
}
