/*
 * Shows commodity rows for an expense list and opens a detail screen when a row is tapped. setList
 * swaps in the data and redraws. onBindViewHolder tags each row view with its commodity_id, picks
 * an image and chooses between fallback fields for quantity and price. The click listener is
 * attached once per holder in onCreateViewHolder, and it reads that tag at tap time. One Intent is
 * built in the constructor and shared by every row, so each tap overwrites its commodity_id extra
 * before starting the activity.
 */
package com.fentebex.customermanagement

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.model.ExpenseListBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.utils.GlideApp

class ExpenseAdapter (activity: Activity) : RecyclerView.Adapter<ExpenseAdapter.MyHolder>() {
    private var mList: List<ExpenseListBean>? = null
    private var mActivity: Activity? = null
    private lateinit var mIntent: Intent

    init {
        mActivity = activity
        // The Intent and its fixed "type" extra are created once and reused for all clicks, so
        // only commodity_id changes between taps.
        mIntent = Intent(activity, OneStageNavigationActivity::class.java)
        mIntent.putExtra("type", 310)
    }

    fun setList(mList: List<ExpenseListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_expense, parent, false)
        val holder = MyHolder(view)
        holder.itemView.setOnClickListener {
            // Reads the tag at tap time rather than capturing a position, so a recycled holder
            // opens whichever commodity was bound to it last.
            val pay_id = holder.itemView.getTag(R.id.expense_view_holder) as Int
            mIntent.putExtra("commodity_id", pay_id)
            mActivity!!.startActivity(mIntent)
        }
        return holder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)
        if (bean != null) {
            holder.itemView.setTag(R.id.expense_view_holder, bean.commodity_id)
            // Image source priority is the first entry of images_list, then the first entry of
            // img_url, and each relative path is appended to a fixed host prefix.
            if (bean.images_list!=null&&bean.images_list.size!=0){
                GlideApp.with(mActivity!!)
                        .load("https://www.vendor.example/sale"+bean.images_list.get(0).img_url)
                        .into(holder.imageView2!!)
            }else if (bean.img_url!=null&&bean.img_url.size!=0){
                GlideApp.with(mActivity!!)
                        .load("https://www.vendor.example/sale"+bean.img_url.get(0).img_url)
                        .into(holder.imageView2!!)
            }else{
                // Clearing the image matters because holders are recycled, so a row with no images
                // would otherwise keep the previous row's picture.
                GlideApp.with(mActivity!!).clear(holder.imageView2!!)
                holder.imageView2!!.setImageDrawable(null)
            }

            holder.tv_name!!.setText(bean.commodity_name)
            holder.tv_marking!!.setText("型号："+bean.marking)
            holder.tv_commodity_spec!!.setText("规格："+bean.commodity_spec)
            // A number of 0 is treated as unset and sum is shown instead, so number 0 with sum 5
            // displays "数量：5".
            if (bean.number==0){
                holder.tv_num!!.setText("数量："+bean.sum.toString())
            }else{
                holder.tv_num!!.setText("数量："+bean.number.toString())
            }
            // The same fallback applies to price: a unit_price of exactly 0.0 switches to price,
            // so unit_price 0.0 with price 12.5 shows "￥  12.5".
            if (bean.unit_price!=0.0){
                holder.tv_price!!.setText("￥  "+bean.unit_price.toString())
            }else{
                holder.tv_price!!.setText("￥  "+bean.price.toString())
            }
        }
    }

    /**
     * Caches the row's child views once per holder so binding skips repeated findViewById lookups.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name: TextView? = null
        var tv_num: TextView? = null
        var tv_price: TextView? = null
        var tv_marking: TextView? = null
        var tv_commodity_spec: TextView
        var imageView2:ImageView?=null

        init {
            tv_name = itemView.findViewById(R.id.tv_name)
            tv_num = itemView.findViewById(R.id.tv_num)
            tv_price = itemView.findViewById(R.id.tv_price)
            tv_marking = itemView.findViewById(R.id.tv_marking)
            tv_commodity_spec = itemView.findViewById(R.id.tv_commodity_spec)
            imageView2 = itemView.findViewById(R.id.imageView2)
        }
    }
}
