/*
 * Shows one team's attendance counts for a single day and lets the user open a per-category detail
 * screen or pick another date. initView reads teamId and teamName from the arguments that
 * getInstance sets, binds the views and listeners, sets up pull-to-refresh and the date picker,
 * and then calls connectNet once. connectNet fetches the statistics for mDate on an IO thread and
 * fills the count labels on the main thread. When the response code is not zero, it swaps the
 * scroll view for a message view instead. Pull-to-refresh and a picked date both reload through
 * connectNet, and onClick passes the current mDate and teamId to CheckWorkTeamToPersonActivity
 * along with a type string for the tapped row.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.addapp.pickers.picker.DatePicker

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.model.CheckWorkTeamBean
import com.fentebex.customermanagement.module.kaoqin.activity.CheckWorkTeamToPersonActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * The fragment is its own click listener, so one onClick handles every tappable row and tells them
 * apart by view id.
 */
class CheckWorkTeamDayFragment : BaseVfourFragment(), View.OnClickListener {

    private lateinit var rl_download_CheckWorkTeamActivity: RelativeLayout

    private lateinit var rl_neiqin_CheckWorkTeam: RelativeLayout//内勤
    private lateinit var rl_queka_CheckWorkTeam: RelativeLayout//缺卡
    private lateinit var rl_late_CheckWorkTeam: RelativeLayout//迟到
    private lateinit var rl_leave_early_CheckWorkTeam: RelativeLayout//早退
    private lateinit var rl_leave_CheckWorkTeam: RelativeLayout//请假
    private lateinit var rl_lack_CheckWorkTeam: RelativeLayout//补卡
    private lateinit var rl_outwork_CheckWorkTeam: RelativeLayout//外勤
    private lateinit var rl_absenteeism_CheckWorkTeam: RelativeLayout//旷工
    private lateinit var tv_name: TextView
    private lateinit var tv_data: TextView//日期
    private lateinit var tv_work_times_CheckWorkTeamActivity: TextView
    private lateinit var tv_inwork_times_CheckWorkTeamActivity: TextView
    private lateinit var tv_late_times_CheckWorkTeamActivity: TextView
    private lateinit var tv_leave_early_times_CheckWorkTeamActivity: TextView
    private lateinit var tv_leave_times_CheckWorkTeamActivity: TextView
    private lateinit var tv_lack_times_CheckWorkTeamActivity: TextView
    private lateinit var tv_queka_times_CheckWorkTeamActivity: TextView
    private lateinit var tv_absenteeism_times_CheckWorkTeamActivity: TextView
    private lateinit var tv_outwork_times_CheckWorkTeamActivity: TextView

    /**
     * One Intent is built in initView and reused for every row tap, so each tap must put the date,
     * teamId and type extras again before startActivity.
     */
    private var mIntent: Intent? = null
    private var mPicker: DatePicker? = null
    /**
     * Holds the date string sent both to the server and to the detail screen. It starts as today
     * and is replaced by the picker selection, and both places read it at the moment they use it.
     */
    private var mDate: String? = null
    /**
     * Stays null until initView reads the arguments, and connectNet asserts it is non-null.
     */
    var teamId: Int? = null
    var teamName: String? = null
    private lateinit var mRf: TwinklingRefreshLayout
    private lateinit var ns_CheckWorkTeamFragment: NestedScrollView
    private lateinit var tv_null: TextView

