/*
 * Shows a sales statistics dashboard for a chosen person or team and period. initView builds a
 * parameter map (employee or team id plus start and end date) and connetNet sends it to the report
 * API on an IO thread, then fills the totals, a target-completion ring and two ranking lists on
 * the main thread. Three ListWindowView popups (period, scope, year) share one listener, and
 * clickItemListener tells them apart by the type code given at construction (1, 2, 3). Each pick
 * rewrites the shared mStrYear, mStrMonth, mStrMonth2 and map state, then reloads. initList must
 * run before the popups are built, because they take its lists.
 */
package com.fentebex.customermanagement.module.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.android.tu.circlelibrary.CirclePercentBar
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.RankAdapter
import com.fentebex.customermanagement.adapter.StatisticsProjectAdapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.ReportIndexBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.ListWindowView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 统计页
 */
class StatisticsActivity : BaseFragmentActivity(), View.OnClickListener, ListWindowView.ClickItem {
    private var mvTTitle: TextView? = null
    private var mIvRf: ImageView? = null
    private var projectRankAdapter: StatisticsProjectAdapter? = null
    private var achieveRankAdapter: RankAdapter? = null
    /**
     * Current range in the form year-MM-dd. It is rebuilt from mStrYear plus mStrMonth/mStrMonth2
     * on every popup pick.
     */
    private lateinit var start_date: String
    private  var employee_id: Int? = null
    private lateinit var end_date: String
    private var mSearchWindow: BasePopupView? = null
    private var mYearWindow: BasePopupView? = null
    private var mMonthWindow: BasePopupView? = null
    /**
     * Request parameters passed as they are to getReportIndexBean, with keys employee_id, team_id,
     * start_date and end_date. After initView the map is only mutated, never replaced.
     */
    private var map: MutableMap<String, Any?>? = null
    /**
     * mStrYear keeps its trailing "-". mStrMonth is a full "MM-dd" start, while only the first two
     * characters (the month) of mStrMonth2 are used to build the end date.
     */
    private var mStrYear: String? = null
    private var mStrMonth: String? = null
    private var mStrMonth2: String? = null
    private var listSearch: MutableList<String>? = null
    private var listYear: MutableList<String>? = null
    private var listMonth: MutableList<String>? = null
    /**
     * Resolved once in initView and written to the map only when the team scope is picked.
     */
    private var team_id: Int? = null //团队的id
    /**
     * Popup content views; clickItemListener treats type 1 as the period list, 2 as scope and 3 as
     * year.
     */
    private var mSearchView: ListWindowView? = null;
    private var mMonthView: ListWindowView? = null;
    private var mYearView: ListWindowView? = null;


    override fun getLayoutId(): Int {
        return R.layout.activity_statistics;
    }

