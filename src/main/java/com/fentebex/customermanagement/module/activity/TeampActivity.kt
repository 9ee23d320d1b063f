/*
 * Screen of shortcut buttons that each start another activity. Two buttons start dedicated
 * activities with no extras. The rest start OneStageNavigationActivity, each with its own integer
 * "type" extra, and some also pass employee, team, month or date values taken from userInfo and
 * Constants when the button is clicked.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.module.kaoqin.activity.TiaoxiuVpActivity
import kotlinx.android.synthetic.main.activity_test.*

/**
 * 有关 编辑 查询 页面
 */
class TeampActivity : BaseFragmentActivity() {

    override fun getLayoutId(): Int = R.layout.activity_test

    override fun initView() {
        // The top-bar margin is applied to the toolbar view here instead of rootView.
        marginTopBar(toolbar)
        // These two launches pass no extras; each target activity starts on its own defaults.
        tv_tiaoxiu_TeampActivity.setOnClickListener { startActivity(Intent(this@TeampActivity,TiaoxiuVpActivity::class.java)) }
        tv_work_over_time_TeampActivity.setOnClickListener { startActivity(Intent(this@TeampActivity,WorkOverTimeVpActivity::class.java)) }
        tv_CheckWorkRecordPersonList_TeampActivity.setOnClickListener {
            //搜索员工考勤记录
            var intent = Intent(this@TeampActivity, OneStageNavigationActivity::class.java)
            // Only the type is sent, with no employee or team.
            intent.putExtra("type", 264)
            startActivity(intent)
        }

        tv_CheckWorkMonthPerson_TeampActivity.setOnClickListener {
            //单独员工某月的考勤记录
            val intent = Intent(this@TeampActivity, OneStageNavigationActivity::class.java)
            // The logged-in employee's own id and the current month from Constants.getMonth() are
            // read at click time. A null userInfo throws here rather than when the screen opens.
            intent.putExtra("employee_id", userInfo!!.employee_id)
            intent.putExtra("month", Constants.getMonth())
            intent.putExtra("type", 265)
            startActivity(intent)
        }

        tv_CheckWorkTeamRecord_TeampActivity.setOnClickListener {
            //单独一天的团队考勤记录
            val intent = Intent(this@TeampActivity, OneStageNavigationActivity::class.java)
            // The user's own team and today's date from Constants.getToday() are passed, so each
            // click reflects the date at that moment.
            intent.putExtra("team_id", userInfo!!.team_id)
            intent.putExtra("team_name", userInfo!!.team_name)
            intent.putExtra("date", Constants.getToday())
            intent.putExtra("type", 266)
            startActivity(intent)
        }

        tv_AttendanceStatistics_TeampActivity.setOnClickListener {
            //考勤情况统计
            val intent = Intent(this@TeampActivity, OneStageNavigationActivity::class.java)
            // Same team extras as the daily record button but without a date.
            intent.putExtra("team_id", userInfo!!.team_id)
            intent.putExtra("team_name", userInfo!!.team_name)
            intent.putExtra("type", 268)
            startActivity(intent)
        }

        tv_CustomFollowRecordList_TeampActivity.setOnClickListener {
            //客户跟进记录
            val intent = Intent(this@TeampActivity, OneStageNavigationActivity::class.java)
            // As with the log button below, only the type is passed and no user or team context.
            intent.putExtra("type", 271)
            startActivity(intent)
        }

        tv_LogManage_TeampActivity.setOnClickListener {
            //日志管理
            val intent = Intent(this@TeampActivity, OneStageNavigationActivity::class.java)
            intent.putExtra("type", 272)
            startActivity(intent)
        }
    }
}
