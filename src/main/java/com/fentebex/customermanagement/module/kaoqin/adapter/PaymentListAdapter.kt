/*
 * Binds payment records into RecyclerView rows, reusing the item_leave_list layout: it hides the
 * creation time and type fields, and shows supplier name and payment amount in the two date
 * fields. Status drives a colored badge as in the leave list. When the adapter is built with
 * query_type 1, a status of 4 gets its own badge. setList replaces the data and rebinds
 * everything. Row clicks forward payment_id to a registered IToPaymentDetail, or do nothing if
 * none is set.
 */
package com.fentebex.customermanagement.module.kaoqin.adapter

import android.graphics.drawable.GradientDrawable
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.PaymentApproverListBean
import com.fentebex.customermanagement.utils.GlideApp

/**
 * 付款单列表的适配器
 *
 * query_type == 1 时，status == 4 显示【已确认报销】
 */
class PaymentListAdapter(activity : FragmentActivity?,private var list: List<PaymentApproverListBean.DataBean.ListBean>,private val query_type : Int) : RecyclerView.Adapter<PaymentListAdapter.ViewHolder>() {

    /**
     * Construction throws a NullPointerException if the activity passed in is null; the value is
     * used for Glide loads and color lookups.
     */
    private val activity: FragmentActivity = activity!!

    private lateinit var toDetail:IToPaymentDetail

    /**
     * 更新付款单列表
     */
    fun setList(list: List<PaymentApproverListBean.DataBean.ListBean>){
        this.list = list
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_leave_list, parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.tv_crate_time.visibility = View.GONE
        // A null supplier_name gives an empty string rather than the template text "null", and it
        // also clears text left by a recycled row.
        if(item.supplier_name!=null) holder.tv_start_time.text = "供应商：${item.supplier_name}" else holder.tv_start_time.text = ""
        holder.tv_end_time.text = "付款金额：${item.payment_money}"
        // Hidden on every bind, and nothing here shows these views again, so they stay gone for
        // all rows.
        holder.tv_type.visibility = View.GONE
        holder.tv_name.text = "${item.employee_name}的付款单"
        GlideApp.with(activity).load("https://www.sample-host.example/sale"+item.head_img).circleCrop().into(holder.iv_head)

        // mutate keeps this badge's color change from spreading to other views that share the same
        // background drawable.
        val drawable = holder.tv_state.background.mutate() as GradientDrawable


        // Codes 0, 1 and 2 are handled here; any other code leaves this block without setting text
        // or color.
        when (item.status) {
            0 -> {
                holder.tv_state.text = "待审批"
                drawable.setColor(activity.resources.getColor(R.color.colorPrimary))
            }
            1 -> {
                holder.tv_state.text = "已拒绝"
                drawable.setColor(activity.resources.getColor(R.color.bgRed))
            }
            2 -> {
                holder.tv_state.text = "已同意"
                drawable.setColor(activity.resources.getColor(R.color.green))
            }
        }
        // Runs after the shared mapping, so it only adds a case. With query_type 1 and status 4,
        // the badge reads as confirmed reimbursement in light orange. With any other query_type,
        // status 4 matches neither block.
        if(query_type == 1){
            when(item.status){
                4 -> {
                    holder.tv_state.text = "已确认报销"
                    drawable.setColor(activity.resources.getColor(R.color.lightOrange))
                }
            }
        }
        // Rebinding replaces the listener so the captured payment_id belongs to the item now in
        // this holder.
        holder.itemView.setOnClickListener {
            if(::toDetail.isInitialized) toDetail.toDetail(item.payment_id)
        }
    }

    fun setOnClickToDetailListener(toDetail: IToPaymentDetail){
        this.toDetail = toDetail
    }

    interface IToPaymentDetail{
        fun toDetail(payment_id:Int)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Looks up the same view ids as the leave list's holder, because both adapters inflate the
     * same layout.
     */
    class ViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView){
        var iv_head : ImageView = itemView.findViewById(R.id.iv_head)
        var tv_name: TextView = itemView.findViewById(R.id.tv_name)
        var tv_type: TextView = itemView.findViewById(R.id.tv_type)
        var tv_state: TextView = itemView.findViewById(R.id.tv_state)
        var tv_start_time: TextView = itemView.findViewById(R.id.tv_start_time)
        var tv_end_time: TextView = itemView.findViewById(R.id.tv_end_time)
        var tv_crate_time: TextView = itemView.findViewById(R.id.tv_crate_time)
    }
}
