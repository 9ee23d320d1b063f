/*
 * Shows a two-page attendance screen, with page 0 as a personal view and page 1 as a team view,
 * switched by swiping or by two header tabs. initView resolves team and enterprise values from
 * intent extras, falling back to the logged-in user's data when extras are missing. It then
 * chooses the page fragments according to userInfo.team_index. The tab styling is written twice,
 * in the page-change listener and in onClick, and both copies must stay in step. The settings icon
 * opens AttenceGroupActivity and the back icon finishes the activity.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.content.Intent
import android.graphics.Color
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.module.kaoqin.fragment.CheckWorkPersonVp
import com.fentebex.customermanagement.module.kaoqin.fragment.CheckWorkTeamVp
import com.fentebex.customermanagement.module.kaoqin.fragment.GroupAttendanceFragment
import com.fentebex.customermanagement.utils.ScreenUtil

class CheckWorkActivity : BaseFragmentActivity(), View.OnClickListener {
    /**
     * 团队考勤 团队id
     */
    var teamId: Int? = null//团队id

    /**
     * Taken from the intent, falling back to userInfo when the extra is missing (-1).
     */
    var enterprise_id : Int? = null
    /**
     * Taken from the intent, falling back to userInfo when null or empty.
     */
    var enterprise_name : String ?= null

    /**
     * Set from the intent, or from userInfo together with teamId; the team page requires it to be
     * non-null.
     */
    var teamName: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_check_work
    }

    override fun initView() {
        /**
         * 团队考勤 团队id
         */
        teamId = intent.getIntExtra("teamId",-1)
        teamName = intent.getStringExtra("teamName")

        enterprise_id = intent.getIntExtra("enterprise_id",-1)
        enterprise_name = intent.getStringExtra("enterprise_name")



        // teamName is replaced only together with teamId, so a caller that passes teamId must also
        // pass teamName, or building the team page throws.
        if (teamId==-1){
            teamId = userInfo.team_id
            teamName = userInfo.team_name
        }
        if (enterprise_id==-1){
            enterprise_id = userInfo.enterprise_id
        }
        // isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(enterprise_name)){
            enterprise_name = userInfo.enterprise_name
        }
        // Top padding equal to the status bar height keeps the header below the status bar.
        findViewById<LinearLayout>(R.id.ll_rootView_CheckWorkActivity).setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
        findViewById<ImageView>(R.id.iv_set_CheckWorkActivity).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_title_back_CheckWorkActivity).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_personal_CheckWorkActivity).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_team_CheckWorkActivity).setOnClickListener(this)

        var ld = ArrayList<Fragment>()//创建容放viewpager的碎片的容器
        // Starts from the user's enterprise id, not from the enterprise_id field. For example,
        // with team_index "-1" and a teamId extra of 12, the personal page receives 12 instead.
        // Otherwise the personal page and the team page both get userInfo.enterprise_id.
        var mEnterpriseId1:Int = userInfo.enterprise_id

        // Compared as a string against "-1"; it decides both the id given to the personal page and
        // which fragment fills page 1.
        var team_index = userInfo.team_index


        // team_index 为 -1 时，个人考勤按团队id查询
        if ("-1" == team_index){
            mEnterpriseId1 = teamId ?: throw NullPointerException()
        }

        val tv_title = findViewById<TextView>(R.id.tv_title)
        // The plain title is hidden in favour of the personal/team tab switch inside ll_vp.
        tv_title.setVisibility(View.GONE)
        val ll_sub = findViewById<LinearLayout>(R.id.ll_vp)
        ll_sub.setVisibility(View.VISIBLE)

        // Page 0 is always the personal page; its index must match the personal tab used in
        // onPageSelected and onClick.
        ld.add(CheckWorkPersonVp.getInstance(mEnterpriseId1,userInfo.employee_id))



        if ("-1" == team_index){
            ld.add(GroupAttendanceFragment())
        }else{
            // Throws if teamId, teamName or enterprise_name is still null after the fallbacks; the
            // last argument is fixed to false here.
            ld.add( CheckWorkTeamVp.getInstance(teamId ?: throw NullPointerException(),teamName ?: throw NullPointerException(),mEnterpriseId1,enterprise_name?: throw NullPointerException(),false))

        }


        // The order of ld fixes indexes 0 and 1, which both tab handlers rely on.
        findViewById<ViewPager>(R.id.viewPager_CheckWorkActivity).adapter = FragmentSupportAdapter(supportFragmentManager, ld, null)


        //设置viewPager的滑动事件
        findViewById<ViewPager>(R.id.viewPager_CheckWorkActivity).addOnPageChangeListener(object:ViewPager.SimpleOnPageChangeListener(){
            // The selected tab gets the white background with #FF7723 text, and the other tab gets
            // the orange background with white text; onClick applies the same pairs.
            override fun onPageSelected(position: Int) {

                when(position){
                    0->{
                        findViewById<TextView>(R.id.tv_personal_CheckWorkActivity).setBackgroundResource(R.drawable.task_left_white)
                        findViewById<TextView>(R.id.tv_team_CheckWorkActivity).setBackgroundResource(R.drawable.task_right_orange)

                        findViewById<TextView>(R.id.tv_personal_CheckWorkActivity).setTextColor(Color.parseColor("#FF7723"))
                        findViewById<TextView>(R.id.tv_team_CheckWorkActivity).setTextColor(Color.parseColor("#ffffff"))
                    }
                    1->{
                        findViewById<TextView>(R.id.tv_personal_CheckWorkActivity).setBackgroundResource(R.drawable.task_left_orange)
                        findViewById<TextView>(R.id.tv_team_CheckWorkActivity).setBackgroundResource(R.drawable.task_right_white)


                        findViewById<TextView>(R.id.tv_personal_CheckWorkActivity).setTextColor(Color.parseColor("#ffffff"))
                        findViewById<TextView>(R.id.tv_team_CheckWorkActivity).setTextColor(Color.parseColor("#FF7723"))
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id falls through and does nothing.
        when(v?.id){
            R.id.iv_title_back_CheckWorkActivity->{
                finish()
            }

            R.id.tv_personal_CheckWorkActivity->{
                findViewById<TextView>(R.id.tv_personal_CheckWorkActivity).setBackgroundResource(R.drawable.task_left_white)
                findViewById<TextView>(R.id.tv_team_CheckWorkActivity).setBackgroundResource(R.drawable.task_right_orange)

                findViewById<TextView>(R.id.tv_personal_CheckWorkActivity).setTextColor(Color.parseColor("#FF7723"))
                findViewById<TextView>(R.id.tv_team_CheckWorkActivity).setTextColor(Color.parseColor("#ffffff"))


                val vp = findViewById<ViewPager>(R.id.viewPager_CheckWorkActivity)
                // The header is styled directly above because onPageSelected fires only when the
                // page actually changes; when it does change, the listener reapplies the same
                // styles.
                vp.currentItem = 0
            }
            R.id.tv_team_CheckWorkActivity->{
                findViewById<TextView>(R.id.tv_personal_CheckWorkActivity).setBackgroundResource(R.drawable.task_left_orange)
                findViewById<TextView>(R.id.tv_team_CheckWorkActivity).setBackgroundResource(R.drawable.task_right_white)


                findViewById<TextView>(R.id.tv_personal_CheckWorkActivity).setTextColor(Color.parseColor("#ffffff"))
                findViewById<TextView>(R.id.tv_team_CheckWorkActivity).setTextColor(Color.parseColor("#FF7723"))

                //设置viewPager
                val vpMain = findViewById<ViewPager>(R.id.viewPager_CheckWorkActivity)
                vpMain.currentItem = 1
            }
            R.id.iv_set_CheckWorkActivity->{
                // Opens AttenceGroupActivity without extras; this activity stays on the back
                // stack.
                startActivity(Intent(this, AttenceGroupActivity::class.java))
            }
        }
    }
}
