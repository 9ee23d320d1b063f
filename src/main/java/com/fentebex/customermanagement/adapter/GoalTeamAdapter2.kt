/*
 * Shows teams in the same row layout as the employee list, with the position view hidden and month
 * achievement and target shown as yuan amounts. One Intent to OneStageNavigationActivity is built
 * in the constructor with goal_type 1 and the year from BaseApplication.mYear. Each click writes
 * that team's id and name onto it before starting the activity. Rows appear only after setList,
 * because the count is zero while the list is null.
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

class GoalTeamAdapter2(activity: Activity, userInfo: UserInfo) : RecyclerView.Adapter<GoalTeamAdapter2.MyHolder>() {

    private var mActivity: Activity? = null
    private var mUserInfo: UserInfo? = null
    /**
     * Reused by every click, so the id and name set by one tap are overwritten by the next.
     */
    private lateinit var mIntent:Intent

    init {
        mActivity = activity
        mUserInfo = userInfo
        mIntent = Intent(activity, OneStageNavigationActivity::class.java)
        mIntent.putExtra("type", 105)
        mIntent.putExtra("year", BaseApplication.mYear)
        mIntent.putExtra("goal_type", 1)
        mIntent.putExtra("show_title", true)
    }

    private var mList: List<TeamGoalDetailBean.DataBean.TeamListBean>? = null

    fun setList(mList: List<TeamGoalDetailBean.DataBean.TeamListBean>) {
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
            holder.tv_achieve!!.text = "￥${item.merit_month}"
            holder.tv_goal!!.text = "￥${item.target_money}"
            // Hidden on every bind, so no recycled holder shows the position view.
            holder.tv_position!!.visibility = View.GONE
            holder.tv_name!!.text = item.team_name
        }

        holder.itemView.setOnClickListener{
            // The team id goes under the employee_id key, and if the item were null the safe call
            // would store a null extra instead of throwing.
            mIntent.putExtra("employee_id", item?.team_id)
            mIntent.putExtra("name", item?.team_name)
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
