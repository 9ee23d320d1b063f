/*
 * Lists sales orders in a RecyclerView and opens OutStoreDetailActivity for the order that is
 * tapped. The type given at construction picks the row title and is passed on to the detail
 * screen. onBindViewHolder stores each row's sale_id as a view tag. The click listener, attached
 * once per holder in onCreateViewHolder, reads that tag back and sends it through one shared
 * Intent. setList replaces the data and redraws the list.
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
import com.fentebex.customermanagement.model.OutStoreListBean2
import com.fentebex.customermanagement.module.activity.OutStoreDetailActivity

class OutStoreListAdapter(activity: Activity, type: Int) :
    RecyclerView.Adapter<OutStoreListAdapter.MyHolder>() {

    private var mList: List<OutStoreListBean2.DataBean.ListBean>? = null
    private var mActivity: Activity = activity
    /**
     * 0 selects the waiting-for-outbound title. Any other value selects the already-shipped title.
     */
    private var mType: Int = type
    /**
     * The Intent is reused for every click, and its extras are overwritten each time.
     */
    private var mIntent: Intent = Intent(mActivity, OutStoreDetailActivity::class.java)

    fun setList(mList: List<OutStoreListBean2.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        // Until setList is called, no rows are shown.
        if (mList == null) {
            return 0
        }
        return mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_out_store_list, parent, false)
        val myHolder = MyHolder(view)
        myHolder.itemView.setOnClickListener {
            // The tag holds the sale_id set in onBindViewHolder, so a recycled holder opens the
            // order it currently shows.
            val sale = myHolder.itemView.getTag(R.id.out_store_list_view_holder) as Int

            // The detail screen receives the same type this list was built with.
            mIntent.putExtra("out_store_type", mType)
            mIntent.putExtra("sale_id", sale)
            mActivity.startActivity(mIntent)
        }
        return myHolder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // With no list set, binding does nothing.
        val listBean = mList?.get(position) ?: return
        if (mType == 0) {
            holder.tv_title!!.text = "销售单待出库"
        } else {
            holder.tv_title!!.text = "销售单已出库"
        }
        // Only the sale id is tagged, because that is all the click needs.
        holder.itemView.setTag(R.id.out_store_list_view_holder, listBean.sale_id)
        holder.tv_num!!.text = listBean.sale_number
        holder.tv_custom!!.text = listBean.customer_name
        holder.tv_store!!.text = listBean.store_name
        holder.tv_employee!!.text = listBean.employee_name
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_title: TextView? = itemView.findViewById(R.id.top)
        var tv_num: TextView? = itemView.findViewById(R.id.tv_num)
        var tv_custom: TextView? = itemView.findViewById(R.id.tv_custom)
        var tv_store: TextView? = itemView.findViewById(R.id.tv_store)
        var tv_employee: TextView? = itemView.findViewById(R.id.tv_employee)
    }
}
