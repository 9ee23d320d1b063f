/*
 * Lists named amounts from PaymentIndexBean, formatting each money value through MyUtils.getBigNum
 * with a " 元" suffix. Tapping a row opens OneStageNavigationActivity with type code 256 plus the
 * row's id, name, formatted amount and the adapter's mType. setList replaces the data and
 * refreshes the whole list. If setType was never called, an empty string is forwarded as mType.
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
import com.fentebex.customermanagement.model.PaymentIndexBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.utils.MyUtils

class Payment2Adapter(
    activity: Activity
) : RecyclerView.Adapter<Payment2Adapter.MyHolder>() {

    private var mList: List<PaymentIndexBean.DataBean.ListBean>? = null
    private  var mActivity: Activity?=null
    /**
     * Read only inside the click listener, so a setType call made after binding still affects
     * later taps.
     */
    private  var mType: String?=""

    init {

        this.mActivity=activity
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)
        holder.tv_money!!.text = MyUtils.getBigNum(bean!!.money) + " 元"
        holder.tv_name!!.text = bean!!.name
       holder.itemView.setOnClickListener {
           val intent=Intent(mActivity,OneStageNavigationActivity::class.java)
           intent.putExtra("id",bean.id)
           intent.putExtra("name",bean.name)
           intent.putExtra("mType",mType)
           intent.putExtra("type",256)
           // pay_money carries the same formatted string shown in tv_money rather than the bean's
           // money field itself.
           intent.putExtra("pay_money",MyUtils.getBigNum(bean!!.money))
           mActivity!!.startActivity(intent)
       }
    }

    fun setType(type:String){
        mType=type
    }

    fun setList(
        mList: List<PaymentIndexBean.DataBean.ListBean>
    ) {
        this.mList = mList
        notifyDataSetChanged()
    }


    /**
     * Reports 0 until setList has supplied a list.
     */
    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_payment2, parent, false)
        return MyHolder(view)
    }


    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name: TextView?
        var tv_money: TextView?

        init {
            tv_name = itemView.findViewById(R.id.tv_name)
            tv_money = itemView.findViewById(R.id.tv_money)
        }
    }


}
