/*
 * Lets the user pick one payment-method entry from a dict list and type a remark for each row. The
 * choice is tracked by the value string in payment_method, not by row position. A click stores the
 * bean's value and position, and a full redraw 200 ms later re-checks only the rows whose value
 * matches. Each bound row carries its bean as a view tag under add_purchase_dict_view_holder, so
 * the listeners attached once per holder always reach the bean currently shown. Remarks are
 * written back into the beans as the user types, and getList returns those beans.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import cn.refactor.library.SmoothCheckBox

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.DictBean

class AddPurchaseDictAdapter2(private val mActivity: Activity) : RecyclerView.Adapter<AddPurchaseDictAdapter2.MyHolder>() {

    private var mChooseChange: ChooseDictListener? = null
    interface ChooseDictListener {
        fun onChooseDictListener(position: Int, isCheck: Boolean)
    }

    fun setOnChooseDictListener(mChooseChange: ChooseDictListener) {
        this.mChooseChange = mChooseChange
    }

    private var mList: List<DictBean.DataBean>? = null

    fun getList(): List<DictBean.DataBean>? = mList

    fun setList(mList: List<DictBean.DataBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }
    //记录选择的pos
    private var mPositionChoose = -1;

    fun getPositionChoose(): Int = mPositionChoose

    /**
     * Rows whose value equals this string are drawn checked; if several entries share that value,
     * all of them are checked.
     */
    private var payment_method:String=""

    /**
     * Does not redraw by itself, so call it before setList or before a notify call to preselect a
     * row.
     */
    fun setPaymentMethod(payment_method: String) {
        this.payment_method = payment_method
    }

    override fun getItemCount(): Int = if (null == mList) 0 else mList!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pay_type, parent, false)
        val myHolder = MyHolder(view)
        // Added once per holder, this watcher reads the tag on every change, so after recycling
        // the typed text goes into the newly bound bean.
        myHolder.et_dec!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val s1 = s.toString()
                val tag = myHolder.itemView.getTag(R.id.add_purchase_dict_view_holder)
                (tag as DictBean.DataBean).remark = s1
            }
        })
        myHolder.cb_checkbox!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                val tag = myHolder.itemView.getTag(R.id.add_purchase_dict_view_holder)
                val bean=tag as DictBean.DataBean
                mPositionChoose=myHolder.adapterPosition
                payment_method=bean.value

                // Handler() uses the calling thread's looper; the delayed rebind unchecks the
                // previously chosen row.
                Handler().postDelayed(object : Runnable{
                    override fun run() {
                        notifyDataSetChanged()
                    }
                },200)

            }
        })

        return myHolder

    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {


        val bean = mList?.get(position) ?: return
        // The tag must be set before setText below, because setText fires the watcher, which reads
        // this tag.
        holder.itemView.setTag(R.id.add_purchase_dict_view_holder, bean)
        holder.et_dec!!.setText(bean.remark)


        // Example: if payment_method is "2" and the row values are "1", "2", "3", only row 1 is
        // checked and mPositionChoose becomes 1.
        if (bean.value.equals(payment_method)) {
            mPositionChoose=position
            holder.cb_checkbox!!.setChecked(true, false)
        } else {
            holder.cb_checkbox!!.setChecked(false, false)

        }



    }


    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var et_dec: EditText? = itemView.findViewById(R.id.et_dec)
        var cb_checkbox: SmoothCheckBox? = itemView.findViewById(R.id.cb_checkbox)


    }


}
