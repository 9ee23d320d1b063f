/*
 * Presents the task-management menu. Four icons open MissionVpActivity with executors_type 1 to 4.
 * A fifth icon opens TwoStageNavigationActivity with the signed-in user's team.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.widget.ImageView
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseFragmentActivity

class MissionManagerActivity:BaseFragmentActivity() {
    /**
     * One Intent is shared by the four list icons. Each click overwrites executors_type before
     * starting, so the value from the tapped icon is the one sent.
     */
    private lateinit var mIntent: Intent
    override fun getLayoutId(): Int = R.layout.activity_mission_manager

    override fun initView() {
        marginTopBar(findViewById<ConstraintLayout>(R.id.rootView))
        var mTvTittle=findViewById<TextView>(R.id.title_tv_title)
        mTvTittle.text="任务管理"
        mIntent= Intent(this,MissionVpActivity::class.java)
        findViewById<ImageView>(R.id.iv_mine).setOnClickListener {
            mIntent.putExtra("executors_type",1)
            startActivity(mIntent)
        }
        findViewById<ImageView>(R.id.iv_copy).setOnClickListener {
            mIntent.putExtra("executors_type",2)
            startActivity(mIntent)
        }
        findViewById<ImageView>(R.id.iv_create).setOnClickListener {
            mIntent.putExtra("executors_type",3)
            startActivity(mIntent)
        }
        findViewById<ImageView>(R.id.iv_transfer).setOnClickListener {
            mIntent.putExtra("executors_type",4)
            startActivity(mIntent)
        }
        findViewById<ImageView>(R.id.iv_new).setOnClickListener {
            // Sends type 14 together with the user's team id and name; 7 is the request code that
            // identifies this call's result.
            var intent= Intent(this,TwoStageNavigationActivity::class.java)
            intent.putExtra("type",14)
            intent.putExtra("tempTeamId", userInfo.team_id)
            intent.putExtra("tempTeamName", userInfo.team_name)
            startActivityForResult(intent,7)
        }
    }
}
