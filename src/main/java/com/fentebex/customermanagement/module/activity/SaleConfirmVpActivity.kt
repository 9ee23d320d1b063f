/*
 * Sets up a two-tab sales confirmation pager on PublicVpActivity. Each title in mListTitle pairs
 * by position with the fragment added to mListfrag, created here with arguments 2 and 4.
 */
package com.fentebex.customermanagement.module.activity

import com.fentebex.customermanagement.module.fragment.SaleConfirmListFragment

/**
 * 销售确认
 */
class SaleConfirmVpActivity:PublicVpActivity() {
    override fun setFragAndTitle() {
        mListTitle = arrayOf("待确认","已确认")
        mTvTitle?.text ="销售确认"
        mListfrag!!.add(SaleConfirmListFragment.getInstance(2))
        mListfrag!!.add(SaleConfirmListFragment.getInstance(4))
    }
}
