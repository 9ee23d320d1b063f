/*
 * Shows a list of ExpenseBean entries as swipeable rows, each with its category and formatted
 * amount. setList replaces the whole backing list and refreshes every row. Row taps and the
 * swipe-menu buttons are wired once per holder in onCreateViewHolder and forwarded to the one
 * ICostItemListener set through setOnCostItemListener. Deleting a row removes it from the same
 * list object that was passed to setList, so the caller's list shrinks too.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.ExpenseBean
import com.fentebex.customermanagement.utils.MyUtils
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

class CostAdapter(activity: Activity):RecyclerView.Adapter<CostAdapter.MyHolder>(){
    private var mList: MutableList<ExpenseBean>? = null
    private var mActivity: Activity = activity

    private var listener:ICostItemListener?=null

    fun setList(mList: MutableList<ExpenseBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    /**
     * Reports zero rows until setList has been called.
     */
    override fun getItemCount() = mList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val myHolder = MyHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.item_cost, parent, false))
        myHolder.itemView.setOnClickListener {
            // The click handlers read mList with !!, so they rely on setList having supplied a
            // list before any row exists. adapterPosition is read when the click happens, not when
            // the holder is created, so it follows the row's current place.
            listener?.clickCostItemListener(mList!![myHolder.adapterPosition], myHolder.adapterPosition)
        }
        // Remove the item locally, then report its position to the listener
        myHolder.tv_delete.setOnClickListener {
            mList!!.removeAt(myHolder.adapterPosition)
            listener?.deleteCostItemListener(myHolder.adapterPosition)
            // A full refresh is used instead of an item-removed notification, so every visible row
            // binds again.
            notifyDataSetChanged()
        }
        myHolder.tv_agree.setOnClickListener {
            listener?.clickCostItemListener(mList!![myHolder.adapterPosition], myHolder.adapterPosition)
            // The agree tap reports the same call as a plain row click, then closes the open swipe
            // menu.
            myHolder.sl.quickClose()
        }
        return myHolder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position) ?: return
        holder.tv_name.text = bean.reimbursement_category
        holder.tv_money.text = MyUtils.getBigNum(bean.money)
    }

    class MyHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        var sl:SwipeMenuLayout = itemView.findViewById(R.id.sl)
        var tv_name:TextView = itemView.findViewById(R.id.tv_name)
        var tv_money:TextView = itemView.findViewById(R.id.tv_money)
        var tv_delete:TextView = itemView.findViewById(R.id.tv_delete)
        var tv_agree:TextView = itemView.findViewById(R.id.tv_agree)
    }

    fun setOnCostItemListener(listener: ICostItemListener?){
        this.listener = listener
    }

    interface ICostItemListener{
        fun clickCostItemListener(bean: ExpenseBean, position: Int)
        fun deleteCostItemListener(position: Int)
    }
}
