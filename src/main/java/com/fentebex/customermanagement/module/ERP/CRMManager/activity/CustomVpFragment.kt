/*
 * Supplies the tabs for a pager activity: four customer fragments for every user, plus a fifth
 * when the user's charge flag equals 1. Fragments and titles are added in matching order, so each
 * title labels the fragment at the same index.
 */
package com.fentebex.customermanagement.module.ERP.CRMManager.activity

import com.fentebex.customermanagement.module.ERP.CRMManager.fragment.DealCustomFragment
import com.fentebex.customermanagement.module.ERP.CRMManager.fragment.FollowCustomRecordsFragment
import com.fentebex.customermanagement.module.activity.PublicVpActivity
import com.fentebex.customermanagement.module.fragment.CustomTeamFragment
import com.fentebex.customermanagement.module.fragment.MyCustomListFragment

class CustomVpFragment:PublicVpActivity() {


    override fun setFragAndTitle() {
        mListfrag!!.add(MyCustomListFragment.getInstance(0,userInfo.employee_name,userInfo.employee_id,false))
        mListfrag!!.add(FollowCustomRecordsFragment.getInstance(userInfo.employee_id,userInfo.enterprise_id,userInfo.employee_name))
        mListfrag!!.add(CustomTeamFragment.getInstance())
        mListfrag!!.add(DealCustomFragment())
        // The title array must match the fragment count: five of each when charge is 1, four
        // otherwise.
        if (userInfo.charge==1){
            mListfrag!!.add(CustomTeamFragment.getInstance())
            mListTitle = arrayOf("客户列表","跟进记录","数据统计","成交客户","客户分配")
        }else mListTitle = arrayOf("客户列表","跟进记录","数据统计","成交客户")

    }
}
