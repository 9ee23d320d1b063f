/*
 * Shows a two-tab pager with a project list and project statistics for the logged-in employee. A
 * user whose charge is 1 can also pick another employee or department. initView builds the pager
 * and wires the search and add buttons. The pick comes back through onActivityResult with request
 * code 20, which retitles the screen and posts EventBusMsg code 1007 carrying a ProjectVpArgBean.
 * Request code 23 from the add button is not handled here.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.FragmentAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.ProjectVpArgBean
import com.fentebex.customermanagement.module.fragment.ProjectListFragment
import com.fentebex.customermanagement.module.fragment.ProjectStatisticsFragment
import com.fentebex.customermanagement.utils.MyUtils

import org.greenrobot.eventbus.EventBus

class ProjectVpActivity : BaseFragmentActivity() {
    override fun getLayoutId(): Int = R.layout.activity_project_vp

    private var mAdd: ImageView? = null
    private var mTitle: TextView? = null
    override fun initView() {
        marginTopBar(findViewById<LinearLayout>(R.id.rootView))
        mAdd = findViewById(R.id.iv_project_add)
        mTitle = findViewById(R.id.title_tv_title)
        // The title is the employee name followed by "的项目", and onActivityResult rebuilds it the
        // same way for whoever is picked.
        mTitle?.text = userInfo.employee_name + "的项目"
        val strings = arrayOf("项目列表", "项目统计")
        val list = ArrayList<Fragment>()
        list.add(ProjectListFragment())
        list.add(ProjectStatisticsFragment())

        //fragment的展示
        val adapter = FragmentAdapter(supportFragmentManager)
        // Titles and fragments go in through two reset overloads in the same order, so index 0
        // pairs "项目列表" with ProjectListFragment and index 1 pairs "项目统计" with
        // ProjectStatisticsFragment.
        adapter.reset(strings)
        adapter.reset(list)
        findViewById<ViewPager>(R.id.view_page).adapter = adapter
        // The limit equals the fragment count (2), so both pages stay alive once created.
        findViewById<ViewPager>(R.id.view_page).offscreenPageLimit = list.size
        findViewById<TabLayout>(R.id.tb).setupWithViewPager(findViewById<ViewPager>(R.id.view_page))
        MyUtils.showTabTextAdapteIndicator(findViewById<TabLayout>(R.id.tb))
        // The search entry is shown only when charge equals 1; for any other value it is hidden
        // and no click listener is set.
        if (userInfo.charge == 1) {
            findViewById<View>(R.id.tv_search).visibility = View.VISIBLE
            findViewById<View>(R.id.tv_search).setOnClickListener {
                val intent = Intent(this, OneStageNavigationActivity::class.java)
                    .putExtra("type", 134).putExtra("team_id",userInfo.team_id).putExtra("team_name",userInfo.team_name).putExtra("isShow",true)
                startActivityForResult(intent, 20)
            }
        } else {
            findViewById<View>(R.id.tv_search).visibility = View.GONE

        }

        mAdd?.visibility = View.VISIBLE
        mAdd?.setOnClickListener {
            startActivityForResult(
                Intent(this, OneStageNavigationActivity::class.java)
                    .putExtra("type", 110), 23
            )

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, backIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, backIntent)
        // resultCode is not checked, so any non-null intent returned under code 20 is handled.
        if (backIntent != null && requestCode == 20) {
            val isDepart = backIntent.getBooleanExtra("is_depart", false)
            val id = backIntent.getIntExtra("id", 0)
            val name = backIntent.getStringExtra("name")
            mTitle?.text = name + "的项目"

            val value = ProjectVpArgBean()
           // A department pick sets employeeId to -1 and teamId to the returned id; otherwise the
           // id is the employee id. For example, is_depart true with id 5 gives employeeId -1 and
           // teamId 5.
           if(isDepart){
               value.employeeId=-1
               value.teamId=id
           }else{
               value.employeeId=id

           }
            EventBus.getDefault().post(EventBusMsg(1007, value))


        }
    }


}
