/*
 * Shows one row per attendance day of a month in a RecyclerView. setList swaps in a new list and
 * redraws every row, and getItemCount reports 0 until a list is set. onCreateViewHolder inflates
 * item_statistics_month_2, and MyHolder looks up the row's views once. onBindViewHolder then picks
 * the dot drawable and text colour by whether the day has exception text, and fills the clock-in
 * and clock-out lines from attendance_list.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.AttendanceCountInfoBean
import com.fentebex.customermanagement.utils.GlideApp
import com.liji.circleimageview.CircleImageView

/**
 * The activity supplies the Glide request scope and the resources for drawables and colours.
 */
class StatisticMonthAdapter(private val mActivity: Activity) : RecyclerView.Adapter<StatisticMonthAdapter.MyHolder>() {
    /**
     * Stays null until setList runs. getItemCount returns 0 meanwhile, so no row is bound without
     * a list.
     */
    private var mList: List<AttendanceCountInfoBean.DataBean>? = null

    /**
     * Replaces the whole list and redraws all rows. Nothing is diffed or merged.
     */
    fun setList(mList: List<AttendanceCountInfoBean.DataBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_statistics_month_2, parent, false)
        return MyHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // The list is non-null whenever a row is bound, but a null entry at this position would
        // make bean!! throw.
        val bean = mList?.get(position)
        holder.tv_time!!.text = bean!!.attendance_date
        // A non-empty time_body marks an abnormal day: both dots load shape_red and the type and
        // clock-in lines use colorPrimaryDark, with time_body shown as the type text. Null or ""
        // takes the else branch.
        if (!TextUtils.isEmpty(bean.time_body)) {
            //json返回的给知道的异常信息
            GlideApp.with(mActivity).load(mActivity.resources.getDrawable(R.drawable.shape_red)).circleCrop().into(holder.iv_dot as ImageView)
            GlideApp.with(mActivity).load(mActivity.resources.getDrawable(R.drawable.shape_red)).circleCrop().into(holder.iv_shang as ImageView)
            holder.tv_time_type!!.setTextColor(mActivity.resources.getColor(R.color.colorPrimaryDark))
            holder.tv_time_on!!.setTextColor(mActivity.resources.getColor(R.color.colorPrimaryDark))
            holder.tv_time_type!!.text = bean.time_body
        } else {
            // A normal day draws the same two dots and two lines in lightGreen with the fixed
            // label. Both branches set every colour, so a recycled row never keeps the other
            // state's look.
            GlideApp.with(mActivity).load(mActivity.resources.getDrawable(R.drawable.shape_light_green)).circleCrop().into(holder.iv_dot as ImageView)
            GlideApp.with(mActivity).load(mActivity.resources.getDrawable(R.drawable.shape_light_green)).circleCrop().into(holder.iv_shang as ImageView)
            holder.tv_time_type!!.setTextColor(mActivity.resources.getColor(R.color.lightGreen))
            holder.tv_time_on!!.setTextColor(mActivity.resources.getColor(R.color.lightGreen))
            holder.tv_time_type!!.text = "正常"
        }
        // Both lines start with only their labels, and only lists of exactly one or two entries
        // fill in the times. Entry 0 is clock-in and entry 1 is clock-out.
        holder.tv_time_on!!.text = "上班时间："
        holder.tv_time_off!!.text = "下班时间："
        // A null list leaves both labels bare. For example, one entry "08:59" gives the clock-in
        // line the time and leaves the clock-out line empty.
        if (bean.attendance_list != null) {
            if (bean.attendance_list.size == 1) {
                holder.tv_time_on!!.text = "上班时间：" + bean.attendance_list[0].attendance_time
                holder.tv_time_off!!.text = "下班时间："
            } else if (bean.attendance_list.size == 2) {
                holder.tv_time_on!!.text = "上班时间：" + bean.attendance_list[0].attendance_time
                holder.tv_time_off!!.text = "下班时间：" + bean.attendance_list[1].attendance_time
            }
        }
    }

    /**
     * Each field is filled once per inflated row and is nullable, so binding dereferences with !!.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_dot: CircleImageView? = itemView.findViewById(R.id.iv_dot)
        var iv_shang: CircleImageView? = itemView.findViewById(R.id.iv_shang)
        var iv_xia: CircleImageView? = itemView.findViewById(R.id.iv_xia)
        var tv_time_type: TextView? = itemView.findViewById(R.id.tv_time_type)
        var tv_time: TextView? = itemView.findViewById(R.id.tv_time)
        var tv_time_on: TextView? = itemView.findViewById(R.id.tv_time_on)
        var tv_time_off: TextView? = itemView.findViewById(R.id.tv_time_off)

    }
}
