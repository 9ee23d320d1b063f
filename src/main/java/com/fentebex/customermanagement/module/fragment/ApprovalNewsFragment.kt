/*
 * Lists copied-to-me approval messages page by page in a pull-to-refresh list. One request map
 * holds employee_id and the current page. Refresh resets the page to 1 and marks the list for
 * replacement, while load-more advances the page and appends. connectNet sends that map and
 * collects the returned items into mNewList. It then gives the whole list to the adapter and ends
 * both the refresh and load-more animations on success, on a non-zero code or on an error.
 */
package com.fentebex.customermanagement.module.fragment

import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ApprovalNewsListAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.ApprovalNewsListBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.LinkedList

import kotlinx.android.synthetic.main.fragment_approval_news.*

/**
 * 抄送消息列表
 */

class ApprovalNewsFragment : BaseVfourFragment() {
    private var mTvTitle: TextView? = null
    private var mAdapter: ApprovalNewsListAdapter? = null
    // The map is changed in place, so "page" must be updated before each connectNet call because
    // the request reads it.
    private var mMap: MutableMap<String, Any>? = null

    private var mPage = 1
    // Updated from each successful response. Starting at 1 means a load-more before the first
    // response reports that nothing more is available.
    private var mTotalPage = 1
    // When true, the next successful response clears mNewList before adding its items.
    private var isClear = false

    // Every loaded page collects here, and the adapter is handed this same list after each
    // success.
    private var mNewList: MutableList<ApprovalNewsListBean.DataBean.ListBean>? = null

    override fun initView(rootView: View?) {
        mTvTitle = rootView?.findViewById(R.id.title_tv_title) as TextView?
        mTvTitle?.text = "审批·抄送消息"

        // MyUtils.setRV receives the adapter created just above, so the adapter must exist before
        // that call.
        mAdapter = ApprovalNewsListAdapter(activity!!)
        mNewList = LinkedList<ApprovalNewsListBean.DataBean.ListBean>()
        mMap = HashMap()
        mMap?.put("employee_id", userInfo.employee_id)
        mMap?.put("page", mPage)
        MyUtils.setRV(rv, rf, mAdapter, activity)
        rf.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                mPage = 1
                isClear = true
                mMap?.put("page", mPage)
                connectNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // For example, with mPage 3 and mTotalPage 3, the code shows the toast and stops
                // the animation without sending a request.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没有更多了")
                    rf.finishLoadmore()
                } else {
                    // Clearing the flag makes the response for the next page append to the
                    // existing items.
                    isClear = false
                    mPage++
                    mMap?.put("page", mPage)
                    connectNet()
                }
            }
        })
        connectNet()
    }

    private fun connectNet() {
        val networkApi = NetworkRequest.getNetworkApi()!!

        disposable = networkApi
                .getApprovalNotificationBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    if (it.code != 0) {
                        if (it.msg != null)
                            ToastUtil.showToast(it.msg)
                        rf.finishRefreshing()
                        // A non-zero code stops both animations but changes neither the list nor
                        // the page.
                        rf.finishLoadmore()
                        return@Consumer
                    }
                    val data = it.data

                    mTotalPage = data.totalPage
                    val mAllList = data.list

                    // The list starts empty, so the first load appends correctly even though the
                    // flag starts false.
                    if (isClear) {
                        mNewList?.clear()
                    }
                    if (mAllList != null) {
                        mNewList?.addAll(mAllList)
                    }

                    if (mAdapter != null)
                        // mNewList is set in initView before any request, so it is non-null here.
                        mAdapter!!.setList(mNewList ?: throw NullPointerException())

                    // The flag returns to true after each success, and load-more sets it back to
                    // false before its own request, so only load-more responses append.
                    isClear = true

                    rf.finishRefreshing()
                    rf.finishLoadmore()
                }, Consumer {
                    ToastUtil.showToast("获取审批列表失败")
                    // A failed load-more steps the page back so a retry asks for the same page.
                    // For example, a failed page 3 returns the map to page 2.
                    if (!isClear && mPage > 1) {
                        mPage--
                        mMap?.put("page", mPage)
                    }
                    rf.finishRefreshing()
                    rf.finishLoadmore()
                })

    }

    override fun getLayoutId(): Int = R.layout.fragment_approval_news

}
