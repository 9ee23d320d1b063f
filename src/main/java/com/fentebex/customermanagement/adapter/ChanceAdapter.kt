/*
 * Holds an editable list of ChanceBean entries, and edits are written straight back into the bound
 * bean. Each row has a number, type, money and description field, plus a delete button. On each
 * bind, the holder's watchers from its previous bind are removed before the new values are set.
 * New watchers tied to the new bean are then attached and stored on the holder for its next
 * rebind. Delete clicks and money edits go to the OperateChanceItemListener given through
 * setOnDeleteChanceItemListener.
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
import android.widget.LinearLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.ChanceBean

class ChanceAdapter(private val mActivity: Activity) : RecyclerView.Adapter<ChanceAdapter.MyHolder>() {

    private var mList: MutableList<ChanceBean>? = null
    /**
     * Receives both delete and money-change callbacks; while it is null, both are dropped.
     */
    private var deleteChanceItemListener: OperateChanceItemListener? = null

    fun setList(mList: MutableList<ChanceBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        mList ?: return 0
        return mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chance, parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Force-unwraps the list, so binds rely on getItemCount reporting 0 before setList.
        val bean = mList!![position]

        // Overwrites the bean's name with its 1-based position on every bind. The third row is
        // named "3", and names shift whenever rows are rebound after a removal.
        bean.chance_name = "${position + 1}"
        holder.tv_num!!.text = "${position + 1}"

        // The old watcher still writes into the bean this holder showed before. Without removing
        // it, setText on a recycled holder would copy this row's text into that other bean.
        holder.et_desc?.removeTextChangedListener(holder.descWatcher)
        holder.et_desc?.setText(bean.chance_body)
        val descWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s?.toString())) {
                    bean.chance_body = ""
                } else {
                    bean.chance_body = s?.toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }
        holder.descWatcher = descWatcher
        holder.et_desc?.addTextChangedListener(descWatcher)

        holder.et_type?.removeTextChangedListener(holder.typeWatcher)
        holder.et_type?.setText(bean.chance_type)
        val typeWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s?.toString())) {
                    bean.chance_type = ""
                } else {
                    bean.chance_type = s?.toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }
        holder.typeWatcher = typeWatcher
        holder.et_type?.addTextChangedListener(typeWatcher)

        holder.et_money?.removeTextChangedListener(holder.moneyWatcher)
        // Shows the stored double as text, so a zero amount appears as "0.0". No money watcher is
        // attached while this runs, so the bean is not rewritten.
        holder.et_money?.setText("${bean.chance_money}")
        val priceTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s?.toString())) {
                    bean.chance_money = 0.0
                } else {
                    // Text that is not a number, such as "1a", falls back to 0.0, as does an empty
                    // field.
                    bean.chance_money = s!!.toString().toDoubleOrNull() ?: 0.0
                }

                // Fires after every user edit of the money, including edits that fall back to 0.0.
                deleteChanceItemListener?.onMoneyChangeListener()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }

        // The money watcher is only attached while the field has focus, so user edits are tracked but not programmatic ones
        holder.et_money!!.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    holder.et_money?.addTextChangedListener(priceTextWatcher)
                } else {
                    holder.et_money!!.removeTextChangedListener(priceTextWatcher)
                }
            }
        }
        holder.moneyWatcher = priceTextWatcher
        // A holder rebound while its money field already has focus gets no new focus change, so
        // the watcher is attached here instead.
        if (holder.et_money!!.hasFocus()) {
            holder.et_money?.addTextChangedListener(priceTextWatcher)
        }

        holder.ll_delete!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reports the position captured when this row was bound.
                deleteChanceItemListener?.onDeleteChanceItemListener(position)
            }
        })
    }

    fun setOnDeleteChanceItemListener(deleteChanceItemListener: OperateChanceItemListener) {
        this.deleteChanceItemListener = deleteChanceItemListener
    }

    interface OperateChanceItemListener {
        fun onDeleteChanceItemListener(position: Int)
        fun onMoneyChangeListener()
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_num: TextView? = itemView.findViewById(R.id.tv_num)
        var et_type: EditText? = itemView.findViewById(R.id.et_type)
        var et_money: EditText? = itemView.findViewById(R.id.et_money)
        var et_desc: EditText? = itemView.findViewById(R.id.et_desc)
        var ll_delete: LinearLayout? = itemView.findViewById(R.id.ll_delete)
        var descWatcher: TextWatcher? = null
        var typeWatcher: TextWatcher? = null
        var moneyWatcher: TextWatcher? = null
    }
}
