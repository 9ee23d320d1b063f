/*
 * Shows receivable items as rows where the user types an amount to collect for each item. setList
 * hands in the beans, and onBindViewHolder fills each row's totals and binds its amount field. A
 * text watcher on that field writes the parsed amount back into the bound bean's input_money, caps
 * it at the bean's money, then calls the registered MoneyChangeListener. The beans are the shared
 * state, so a listener reads the entered amounts from them.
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
import com.fentebex.customermanagement.model.ReceivableIndexBean

class AddReceiptAdapter(private var mActivity: Activity) : RecyclerView.Adapter<AddReceiptAdapter.MyHolder>() {

    private var mList: List<ReceivableIndexBean.DataBean.ListBean>? = null
    private var mMoneChange: MoneyChangeListener?=null

    /**
     * Keeps the caller's list rather than a copy, so typed amounts end up in the caller's beans,
     * and redraws every row.
     */
    fun setList(mList: List<ReceivableIndexBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    /**
     * A list that was never set counts as zero rows, so nothing is bound before setList.
     */
    override fun getItemCount(): Int  = mList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
            MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_add_payment, parent, false))


    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)

        holder.tv_sum_money!!.text = "总额:" + bean!!.sum_money
        holder.tv_earnest_money!!.text = "已付:" + bean.earnest_money
        // The unpaid amount is derived here, not stored; for example, sum_money 1000 and
        // earnest_money 300 show 700.
        holder.tv_money!!.text = "未付:" + (bean.sum_money - bean.earnest_money)
        holder.tv_num!!.text = bean.number

        (holder.et_money!!.tag as? TextWatcher)?.let { holder.et_money!!.removeTextChangedListener(it) }
        // Zero means nothing entered, so it shows an empty field instead of "0.0"; any other
        // value, such as 12.5, shows as "12.5".
        holder.et_money!!.setText(if (bean.input_money == 0.0) "" else bean.input_money.toString())


        //金额判断  重要
        val moneyTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    bean!!.input_money = 0.0
                } else {
                    // Text that does not parse, such as a lone ".", counts as 0.0 rather than
                    // throwing.
                    bean!!.input_money = s!!.toString().toDoubleOrNull() ?: 0.0
                }

                //输入金额不能超过该项的 money
                if (bean!!.input_money > bean.money) {
                    // This setText fires the same watcher again, which stores money and notifies.
                    // That inner call does not cap again because the value is now equal, and this
                    // outer call then notifies too.
                    holder.et_money!!.setText(bean.money.toString())
                }

                //通知金额已变化
                mMoneChange?.onMoneyChangeListener()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        }

        // The tag keeps this watcher so the next bind of this holder can find and detach it before
        // calling setText.
        holder.et_money!!.tag = moneyTextWatcher
        if (holder.et_money!!.hasFocus()) {
            holder.et_money!!.addTextChangedListener(moneyTextWatcher)
        }

        // The watcher is attached only while this field has focus, so text set on a recycled
        // holder does not write into a bean. It is removed on focus loss or rebind, so typing only
        // updates the bean currently bound.
        holder.et_money!!.onFocusChangeListener = object : View.OnFocusChangeListener {

            //判断EditText获取焦点
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    holder.et_money!!.addTextChangedListener(moneyTextWatcher)
                } else {
                    holder.et_money!!.removeTextChangedListener(moneyTextWatcher)
                }
            }

        }
    }

    /**
     * Has no arguments, so the implementer must read the amounts from the beans itself.
     */
    interface MoneyChangeListener{
        fun onMoneyChangeListener()
    }

    //设置金额变化监听
    fun setOnMoneyChangeListener(mMoneChange:MoneyChangeListener){
        this.mMoneChange = mMoneChange;
    }

    /**
     * Looks the views up once per holder; binding dereferences them with !!, so the layout must
     * contain all five ids.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_sum_money: TextView? = null
        var tv_earnest_money: TextView? = null
        var et_money: EditText? = null
        var tv_money: TextView? = null
        var tv_num: TextView? = null

        init {
            tv_sum_money = itemView.findViewById(R.id.tv_sum_money)
            tv_earnest_money = itemView.findViewById(R.id.tv_earnest_money)
            et_money = itemView.findViewById(R.id.et_money)
            tv_money = itemView.findViewById(R.id.tv_money)
            tv_num = itemView.findViewById(R.id.tv_num)
        }
    }
}
