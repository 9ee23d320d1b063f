/*
 * Shows one row per project-stage count, with the stage name, project count, formatted total
 * amount and a stage icon chosen by row position. setData replaces the list and triggers a full
 * redraw, and onBindViewHolder reads each row from that list.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.ProjectIndexBean
import com.fentebex.customermanagement.utils.MyUtils
import com.liji.circleimageview.CircleImageView

class ProjectStatisticsAdapter(activity: Activity) : RecyclerView.Adapter<ProjectStatisticsAdapter.MyViewHolder>() {

    private var mList: List<ProjectIndexBean.DataBean.ProjectCountBean?>? = null
    private var mActivity: Activity = activity
    /**
     * Holds five stage icons indexed by adapter position, so the first row gets the first icon,
     * the second row the second, and so on.
     */
    private var mIcon = arrayOf(R.drawable.qiatan, R.drawable.xuqiu, R.drawable.baojia, R.drawable.tanpan, R.drawable.chengjiao)


    /**
     * Keeps the list by reference and redraws all rows; before the first call the adapter reports
     * zero rows.
     */
    fun setData(list: List<ProjectIndexBean.DataBean.ProjectCountBean?>) {
        this.mList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_project_statistics, parent,false))
    }

    override fun getItemCount(): Int {
        if (mList == null)
            return 0
        return mList!!.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        var bean = if (mList != null) mList?.get(position) else null
        holder.tv_xuqiu?.setText(bean?.name)
        // With a null row, "" + null produces the text "null" here.
        holder.tv_xuqiu_value?.setText("" + bean?.projet_number)
        // A null row shows no amount; sum_money itself is a primitive double and never null.
        holder.tv_xuqiu_money?.setText(bean?.sum_money?.let { "￥" + MyUtils.getBigNum(it) } ?: "")
        // Only positions 0 to 4 get an icon. Position 4 gives 5 <= 5 and uses the fifth drawable,
        // while position 5 gives 6 <= 5 and sets nothing, leaving the layout's or a recycled
        // holder's image.
        if (position + 1 <= mIcon.size) {
            holder.iv_xuqiu?.setImageResource(mIcon[position])
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once when the holder is created and reused on every later bind.
         */
        var iv_xuqiu = itemView.findViewById<CircleImageView>(R.id.iv_xuqiu)
        var tv_xuqiu = itemView.findViewById<TextView>(R.id.tv_xuqiu)
        var tv_xuqiu_value = itemView.findViewById<TextView>(R.id.tv_xuqiu_value)
        var tv_xuqiu_money = itemView.findViewById<TextView>(R.id.tv_xuqiu_money)
    }
}
