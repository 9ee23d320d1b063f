/*
 * Shows an employee's or team's sales targets against achieved amounts: two progress rings (month
 * and year) and a per-month list that switches between a two-bar view and a table. mMap holds the
 * query parameters that every target-count request sends. The person picker, the year popup and
 * the month picker each change mMap and then call connectNet, which redraws all of these views
 * from the response on the main thread. getYearData fills mYearList, which the year popup reads by
 * index. initView must run before anything else, because it creates the lateinit map, adapters and
 * intent that the other methods use.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.addapp.pickers.picker.DatePicker

import com.android.tu.circlelibrary.CirclePercentBar
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.TwoBarHorizontalAdapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.TargetCountBean
import com.fentebex.customermanagement.model.TwoBarHorizontalBean
import com.fentebex.customermanagement.model.YearBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.network.api.NetworkApi
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.MyMarkerView
import com.fentebex.customermanagement.widgets.MyPopupWindow
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.LargeValueFormatter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @describe 目标管理
 */
class GoalManageFragment :BaseVfourFragment(){
    //choose 选人
    private lateinit var mIntentSelect:Intent
    private var yearPopWindow: MyPopupWindow? = null
    /**
     * Year strings from getYearData, kept in response order; a popup item's index is used directly
     * as an index into this list.
     */
    private val mYearList = ArrayList<String>()
    /**
     * True while the bar list is shown and false while the table is shown; each toggle handler
     * restyles only when this flag says the view actually changes.
     */
    private var mFlagStatistics = true

    /**
     * Rows for the bar adapter; connectNet clears and refills this same instance on every
     * successful response, then passes it to the adapter again.
     */
    private lateinit var mList:MutableList<TwoBarHorizontalBean>
    private lateinit var  mAdapterBar: TwoBarHorizontalAdapter
    private lateinit var mAdapterTable:GoalManageTabelAdapter
    /**拖动按钮************************************ */
    private var lastX = 0
    /**
     * lastX and lastY hold the raw screen coordinates of the previous touch event, so each MOVE
     * applies only the distance moved since then.
     */
    private var lastY = 0
    /**
     * Reset to false on DOWN; set to true by any MOVE, or on UP when the press lasted more than
     * 200 ms.
     */
    private var isclick = false
    private var startTime:Long  = 0
    private var endTime:Long = 0

    /**
     * Query parameters for getTargetCount. After a selection it holds either employee_id or
     * team_id, never both, plus "month" and, once the month picker has been used, "month_time".
     */
    private lateinit var mMap :MutableMap<String,Any>
    private lateinit var mPickerMonth: DatePicker

    override fun getLayoutId(): Int =R.layout.fragment_goal_manage

