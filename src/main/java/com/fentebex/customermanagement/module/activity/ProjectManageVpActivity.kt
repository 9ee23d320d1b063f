/*
 * Fills the shared tabbed screen with a project list, follow-up records and a data board, paired
 * with titles by position. The follow-up tab is scoped to the logged-in employee's id.
 */
package com.fentebex.customermanagement.module.activity

import com.fentebex.customermanagement.module.ERP.CRMManager.fragment.ProjectFollowListFragment
import com.fentebex.customermanagement.module.fragment.ProjectDataKanbanFragment
import com.fentebex.customermanagement.module.fragment.ProjectListFragment

class ProjectManageVpActivity : PublicVpActivity() {
    override fun setFragAndTitle() {
        mTvTitle!!.text = "项目管理"
        mListTitle = arrayOf("项目列表", "跟进记录", "数据看板")
        mListfrag!!.add(ProjectListFragment.getInstance(-1, false))
        mListfrag!!.add(ProjectFollowListFragment.getInstance(userInfo!!.employee_id))
        mListfrag!!.add(ProjectDataKanbanFragment())
    }


}
