/*
 * Shows one employee's achievement records as a paged, pull-to-refresh list, with a total above
 * it, filtered by date range and ordered by a sort field and direction. initView sets the range to
 * the current year, wires the header cells, the refresh layout and the click targets, then makes
 * the first request. connectNet sends employee_id, mStartTime, mEendTime, sort, sortType and page,
 * merges the returned page into mList and hands mList to the adapter. The date and sort popups
 * opened from onClick rewrite those query fields, reset page to 1 and call connectNet again, so
 * each request uses the latest choices.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.AchieveAdapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.model.AchievePersonBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.MyPopupWindow
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_achieve2.*

import java.util.Calendar

/*
* 业绩
* */
class AchieveActivity2 : BaseFragmentActivity(), View.OnClickListener {

    /**
     * Employee whose records are queried; it is copied from userInfo in initView before the first
     * request.
     */
    private var employee_id = 0
    private var title_tv_title: TextView? = null
    private var iv_title_add: ImageView? = null
    private var mList: MutableList<AchievePersonBean.DataBean.ListBean> = mutableListOf()
    /**
     * Starts false, so the very first page is appended to the empty list. connectNet sets it to
     * true after any non-empty page, and onLoadMore sets it to false before fetching the next
     * page.
     */
    private var isClear: Boolean = false
    private var mAdapter: AchieveAdapter? = null
    /**
     * Page count from the last successful response; onLoadMore compares page against it.
     */
    private var totalPage = 1

    private var tv_date: TextView? = null
    private var tv_sale_name: TextView? = null
    private var tv_custom_name: TextView? = null
    private var tv_money: TextView? = null

    //日期弹层
    private var timePopWindow: MyPopupWindow? = null
    //排序弹层
    private var sortPopWindow: MyPopupWindow? = null
    /**
     * Sort popup labels. Their positions 0 to 3 match the sort and sortType pairs that showWindow
     * assigns.
     */
    private var listSort: ArrayList<String>? = null

    /**
     * Page number sent with each request, starting at 1. Both refresh and any popup choice reset
     * it to 1.
     */
    private var page = 1

    private var mStartTime: String = ""//查询开始时间
    private var mEendTime: String = ""//查询结束时间
    private var sort = "create_date" // 排序字段
    private var sortType = "desc"   // string  desc 降序,asc 升序

