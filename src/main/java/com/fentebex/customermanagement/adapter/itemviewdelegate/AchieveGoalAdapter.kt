/*
 * Shows today's achievement cards in a RecyclerView: row 0 is the personal figures and every later
 * row the team figures, filled from the list passed to setList. Each card shows daily, monthly and
 * yearly amounts plus completion percentages against the targets. The three Intents are built once
 * in init and reused on every click, so taps on a card start the detail, goal or team-goal screen
 * with those shared extras.
 */
package com.fentebex.customermanagement.adapter.itemviewdelegate

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.model.TodayAchievementIndexBean
import com.fentebex.customermanagement.model.UserInfo
import com.fentebex.customermanagement.module.ERP.achieve.activity.AchieveDetailVpActivity
import com.fentebex.customermanagement.module.ERP.achieve.activity.GoalMonthTeamVpActivity
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity

/**
 * 业绩目标的adapter
 * */
class AchieveGoalAdapter(activity: Activity, userInfo: UserInfo) :
    RecyclerView.Adapter<AchieveGoalAdapter.MyHolder>() {
    /**
     * Stays null until setList is called, and getItemCount reports 0 while it is null.
     */
    private var mList: MutableList<TodayAchievementIndexBean.DataBean.ListBean>? = null
    private var mActivity: Activity? = activity
    private var mUserInfo: UserInfo = userInfo
    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    /**
     * Extras put on these shared Intents persist between clicks, so "isPerson" on the achieve
     * Intent keeps the value written by the latest click.
     */
    private var mIntentGoal: Intent?
    private var mIntentAchieve: Intent?
    private var mIntentGoalTeam: Intent?
    fun setList(mList: MutableList<TodayAchievementIndexBean.DataBean.ListBean>) {
        // Keeps the caller's list itself, so later edits to it appear only after another notify
        // call.
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_achieve_goal, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val listBean: TodayAchievementIndexBean.DataBean.ListBean? = mList?.get(position)
        // The heading depends only on position, not on the bean's data.
        if (position == 0) {
            holder.tv_title!!.text = "今日个人业绩"
        } else {
            holder.tv_title!!.text = "今日团队业绩"
        }
        if (listBean != null) {
            holder.tv_time!!.text = listBean.title
            holder.tv_Achieve!!.text = "￥" + listBean.dayMoney
            holder.tv_month_Achieve!!.text = "￥" + listBean.monthMoney
            holder.tv_month_goal!!.text = "￥" + listBean.monthTargetMoney
            // A zero target shows as 100 percent instead of dividing by zero; for example
            // monthMoney 1500 and target 2000 give 1500 * 100 / 2000 = 75, shown as "75.00%".
            val monthFloat =
                if (listBean.monthTargetMoney == 0.0) 100.0 else listBean.monthMoney * 100 / listBean.monthTargetMoney
            // String.format uses the device's default locale, so the decimal separator can differ
            // between devices.
            holder.tv_complete_rate!!.text = String.format("%.2f", monthFloat) + "%"
            holder.tv_achieve_year!!.text = "￥" + listBean.yearMoney
            holder.tv_goal_year!!.text = "￥" + listBean.yearTargetMoney
            val yearFloat =
                if (listBean.yearTargetMoney == 0.0) 100.0 else listBean.yearMoney * 100 / listBean.yearTargetMoney
            holder.tv_complete_rate_year!!.text = String.format("%.2f", yearFloat) + "%"
        }
        // The lambdas capture the position at bind time; the title, time and day-amount views open
        // the detail screen, while taps elsewhere reach the itemView listener.
        holder.tv_title!!.setOnClickListener { viweClick(position) }
        holder.tv_time!!.setOnClickListener { viweClick(position) }
        holder.tv_Achieve!!.setOnClickListener { viweClick(position) }
        // Only positions 0 and 1 start a goal screen; rows from 2 on do nothing when tapped
        // outside the three views above.
        holder.itemView.setOnClickListener {
            if (position == 0) {
                //目标
                mActivity!!.startActivity(mIntentGoal)
            } else if (position == 1) {
                //团队目标
                mActivity!!.startActivity(mIntentGoalTeam)
            }
        }
    }

    /**
     * Row 0 marks the detail request as personal, and every other row marks it as team.
     */
    private fun viweClick(position: Int) {
        if (position == 0) {
            mIntentAchieve!!.putExtra("isPerson", true)
        } else {
            mIntentAchieve!!.putExtra("isPerson", false)
        }
        mActivity!!.startActivity(mIntentAchieve)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_title: TextView? = itemView.findViewById(R.id.tv_title)
        var tv_time: TextView? = itemView.findViewById(R.id.tv_time)
        var tv_Achieve: TextView? = itemView.findViewById(R.id.tv_Achieve)
        var tv_month_Achieve: TextView? = itemView.findViewById(R.id.tv_month_Achieve)
        var tv_month_goal: TextView? = itemView.findViewById(R.id.tv_month_goal)
        var tv_complete_rate: TextView? = itemView.findViewById(R.id.tv_complete_rate)
        var tv_achieve_year: TextView? = itemView.findViewById(R.id.tv_achieve_year)
        var tv_goal_year: TextView? = itemView.findViewById(R.id.tv_goal_year)
        var tv_complete_rate_year: TextView? = itemView.findViewById(R.id.tv_complete_rate_year)
    }

    /**
     * mActivity is already set before this block runs, because property initializers and init run
     * in declaration order. The year comes from BaseApplication.mYear as it stands when the
     * adapter is built, not when the click happens.
     */
    init {
        mIntentGoal = Intent(activity, OneStageNavigationActivity::class.java)
        mIntentGoal!!.putExtra("type", 105)
        mIntentGoal!!.putExtra("employee_id", userInfo.employee_id)
        mIntentGoal!!.putExtra("name", userInfo.employee_name)
        mIntentGoal!!.putExtra("show_title", true)
        mIntentGoal!!.putExtra("year", BaseApplication.mYear)
        mIntentAchieve = Intent(activity, AchieveDetailVpActivity::class.java)
        mIntentGoalTeam = Intent(mActivity, GoalMonthTeamVpActivity::class.java)
    }
}
