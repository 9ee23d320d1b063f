/*
 * Renders follow-up records: customer, follow type, employee, formatted follow time, a
 * circular-cropped avatar, an optional horizontal strip of images and an optional result remark.
 * setList swaps in a new list and triggers a full refresh. onBindViewHolder then fills each
 * recycled holder and sets visibility in both branches, so a recycled row never keeps another
 * record's image strip or remark.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.FollowRecordList
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils

class CustomFollowRecordAdapter(activity: Activity):RecyclerView.Adapter<CustomFollowRecordAdapter.MyHolder>() {

    private var mList: MutableList<FollowRecordList.DataBean.ListBean>? = null
    private var mActivity: Activity = activity

    fun setList(mList: MutableList<FollowRecordList.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount() = mList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyHolder(LayoutInflater.from(parent.context).inflate(
        R.layout.item_record_custom, parent, false))

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Unlike getItemCount, binding uses !!. This holds because rows only exist once setList
        // has supplied a list.
        val bean = mList!![position]
        holder.tv_custom!!.text = bean.customer_name
        holder.tv_call_type!!.text = bean.follow_type
        holder.tv_name!!.text = bean.employee_name
        holder.tv_date!!.text = MyUtils.longFormatTime(bean.follow_time)
        // The avatar URL is a fixed server prefix with head_img appended directly, so head_img
        // must carry its own leading path. Glide is tied to the activity's lifecycle.
        GlideApp.with(mActivity).load("https://www.app-server.example/sale${bean.head_img}").circleCrop().into(holder.iv_head!!)
        if (bean.imgs != null && bean.imgs.size != 0){
            holder.rv!!.visibility = View.VISIBLE

            // 多张图片
            val adapter = ImageAdapter(mActivity, bean.imgs)
            // A new ImageAdapter and layout manager are built on every bind, so a recycled row
            // always shows the current record's images.
            holder.rv!!.layoutManager = LinearLayoutManager(mActivity,RecyclerView.HORIZONTAL,false)
            holder.rv!!.adapter = adapter

        }else holder.rv!!.visibility = View.GONE

        // TextUtils.isEmpty treats both null and "" as empty, so the remark is hidden in either
        // case.
        if (TextUtils.isEmpty(bean.follow_result))
            holder.tv_remark!!.visibility = View.GONE
        else {
            holder.tv_remark!!.visibility = View.VISIBLE
            holder.tv_remark!!.text = bean.follow_result
        }
    }

    class MyHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        var tv_custom: TextView? = itemView.findViewById(R.id.tv_custom)
        var tv_date: TextView? = itemView.findViewById(R.id.tv_date)
        var tv_call_type: TextView? = itemView.findViewById(R.id.tv_call_type)
        var tv_name: TextView? = itemView.findViewById(R.id.tv_name)
        var tv_remark: TextView? = itemView.findViewById(R.id.tv_remark)
        var rv: RecyclerView? = itemView.findViewById(R.id.rv)
        var iv_head: ImageView? = itemView.findViewById(R.id.iv_head)
    }
}
