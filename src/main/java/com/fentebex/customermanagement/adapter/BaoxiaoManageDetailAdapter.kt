/*
 * Displays a list of reimbursement entries, each with a type label, an amount and an optional
 * checkbox. setList swaps in the data and redraws every row. onBindViewHolder tags each row with
 * its payment_id, and the click handler created in onCreateViewHolder reads that tag back to open
 * the detail screen. When confirm_payment is false, ticking a checkbox writes the state into the
 * bean's select flag and forwards it to the registered CbListener, so the selection lives in the
 * data rather than in the recycled views.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.refactor.library.SmoothCheckBox

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.BaoxiaoManageDetailBean
import com.fentebex.customermanagement.module.activity.BaoxiaoDetail2Activity
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.MyUtils

class BaoxiaoManageDetailAdapter(activity: Activity, private val confirm_payment: Boolean) : RecyclerView.Adapter<BaoxiaoManageDetailAdapter.MyHolder>() {
    private var mList: List<BaoxiaoManageDetailBean.DataBean.ListBean>? = null
    private var mActivity: Activity = activity
    /**
     * One Intent is reused for every click, and each tap overwrites its payment_id extra before
     * starting the activity.
     */
    private var mIntent: Intent = Intent(activity, BaoxiaoDetail2Activity::class.java)
    private var mCbListener: CbListener? = null

    /**
     * Receives only the new checked state, not which row changed, so callers must read the select
     * flags in the list to find the chosen rows.
     */
    interface CbListener{
        fun onCbListener(isChecked:Boolean)
    }

    fun setList(mList: List<BaoxiaoManageDetailBean.DataBean.ListBean>?) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        mList?.let {
            return it.size
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_baoxiao_manage_detail, parent, false)
        val holder = MyHolder(view)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reads the tag at click time instead of capturing a position, so a recycled
                // holder opens the entry it currently shows.
                val payment_id:Int = holder.itemView.getTag(R.id.baoxiao_manage_detail_view_holder) as Int
                mIntent.putExtra("payment_id",payment_id)
                mActivity.startActivity(mIntent)
            }

        })
        // With confirm_payment true the checkbox is hidden and no listener is attached, so this
        // adapter never changes select.
        if (confirm_payment){
            holder.cb_checkbox.gone()
        }else{
            holder.cb_checkbox.setOnCheckedChangeListener(object :SmoothCheckBox.OnCheckedChangeListener{
                override fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean) {
                    // NO_POSITION occurs while the holder is not bound to a row, such as during
                    // removal, and indexing the list with it would throw.
                    if (holder.adapterPosition == RecyclerView.NO_POSITION){
                        return
                    }
                    mList!![holder.adapterPosition].select = isChecked
                    mCbListener?.onCbListener(isChecked)
                }

            })
        }
        return holder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val data:BaoxiaoManageDetailBean.DataBean.ListBean =mList?.get(position) ?: return
        holder.itemView.setTag(R.id.baoxiao_manage_detail_view_holder, data.payment_id)
        // Only types 1 and 2 have labels, and any other value sets no text.
        if (data.reimbursement_type==1){
            holder.tv_type!!.text = "月度报销"
        }else if (data.reimbursement_type==2){
            holder.tv_type!!.text = "专项报销"
        }
        holder.tv_money!!.text = MyUtils.getBigNum(data.money)

        // Sync the checkbox with the bean without animating
        if (data.select && !holder.cb_checkbox.isChecked){
            holder.cb_checkbox.setChecked(true,false)
        }else if (!data.select && holder.cb_checkbox.isChecked){
            holder.cb_checkbox.setChecked(false,false)
        }
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_type: TextView? = itemView.findViewById(R.id.tv_type)
        var cb_checkbox: SmoothCheckBox = itemView.findViewById(R.id.cb_checkbox)
        var tv_money: TextView? = itemView.findViewById(R.id.tv_money)
    }

    fun setOnCbListener(cbListener: CbListener){
        mCbListener = cbListener
    }
}