    companion object {
        /**
         * The keys "teamId" and "teamName" must match the keys initView reads back, otherwise the
         * values are not found.
         */
        fun getInstance(teamId: Int, teamName: String): CheckWorkTeamDayFragment {
            val fragment = CheckWorkTeamDayFragment()
            val bundle = Bundle()
            bundle.putInt("teamId", teamId)
            bundle.putString("teamName", teamName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_check_work_team

    override fun initView(rootView: View?) {

        //得到参数
        val bundle = arguments
        // Arguments are null only when the fragment is built without getInstance; teamId then
        // stays null and the first connectNet throws NullPointerException at teamId!!.
        if (bundle != null) {
            teamId = bundle.getInt("teamId")
            teamName = bundle.getString("teamName")
        }

        mIntent = Intent(activity, CheckWorkTeamToPersonActivity::class.java)

        // Today is the starting date, and it only appears in tv_data after the first successful
        // load, because the label is written from mDate in the success branch.
        mDate = Constants.getToday()

        //findViews
        rl_download_CheckWorkTeamActivity =
            rootView!!.findViewById(R.id.rl_download_CheckWorkTeamActivity)
        rl_neiqin_CheckWorkTeam = rootView.findViewById(R.id.rl_neiqin_CheckWorkTeam)
        rl_queka_CheckWorkTeam = rootView.findViewById(R.id.rl_queka_CheckWorkTeam)
        rl_late_CheckWorkTeam = rootView.findViewById(R.id.rl_late_CheckWorkTeam)
        rl_leave_early_CheckWorkTeam = rootView.findViewById(R.id.rl_leave_early_CheckWorkTeam)
        rl_leave_CheckWorkTeam = rootView.findViewById(R.id.rl_leave_CheckWorkTeam)
        rl_lack_CheckWorkTeam = rootView.findViewById(R.id.rl_lack_CheckWorkTeam)
        rl_outwork_CheckWorkTeam = rootView.findViewById(R.id.rl_outwork_CheckWorkTeam)
        rl_absenteeism_CheckWorkTeam = rootView.findViewById(R.id.rl_absenteeism_CheckWorkTeam)
        tv_name = rootView.findViewById(R.id.tv_name)
        tv_data = rootView.findViewById(R.id.tv_data)
        tv_work_times_CheckWorkTeamActivity =
            rootView.findViewById(R.id.tv_work_times_CheckWorkTeamActivity)
        tv_inwork_times_CheckWorkTeamActivity =
            rootView.findViewById(R.id.tv_inwork_times_CheckWorkTeamActivity)
        tv_late_times_CheckWorkTeamActivity =
            rootView.findViewById(R.id.tv_late_times_CheckWorkTeamActivity)
        tv_leave_early_times_CheckWorkTeamActivity =
            rootView.findViewById(R.id.tv_leave_early_times_CheckWorkTeamActivity)
        tv_leave_times_CheckWorkTeamActivity =
            rootView.findViewById(R.id.tv_leave_times_CheckWorkTeamActivity)
        tv_lack_times_CheckWorkTeamActivity =
            rootView.findViewById(R.id.tv_lack_times_CheckWorkTeamActivity)
        tv_queka_times_CheckWorkTeamActivity =
            rootView.findViewById(R.id.tv_queka_times_CheckWorkTeamActivity)
        tv_absenteeism_times_CheckWorkTeamActivity =
            rootView.findViewById(R.id.tv_absenteeism_times_CheckWorkTeamActivity)
        tv_outwork_times_CheckWorkTeamActivity =
            rootView.findViewById(R.id.tv_outwork_times_CheckWorkTeamActivity)
        ns_CheckWorkTeamFragment = rootView.findViewById(R.id.ns_CheckWorkTeamFragment)
        mRf = rootView.findViewById(R.id.RlCheckWorkPower_rf)
        tv_null = rootView.findViewById(R.id.tv_null)

        //setListeners
        rl_download_CheckWorkTeamActivity.setOnClickListener(this)
        rl_neiqin_CheckWorkTeam.setOnClickListener(this)
        rl_queka_CheckWorkTeam.setOnClickListener(this)
        rl_late_CheckWorkTeam.setOnClickListener(this)
        rl_leave_early_CheckWorkTeam.setOnClickListener(this)
        rl_leave_CheckWorkTeam.setOnClickListener(this)
        rl_lack_CheckWorkTeam.setOnClickListener(this)
        rl_outwork_CheckWorkTeam.setOnClickListener(this)
        rl_absenteeism_CheckWorkTeam.setOnClickListener(this)
        tv_data.setOnClickListener(this)

        val layout = ProgressLayout(activity)
        mRf.setHeaderView(layout)
        mRf.setEnableLoadmore(false)
        mRf.setFloatRefresh(true)
        mRf.setEnableLoadmore(false)
        // The refresh listener calls connectNet, and both its success and error handlers call
        // finishRefreshing, which stops the header animation either way.
        mRf.setOnRefreshListener(object : RefreshListenerAdapter() {

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                connectNet()
            }
        })
       // The picker is created once and shown from onClick when tv_data is tapped. A selection
       // stores the new date in mDate and reloads, while dismissing does nothing.
       mPicker = DatePicker(activity)
        TimeUtil().selectYearMonthDay(mPicker, object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String?) {
                mDate = time
                connectNet()
            }

            override fun dismiss() {}

        })
        // The first load runs last, because the response handler writes to views and the refresh
        // layout that must already be bound.
        connectNet()
    }

