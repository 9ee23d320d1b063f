/*
 * Lists attendance dates, one row per PersonalAttendanceDateInfo list entry, each showing only its
 * attendance_date text. setList keeps the caller's list and redraws every row; with no list set,
 * the adapter has zero rows.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.PersonalAttendanceDateInfo

class CheckWorkDateAdapter(private val mActivity: Activity) : RecyclerView.Adapter<CheckWorkDateAdapter.MyHolder>() {

    private var mList: MutableList<PersonalAttendanceDateInfo.DataBean.ListBean>? = null

    fun setList(mList: MutableList<PersonalAttendanceDateInfo.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        mList ?: return 0
        return mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_check_work_date, parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Relies on getItemCount reporting 0 while the list is null, so binds happen only after
        // setList.
        val bean = mList!![position]
        holder.tv_label!!.text = bean.attendance_date
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_label: TextView? = itemView.findViewById(R.id.tv_label)
    }
}
