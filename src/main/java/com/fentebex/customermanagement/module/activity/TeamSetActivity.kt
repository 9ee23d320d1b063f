/*
 * Team settings screen titled with the enterprise name, with three rows that open navigation
 * screens. One Intent object is created once and reused by every click handler.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseFragmentActivity
import kotlinx.android.synthetic.main.activity_team_set.*

/**
 * 团队设置
 * @package com.fentebex.customermanagement.module.activity
 */
class TeamSetActivity : BaseFragmentActivity() {
    private lateinit var mIntent: Intent
    override fun getLayoutId(): Int = R.layout.activity_team_set

    override fun initView() {
        // This local copy shadows the inherited userInfo, but the click handlers still read the
        // inherited property with !!.
        val userInfo = BaseFragmentActivity.userInfo!!
        findViewById<TextView>(R.id.title_tv_title).text = userInfo.enterprise_name
        // The Intent is shared, so its extras build up across clicks. For example, after tapping
        // the department row and then the role row, the role launch still carries team_id and
        // team_name, with type overwritten to 305.
        mIntent = Intent()
        viewClick()
    }

    private fun viewClick() {
        rl_employee_TeamSet.setOnClickListener { }
        rl_depart_TeamSet.setOnClickListener {
            mIntent.setClass(this@TeamSetActivity, OneStageNavigationActivity::class.java)
            mIntent.putExtra("type", 27)
            mIntent.putExtra("team_id", userInfo!!.enterprise_id)
            mIntent.putExtra("team_name", userInfo!!.enterprise_name)
            startActivity(mIntent)
        }

        rl_role_TeamSet.setOnClickListener {
            mIntent.setClass(this@TeamSetActivity, OneStageNavigationActivity::class.java)
            mIntent.putExtra("type", 305)
            startActivity(mIntent)
        }
    }
}
