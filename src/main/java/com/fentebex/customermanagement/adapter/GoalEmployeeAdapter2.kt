/*
 * Lists employees with each one's month achievement and month goal, and opens
 * OneStageNavigationActivity for the tapped employee. The Intent is built once in the constructor
 * with the fixed extras, and each click only adds that employee's id and name before starting it,
 * so one Intent object serves every row. No rows appear until setList is called, because the count
 * is zero while the list is null.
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
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.model.TeamGoalDetailBean
import com.fentebex.customermanagement.model.UserInfo
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity

class GoalEmployeeAdapter2(activity: Activity, userInfo: UserInfo) : RecyclerView.Adapter<GoalEmployeeAdapter2.MyHolder>() {

    private var mActivity: Activity? = null
    private var mUserInfo: UserInfo? = null
    /**
     * Shared by all rows, and its year extra is read from BaseApplication.mYear only once, here,
     * so a later change to that value never reaches this Intent.
     */
    private lateinit var mIntent: Intent

    init {
        mActivity = activity
        mUserInfo = userInfo

        mIntent = Intent(activity, OneStageNavigationActivity::class.java)
        mIntent.putExtra("type", 105)
        mIntent.putExtra("year", BaseApplication.mYear)
        mIntent.putExtra("goal_type", 1)
        mIntent.putExtra("show_title", true)
    }

    private var mList: List<TeamGoalDetailBean.DataBean.ListBean>? = null

    /**
     * Replaces the whole list and redraws every row, with no per-item change tracking.
     */
    fun setList(mList: List<TeamGoalDetailBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_goal_employee2, parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = mList?.get(position)
        item?.let {
            // Each amount is placed as-is after the yuan sign, so a month_merit of 1500 shows as
            // "￥1500".
            holder.tv_achieve!!.text = "￥${item.month_merit}"
            holder.tv_goal!!.text = "￥${item.month_money}"
            holder.tv_position!!.text = item.position
            holder.tv_name!!.text = item.employee_name
        }
        holder.itemView.setOnClickListener{

            // putExtra overwrites the id and name left by the previously tapped row, so the
            // activity gets the values of the row tapped last.
            mIntent.putExtra("employee_id", item!!.employee_id)
            mIntent.putExtra("name", item?.employee_name)
            mActivity!!.startActivity(mIntent)
        }
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_head: ImageView? = itemView.findViewById(R.id.iv_head)
        var tv_name: TextView? = itemView.findViewById(R.id.tv_name)
        var tv_position: TextView? = itemView.findViewById(R.id.tv_position)
        var tv_achieve: TextView? = itemView.findViewById(R.id.tv_achieve)
        var tv_goal: TextView? = itemView.findViewById(R.id.tv_goal)
    }
}
