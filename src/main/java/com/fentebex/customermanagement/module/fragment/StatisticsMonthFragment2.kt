/*
 * Shows a monthly attendance statistics screen. It reads a year-month from its arguments, builds a
 * request parameter map, fetches attendance records through NetworkRequest and hands them to a
 * StatisticMonthAdapter list. The year, month and type pickers open MyPopupWindow drop-downs.
 * Choosing an item rewrites the matching entry of the shared mMap and calls connetNet again, so
 * that map is the one state every fetch reads. initView must fill mYear and mMonth before any
 * picker is used, because each later selection joins the stored half with the newly chosen one.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.StatisticMonthAdapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.AttendanceCountInfoBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.MyPopupWindow

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

class StatisticsMonthFragment2 : BaseVfourFragment(), View.OnClickListener {

    private var windowYear: MyPopupWindow? = null
    private var windowMonth: MyPopupWindow? = null
    private var windowType: MyPopupWindow? = null
    private var mListYear: MutableList<String>? = null
    private var mListMonth: MutableList<String>? = null
    private var mListType: MutableList<String>? = null
    /**
     * Request parameters sent on every fetch: employee_id, enterprise_id, type and month, where
     * month is mYear + mMonth, such as "YYYY-05".
     */
    private var mMap: HashMap<String, Any>? = null
    private var mAdapter: StatisticMonthAdapter? = null
    private var mYear = ""
    /**
     * Holds the month with its leading dash, e.g. "-05", so joining it to mYear gives the request
     * month directly.
     */
    private var mMonth = ""
    /**
     * Maps each label in mListType to the type code sent to the server; the keys must match those
     * labels exactly or the lookup in showWindow fails.
     */
    private var mTypeMap: HashMap<String, String>? = null
    /**
     * Matches the "type" value that initView puts into mMap, so the first request and this field
     * agree.
     */
    private var mType = "neiqin"
    override fun getLayoutId(): Int {
        return R.layout.fragment_statistics_month_2
    }

    companion object {
        /**
         * Stores the date under "date"; initView reads it with !!, so the fragment has to be built
         * here rather than with the bare constructor.
         */
        fun getInstance(date: String): StatisticsMonthFragment2 {
            val fragment = StatisticsMonthFragment2()
            val bundle = Bundle()
            bundle.putString("date", date)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initView(rootView: View) {
        val tvTitle = requireView().findViewById<TextView>(R.id.title_tv_title)
        tvTitle.text = "月考勤统计"
        val date = arguments!!.getString("date")
        initList()
        mMap = HashMap()
        mMap!!["employee_id"] = userInfo!!.employee_id
        mMap!!["enterprise_id"] = userInfo!!.enterprise_id
        mMap!!["type"] = "neiqin"

        // date is expected as "yyyy-MM...": year, then "-MM"
        mYear = date!!.substring(0, 4)
        // Indices 4 to 7 take the dash plus two digits; the month label below uses 5 to 7 to drop
        // the dash and appends 月.
        mMonth = date.substring(4, 7)
        mMap!!["month"] = mYear + mMonth
        val tvMonth = requireView().findViewById<TextView>(R.id.tv_month)
        tvMonth.text = date.substring(5, 7) + "月"

        val tvYear = requireView().findViewById<TextView>(R.id.tv_year)
        tvYear.text = mYear + "年"
        mAdapter = StatisticMonthAdapter(activity!!)
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
        // The first fetch runs only after mMap and the adapter exist, since the response handler
        // writes into mAdapter.
        connetNet()
        requireView().findViewById<RelativeLayout>(R.id.rl_year).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_type).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_month).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_type).setOnClickListener(this)
    }


    /**
     * The year and month pickers drop below the line view and the type picker drops below its own
     * label; the flag tells showWindow which field a choice updates.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_year -> showWindow(
                windowYear,
                requireView().findViewById<View>(R.id.line),
                mListYear!!,
                1
            )
            R.id.rl_month -> showWindow(
                windowMonth,
                requireView().findViewById<View>(R.id.line),
                mListMonth!!,
                2
            )
            R.id.tv_type, R.id.iv_type -> showWindow(
                windowType,
                requireView().findViewById<View>(R.id.tv_type),
                mListType!!,
                3
            )
        }
    }


    private fun connetNet() {
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // views are touched; each call replaces the inherited disposable.
        disposable = NetworkRequest.getNetworkApi()!!
            .getAttendanceCountInfoBean(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<AttendanceCountInfoBean?> {
                // A non-zero code is a server-side failure whose msg is shown; transport errors
                // reach the second consumer instead.
                if (it!!.code != 0) {
                    ToastUtil.showToast(it.msg)
                } else {
                    val data = it.data
                    // The day counter shows how many records came back.
                    requireView().findViewById<TextView>(R.id.tv_day).text = data!!.size.toString() + ""
                    mAdapter!!.setList(data)
                }
            }, Consumer {
                ToastUtil.showToast("获取数据失败")
            })
    }

    private fun initList() {
        mListYear = ArrayList()
        // Year choices are the application's stored year and one year on either side, three
        // entries in all.
        mListYear!!.add((BaseApplication.mYear - 1).toString() + "")
        mListYear!!.add(BaseApplication.mYear.toString() + "")
        mListYear!!.add((BaseApplication.mYear + 1).toString() + "")

        mListMonth = ArrayList()
        mListMonth!!.add("1月")
        mListMonth!!.add("2月")
        mListMonth!!.add("3月")
        mListMonth!!.add("4月")
        mListMonth!!.add("5月")
        mListMonth!!.add("6月")
        mListMonth!!.add("7月")
        mListMonth!!.add("8月")
        mListMonth!!.add("9月")
        mListMonth!!.add("10月")
        mListMonth!!.add("11月")
        mListMonth!!.add("12月")

        // The order here fixes which popup index maps to which label; mTypeMap then turns that
        // label into the code.
        mListType = ArrayList()
        mListType!!.add("迟到")
        mListType!!.add("出勤")
        mListType!!.add("旷工")
        mListType!!.add("请假")
        mListType!!.add("外勤")
        mListType!!.add("早退")
        mListType!!.add("补卡")
        mListType!!.add("内勤")

        // display label -> request type code
        mTypeMap = HashMap()
        mTypeMap!!["迟到"] = "chidao"
        mTypeMap!!["出勤"] = "chuqin"
        mTypeMap!!["旷工"] = "kuanggong"
        mTypeMap!!["请假"] = "qingjia"
        mTypeMap!!["外勤"] = "waiqin"
        mTypeMap!!["早退"] = "zaotui"
        mTypeMap!!["补卡"] = "buka"
        mTypeMap!!["内勤"] = "neiqin"

    }


    private fun showWindow(
        myPopupWindow: MyPopupWindow?,
        anchor: View,
        list: MutableList<String>,
        flag: Int
    ) {
        // A new popup is created whenever the one passed in is null; its listener captures flag,
        // so one code path serves all three pickers.
        var window: MyPopupWindow? = myPopupWindow

        if (window == null) {
            window = MyPopupWindow(
                context,
                anchor,
                list,
                object : MyPopupWindow.ChooseItemListener1 {
                    override fun choosedItem(i: Int) {
                        if (flag == 1) {
                            requireView().findViewById<TextView>(R.id.tv_year).text =
                                mListYear!![i] + "年"
                            mYear = mListYear!![i]
                            // Only the year part changes; the month chosen earlier is kept.
                            mMap!!["month"] = mYear + mMonth
                        } else if (flag == 2) {
                            // The popup index is zero-based, so i = 4 gives "-05" and i = 10 gives
                            // "-11"; single digits get a leading zero so the month stays two
                            // characters.
                            if (i + 1 > 9) {
                                mMonth = "-" + (i + 1)
                            } else {
                                mMonth = "-0" + (i + 1)
                            }
                            requireView().findViewById<TextView>(R.id.tv_month).text =
                                mListMonth!![i]
                            mMap!!["month"] = mYear + mMonth
                        } else if (flag == 3) {
                            val type = mListType!![i]
                            requireView().findViewById<TextView>(R.id.tv_type).text = type
                            // Throws if the label has no entry in mTypeMap.
                            mType = mTypeMap!![type]!!
                            mMap!!["type"] = mType
                        }
                        // Every selection, even re-picking the current value, sends a new request
                        // with the updated map.
                        connetNet()
                    }
                })
        }
        window.showAsDropDown(anchor)
    }

}
