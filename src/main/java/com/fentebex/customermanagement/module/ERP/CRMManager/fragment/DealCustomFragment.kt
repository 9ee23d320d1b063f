/*
 * Shows a paged list of closed-deal customer records for one calendar year, filtered by the
 * current user's team and employee ids. initView builds the shared request map mMap. year() writes
 * page 1 and the year's start and end dates into it. The refresh layout's pull-down and load-more
 * handlers set the page, then call connectNet, which sends mMap. Depending on isClear, each
 * successful reply either replaces or extends mList, and the whole list goes to the adapter. page,
 * totalPage and isClear are shared between the listeners and the reply callbacks, which run on the
 * main thread.
 */
package com.fentebex.customermanagement.module.ERP.CRMManager.fragment

import android.view.View
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.DealCustomAdapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.CustomerDealBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.support.v7.widget.RecyclerView
import java.util.HashMap
import java.util.LinkedList

/**
 * 成交客户记录
 */
class DealCustomFragment : BaseVfourFragment() {


    /**
     * Current page sent as mMap["page"]. year() and pull-down refresh reset it to 1, and a failed
     * load-more steps it back by one.
     */
    private var page = 1
    //计算总页数
    private var totalPage = 1
    /**
     * Request parameters reused by every connectNet call; keys are overwritten in place, so a page
     * or date range stays in effect until something replaces it.
     */
    private lateinit var mMap: MutableMap<String, Any>
    private lateinit var adapter: DealCustomAdapter
    private lateinit var mList: MutableList<CustomerDealBean.DataBean.ListBean>

    /**
     * True means the next successful reply replaces mList; false means it appends. It starts
     * false, so the first page appends to the empty list. Load-more sets it false, and every
     * success sets it back to true.
     */
    private var isClear: Boolean = false
    /**
     * Both start from BaseApplication.mThisYear. After the first year() call they take the form
     * YYYY-01-01 and YYYY-12-31.
     */
    private var start_time = BaseApplication.mThisYear
    private var end_time = BaseApplication.mThisYear

    override fun initView(rootView: View?) {
        mMap = HashMap()
        mMap["team_id"] = BaseVfourFragment.userInfo.team_id
        mMap["employee_id"] = BaseVfourFragment.userInfo.employee_id
        mList = LinkedList()
        adapter = DealCustomAdapter(activity!!)

        val rv = view!!.findViewById<RecyclerView>(R.id.rv_DealCustom)
        val rf = view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_DealCustom)

        MyUtils.setRV(rv, rf, adapter, activity)

        //初始化为当前年度
        year(start_time, 0)
        setOnclick()


        view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_DealCustom).setOnRefreshListener(object : RefreshListenerAdapter() {

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                //刷新
                page = 1
                mMap["page"] = page
                connectNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // totalPage comes from the last reply. On page 3 of 3 only a toast is shown and no
                // request is sent. On page 2 of 3, page becomes 3 and that page is appended.
                if (page >= totalPage) {
                    ToastUtil.showToast("没用更多数据了")
                } else {
                    page++
                    mMap["page"] = page
                    isClear = false
                    connectNet()
                }
            }
        })
    }

    private fun setOnclick() {
        view!!.findViewById<TextView>(R.id.tv_pre_AchieveRank).setOnClickListener {
            //前一年
            year(start_time, -1)
        }
        view!!.findViewById<TextView>(R.id.tv_next_AchieveRank).setOnClickListener {
            //后一年
            year(start_time, 1)
        }
    }

    /**
     * Passes start_time and operation (-1, 0 or +1 from the callers) to TimeUtil.getData and keeps
     * the first four characters of the result as the year. It then resets paging to 1 and writes
     * the new dates into mMap and the header text. It only updates mMap; the dates are sent with
     * the next connectNet call.
     */
    private fun year(time: String, operation: Int) {
        val year = TimeUtil.getData(time, 0, 0, operation)
            .substring(0, 4)
        page = 1
        start_time = "$year-01-01"
        end_time = "$year-12-31"
        mMap["page"] = page
        mMap["start_date"] = start_time
        mMap["end_date"] = end_time
        view!!.findViewById<TextView>(R.id.tv_date_AchieveRank).text = "$start_time 至 $end_time"
    }

    override fun getLayoutId(): Int {

        return R.layout.fragment_deal_custom
    }

    /**
     * Sends mMap on an IO thread and handles the reply on the main thread, keeping the
     * subscription in disposable.
     */
    private fun connectNet() {

        val networkApi = NetworkRequest.getNetworkApi()
        disposable = networkApi!!.getCustomerDealBean(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Both indicators are stopped before the code check, so a non-zero code also ends
                // the refresh or load-more animation.
                view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_DealCustom).finishRefreshing()
                view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_DealCustom).finishLoadmore()

                if (it.code != 0) {
                    ToastUtil.showToast(it.msg)
                } else {
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_DealCustom).finishRefreshing()
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_DealCustom).finishLoadmore()
                    val list = it.data.list
                    totalPage = it.data.totalPage
                    // Pull-down refresh leaves isClear true, so page 1 replaces the list.
                    // Load-more set it false, so its page is added after the existing items.
                    if (isClear) {
                        mList.clear()
                    }
                    isClear = true
                    mList.addAll(list)
                    // The whole accumulated mList is passed, not just the page that arrived.
                    adapter.setList(mList)
                }

            }, {
                view?.findViewById<TwinklingRefreshLayout>(R.id.rf_DealCustom)?.finishRefreshing()
                view?.findViewById<TwinklingRefreshLayout>(R.id.rf_DealCustom)?.finishLoadmore()
                ToastUtil.showToast("网络请求失败")
                // Only a failed load-more (isClear false, page above 1) rolls back. For example, a
                // failed request for page 3 returns page and mMap to 2, so the next load-more asks
                // for 3 again. Restoring isClear lets a later refresh replace the list.
                if (!isClear && page > 1) {
                    page--
                    mMap["page"] = page
                    isClear = true
                }
            })
    }
}
