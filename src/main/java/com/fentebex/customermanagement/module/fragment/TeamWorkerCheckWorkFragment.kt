/*
 * Shows the team members who fall into one attendance category on one date, loaded from the
 * server, with a date picker to change the day and a tap on a member opening a detail screen.
 * initView reads the arguments and fills the request map with team_id, date and type. It then
 * wires the adapter and picker and makes the first request through connectNet. The picker callback
 * rewrites the date field and the map's date entry before asking again, so the list and the member
 * intent always share the last chosen date. Instances must come from getInstance, because initView
 * needs the arguments.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.addapp.pickers.picker.DatePicker

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.TeamWorkerCheckWorkAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.model.TeamAttendanceLisBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class TeamWorkerCheckWorkFragment : BaseVfourFragment(), View.OnClickListener, TeamWorkerCheckWorkAdapter.OnClickCheckWorkEmployeeListener {
    private var date: String = ""
    /**
     * Request parameters team_id, date and type; the same map is reused for every request, with
     * only its date entry changed in place by the picker callback.
     */
    private var mMap: MutableMap<String, Any>? = null//网络请求集合
    private var mAdapter: TeamWorkerCheckWorkAdapter? = null//适配器
    private var mTime: TimeUtil? = null
    private var mPicker: DatePicker? = null
    /**
     * Built once in initView and reused for every tap on a member, so each tap overwrites the same
     * extras.
     */
    private lateinit var mIntent: Intent


    override fun initView(rootView: View) {
        mIntent = Intent(activity, OneStageNavigationActivity::class.java).apply { putExtra("type", 301) }
        // A missing key and a stored 0 both end up as userInfo.team_id, the latter through the
        // check below.
        val team_id = arguments!!.getInt("team_id", userInfo.team_id)//团队id
        // The "date" argument must be present and non-null or this throws; an empty string is
        // accepted and replaced by today further down.
        date = arguments!!.getString("date")!!//日期
        val type: String? = arguments!!.getString("kaoqin_type")//考勤类型

        val tv_time_TeamWorkerCheckWork: TextView = requireView().findViewById(R.id.tv_time_TeamWorkerCheckWork)
        //设置默认日期
        tv_time_TeamWorkerCheckWork.text = date
        // Each known category code picks its title; a null or unmatched type leaves the title from
        // the layout.
        if ("chuqin" == type) {//出勤
            requireView().findViewById<TextView>(R.id.title_tv_title).setText("出勤人员")
        } else if ("neiqin" == type) {//内勤
            requireView().findViewById<TextView>(R.id.title_tv_title).setText("内勤人员")
        } else if ("waiqin" == type) {//外勤
            requireView().findViewById<TextView>(R.id.title_tv_title).setText("外勤人员")
        } else if ("chidao" == type) {//迟到
            requireView().findViewById<TextView>(R.id.title_tv_title).setText("迟到人员")
        } else if ("qingjia" == type) {//请假
            requireView().findViewById<TextView>(R.id.title_tv_title).setText("请假人员")
        } else if ("chuchai" == type) {//出差
            requireView().findViewById<TextView>(R.id.title_tv_title).setText("出差人员")
        } else if ("waichu" == type) {//外出
            requireView().findViewById<TextView>(R.id.title_tv_title).setText("外出人员")
        } else if ("jiaban" == type) {//加班
            requireView().findViewById<TextView>(R.id.title_tv_title).setText("加班人员")
        } else if ("tiaoxiu" == type) {//调休
            requireView().findViewById<TextView>(R.id.title_tv_title).setText("调休人员")
        } else if ("xiabanweidaka" == type) {//下班未打卡
            requireView().findViewById<TextView>(R.id.title_tv_title).setText("下班未打卡人员")
        } else if ("buka" == type) {//补卡
            requireView().findViewById<TextView>(R.id.title_tv_title).setText("补卡人员")
        }else if ("shangbanweidaka" == type) {//上班未打卡
            requireView().findViewById<TextView>(R.id.title_tv_title).setText("上班未打卡人员")
        }
        var teamId = team_id
        if (team_id == 0) teamId = userInfo.team_id//团队id
        // Runs before the map is filled, so a request never carries an empty date.
        if (date.isEmpty()) date = Constants.getToday()//日期
        //选择时间
        requireView().findViewById<RelativeLayout>(R.id.rl_time_TeamWorkerCheckWork).setOnClickListener(this)

        //适配器
        mAdapter = TeamWorkerCheckWorkAdapter(activity!!)
        mAdapter!!.setOnclickEmployeeListener(this)

        //网络请求  集合相关
        mMap = HashMap()
        //时间选择器
        mTime = TimeUtil()
        mPicker = DatePicker(activity, 0)
        mMap!!["team_id"] = teamId
        mMap!!["date"] = date
        // The "kaoqin_type" argument is required here; a null type throws before any request is
        // made.
        mMap!!["type"] = type!!

        // Picking a day, for example 2 March, sets the label, date and mMap["date"] to the
        // returned string and requests again with team and type unchanged.
        mTime!!.selectYearMonthDay(mPicker, object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String?) {
                requireView().findViewById<TextView>(R.id.tv_time_TeamWorkerCheckWork).text = time
                date = time!!
                mMap!!["date"] = date
                connectNet()
            }
            override fun dismiss() {}
        })

        requireView().findViewById<RecyclerView>(R.id.rv_TeamWorkerCheckWork).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_TeamWorkerCheckWork).adapter = mAdapter
        //连接网络
        connectNet()
    }

    /**
     * 网络请求
     */
    private fun connectNet() {
        // The subscription is kept in the base class's disposable field and replaced on each call;
        // the request runs on the io scheduler and results arrive on the main thread.
        disposable = NetworkRequest.getNetworkApi().TeamAttendanceList(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Code 0 means success and replaces the adapter's whole list; any other code
                    // shows the server's message, and a failed request shows a fixed error toast.
                    if (it.code == 0) {
                        val data: List<TeamAttendanceLisBean.DataBean> = it.data
                        mAdapter!!.setList(data)
                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                }, { ToastUtil.showToast("获取数据失败") })
    }

    /**
     * 点击事件
     */

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the time row is registered with this listener, so it is the only id handled.
            R.id.rl_time_TeamWorkerCheckWork -> mPicker!!.show()//选择时间
        }
    }
    /**
     * 点击员工跳转
     */

    override fun clickEmployeeListener(bean: TeamAttendanceLisBean.DataBean) {
        mIntent!!.putExtra("employee_id", bean?.employee_id)
        mIntent!!.putExtra("employee_name", bean?.employee_name)//名字
        // Sends the current date field, so after a new pick the detail screen opens on that day.
        mIntent.putExtra("mCheckWorkData", date)//时间
        activity?.startActivity(mIntent)
    }

    companion object {
        /**
         * Packs the three values under the keys that initView reads back, "kaoqin_type" holding
         * the category code.
         */
        fun getInstance(team_id: Int, date: String, type: String): TeamWorkerCheckWorkFragment {
            val fragment = TeamWorkerCheckWorkFragment()
            val bundle = Bundle()
            bundle.putInt("team_id", team_id)
            bundle.putString("date", date)
            bundle.putString("kaoqin_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_team_worker_check_work
    }
}
