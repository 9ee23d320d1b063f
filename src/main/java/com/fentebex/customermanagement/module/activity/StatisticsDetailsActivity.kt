/*
 * Shows a two-tab statistics pager: the tabs "我的" and "团队" hold a MySignInStatisticsFragment built
 * without and with argument 1.
 */
package com.fentebex.customermanagement.module.activity

import com.fentebex.customermanagement.module.kaoqin.fragment.MySignInStatisticsFragment

/**
 * 统计细节页
 */
class StatisticsDetailsActivity : PublicVpActivity() {
    override fun setFragAndTitle() {
        mTvTitle!!.text = "统计"
        mListTitle = listOf("我的", "团队").toTypedArray()
        mListfrag!!.add(MySignInStatisticsFragment())
        mListfrag!!.add(MySignInStatisticsFragment(1))

    }
}
