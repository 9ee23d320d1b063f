/*
 * Shows per-stage project counts and money totals in a RecyclerView. A fixed list of five stage
 * icons is loaded once in the constructor. setList replaces the data and redraws. onBindViewHolder
 * writes name, count and formatted money, and shows an icon only when the row position has one.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.ReportIndexBean
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils

class StatisticsProjectAdapter(private val mActivity: Activity) : RecyclerView.Adapter<StatisticsProjectAdapter.MyViewHolder>() {
    private val mIconList: ArrayList<Drawable>
    private var mList: List<ReportIndexBean.DataBean.ProjectCountBean>? = null

    /**
     * Icon order must match row order: the row at position 0 gets the first drawable, and so on.
     * Only five icons exist.
     */
    init {
        mIconList = ArrayList()
        mIconList.add(mActivity.resources.getDrawable(R.drawable.qiatan))
        mIconList.add(mActivity.resources.getDrawable(R.drawable.xuqiu))
        mIconList.add(mActivity.resources.getDrawable(R.drawable.baojia))
        mIconList.add(mActivity.resources.getDrawable(R.drawable.tanpan))
        mIconList.add(mActivity.resources.getDrawable(R.drawable.chengjiao))
    }

    fun setList(mList: List<ReportIndexBean.DataBean.ProjectCountBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_statistics_project, parent, false)
        return MyViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    /**
     * The name and projet_number are joined with a space. sum_money must be non-null, or !! throws
     * before the money is formatted by MyUtils.getBigNum.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = mList?.get(position)
        holder.tv_status?.text = bean?.name + " " + bean?.projet_number
        holder.tv_money?.text = "￥" + MyUtils.getBigNum(bean?.sum_money!!)

        // Rows at position 5 and beyond load no icon here. The check keeps get() inside the list's
        // bounds.
        if(position < mIconList.size)
            GlideApp.with(mActivity).load(mIconList.get(position)).into(holder.iv!!)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_status: TextView? = itemView.findViewById(R.id.tv_status)
        var tv_money: TextView? = itemView.findViewById(R.id.tv_money)
        var iv: ImageView? = itemView.findViewById(R.id.iv)
    }
}
