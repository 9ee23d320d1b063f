/*
 * Fills the shared pager screen with three customer-management tabs. They are the customer list,
 * follow-up records and a data board, and both list tabs are scoped to the logged-in user. Titles
 * and fragments are added in the same order so each title matches its page.
 */
package com.fentebex.customermanagement.module.activity

import com.fentebex.customermanagement.module.ERP.CRMManager.fragment.FollowCustomRecordsFragment
import com.fentebex.customermanagement.module.fragment.CustomDataKanbanFragment
import com.fentebex.customermanagement.module.fragment.MyCustomListFragment

class CustomManageVpActivity : PublicVpActivity() {
    override fun setFragAndTitle() {
        mTvTitle!!.text = "客户管理"
        mListTitle = arrayOf("客户列表", "跟进记录", "数据看板")
        mListfrag!!.add(MyCustomListFragment.getInstance(0, userInfo.employee_name, userInfo.employee_id, false))
        mListfrag!!.add(FollowCustomRecordsFragment.getInstance(userInfo.getEmployee_id(), userInfo.getEnterprise_id(), userInfo.getEmployee_name()))
        mListfrag!!.add(CustomDataKanbanFragment())
    }
}
