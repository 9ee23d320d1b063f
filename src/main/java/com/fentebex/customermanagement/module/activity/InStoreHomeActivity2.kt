/*
 * Sets the title and two list tabs, built with arguments 0 and 1, whose titles follow the same
 * order.
 */
package com.fentebex.customermanagement.module.activity

import com.fentebex.customermanagement.module.fragment.InStoreHomeListFragment

class InStoreHomeActivity2:PublicVpActivity() {

    override fun setFragAndTitle() {
        mTvTitle!!.text = "入库管理"
        mListfrag!!.add( InStoreHomeListFragment.getInstance(0))
        mListfrag!!.add(InStoreHomeListFragment.getInstance(1))
        mListTitle = arrayOf("待入库", "已入库")
    }

}
