/*
 * Shows one employee's attendance: the clock records for a single day in a list, and for a chosen
 * month a Monday-first calendar grid plus per-category totals. initView reads the arguments,
 * normalises the day string and the month, builds the calendar grid, wires two date pickers, then
 * starts connectNet for the day and connectNet2 for the month. The shared state is mCheckWorkData
 * (the day) and mMonth (the month). The day picker and calendar taps rewrite mCheckWorkData and
 * refetch the day. The month picker rewrites mMonth, redraws the grid and refetches the totals.
 * With state 1 a header for the signed-in user is filled as well.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import cn.addapp.pickers.picker.DatePicker

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.CheckWorkMonthPersonAdapter
import com.fentebex.customermanagement.adapter.CheckWorkPersonAdapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.databinding.ItemDateBinding
import com.fentebex.customermanagement.model.CheckWorkMonthPersonBean
import com.fentebex.customermanagement.module.activity.CheckWorkStatisticsActivity
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.WToolsDeviceUtils
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.log.WLog
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_check_work_person.*

import java.util.Calendar

/**
 * state chooses the layout variant: 1 shows section B with the signed-in user's name, team, avatar
 * and a rule link, and any other value shows section A. The fragment is its own ItemClick listener
 * for the monthly total rows.
 */
class CheckWorkPersonFragment(val state: Int = 0) : BaseVfourFragment(), CheckWorkMonthPersonAdapter.ItemClick {
    private lateinit var mAdapter: CheckWorkPersonAdapter
    private lateinit var mAdapterMonth: CheckWorkMonthPersonAdapter
    /**
     * Day-of-month highlighted in the calendar. It starts equal to today and is rewritten by each
     * cell tap, and it is not reset when the month changes.
     */
    var selectDate = 0
    /**
     * Day number parsed from the last two characters of the initial date. It marks a cell only
     * while the shown month equals todayMonth.
     */
    private var today = 0
    /**
     * Date sent to the day request. Its last two characters must be the day, because initView
     * parses them into today.
     */
    private var mCheckWorkData = ""
    private var mTimeUtilStart: TimeUtil? = null
    private var mTimeMonth: TimeUtil? = null
    private var mPickerStart: DatePicker? = null
    private var mPickerMonth: DatePicker? = null
    private var employee_id = 0
    /**
     * Month string. refreshMonthUi reads its first four characters as the year and its last two as
     * the month number.
     */
    private var mMonth = ""
    /**
     * Request body for the month totals. employee_id is set once, and "month" is overwritten
     * before each refetch.
     */
    private var mMap: MutableMap<String, Any>? = null
    /**
     * Month taken from the arguments at startup and never changed, so together with today it pins
     * one marked cell.
     */
    private var todayMonth = ""
    /**
     * Calendar.DAY_OF_WEEK of the first day of the shown month, where 1 is Sunday.
     * getComplementNum turns it into the number of leading blank cells.
     */
    private var dayOfWeek = 0
    private var daysCountOfMonth = 0
    /**
     * Gate for the month picker: false from the moment a picked month starts connectNet2 until
     * that request succeeds or fails, so picks made in between are ignored.
     */
    private var conFlag = true
    /**
     * Created on the first summary click and reused, so employee_id and type are set only once.
     */
    private var mIntent: Intent? = null

    override fun getLayoutId(): Int = R.layout.fragment_check_work_person

