/*
 * Lists employees by rank, showing each one's position, name, total and a round avatar loaded with
 * Glide. setList replaces the data and redraws all rows. The rank shown is the list index plus
 * one, so callers must pass the list already sorted.
 */
package com.fentebex.customermanagement.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.RankBean
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils

class RankAdapter(activity: Activity) : RecyclerView.Adapter<RankAdapter.MyViewHolder>() {

    private var mList: List<RankBean>? = null
    private var mActivity = activity
    @SuppressLint("NotifyDataSetChanged")
    fun setList(mList: List<RankBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val mView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_statistics_achieve, parent,false)
        return MyViewHolder(mView)
    }

    override fun getItemCount(): Int = mList?.size ?: 0


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = mList?.get(position)
        // Position 0 shows "1", position 4 shows "5".
        holder.tv_rank?.text = "${position+1}"
        holder.tv_name?.text = bean?.employee_name
        // Throws if the bean or its sum_merit is null, unlike the name line above, which just
        // leaves the text empty.
        holder.tv_money?.text = "￥ ${MyUtils.getBigNum(bean?.sum_merit!!)}"
        // head_img is appended to a fixed base address; the image is cropped to a circle, and the
        // fallback drawable is shown if loading fails.
        GlideApp.with(mActivity).load("https://shop.example/sale${bean!!.head_img}")
            .circleCrop().error(R.drawable.reny)
            .into(holder.iv_head!!)

    }


    /**
     * Caches the row's views once per inflated row; iv_head uses a different view id from its
     * field name.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_rank: TextView? = itemView.findViewById(R.id.tv_rank)
        var tv_name: TextView? = itemView.findViewById(R.id.tv_name)
        var tv_money: TextView? = itemView.findViewById(R.id.tv_money)
        var iv_head:ImageView? = itemView.findViewById(R.id.ImageView_position)

    }
}
