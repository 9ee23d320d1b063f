/*
 * Receivables screen with two ReceivableListFragment tabs in title order: argument 0 for "应收账款"
 * and 1 for "已结账款".
 */
package com.fentebex.customermanagement.module.activity

import com.fentebex.customermanagement.module.fragment.ReceivableListFragment

class ReceivableActivity2() : PublicVpActivity() {
    override fun setFragAndTitle() {
        mTvTitle.text = "应收账款"
        mListfrag!!.add(ReceivableListFragment.getInstance(0))
        mListfrag!!.add(ReceivableListFragment.getInstance(1))
        mListTitle = arrayOf("应收账款", "已结账款")
    }
}
