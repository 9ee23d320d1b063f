/*
 * Shows a selectable list of sales and reports the tapped sale to a registered listener. setList
 * replaces the list and refreshes the view. onBindViewHolder stores each row's bean as a tag on
 * its item view, and the click listener created once per view reads that tag back. A recycled view
 * therefore always reports the item it currently shows. Clicks reach the caller only after
 * setonClickSaleListItemListener supplies a listener.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.SelectSaleListBean
import com.fentebex.customermanagement.utils.MyUtils

class SelectSaleListAdapter(private var mActivity: Activity) : RecyclerView.Adapter<SelectSaleListAdapter.MyHolder>() {
    private var mList: List<SelectSaleListBean.DataBean.ListBean>? = null
    fun setList(list: List<SelectSaleListBean.DataBean.ListBean>) {
        mList = list
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_sale_list, parent, false)
        // The listener is attached once when the view is created, not on each bind. The item is
        // looked up when the click happens rather than captured here.
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // the bound item is stored as a tag on the item view in onBindViewHolder
                val bean = p0?.getTag(R.id.sale_list_view_holder) as SelectSaleListBean.DataBean.ListBean
                // With no listener registered, the click is silently ignored.
                if (clickSaleListItemListener != null)
                    clickSaleListItemListener!!.onClickSaleListItemListener(bean)

            }
        })
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {

        // If the list is null, the row is left untouched.
        val bean = mList?.get(position) ?: return
        holder.itemView.setTag(R.id.sale_list_view_holder, bean)
        holder.tv_name!!.text = bean.customer_name
        holder.tv_num!!.text = bean.sale_number
        holder.tv_employee!!.text = bean.employee_name
        // Money amounts are formatted by MyUtils.getBigNum and prefixed with the yuan sign.
        holder.tv_money!!.text = "￥" + MyUtils.getBigNum(bean.sum_money)
        holder.tv_earnest_money!!.text = "￥" + MyUtils.getBigNum(bean.earnest_money)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_earnest_money: TextView? = itemView.findViewById(R.id.tv_earnest_money)
        var tv_num: TextView? = itemView.findViewById(R.id.tv_num)
        var tv_money: TextView? = itemView.findViewById(R.id.tv_money)
        var tv_name: TextView? = itemView.findViewById(R.id.tv_name)
        var tv_employee: TextView? = itemView.findViewById(R.id.tv_employee)
    }

    /**
     * Null until setonClickSaleListItemListener is called. Passing null there stops click
     * reporting again.
     */
    private var clickSaleListItemListener: ClickSaleListItemListener? = null

    interface ClickSaleListItemListener {
        fun onClickSaleListItemListener(bean: SelectSaleListBean.DataBean.ListBean)
    }

    fun setonClickSaleListItemListener(clickSaleListItemListener: ClickSaleListItemListener?) {
        this.clickSaleListItemListener = clickSaleListItemListener
    }

}
