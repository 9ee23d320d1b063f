/*
 * Builds a three-tab attendance pager for one team member from intent extras. The extras are a
 * date string, a display name and an employee id, and the same id is passed to every fragment.
 */
package com.fentebex.customermanagement.module.activity

import com.fentebex.customermanagement.module.fragment.CheckWorkMonthPersonFragment
import com.fentebex.customermanagement.module.kaoqin.activity.CheckWorkRecordPersonListFragment
import com.fentebex.customermanagement.module.kaoqin.fragment.CheckWorkPersonFragment

class CheckWorkPersonOfTeamVpActivity : PublicVpActivity() {
    override fun setFragAndTitle() {
        val intent = intent
        var mCheckWorkData = ""
        var mTitle = ""
        var employeeId = 0
        if (intent != null) {
            mCheckWorkData = intent.getStringExtra("mCheckWorkData")
            mTitle = intent.getStringExtra("employee_name")
            // Without an employee_id extra, it falls back to the current user's own id.
            employeeId = intent.getIntExtra("employee_id", userInfo.employee_id)
        }

        // Keeps the first seven characters of the date string, so a ten-character value keeps
        // characters 0 to 6. Anything shorter than seven characters gives an empty begin date.
        val beginDate =
                if (mCheckWorkData.length >= 7) mCheckWorkData.substring(
                        0,
                        7
                ) else ""
        mTvTitle!!.text = "$mTitle" + "的考勤"

        // Titles must stay in the same order as the fragments added below: record list, daily,
        // monthly.
        mListTitle = (
                arrayOf(
                        "考勤记录",
                        "日考勤",
                        "月考勤"
                )
        )
        mListfrag!!.add(CheckWorkRecordPersonListFragment.getInstance(employeeId))
        mListfrag!!.add(
                CheckWorkPersonFragment.getInstance(employeeId, mCheckWorkData)
        )
        mListfrag!!.add(
                CheckWorkMonthPersonFragment.getInstance(
                        employeeId,
                        mTitle,
                        beginDate
                )
        )
    }
}
