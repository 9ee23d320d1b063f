/*
 * Shows a list of purchase payment records, one row per PaymentsInfoBean purchase entry, and opens
 * a detail screen when a row is tapped. The owning screen calls one of the setList overloads,
 * which stores the list (and optionally a type string) and refreshes the view. getItemCount and
 * onBindViewHolder then read that stored list. The stored type decides at click time which
 * activity starts, and both Intents are created once per adapter and reused for every row.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.PaymentsInfoBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.activity.SaleReturnGoodsDetailActivity

class PayableHuoKuanDetaiAdapter(activity: Activity) :
    RecyclerView.Adapter<PayableHuoKuanDetaiAdapter.MyHolder>() {

    private var mList: List<PaymentsInfoBean.DataBean.PurchaseListBean>? = null
    private var mActivity: Activity?=activity
    /**
     * Only the two-argument setList changes this. The one-argument overload keeps whatever type
     * was stored before, and the initial empty string makes rows open OneStageNavigationActivity.
     */
    private var type: String=""

    /**
     * Reused on each click, and putExtra replaces the earlier value under the same key, so each
     * tap sends the current row's id.
     */
    private var mIntent:Intent=Intent(activity,OneStageNavigationActivity::class.java)
    private var mIntentSale=Intent(activity, SaleReturnGoodsDetailActivity::class.java)

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)
        //采购列表每个货款
        holder.tv_sum_money?.text = "采购总额：" + bean?.sum_money
        //订单编号
        if (TextUtils.isEmpty(bean?.purchase_number)) {
            holder.purchase_number?.text = bean?.purchaseSaleReturnNumber
        } else {
            holder.purchase_number?.text =  bean?.purchase_number
        }
        // Requires create_date to be non-null. A 19-character value is cut to its first 10
        // characters, and values of 10 or fewer characters leave tv_time unchanged.
        if (bean?.create_date!!.length > 10) {
            holder.tv_time?.text = bean.create_date!!.substring(0, 10)
        }
        holder.tv_earnest_money?.text = "已支付总额：" + bean!!.earnest_money
        holder.tv_this_money?.text =""+ bean!!.payment_money
        // The listener is reattached on every bind so that it captures this position's bean. The
        // sale-return branch sends purchaseSaleReturnId as sale_return_id, and the other branch
        // sends the same id as purchase_id together with type code 185.
        holder.itemView.setOnClickListener {
            if ("销售退货"==type){
                mIntentSale.putExtra("sale_return_id",bean!!.purchaseSaleReturnId)
                mActivity!!.startActivity(mIntentSale)
            }else{
                mIntent.putExtra("type",185)
                mIntent.putExtra("purchase_id",bean!!.purchaseSaleReturnId)
                mActivity!!.startActivity(mIntent)
            }
        }
    }

    fun setList(
        mList: List<PaymentsInfoBean.DataBean.PurchaseListBean>,
        type: String
    ) {
        this.mList = mList
        this.type=type
        notifyDataSetChanged()
    }

    /**
     * Accepts null, which makes getItemCount report 0 and empties the list, while leaving type as
     * it was.
     */
    fun setList(
        mList: List<PaymentsInfoBean.DataBean.PurchaseListBean>?
    ) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_payable_huokuan_detail, parent, false)
        return MyHolder(view)
    }


    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_time: TextView?
        var purchase_number: TextView?
        var tv_sum_money: TextView?
        var tv_earnest_money: TextView?
        var tv_this_money: TextView?

        init {
            tv_time = itemView.findViewById(R.id.tv_time)
            purchase_number = itemView.findViewById(R.id.purchase_number)
            tv_sum_money = itemView.findViewById(R.id.tv_sum_money)
            tv_earnest_money = itemView.findViewById(R.id.tv_earnest_money)
            tv_this_money = itemView.findViewById(R.id.tv_this_money)
        }
    }


}
