/*
 * Shows one year's goal details for the current user's team as a vertical list, broken down either
 * by team or by employee depending on the "isTeam" argument. getInstance packs the year and the
 * flag into the arguments Bundle. initView reads them, attaches the matching adapter and fires one
 * request right away. requestNet loads the team detail data on an IO thread and, back on the main
 * thread, hands either team_list or list to the attached adapter together with the year.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Toast

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.GoalEmployeeAdapter
import com.fentebex.customermanagement.adapter.GoalTeamAdapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.TeamGoalDetailBean
import com.fentebex.customermanagement.network.NetworkRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_goal_employee_or_team_list.*

class GoalEmployeeOrTeamFragment : BaseVfourFragment() {
    // Starts as BaseApplication.mThisYear, but initView always overwrites it from the arguments,
    // so the default only holds before initView runs.
    private var mYear = BaseApplication.mThisYear
    private var mIsTeam: Boolean = false;

    private var mAdapterEmployee: GoalEmployeeAdapter? = null
    private var mAdapterTeam: GoalTeamAdapter? = null

    override fun initView(rootView: View) {
        mAdapterEmployee = GoalEmployeeAdapter(activity!!)
        mAdapterTeam = GoalTeamAdapter(activity!!)

        // The arguments must have been set, as getInstance does, or the !! throws; "year" can
        // still be null if getInstance was given null.
        mYear = arguments!!.getString("year")
        mIsTeam = arguments!!.getBoolean("isTeam")

        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Both adapters are created but only one is attached. requestNet checks the same flag, so
        // the data always goes to the adapter that is on screen.
        if (mIsTeam) {
            rv.adapter = mAdapterTeam
        } else {
            rv.adapter = mAdapterEmployee
        }
        requestNet();
    }

    private fun requestNet() {
        // Requests by year and the logged-in user's team_id, with null for the second filter; the
        // subscription is kept in disposable.
        disposable = NetworkRequest.getNetworkApi()!!
                .getTeamDetailData(mYear, null, userInfo.team_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A code of 0 means success. Any other code shows the server message, if there
                    // is one, and returns without touching either adapter.
                    if (it.code != 0) {
                        if (it.msg != null) {
                            Toast.makeText(BaseApplication.getApplication(), it.msg, Toast.LENGTH_SHORT).show()
                        }
                        return@subscribe
                    }

                    val list: MutableList<TeamGoalDetailBean.DataBean.ListBean> = it.data.list
                    val teamList: MutableList<TeamGoalDetailBean.DataBean.TeamListBean> = it.data.team_list
                    if (mIsTeam) {
                        mAdapterTeam!!.setList(teamList, mYear);
                    } else {
                        mAdapterEmployee!!.setList(list, mYear);
                    }
                }, {
                    // On a network or parsing error a fixed toast is shown and the list keeps its
                    // previous contents.
                    Toast.makeText(BaseApplication.getApplication(), "获取数据失败", Toast.LENGTH_SHORT).show()
                })
    }

    override fun getLayoutId(): Int = R.layout.fragment_goal_employee_or_team_list

    companion object {
        /**
         * A null year is stored as-is and reaches the request unchanged.
         */
        fun getInstance(year: String?, isTeam: Boolean): GoalEmployeeOrTeamFragment {
            val goalEmployeeOrTeamFragment = GoalEmployeeOrTeamFragment()
            val bundle = Bundle()
            bundle.putString("year", year)
            bundle.putBoolean("isTeam", isTeam)
            goalEmployeeOrTeamFragment.arguments = bundle
            return goalEmployeeOrTeamFragment
        }
    }
}
