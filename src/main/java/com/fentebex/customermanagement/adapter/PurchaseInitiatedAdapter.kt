/*
 * Shows purchase orders in a list and, on a tap, either returns the chosen order to the calling
 * screen or opens its detail screen, depending on the constructor's select flag. setList swaps in
 * the whole list and redraws every row. onBindViewHolder tags each row view with its bean, so the
 * single click listener attached in onCreateViewHolder reads whichever bean the recycled row shows
 * at tap time. Call setComfirmPurchase before rows are bound and tapped, since it changes both the
 * status label and the flag passed to the detail screen.
 */
package com.fentebex.customermanagement.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.PurchaseListBean2.DataBean.ListBean
import com.fentebex.customermanagement.module.activity.PurchaseDetail2Activity
import com.fentebex.customermanagement.utils.MyUtils

import java.io.Serializable

class PurchaseInitiatedAdapter(activity: Activity, selectPurchase: Boolean) :
    RecyclerView.Adapter<PurchaseInitiatedAdapter.MyHolder>() {

    private var mList:List<ListBean>? = null
    private var mActivity = activity
    private var mSelectPurchase = selectPurchase // 区分仓库执行的采购单选择跳转
    /**
     * One intent is reused for every tap; both extras are put again on each click, so values from
     * an earlier tap are overwritten.
     */
    private var mIntent = Intent(mActivity, PurchaseDetail2Activity::class.java)
    private var comfirm_purchase = false
    fun setComfirmPurchase(comfirm_purchase: Boolean) {
        this.comfirm_purchase = comfirm_purchase
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(mList: List<ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =  mList?.size?:0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_purchase2, parent, false)
        val myHolder = MyHolder(view)
        myHolder.itemView.setOnClickListener {
            // Reads the tag at click time rather than capturing a bean here, because this holder
            // is rebound to different positions as the list scrolls.
            val bean: ListBean = myHolder.itemView.getTag(R.id.purchase_initiate_view_holder) as ListBean
            if (mSelectPurchase) {
                val intent = Intent()
                intent.putExtra("bean",bean as Serializable)
                // The caller gets the bean under the "bean" key with result code 312, and this
                // screen then closes.
                mActivity.setResult(312,intent)
                mActivity.finish()
            } else {
                // Only the order id and the confirm flag are passed on; the detail screen gets
                // nothing else from the bean.
                mIntent.putExtra("purchase_id", bean.purchase_id)
                mIntent.putExtra("comfirm_purchase",comfirm_purchase)
                mActivity.startActivity(mIntent)
            }

        }
        return myHolder
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // A null list or a null element skips binding, but a position outside the list still
        // throws.
        val bean = mList?.get(position)?:return
        holder.itemView.setTag(R.id.purchase_initiate_view_holder, bean)
        holder.tv_date!!.text = MyUtils.longFormatTime(bean.create_time)
        holder.tv_supplier!!.text = bean.supplier_name
        holder.purchase_num!!.text = "采购单号：${bean.purchase_number}"
        holder.tv_store!!.text = "入库仓库：${bean.store_name}"
        // 入库仓库显示不显示
        if (mSelectPurchase) {
            // Select mode shows money where normal mode shows sum_money.
            holder.tv_sum_money!!.text = "采购总额：￥${MyUtils.getBigNum(bean.money)}"
            // The store line is hidden but never made visible again, which holds only because the
            // mode is fixed for the adapter's lifetime.
            holder.tv_store!!.visibility = View.GONE
        } else holder.tv_sum_money!!.text = "采购总额：￥${MyUtils.getBigNum(bean.sum_money)}"
        holder.tv_state!!.text = bean.statusTranslation
        // Only status 2 is relabelled, so with the flag on a status-2 order reads "待确认" while
        // keeping its green colour from the block below.
        if (comfirm_purchase && bean.status == 2){
            holder.tv_state!!.text = "待确认"
        }
        // Colour follows the raw status, not the label: 0 gray, 1 red, 2 green, anything else
        // black.
        when (bean.status) {
            0 -> holder.tv_state!!.setTextColor(Color.GRAY)
            1 -> holder.tv_state!!.setTextColor(Color.RED)
            2 -> holder.tv_state!!.setTextColor(mActivity.resources.getColor(R.color.green))
            else -> holder.tv_state!!.setTextColor( Color.BLACK)
        }
    }


    /**
     * Looks up each row's text views once when the row is inflated, so binding does no view
     * searches.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_date: TextView? = itemView.findViewById(R.id.tv_date)
        var tv_supplier: TextView? = itemView.findViewById(R.id.tv_supplier)
        var purchase_num: TextView? = itemView.findViewById(R.id.purchase_num)
        var tv_store: TextView? = itemView.findViewById(R.id.tv_store)
        var tv_state: TextView? = itemView.findViewById(R.id.tv_state)
        var tv_sum_money: TextView? = itemView.findViewById(R.id.tv_sum_money)

    }
}
