/*
 * Lists sale or purchase-return records, choosing each row's labels and click target by a type
 * string. setList stores the records and type together and refreshes the view. onBindViewHolder
 * fills each row's number, date and money fields and installs a click listener that opens the
 * matching detail activity with the record's id. With no list, getItemCount reports zero and no
 * row is bound.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.ReceivablesInfo
import com.fentebex.customermanagement.module.activity.PurchaseReturnDetaiActivity
import com.fentebex.customermanagement.module.activity.SaleDetail2Activity
import com.fentebex.customermanagement.utils.MyUtils

class SalePurchaseReturnAdapter(private var mActivity: Activity) : RecyclerView.Adapter<SalePurchaseReturnAdapter.MyHolder>() {
    private var mList: List<ReceivablesInfo.DataBean.SalePurchaseReturnListBean>? = null
    /**
     * Set only by setList, so setList must run before any row is bound. It must equal the
     * purchase-return or sale string compared in onBindViewHolder for a sum label and click target
     * to be chosen.
     */
    private lateinit var mType: String

    fun setList(list: List<ReceivablesInfo.DataBean.SalePurchaseReturnListBean>,type:String) {
        mList = list
        mType = type
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {

        // Before the first setList the list is null, and the RecyclerView shows an empty list.
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_sale_purchase_return, parent, false)

        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)
        holder.tv_num!!.text = bean!!.salePurchaseReturnNumber
        holder.tv_date!!.text = MyUtils.longFormatTime(bean.create_date)
        holder.tv_to_pay!!.text = "已收总额：${bean.earnest_money}"
        holder.tv_this_time!!.text = "本次收款总额：${bean.receivable_money}"
        // The type only changes the label in front of the same sum_money value. The
        // purchase-return string gives a purchase-total label and the sale string a sale-total
        // label.
        if("采购退货"==mType){
            holder.tv_sum_money!!.text = "采购总额：${bean.sum_money}"
        }else if("销售"==mType){
            holder.tv_sum_money!!.text = "销售总额：${bean.sum_money}"
        }
        // A new listener replaces the previous one on every bind. The captured bean therefore
        // matches the item the recycled row currently shows.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if("采购退货"==mType){
                    mIntent.setClass(mActivity, PurchaseReturnDetaiActivity::class.java)
                    mIntent.putExtra("purchase_return_id",bean.salePurchaseReturnId)
                }else if("销售"==mType){
                    mIntent.setClass(mActivity, SaleDetail2Activity::class.java)
                    mIntent.putExtra("sale_id",bean.salePurchaseReturnId)
                }
                mActivity.startActivity(mIntent)
            }
        })
    }

    /**
     * All rows share this single Intent. Each click resets its target class and puts the record id
     * under an extra key that depends on the type.
     */
    private var mIntent: Intent = Intent()

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_date: TextView? = itemView.findViewById(R.id.tv_date)
        var tv_num: TextView? = itemView.findViewById(R.id.tv_num)
        var tv_to_pay: TextView? = itemView.findViewById(R.id.tv_to_pay)
        var tv_this_time: TextView? = itemView.findViewById(R.id.tv_this_time)
        var tv_sum_money: TextView? = itemView.findViewById(R.id.tv_sum_money)
    }
}