    override fun onClick(v: View?) {

        // A null view gives a null id, which matches no branch, so the tap is ignored.
        val id: Int? = v?.id
        // These extras are put before the when, so every branch refreshes them, including the
        // picker and download branches that do not start an activity.
        mIntent?.putExtra("data", mDate)
        mIntent?.putExtra("teamId", teamId)
        when (id) {
            R.id.rl_download_CheckWorkTeamActivity -> {
            }
            //选择日期
            R.id.tv_data -> {
                mPicker?.show()
            }
            // Each row puts its own string under the "type" extra, overwriting the value from any
            // earlier tap, and then starts the same detail activity.
            R.id.rl_neiqin_CheckWorkTeam -> {
                mIntent?.putExtra("type", "chuqin")
                startActivity(mIntent)
            }
            R.id.rl_queka_CheckWorkTeam -> {
                mIntent?.putExtra("type", "queka")
                startActivity(mIntent)
            }
            R.id.rl_late_CheckWorkTeam -> {
                mIntent?.putExtra("type", "chidao")
                startActivity(mIntent)
            }
            R.id.rl_leave_early_CheckWorkTeam -> {
                mIntent?.putExtra("type", "zaotui")
                startActivity(mIntent)
            }
            R.id.rl_leave_CheckWorkTeam -> {
                mIntent?.putExtra("type", "qingjia")
                startActivity(mIntent)
            }
            R.id.rl_lack_CheckWorkTeam -> {
                mIntent?.putExtra("type", "buka")
                startActivity(mIntent)
            }
            R.id.rl_outwork_CheckWorkTeam -> {
                mIntent?.putExtra("type", "waiqin")
                startActivity(mIntent)
            }
            R.id.rl_absenteeism_CheckWorkTeam -> {
                mIntent?.putExtra("type", "kuanggong")
                startActivity(mIntent)
            }
        }
    }

    private fun connectNet() {
        // The request runs on the IO scheduler and is observed on the main thread so the handlers
        // can touch views. The resulting Disposable is stored in the inherited disposable field.
        disposable =  NetworkRequest.getNetworkApi()!!
            .getCheckWorkTeamBean(teamId!!, mDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<CheckWorkTeamBean> { t ->
                mRf.finishRefreshing()
                // A code of 0 is the only case treated as success. Any other code goes to the
                // message branch, and t!! asserts the body is non-null.
                if (t!!.code == 0) {
                    // The visibility checks only change what differs, so success always ends with
                    // the statistics shown and tv_null hidden.
                    if (ns_CheckWorkTeamFragment.visibility == View.GONE) {
                        ns_CheckWorkTeamFragment.visibility = View.VISIBLE
                    }
                    if (tv_null.visibility == View.VISIBLE) {
                        tv_null.visibility = View.GONE
                    }
                    val data = t.data
                    tv_name.setText(data.team_name + " / 日考勤统计")
                    // The date label is updated only here, so after a picked date fails to load,
                    // the label keeps the old date while mDate already holds the new one.
                    tv_data.setText(mDate)
                    val now_date = data.now_date
                    // Each label shows the server count followed by the unit, for example chuqin
                    // 12 becomes "12 次".
                    tv_work_times_CheckWorkTeamActivity.setText("${now_date.chuqin} 次")
                    tv_inwork_times_CheckWorkTeamActivity.setText("${now_date.neiqin} 次")
                    tv_late_times_CheckWorkTeamActivity.setText("${now_date.chidao} 次")
                    tv_leave_early_times_CheckWorkTeamActivity.setText("${now_date.zaotui} 次")
                    tv_leave_times_CheckWorkTeamActivity.setText("${now_date.qingjia} 次")
                    tv_lack_times_CheckWorkTeamActivity.setText("${now_date.buka} 次")
                    tv_queka_times_CheckWorkTeamActivity.setText("${now_date.queka} 次")
                    tv_absenteeism_times_CheckWorkTeamActivity.setText("${now_date.kuanggong} 次")
                    tv_outwork_times_CheckWorkTeamActivity.setText("${now_date.waiqin} 次")

                } else {
                    // A non-zero code hides the statistics and shows tv_null in their place.
                    if (ns_CheckWorkTeamFragment.visibility == View.VISIBLE) {
                        ns_CheckWorkTeamFragment.visibility = View.GONE
                    }
                    // The message text is set only when tv_null switches from hidden to visible,
                    // so a second non-zero response in a row keeps the first message.
                    if (tv_null.visibility == View.GONE) {
                        tv_null.visibility = View.VISIBLE
                        tv_null.setText(t.msg)
                    }
                }
            }, Consumer<Throwable> { t ->
                mRf.finishRefreshing()
                // A transport or parsing error only stops the refresh and shows a toast; the
                // previous content and visibility stay as they were.
                ToastUtil.showToast("获取数据失败")
            })
    }
}
