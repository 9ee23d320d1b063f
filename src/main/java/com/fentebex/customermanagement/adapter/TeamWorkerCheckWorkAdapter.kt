/*
 * Lists team members in a RecyclerView, showing name, position and a circle-cropped avatar in each
 * row, and passes a tapped row's item to a registered listener. setList swaps in the whole list
 * and redraws all rows. Each bind loads the avatar by appending head_img to a fixed server prefix,
 * and shows a fallback drawable if the load fails.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.TeamAttendanceLisBean
import com.fentebex.customermanagement.utils.GlideApp

class TeamWorkerCheckWorkAdapter(private var mActivity: Activity) : RecyclerView.Adapter<TeamWorkerCheckWorkAdapter.MyHolder>() {

    /**
     * Stays null until the first setList call, and getItemCount reports that as zero rows.
     */
    private var mList: List<TeamAttendanceLisBean.DataBean>? = null

    fun setList(mList: List<TeamAttendanceLisBean.DataBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_team_attendance_list, parent, false)
        return MyHolder(view)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        var tv_position = itemView.findViewById<TextView>(R.id.tv_position)
        var iv_head = itemView.findViewById<ImageView>(R.id.iv_head)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean: TeamAttendanceLisBean.DataBean? = mList?.get(position)
        holder.tv_name!!.text = bean!!.employee_name
        holder.tv_position!!.text = bean.position
        GlideApp.with(mActivity).load("https://www.app-server.example/sale" + bean.head_img).error(R.drawable.rentou).circleCrop().into(holder.iv_head!!)
        // The listener is read when the row is tapped, not when it is bound, so a listener
        // registered after binding still receives taps; with none set, taps do nothing.
        holder.itemView.setOnClickListener {
            onClickCheckWorkEmployeeListener?.clickEmployeeListener(bean)
        }
    }

    private var onClickCheckWorkEmployeeListener: OnClickCheckWorkEmployeeListener? = null

    fun setOnclickEmployeeListener(onClickCheckWorkEmployeeListener: OnClickCheckWorkEmployeeListener) {
        this.onClickCheckWorkEmployeeListener = onClickCheckWorkEmployeeListener
    }

    interface OnClickCheckWorkEmployeeListener {
        fun clickEmployeeListener(bean: TeamAttendanceLisBean.DataBean)
    }
}
