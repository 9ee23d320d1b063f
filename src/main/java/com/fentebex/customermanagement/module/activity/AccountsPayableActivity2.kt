/*
 * Sets up a two-tab pager screen with one title, two list fragments created with arguments 0 and
 * 1, and two tab titles in the same order as the fragments.
 */
package com.fentebex.customermanagement.module.activity

import android.support.v4.app.Fragment
import android.widget.TextView

import com.fentebex.customermanagement.module.fragment.AccountsPayableListFragment

class AccountsPayableActivity2 : PublicVpActivity() {

    override fun setFragAndTitle() {
        mTvTitle!!.text = "应付账款"
        mListfrag!!.add(AccountsPayableListFragment.getInstance(0))
        mListfrag!!.add(AccountsPayableListFragment.getInstance(1))
        mListTitle = arrayOf("应付账款", "已结账款")
    }
}
