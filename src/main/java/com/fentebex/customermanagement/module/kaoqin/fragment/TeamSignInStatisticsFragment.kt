/*
 * Supplies the team sign-in statistics layout to BaseVfourFragment and adds no view setup or data
 * loading of its own.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment

import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment

//团队签到统计
class TeamSignInStatisticsFragment : BaseVfourFragment() {
    override fun initView(rootView: View) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_team_sign_in_statistics
    }
}
