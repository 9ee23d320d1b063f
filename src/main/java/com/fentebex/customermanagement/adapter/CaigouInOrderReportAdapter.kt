/*
 * Renders a read-only purchase order report with one row per commodity, showing its name, spec,
 * quantity and formatted total price. setList swaps in a new list and redraws everything.
 * onBindViewHolder copies the fields of the row at that position into views looked up once per
 * holder. No row has a click handling path.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.CaigouInOrderBean
import com.fentebex.customermanagement.utils.MyUtils

/*采购订单报表适配器*/
class CaigouInOrderReportAdapter(activity: Activity) :
        RecyclerView.Adapter<CaigouInOrderReportAdapter.MyHolder>() {
    private var mActivity = activity
    private var mList: List<CaigouInOrderBean.DataBean.ListBean.ListBean1>? = null

    fun setList(list: List<CaigouInOrderBean.DataBean.ListBean.ListBean1>) {
        this.mList = list
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val root =
                LayoutInflater.from(parent.context).inflate(R.layout.item_caigou_order_report, parent, false)
        return MyHolder(root)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // With no list set, getItemCount is 0, and this return leaves the holder untouched.
        val listBean1 = mList?.get(position) ?: return
        holder.tv_goods.text = listBean1.commodity_name
        holder.tv_model.text = listBean1.commodity_spec
        // The quantity is shown as its plain toString form. The total price goes through
        // MyUtils.getBigNum before display.
        holder.tv_num.text = listBean1.sum.toString()
        holder.tv_money.text = MyUtils.getBigNum(listBean1.count_price)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These views are looked up once when the holder is created from item_caigou_order_report
         * and then reused on every bind.
         */
        var tv_goods: TextView
        var tv_model: TextView
        var tv_num: TextView
        var tv_money: TextView

        init {
            tv_goods = itemView.findViewById(R.id.tv_goods)
            tv_model = itemView.findViewById(R.id.tv_model)
            tv_num = itemView.findViewById(R.id.tv_num)
            tv_money = itemView.findViewById(R.id.tv_money)
        }
    }
}
