/*
 * Opens the attendance pager with two tabs, hiding the base toolbar and showing a back button that
 * closes the activity.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.view.View
import com.fentebex.customermanagement.module.activity.PublicVpActivity

class CheckWorkVpActivity:PublicVpActivity() {
    override fun setFragAndTitle() {
        mToolbar.visibility=View.GONE
        iv_back_publick_vp.visibility=View.VISIBLE
        iv_back_publick_vp.setOnClickListener{ finish() }
        mTvTitle!!.text="考勤"
        // Titles pair by index with the fragments added below, so both lists must stay in the same
        // order.
        mListTitle = arrayOf("签到", "统计")
        mListfrag!!.add(CheckWorkFragment())
        mListfrag!!.add(AttendanceStatisticsFragment())
    }
}
