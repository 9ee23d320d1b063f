/*
 * Fills the shared pager screen with two team-customer tabs: customer allocation and a data board,
 * with titles in fragment order.
 */
package com.fentebex.customermanagement.module.activity

import com.fentebex.customermanagement.module.fragment.CustomTeamFragment
import com.fentebex.customermanagement.module.fragment.FenPeiTeamCustomListFragment

/**
 * 客户分配
 */
class CustomTeamVp2:PublicVpActivity() {


    override fun setFragAndTitle() {
        mListTitle = arrayOf("客户分配","数据看板")
        mListfrag?.add(FenPeiTeamCustomListFragment())
        mListfrag?.add(CustomTeamFragment.getInstance())
        mTvTitle?.text = "团队客户"
    }

}
