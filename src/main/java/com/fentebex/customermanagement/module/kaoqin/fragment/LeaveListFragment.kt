/*
 * Shows a paged, pull-to-refresh list of leave requests fetched from the network, filtered by the
 * query_type and status arguments and an optional keyword. initView sets up the list, the refresh
 * layout, EventBus and the host activity's keyword callback, then loads page 1. Refresh,
 * load-more, keyword changes and an EventBus message all call connetNet. connetNet sends the
 * request map on the io scheduler and applies the result on the main thread, where isClear decides
 * whether mList is replaced or appended.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.LeaveListBean
import com.fentebex.customermanagement.module.kaoqin.activity.LeaveDetailActivity
import com.fentebex.customermanagement.module.kaoqin.activity.LeaveVpActivity
import com.fentebex.customermanagement.module.kaoqin.adapter.LeaveListAdapter
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_leave_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LeaveListFragment : BaseVfourFragment(), LeaveListAdapter.ToLeaveDetail, LeaveVpActivity.RfNet {
    private var query_type = 0
    private var status = 0
    private var page = 1
    /**
     * Page count from the last successful response; with page 2 and a totalPage of 3, load-more
     * requests page 3, while at page 3 it shows a toast instead.
     */
    private var mTotalage = 1
    private lateinit var mList: MutableList<LeaveListBean.DataBean.ListBean>
    private var mAdapter: LeaveListAdapter? = null
    private var mMap: MutableMap<String, Any>? = null
    /**
     * Set to false only by load-more, so that one response is appended; every response, success or
     * error, sets it back to true.
     */
    private var isClear = false
    /**
     * Read with !! on every request path, so it must never be set to null.
     */
    var keyword: String? = ""
    override fun initView(rootView: View) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        (activity as LeaveVpActivity).setOnRfNetLitenter(this)
        mList = ArrayList()
        mMap = HashMap()
        // The adapter gets the same list instance that connetNet clears and fills.
        mAdapter = LeaveListAdapter(activity, mList)
        mAdapter?.setOnClickToDetailListener(this)
        rv_LeaveListActivity.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv_LeaveListActivity.adapter = mAdapter
        val headerView = ProgressLayout(context)
        rf_LeaveListActivity.setHeaderView(headerView)
        rf_LeaveListActivity.setFloatRefresh(true)
        rf_LeaveListActivity.setEnableOverScroll(false)
        rf_LeaveListActivity.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                page = 1
                connetNet(keyword!!, page)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                if (page < mTotalage) {
                    isClear = false
                    connetNet(keyword!!, page + 1)
                } else {
                    ToastUtil.showToast("没有更多数据了")
                    rf_LeaveListActivity.finishLoadmore()
                }
            }
        })
        // First load, with page 1 and the empty keyword.
        connetNet(keyword!!, page)
    }

    private fun connetNet(keyword: String?, page: Int) {
        // Arguments are read again on each request; a missing key gives 0.
        if (arguments != null) {
            query_type = arguments?.getInt("query_type", 0)!!
            status = arguments?.getInt("status", 0)!!
        }
        mMap?.put("employee_id", userInfo.employee_id)
        mMap?.put("enterprise_id", userInfo.enterprise_id)
        mMap?.put("query_type", query_type)
        mMap?.put("status", status)
        // The requested page goes out here, but the page field changes only after a successful
        // response.
        mMap?.put("page", page)
        mMap?.put("keyword", keyword!!)

        disposable = NetworkRequest.getNetworkApi()!!.getLeaveListBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ leaveListBean ->
                    rf_LeaveListActivity.finishRefreshing()
                    rf_LeaveListActivity.finishLoadmore()
                    // A nonzero code leaves the list, page and mTotalage unchanged.
                    if (leaveListBean.code == 0) {
                        val data = leaveListBean.data
                        // A failed load-more therefore does not move page forward, so the next
                        // attempt asks for the same page.
                        this@LeaveListFragment.page = page
                        mTotalage = data.totalPage
                        val list = data.list
                        // a load-more page is appended, any other response replaces the list
                        if (isClear) {
                            mList.clear()
                        }
                        // Makes the next refresh or keyword search replace the list.
                        isClear = true
                        mList.addAll(list)
                        mAdapter?.setList(mList)
                        mAdapter?.notifyDataSetChanged()
                    }
                }) {
                    // The error path also resets isClear, so the next non-load-more response
                    // replaces the list.
                    isClear = true
                    rf_LeaveListActivity.finishRefreshing()
                    rf_LeaveListActivity.finishLoadmore()
                }
    }

    override fun toDetail(leave_id: Int) {
        val intent = Intent(activity, LeaveDetailActivity::class.java)
        intent.putExtra("leave_id", leave_id)
        // The list is reloaded through an EventBus message with what 1004, not through an activity
        // result in this class.
        startActivityForResult(intent, 1004)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        if (msg.what == 1004) {
            // Requests the first page again, with the current keyword.
            page = 1
            connetNet(keyword!!, page)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stores the keyword so later refresh and load-more requests use it, then reloads from page 1.
     */
    override fun setOnRfNet(keyWord: String) {
        keyword = keyWord
        page = 1
        connetNet(keyWord, page)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_leave_list
    }

    companion object {
        /**
         * Puts the filters in the arguments bundle, where connetNet reads them on every request.
         */
        fun getInstance(query_type: Int, status: Int): LeaveListFragment {
            val leaveListFragment = LeaveListFragment()
            val bundle = Bundle()
            bundle.putInt("query_type", query_type)
            bundle.putInt("status", status)
            leaveListFragment.arguments = bundle
            return leaveListFragment
        }
    }

}
