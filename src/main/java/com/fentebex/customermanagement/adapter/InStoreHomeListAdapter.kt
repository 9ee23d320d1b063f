/*
 * Lists in-store rows in one of two modes fixed by instore_type. With 1, rows are stock-in
 * records: title and store are hidden, create_time is shown, and a tap opens
 * StoreRecordDetailActivity with store_record_id. With any other value, rows are purchase orders:
 * name, store and confirm_time are shown, and a tap opens OneStageNavigationActivity with type 279
 * and purchase_id. onCreateViewHolder sets the holder's layout and the shared Intent's target for
 * the mode, onBindViewHolder fills the text and tags the id, and the click handler reads that tag
 * back.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.InStoreList2Bean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.activity.StoreRecordDetailActivity
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.MyUtils

/**
 * instore_type never changes after construction, so it decides both the row layout and the screen
 * a tap opens.
 */
class InStoreHomeListAdapter(activity: Activity,private var instore_type : Int) : RecyclerView.Adapter<InStoreHomeListAdapter.MyHolder>() {
    private var mActivity : Activity? = activity
    /**
     * Starts with no target; onCreateViewHolder sets the class each time it runs, always the same
     * one for this adapter's mode.
     */
    private var mIntent : Intent = Intent()
    private var mList : MutableList<InStoreList2Bean.DataBean.ListBean>?= null

    //设置新数据
    fun setList(mList : MutableList<InStoreList2Bean.DataBean.ListBean>){
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int  = mList?.size ?:0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_in_store_home2,parent,false)
        val holder = MyHolder(view)
        // Views are hidden here rather than in onBindViewHolder because the mode is fixed, so a
        // holder never needs them shown again.
        if(instore_type == 1){
            (holder.tv_title!!.gone())
            (holder.ll_store.gone())
            holder.num_laybel.text = "入库单号："
            mIntent.setClass(mActivity, StoreRecordDetailActivity::class.java)
        }else{
            //根据类型定义
            mIntent.setClass(mActivity, OneStageNavigationActivity::class.java)
            mIntent.putExtra("type",279)
            holder.num_laybel.text = "采购单号："
        }
        // Extras are rewritten on every click, so the shared Intent always carries the tapped
        // row's id and the fixed instore_type and flag.
        holder.itemView.setOnClickListener {
            val id = holder.itemView.getTag(R.id.in_store_home_list_view_holder) as Int
            mIntent.putExtra("instore_type",instore_type)
            mIntent.putExtra("id",id)
            mIntent.putExtra("flag",1)
            mActivity!!.startActivity(mIntent)
        }
        return holder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position) ?:return
        // Both modes put their id under the same tag key, which lets the click handler skip
        // checking the mode. For example, mode 1 tags store_record_id, and any other mode tags
        // purchase_id.
        if(instore_type == 1){
            holder.itemView.setTag(  R.id.in_store_home_list_view_holder,bean.store_record_id)
            holder.tv_num!!.text = bean.number
            // Mode 1 shows the record's create_time, while the other mode shows the order's
            // confirm_time, both formatted by MyUtils.longFormatTime.
            holder.tv_confirm_time.text = MyUtils.longFormatTime(bean.create_time)
        }else{
            holder.tv_title!!.text = bean.name
            holder.itemView.setTag(  R.id.in_store_home_list_view_holder,bean.purchase_id)
            holder.tv_num!!.text = bean.purchase_number
            holder.tv_store!!.text = bean.store_name
            holder.tv_confirm_time.text = MyUtils.longFormatTime(bean.confirm_time)
        }

        // Supplier and employee are filled in both modes.
        holder.tv_supplier!!.text = bean.supplier_name

        holder.tv_employee!!.text = bean.employee_name

    }

    /**
     * 布局ViewHolder
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        //标题是动态变换的
        var num_laybel : TextView = itemView.findViewById(R.id.num_laybel)
        /**
         * Hidden in mode 1; shows tv_store otherwise.
         */
        var ll_store: LinearLayout = itemView.findViewById(R.id.ll_store)
        var tv_num: TextView? = itemView.findViewById(R.id.tv_num)
        var tv_title: TextView? = itemView.findViewById(R.id.tv_title)
        var tv_supplier: TextView? = itemView.findViewById(R.id.tv_supplier)
        var tv_store: TextView? = itemView.findViewById(R.id.tv_store)
        var tv_employee: TextView? = itemView.findViewById(R.id.tv_employee)
        var tv_confirm_time: TextView = itemView.findViewById(R.id.tv_confirm_time)
    }
}
