/*
 * Shows one employee's attendance totals for a month as a list and lets the user step between
 * months. initView reads the employee and month from the fragment arguments, fills the shared
 * request map mMap, wires the adapter and starts the first load through connectNet. connectNet
 * sends mMap to GetPersonalAttendanceMonthInfo and, on success, turns the response fields into
 * thirteen labelled rows for the adapter. The month buttons rewrite mMonth and mMap before
 * reloading, and conFlag blocks another click until the pending response or error arrives. Tapping
 * a row opens OneStageNavigationActivity for that category of the shown month.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.CheckWorkMonthPersonAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.model.CheckWorkMonthPersonBean
import com.fentebex.customermanagement.model.PersonalAttendanceMonthInfo
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

import kotlinx.android.synthetic.main.fragment_check_work_month_person.*

class CheckWorkMonthPersonFragment : BaseVfourFragment(), View.OnClickListener, CheckWorkMonthPersonAdapter.ItemClick {

    // Built on the first row tap and reused afterwards; only the month and kaoqin_type extras are
    // rewritten on each tap.
    private var mIntent: Intent? = null
    private var mAdapter: CheckWorkMonthPersonAdapter? = null
    // Month currently shown; kept in step with the date label and with the "month" entry of mMap.
    private var mMonth = ""
    private var employee_id: Int? = null
    private var employee_name = ""
    // Request parameters sent by connectNet; it is created in initView, so connectNet and onClick
    // must not run before initView.
    private var mMap: MutableMap<String, Any>? = null
    // True when a month button may start a new request; cleared once a month-button request starts
    // and set again by either result callback.
    private var conFlag = true

    companion object {
        /**
         * The id is always stored, so initView's getInt default applies only when the arguments
         * lack the key.
         */
        fun getInstance(employee_id: Int, employee_name: String?, month: String?): CheckWorkMonthPersonFragment {
            val checkWorkMonthPersonFragment = CheckWorkMonthPersonFragment()
            val bundle = Bundle()
            bundle.putInt("employee_id", employee_id)
            bundle.putString("employee_name", employee_name)
            bundle.putString("month", month)
            checkWorkMonthPersonFragment.arguments = bundle
            return checkWorkMonthPersonFragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_check_work_month_person
    }

    override fun initView(rootView: View?) {
        employee_id = arguments?.getInt("employee_id", userInfo.employee_id)
        // getString returns the default when the key is missing or holds null, so a null name or
        // month from getInstance falls back to the user's name or to Constants.getMonth().
        employee_name = arguments!!.getString("employee_name", userInfo.employee_name)
        mMonth = arguments!!.getString("month", Constants.getMonth())
        // An id of 0 or no arguments means no employee was chosen: the logged-in user's id is
        // used, and the toolbar is shown with that user's name in the title.
        if (employee_id == null || employee_id == 0) {
            employee_id = userInfo.employee_id
            title_tv_title.text = "${userInfo.employee_name}的月考勤"
            toolbar.visibility = View.VISIBLE
        }
        // An empty month string is not replaced by the getString default above, so it is replaced
        // here.
        if (TextUtils.isEmpty(mMonth)) mMonth = Constants.getMonth()
        mMap = HashMap()
        // employee_id cannot be null here, because a null id was replaced just above.
        mMap!!["employee_id"] = employee_id!!
        mMap!!["month"] = mMonth
        tv_data_CheckWorkMonthPerson.text = mMonth

        rv_CheckWorkMonthPerson.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter = CheckWorkMonthPersonAdapter(activity!!)
        mAdapter!!.setOnClickItemListener(this)
        rv_CheckWorkMonthPerson.adapter = mAdapter
        // The first load runs with conFlag still true, so the month buttons are not blocked while
        // it is pending.
        connectNet()
        tv_per_CheckWorkMonthPerson.setOnClickListener(this)
        tv_next_CheckWorkMonthPerson.setOnClickListener(this)
    }

    private fun connectNet() {
        // The subscription is kept in the base class's disposable field. Results are handled on
        // the main thread, the same thread that runs onClick, so conFlag is only ever read and
        // written on one thread.
        disposable = NetworkRequest.getNetworkApi()!!
            .GetPersonalAttendanceMonthInfo(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<PersonalAttendanceMonthInfo> {
                // Reset before the code is checked, so a non-zero code still re-enables the month
                // buttons.
                conFlag = true
                when (it.code) {
                    0 -> {
                        // Code 0 is success. Each count in data becomes one row whose name is the
                        // label matched again in itemClickListener, and the order of the adds is
                        // the display order.
                        val mList = ArrayList<CheckWorkMonthPersonBean>()
                        val data = it.data
                        val chuqin = CheckWorkMonthPersonBean()
                        chuqin.name = "出勤"
                        chuqin.num = data.chuqin
                        mList.add(chuqin)
                        val buka = CheckWorkMonthPersonBean()
                        buka.name = "补卡"
                        buka.num = data.buka
                        mList.add(buka)
                        val waichu = CheckWorkMonthPersonBean()
                        waichu.name = "外出"
                        waichu.num = data.waichu
                        mList.add(waichu)
                        val tiaoxiu = CheckWorkMonthPersonBean()
                        tiaoxiu.name = "调休"
                        tiaoxiu.num = data.tiaoxiu
                        mList.add(tiaoxiu)
                        val shangbanweidaka = CheckWorkMonthPersonBean()
                        shangbanweidaka.name = "上班未打卡"
                        shangbanweidaka.num = data.shangbanweidaka
                        mList.add(shangbanweidaka)
                        val neiqin = CheckWorkMonthPersonBean()
                        neiqin.name = "内勤"
                        neiqin.num = data.neiqin
                        mList.add(neiqin)
                        val chidao = CheckWorkMonthPersonBean()
                        chidao.name = "迟到"
                        chidao.num = data.chidao
                        mList.add(chidao)
                        val qingjia = CheckWorkMonthPersonBean()
                        qingjia.name = "请假"
                        qingjia.num = data.qingjia
                        mList.add(qingjia)
                        val jiaban = CheckWorkMonthPersonBean()
                        jiaban.name = "加班"
                        jiaban.num = data.jiaban
                        mList.add(jiaban)
                        val chuchai = CheckWorkMonthPersonBean()
                        chuchai.name = "出差"
                        chuchai.num = data.chuchai
                        mList.add(chuchai)
                        val xiabanweidaka = CheckWorkMonthPersonBean()
                        xiabanweidaka.name = "下班未打卡"
                        xiabanweidaka.num = data.xiabanweidaka
                        mList.add(xiabanweidaka)
                        val waiqin = CheckWorkMonthPersonBean()
                        waiqin.name = "外勤"
                        waiqin.num = data.waiqin
                        mList.add(waiqin)
                        val zaotui = CheckWorkMonthPersonBean()
                        zaotui.name = "早退"
                        zaotui.num = data.zaotui
                        mList.add(zaotui)
                        // Replaces the adapter's rows with the thirteen rows for the month just
                        // fetched.
                        mAdapter!!.setList(mList)
                    }
                    else -> ToastUtil.showToast(it.msg)
                }
            }, Consumer<Throwable> {
                // Network or parsing errors also re-enable the buttons; without this, month
                // navigation would stay locked after a failure.
                conFlag = true
                ToastUtil.showToast("获取数据失败")
            })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_per_CheckWorkMonthPerson -> {//前一个月
                // Ignored while a month-button request is pending.
                if (!conFlag) return
                // Passing -1 here and 1 in the next-month branch moves the month back or forward.
                // mMonth, the label and mMap all change before the request, so they show the month
                // being fetched.
                mMonth = TimeUtil.getDataMonth(mMonth, -1, 0)
                tv_data_CheckWorkMonthPerson.text = mMonth
                mMap!!["month"] = mMonth
                connectNet()
                // Cleared after connectNet returns. The response is delivered later on the main
                // thread, so it cannot set the flag back to true before this line runs.
                conFlag = false
            }
            R.id.tv_next_CheckWorkMonthPerson -> {//下一个月
                if (!conFlag) return
                mMonth = TimeUtil.getDataMonth(mMonth, 1, 0)
                tv_data_CheckWorkMonthPerson.text = mMonth
                mMap!!["month"] = mMonth
                connectNet()
                conFlag = false
            }
        }
    }

    override fun itemClickListener(type: CheckWorkMonthPersonBean) {
        // The type 269 and employee_id extras never change for this fragment, so they are set only
        // when the intent is first built.
        if (mIntent == null) {
            mIntent = Intent(activity, OneStageNavigationActivity::class.java)
            mIntent!!.putExtra("type", 269)
            // The cast selects the Serializable overload of putExtra, so the boxed Integer id is
            // sent.
            mIntent!!.putExtra("employee_id", employee_id as Serializable?)
        }
        // The shown month can change between clicks, so it is set on every click
        mIntent!!.putExtra("month", mMonth)
        // Each label maps to a key spelled like the matching response field; for example, the row
        // built from data.zaotui sends "zaotui". A name that matches no branch leaves the
        // kaoqin_type from the previous tap in the reused intent.
        when (type.name) {
            "上班未打卡" -> {
                mIntent!!.putExtra("kaoqin_type", "shangbanweidaka")
            }
            "下班未打卡" -> {
                mIntent!!.putExtra("kaoqin_type", "xiabanweidaka")
            }
            "内勤" -> {
                mIntent!!.putExtra("kaoqin_type", "neiqin")
            }
            "出勤" -> {
                mIntent!!.putExtra("kaoqin_type", "chuqin")
            }
            "出差" -> {
                mIntent!!.putExtra("kaoqin_type", "chuchai")
            }
            "加班" -> {
                mIntent!!.putExtra("kaoqin_type", "jiaban")
            }
            "外出" -> {
                mIntent!!.putExtra("kaoqin_type", "waichu")
            }
            "外勤" -> {
                mIntent!!.putExtra("kaoqin_type", "waiqin")
            }
            "早退" -> {
                mIntent!!.putExtra("kaoqin_type", "zaotui")
            }
            "补卡" -> {
                mIntent!!.putExtra("kaoqin_type", "buka")
            }
            "请假" -> {
                mIntent!!.putExtra("kaoqin_type", "qingjia")
            }
            "调休" -> {
                mIntent!!.putExtra("kaoqin_type", "tiaoxiu")
            }
            "迟到" -> {
                mIntent!!.putExtra("kaoqin_type", "chidao")
            }
        }
        // The extras on the shared intent reflect only the latest tap.
        startActivity(mIntent)
    }

}
