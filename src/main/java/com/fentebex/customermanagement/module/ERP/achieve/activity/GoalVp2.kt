/*
 * Four-tab goal pager with the same titles as GoalMonthTeamVpActivity, but the member and
 * department tabs are both GoalEmployeeOrTeamFragment, told apart by the boolean (false first,
 * true second) and given BaseApplication.mThisYear. The own and company tabs pass a fixed title
 * string and use mYear. This method makes the org and add icons visible but attaches no click
 * listener.
 */
package com.fentebex.customermanagement.module.ERP.achieve.activity

import android.widget.ImageView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.module.activity.PublicVpActivity
import com.fentebex.customermanagement.module.fragment.GoalAdminFragment2
import com.fentebex.customermanagement.module.fragment.GoalEmployeeOrTeamFragment

class GoalVp2 : PublicVpActivity() {

    override fun setFragAndTitle() {

        mListTitle = arrayOf("我的目标", "成员目标", "部门目标", "公司目标")


        mTvTitle?.text = "目标"

        // First tab uses the employee id with mode 1; the last tab uses team_id, not an enterprise
        // id, with mode 2.
        mListfrag!!.add(GoalAdminFragment2.getInstance("目标",BaseFragmentActivity.userInfo.employee_id, BaseApplication.mYear,1,false))
        mListfrag!!.add(GoalEmployeeOrTeamFragment.getInstance(BaseApplication.mThisYear,false))
        mListfrag!!.add(GoalEmployeeOrTeamFragment.getInstance(BaseApplication.mThisYear,true))
        mListfrag!!.add(GoalAdminFragment2.getInstance("目标",BaseFragmentActivity.userInfo.team_id, BaseApplication.mYear,2,false))

        findViewById<ImageView>(R.id.iv_org).visibility = android.view.View.VISIBLE

        findViewById<ImageView>(R.id.iv_title_add).visibility = android.view.View.VISIBLE
    }


}
