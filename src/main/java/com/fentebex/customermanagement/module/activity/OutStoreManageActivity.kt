/*
 * Sets up a two-tab screen on the shared pager base, adding list fragments for type 0 and type 1
 * in tab order.
 */
package com.fentebex.customermanagement.module.activity

import com.fentebex.customermanagement.module.fragment.OutStoreListFragment

class OutStoreManageActivity : PublicVpActivity() {
    override fun setFragAndTitle() {
        mTvTitle!!.text = "出库管理"
        mListTitle = arrayOf("待出库", "已出库")
        mListfrag!!.add(OutStoreListFragment.getInstance(0))
        mListfrag!!.add(OutStoreListFragment.getInstance(1))

    }
}
