/*
 * Shows the attendance rule of the signed-in employee's group. initView fills the request map from
 * userInfo, turns the title bar's save button into an edit entry, then calls connectNet.
 * connectNet fetches the group list off the main thread and writes the group's fields into the
 * layout's text views back on the main thread. A failed call or a non-zero response code only
 * shows a toast.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.AttendanceGroupNewList
import com.fentebex.customermanagement.module.kaoqin.activity.AttenceGroupActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class CheckWorkRuleFragment : BaseVfourFragment() {
    /**
     * Request parameters for the group query, built in initView before connectNet reads them, so
     * connectNet must not run before initView.
     */
    private var mMap: MutableMap<String, Any?>? = null

    override fun initView(rootView: View) {
        val tvTitle : TextView = requireView().findViewById(R.id.title_tv_title)
        tvTitle.text = "考勤规则"
        mMap = HashMap()
        mMap!!["enterprise_id"] = userInfo.enterprise_id
        mMap!!["employee_id"] = userInfo.employee_id
        // The title bar's save button is made visible and relabelled as an edit action, and
        // tapping it opens AttenceGroupActivity from the host activity.
        val tv_save : TextView = requireView().findViewById(R.id.tv_save)
        tv_save.visibility = View.VISIBLE
        val tv_save_text: TextView = requireView().findViewById(R.id.tv_save)
        tv_save_text.text = "编辑"
        requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener {
            val intent = Intent(activity, AttenceGroupActivity::class.java)
            activity!!.startActivity(intent)
        }
        connectNet()
    }

    private fun connectNet() {
        // The returned Disposable is stored in the base class field. The request runs on the io
        // scheduler and both callbacks run on the main thread, so they can touch views directly.
        disposable = NetworkRequest.getNetworkApi()
            .AttendanceGroupNewList(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: AttendanceGroupNewList ->
                    if (response.code == 0) {
                        val data = response.data
                        val list: List<AttendanceGroupNewList.DataBean.AttendanceGroupBean>? =
                            data.attendanceGroup
                        // The rule is shown only when exactly one group comes back. An empty, null
                        // or multi-group list leaves the views with their layout text and shows no
                        // message.
                        if (list != null && list.size == 1) {
                            val bean = list[0]
                            val tvWork: TextView? =  requireView().findViewById(R.id.tv_work_time_attendance_statistics)
                            tvWork!!.text = bean.to_time
                            val tvOffWork: TextView? =  requireView().findViewById(R.id.tv_off_time_attendance_statistics)
                            tvOffWork!!.text = bean.off_time
                            val tvRule: TextView? =  requireView().findViewById(R.id.tv_rule_attendance_statistics)
                            tvRule!!.text = bean.class_system
                            val tvWifi: TextView? =  requireView().findViewById(R.id.tv_wifi_attendance_statistics)
                            tvWifi!!.text = bean.wifi
                            val tvWifiAddress: TextView? =  requireView().findViewById(R.id.tv_wifi_address_statistics)
                            tvWifiAddress!!.text = bean.address
                            val tvLimit: TextView? =  requireView().findViewById(R.id.tv_limit_statistics)
                            // The range number gets a metres suffix, so a range of 300 is shown as
                            // 300米.
                            tvLimit!!.text = bean.range.toString() + "米"
                            val tvTeamName: TextView? =  requireView().findViewById(R.id.tv_team_name_attendance_statistics)
                            tvTeamName!!.text = bean.team_name.toString() + ""
                            // A distance_switch of 1 selects the distance-check label, and any
                            // other value, including 0, shows the WiFi check mode.
                            if (bean.distance_switch == 1) {
                                val tvMode: TextView? =  requireView().findViewById(
                                    R.id.tv_mode_statistics
                                )
                                tvMode!!.text = "距离考勤"
                            } else {
                                val tvMode: TextView? =  requireView().findViewById(
                                    R.id.tv_mode_statistics
                                )
                                tvMode!!.text = "WIFI考勤"
                            }
                        }
                    } else {
                        // Non-zero codes show the server's msg. Network or parse errors go to the
                        // second callback instead and show a fixed failure toast.
                        ToastUtil.showToast(response.msg)
                    }
                }
            ) { throwable: Throwable? ->
                ToastUtil.showToast("获取数据失败")
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_check_work_rule
    }
}