    override fun initView(rootView: View?) {
        mAdapter = CheckWorkPersonAdapter(activity!!)
        mAdapterMonth = CheckWorkMonthPersonAdapter(activity!!, state)
        mAdapterMonth.setOnClickItemListener(this)
        rv_month_CheckWorkPerson.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
        rv_month_CheckWorkPerson.adapter = mAdapterMonth
        arguments?.let {
            employee_id = it.getInt("employee_id")
            mCheckWorkData = it.getString("mCheckWorkData")
            mMonth = it.getString("month", Constants.getMonth())
            // An empty or missing name hides the whole toolbar. Otherwise the name becomes the
            // title.
            it.getString("name").let {
                if (TextUtils.isEmpty(it)) {
                    toolbar.visibility = View.GONE
                }else{
                    title_tv_title.text = it.toString()
                }
            }
        }
        if (TextUtils.isEmpty(mMonth)) {
            mMonth = com.fentebex.customermanagement.config.Constants.getMonth()
        }

        todayMonth = mMonth
        // The grid adapter is not attached yet, so the safe call in refreshMonthUi skips the
        // notify. DateAdapter reads the counts computed here once it is set.
        refreshMonthUi(todayMonth)
        mMap = HashMap()
        mMap!!["employee_id"] = employee_id
        mMap!!["month"] = mMonth
        if (TextUtils.isEmpty(mCheckWorkData)) {
            mCheckWorkData = com.fentebex.customermanagement.config.Constants.getToday()
        } else if (mCheckWorkData.length == 7) {
            mCheckWorkData = if (BaseApplication.mDay < 10) {
                "$mCheckWorkData-0${BaseApplication.mDay}"
            } else {
                "$mCheckWorkData-${BaseApplication.mDay}"
            }
        }
        tv_date_CheckWorkPerson.text = mCheckWorkData
        today = mCheckWorkData.substring(mCheckWorkData.length - 2).toInt()
        selectDate = today
        rv_CheckWorkPerson.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv_CheckWorkPerson.adapter = mAdapter
        mTimeUtilStart = TimeUtil()
        // mode 0: year-month-day picker
        mPickerStart = DatePicker(activity, 0)
        mTimeUtilStart!!.selectYearMonthDay(mPickerStart, object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String?) {
                tv_date_CheckWorkPerson.text = time
                time?.let {
                    mCheckWorkData = it
                    connectNet()
                }
            }

            override fun dismiss() {

            }
        })

        mTimeMonth = TimeUtil()
        // mode 1: year-month picker
        mPickerMonth = DatePicker(activity, 1)
        mTimeMonth!!.selectYearMonth(mPickerMonth, object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String?) {
                // conFlag is cleared only after the request has been started, and it is set true
                // again in both result branches of connectNet2.
                if (!conFlag) {
                    return
                }
                time?.let {
                    mMonth = it
                }
                refreshMonthUi(mMonth)
                mMap!!["month"] = mMonth
                connectNet2()
                conFlag = false
            }

            override fun dismiss() {

            }
        })
        // Both requests start in parallel, and each one writes its own adapter.
        connectNet()
        connectNet2()
        clickView()


        // Seven columns make one calendar week per row. Leading blanks shift the first day into
        // its weekday column.
        dateRecyclerView.layoutManager = GridLayoutManager(context, 7)
        dateRecyclerView.adapter = DateAdapter()

        toDetails.setOnClickListener {
            val to = Intent(activity, CheckWorkStatisticsActivity::class.java)
            to.putExtra("state", 1)
            startActivity(to)
        }
        if (state == 1) {
            A.visibility = View.GONE
            B.visibility = View.VISIBLE
            tv_name_CheckWork.text = userInfo.employee_name
            tv_rule.setOnClickListener {
                val tos = Intent(activity, OneStageNavigationActivity::class.java)
                tos.putExtra("type", 300)
                startActivity(tos)
            }
            // Uses BaseApplication.choose_id only when the user's team_index is "-1" and choose_id
            // is non-zero. Otherwise it uses the user's enterprise_id.
            val choose_id =
                if ("-1" == userInfo.team_index && BaseApplication.choose_id != 0) BaseApplication.choose_id else userInfo?.enterprise_id!!

            // This fetches the signed-in user's own record for the initial date, but only
            // team_name and head_img are used. The error handler is empty, so a failure leaves the
            // header blank.
            NetworkRequest.getNetworkApi()!!
                .getCheckWorkPersonBean(userInfo.employee_id, mCheckWorkData, choose_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it.code == 0) {
                            tv_team.text = it.data.team_name
                            GlideApp.with(this)
                                .load("https://api.example/sale${it.data.head_img}")
                                .circleCrop()
                                .into(iv_head_img_CheckWork)
                        } else {
                            ToastUtil.showToast("" + it.msg)
                        }
                    },
                    {

                    }
                )
        } else {
            A.visibility = View.VISIBLE
            B.visibility = View.GONE
        }
    }

    /**
     * 刷新日历界面
     */
    private fun refreshMonthUi(monthStr: String) {
        // This local shadows the field and holds the month as a number, so "2024-05" gives 5. The
        // month labels become "< 2024年05月 >".
        val mMonth = monthStr.substring(monthStr.length - 2).toInt()
        tv_month_CheckWorkPerson.text = "< " + monthStr.replace("-", "年") + "月 >"
        tv_month_CheckWorkPerson2.text = "< " + monthStr.replace("-", "年") + "月 >"
        monthTitle.text = "${mMonth}月考勤汇总"

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, monthStr.substring(0, 4).toInt())
        calendar.set(Calendar.MONTH, mMonth - 1)
        // The year and month are recomputed from the string. daysCountOfMonth must be set before
        // rows and getItemCount use it.
        daysCountOfMonth = getDayOfMonth(monthStr.substring(0, 4).toInt(), mMonth)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val layoutParams = dateRecyclerView.layoutParams
        // The cell count is the days plus the leading blanks, rounded up to whole weeks. For
        // example, 31 days starting on a Wednesday gives 2 blanks and 33 cells, which is 4 full
        // rows plus 1 partial row, so 5 rows and a height of 200dp.
        val rows: Int = (daysCountOfMonth + getComplementNum()) / 7 +
                if ((daysCountOfMonth + getComplementNum()) % 7 > 0) 1 else 0
        layoutParams.height = WToolsDeviceUtils.dipToPx(context, rows * 40)
        dateRecyclerView.layoutParams = layoutParams
        dateRecyclerView?.adapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * The state passed here reaches the constructor. This overload sets no name, so the
         * toolbar is hidden.
         */
        fun getInstance(employee_id: Int, mCheckWorkData: String, state: Int = 0): CheckWorkPersonFragment {
            return CheckWorkPersonFragment(state).apply {
                val bundle = Bundle()
                bundle.putInt("employee_id", employee_id)
                bundle.putString("mCheckWorkData", mCheckWorkData)
                arguments = bundle
            }
        }
        /**
         * Uses the default state of 0 and passes a name that becomes the toolbar title.
         */
        fun getInstance(employee_id: Int, mCheckWorkData: String?,name: String?): CheckWorkPersonFragment {
            return CheckWorkPersonFragment().apply {
                val bundle = Bundle()
                bundle.putInt("employee_id", employee_id)
                bundle.putString("mCheckWorkData", mCheckWorkData)
                bundle.putString("name", name)
                arguments = bundle
            }
        }
    }

    fun connectNet() {
        // Always queries with the signed-in user's enterprise_id. The returned on and off times
        // are given to the adapter before the list so that rows can be drawn against them.
        disposable = NetworkRequest.getNetworkApi()!!.getCheckWorkPersonBean(employee_id, mCheckWorkData, userInfo.enterprise_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == 0) {
                    val list = it.data.list
                    mAdapter.setTime(it.data.to_time, it.data.off_time)
                    mAdapter.setList(list)
                } else {
                    ToastUtil.showToast("" + it.msg)
                }

            }, {
                ToastUtil.showToast("数据获取失败")
            })
    }

    private fun connectNet2() {
        // The subscription replaces the one held in disposable by connectNet.
        disposable = NetworkRequest.getNetworkApi()!!.GetPersonalAttendanceMonthInfo(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe({
                conFlag = true
                if (it.code == 0) {
                    // Builds thirteen rows in a fixed display order. Each type string is later
                    // sent as kaoqin_type, and the attendance, late and early-leave counts are
                    // also copied to their summary text views.
                    val list = ArrayList<CheckWorkMonthPersonBean>()
                    it.data.apply {
                        val bean = CheckWorkMonthPersonBean()
                        bean.name = "出勤"
                        bean.num = chuqin
                        bean.type = "chuqin"
                        attendanceNum.text = "" + chuqin
                        list.add(bean)

                        val bean2 = CheckWorkMonthPersonBean()
                        bean2.name = "补卡"
                        bean2.num = buka
                        bean2.type = "buka"
                        list.add(bean2)

                        val bean3 = CheckWorkMonthPersonBean()
                        bean3.name = "外出"
                        bean3.num = waichu
                        bean3.type = "waichu"
                        list.add(bean3)

                        val bean4 = CheckWorkMonthPersonBean()
                        bean4.name = "调休"
                        bean4.num = tiaoxiu
                        bean4.type = "tiaoxiu"
                        list.add(bean4)

                        val bean14 = CheckWorkMonthPersonBean()
                        bean14.name = "上班未打卡"
                        bean14.num = shangbanweidaka
                        bean14.type = "shangbanweidaka"
                        list.add(bean14)

                        val bean5 = CheckWorkMonthPersonBean()
                        bean5.name = "内勤"
                        bean5.num = neiqin
                        bean5.type = "neiqin"
                        list.add(bean5)

                        val bean6 = CheckWorkMonthPersonBean()
                        bean6.name = "迟到"
                        bean6.num = chidao
                        bean6.type = "chidao"
                        lateNum.text = "" + chidao
                        list.add(bean6)

                        val bean7 = CheckWorkMonthPersonBean()
                        bean7.name = "请假"
                        bean7.num = qingjia
                        bean7.type = "qingjia"
                        list.add(bean7)

                        val bean8 = CheckWorkMonthPersonBean()
                        bean8.name = "加班"
                        bean8.num = jiaban
                        bean8.type = "jiaban"
                        list.add(bean8)

                        val bean9 = CheckWorkMonthPersonBean()
                        bean9.name = "出差"
                        bean9.num = chuchai
                        bean9.type = "chuchai"
                        list.add(bean9)

                        val bean15 = CheckWorkMonthPersonBean()
                        bean15.name = "下班未打卡"
                        bean15.num = xiabanweidaka
                        bean15.type = "xiabanweidaka"
                        list.add(bean15)

                        val bean10 = CheckWorkMonthPersonBean()
                        bean10.name = "外勤"
                        bean10.num = waiqin
                        bean10.type = "waiqin"
                        list.add(bean10)

                        val bean11 = CheckWorkMonthPersonBean()
                        bean11.name = "早退"
                        bean11.num = zaotui
                        bean11.type = "zaotui"
                        leaveNum.text = "" + zaotui
                        list.add(bean11)
                    }

                    mAdapterMonth.setList(list)
                } else {
                    ToastUtil.showToast(it.msg)
                }
            }, {
                    conFlag = true
                    ToastUtil.showToast("获取数据失败") })
    }

    /**
     * The rows here come from the month totals, so the month extra uses mMonth as it stands when
     * the row is clicked.
     */
    override fun itemClickListener(bean: CheckWorkMonthPersonBean) {
        if (mIntent == null){
            mIntent = Intent(activity, OneStageNavigationActivity::class.java)
            mIntent!!.putExtra("type", 269)
            mIntent!!.putExtra("employee_id", employee_id)
        }
        mIntent!!.putExtra("month", mMonth)
        WLog.debug("Wei==========","employee_id",employee_id)

        // Only the month and this extra change between clicks. The intent and its other extras are
        // created on the first click and reused.
        mIntent!!.putExtra("kaoqin_type", bean.type)
        startActivity(mIntent)
    }

    private fun clickView() {
        rl_date_CheckWorkPerson.setOnClickListener {
            mPickerStart!!.show()
        }
        tv_month_CheckWorkPerson.setOnClickListener {
            mPickerMonth!!.show()

        }
        tv_month_CheckWorkPerson2.setOnClickListener {
            mPickerMonth!!.show()

        }
    }

    /**
     * 获取指定月份的天数
     *
     * @param year 年
     * @param month 月，取值为[1-12]
     */
    private fun getDayOfMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        // Day 0 of the month after the target one rolls back to the target's last day, because
        // Calendar months are zero-based. For example, set(2024, 2, 0) becomes 29 February, which
        // gives 29.
        calendar.set(year, month, 0)
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    private fun getComplementNum(): Int {
        // Converts a Sunday-first DAY_OF_WEEK into Monday-first blanks: Monday (2) gives 0 and
        // Wednesday (4) gives 2. Sunday (1) needs the full 6.
        return if (dayOfWeek == 1) {
            //周日
            6
        } else {
            dayOfWeek - 2
        }
    }

    @DataBindingRecyclerViewItemId(R.layout.item_date)
    inner class DateAdapter : WToolsDataBindingRecyclerViewAdapter<ItemDateBinding>(context) {

        /**
         * The count follows the fields that refreshMonthUi sets, so the notify there resizes the
         * grid.
         */
        override fun getItemCount(): Int {
            return daysCountOfMonth + getComplementNum()
        }

        override fun onDataBindingInit(dataBinding: ItemDateBinding?) {
            dataBinding?.selectBg?.setCorner(WToolsDeviceUtils.dipToPx(context, 20).toFloat())
            dataBinding?.date?.setOnClickListener {
                // Blank cells carry a null tag, so tapping one changes nothing. A day cell's Int
                // tag becomes the new selection.
                selectDate = it.tag as? Int ?: return@setOnClickListener
                notifyDataSetChanged()
                // The date is built from the month currently shown, with the day zero-padded. For
                // example, mMonth "2024-05" and day 7 give "2024-05-07".
                mCheckWorkData = if (selectDate < 10) {
                    "$mMonth-0$selectDate"
                } else {
                    "$mMonth-$selectDate"
                }
                connectNet()
            }
        }

        override fun onBind(dataBinding: ItemDateBinding?, view: View?, position: Int) {
            // Cells before the first weekday stay blank, with no background and no tag.
            if (position < getComplementNum()) {
                dataBinding?.date?.text = ""
                dataBinding?.selectBg?.setBackgroundColor(0)
                dataBinding?.date?.tag = null
            } else {
                // The day number is counted after the blanks. For example, with 2 blanks position
                // 2 shows day 1.
                val temp=position + 1 - getComplementNum()
                dataBinding?.date?.text = temp.toString()
                dataBinding?.date?.tag = temp
                // The marked cell from the initial date gets the solid colour when it is selected
                // and a translucent version of it when not. Every other day is solid only when
                // selected and otherwise white with dark text.
                if (mMonth == todayMonth && temp == today) {
                    if (selectDate == temp) {
                        dataBinding?.selectBg?.setBackgroundColor(Color.parseColor("#1890FF"))
                        dataBinding?.date?.setTextColor(resources.getColor(R.color.white))
                    } else {
                        dataBinding?.selectBg?.setBackgroundColor(Color.parseColor("#321890FF"))
                        dataBinding?.date?.setTextColor(resources.getColor(R.color.white))
                    }
                }else{
                    if (selectDate == temp) {
                        dataBinding?.selectBg?.setBackgroundColor(Color.parseColor("#1890FF"))
                        dataBinding?.date?.setTextColor(resources.getColor(R.color.white))
                    } else {
                        dataBinding?.selectBg?.setBackgroundColor(resources.getColor(R.color.white))
                        dataBinding?.date?.setTextColor(Color.parseColor("#222222"))
                    }
                }

            }
        }
    }

}
