/*
 * Shows a read-only list of purchased goods as RecyclerView rows. setList swaps in the list and
 * redraws every row. Each row is inflated from item_add_payment_goods_list, and MyHolder looks up
 * its views once. onBindViewHolder fills in the labelled price (formatted by MyUtils.getBigNum),
 * name, quantity, model and spec for one entry.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.PurchaseListBean2
import com.fentebex.customermanagement.utils.MyUtils

class AddPaymentGoodsListAdapter(private val mActivity: Activity) : RecyclerView.Adapter<AddPaymentGoodsListAdapter.MyHolder>() {


    /**
     * Stays null until setList is called, and getItemCount reports 0 rows while it is null.
     */
    private var mList: List<PurchaseListBean2.DataBean.ListBean.ListBeanX>? = null

    /**
     * Keeps the caller's list object itself, so later changes to that list appear only after
     * another notify call.
     */
    fun setList(mList: List<PurchaseListBean2.DataBean.ListBean.ListBeanX>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (null == mList) 0 else mList!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_add_payment_goods_list, parent, false)
        return MyHolder(view)

    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {


        // If the list is null, binding is skipped and a recycled holder keeps the text from its
        // previous row.
        val bean = mList?.get(position)?:return

        // Only the number goes through MyUtils.getBigNum; the other fields are joined to their
        // labels as they are.
        holder.tv_price.text = "采购单价：" + MyUtils.getBigNum(bean.price)
        holder.tv_title.text = bean.commodity_name
        holder.tv_num.text = "数量：" + bean.sum
        holder.tv_type.text = "型号：" + bean.marking
        holder.tv_commodity_spec.text = "规格："+bean.commodity_spec

    }


    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv: ImageView? = itemView.findViewById(R.id.iv)
        var tv_title: TextView = itemView.findViewById(R.id.tv_title)
        var tv_type: TextView = itemView.findViewById(R.id.tv_type)
        var tv_price: TextView = itemView.findViewById(R.id.tv_price)
        var tv_num: TextView = itemView.findViewById(R.id.tv_num)
        var tv_commodity_spec: TextView=itemView.findViewById(R.id.tv_commodity_spec)


    }


}
