/*
 * Shows a paged, pull-to-refresh achievement ranking for one date range, whose width is a day,
 * month, quarter or year depending on an integer flag in the arguments. initView reads the
 * arguments, sets the button labels and the first range, wires up the refresh layout and the
 * previous/next buttons, then requests data. Range changes share the same steps: reset page to 1,
 * write page, start_date and end_date into mMap, show the range in the date label, and call
 * connectNet. mMap is the one request body shared by all these paths, and isClear decides whether
 * connectNet's next successful response replaces mList or extends it.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.AchieveRankAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.model.AchievementRankListBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AchieveRankFragment : BaseVfourFragment() {
    /**
     * Holds the rows from every loaded page; the whole list is handed to the adapter after each
     * successful response.
     */
    private var mList: java.util.ArrayList<AchievementRankListBean.DataBean.ListBean>? = null
    private var mAdapter: AchieveRankAdapter? = null
    // When true, the next successful response replaces the list instead of appending to it
    private var isClear: Boolean = false
    /**
     * Holds the page count from the last successful response; onLoadMore compares page against it
     * to stop paging.
     */
    private var totalPage = 1
    private var page = 1
    /**
     * Holds the query parameters sent on every request: page, start_date, end_date and team_id. It
     * is changed in place, so keys written earlier stay until they are overwritten.
     */
    private var mMap: MutableMap<String, Any>? = null
    /**
     * Holds the range width set by getInstance: 1 is a day, 2 a month, 3 a quarter and 4 a year.
     * Any other value sets no dates and makes both buttons do nothing.
     */
    private var mFlag: Int = 0
    /**
     * These are the current range bounds. The previous/next handlers step from start_date, so it
     * must hold a date that the date helpers can parse.
     */
    private var start_date = ""
    private var end_date = ""
    private lateinit var listQuarter1: List<String>
    private lateinit var listQuarter2: List<String>
    private lateinit var listQuarter3: List<String>
    private lateinit var listQuarter4: List<String>


    companion object {
        // Packs the first range and the flag into the arguments bundle under the keys that
        // initView reads back. A fragment created without this factory has no arguments and skips
        // the range setup.
        fun getInstance(start_date: String, end_date: String, flag: Int): AchieveRankFragment {
            val fragment = AchieveRankFragment()
            val bundle = Bundle()
            bundle.putString("start_date", start_date)
            bundle.putString("end_date", end_date)
            bundle.putInt("flag", flag)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_achieve_rank

    }

    /**
     * Finds views through requireView rather than rootView, so it must run after the fragment's
     * view exists.
     */
    override fun initView(rootView: View?) {
        val toolbar = requireView().findViewById<View>(R.id.toolbar)
        toolbar.visibility = View.GONE
        mList = java.util.ArrayList()
        mMap = HashMap()
        listQuarter1 = listOf<String>("01", "02", "03")
        listQuarter2 = listOf<String>("04", "05", "06")
        listQuarter3 = listOf<String>("07", "08", "09")
        listQuarter4 = listOf<String>("10", "11", "12")
        var bundle = arguments
        if (bundle != null) {
            // The !! throws if a key is missing; getInstance always writes both keys.
            start_date = bundle.getString("start_date")!!
            end_date = bundle.getString("end_date")!!
            mFlag =bundle.getInt("flag",0)
            when(mFlag){
                // Day mode uses both passed dates unchanged and shows only start_date. Unlike the
                // other modes it sends no request here and leaves loading to the call after the
                // listener setup.
                1->{
                    requireView().findViewById<TextView>(R.id.tv_pre_AchieveRank).setText("上一日")
                    requireView().findViewById<TextView>(R.id.tv_next_AchieveRank).setText("下一日")
                    mMap?.put("start_date", start_date)
                    mMap?.put("end_date", end_date)
                    requireView().findViewById<TextView>(R.id.tv_date_AchieveRank).text = start_date
                }
                2->{
                    requireView().findViewById<TextView>(R.id.tv_pre_AchieveRank).setText("上一月")
                    requireView().findViewById<TextView>(R.id.tv_next_AchieveRank).setText("下一月")
                    // Offset 0 widens start_date to the whole month that contains it, and month
                    // also sends a request at once.
                    month(start_date,0)
                }
                3->{
                    requireView().findViewById<TextView>(R.id.tv_pre_AchieveRank).setText("上一季")
                    requireView().findViewById<TextView>(R.id.tv_next_AchieveRank).setText("下一季")
                    // Offset 0 is passed to MyUtils.quarter, and the two entries of the map it
                    // returns replace both bounds.
                    var map = MyUtils.quarter(start_date,0)
                    start_date=map["start_date"].toString()
                    end_date= map["end_date"].toString()
                    page = 1
                    mMap!!.put("page", page)
                    mMap?.put("start_date", start_date)
                    mMap?.put("end_date", end_date)
                    requireView().findViewById<TextView>(R.id.tv_date_AchieveRank).text =  "$start_date 至 $end_date"
                    connectNet()

                }
                4->{
                    requireView().findViewById<TextView>(R.id.tv_pre_AchieveRank).setText("上一年")
                    requireView().findViewById<TextView>(R.id.tv_next_AchieveRank).setText("下一年")
                    // Offset 0 widens start_date to its whole calendar year.
                    year(start_date,0)
                }
            }
        }
        // team_id is written only here and stays in mMap for every later request, because range
        // changes overwrite only page and the dates.
        mMap?.put("team_id", userInfo.team_id)
        mAdapter = AchieveRankAdapter(this.activity!!)
        MyUtils.setRV(
            requireView().findViewById<RecyclerView>(R.id.rv),
            requireView().findViewById<TwinklingRefreshLayout>(R.id.rf), mAdapter, activity)
        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf)
            .setOnRefreshListener(object : RefreshListenerAdapter() {
                // Pull-down reloads page 1 of the current range. Every finished response leaves
                // isClear true, so this reload replaces the list.
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    super.onRefresh(refreshLayout)
                    page = 1
                    mMap?.put("page", page)
                    connectNet()
                }

                // Example: with page 3 and totalPage 3 the user sees a toast and the footer
                // closes; with totalPage 5, page becomes 4 and the reply is appended.
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    super.onLoadMore(refreshLayout)
                    if (page >= totalPage) {
                        ToastUtil.showToast("没有更多数据了")
                        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                    } else {
                        page++
                        isClear = false
                        mMap!!.put("page", page)
                        connectNet()
                    }
                }
            })
        // build and watingDialog come from the base class; the dialog is kept so that connectNet
        // can show and cancel it for each request.
        watingDialog = build!!.show()
        connectNet()
        onViewClick()
    }

    /**
     * Sends mMap on an IO thread, handles the reply on the main thread and stores the subscription
     * in disposable. Both callbacks end the refresh and load-more animations and close the wait
     * dialog, whichever gesture started the request.
     */
    private fun connectNet() {
        watingDialog?.show()
        disposable = NetworkRequest.getNetworkApi()!!.getAchievementRankListBean(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                requireView().findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()
                requireView().findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                if (watingDialog!!.isShowing)
                    watingDialog!!.cancel()
                // Code 0 means success. Any other code only shows msg and leaves the current list
                // on screen.
                if (it.code == 0) {
                    totalPage = it.data.totalPage
                    val list = it.data.list!!
                    // isClear is false only after a load-more, so the new page is added to the
                    // rows already there; after a refresh or a range change the list starts over.
                    // Setting it true afterwards makes replacing the default for the next request.
                    if (isClear) {
                        mList?.clear()
                    }
                    isClear = true
                    mList?.addAll(list)
                    mAdapter?.setList(mList!!)
                } else {
                    isClear = true
                    ToastUtil.showToast(it.msg)
                }

            }, {
                // A failed request leaves the list and totalPage unchanged, but still resets
                // isClear so the next request replaces the list instead of appending to it.
                isClear = true
                if (watingDialog!!.isShowing)
                    watingDialog!!.cancel()
                requireView().findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()
                requireView().findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
            })
    }

    /**
     * Moves the single-day range. operation is passed as TimeUtil.getData's first offset argument,
     * which the month and year helpers leave at 0. When the new day equals Constants.getToday(),
     * the label shows fixed text instead of the date.
     */
    private fun day(time: String, operation: Int) {
        var day = TimeUtil.getData(time, operation, 0, 0)
        page = 1
        start_date = day
        end_date = day
        mMap!!.put("page", page)
        mMap?.put("start_date", start_date)
        mMap?.put("end_date", end_date)
        if (Constants.getToday()==start_date){
            requireView().findViewById<TextView>(R.id.tv_date_AchieveRank).text = "今天"
        }else{
            requireView().findViewById<TextView>(R.id.tv_date_AchieveRank).text = start_date
        }
        connectNet()

    }

    /**
     * Drops the last three characters of the shifted date to keep its year-month prefix, so a
     * yyyy-MM-dd string becomes yyyy-MM. It then builds the first day with "-01" and gets the last
     * day from MyUtils.getLastDayOfMonth.
     */
    private fun month(time: String, operation: Int) {
        var month = TimeUtil.getData(time, 0, operation, 0)
        var str = month.substring(0, month.length - 3)
        page = 1
        start_date = str + "-01"
        end_date = MyUtils.getLastDayOfMonth(str)
        mMap!!.put("page", page)
        mMap?.put("start_date", start_date)
        mMap?.put("end_date", end_date)
        requireView().findViewById<TextView>(R.id.tv_date_AchieveRank).text =  "$start_date 至 $end_date"
        connectNet()

    }

    /**
     * Keeps the first four characters of the shifted date as the year and spans it with fixed
     * first-day and last-day strings, so no calendar lookup is needed.
     */
    private fun year(time: String, operation: Int) {
        var year = TimeUtil.getData(time, 0, 0, operation)
        var str = year.substring(0, 4)
        page = 1
        start_date = "$str-01-01"
        end_date = "$str-12-31"
        mMap!!.put("page", page)
        mMap?.put("start_date", start_date)
        mMap?.put("end_date", end_date)
        requireView().findViewById<TextView>(R.id.tv_date_AchieveRank).text =  "$start_date 至 $end_date"
        connectNet()

    }

    // Moves the date range to the quarter containing time, shifted by the sign of operation
    private fun quarter(time: String, operation: Int) {
        var time_s = time.substring(5, 7)
        var s2 = time.substring(0, 4)
        var s3 = ""
        if (listQuarter1.contains(time_s)) {
            s3 = listQuarter1.get(listQuarter1.size - 1)
        } else if (listQuarter2.contains(time_s)) {
            s3 = listQuarter2.get(listQuarter1.size - 1)
        } else if (listQuarter3.contains(time_s)) {
            s3 = listQuarter3.get(listQuarter1.size - 1)
        } else if (listQuarter4.contains(time_s)) {
            s3 = listQuarter4.get(listQuarter1.size - 1)
        }
        var start = s2 + "-" + s3 + "-01"
        var end = MyUtils.getLastDayOfMonth("$s2-$s3")
        if (operation > 0) {

            var start1 = TimeUtil.getData(start, 0, 1, 0)
            var end1 = TimeUtil.getData(end, 0, 3, 0)
            start_date = start1
            end_date = end1


        } else if (operation == 0) {
            var start1 = TimeUtil.getData(start, 0, -2, 0)
            var end1 = TimeUtil.getData(end, 0, 0, 0)
            start_date = start1
            end_date = end1

        } else {
            var start1 = TimeUtil.getData(start, 0, -5, 0)
            var end1 = TimeUtil.getData(end, 0, -3, 0)
            start_date = start1
            end_date = end1
        }
        page = 1
        mMap!!.put("page", page)
        mMap?.put("start_date", start_date)
        mMap?.put("end_date", end_date)
        requireView().findViewById<TextView>(R.id.tv_date_AchieveRank).text =  "$start_date 至 $end_date"
        connectNet()
    }

    /**
     * Both buttons choose by mFlag and step from start_date by -1 or 1. The quarter branch repeats
     * inline the steps that day, month and year perform, and takes its bounds from
     * MyUtils.quarter.
     */
    private fun onViewClick() {
        requireView().findViewById<TextView>(R.id.tv_pre_AchieveRank).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (mFlag == 1) {
                    day(start_date, -1)
                } else if (mFlag == 2) {
                    month(start_date, -1)
                } else if (mFlag == 3) {
                    // The -1 offset is passed to MyUtils.quarter, and the map it returns supplies
                    // both new bounds.
                    var map = MyUtils.quarter(start_date,-1)
                    start_date=map["start_date"].toString()
                    end_date= map["end_date"].toString()
                    page = 1
                    mMap!!.put("page", page)
                    mMap?.put("start_date", start_date)
                    mMap?.put("end_date", end_date)
                    requireView().findViewById<TextView>(R.id.tv_date_AchieveRank).text =  "$start_date 至 $end_date"
                    connectNet()

                } else if (mFlag == 4) {
                    year(start_date, -1)
                }

            }
        })
        requireView().findViewById<TextView>(R.id.tv_next_AchieveRank).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (mFlag == 1) {
                    day(start_date, 1)
                } else if (mFlag == 2) {
                    month(start_date, 1)
                } else if (mFlag == 3) {
                    // Works like the previous-button quarter branch, but with offset 1.
                    var map = MyUtils.quarter(start_date,1)
                    start_date=map["start_date"].toString()
                    end_date= map["end_date"].toString()
                    page = 1
                    mMap!!.put("page", page)
                    mMap?.put("start_date", start_date)
                    mMap?.put("end_date", end_date)
                    requireView().findViewById<TextView>(R.id.tv_date_AchieveRank).text =  "$start_date 至 $end_date"
                    connectNet()
                } else if (mFlag == 4) {
                    year(start_date, 1)
                }

            }
        })

    }


}