    override fun initView() {
        employee_id = userInfo.employee_id;
        // Power type 1 with a nonzero BaseApplication.choose_id uses the chosen id, otherwise the
        // user's enterprise id.
        team_id = if (userInfo?.power_type == 1
            && BaseApplication.choose_id !=0)
            BaseApplication.choose_id else userInfo?.enterprise_id
        map = HashMap<String, Any?>()
        // Default scope is the user's own data, so team_id is absent until a scope pick. The !!
        // throws if userInfo has no employee id.
        map!!["employee_id"] = employee_id!!
        // The default range is the whole of mThisYear. It matches the "01-01"/"12-31" pieces set
        // below, so a later year-only pick still yields a whole-year range.
        start_date =
            BaseApplication.mThisYear.toString() + "-" + "01" + "-" + "01"
        end_date =
            BaseApplication.mThisYear.toString() + "-" + "12" + "-" + "31"
        mStrYear = BaseApplication.mThisYear.toString() + "-"
        mStrMonth = "01-01"
        mStrMonth2 = "12-31"
        if (map != null) {
            map!!["start_date"] = start_date
        }
        if (map != null) {
            map!!["end_date"] = end_date
        }
        mIvRf = findViewById<ImageView>(R.id.iv_rf)
        mIvRf?.visibility = View.VISIBLE;
        mIvRf?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_target_Statistics).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_achieve_Statistics).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_constom_Statistics).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_sale_Statistics).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_search_Statistics).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_year_Statistics).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_month_Statistics).setOnClickListener(this)
        mvTTitle = findViewById<TextView>(R.id.mv_title)
        mvTTitle?.text = "统计"
        achieveRankAdapter = RankAdapter(this)
        projectRankAdapter = StatisticsProjectAdapter(this)
        findViewById<RecyclerView>(R.id.rv_rank_achieve_Statistics).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_rank_achieve_Statistics).adapter = achieveRankAdapter
        findViewById<RecyclerView>(R.id.rl_project_Statistics).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rl_project_Statistics).adapter = projectRankAdapter
        // Must come before the ListWindowView constructors below, which receive listMonth,
        // listYear and listSearch.
        initList();

        mMonthView = ListWindowView(this, listMonth, 1)
        mMonthView?.setOnclickItemListener(this@StatisticsActivity);
        // All three popups anchor at the same ll_search view.
        mMonthWindow =
            XPopup.Builder(this).atView(findViewById<LinearLayout>(R.id.ll_search))
                .asCustom(mMonthView)

        mYearView = ListWindowView(this, listYear, 3)
        mYearView?.setOnclickItemListener(this@StatisticsActivity);
        mYearWindow =
            XPopup.Builder(this).atView(findViewById<LinearLayout>(R.id.ll_search))
                .asCustom(mYearView)

        mSearchView = ListWindowView(this, listSearch, 2)
        mSearchView?.setOnclickItemListener(this@StatisticsActivity);
        mSearchWindow =
            XPopup.Builder(this).atView(findViewById<LinearLayout>(R.id.ll_search))
                .asCustom(mSearchView)
        // First load uses the default whole-year, own-data map.
        connetNet()
    }

    /**
     * 联网
     */
    private fun connetNet() {
        // Each call reassigns the inherited disposable with a new subscription.
        disposable =
            NetworkRequest.getNetworkApi()!!.getReportIndexBean(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<ReportIndexBean> {
                    // Code 0 fills the screen; any other code only shows the server's msg, leaving
                    // the previous values.
                    when (it.code) {
                        0 -> {

                            val data = it.data
                            findViewById<TextView>(R.id.tv_target_Statistics).text =
                                "￥" + MyUtils.getBigNum(data.sum_target)
                            findViewById<TextView>(R.id.tv_achieve_Statistics).text =
                                "￥" + MyUtils.getBigNum(data.sum_merit)
                            findViewById<TextView>(R.id.tv_expect_Statistics).text =
                                "￥" + MyUtils.getBigNum(data.expect_merit)
                            findViewById<TextView>(R.id.tv_new_add).text =
                                "${data.sum_customer} 人"
                            findViewById<TextView>(R.id.tv_follow_add).text =
                                "${data.sum_customer_follow} 人"

                            findViewById<TextView>(R.id.tv_new_add_project).text =
                                "${data.sum_project} 单"
                            findViewById<TextView>(R.id.tv_follow_add_project).text =
                                "${data.sum_project_follow} 单"


                            val employee_rank = data.employee_rank

                            val project_count = data.project_count

                            achieveRankAdapter?.setList(employee_rank)
                            projectRankAdapter?.setList(project_count)
                            // rate = merit / target * 100; for example merit 50 and target 200
                            // give 25. A target of 0 or less skips the division and leaves 0, and
                            // values above 999.9 are drawn as 999.9.
                            var rate = 0f
                            if (data.sum_target > 0)
                                rate =
                                    (data.sum_merit.toDouble() / data.sum_target.toDouble() * 100f).toFloat()
                            if (rate > 999.9)
                                findViewById<CirclePercentBar>(R.id.circle_bar_Statistics).setPercentData(
                                    999.9f,
                                    DecelerateInterpolator()
                                )
                            else
                                findViewById<CirclePercentBar>(R.id.circle_bar_Statistics).setPercentData(
                                    rate,
                                    DecelerateInterpolator()
                                )



                            // Total project money is the sum of sum_money over every project_count
                            // entry, or 0 for an empty list.
                            var all_money = 0.0;
                            for (i in 0..(project_count.size - 1)) {
                                all_money += project_count[i].sum_money
                            }
                            findViewById<TextView>(R.id.tv_project_num_Statistics).text =
                                "￥" + MyUtils.getBigNum(all_money)
                        }
                        else -> {
                            ToastUtil.showToast(it.msg)
                        }
                    }
                }, Consumer {
                    ToastUtil.showToast("加载数据失败")
                })
    }

    /**
     * Only refresh and the three popup layouts react; clicks on the target, achieve, constom and
     * sale layouts match no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_rf -> {
                connetNet();
            }
            R.id.rl_month_Statistics -> {
                mMonthWindow?.show()
            }
            R.id.rl_search_Statistics -> {
                mSearchWindow?.show()
            }
            R.id.rl_year_Statistics -> {
                mYearWindow?.show()
            }
        }
    }

    /**
     * Handles a pick from any of the three popups. type selects the popup and position indexes the
     * list built in initList.
     */
    override fun clickItemListener(type: Int, position: Int) {
        if (type == 1) {
            findViewById<TextView>(R.id.tv_month).text = listMonth?.get(position)
            // Positions 0–16 follow listMonth: 0 is the whole year, 1–12 a single month, 13–16
            // quarters. For example, position 3 gives "03-01" and "03-31", and position 14 gives
            // "04-01" and "06-31".
            if (position == 0) {
                ToastUtil.showToast("0")
                mStrMonth = "01-01";
                mStrMonth2 = "12-31";
            } else if (1 <= position && 12 >= position) {
                ToastUtil.showToast("1..12")
                // Months below 10 are zero-padded so that substring(0, 2) below always yields two
                // digits.
                if (position < 10) {
                    mStrMonth = "0" + position.toString() + "-01";
                    mStrMonth2 = "0" + position.toString() + "-31";
                } else {
                    mStrMonth = "" + position.toString() + "-01";
                    mStrMonth2 = "" + position.toString() + "-31";
                }
            } else if (position == 13) {
                mStrMonth = "01-01";
                mStrMonth2 = "03-31";
            } else if (position == 14) {
                mStrMonth = "04-01";
                mStrMonth2 = "06-31";
            } else if (position == 15) {
                mStrMonth = "07-01";
                mStrMonth2 = "09-31";
            } else if (position == 16) {
                mStrMonth = "10-01";
                mStrMonth2 = "12-31";
            }
            if (map != null) {
                map!!["start_date"] = start_date
            }
            if (map != null) {
                map!!["end_date"] = end_date
            }
        } else if (type == 2) {
            // Each scope choice sets both keys, using -1 for the one not in use: position 0 is the
            // own employee id, position 1 the team id.
            when (position) {
                0 -> {
                    if (map != null) {
                        map!!["employee_id"] = employee_id!!
                    }
                    if (map != null) {
                        map!!["team_id"] = -1
                    }
                    findViewById<TextView>(R.id.tv_search).text = "我的"
                }
                1 -> {
                    if (map != null) {
                        map!!["employee_id"] = -1
                    }
                    if (map != null) {
                        map!!["team_id"] = team_id!!
                    }
                    findViewById<TextView>(R.id.tv_search).text = userInfo.enterprise_name
                }
            }
        } else if (type == 3) {
            // A year pick replaces only the year part, so the previously chosen period is kept.
            mStrYear = listYear?.get(position) + "-"
            findViewById<TextView>(R.id.tv_year).text = listYear?.get(position)
        }
        // Recomputed for every type, so a scope pick also reuses the current period. The end is
        // the year plus mStrMonth2's month, such as "YYYY-06" for position 14, passed to
        // MyUtils.getLastDayOfMonth.
        start_date = mStrYear + mStrMonth
        end_date = MyUtils.getLastDayOfMonth(mStrYear + mStrMonth2!!.substring(0, 2))
        if (map != null) {
            map!!["start_date"] = start_date
        }
        if (map != null) {
            map!!["end_date"] = end_date
        }
        Log.d("start_date", start_date)
        Log.d("end_date", end_date)

        // Every pick reloads with the updated map.
        connetNet();
    }

    /**
     * The year list holds mYear and the four years before it, with index 0 the current one. The 17
     * period labels line up with the position branches in clickItemListener.
     */
    private fun initList() {
        listSearch = mutableListOf();
        listSearch?.add("我的")
        // The !! throws if the user has no enterprise name.
        listSearch?.add(userInfo?.enterprise_name!!)

        listYear = mutableListOf();
        listMonth = mutableListOf();
        listYear?.add(BaseApplication.mYear.toString())
        listYear?.add((BaseApplication.mYear - 1).toString())
        listYear?.add((BaseApplication.mYear - 2).toString())
        listYear?.add((BaseApplication.mYear - 3).toString())
        listYear?.add((BaseApplication.mYear - 4).toString())
        listMonth?.add("全年")
        listMonth?.add("1 月")
        listMonth?.add("2 月")
        listMonth?.add("3 月")
        listMonth?.add("4 月")
        listMonth?.add("5 月")
        listMonth?.add("6 月")
        listMonth?.add("7 月")
        listMonth?.add("8 月")
        listMonth?.add("9 月")
        listMonth?.add("10 月")
        listMonth?.add("11 月")
        listMonth?.add("12 月")
        listMonth?.add("春季")
        listMonth?.add("夏季")
        listMonth?.add("秋季")
        listMonth?.add("冬季")
    }
}
