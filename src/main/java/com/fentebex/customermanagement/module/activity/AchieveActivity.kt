/*
 * Shows a sales-achievement screen: it builds a shared query map of employee and year, fetches
 * index data through the network API on an IO thread, and renders the day and total figures, the
 * top-ranked employee, the rank list and a twelve-month line chart on the main thread. Two popup
 * lists change the query. One is the year list, filled asynchronously by GetYearData; the other
 * chooses between the user's own data and the enterprise's team data. Each selection rewrites the
 * map and fetches again. initChart must run before any result arrives, because chartData writes
 * the axis maximum onto the leftAxis field that initChart sets. An EventBus subscription,
 * registered in initView and removed in onDestroy, also triggers a fetch.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.RankAdapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.AchieveIndexBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.present.GetYearData
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.ListWindowView
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Collections

import kotlinx.android.synthetic.main.activity_achieve.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Handles header and card taps through View.OnClickListener, and both popup lists through
 * ListWindowView.ClickItem. The two popups are told apart by the type given at construction: 1 for
 * years, 2 for scope.
 */
class AchieveActivity : BaseFragmentActivity(), View.OnClickListener,
    ListWindowView.ClickItem, GetYearData.GetYearDataImp {

    private var mSearchWindow: BasePopupView? = null
    private var mYearWindow: BasePopupView? = null
    /**
     * Holds the two scope labels: index 0 means the user's own data and index 1 means team data,
     * matching the position checks in clickItemListener.
     */
    private var listSearch: MutableList<String>? = null
    private var mSearchView: ListWindowView? = null
    /**
     * Handed to the year popup when it is built; onClick treats an empty list as a reason to
     * request the years again.
     */
    private var listYear: MutableList<String>? = null
    private var mYearView: ListWindowView? = null
    private var achieveRankAdapter: RankAdapter? = null
    private var getYearData: GetYearData? = null
    private var mvTTitle: TextView? = null
    private var mIvTitleAdd: ImageView? = null
    private var mIvRf: ImageView? = null
    /**
     * The year list from the last GetYearData callback; clickItemListener indexes it by popup
     * position and ignores year clicks while it is null.
     */
    private var mListYear: ArrayList<String>? = null
    /**
     * Set by initChart and used by chartData to set the axis maximum, so it stays null until
     * initChart has run.
     */
    private var leftAxis: YAxis? = null
    /**
     * Twelve zeros that setData plots as a flat line when no monthly values are given.
     */
    private lateinit var temp1: ArrayList<Int>
    /**
     * Decides which navigation the sales cards open; it becomes true after the second scope entry
     * is chosen.
     */
    private var isTeam: Boolean = false
    /**
     * Query parameters shared by every connetNet call; initView seeds employee_id and year, and
     * clickItemListener overwrites year, team_id and employee_id.
     */
    private var map: MutableMap<String, Any>? = null
    /**
     * Copied from userInfo so it can be written back into the map when the user returns to the
     * own-data scope.
     */
    private var employee_id: Int? = 0
    private var team_id: Int? = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_achieve
    }

    /**
     * iv_title_add 右侧按钮
     * iv_rf 刷新按钮
     * rl_search_Achieve 查询
     * rl_screen_Achieve 筛选
     * rl_today_sale_money 销售额
     * rl_today_sale 销售数量
     * tv_title_left 标题名
     * tv_achieve_time_Achieve 筛选时间
     */
    override fun initView() {
        // Registered here and unregistered in onDestroy; while registered, onEvent can trigger a
        // refresh.
        EventBus.getDefault().register(this);
        // Only users whose charge is 1 see the scope selector, so everyone else stays on their own
        // data.
        if (userInfo.charge != 1) {
            rl_search_Achieve.visibility = View.GONE
        }
        mIvTitleAdd = findViewById(R.id.iv_title_add)
        // The add button is shown and given a listener only when finance_type is "1" or power_type
        // is 1; otherwise its click branch in onClick is never reached.
        if ("1" == userInfo.finance_type || userInfo.power_type == 1) {
            mIvTitleAdd?.visibility = View.VISIBLE
            mIvTitleAdd?.setOnClickListener(this)
        }
        mIvRf = findViewById(R.id.iv_rf)
        mIvRf?.visibility = View.VISIBLE
        mIvRf?.setOnClickListener(this)
        rl_search_Achieve?.setOnClickListener(this)
        rl_screen_Achieve?.setOnClickListener(this)
        rl_today_sale_money?.setOnClickListener(this)
        rl_today_sale?.setOnClickListener(this)
        mvTTitle = findViewById(R.id.tv_title_left)
        mvTTitle?.setText("业绩")
        tv_achieve_time_Achieve.setText(BaseApplication.mThisYear + " 年度业绩")
        employee_id = userInfo.employee_id
        // For example, a user with power_type 1 and choose_id 5 gets team 5; with choose_id 0 the
        // enterprise_id is used instead.
        team_id =
            if (userInfo != null && userInfo.power_type == 1 && BaseApplication.choose_id != 0) {
                BaseApplication.choose_id
            } else if (userInfo != null) {
                userInfo.enterprise_id
            } else {
                null
            }
        // The first query carries the user's employee id and the current year, with no team_id key
        // until a scope is chosen.
        map = HashMap()
        map?.put("employee_id", userInfo.employee_id)
        map?.put("year", BaseApplication.mThisYear)
        achieveRankAdapter = RankAdapter(this)
        rv_Achieve.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_Achieve.adapter = achieveRankAdapter

        listSearch = mutableListOf()
        listSearch?.add("我的")
        listSearch?.add(userInfo?.enterprise_name!!)
        // Type 2 marks this popup as the scope selector in clickItemListener callbacks.
        mSearchView = ListWindowView(this, listSearch, 2)
        mSearchView?.setOnclickItemListener(this)
        mSearchWindow = XPopup.Builder(this).atView(ll_search_Achieve).asCustom(mSearchView!!)
        listYear = mutableListOf()
        // Type 1 marks this as the year popup; its contents are replaced later in
        // getYearSuccessListenner.
        mYearView = ListWindowView(this, listYear, 1)
        mYearView?.setOnclickItemListener(this)
        mYearWindow = XPopup.Builder(this).atView(ll_search_Achieve).asCustom(mYearView!!)
        getYearData = GetYearData()
        getYearData?.setOnGetYearSuccessListenner(this)
        // The year request is asynchronous and its result arrives through getYearSuccessListenner.
        getYearData?.getYearData()

        // Filled before initChart and connetNet, because setData reads all twelve entries whenever
        // the month list is empty.
        temp1 = ArrayList()
        for (i in 0..11) {
            temp1.add(0)
        }
        // Runs before connetNet so that leftAxis exists when chartData sets its maximum.
        initChart()
        connetNet()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_rf -> connetNet()
            R.id.rl_search_Achieve -> mSearchWindow?.show()
            R.id.rl_screen_Achieve -> {
                // If no years are loaded yet, the request is issued again before the popup opens.
                if (listYear?.size == 0) {
                    getYearData?.getYearData()
                }
                mYearWindow?.show()
            }
            R.id.rl_today_sale_money, R.id.rl_today_sale -> {
                // Team scope opens the navigation screen with type 142 and no employee extras; own
                // scope passes the employee id and name with type 141.
                if (isTeam) {
                    val intent = Intent(this, OneStageNavigationActivity::class.java)
                    intent.putExtra("type", 142)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, OneStageNavigationActivity::class.java)
                    intent.putExtra("employee_id", userInfo.employee_id)
                    intent.putExtra("employe_name", userInfo.employee_name)
                    intent.putExtra("type", 141)
                    startActivity(intent)
                }

            }
            R.id.iv_title_add -> {
                val intent = Intent(this, OneStageNavigationActivity::class.java)
                intent.putExtra("type", 39)
                startActivity(intent)
            }
        }
    }

    private fun connetNet() {
        val networkApi = NetworkRequest.getNetworkApi()!!
        // The subscription is stored in the inherited disposable field, and each call overwrites
        // it.
        disposable = networkApi.getAchieveIndexBean(map!!)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // A non-zero code only shows the server's message; the figures already on screen
                // stay unchanged.
                if (it.code != 0) {
                    ToastUtil.showToast(it.msg)
                } else {
                    val data = it.data
                    tv_today_sale_moeny_Achieve.text = "￥" + MyUtils.getBigNum(data.day_money)
                    tv_today_sale_Achieve.text = data.day_number.toString()
                    tv_sale_moeny_Achieve.text = "￥" + MyUtils.getBigNum(data.sum_money)
                    val employee_rank = data.employee_rank
                    // The first ranked employee is shown in a separate card labelled rank 1. A
                    // null or empty rank list hides that card with INVISIBLE, so its space stays
                    // reserved.
                    if (employee_rank != null && employee_rank.size >= 1) {
                        cv_1.visibility = View.VISIBLE
                        GlideApp.with(this)
                            .load("https://www.sales-app.example/sale" + employee_rank[0].head_img)
                            .error(R.drawable.reny)
                            .circleCrop()
                            .into(iv_head_Achieve)
                        tv_rank_Achieve.text = "1"
                        tv_name_Achieve.text = employee_rank[0].employee_name
                        tv_achieve_Achieve.text = "￥ " + MyUtils.getBigNum(employee_rank[0].sum_merit)
                    } else {
                        cv_1.visibility = View.INVISIBLE
                    }
                    // The adapter receives the whole list, including the entry already shown in
                    // the top card.
                    achieveRankAdapter?.setList(employee_rank)
                    val achievement_month = data.achievement_month
                    chartData(achievement_month)
                }

            }, {
                // Any request or parsing error shows a generic toast and leaves the current values
                // on screen.
                ToastUtil.showToast("加载数据失败")
            })}

    override fun clickItemListener(type: Int, position: Int) {
        // A year click stores the chosen year string and updates the label; it is skipped while
        // mListYear is still null.
        if (type == 1) {
            if (mListYear != null) {
                map?.put("year", mListYear!![position])
                tv_screen_time.text = mListYear!![position] + " 年"
            }
        } else if (type == 2) {
            // Position 0 selects own data: team_id becomes -1 and employee_id is restored, and the
            // top card and rank list are hidden. Both keys are written in each branch, so nothing
            // is left over from the previous scope.
            if (position == 0) {
                map?.put("team_id", -1)
                map?.put("employee_id", employee_id!!)
                cv_1.visibility = View.INVISIBLE
                rv_Achieve.visibility = View.INVISIBLE
                isTeam = false
            } else {
                map?.put("team_id", team_id!!)
                map?.put("employee_id", -1)
                rv_Achieve.visibility = View.VISIBLE
                isTeam = true
            }
            tv_search.text = listSearch?.get(position)
        }
        // Every click, including a skipped year click, fetches again with the current map.
        connetNet()
    }

    /**
     * Builds one Entry per month index from 0 to count-1, drawing from temp1 when achieve is
     * empty. A non-empty achieve must therefore hold at least count values; with count 12, the
     * points get x values 0 through 11.
     */
    private fun setData(count: Int, achieve: ArrayList<Double>) {
        val values = ArrayList<Entry>()
        if (achieve.size == 0) {
            for (i in 0 until count) {
                values.add(Entry(i.toFloat(), temp1[i].toFloat()))
            }
        } else {
            for (i in 0 until count) {
                values.add(Entry(i.toFloat(), achieve[i].toFloat()))
            }
        }

        // Once the chart has a data set, only its values are replaced and the chart is refreshed,
        // so the styling below is applied only the first time.
        if (chart1.data != null && chart1.data.dataSetCount > 0) {
            val set1 = chart1.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            chart1.data.notifyDataChanged()
            chart1.notifyDataSetChanged()
            chart1.invalidate()
        } else {
            // The empty label, together with formSize 0 in initChart, leaves the legend without
            // visible text or marker.
            val set1 = LineDataSet(values, "")
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = Color.parseColor("#FF7723")
            set1.setCircleColor(Color.parseColor("#FF7ACC31"))
            set1.lineWidth = 1f
            set1.circleRadius = 3f
            set1.fillAlpha = 65
            set1.fillColor = Color.parseColor("#FF7723")
            set1.highLightColor = Color.rgb(244, 117, 117)
            set1.setDrawCircleHole(false)
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1)
            val dataL = LineData(*dataSets.toTypedArray())
            dataL.setValueTextColor(Color.BLACK)
            dataL.setValueTextSize(6f)
            chart1.data = dataL
        }

    }

    /**
     * Copies the monthly sums in server order while tracking the largest. For example, 100.0,
     * 350.5 and 0.0 give 350.5 as the left axis top. A null or empty list gives twelve zeros and a
     * maximum of 0.
     */
    private fun chartData(achievement_month: List<AchieveIndexBean.DataBean.AchievementMonthBean>?) {
        val listY = ArrayList<Double>()
        val listTemp = ArrayList<Double>()
        var theMax = 0.0
        if (achievement_month == null || achievement_month.size == 0) {
            for (i in 1..12) {
                listY.add(0.0)
            }
        } else {
            for (i in achievement_month.indices) {
                listY.add(achievement_month[i].sum_money)
                if (achievement_month[i].sum_money > theMax) {
                    theMax = achievement_month[i].sum_money
                }
            }
        }
        // listTemp holds only theMax, so Collections.max returns theMax itself.
        listTemp.add(theMax)
        val max = Collections.max(listTemp)
        leftAxis?.setAxisMaximum(max.toFloat())
        setData(12, listY)
    }

    /**
     * Sets the chart's interaction, legend and axes once; the right axis is disabled, so the data
     * set plots against the left axis.
     */
    private fun initChart() {
        chart1.description.isEnabled = false
        chart1.setTouchEnabled(true)
        chart1.dragDecelerationFrictionCoef = 0.9f
        chart1.isDragEnabled = true
        chart1.setScaleEnabled(true)
        chart1.setDrawGridBackground(false)
        chart1.isHighlightPerDragEnabled = true
        chart1.setPinchZoom(true)
        chart1.setBackgroundColor(Color.WHITE)
        chart1.animateX(2500)
        val l = chart1.legend
        l.form = Legend.LegendForm.LINE
        l.textSize = 11f
        l.textColor = Color.BLACK
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.formSize = 0f
        val xAxis = chart1.xAxis
        val yRight = chart1.axisRight
        yRight.isEnabled = false
        xAxis.textSize = 11f
        xAxis.textColor = Color.BLACK
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Labels run from 1月 to 12月. The formatter truncates the x value to an index, so x 3.0
        // shows the fourth label.
        val xVals = ArrayList<String>()
        for (i in 1..12) {
            xVals.add((i).toString() + "月")
        }
        try {
            xAxis.valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase): String {
                    return xVals[value.toInt()]
                }
            }
        } catch (e: IndexOutOfBoundsException) {

        }
        // Forces exactly twelve evenly spaced labels starting at x 0, one per month index.
        xAxis.setLabelCount(12, true)
        xAxis.setAxisMinimum(0f)

        // Kept in a field for chartData; the minimum of 0 keeps the baseline at zero.
        leftAxis = chart1.getAxisLeft()
        leftAxis!!.textColor = ColorTemplate.getHoloBlue()
        leftAxis!!.axisMinimum = 0f
        leftAxis!!.setDrawGridLines(true)
        leftAxis!!.isGranularityEnabled = true

        val leftAxis = chart1.getAxisLeft()
        leftAxis.textColor = ColorTemplate.getHoloBlue()
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawGridLines(true)
        leftAxis.isGranularityEnabled = true
    }

    /**
     * Gives the popup and mListYear the same list, so a popup position indexes directly into
     * mListYear; the adapter is then told to redraw.
     */
    override fun getYearSuccessListenner(list: ArrayList<String>?) {
        mYearView?.list = list
        mListYear = list
        mYearView?.mDataListAdapter?.notifyDataSetChanged()

    }

    /**
     * Unregisters the subscriber that initView registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        // Only a message whose what is 10029 fetches again, using the current map; all other
        // messages are ignored.
        if (msg.what == 10029) {
            connetNet()
        }
    }
}
