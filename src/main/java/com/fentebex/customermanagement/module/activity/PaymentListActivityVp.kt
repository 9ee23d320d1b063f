/*
 * Fills the shared tabbed screen with pending, paid, settled and all payment tabs. Titles and
 * fragments pair by position, so the settled tab is AccountsPayableListFragment and the rest use
 * PaymentListFragment2 with statuses 1, 2 and 3.
 */
package com.fentebex.customermanagement.module.activity

import com.fentebex.customermanagement.module.fragment.AccountsPayableListFragment
import com.fentebex.customermanagement.module.fragment.PaymentListFragment2

class PaymentListActivityVp : PublicVpActivity() {
    override fun setFragAndTitle() {
        mTvTitle?.text = "付款单"
        mListTitle = arrayOf("待支付", "已支付", "已结算", "全部")
        mListfrag!!.add(PaymentListFragment2.getInstance(true, 1))
        mListfrag!!.add(PaymentListFragment2.getInstance(true, 2))
        mListfrag!!.add(AccountsPayableListFragment.getInstance(1))
        mListfrag!!.add(PaymentListFragment2.getInstance(true, 3))
    }
}
