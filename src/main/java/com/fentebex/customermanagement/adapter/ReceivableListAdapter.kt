/*
 * Lists the receivable amount for each customer and opens a detail screen for the customer the
 * user taps. setList swaps in the data and redraws. onBindViewHolder writes the name and money
 * into a row and stores the customer_id as a tag on the row view. The click listener is attached
 * once per holder in onCreateViewHolder and reads that tag back, so a row must be bound before it
 * is clicked.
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
import com.fentebex.customermanagement.model.ReceivableListBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.utils.MyUtils

class ReceivableListAdapter(activity: Activity, account_deail_type: Int) : RecyclerView.Adapter<ReceivableListAdapter.MyHolder>() {

    private var mActivity: Activity = activity;
    private var mList: List<ReceivableListBean.DataBean.ListBeanX.ListBean>? = null
    /**
     * One Intent is reused for every click, and its extras are overwritten each time before
     * startActivity.
     */
    private var mIntent: Intent = Intent(mActivity, OneStageNavigationActivity::class.java)
    private var account_deail_type = account_deail_type

    fun setList(mList: List<ReceivableListBean.DataBean.ListBeanX.ListBean>?) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        if(mList == null){
            return 0
        }
        return mList!!.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_payment2, viewGroup, false)
        var holder  = MyHolder(view)
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                    // The tag holds the customer from the row this recycled holder last bound, not
                    // the row it was created for.
                    val tag = holder.itemView.getTag(R.id.account_payable_list_view_holder) as Int
                mIntent.putExtra("type", 258)
                mIntent.putExtra("id",tag)
                // The status type given to the constructor is passed along with the fixed type and
                // the customer id.
                mIntent.putExtra("status_type", account_deail_type)
                mActivity.startActivity(mIntent)
            }

        })
        return holder
    }

    override fun onBindViewHolder(myHolder: MyHolder, position: Int) {
        // When no list is set, this returns early and leaves the row's old text and tag in place.
        val listBean = mList?.get(position) ?: return
        myHolder.itemView.setTag(R.id.account_payable_list_view_holder,listBean.customer_id)
        myHolder.tv_pay_laybel.text = "应收："
        myHolder.tv_name.text = listBean.customer_name
        myHolder.tv_money.text = "￥" + MyUtils.getBigNum(listBean.money)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        var tv_money = itemView.findViewById<TextView>(R.id.tv_money)
        var tv_pay_laybel = itemView.findViewById<TextView>(R.id.tv_pay_laybel)
    }
}
