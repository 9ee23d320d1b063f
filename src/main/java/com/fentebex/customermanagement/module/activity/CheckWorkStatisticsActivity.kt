/*
 * Chooses the attendance tabs from the "state" extra. State 1 shows the user's own daily view, 2 a
 * team daily view for the "date" extra, and 3 the team monthly view. Any other value, including a
 * missing extra (read as 0), shows two tabs, the user's own record and the team record. In each
 * single-fragment case the rl_tb layout is hidden.
 */
package com.fentebex.customermanagement.module.activity

import android.view.View
import android.widget.RelativeLayout
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.module.kaoqin.fragment.CheckWorkPersonFragment
import com.fentebex.customermanagement.module.kaoqin.fragment.CheckWorkTeamDayFragment2
import com.fentebex.customermanagement.module.kaoqin.fragment.CheckWorkTeamMonthFragment

class CheckWorkStatisticsActivity : PublicVpActivity() {
    override fun setFragAndTitle() {
        // A missing extra defaults to 0 and lands in the else branch.
        val state = intent.getIntExtra("state", 0)
        when (state) {
            1 -> {//个人 日统计
                mTvTitle.text = "考勤详情"
                mListTitle = arrayOf("考勤")
                // The state value is forwarded here, unlike the else branch, which calls the
                // two-argument getInstance.
                mListfrag!!.add(CheckWorkPersonFragment.getInstance(userInfo.employee_id,
                        Constants.getToday(), state))
                findViewById<RelativeLayout>(R.id.rl_tb).visibility = View.GONE
            }
            2 -> {//团队 日统计
                mTvTitle.text = "打卡明细"
                mListTitle = arrayOf("考勤")
                val date = intent.getStringExtra("date")
                val teamId = userInfo.enterprise_id
                val teamName = userInfo.enterprise_name
                mListfrag!!.add(CheckWorkTeamDayFragment2.getInstance(teamId, teamName, state, date))
                findViewById<RelativeLayout>(R.id.rl_tb).visibility = View.GONE
            }
            3 -> {//团队 月统计
                mTvTitle.text = "考勤详情"
                mListTitle = arrayOf("考勤")
                // enterprise_id is passed twice, as the first and third arguments.
                val fragment = CheckWorkTeamMonthFragment.getInstance(
                        userInfo.enterprise_id, userInfo.enterprise_name,
                        userInfo.enterprise_id, state
                )
                mListfrag!!.add(fragment)
                findViewById<RelativeLayout>(R.id.rl_tb).visibility = View.GONE
            }
            else -> {
                mTvTitle.text = "考勤"
                // Tab titles pair by index with the two fragments added next.
                mListTitle = arrayOf("我的记录", "团队记录")
                mListfrag!!.add(CheckWorkPersonFragment.getInstance(userInfo.employee_id, Constants.getToday()))
                mListfrag!!.add(CheckWorkTeamDayFragment2.getInstance(userInfo.enterprise_id, userInfo.enterprise_name))
            }
        }
    }
}
