/*
 * Builds the message-centre tabs. Five titles and five child fragments are paired by position in a
 * FragmentAdapter on the ViewPager, and the TabLayout takes its labels from that adapter.
 */
package com.fentebex.customermanagement.module.fragment

import android.support.v4.app.Fragment
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.FragmentAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment

import kotlinx.android.synthetic.main.fragment_notification_center3.*

/**
 * 消息中心
 */
class NotificationCenterFragment3 : BaseVfourFragment() {

    protected var mListTitle: Array<String>? = null
    protected var mListfrag: MutableList<Fragment>? = null

    override fun initView(rootView: View?) {
        mListfrag = ArrayList()
        // Titles are matched to fragments by index, so this order must follow the order in
        // addFragment.
        mListTitle = arrayOf("任务", "待审批", "报表", "日志", "考勤")
        addFragment()

        val adapter = FragmentAdapter(childFragmentManager)
        adapter.reset(mListTitle)
        adapter.reset(mListfrag)
        view_page.adapter = adapter
        // A limit equal to the page count, here 5, keeps every tab's fragment alive once it has
        // been created.
        view_page.offscreenPageLimit = mListfrag!!.size
        tb.setupWithViewPager(view_page)
    }

    private fun addFragment() {
        mListfrag?.add(NotificationMissionFragment())
        mListfrag?.add(MyApprovalFragment.getInstance(1))
        mListfrag?.add(NotificationBriefingFragment())
        mListfrag?.add(LogFragment())
        mListfrag?.add(NotificationAttendanceFragment())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_notification_center3
    }

}
