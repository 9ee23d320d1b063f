/*
 * Fragment that inflates fragment_reimburse_list and has an empty initView, so it adds nothing
 * beyond BaseVfourFragment.
 */
package com.fentebex.customermanagement.module.fragment

import android.view.View
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment

class ReimburseListFragment :BaseVfourFragment(){
    override fun initView(rootView: View?) {

    }

    override fun getLayoutId(): Int  = R.layout.fragment_reimburse_list
}
