/*
 * Declares an activity whose layout id is 0 and whose initView sets up no views.
 */
package com.fentebex.customermanagement.module.activity

import com.fentebex.customermanagement.base.BaseFragmentActivity

class AddInStoreHomeListActivity : BaseFragmentActivity(){
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {
    }
}
