/*
 * Lists log types as a single-choice row of text cells. setList swaps the data and redraws. Each
 * bind colours the cell from the bean's isSelect flag. Tapping an unselected cell clears every
 * flag, selects that cell, tells the listener set through setOnClickItemListener and redraws.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.LogTypeBean

class LogTypeAdapter(activity: Activity) : RecyclerView.Adapter<LogTypeAdapter.MyHolder>() {

    private var mList: List<LogTypeBean>? = null

    fun setList(mList: List<LogTypeBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    private var mActivity: Activity? = activity

    override fun getItemCount(): Int {
        if (mList == null) {
            return 0
        }
        return mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_log_type, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)
        // Binding assumes a non-null list with an element at this position and a tv_type view in
        // the layout.
        holder.tv_type!!.text = bean!!.logTypeName
        if (bean.isSelect) {
            holder.tv_type!!.setBackgroundColor(mActivity!!.resources.getColor(R.color.colorPrimary))
            holder.tv_type!!.setTextColor(mActivity!!.resources.getColor(R.color.white))
        } else {
            holder.tv_type!!.setBackgroundColor(mActivity!!.resources.getColor(R.color.bgGray))
            holder.tv_type!!.setTextColor(mActivity!!.resources.getColor(R.color.black))
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Re-tapping the selected type does nothing, so the listener hears only real
                // changes.
                if (bean.isSelect) {
                    return
                }
                for (bean1 in mList!!) {
                    bean1.isSelect = false
                }
                bean.isSelect = true
                // The listener runs before the redraw, so it already sees the new flags while the
                // old colours are still on screen.
                clickLogType?.onClickLogType(bean)
                notifyDataSetChanged()
            }
        })
    }

    /**
     * Null until setOnClickItemListener is called; until then, taps only change the selection.
     */
    private var clickLogType: ClickLogType? = null

    interface ClickLogType {
        fun onClickLogType(bean: LogTypeBean)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_type: TextView? = itemView.findViewById(R.id.tv_type)
    }

    fun setOnClickItemListener(clickLogType: ClickLogType) {
        this.clickLogType = clickLogType
    }
}