    override fun initView() {
        employee_id = userInfo!!.employee_id
        // The default range covers the whole current year, from mThisYear plus "-01-01" through
        // mThisYear plus "-12-31".
        mStartTime = BaseApplication.mThisYear + "-01-01"
        mEendTime = BaseApplication.mThisYear + "-12-31"
        iv_title_add = findViewById(R.id.iv_title_add)
        // The title add icon is made visible and clickable only when finance_type is exactly "1".
        // Otherwise it keeps its layout visibility and gets no listener.
        if ("1" == userInfo!!.finance_type) {
            iv_title_add?.setOnClickListener(this)
            iv_title_add?.visibility = View.VISIBLE
        }
        title_tv_title = findViewById(R.id.title_tv_title)
        title_tv_title?.text = userInfo.employee_name + BaseApplication.mThisYear + "全年业绩"
        tv_date = findViewById(R.id.tv_date)
        tv_sale_name = findViewById(R.id.tv_sale_name)
        tv_custom_name = findViewById(R.id.tv_custom_name)
        tv_money = findViewById(R.id.tv_money)

        tv_date?.text = "日期"
        tv_sale_name?.text = "销售名称"
        tv_custom_name?.text = "客户名称"
        tv_money?.text = "业绩（元）"

        findViewById<RelativeLayout>(R.id.rl_time).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_sort).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_rank).setOnClickListener(this)

        mAdapter = AchieveAdapter(this)
        MyUtils.setRV(rv, rf, mAdapter!!, this)
        rf.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // Refresh restarts from page 1 but leaves isClear as the last response set it, so
                // after any non-empty page the new result replaces mList.
                page = 1
                connectNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // page is advanced before the check. With totalPage 3 and page 3, page becomes 4,
                // which is greater than 3, so a toast is shown and no request is sent.
                page++
                if (page > totalPage) {
                    ToastUtil.showToast("没有更多数据了")
                    rf.finishLoadmore()
                    return
                }
                isClear = false
                connectNet()
            }
        })

        //排序

        listSort = ArrayList()
        listSort?.add("时间降序")
        listSort?.add("时间升序")
        listSort?.add("业绩降序")
        listSort?.add("业绩升序")

        // The first load uses the yearly range set above with create_date in descending order.
        connectNet()
    }


    private fun connectNet() {
        disposable = NetworkRequest.getNetworkApi()
                ?.getPersonAchieve(employee_id, mStartTime, mEendTime, sort, sortType, page)!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A non-zero code is handled as a failure. msg is shown when present, and the
                    // list and totalPage are left as they were.
                    if (it.code != 0) {
                        if (it.msg != null) {
                            ToastUtil.showToast(it.msg)
                        }
                        return@subscribe
                    }
                    val data = it.data

                    findViewById<TextView>(R.id.tv_sum_money).text = "总业绩：" + MyUtils.getBigNum(data.sum_money)
                    val list = data.list
                    // Stored so that onLoadMore can stop once page goes past it.
                    totalPage = data.totalPage!!

                    // An empty first page empties mList; otherwise only a non-empty page touches
                    // mList. When isClear is true the list is replaced, and when false the page is
                    // appended. The flag is then set back to true, so the next refresh or filter
                    // change replaces the list again.
                    if (list!!.size != 0) {
                        if (isClear)
                            mList!!.clear()
                        isClear = true
                        mList!!.addAll(list)
                        if (mAdapter != null)
                            mAdapter!!.setList(mList!!)

                    } else if (page == 1) {
                        mList!!.clear()
                        if (mAdapter != null)
                            mAdapter!!.setList(mList!!)
                    }
                    rf.finishLoadmore()
                    rf.finishRefreshing()
                }, {
                    // On a request error mList is left untouched and only the refresh and
                    // load-more indicators are stopped.
                    ToastUtil.showToast("获取数据失败")
                    rf.finishLoadmore()
                    rf.finishRefreshing()
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_achieve2
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.rl_time -> {
                // Both popups are anchored at ll_time. The date labels come from
                // Constants.getTimeSlot, the same list that choosedItem reads to set tv_time.
                showWindow(timePopWindow, ll_time, Constants.getTimeSlot(), 1)
            }
            R.id.rl_sort -> {
                showWindow(sortPopWindow, ll_time, listSort!!, 2)
            }
            R.id.rl_rank -> {
                // Passes the current range, so the opened screen receives the same dates as this
                // list.
                val q = Intent(this, OneStageNavigationActivity::class.java)
                q.putExtra("start_date", mStartTime)
                q.putExtra("end_date", mEendTime)
                q.putExtra("type", 245)
                startActivity(q)
            }
            R.id.iv_title_add -> {
                val intent1 = Intent(this, OneStageNavigationActivity::class.java)
                intent1.putExtra("type", 39)
                startActivity(intent1)
            }
        }
    }

    /**
     * @param type 弹层类型: 1,日期弹层
     * @param type 弹层类型: 2:排序
     */
    private fun showWindow(window: MyPopupWindow?,anchor: View, list: List<String>, type: Int) {

        // A popup is built only when window is null. Its listener captures type, so one callback
        // handles both the date list and the sort list.
        val pop = window ?: MyPopupWindow(this, anchor,
                list,object : MyPopupWindow.ChooseItemListener1 {
            override fun choosedItem(postion: Int) {
                // Any choice restarts paging at 1. isClear is not changed here, so once a
                // non-empty page has loaded, the new result replaces the list.
                page = 1
                if (type == 1) {
                    //日期弹层
                    tv_time?.text = Constants.getTimeSlot()[postion]
                    // Position 0 clears both bounds and, unlike the other positions, leaves the
                    // title text unchanged.
                    if (postion == 0) {
                        mStartTime = ""
                        mEendTime = ""
                    } else if (postion == 1) {
                        //今天
                        mStartTime = Constants.getToday()
                        mEendTime = Constants.getToday()
                        title_tv_title?.text = userInfo.employee_name + "今天业绩"
                    } else if (postion == 2) {
                        //本周
                        mStartTime = MyUtils.getStartDayOfWeekNo(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR))//获取该周开始时间
                        mEendTime = MyUtils.getEndDayOfWeekNo(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR))
                        title_tv_title?.text = userInfo.employee_name + "本周业绩"
                    } else if (postion == 3) {
                        //本月
                        val month = if (BaseApplication.mMonth < 10) {
                            "0" + BaseApplication.mMonth
                        } else {
                            BaseApplication.mMonth.toString() + ""
                        }

                        mStartTime = BaseApplication.mThisYear + "-" + month + "-01"
                        mEendTime = BaseApplication.mThisYear + "-" + month + "-" + Constants.getMonthLastDay()

                        title_tv_title?.text = userInfo.employee_name + "本月业绩"
                    } else if (postion == 4) {
                        //本年
                        mStartTime = BaseApplication.mThisYear + "-01-01"
                        mEendTime = BaseApplication.mThisYear + "-12-31"
                        title_tv_title?.text = userInfo.employee_name + "今年业绩"
                    }
                } else if (type == 2) {

                    tv_sort.text = listSort?.get(postion)

                    // Positions follow the order of listSort: 0 and 1 sort create_date descending
                    // and ascending, and 2 and 3 sort money descending and ascending.
                    if (postion == 0) {
                        sort = "create_date"
                        sortType = "desc"
                    } else if (postion == 1) {
                        sort = "create_date"
                        sortType = "asc"
                    } else if (postion == 2) {
                        sort = "money"
                        sortType = "desc"
                    } else if (postion == 3) {
                        sort = "money"
                        sortType = "asc"
                    }
                }

                // Runs after every choice, even one that matches the current filter, using the
                // fields updated above.
                connectNet()
            }
        })
        pop.showAsDropDown(anchor)

    }

}
