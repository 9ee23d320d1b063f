/*
 * Sets the title and three tab labels, then adds one list fragment per tab with arguments 0, 1 and
 * -1, matching the label order.
 */
package com.fentebex.customermanagement.module.activity

import com.fentebex.customermanagement.module.fragment.BaoxiaoManageListFragment

class BaoxiaoManageVpActivity : PublicVpActivity() {
    override fun setFragAndTitle() {

        mTvTitle!!.text = "应发报销"
        val array = arrayOf("待发放","已发放","全部")
        mListTitle = array
        mListfrag!!.add(BaoxiaoManageListFragment.getInstance(0))
        mListfrag!!.add(BaoxiaoManageListFragment.getInstance(1))
        mListfrag!!.add(BaoxiaoManageListFragment.getInstance(-1))
    }
}
