/*
 * Shows receivable detail rows with total, received and pending amounts, and can let the user pick
 * one row by sale_id. Row click listeners are attached once per holder and read the current bean
 * from a view tag written in onBindViewHolder, so they follow recycling. When status_type is not
 * 1, tapping a checkbox stores that bean's sale_id and position, then a delayed full refresh makes
 * every rebound row checked only if its sale_id matches. Tapping a row opens
 * OneStageNavigationActivity when total_status is set, otherwise SaleDetail2Activity. setName
 * supplies the custom_name extra, and getPositionChoose reports the last picked position.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import cn.refactor.library.SmoothCheckBox

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.ReceivableDetailBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.activity.SaleDetail2Activity
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.visible
import com.fentebex.customermanagement.utils.MyUtils

class CollectionDetilAdapter (activity: Activity, status_type:Int): RecyclerView.Adapter<CollectionDetilAdapter.MyHolder>() {

    /**
     * A value of 1 hides the checkboxes and adds no selection listener; any other value shows
     * them.
     */
    private var status_type:Int =status_type

    private var mList: List<ReceivableDetailBean.DataBean.ListBean>? = null
    private var mActivity: Activity =activity
    /**
     * One Intent is reused for every tap, so extras from earlier taps stay on it. For example,
     * custom_name is still present when SaleDetail2Activity is opened later.
     */
    private var mIntent: Intent =Intent()
    /**
     * -1 means nothing is picked yet; each bind compares it with the bean's sale_id.
     */
    private var sale_id:Int=-1
    /**
     * Stays -1 until a checkbox is tapped. After that it holds adapterPosition from that tap,
     * which RecyclerView may report as -1 (NO_POSITION).
     */
    private var mPositionChoose=-1
    private var mName=""
    fun setList(mList: List<ReceivableDetailBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    fun setName(mName:String){
        this.mName=mName
    }
    fun getPositionChoose():Int{
        return mPositionChoose
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_collection_detail, parent, false)
        val holder= MyHolder(view)
        holder.itemView.setOnClickListener {
            // The tag is set in onBindViewHolder, so it names whichever bean is bound to this
            // holder now.
            val bean=holder.itemView.getTag(R.id.collection_detail_view_holder) as ReceivableDetailBean.DataBean.ListBean
            if(bean.total_status) {
                mIntent.setClass(mActivity, OneStageNavigationActivity::class.java)
                mIntent.putExtra("type", 328)
                mIntent.putExtra("sale_id", bean.sale_id)
                mIntent.putExtra("custom_name", mName)
                mActivity.startActivity(mIntent)
            }else{
                mIntent.setClass(mActivity, SaleDetail2Activity::class.java)
                mIntent.putExtra("sale_id", bean.sale_id)
                mActivity.startActivity(mIntent)
            }
        }
        if(status_type==1){
            holder.cb_checkbox?.gone()
        }else{
            holder.cb_checkbox!!.visible()
            // Remember the chosen sale and refresh the list shortly after
            holder.cb_checkbox!!.setOnClickListener {
                val bean=holder.itemView.getTag(R.id.collection_detail_view_holder) as ReceivableDetailBean.DataBean.ListBean
                sale_id=bean.sale_id
                mPositionChoose=holder.adapterPosition
                // The refresh re-runs onBindViewHolder for all rows, and that is where check
                // states are matched to the new sale_id.
                Handler().postDelayed(object :Runnable{
                    override fun run() {
                        notifyDataSetChanged()
                    }
                }, 200)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // A null list leaves the holder unbound instead of failing.
        val bean = mList?.get(position) ?: return
        // Both click listeners read the bean from this tag key.
        holder.itemView.setTag(R.id.collection_detail_view_holder,bean)
        holder.tv_caigou_num!!.text=bean.sale_number
        holder.tv_date!!.text="日期：${MyUtils.longFormatTime(bean.update_time)}"
        holder.tv_sum_money!!.text="总金额：${MyUtils.getBigNum(bean.sum_money)} 元"
        holder.tv_paied!!.text="已收金额：${MyUtils.getBigNum(bean.earnest_money)} 元"
        if(bean.total_status){
            holder.check_detail!!.visible()
        }else{
            holder.check_detail?.gone()
        }
        // The row shows the smaller of the unpaid remainder and goods_money. With sum 100 and
        // earnest 30 the remainder is 70, so goods_money 50 shows 50 while goods_money 80 shows
        // 70.
        if(bean.sum_money-bean.earnest_money>bean.goods_money) {
            holder.tv_to_pay!!.text = "待收金额：${MyUtils.getBigNum(bean.goods_money)} 元"
        }else{
            holder.tv_to_pay!!.text = "待收金额：${MyUtils.getBigNum(bean.sum_money-bean.earnest_money)} 元"
        }
        // The box starts from bean.is_check, and the block below then matches it to the picked
        // sale_id.
        holder.cb_checkbox!!.setChecked(bean.is_check,false)
        // This toggles only the box, not bean.is_check or sale_id, so the next bind of this row
        // undoes the change.
        holder.ll_cb!!.setOnClickListener {
            holder.cb_checkbox!!.setChecked(!holder.cb_checkbox!!.isChecked,false)
        }
        // Only the bean whose sale_id equals the picked one stays checked, and is_check is
        // rewritten on each bean to match. While sale_id is -1, a bean whose box was checked is
        // cleared here.
        if(bean.sale_id==sale_id) {
            if(!holder.cb_checkbox!!.isChecked) {
                bean.is_check=true
                holder.cb_checkbox!!.setChecked(true,false)
            }
        }else if(bean.sale_id!=sale_id){
            if(holder.cb_checkbox!!.isChecked) {
                holder.cb_checkbox!!.setChecked(false,false)
                bean.is_check=false
            }
        }

    }

    class MyHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        var tv_caigou_num: TextView? = itemView.findViewById(R.id.tv_caigou_num)
        var tv_date: TextView? = itemView.findViewById(R.id.tv_date)
        var tv_sum_money: TextView? = itemView.findViewById(R.id.tv_sum_money)
        var tv_paied: TextView? = itemView.findViewById(R.id.tv_paied)
        var tv_to_pay: TextView? = itemView.findViewById(R.id.tv_to_pay)
        var ll_cb: LinearLayout? = itemView.findViewById(R.id.ll_cb)
        var cb_checkbox: SmoothCheckBox? = itemView.findViewById(R.id.cb_checkbox)
        var check_detail: TextView? = itemView.findViewById(R.id.check_detail)
    }

}
