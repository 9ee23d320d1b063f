/*
 * Expense screen with one ReimburseFragment tab per expense category, nine in all. Each fragment
 * is created with its category name plus BaseApplication.mThisYear and mMonth. Titles and
 * fragments go to FragmentAdapter in matching order, and the tab bar is tied to the pager.
 */
package com.fentebex.customermanagement.module.activity

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.widget.LinearLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.FragmentAdapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.module.fragment.ReimburseFragment

import java.util.ArrayList

class ReimburseActivity : BaseFragmentActivity() {
    override fun getLayoutId(): Int = R.layout.activity_reimburse
    private var mDate = "${BaseApplication.mYear}-01"

    private var mTvTitle:TextView?=null

    override fun initView() {
        marginTopBar(findViewById<LinearLayout>(R.id.rootView))
        mTvTitle = findViewById(R.id.title_tv_title)
        mTvTitle?.text="费用"
        val list = ArrayList<Fragment>()
        // Each fragment below is created with the same string as its title at the same index.
        // Adding a category therefore means adding it in both places at that index.
        val strings = arrayOf("报销", "市场费用", "广告费用", "工资", "公积金", "社保", "租金", "物流", "借支")
        // The year and month are read once here, so each fragment gets the values current when the
        // screen is built.
        list.add(ReimburseFragment.getInstance("报销", BaseApplication.mThisYear, BaseApplication.mMonth))
        list.add(ReimburseFragment.getInstance("市场费用", BaseApplication.mThisYear, BaseApplication.mMonth))
        list.add(ReimburseFragment.getInstance("广告费用", BaseApplication.mThisYear, BaseApplication.mMonth))
        list.add(ReimburseFragment.getInstance("工资", BaseApplication.mThisYear, BaseApplication.mMonth))
        list.add(ReimburseFragment.getInstance("公积金", BaseApplication.mThisYear, BaseApplication.mMonth))
        list.add(ReimburseFragment.getInstance("社保", BaseApplication.mThisYear, BaseApplication.mMonth))
        list.add(ReimburseFragment.getInstance("租金", BaseApplication.mThisYear, BaseApplication.mMonth))
        list.add(ReimburseFragment.getInstance("物流", BaseApplication.mThisYear, BaseApplication.mMonth))
        list.add(ReimburseFragment.getInstance("借支", BaseApplication.mThisYear, BaseApplication.mMonth))

        //fragment的展示
        val adapter = FragmentAdapter(supportFragmentManager)
        adapter.reset(strings)
        adapter.reset(list)
        findViewById<ViewPager>(R.id.view_page).adapter = adapter
        // 9 equals the number of fragments, so every category page stays in memory once created.
        findViewById<ViewPager>(R.id.view_page).offscreenPageLimit = 9
        // setupWithViewPager takes the tab labels from the adapter's titles, so the tab bar shows
        // the nine strings above.
        findViewById<TabLayout>(R.id.tb).setupWithViewPager(findViewById<ViewPager>(R.id.view_page))

    }
}
