/*
 * Configures the shared pager screen for expense lists. setFragAndTitle fills mListTitle and
 * mListfrag with tabs that match by index. initDate then picks the starting tab from the "status"
 * extra. When isPerson is true, which is the default, the current user's lists are built according
 * to mQuery_type; otherwise team lists are built. The class registers itself through setIinitDate
 * so the parent class can call initDate.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.module.fragment.BaoxiaoEmployeeListFragment
import com.fentebex.customermanagement.module.fragment.BaoxiaoTeamListFragment

/**
 * @函数功能:ViewPageActivity
 */
class BaoxiaoListVPActivity : PublicVpActivity(), PublicVpActivity.IinitDate {
    override fun setFragAndTitle() {
        //  获取  是  报销查询 还是  审批列表
        val isPerson = intent.getBooleanExtra("isPerson", true)
        // Remains 0 in the team branch, whose fragments do not take an employee id.
        var employee_id = 0
        if (isPerson) {
            employee_id = BaseFragmentActivity.userInfo.employee_id
            val employee_name = BaseFragmentActivity.userInfo.employee_name
            // Replaced by the fixed title set at the end of this method.
            mTvTitle?.text = employee_name + "的报销"
        }
        // Defaults to 2. Values other than 1, 2 and 3 add no tabs and set no titles in this
        // method.
        val mQuery_type = intent.getIntExtra("mQuery_type", 2)
        //  若是  报销查询
        if (isPerson) {
            if (mQuery_type == 2) {
                mListTitle = arrayOf("审批中", "无效报销", "待报销", "已报销")
                // The first getInstance argument differs per tab and lines up by index with
                // mListTitle; here the values 0, 1, 2 and 4 fill tabs 0 to 3.
                mListfrag!!.add(BaoxiaoEmployeeListFragment.getInstance(0, employee_id, 2, false, ""))
                mListfrag!!.add(BaoxiaoEmployeeListFragment.getInstance(1, employee_id, 2, false, ""))
                mListfrag!!.add(BaoxiaoEmployeeListFragment.getInstance(2, employee_id, 2, false, ""))
                mListfrag!!.add(BaoxiaoEmployeeListFragment.getInstance(4, employee_id, 2, false, ""))
                findViewById<ImageView>(R.id.iv_title_add).visibility = View.VISIBLE
                // The add button starts OneStageNavigationActivity with type 274, and that same
                // value is used as the request code.
                findViewById<ImageView>(R.id.iv_title_add).setOnClickListener {
                    val intent = Intent(this, OneStageNavigationActivity::class.java)
                    intent.putExtra("type", 274)
                    startActivityForResult(intent, 274)
                }
            } else if (mQuery_type == 1) {
                mListTitle = arrayOf("审批中", "已审批")
                mListfrag!!.add(BaoxiaoEmployeeListFragment.getInstance(0, employee_id, 1, false, ""))
                mListfrag!!.add(BaoxiaoEmployeeListFragment.getInstance(5, employee_id, 1, false, ""))
            } else if (mQuery_type == 3) {
                mListTitle = arrayOf("全部", "待审批", "已审批")
                // The "all" tab passes -1 as its first argument.
                mListfrag!!.add(BaoxiaoEmployeeListFragment.getInstance(-1, employee_id, 3, false, ""))
                mListfrag!!.add(BaoxiaoEmployeeListFragment.getInstance(0, employee_id, 3, false, ""))
                mListfrag!!.add(BaoxiaoEmployeeListFragment.getInstance(5, employee_id, 3, false, ""))
            }
        } else {

            // The team branch uses the same four titles and the same first-argument values 0, 1, 2
            // and 4 as the personal mQuery_type 2 case.
            mListTitle = arrayOf("审批中", "无效报销", "待报销", "已报销")
            mListfrag!!.add(BaoxiaoTeamListFragment.getInstance(0))
            mListfrag!!.add(BaoxiaoTeamListFragment.getInstance(1))
            mListfrag!!.add(BaoxiaoTeamListFragment.getInstance(2))
            mListfrag!!.add(BaoxiaoTeamListFragment.getInstance(4))
        }
        mTvTitle?.text = "报销"
        setIinitDate(this)
    }

    //  根据传过来的 status 判断
    override fun initDate() {
        val status = intent.getIntExtra("status", 0)
        // Maps status to a tab index: 0, 1 and 2 keep their value and 4 becomes 3, following the
        // 0, 1, 2, 4 tab order. For example, status 4 opens the fourth tab, and any other status
        // leaves the pager where it is.
        when (status) {
            0 -> findViewById<ViewPager>(R.id.view_page).currentItem = 0
            1 -> findViewById<ViewPager>(R.id.view_page).currentItem = 1
            2 -> findViewById<ViewPager>(R.id.view_page).currentItem = 2
            4 -> findViewById<ViewPager>(R.id.view_page).currentItem = 3
        }
    }

}
