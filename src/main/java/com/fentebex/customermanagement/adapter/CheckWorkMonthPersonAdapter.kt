/*
 * Shows a RecyclerView list of CheckWorkMonthPersonBean rows, each a name and a count, and hands
 * the tapped bean to a registered ItemClick. The rows come in through setList, which redraws the
 * whole list. The state constructor value picks one of two row layouts, used for every row.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.CheckWorkMonthPersonBean

//state为1时使用item_check_work_month_person2布局
class CheckWorkMonthPersonAdapter(activity: Activity, val state: Int = 0) : RecyclerView.Adapter<CheckWorkMonthPersonAdapter.MyHolder>() {
    /**
     * Stays null until setList is called; getItemCount treats that as an empty list, so binding
     * never runs before a list exists.
     */
    private var mList: MutableList<CheckWorkMonthPersonBean>? = null
    private var mActivity: Activity? = null
    private var itemClick: ItemClick? = null

    fun setList(list: MutableList<CheckWorkMonthPersonBean>) {
        this.mList = list
        notifyDataSetChanged()
    }
    init {
        mActivity = activity
    }

    override fun getItemCount(): Int {
        return if (mList == null) {
            0
        } else
            mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View
        // Only state 1 selects the second layout; the default 0 and every other value use the
        // first.
        if (state == 1){
            view= LayoutInflater.from(parent.context).inflate(R.layout.item_check_work_month_person2, parent, false)
        }else{
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_check_work_month_person, parent, false)
        }
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList!!.get(position)
        holder.tv_label.setText(bean.name)
        // Concatenating with an empty string turns num into text before it reaches setText.
        holder.tv_num.setText("" + bean.num)
        // The listener is looked up at click time, so one registered after binding still fires;
        // with none registered a tap does nothing.
        holder.itemView.setOnClickListener {
            if (itemClick != null) {
                itemClick!!.itemClickListener(bean)
            }
        }
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_label: TextView
        var tv_num: TextView
        init {
            tv_label = itemView.findViewById(R.id.tv_label)
            tv_num = itemView.findViewById(R.id.tv_num)
        }
    }

    fun setOnClickItemListener(itemClick: ItemClick) {
        this.itemClick = itemClick
    }

    interface ItemClick {
        fun itemClickListener(bean: CheckWorkMonthPersonBean)
    }
}
