/*
 * Binds a list of leave requests into RecyclerView rows built from item_leave_list, showing
 * creation time, start and end dates, leave type, employee name, a circle-cropped avatar and a
 * colored status badge. setList swaps the whole list and rebinds every row. A host may register a
 * ToLeaveDetail callback. Row clicks pass the item's leave_id to it, and clicks are ignored until
 * one is registered.
 */
package com.fentebex.customermanagement.module.kaoqin.adapter

import android.graphics.drawable.GradientDrawable
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.LeaveListBean
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils

class LeaveListAdapter(activity: FragmentActivity?,private var list: List<LeaveListBean.DataBean.ListBean>) : RecyclerView.Adapter<LeaveListAdapter.ViewHolder>() {

    /**
     * Non-null copy of the constructor argument, so construction throws a NullPointerException if
     * the activity passed in is null; it scopes Glide loads and supplies badge colors.
     */
    private val activity: FragmentActivity = activity!!

    /**
     * Set only through setOnClickToDetailListener; the isInitialized check in the click handler
     * makes registering optional.
     */
    private lateinit var toDetail:ToLeaveDetail

    /**
     * 更新请假申请列表
     */
    fun setList(list: List<LeaveListBean.DataBean.ListBean>){
        this.list = list
        // Refreshes every row, since no difference between the old and new lists is computed.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_leave_list, parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.tv_crate_time.text = MyUtils.longFormatTime(item.create_date)
        holder.tv_start_time.text = "开始时间：${item.start_date}"
        holder.tv_end_time.text = "结束时间：${item.end_date}"
        holder.tv_type.text = item.leave_type
        holder.tv_name.text = "${item.employee_name} - 请假申请"
        // Tying the load to the activity binds the image request to that activity's lifecycle.
        GlideApp.with(activity).load("https://www.sample-host.example/sale"+item.head_img).circleCrop().into(holder.iv_head)

        // mutate gives this view its own drawable state, so setting the badge color does not
        // recolor other views sharing the same background resource.
        val drawable = holder.tv_state.background.mutate() as GradientDrawable


        // Status codes map to badge text and color: 0 is pending in the primary color, 1 refused
        // in red, 2 approved in green.
        when (item.status) {
            0 -> {
                holder.tv_state.text = "待审批"
                drawable.setColor(activity.resources.getColor(R.color.colorPrimary))
            }
            1 -> {
                holder.tv_state.text = "已拒绝"
                drawable.setColor(activity.resources.getColor(R.color.bgRed))
            }
            2 -> {
                holder.tv_state.text = "已同意"
                drawable.setColor(activity.resources.getColor(R.color.green))
            }
        }
        // A new listener is set on each bind, so the captured item always matches what this
        // recycled holder currently shows.
        holder.itemView.setOnClickListener {
            if(::toDetail.isInitialized) toDetail.toDetail(item.leave_id)
        }
    }

    fun setOnClickToDetailListener(toDetail: ToLeaveDetail){
        this.toDetail = toDetail
    }

    interface ToLeaveDetail{
        fun toDetail(leave_id:Int)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView){
        var iv_head : ImageView = itemView.findViewById(R.id.iv_head)
        var tv_name: TextView = itemView.findViewById(R.id.tv_name)
        var tv_type: TextView = itemView.findViewById(R.id.tv_type)
        var tv_state: TextView = itemView.findViewById(R.id.tv_state)
        var tv_start_time: TextView = itemView.findViewById(R.id.tv_start_time)
        var tv_end_time: TextView = itemView.findViewById(R.id.tv_end_time)
        var tv_crate_time: TextView = itemView.findViewById(R.id.tv_crate_time)
    }
}
