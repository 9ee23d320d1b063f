/*
 * Lists employees with their position, name, a total amount prefixed by the yuan sign and a
 * circular avatar loaded through GlideApp, which falls back to a bundled drawable on error.
 * Tapping a row hands its employee id and name to the listener registered through
 * setOnClikReimburseListener, and with no listener registered a tap does nothing. setData swaps in
 * a new list and refreshes every row.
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
import com.fentebex.customermanagement.model.CostIndexBean
import com.fentebex.customermanagement.utils.GlideApp

class ReimburseListAdapter(private val mActivity: Activity):
        RecyclerView.Adapter<ReimburseListAdapter.MyViewHolder>(){

    private var mList: MutableList<CostIndexBean.DataBean.ListBean>? = null
    /**
     * Read at click time, so a listener registered after rows are bound still gets their taps.
     */
    private var mClickReimburse: ClickReimburse? = null

    fun setData(mList: MutableList<CostIndexBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_reimburse_list, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0
        else mList!!.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean: CostIndexBean.DataBean.ListBean? = mList?.get(position)
        holder.tv_depart?.text = bean?.position
        holder.tv_name?.text = bean?.employee_name
        // A null sum_money shows as the word null after the sign, because the template turns the
        // null result into text.
        holder.tv_money?.text = "￥${bean?.sum_money?.toString()}"
        // The avatar address is built by appending head_img to a fixed base; circleCrop rounds the
        // image and error puts in the bundled drawable when loading fails.
        GlideApp
                .with(mActivity)
                .load("https://www.app.example/sale${bean?.head_img}")
                .circleCrop()
                .error( mActivity.resources.getDrawable(R.drawable.rentou))
                .into(holder.iv_head!!)
        //点击条目
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            // bean is captured when the row is bound, so the click reports the employee shown at
            // bind time.
            override fun onClick(v: View) {
                mClickReimburse?.onClikReimburse(bean?.employee_id!!,bean.employee_name!!)
            }
        })
}
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_head: ImageView? = itemView.findViewById(R.id.iv_head)
        var tv_name: TextView? = itemView.findViewById(R.id.tv_name)
        var tv_depart: TextView? = itemView.findViewById(R.id.tv_depart)
        var tv_money: TextView? = itemView.findViewById(R.id.tv_money)

    }
    /**
     * Callback for row taps, given the employee id and name of the tapped row.
     */
    interface  ClickReimburse{
        fun onClikReimburse(id:Int,name:String)
    }
    fun setOnClikReimburseListener(clickReimburse: ClickReimburse){
        mClickReimburse = clickReimburse
    }

}
