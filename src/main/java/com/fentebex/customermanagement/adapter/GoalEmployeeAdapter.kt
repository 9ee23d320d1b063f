/*
 * Lists employees with their monthly target and achieved amounts. Tapping a row opens a detail
 * screen for that employee. setList supplies both the rows and the year string used when a row is
 * tapped. Each bind replaces the row's click listener, so the listener always captures the entry
 * currently shown.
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
import com.fentebex.customermanagement.model.TeamGoalDetailBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.utils.MyUtils

class GoalEmployeeAdapter(activity: Activity) : RecyclerView.Adapter<GoalEmployeeAdapter.MyHolder>() {
    private var mActivity: Activity? = activity
    private var mList: List<TeamGoalDetailBean.DataBean.ListBean>? = null
    /**
     * Must hold a whole number by the time a row is tapped, because the click handler parses it
     * with toInt; it stays "" until setList is called.
     */
    private var mThisYear: String = ""

    fun setList(mList: List<TeamGoalDetailBean.DataBean.ListBean>, mThisYear: String) {
        this.mList = mList
        this.mThisYear = mThisYear
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_goal_employee_or_team, viewGroup, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(myHolder: MyHolder, i: Int) {
        val listBean = mList!![i]
        myHolder.tv_name!!.text = listBean.employee_name
        myHolder.tv_position!!.text = listBean.position
        // tv_achieve shows month_money under the "目标" label and tv_goal shows month_merit under
        // "业绩", both formatted by MyUtils.getBigNum.
        myHolder.tv_achieve!!.text = "目标：" + MyUtils.getBigNum(listBean.month_money) + " 元"
        myHolder.tv_goal!!.text = "业绩：" + MyUtils.getBigNum(listBean.month_merit) + " 元"
        // The extras tell OneStageNavigationActivity what to show: type 105, goal_type 1,
        // show_title true, plus this employee's id, name and the year.
        myHolder.itemView.setOnClickListener {
            val intent = Intent(mActivity, OneStageNavigationActivity::class.java)
            intent.putExtra("type", 105)
            intent.putExtra("employee_id", listBean.employee_id)
            intent.putExtra("name", listBean.employee_name)
            // toInt throws NumberFormatException if mThisYear is empty or not numeric, for example
            // "2023年", and the screen is then not opened.
            intent.putExtra("year", mThisYear.toInt())
            intent.putExtra("goal_type", 1)
            intent.putExtra("show_title", true)
            mActivity!!.startActivity(intent)

        }
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name: TextView? = itemView.findViewById(R.id.tv_name)
        var tv_position: TextView? = itemView.findViewById(R.id.tv_position)
        var tv_achieve: TextView? = itemView.findViewById(R.id.tv_achieve)
        var tv_goal: TextView? = itemView.findViewById(R.id.tv_goal)
        var iv_head: ImageView? = itemView.findViewById(R.id.iv_head)

    }
}
