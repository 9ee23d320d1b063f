/*
 * Lists the expense items of a reimbursement, each showing its category and amount. Tapping a row
 * opens the cost detail screen for that item's detailed_id. onBindViewHolder stores the id in the
 * row's tag, and the click listener, set once per holder, reads it back, so a click always follows
 * the item the holder is currently showing.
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
import com.fentebex.customermanagement.model.BaoxiaoDetail2Bean
import com.fentebex.customermanagement.module.activity.CostDetail2Activity
import com.fentebex.customermanagement.utils.MyUtils

class BaoxiaoDetail2CostAdapter(activity: Activity) : RecyclerView.Adapter<BaoxiaoDetail2CostAdapter.MyHolder>() {

    private var mList: List<BaoxiaoDetail2Bean.DataBean.ExpenseList>? = null
    private var mActivity: Activity? = activity
    /**
     * Built once in init and reused, and each click overwrites its detailed_id extra before
     * launching.
     */
    private var mIntent: Intent

    init {
        mIntent = Intent(activity, CostDetail2Activity::class.java)
    }

    fun setList(list: List<BaoxiaoDetail2Bean.DataBean.ExpenseList>){
        mList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_baoxiao_detail2_cost, parent, false)
        val myHolder = MyHolder(view)
        myHolder.itemView.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View) {
                // The tag holds the detailed_id that onBindViewHolder stored for this row.
                val config_id = myHolder.itemView.getTag(R.id.baoxiao_detail_cost_view_holder) as Int
                mIntent.putExtra("detailed_id", config_id)
                mActivity!!.startActivity(mIntent)
            }
        })
        return myHolder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val listBean = mList?.get(position)
        if (listBean == null) return

        holder.itemView.setTag(R.id.baoxiao_detail_cost_view_holder, listBean.detailed_id)
        holder.tv_name!!.text = listBean.reimbursement_category
        // The amount is formatted by MyUtils.getBigNum before it is shown.
        holder.tv_money!!.text = MyUtils.getBigNum(listBean.money)

    }

    class MyHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var tv_name: TextView? = itemView.findViewById(R.id.tv_name)
        var tv_money: TextView? = itemView.findViewById(R.id.tv_money)
    }

}
