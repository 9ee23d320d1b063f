/*
 * Shows stock-in record rows read-only, with name, model, spec, stocked quantity and the first
 * product image. Data arrives only through setList, which replaces the list and redraws. The view
 * holder is inflated from the record layout, and no listeners are attached to its views.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.StoreInBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.utils.GlideApp

class StoreRecordDetailAdapter : RecyclerView.Adapter<StoreRecordDetailAdapter.MyHolder> {

    private var mActivity: Activity? = null

    private var mList: List<StoreInBean.DataBean.ListBean>? = null
    private var mClickStoreIn: ClickStoreIn? = null
    private val mIntent: Intent

    constructor(activity: Activity) {
        mActivity = activity
        mIntent = Intent(mActivity, OneStageNavigationActivity::class.java)
        mIntent.putExtra("type", 254)
    }

    fun setList(mList: List<StoreInBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mList?.size?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val holder = MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_record_detail, parent, false))
        return holder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Nothing is bound while no list has been set.
        val bean = mList?.get(position)?:return
        // The bean is tagged under the same view id that StoreInDetail2Adapter uses.
        holder.itemView.setTag(R.id.store_in_detail_view_holder, bean)
        val mList2 = bean.img_url
        // Only the first image entry is used, appended to a fixed base address, and rows with no
        // images skip loading.
        if (mList2 == null || mList2.size == 0) {
        } else {
            GlideApp.with(mActivity!!).load("https://www.store.example/sale"+bean.img_url?.get(0)?.img_url).into(holder.iv!!)
        }
        holder.tv_name?.text = bean.commodity_name
        holder.tv_type?.text = "型号:"+bean.marking
        holder.tv_guige.text = "规格："+bean.commodity_spec
        // Here the bean's sum is labelled as the stocked quantity, while StoreInDetail2Adapter
        // labels the same field as the total count.
        holder.tv_num?.text = "入库数量："+bean.sum
    }
    /**
     * 商品入库事件
     */
    interface ClickStoreIn{
        fun ClickStoreInListener(bean:StoreInBean.DataBean.ListBean)
    }

    fun setOnClickSoreInListener(clickStoreIn: ClickStoreIn?){
        mClickStoreIn=clickStoreIn
    }
    class MyHolder : RecyclerView.ViewHolder {
        var iv: ImageView? = null
        var tv_name: TextView? = null
        var tv_type: TextView? = null
        var tv_guige: TextView
        var tv_num: TextView? = null

        /**
         * The record layout's ids tv_title, tv_brand and tv_standards are mapped onto the field
         * names tv_name, tv_type and tv_guige, so the binding code matches the detail adapter's.
         */
        constructor(itemView: View) : super(itemView) {
            iv = itemView.findViewById(R.id.iv)
            tv_name = itemView.findViewById(R.id.tv_title)
            tv_type = itemView.findViewById(R.id.tv_brand)
            tv_guige = itemView.findViewById(R.id.tv_standards)
            tv_num = itemView.findViewById(R.id.tv_num)
        }
    }

}