    /**
     * The adapters and mMap are created before connectNet is called, because its response handler
     * writes into them; connectNet and getYearData both run asynchronously and do not depend on
     * each other.
     */
    override fun initView(rootView: View) {
        //初始化标题
        val tv_title = requireView().findViewById<TextView>(R.id.title_tv_title)
        tv_title.setText("目标管理")

        mList = ArrayList<TwoBarHorizontalBean>()
        mMap = HashMap<String,Any>()
        // The first request uses the logged-in employee, so the screen opens on that user's own
        // figures.
        mMap["employee_id"] = userInfo.employee_id
        mMap["month"] = BaseApplication.mThisYear


        //初始化recyclerView
        mAdapterBar = TwoBarHorizontalAdapter(activity, true)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_bar_GoalManage).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_bar_GoalManage).adapter=mAdapterBar
        mAdapterTable = GoalManageTabelAdapter()
        val lin = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_table_GoalManage).layoutManager = lin
        requireView().findViewById<RecyclerView>(R.id.rv_table_GoalManage).adapter=mAdapterTable

        // One intent is reused for every picker launch; its extras are overwritten on each click.
        mIntentSelect = Intent(activity, OneStageNavigationActivity::class.java)

        connectNet()
        getYearData()
        onClickView()

        //拖动按钮
        val tv_btn = requireView().findViewById<TextView>(R.id.tv_btn)
        dragTheView(tv_btn)

        //弹出时间选择控件
        mPickerMonth = DatePicker(activity, 1)
        val timeUtil = TimeUtil()
        // Choosing a month shows the chosen text, stores it under "month_time" and refetches; the
        // !! throws if the picker reports a null time.
        timeUtil.selectYearMonth(mPickerMonth,object: TimeUtil.SelectTime {
            override fun getSelectTime(time: String?) {
                requireView().findViewById<TextView>(R.id.tv_time_GoalManage).setText(time)
                mMap["month_time"] = time!!
                connectNet()
            }

            override fun dismiss() {
            }
        })
    }

    private fun onClickView(){
        //点击选人
        requireView().findViewById<RelativeLayout>(R.id.rl_type).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                // isShow 为true 时展示公司的选项
                mIntentSelect.putExtra("type", 134)
                //用户所在部门和姓名
                mIntentSelect.putExtra("team_id", userInfo.team_id)
                mIntentSelect.putExtra("team_name", userInfo.team_name)
                mIntentSelect.putExtra("isShow", true)// 是否有全公司
                startActivityForResult(mIntentSelect, 20)
            }
        })

        //时间选择
        requireView().findViewById<RelativeLayout>(R.id.rl_time).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                // An empty list means the year fetch has not succeeded yet, so it is retried. The
                // retry is asynchronous, so the popup below still opens with whatever the list
                // holds at this moment, which may be nothing.
                if (mYearList.size==0){
                    getYearData()
                }
                // Flag 1 makes a chosen popup item update the "month" parameter.
                showWindow(yearPopWindow, requireView().findViewById<View>(R.id.line2), mYearList, 1)
            }
        })
        //统计
        requireView().findViewById<TextView>(R.id.tv_tongji_GoalManage).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                // Switches to the bar list only when the table is the current view; a second tap
                // on the active tab does nothing.
                if (!mFlagStatistics) {
                    mFlagStatistics = true
                    requireView().findViewById<TextView>(R.id.tv_tongji_GoalManage).setTextColor(resources.getColor(R.color.white))
                    requireView().findViewById<TextView>(R.id.tv_tongji_GoalManage).background = resources.getDrawable(R.drawable.shape_circle_orange_10)
                    requireView().findViewById<TextView>(R.id.tv_biaoge_GoalManage).setTextColor(resources.getColor(R.color.black))
                    requireView().findViewById<TextView>(R.id.tv_biaoge_GoalManage).background = null
                    requireView().findViewById<RecyclerView>(R.id.rv_table_GoalManage).visibility=View.GONE
                    requireView().findViewById<RecyclerView>(R.id.rv_bar_GoalManage).visibility=View.VISIBLE
                }
            }
        })
        //表格
        requireView().findViewById<TextView>(R.id.tv_biaoge_GoalManage).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                // Mirror of the statistics handler: switches to the table only when the bar list
                // is the current view.
                if (mFlagStatistics) {
                    mFlagStatistics = false
                    requireView().findViewById<TextView>(R.id.tv_tongji_GoalManage).setTextColor(resources.getColor(R.color.black))
                    requireView().findViewById<TextView>(R.id.tv_tongji_GoalManage).background = null
                    requireView().findViewById<TextView>(R.id.tv_biaoge_GoalManage).setTextColor(resources.getColor(R.color.white))
                    requireView().findViewById<TextView>(R.id.tv_biaoge_GoalManage).background = resources.getDrawable(R.drawable.shape_circle_orange_10)
                    requireView().findViewById<RecyclerView>(R.id.rv_table_GoalManage).visibility=View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rv_bar_GoalManage).visibility=View.GONE
                }
            }
        })
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, backIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, backIntent)
        // A null result intent leaves the current filter and display unchanged.
        if (backIntent == null) {
            return
        }
        when (requestCode) {
            //选择部门人员
            20 -> {
                // "is_depart" decides which key the returned id goes under. For example, a
                // department with id 7 removes employee_id and sets team_id=7; a person with id 7
                // does the reverse. Either way the other key is removed so the request filters by
                // only one.
                val isDepart = backIntent.getBooleanExtra("is_depart", false)
                val id = backIntent.getIntExtra("id", 0)
                val name = backIntent.getStringExtra("name")
                requireView().findViewById<TextView>(R.id.tv_employee).text = name
                if (isDepart) {
                    mMap.remove("employee_id")
                    mMap["team_id"] = id
                } else {
                    mMap.remove("team_id")
                    mMap["employee_id"] = id
                }
                connectNet()
            }

        }
    }

    /**
     * Sets up the horizontal bar chart: no description, zoom or shadows; a marker view for tapped
     * values; a vertical legend drawn inside the top right; x-axis labels centred on grouped bars
     * and printed as integers; a left axis starting at 0 with 35 percent headroom; both value axes
     * hidden.
     */
    private fun initHb() {
        requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).description.isEnabled = false
        requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).setPinchZoom(false)
        requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).setDrawBarShadow(false)
        requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).setDrawGridBackground(false)

        val mv = MyMarkerView(context, R.layout.custom_marker_view)
        mv.setChartView(requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage))
        requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).marker = mv

        val l = requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(true)
        l.yOffset = 0f
        l.xOffset = 10f
        l.yEntrySpace = 0f
        l.textSize = 8f

        val xAxis = requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        // Centred labels sit in the middle of each two-bar group that groupBars lays out.
        xAxis.setCenterAxisLabels(true)
        xAxis.valueFormatter = HbValueFormatter()

        val leftAxis = requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).axisLeft
        leftAxis.valueFormatter = LargeValueFormatter()
        leftAxis.spaceTop = 35f
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawLabels(false)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(false)

        requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).axisRight.isEnabled = false
        requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).axisLeft.isEnabled = false

        //添加监听器
        requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).setOnTouchListener(HbTouchListener())
    }

    private fun connectNet(){
        // The !! throws if no API instance is available; the request runs on the io scheduler and
        // its result is handled on the main thread, so views can be touched directly.
        val api = NetworkRequest.getNetworkApi()!!
     disposable=api.getTargetCount(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Code 0 marks success; any other code shows the server's msg and leaves the
                    // current display as it was.
                    if (it.code==0){
                        val data = it.data
                        val monthTarget = data.monthTarget
                        // Without a month target, the whole month block is hidden. view_1 becomes
                        // INVISIBLE rather than GONE, so it still takes up its layout space.
                        if (monthTarget!=null){
                            requireView().findViewById<TextView>(R.id.tv_month_laybel).visibility=View.VISIBLE
                            requireView().findViewById<CirclePercentBar>(R.id.circle_bar_month).visibility=View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_goal_month_GoalManage_laybel).visibility=View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_goal_month_GoalManage).visibility=View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_ahieve_month_GoalManage_laybel).visibility=View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_ahieve_month_GoalManage).visibility=View.VISIBLE
                            requireView().findViewById<View>(R.id.view_1).visibility=View.VISIBLE

                            requireView().findViewById<TextView>(R.id.tv_goal_month_GoalManage).text="￥ ${monthTarget.target_money}"
                            requireView().findViewById<TextView>(R.id.tv_ahieve_month_GoalManage).text="￥ ${monthTarget.money}"
                            // Percent achieved, e.g. money 1500 against target 1000 gives 150. A
                            // zero target gives 0 instead of dividing by zero.
                            var scale = if (monthTarget.target_money==0F) 0F else
                                monthTarget.money*100/monthTarget.target_money
                            // The ring is given at most 999, so 1500 against a target of 100 (1500
                            // percent) shows as 999.
                            if (scale>999){
                                requireView().findViewById<CirclePercentBar>(R.id.circle_bar_month).setPercentData(999F,DecelerateInterpolator())
                            }else{
                                requireView().findViewById<CirclePercentBar>(R.id.circle_bar_month).setPercentData(scale,DecelerateInterpolator())
                            }
                        }else{
                            requireView().findViewById<TextView>(R.id.tv_month_laybel).visibility=View.GONE
                            requireView().findViewById<CirclePercentBar>(R.id.circle_bar_month).visibility=View.GONE
                            requireView().findViewById<TextView>(R.id.tv_goal_month_GoalManage_laybel).visibility=View.GONE
                            requireView().findViewById<TextView>(R.id.tv_goal_month_GoalManage).visibility=View.GONE
                            requireView().findViewById<TextView>(R.id.tv_ahieve_month_GoalManage_laybel).visibility=View.GONE
                            requireView().findViewById<TextView>(R.id.tv_ahieve_month_GoalManage).visibility=View.GONE
                            requireView().findViewById<View>(R.id.view_1).visibility=View.INVISIBLE
                        }

                        val yearTarget = data.yearTarget
                        // Unlike monthTarget, yearTarget is used without a null check.
                        requireView().findViewById<TextView>(R.id.tv_goal_year_GoalManage).text="￥ ${yearTarget.target_money}"
                        requireView().findViewById<TextView>(R.id.tv_ahieve_year_GoalManage).text="￥ ${yearTarget.money}"
                        // Same percent rule as the month ring: 0 for a zero target, capped at 999
                        // below.
                        var scaleYear = if (yearTarget.target_money==0F) 0F else
                            yearTarget.money*100/yearTarget.target_money
                        if (scaleYear>999){
                            requireView().findViewById<CirclePercentBar>(R.id.circle_bar_year).setPercentData(999F,DecelerateInterpolator())
                        }else{
                            requireView().findViewById<CirclePercentBar>(R.id.circle_bar_year).setPercentData(scaleYear,DecelerateInterpolator())
                        }

                        val list = data.yearList
                       //set 水平双柱形图数据
                        mList.clear()
                        // Each month becomes one row: the target goes to bar1, the achieved amount
                        // to bar2, and the month text to name.
                        for (item in list){
                            val map = TwoBarHorizontalBean()
                            map.bar1 = item.target_money
                            map.bar2 = item.money
                            map.name = item.month
                           mList.add(map)
                        }
                        mAdapterBar.setData(mList)

                        //set table数据
                        val listTable = ArrayList<TargetCountBean.DataBean.YearListBean>()
                        // An empty bean is put first because the table adapter draws position 0 as
                        // the header row and ignores its data.
                        listTable.add(TargetCountBean.DataBean.YearListBean())
                        listTable.addAll(list)
                        mAdapterTable.setData(listTable)

                    }else{
                        ToastUtil.showToast(it.msg)
                    }
                },ConnectNetErrorConsumer)
    }

    /**
     * The parameter is shadowed by a local var, so a null argument leads to a new popup being
     * built. The popup then drops down below lineView.
     */
    private fun showWindow(popupWindow: MyPopupWindow?, lineView: View, data: List<String>, flag: Int) {
        //判空
        var popupWindow = popupWindow
        if (popupWindow == null) {
            popupWindow = MyPopupWindow(activity, lineView,data, object : MyPopupWindow.ChooseItemListener1 {
                override fun choosedItem(key: Int) {
                    // Only flag 1 is handled, and it stores the chosen year string under "month".
                    // For example, key 2 stores mYearList[2], shows it in the time field and
                    // refetches.
                    if (flag == 1) {
                        mMap["month"] = mYearList[key]
                        requireView().findViewById<TextView>(R.id.tv_time_GoalManage).text=mYearList[key]
                        connectNet()

                    }
                }
            })
        }
        //以某个控件的x和y的偏移量位置开始显示窗口
        popupWindow.showAsDropDown(lineView)
    }

    private fun getYearData() {
        val api: NetworkApi = NetworkRequest.getNetworkApi()
        disposable= api.getYearBean()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code==0){
                        val json: List<YearBean.DataBean> = it.data
                        // Clearing first keeps repeated calls, such as the retry from the time
                        // row, from adding duplicate years.
                        mYearList.clear()
                        for (i in 0 until json.size) {
                            val dataBean = json[i]
                            val year = dataBean.year
                            mYearList.add(year)
                        }
                    }else{
                        ToastUtil.showToast(it.msg)
                    }
                },YearDataErrorConsumer)
    }
    /**
     * Builds two entry lists with x = 1..n for targets and achieved amounts. If the chart already
     * has data sets, their values are replaced in place, and exactly two sets are assumed.
     * Otherwise two new coloured sets are created. A null list leaves the chart untouched.
     */
    private fun setHbData(list: List<TargetCountBean.DataBean.YearListBean>?) {
        if (list==null){
            return
        }
        val values1 = ArrayList<BarEntry>()
        val values2 = ArrayList<BarEntry>()
        val start = 1f
        // For 12 months, i runs from 1 to 12, and entry i takes its values from list[i - 1].
        for (i in start.toInt() until list.size+1) {
            values1.add(BarEntry(i.toFloat(), list[i-1].target_money))
            values2.add(BarEntry(i.toFloat(), list[i-1].money))
        }
        var set1: BarDataSet
        var set2: BarDataSet
        if (requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).data != null && (requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).data as BarData).dataSetCount > 0) {
            set1 = (requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).data as BarData).getDataSetByIndex(0) as BarDataSet
            set2 = (requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).data as BarData).getDataSetByIndex(1) as BarDataSet
            set1.values = values1
            set2.values = values2
            (requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).data as BarData).notifyDataChanged()
            requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).notifyDataSetChanged()
        } else {
            set1 = BarDataSet(values1, "目标")
            set1.color = resources.getColor(R.color.colorPrimary)
            set2 = BarDataSet(values2, "业绩")
            set2.color = resources.getColor(R.color.green)

            val data = BarData(set1, set2)
            data.setValueFormatter(LargeValueFormatter())
            requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).data = data
        }
        // specify the width each bar should have
        requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).barData.barWidth = 0.45f
        // restrict the x-axis range
        requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).xAxis.axisMinimum = start
        // barData.getGroupWidth(...) is a helper that calculates the width each group needs based on the provided parameters
        requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).xAxis.axisMaximum = start + requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).barData.getGroupWidth(0.04f, 0.03f) * list.size
        // Bar width 0.45, bar space 0.03 and group space 0.04 make each group 2 × (0.45 + 0.03) +
        // 0.04 = 1.0 wide. So 12 months give an axis maximum of 1 + 12 = 13, and the groups line
        // up with the integer labels.
        requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).groupBars(0F, 0.04f, 0.03f)
        requireView().findViewById<HorizontalBarChart>(R.id.hb_GoalManage).invalidate()
    }

    /**
     * 按钮拖动监听，按钮只能上下拖动且不能拖出父布局
     */
    private fun dragTheView(btn:View) {
        // The drag keeps the button inside fl_btn by adjusting its FrameLayout margins; this needs
        // the button's layout params to be FrameLayout.LayoutParams, or the casts throw.
        btn.setOnTouchListener(object : View.OnTouchListener {

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // With a null event or view there is nothing to track, so the last isclick state
                // is returned.
                if (event == null){
                    return isclick
                }
                if (v==null){
                    return isclick
                }
                // 获取触摸事件触摸位置的原始X坐标X坐标
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {

                        isclick = false
                        // The press start time is compared on UP to tell a short press from a long
                        // one.
                        startTime = System.currentTimeMillis()
                        lastX = event.rawX.toInt()
                        lastY = event.rawY.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {

                        isclick = true

                        val dx = event.rawX.toInt() - lastX
                        val dy = event.rawY.toInt() - lastY

                        // 设置不能出界
                        val layoutParams = v.layoutParams as FrameLayout.LayoutParams
                        // Left and right are computed and clamped, but only the top and bottom
                        // margins are written back, so the button moves only vertically.
                        val left = layoutParams.leftMargin + dx
                        var top = layoutParams.topMargin + dy
                        // Distance left below the button. For example, a container 1000 high, a
                        // button 100 high and top 950 give bottom -50, which the clamp below turns
                        // into top 900 and bottom 0.
                        var bottom = requireView().findViewById<FrameLayout>(R.id.fl_btn).height - top - v.height
                        var right = requireView().findViewById<FrameLayout>(R.id.fl_btn).width - left - v.width
                        if (left < 0) {
                            right = requireView().findViewById<FrameLayout>(R.id.fl_btn).width - v.width
                        }

                        // Dragging above the container pins the button to the top edge, with the
                        // bottom margin taking all remaining space.
                        if (top < 0) {
                            bottom = requireView().findViewById<FrameLayout>(R.id.fl_btn).height - v.height
                            top = 0
                        }

                        if (right < 0) {
                            right = requireView().findViewById<FrameLayout>(R.id.fl_btn).width - v.width
                        }

                        if (bottom < 0) {
                            top = requireView().findViewById<FrameLayout>(R.id.fl_btn).height - v.height
                            bottom = 0
                        }

                        layoutParams.topMargin = top
                        layoutParams.bottomMargin = bottom
                        v.layoutParams = layoutParams

                        // 记录当前的位置坐标
                        lastX = event.rawX.toInt()
                        // The reference point is updated only after the new margins are applied,
                        // so the next MOVE measures from this event.
                        lastY = event.rawY.toInt()
                        v.postInvalidate()
                    }
                    MotionEvent.ACTION_UP -> {
                        val layoutParams_end = v.layoutParams as FrameLayout.LayoutParams
                        v.setLayoutParams(layoutParams_end)

                        layoutParams_end.rightMargin = 0
                        v.postInvalidate()
                        endTime = System.currentTimeMillis()
                        // Presses longer than 200 ms count as drags (isclick true); shorter ones
                        // count as clicks.
                        if (endTime - startTime > 200.0) {
                            isclick = true
                        } else {
                            isclick = false
                        }
                    }
                }
                // Consuming every event keeps MOVE and UP events coming, but it also stops the
                // view's own onTouchEvent, so a click listener on this button is not reached
                // through this path.
                return true// 返回true来接收对后续事件的监听
            }
        })
    }


    /**
     * Table rows: position 0 is a fixed header with column titles, and every later position shows
     * month, target, achieved amount and completion rate from its bean.
     */
    class GoalManageTabelAdapter: RecyclerView.Adapter<GoalManageTabelAdapter.MyHolder>(){
        private var mList:List<TargetCountBean.DataBean.YearListBean>?=null
        /**
         * Replaces the whole list and redraws every row; a null list shows no rows.
         */
        fun setData(mList: List<TargetCountBean.DataBean.YearListBean>?) {
            this.mList = mList
            notifyDataSetChanged()
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_table_goal_manage, parent, false)
            return MyHolder(inflate)
        }
        override fun getItemCount(): Int {
            return if (mList==null) 0 else mList!!.size
        }
        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            // At position 0 this is the empty header bean, and its fields are not read.
            val bean = mList!![position]
            if (position==0){
                holder.view_line.visibility = View.GONE
                holder.tv_month.text="月份"
                holder.tv_goal.text="目标（元）"
                holder.tv_achieve.text="业绩（元）"
                holder.tv_finish.text="完成率（%）"
            }else{
                holder.view_line.visibility = View.VISIBLE
                holder.tv_month?.text=bean?.month
                holder.tv_goal?.text=bean?.target_money.toString()
                holder.tv_achieve?.text=bean?.money.toString()
                // For example, money 250 against target 1000 passes 25.0 to MyUtils.getBigNum and
                // appends "%". A zero target shows "0.00" with no percent sign.
                val s = if (bean?.target_money==0F) "0.00" else MyUtils.getBigNum(bean?.money!!*100/bean.target_money)+"%"
                holder.tv_finish?.text= s

            }
        }


        /**
         * Looks up the row's views once when the holder is created, so binding only sets text and
         * visibility.
         */
        class MyHolder (itemView:View): RecyclerView. ViewHolder(itemView){
            lateinit var tv_month: TextView
            lateinit var tv_goal: TextView
            lateinit var tv_achieve: TextView
            lateinit var tv_finish: TextView
            lateinit var view_line: View

            init {
                tv_month = itemView.findViewById(R.id.tv_month)
                tv_goal = itemView.findViewById(R.id.tv_goal)
                tv_achieve = itemView.findViewById(R.id.tv_achieve)
                tv_finish = itemView.findViewById(R.id.tv_finish)
                view_line = itemView.findViewById(R.id.view_line)
            }
        }
    }


}
