/*
 * Shows one row per stock-in list item, where the user types how many units to book in and taps a
 * commit button. Tapping the button passes the row's bean and position to the registered
 * ClickStoreIn. setList supplies the data and redraws. onCreateViewHolder wires the listeners once
 * per holder. onBindViewHolder fills the views and stores the bean as the item view's tag, so the
 * commit listener can read it back. The typed quantity is written straight into the bean's
 * sum_in_out, capped at sum, and shown again on rebind, so the list's beans themselves carry the
 * edits.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.StoreInBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.widgets.ClearEditText

class StoreInDetail2Adapter : RecyclerView.Adapter<StoreInDetail2Adapter.MyHolder> {

    private var mActivity: Activity? = null

    private var mFlag: Int= 0

    private var mId: Int= 0

    private var mList: List<StoreInBean.DataBean.ListBean>? = null
    private var mClickStoreIn: ClickStoreIn? = null
    private val mIntent: Intent
    private var supplier_id: Int= 0
    private var store_id: Int= 0

    constructor(flag: Int,id:Int,activity: Activity) {
        mActivity = activity
        mFlag=flag
        mId=id
        mIntent = Intent(mActivity, OneStageNavigationActivity::class.java)
        mIntent.putExtra("type", 254)
    }

    /**
     * The caller's list is kept by reference, so quantities typed in the rows change the caller's
     * beans.
     */
    fun setList(mList: List<StoreInBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    /**
     * With no list set, a new empty list is returned; it is not stored, so adding to it changes
     * nothing the adapter shows.
     */
    fun getList(): MutableList<StoreInBean.DataBean.ListBean> {
        if (mList == null) return ArrayList<StoreInBean.DataBean.ListBean>()
        return mList as MutableList<StoreInBean.DataBean.ListBean>
    }

    override fun getItemCount(): Int {
        return mList?.size?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val holder = MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_in_detail2, parent, false))
        holder.et_sum_num.setHideClearDrawable(true)
        holder.tv_commit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The tag is set in onBindViewHolder, so this gives the bean currently bound to
                // this reused holder.
                val data = (holder.itemView.getTag(R.id.store_in_detail_view_holder) as StoreInBean.DataBean.ListBean)
                mClickStoreIn?.ClickStoreInListener(data,holder.adapterPosition)
            }
        })

        holder.et_sum_num.setOnClearTextChangeLisener(object : ClearEditText.ClearTextChangeLisener {
            override fun onClearTextChangeLisener(content: String?) {
                // The bean is looked up by the holder's current position at callback time, because
                // one holder serves many positions as rows are recycled.
                val bean = mList!![holder.adapterPosition]
                if (TextUtils.isEmpty(content)){
                    holder.et_sum_num.hint= "入库数量"
                    bean.sum_in_out=0
                }else{
                     // For example, with sum 10, typing 15 resets the field to "10", moves the
                     // cursor to the end and stores 10, while typing 7 stores 7. Clearing the
                     // field stores 0 and shows the hint.
                     if (content!!.toInt()>bean.sum){
                         holder.et_sum_num.setText(bean.sum.toString())
                         holder.et_sum_num.setSelection(bean.sum.toString().length)
                         bean.sum_in_out = bean.sum
                     }else{
                         bean.sum_in_out = content.toInt()
                     }
                }
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)?:return
        holder.itemView.setTag(R.id.store_in_detail_view_holder, bean)
        val mList2 = bean.img_url
        // An image is loaded only when img_url has entries; the first entry's path is appended to
        // a fixed base address.
        if (mList2 == null || mList2.size == 0) {
        } else {
            GlideApp.with(mActivity!!).load("https://www.store.example/sale"+bean.img_url?.get(0)?.img_url).into(holder.iv!!)
        }
        // num is the quantity still waiting to be stocked in; for example, sum 10 and store_sum 4
        // give "待入库：6".
        val num = bean.sum - bean.store_sum
        holder.tv_name?.text = bean.commodity_name
        holder.tv_type?.text = "型号:"+bean.marking
        holder.tv_guige.text = "规格："+bean.commodity_spec
        holder.tv_wait?.text = "待入库："+num
        //商品数量
        holder.tv_num?.text = "商品总数："+bean.sum
        // A sum_in_out of 0 means nothing was entered, so the field is emptied and its hint shows
        // instead of "0".
        if (bean.sum_in_out!=0){
            holder.et_sum_num.setText(bean.sum_in_out.toString())
            holder.et_sum_num.setSelection(bean.sum_in_out.toString().length)
        }else{
            holder.et_sum_num.setText("")
        }
        // The commit button is hidden once num reaches 0, so a fully stocked item can't be
        // submitted again.
        if (num!=0){
            holder.tv_commit?.visibility=View.VISIBLE
        }else{
            holder.tv_commit?.visibility=View.GONE
        }
    }
    /**
     * 商品入库事件
     */
    interface ClickStoreIn{
        /**
         * position is the holder's adapter position at the moment of the tap.
         */
        fun ClickStoreInListener(bean:StoreInBean.DataBean.ListBean,position:Int)
    }

    fun setOnClickSoreInListener(clickStoreIn: ClickStoreIn?){
        mClickStoreIn=clickStoreIn
    }
    /**
     * Views are looked up once per inflated row; tv_guige and et_sum_num are non-null and
     * dereferenced directly, while the others are accessed with safe calls.
     */
    class MyHolder : RecyclerView.ViewHolder {

        var iv: ImageView? = null
        var tv_name: TextView? = null
        var tv_type: TextView? = null
        var tv_guige: TextView
        var tv_wait: TextView? = null
        var tv_num: TextView? = null
        var tv_in: TextView? = null
        var tv_commit: TextView? = null
        var et_sum_num :ClearEditText
        constructor(itemView: View) : super(itemView) {
            iv = itemView.findViewById(R.id.iv)
            tv_name = itemView.findViewById(R.id.tv_name)
            tv_type = itemView.findViewById(R.id.tv_type)
            tv_guige = itemView.findViewById(R.id.tv_guige)
            tv_wait = itemView.findViewById(R.id.tv_wait)
            tv_num = itemView.findViewById(R.id.tv_num)
            tv_in = itemView.findViewById(R.id.tv_in)
            tv_commit = itemView.findViewById(R.id.tv_commit)
            et_sum_num=itemView.findViewById(R.id.et_sum_num)
        }
    }

}
