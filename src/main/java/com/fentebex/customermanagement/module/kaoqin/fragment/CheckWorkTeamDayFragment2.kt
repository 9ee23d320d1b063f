/*
 * Shows a team's attendance for one chosen day: a month calendar picks the day, a type filter
 * picks an attendance category, and a request built from the shared mMap params (team_id, date,
 * type) fills the employee list, a 13-bar chart and the count labels. initView must run first,
 * because it creates the maps and lists, reads the arguments and ends with refreshMonthUi, which
 * works out the month layout, rebuilds the date and sends the first request. Every user action
 * (day tap, day or month picker, popup filter, title chip, pull to refresh) edits mMap and then
 * calls getNewTeamEmployee. In state 2 a chip panel replaces the refresh layout, and the first
 * successful response picks the starting type.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import cn.addapp.pickers.picker.DatePicker

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.CheckWorkTeamDayAdapter
import com.fentebex.customermanagement.adapter.SingleBarAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.databinding.ItemDateBinding
import com.fentebex.customermanagement.databinding.ItemTitleHintBinding
import com.fentebex.customermanagement.model.NewTeamEmployeeBean
import com.fentebex.customermanagement.module.activity.CheckWorkStatisticsActivity
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.WToolsDeviceUtils
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

//考勤组的考勤统计页面,考勤统计页面
class CheckWorkTeamDayFragment2(var state:Int=0,var dateStr:String="") : BaseVfourFragment(), View.OnClickListener, CheckWorkTeamDayAdapter.ClickPerson {

    //团队Id
    var teamId: Int? = null
    //团队名称
    var teamName: String? = null
    private lateinit var tv_name: TextView
    private lateinit var tv_data: TextView
    private var mPicker: DatePicker?=null//日期
    private lateinit var mRf: TwinklingRefreshLayout
    private var mRv: RecyclerView? = null
    private var mAdapterList: CheckWorkTeamDayAdapter? = null

    //底部柱状图的adapter
    private var mAdapterBar: SingleBarAdapter? = null
    private lateinit var ns_CheckWorkTeamFragment: NestedScrollView
    private lateinit var tv_null: TextView
    /**
     * This order is shared: it sets the popup entries and the chart titles added in onViewCreated,
     * and it must match the order in which getNewTeamEmployee appends bar values. Each string is
     * also a key of mMapType.
     */
    private val mTypeArry = arrayOf(
            "正常出勤",
            "内勤",
            "外勤",
            "上班未打卡",
            "下班未打卡",
            "迟到",
            "早退",
            "补卡",
            "请假",
            "出差",
            "外出",
            "加班",
            "调休"
    )
    //底部柱状图标题
    private var mListBarStr: MutableList<String>? = null
    //底部柱状图数量
    private var mListBarValue: MutableList<Double>? = null
    //头部弹框params
    internal var mMap: MutableMap<String, Any?>? = null
    //头部弹框数据参数type
    internal var mMapType: MutableMap<String, String>? = null
    private var mListEmployee: MutableList<NewTeamEmployeeBean.DataBean>? = null//团队考勤人数数据
    private var mDate: String? = null//日期
    /**
     * Built once in initView with type 301 and reused by onClickPerson, so each tap overwrites the
     * employee extras left by the one before.
     */
    private lateinit var mIntent: Intent//数据跳转intent
    private var mPickerMonth: DatePicker? = null//月份
    private var mTimeMonth: TimeUtil? = null
    /**
     * Day of month, from 1 to the month's day count; refreshMonthUi clamps it and pads it to two
     * digits when it rebuilds mDate.
     */
    internal var selectDate = 0 //选中的日期
    private var today = 0
    /**
     * Type code string sent as "type"; after any change it is always a value taken from mMapType.
     */
    internal var mType = "1"//弹框选择的类型
    /**
     * Year and month as the first seven characters of a yyyy-MM-dd date; empty until
     * refreshMonthUi derives it from mDate.
     */
    private var mMonth = ""//月份
    private var todayMonth = ""
    /**
     * Holds a chip label without its "(count)" suffix; TitleAdapter highlights the chip whose
     * label matches it.
     */
    internal var selectTitle = ""//选择的标题内容
    /**
     * Both are recomputed by refreshMonthUi for mMonth: daysCountOfMonth is the month length, and
     * dayOfWeek is the Calendar weekday of the month's first day (Sunday is 1), which
     * getComplementNum turns into blank cells.
     */
    private var daysCountOfMonth: Int = 0
    private var dayOfWeek: Int = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_check_work_team2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_screen_status).setOnClickListener(this)
        view.findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.rv).isNestedScrollingEnabled = false
        // The bar chart scrolls sideways; its titles come from mListBarStr and its values from
        // getNewTeamEmployee.
        view.findViewById<RecyclerView>(R.id.rv_bar).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mAdapterBar = SingleBarAdapter(activity, true)
        view.findViewById<RecyclerView>(R.id.rv_bar).adapter = mAdapterBar
        //柱状图标题与筛选类型一致
        for (s in mTypeArry) {
            // The safe call adds nothing while mListBarStr is still null, so the chart gets its
            // titles only if initView has already created the list.
            mListBarStr?.add(s)
        }
        getNewTeamEmployee()
    }

    override fun initView(rootView: View?) {
        // Seven columns, one per weekday with Monday first, which matches the blank-cell count
        // from getComplementNum.
        view!!.findViewById<RecyclerView>(R.id.dateRecyclerView).layoutManager = GridLayoutManager(context,7)
        view!!.findViewById<RecyclerView>(R.id.dateRecyclerView).adapter = DateAdapter()

        // These collections are created here, so the !! reads of mMap and mMapType elsewhere
        // depend on initView having run.
        mMap = HashMap()
        mListBarValue = ArrayList()
        mListBarStr = ArrayList()
        mMapType = HashMap()
        //出勤类型的集合    1正常出勤、2内勤、3外勤、4上班未打卡、5下班未打卡、6迟到、7早退、8补卡、9请假、10出差、11外出、12加班、13调休
        mMapType!!["正常出勤"] = "1"
        mMapType!!["内勤"] = "2"
        mMapType!!["外勤"] = "3"
        mMapType!!["上班未打卡"] = "4"
        mMapType!!["下班未打卡"] = "5"
        mMapType!!["迟到"] = "6"
        mMapType!!["早退"] = "7"
        mMapType!!["补卡"] = "8"
        mMapType!!["请假"] = "9"
        mMapType!!["出差"] = "10"
        mMapType!!["外出"] = "11"
        mMapType!!["加班"] = "12"
        mMapType!!["调休"] = "13"

        mListEmployee = ArrayList()

        // The keys match those written by getInstance. getInt returns 0 for an absent key, so
        // teamId is non-null whenever arguments exist, which the teamId!! below relies on.
        arguments?.let {
            teamId = it.getInt("teamId")
            teamName = it.getString("teamName")
            state = it.getInt("state")
            dateStr = it.getString("dateStr", "")
        }

        mIntent = Intent(activity, OneStageNavigationActivity::class.java)
        mIntent.putExtra("type", 301)
        //当天日期
        mDate = if (state==2&&!TextUtils.isEmpty(dateStr)) dateStr else Constants.today
        //请求数据参数
        mMap!!["team_id"] = teamId!!
        mMap!!["date"] = mDate!!
        // Starts as "1", the code for 正常出勤, so the first request asks for normal attendance.
        mMap!!["type"] = "1"
        tv_name = rootView!!.findViewById(R.id.tv_name)
        tv_data = rootView.findViewById(R.id.tv_data)
        tv_data.text = mDate
        mRv = rootView.findViewById(R.id.rv)
        ns_CheckWorkTeamFragment = rootView.findViewById(R.id.ns_CheckWorkTeamFragment)
        mRf = rootView.findViewById(R.id.rf)
        tv_null = rootView.findViewById(R.id.tv_null)
        tv_data.setOnClickListener(this)

        mRv!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        mAdapterList = CheckWorkTeamDayAdapter(R.layout.item_person, null, activity)
        mAdapterList!!.setClickPersonListener(this)
        mRv!!.adapter = mAdapterList

        mRf.setHeaderView(ProgressLayout(activity))
        mRf.setEnableLoadmore(false)
        mRf.setFloatRefresh(true)
        mRf.setEnableLoadmore(false)
        // Pull to refresh resends mMap unchanged; load-more stays off, so only the header gesture
        // triggers a request here.
        mRf.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                getNewTeamEmployee()
            }

        })
        //日期选择器
        mPicker = DatePicker(activity)
        TimeUtil().selectYearMonthDay(mPicker, object : TimeUtil.SelectTime {
            override fun dismiss() {

            }

            // The picked time is read as yyyy-MM-dd: the first seven characters become mMonth and
            // the last two the day, so a day part "07" gives selectDate 7. refreshMonthUi then
            // rebuilds mDate from these and reloads.
            override fun getSelectTime(time: String?) {
                mDate = time
                mMonth = mDate!!.substring(0, 7)
                selectDate = Integer.valueOf(mDate!!.substring(mDate!!.length - 2))
                refreshMonthUi()
            }
        })
        // Seeds the day from mDate's last two characters, so the first refreshMonthUi rebuilds the
        // same date.
        selectDate = Integer.valueOf(mDate?.substring(mDate!!.length - 2))

        //月份选择器
        mPickerMonth = DatePicker(activity, 1)//年月
        mTimeMonth =TimeUtil()
        mTimeMonth!!.selectYearMonth(mPickerMonth, object : TimeUtil.SelectTime {
            override fun dismiss() {

            }

            // The month picker changes only mMonth and keeps selectDate, which refreshMonthUi then
            // clamps. For example, day 31 becomes 30 when a 30-day month is picked. A null time
            // leaves everything as it was.
            override fun getSelectTime(time: String?) {
                if (time!=null){
                    mMonth = time
                    refreshMonthUi()
                }

            }

        })
        view!!.findViewById<TextView>(R.id.tv_month_CheckWorkPerson).setOnClickListener { mPickerMonth?.show() }
        // Opens the statistics screen in mode 2 with the day shown now; the download button below
        // opens it in mode 3 with no date.
        view!!.findViewById<TextView>(R.id.toDetails).setOnClickListener {
            var intent = Intent(activity, CheckWorkStatisticsActivity::class.java)
            intent.putExtra("state",2)
            intent.putExtra("date",mDate)
            startActivity(intent)
        }
        view!!.findViewById<TextView>(R.id.downloadAttendance).setOnClickListener {
            var intent = Intent(activity, CheckWorkStatisticsActivity::class.java)
            intent.putExtra("state",3)
            startActivity(intent)
        }

        // State 2 hides the refresh layout and shows panel B with a three-column chip grid fed
        // from mTitleArray; any other state shows only the refresh layout.
        if (state == 2){
            view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_CheckWorkTeamFragment).visibility = View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.B).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.hintRecyclerView).layoutManager = GridLayoutManager(context,3)

            view!!.findViewById<RecyclerView>(R.id.hintRecyclerView).adapter = TitleAdapter()
        }else{

            view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_CheckWorkTeamFragment).visibility = View.VISIBLE
            view!!.findViewById<ConstraintLayout>(R.id.B).visibility = View.GONE
        }
        // Runs last because it reads mDate, writes into mMap and sends the request, so all the
        // maps, views and adapters above must already exist.
        refreshMonthUi()
    }

    /**
     * Recomputes the calendar for mMonth and requests the chosen day. Order matters:
     * daysCountOfMonth and dayOfWeek are set before the grid height and notifyDataSetChanged read
     * them, and mDate is rebuilt before it is put into mMap.
     */
    internal fun refreshMonthUi() {
        if (TextUtils.isEmpty(mMonth)) mMonth = mDate!!.substring(0, 7)

        val month = mMonth.substring(mMonth.length - 2).toInt()

        // replace turns "yyyy-MM" into "yyyy年MM", and the trailing 月 completes the label.
        view!!.findViewById<TextView>(R.id.tv_month_CheckWorkPerson).text = "< ${mMonth.replace("-", "年")}月 >"
        view!!.findViewById<TextView>(R.id.monthTitle).text = "${month}月考勤汇总"

        val calendar = Calendar.getInstance()
        // Year and zero-based month are set, then day 1, so the DAY_OF_WEEK read below is the
        // weekday of the month's first day.
        calendar.set(Calendar.YEAR, mMonth.substring(0, 4).toInt())
        calendar.set(Calendar.MONTH, month-1)
        daysCountOfMonth = getDayOfMonth(mMonth.substring(0, 4).toInt(), month)
        if (selectDate > daysCountOfMonth) selectDate = daysCountOfMonth
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        val params = view!!.findViewById<RecyclerView>(R.id.dateRecyclerView).layoutParams
        // Height is 40dp per row, with rows = ceil((days + blanks) / 7). Example: 31 days starting
        // on a Saturday (dayOfWeek 7) give 5 blanks and 36 cells, so 36/7 = 5 plus 1 for the
        // remainder, which makes 6 rows and 240dp.
        params.height = WToolsDeviceUtils.dipToPx(context, (40) * ((daysCountOfMonth + getComplementNum()) / 7 + if ((daysCountOfMonth + getComplementNum()) % 7 > 0) 1 else 0))
        view!!.findViewById<RecyclerView>(R.id.dateRecyclerView).layoutParams = params
        view!!.findViewById<RecyclerView>(R.id.dateRecyclerView)?.adapter?.notifyDataSetChanged()
        // Zero-pads single digits, so selectDate 5 appends "-05" to mMonth, keeping the last two
        // characters parseable as the day.
        mDate = if (selectDate < 10) "$mMonth-0$selectDate" else "$mMonth-$selectDate"
        mMap?.put("date", mDate!!)
        // Clearing the chips makes the next state-2 response rebuild them with the counts for the
        // new day.
        mTitleArray.clear()
        view!!.findViewById<RecyclerView>(R.id.hintRecyclerView).adapter?.notifyDataSetChanged()
        getNewTeamEmployee()
    }

    //month从1开始，取该月最后一天即为天数
    private fun getDayOfMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, 0)
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Gives the number of blank cells before day 1 in a Monday-first week. DAY_OF_WEEK runs from
     * Sunday=1 to Saturday=7, so Monday (2) gives 0, Wednesday (4) gives 2 and Sunday gives 6.
     */
    private fun getComplementNum(): Int {
        return if (dayOfWeek == 1) {
            6
        } else {
            dayOfWeek - 2
        }
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_data -> mPicker?.show()
            // The popup lists mTypeArry with one icon per entry. The chosen text is mapped to its
            // code through mMapType, so every entry must be a key there.
            R.id.tv_screen_status ->//选择状态
                XPopup.Builder(context)
                        .atView(view!!.findViewById<TextView>(R.id.tv_screen_status))
                        .asAttachList(mTypeArry, intArrayOf(R.drawable.rili, R.drawable.rili, R.drawable.rili, R.drawable.rili, R.drawable.rili,
                                R.drawable.rili, R.drawable.rili, R.drawable.rili, R.drawable.rili, R.drawable.rili, R.drawable.rili, R.drawable.rili,
                                R.drawable.rili),
                                object : OnSelectListener {
                                    override fun onSelect(position: Int, text: String) {
                                        mType = mMapType!![text]!!
                                        mMap?.put("type", mType)
                                        view!!.findViewById<TextView>(R.id.tv_status).text = text
                                        getNewTeamEmployee()
                                    }
                                }).show()
        }
    }


    /**
     * 获取考勤人数列表数据团队考勤统计新
     */
    private fun connectNet() {
        disposable = NetworkRequest.getNetworkApi().getCheckWorkTeamBean(teamId!!, mDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    mRf.finishRefreshing()
                    if (bean.code == 0) {
                        if (ns_CheckWorkTeamFragment.visibility == View.GONE)
                            ns_CheckWorkTeamFragment.visibility = View.VISIBLE
                        if (tv_null.visibility == View.VISIBLE)
                            tv_null.visibility = View.GONE

                        val data = bean.data
                        tv_name.text = data.team_name + " / " + "日考勤统计"
                        //当前日期！！
                        tv_data.text = mDate
                        val now_date = data.now_date
                        view!!.findViewById<TextView>(R.id.tv_chuqin_num).text = "出勤 ${now_date.chuqin.toInt()} 人"
                        mListBarValue?.clear()
                        mListBarValue?.add(now_date.chidao)//迟到
                        mListBarValue?.add(now_date.chuqin)//出勤
                        mListBarValue?.add(now_date.kuanggong)//旷工
                        mListBarValue?.add(now_date.qingjia)//请假
                        mListBarValue?.add(now_date.waiqin)//外勤
                        mListBarValue?.add(now_date.zaotui)//早退
                        mListBarValue?.add(now_date.buka)//补卡
                        mListBarValue?.add(now_date.queka)//缺卡
                        mListBarValue?.add(now_date.neiqin)//内勤
                        var max = 0.0
                        if (now_date.chidao > max) max = now_date.chidao
                        if (now_date.chuqin > max) max = now_date.chuqin
                        if (now_date.kuanggong > max) max = now_date.kuanggong
                        if (now_date.qingjia > max) max = now_date.qingjia
                        if (now_date.waiqin > max) max = now_date.waiqin
                        if (now_date.zaotui > max) max = now_date.zaotui
                        if (now_date.buka > max) max = now_date.buka
                        if (now_date.queka > max) max = now_date.queka
                        if (now_date.neiqin > max) max = now_date.neiqin

                        mAdapterBar?.setData(mListBarValue, mListBarStr, max)
                        mAdapterBar?.notifyDataSetChanged()
                    } else {
                        if (ns_CheckWorkTeamFragment.visibility == View.VISIBLE)
                            ns_CheckWorkTeamFragment.visibility = View.GONE
                        if (tv_null.visibility == View.GONE) {
                            tv_null.visibility = View.VISIBLE
                            tv_null.text = bean.msg
                        }
                    }
                }) { mRf.finishRefreshing()
                    ToastUtil.showToast("获取数据失败")}
    }

    /**
     * 获取考勤人数列表数据改
     */
    internal fun getNewTeamEmployee() {
        // Sends mMap (team_id, date, type) and handles the result on the main thread; each call
        // replaces disposable. On code 0 it fills the chart, the counts and the list; on any other
        // code it toasts bean.msg; on an error it toasts a fixed message. finishRefreshing runs in
        // every branch, so the pull header always stops.
        disposable = NetworkRequest.getNetworkApi().getNewTeamEmployeeBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->


                    mRf.finishRefreshing()
                    if (bean.code == 0) {

                        tv_data.text = mDate
                        val data = bean.data
                        val count: NewTeamEmployeeBean.DataBean.CountBean = data.count
                        if (mListBarValue != null) {
                            mListBarValue!!.clear()
                            // Values are appended in mTypeArry order, so bar i gets title i. max,
                            // the largest of the 13 values, is passed to the adapter as the chart
                            // scale and stays 0.0 when every count is zero.
                            mListBarValue!!.add(count.chuqin.toDouble())//出勤

                            mListBarValue!!.add(count.neiqin.toDouble())//内勤
                            mListBarValue!!.add(count.waiqin.toDouble())//外勤
                            mListBarValue!!.add(count.sbwdk.toDouble())//上班未打卡
                            mListBarValue!!.add(count.xbwdk.toDouble())//下班未打卡

                            mListBarValue!!.add(count.chidao.toDouble())//迟到
                            mListBarValue!!.add(count.zaotui.toDouble())//早退
                            mListBarValue!!.add(count.buka.toDouble())//补卡

                            mListBarValue!!.add(count.qingjia.toDouble())//请假
                            mListBarValue!!.add(count.chuchai.toDouble())//出差
                            mListBarValue!!.add(count.waichu.toDouble())//外出

                            mListBarValue!!.add(count.jiaban.toDouble())//加班
                            mListBarValue!!.add(count.tiaoxiu.toDouble())//调休
                            var max = 0.0
                            mListBarValue!!.forEach {
                                if (it > max) max = it
                            }
                            mAdapterBar?.setData(mListBarValue, mListBarStr, max)
                            mAdapterBar?.notifyDataSetChanged()
                        }
                        // The total shown is chuqin plus sbwdk; the other labels show their counts
                        // truncated with toInt.
                        view!!.findViewById<TextView>(R.id.totalNumber).text = "${count.chuqin + count.sbwdk}"
                        view!!.findViewById<TextView>(R.id.attendanceNumber).text = "${count.chuqin.toInt()}"
                        view!!.findViewById<TextView>(R.id.sbwdkNum).text = "${count.sbwdk.toInt()}"
                        view!!.findViewById<TextView>(R.id.chidaoNum).text = "${count.chidao.toInt()}"
                        view!!.findViewById<TextView>(R.id.waiqinNum).text = "${count.waiqin.toInt()}"
                        view!!.findViewById<TextView>(R.id.qingjiaNum).text = "${count.qingjia.toInt()}"
                        view!!.findViewById<TextView>(R.id.tiaoxiuNum).text = "${count.tiaoxiu.toInt()}"
                        view!!.findViewById<TextView>(R.id.chuchaiNum).text = "${count.chuchai.toInt()}"
                        // The list holds the employees for whichever type is currently in mMap.
                        mAdapterList?.setNewData(data.list)

                        if (state == 2){
                            // The title chips are built only while mTitleArray is empty, so they
                            // keep the counts from the first successful response for the shown
                            // date. Only categories with a count above zero get a chip.
                            if (mTitleArray.size==0){
                                // Example: counts of chuqin 8 and chidao 2, with the rest zero,
                                // give the chips "正常出勤(8)" and "迟到(2)".
                                if (count.chuqin>0) mTitleArray.add("正常出勤(${bean.data.count.chuqin.toInt()})")
                                if (count.neiqin>0) mTitleArray.add("内勤(${bean.data.count.neiqin.toInt()})")
                                if (count.waiqin>0) mTitleArray.add("外勤(${bean.data.count.waiqin.toInt()})")

                                if (count.sbwdk>0) mTitleArray.add("上班未打卡(${bean.data.count.sbwdk.toInt()})")
                                if (count.xbwdk>0) mTitleArray.add("下班未打卡(${bean.data.count.xbwdk.toInt()})")

                                if (count.chidao>0) mTitleArray.add("迟到(${bean.data.count.chidao.toInt()})")
                                if (count.zaotui>0) mTitleArray.add("早退(${bean.data.count.zaotui.toInt()})")
                                if (count.buka>0) mTitleArray.add("补卡(${bean.data.count.buka.toInt()})")

                                if (count.qingjia>0) mTitleArray.add("请假(${bean.data.count.qingjia.toInt()})")
                                if (count.chuchai>0) mTitleArray.add("出差(${bean.data.count.chuchai.toInt()})")
                                if (count.waichu>0) mTitleArray.add("外出(${bean.data.count.waichu.toInt()})")

                                if (count.jiaban>0) mTitleArray.add("加班(${bean.data.count.jiaban.toInt()})")
                                if (count.tiaoxiu>0) mTitleArray.add("调休(${bean.data.count.tiaoxiu.toInt()})")
                                // Re-requests with the first chip's type. The second response
                                // finds mTitleArray non-empty and skips this block, so the extra
                                // request happens once and does not loop. When every count is
                                // zero, no chip exists and no request follows.
                                if (mTitleArray.size>0){
                                    // Takes the text before "(", so "迟到(2)" yields 迟到, which is a
                                    // key of mMapType.
                                    selectTitle = mTitleArray[0].substring(0, mTitleArray[0].indexOf("("))
                                    mType = mMapType!![selectTitle]!!
                                    mMap?.put("type", mType)
                                    getNewTeamEmployee()
                                }
                            }

                            // Redraws the chips so the highlight follows selectTitle, including
                            // after a chip tap, when the list is kept.
                            view!!.findViewById<RecyclerView>(R.id.hintRecyclerView).adapter!!.notifyDataSetChanged()
                        }

                    } else {
                        ToastUtil.showToast(bean.msg)
                    }
                }) { mRf.finishRefreshing()
                    ToastUtil.showToast("获取数据失败") }
    }

    /**
     * Called by CheckWorkTeamDayAdapter when a person row is tapped; with a null item the employee
     * extras are put as null.
     */
    override fun onClickPerson(item: NewTeamEmployeeBean.DataBean.ListBean?) {
        mIntent.putExtra("employee_id", item?.employee_id)
        mIntent.putExtra("employee_name", item?.employee_name)
        mIntent.putExtra("mCheckWorkData", mDate)
        startActivity(mIntent)
    }

    /**
     * The grid shows the blank cells first, then one cell per day; each day cell stores its day
     * number in the date view's tag, which the click handler reads.
     */
    @DataBindingRecyclerViewItemId(R.layout.item_date)
    inner class DateAdapter : WToolsDataBindingRecyclerViewAdapter<ItemDateBinding>(context) {


        override fun getItemCount(): Int = daysCountOfMonth+getComplementNum()

        /**
         * The click listener is set once per created binding and reads the tag at click time, so
         * it follows rebinding. Blank cells hold a null tag, so the cast fails and the listener
         * returns with nothing changed.
         */
        override fun onDataBindingInit(dataBinding: ItemDateBinding?) {
            dataBinding?.selectBg?.setCorner(WToolsDeviceUtils.dipToPx(context, 20).toFloat())
            dataBinding?.date?.setOnClickListener {
                selectDate = it.tag as? Int ?: return@setOnClickListener
                refreshMonthUi()
            }

        }

        override fun onBind(dataBinding: ItemDateBinding?, itemView: View?, position: Int) {
            if (position < getComplementNum()) {
                dataBinding?.date?.text = ""
                dataBinding?.selectBg?.setBackgroundColor(Color.TRANSPARENT)
                dataBinding?.date?.tag = null
            } else {
                // Converts a position to a day. With 2 blanks, position 2 gives day 1, and the
                // last position, days + 1, gives the last day.
                val date = position + 1 - getComplementNum()

                dataBinding?.date?.text = date.toString()
                dataBinding?.date?.tag = date

                // A selected day gets solid blue with white text; the today branch uses a
                // see-through variant of that blue when it is not selected.
                if (mMonth == todayMonth && date == today) {
                    if (selectDate == date) {
                        dataBinding?.selectBg?.setBackgroundColor(Color.parseColor("#1890FF"))
                        dataBinding?.date?.setTextColor(resources.getColor(R.color.white))
                    } else {
                        dataBinding?.selectBg?.setBackgroundColor(Color.parseColor("#321890FF"))
                        dataBinding?.date?.setTextColor(resources.getColor(R.color.white))
                    }
                } else {
                    if (selectDate == date) {
                        dataBinding?.selectBg?.setBackgroundColor(Color.parseColor("#1890FF"))
                        dataBinding?.date?.setTextColor(resources.getColor(R.color.white))
                    } else {
                        // Unselected ordinary days get a white background and dark text.
                        dataBinding?.selectBg?.setBackgroundColor(resources.getColor(R.color.white))
                        dataBinding?.date?.setTextColor(Color.parseColor("#222222"))
                    }
                }
            }
        }
    }
    /**
     * Chip texts in the form "label(count)", filled by getNewTeamEmployee in state 2 and cleared
     * by refreshMonthUi. Declared below the adapters, but initialised at construction like any
     * other property.
     */
    private val mTitleArray = ArrayList<String>()
    @DataBindingRecyclerViewItemId(R.layout.item_title_hint)
    inner class TitleAdapter : WToolsDataBindingRecyclerViewAdapter<ItemTitleHintBinding>(context) {
        override fun getItemCount(): Int = mTitleArray.size

        override fun onDataBindingInit(dataBinding: ItemTitleHintBinding?) {
            // Tapping a chip switches the request type to that chip's label and reloads.
            // mTitleArray is not cleared, so the chips keep their counts and only the highlight
            // moves.
            dataBinding?.root?.setOnClickListener {
                selectTitle = it.tag as String
                mType = mMapType!![selectTitle]!!
                mMap?.put("type", mType)
                this@CheckWorkTeamDayFragment2.view!!.findViewById<TextView>(R.id.tv_status).text = selectTitle
                getNewTeamEmployee()
            }
        }

        override fun onBind(dataBinding: ItemTitleHintBinding?, itemView: View?, position: Int) {
            val title = mTitleArray[position]
            dataBinding?.title?.text = title
            // Every string added to mTitleArray contains "(", so indexOf finds it; t is the bare
            // label used as the tag and as the mMapType key.
            val t = title.substring(0, title.indexOf("("))

            dataBinding?.root?.tag = t
            // selectTitle holds a bare label when it is set by a chip tap or by the first-chip
            // rule, so the match comes from t in those cases.
            if (selectTitle==title||selectTitle==t){
                dataBinding?.title?.setTextColor(Color.parseColor("#FF8A3A"))
                dataBinding?.root?.setBackgroundResource(R.drawable.item_title_s)
            }else{
                dataBinding?.title?.setTextColor(Color.parseColor("#999999"))
                dataBinding?.root?.setBackgroundResource(R.drawable.item_title_u)
            }

        }
    }
    companion object {
        /**
         * Delegates with state 0 and an empty date, which is the normal mode starting on
         * Constants.today.
         */
        fun getInstance(teamId: Int, teamName: String): CheckWorkTeamDayFragment2 {
            return getInstance(teamId, teamName, 0, "")
        }

        //团队id，团队名字
        fun getInstance(teamId: Int, teamName: String,state:Int=0,dateStr:String=""): CheckWorkTeamDayFragment2 {
            // state and dateStr go into the arguments too, so a fragment the system recreates
            // keeps its mode and date.
            val fragment = CheckWorkTeamDayFragment2(state,dateStr)
            // These keys must match the ones read in initView.
            val bundle = Bundle()
            bundle.putInt("teamId", teamId)
            bundle.putString("teamName", teamName)
            bundle.putInt("state", state)
            bundle.putString("dateStr", dateStr)
            fragment.arguments = bundle
            return fragment
        }
    }
}
