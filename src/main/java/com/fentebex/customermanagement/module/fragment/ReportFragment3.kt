/*
 * Sends a report request filtered by start date, end date and person or company scope, and sends
 * it again each time one of these filters changes. initView fills one shared parameter map with
 * employee_id and team_id, sends a first request, then ties two DatePickers to TimeUtil callbacks
 * that write start_date and end_date into the map and resend it. onClick opens the pickers or
 * switches the scope highlight through personOrCompany before rewriting employee_id and resending.
 * Only a failed request gives visible feedback, a toast.
 */
package com.fentebex.customermanagement.module.fragment

import android.view.View
import android.widget.TextView

import cn.addapp.pickers.picker.DatePicker

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReportFragment3 : BaseVfourFragment(), View.OnClickListener {

    private var mTimeUtilStart: TimeUtil? = null
    private var mTimeUtilEnd: TimeUtil? = null
    /**
     * Request parameters shared by every call to connetNet; keys are overwritten but never
     * removed, so a start date picked earlier is still sent after a later person or company tap.
     */
    private var mMap: MutableMap<String, Any>? = null

    override fun getLayoutId() = R.layout.fragment_report3

    override fun initView(rootView: View?) {
        view!!.findViewById<TextView>(R.id.title_tv_title).text = "消息"

        // 时间选择器
        mTimeUtilStart = TimeUtil()
        mTimeUtilEnd = TimeUtil()
        mPickerStart = DatePicker(activity, 0)
        mPickerEnd = DatePicker(activity, 0)

        // 请求参数设置
        mMap = hashMapOf()
        mMap!!.put("employee_id", userInfo.employee_id)
        mMap!!.put("team_id", userInfo.team_id)

        // Sent once, before any date is picked, so the first request carries only employee_id and
        // team_id. Later date picks and person/company taps update mMap and send it again.
        connetNet()

        view!!.findViewById<TextView>(R.id.tv_start_date_ReportFragment3).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_end_date_ReportFragment3).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_person_ReportFragment3).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_company_ReportFragment3).setOnClickListener(this)

        // The callback runs when the user confirms a date in mPickerStart, which onClick opens; it
        // shows the date in the tapped TextView and makes it part of every later request.
        mTimeUtilStart!!.selectYearMonthDay(mPickerStart, object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String?) {
                val textView = view!!.findViewById<TextView>(R.id.tv_start_date_ReportFragment3)
                textView.text = time
                mMap!!.put("start_date", time!!)
                connetNet()
            }

            override fun dismiss() {
            }

        })
        // Works like the start picker's callback, but writes end_date and fills the end-date
        // TextView.
        mTimeUtilEnd!!.selectYearMonthDay(mPickerEnd, object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String?) {
                val textView = view!!.findViewById<TextView>(R.id.tv_end_date_ReportFragment3)
                textView.text = time
                mMap!!.put("end_date", time!!)
                connetNet()
            }

            override fun dismiss() {
            }

        })
    }

    private var mPickerStart: DatePicker? = null
    private var mPickerEnd: DatePicker? = null
    private fun connetNet() {
        val networkApi = NetworkRequest.getNetworkApi()
        // The request runs on the io scheduler and its result comes back on the main thread; each
        // call stores its new subscription in the base class's disposable field.
        disposable = networkApi!!.getReportIndexBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    ToastUtil.showToast("获取数据失败")
                })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {

            R.id.tv_start_date_ReportFragment3 -> {
                mPickerStart!!.show()
            }

            R.id.tv_end_date_ReportFragment3 -> {
                mPickerEnd!!.show()
            }
            R.id.tv_person_ReportFragment3 -> {
                val textView = view!!.findViewById<TextView>(R.id.tv_person_ReportFragment3)
                val textViewOld = view!!.findViewById<TextView>(R.id.tv_company_ReportFragment3)
                personOrCompany(textView, textViewOld)

                // Puts the user's own employee_id back in place of the -1 that a company tap
                // writes, while team_id and any picked dates stay in the map.
                mMap!!.put("employee_id", userInfo.employee_id)
                connetNet()

            }

            R.id.tv_company_ReportFragment3 -> {

                val textView = view!!.findViewById<TextView>(R.id.tv_company_ReportFragment3)
                val textViewOld = view!!.findViewById<TextView>(R.id.tv_person_ReportFragment3)
                personOrCompany(textView, textViewOld)
                // Replaces employee_id with -1; team_id and any dates already in mMap are still
                // sent with it.
                mMap!!.put("employee_id", -1)
                connetNet()

            }

        }
    }

    /**
     * 个人或者公司选中状态切换
     */
    private fun personOrCompany(textView: TextView, textViewOld: TextView) {
        // The first argument gets the orange selected style and the second the gray unselected
        // one, so each caller passes the tapped view first.
        textView.setBackgroundResource(R.drawable.shape_circle_orange_10)
        textView.setTextColor(resources.getColor(R.color.white))

        textViewOld.setBackgroundResource(R.color.bgGray)
        textViewOld.setTextColor(resources.getColor(R.color.textGray))
    }
}
