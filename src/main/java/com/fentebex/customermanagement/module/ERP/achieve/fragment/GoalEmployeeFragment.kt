/*
 * Shows one month of per-team goal results in a vertical RecyclerView, with previous and next
 * controls that step the shown month. initView fills a request map with year, month and team_id,
 * builds a GoalEmployeeAndTeamPresent with it and starts the first load. month() rewrites the
 * map's year and month entries and loads again. Replies arrive in updaUi, which hands the rows to
 * the adapter, and onDestroyView ends the presenter's subscription.
 */
package com.fentebex.customermanagement.module.ERP.achieve.fragment

import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.GoalEmployeeAdapter2
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.model.TeamGoalDetailBean
import com.fentebex.customermanagement.present.achieve.GoalEmployeeAndTeamPresent
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.TimeUtil
import kotlinx.android.synthetic.main.fragment_goal_employee.*

import java.util.HashMap

class GoalEmployeeFragment : BaseVfourFragment(), BaseContract.IView {

    private lateinit var mAdapter: GoalEmployeeAdapter2
    private lateinit var mMap: MutableMap<String, Any>
    private lateinit var mPresent: GoalEmployeeAndTeamPresent
    private var start_date = ""
    private var end_date = ""


    override fun getLayoutId(): Int = R.layout.fragment_goal_employee
    override fun initView(rootView: View) {

        // The range runs from the first to the last day of the current month. Both arrows later
        // step from start_date, so it must stay on day 01 of the shown month.
        start_date = Constants.getMonth() + "-01"
        end_date = Constants.getMonth() + "-" + Constants.getMonthLastDay()
        tv_date_AchieveRank.text = start_date + " 至 " + end_date
        mMap = HashMap()
        mMap["year"] = BaseApplication.mThisYear
        mMap["month"] = "" + BaseApplication.mMonth
        mMap["team_id"] = userInfo.enterprise_id
        // The presenter is given the map built above, and month() changes its entries in place
        // before each reload.
        mPresent = GoalEmployeeAndTeamPresent(mMap, this)

        mAdapter = GoalEmployeeAdapter2(this.activity!!, userInfo)
        rv_GoalEmployee.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv_GoalEmployee.adapter = mAdapter

        mPresent.doUrlRequest()

        onViewClick()
    }


    private var year = "";
    private var month = "";
    // Shifts the shown month by the given number of months and reloads the data
    private fun month(time: String, operation: Int) {

        // The slicing below expects r in the form yyyy-MM-dd. Characters 0 to 4 give the year,
        // characters 4 to 7 give "-MM", and dropping the last three characters leaves yyyy-MM for
        // both range ends.
        val r = TimeUtil.getData(time, 0, operation, 0)
        year = r.substring(0, 4)
        month = r.substring(4, 7)

        start_date = r.substring(0, r.length - 3) + "-01"
        end_date = MyUtils.getLastDayOfMonth(r.substring(0, r.length - 3))
        tv_date_AchieveRank.text = start_date + " 至 " + end_date

        mMap["year"] = year
        // Turns "-07" into "07" before the next request.
        mMap["month"] = month.removePrefix("-")
        mPresent.doUrlRequest()
    }



    private fun onViewClick() {


        tv_pre_AchieveRank.setOnClickListener {
            month(start_date, -1)
        }
        tv_next_AchieveRank.setOnClickListener {
            month(start_date, 1)
        }
    }

    override fun updaUi(data: Any?) {
        // Any other reply type throws here. This fragment shows the rows in data.list.
        val r = data as TeamGoalDetailBean

        mAdapter.setList(r.data.list)
    }

    override fun UrlRequestFail() { }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresent.unsubscribe()
    }
}
