/*
 * Lists stock items in a RecyclerView and opens a detail screen on tap. One Intent aimed at
 * OneStageNavigationActivity with type 332 is built in the constructor and reused for every click.
 * onBindViewHolder stores each row's commodity_id as a view tag. The click listener set in
 * onCreateViewHolder reads that tag, puts it on the shared Intent and starts the activity.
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
import com.fentebex.customermanagement.model.StockListBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.utils.GlideApp

class StockListAdapter(activity: Activity) : RecyclerView.Adapter<StockListAdapter.MyHolder>() {

    private var mList: List<StockListBean.DataBean.ListBean>? = null
    private var mActivity: Activity? = null
    /**
     * Shared by all rows: each click overwrites its commodity_id extra before starting the
     * activity.
     */
    private var mIntent: Intent

    init {
        mActivity = activity
        mIntent = Intent(activity, OneStageNavigationActivity::class.java).putExtra("type", 332)
    }

    fun setList(mList: List<StockListBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_stock_list, parent, false)
        val myHolder = MyHolder(view)
        // The listener is attached once per created holder, not per bind, so it reads the id from
        // the tag rather than capturing a position. The cast fails if the tag was never set or
        // commodity_id is not an Int.
        myHolder.itemView.setOnClickListener(View.OnClickListener {
            // The commodity id is stored on the item view in onBindViewHolder
            val tag = myHolder.itemView.getTag(R.id.stock_list_view_holder) as Int
            mIntent.putExtra("commodity_id", tag)
            mActivity!!.startActivity(mIntent)
        })
        return myHolder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // A missing list or entry skips binding, leaving the recycled row's old contents and tag.
        val bean = mList?.get(position) ?: return
        holder.itemView.setTag(R.id.stock_list_view_holder, bean.commodity_id)
        holder.tv_guige!!.text = bean.commodity_spec
        holder.tv_type!!.text = bean.marking
        holder.tv_name!!.text = bean.commodity_name
        holder.tv_kucun!!.text = bean.sum.toString()

        // Only the first image is shown. Its img_url is appended to a fixed base URL, and
        // image_error is shown if loading fails. With a null or empty image list, no load starts.
        if (bean.img_url != null) {
            val inner = bean.img_url
            if (inner.size > 0)
                GlideApp.with(mActivity!!).load("https://www.shop.example/sale" + bean.img_url[0].img_url).error(R.drawable.image_error).into(holder.iv!!)
        }
    }

    /**
     * Views are looked up once per inflated row. tv_type is non-null, unlike the other fields.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv: ImageView? = itemView.findViewById(R.id.iv)
        var tv_name: TextView? = itemView.findViewById(R.id.tv_name)
        var tv_type: TextView = itemView.findViewById(R.id.tv_type)
        var tv_guige: TextView? = itemView.findViewById(R.id.tv_guige)
        var tv_kucun: TextView? = itemView.findViewById(R.id.tv_kucun)
        var tv_check: TextView? = itemView.findViewById(R.id.tv_check)
    }


}
