/*
 * Shows the current user's attendance-group rules and a four-column grid of entries from one
 * network request. getInstance stores a show_title flag in the fragment arguments, and initView
 * reads it back to decide whether the toolbar is visible. initView then builds the request map
 * from the user's enterprise and employee ids, wires the adapter to the grid and calls connectNet.
 * The request runs on an io thread and its result is handled on the main thread: a code 0 response
 * fills the detail text views and hands the list to the adapter, while any other code or a failure
 * shows a toast.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.AttendanceStatisticsAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AttendanceStatisticsFragment : BaseVfourFragment() {

  /**
   * Request parameters, created once in initView and read by connectNet.
   */
  private var mMap: MutableMap<String, Any>? = null
  private var mAdapter: AttendanceStatisticsAdapter? = null

  override fun initView(rootView: View?) {

    val bundle = arguments
    // The toolbar is made visible only when the flag is true; with no bundle it keeps whatever the
    // layout sets.
    if (null != bundle && bundle.getBoolean("show_title")) {
      requireView().findViewById<View>(R.id.toolbar).visibility = View.VISIBLE
    }

    mAdapter = AttendanceStatisticsAdapter(activity!! as Activity,userInfo)
    mMap = HashMap()
    mMap!!["enterprise_id"] = userInfo.enterprise_id
    mMap!!["employee_id"] = userInfo.employee_id

    requireView().findViewById<TextView>(R.id.title_tv_title).text = "考勤统计"
    requireView().findViewById<RecyclerView>(R.id.rv_attendance_statistics).layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
    requireView().findViewById<RecyclerView>(R.id.rv_attendance_statistics).adapter = mAdapter

    // Must come after mMap and mAdapter are assigned, because connectNet dereferences both with
    // !!.
    connectNet()
  }

  private fun connectNet() {
    // The subscription is kept in the disposable field that this class inherits.
    disposable = NetworkRequest.getNetworkApi()
        .AttendanceGroupNewList(mMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          if (it.code == 0) {
            val attendanceGroup = it.data.attendanceGroup
            // The detail fields are filled only when exactly one group comes back; zero or several
            // groups leave them unchanged, but the list below is still set.
            if (attendanceGroup != null&& attendanceGroup!!.size==1) {
              val bean = attendanceGroup!![0]
              requireView().findViewById<TextView>(R.id.tv_work_time_attendance_statistics).text = bean.to_time
              requireView().findViewById<TextView>(R.id.tv_off_time_attendance_statistics).text = bean.off_time
              requireView().findViewById<TextView>(R.id.tv_rule_attendance_statistics).text = bean.class_system
              requireView().findViewById<TextView>(R.id.tv_wifi_attendance_statistics).text = bean.wifi
              requireView().findViewById<TextView>(R.id.tv_wifi_address_statistics).text = bean.address
              // Appends the meter unit to the range, so a range of 300 shows as 300米.
              requireView().findViewById<TextView>(R.id.tv_limit_statistics).text = "${bean.range}米"
              requireView().findViewById<TextView>(R.id.tv_team_name_attendance_statistics).text = bean.team_name + ""

              // A value of 1 selects distance mode, and any other value, including 0, shows WIFI
              // mode.
              if (bean.distance_switch==1){
                requireView().findViewById<TextView>(R.id.tv_mode_statistics).text = "距离考勤"
              }else{
                requireView().findViewById<TextView>(R.id.tv_mode_statistics).text = "WIFI考勤"
              }
            }
            // Runs for every code 0 response, whatever the group count is.
            mAdapter!!.setList(it.data.applicationManagementList)
          } else {
            ToastUtil.showToast(it.msg)
          }
        }, {
          ToastUtil.showToast("获取数据失败")
        })
  }


  override fun getLayoutId(): Int = R.layout.fragment_attendance_statistics

  companion object {
    fun getInstance(show_title: Boolean): AttendanceStatisticsFragment {
      val fragment = AttendanceStatisticsFragment()
      val bundle = Bundle()
      bundle.putBoolean("show_title", show_title)
      fragment.arguments = bundle
      return fragment
    }
  }


}
