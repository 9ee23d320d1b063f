/*
 * Four-tab goal pager whose tabs are the user's own goal, member goals, department goals and
 * company goals, in the same order as mListTitle. The first and last tabs reuse
 * GoalAdminFragment2, once for the logged-in employee (mode 1) and once for the enterprise (mode
 * 2), both for BaseApplication.mYear and both with false as the last argument. The middle tabs are
 * dedicated fragments built without arguments. The title-bar add button is shown and opens
 * OneStageNavigationActivity with type 106.
 */
package com.fentebex.customermanagement.module.ERP.achieve.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.module.ERP.achieve.fragment.GoalEmployeeFragment
import com.fentebex.customermanagement.module.ERP.achieve.fragment.GoalTeamFragment
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.activity.PublicVpActivity
import com.fentebex.customermanagement.module.fragment.GoalAdminFragment2

class GoalMonthTeamVpActivity : PublicVpActivity() {

    override fun setFragAndTitle() {

        mListTitle = arrayOf("我的目标", "成员目标", "部门目标", "公司目标")


        mTvTitle?.text = "目标"

        // Own-goal tab, keyed by the logged-in user's employee name and id.
        mListfrag!!.add(
                GoalAdminFragment2.getInstance(
                        BaseFragmentActivity.userInfo.employee_name
                        ,BaseFragmentActivity.userInfo.employee_id
                        , BaseApplication.mYear,1,false)
        )
        // Created with no arguments, unlike the tabs around them.
        mListfrag!!.add(GoalEmployeeFragment())
        mListfrag!!.add(GoalTeamFragment())
        // Company tab, keyed by enterprise name and id from the same userInfo.
        mListfrag!!.add(
                GoalAdminFragment2.getInstance(
                        BaseFragmentActivity.userInfo.enterprise_name
                        ,BaseFragmentActivity.userInfo.enterprise_id
                        , BaseApplication.mYear,2,false)
        )

        findViewById<ImageView>(R.id.iv_title_add).visibility = View.VISIBLE

        findViewById<ImageView>(R.id.iv_title_add).setOnClickListener {
            val intent = Intent(this@GoalMonthTeamVpActivity, OneStageNavigationActivity::class.java)
            intent.putExtra("type", 106)
            startActivity(intent)
        }
    }


}
