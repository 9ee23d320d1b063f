/*
 * Shows a paged list of payment approval records fetched from the server, filtered by the
 * query_type and status passed in through getInstance. initView reads those arguments, wires the
 * adapter and pull-to-refresh layout, then requests page 1. Refresh, load-more and EventBus event
 * 1004 all go through connetNet, which shares page, mTotalage and isClear with them to decide
 * whether results replace or extend mList. Tapping a row calls back into toDetail.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.PaymentApproverListBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.kaoqin.adapter.PaymentListAdapter
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_payment_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 付款列表页
 */
class PaymentListFragment : BaseVfourFragment(), PaymentListAdapter.IToPaymentDetail {
    private var query_type: Int = 0
    private var status: Int = 0
    /**
     * Search text sent as keyword; it is read with !! on every request, so it must not be null
     * when a load starts.
     */
    var keyword: String? = ""
    private var mAdapter: PaymentListAdapter? = null
    /**
     * Backing list shared with the adapter; it is emptied only when a response arrives while
     * isClear is true.
     */
    private lateinit var mList: MutableList<PaymentApproverListBean.DataBean.ListBean>
    //当前页
    private var page: Int = 1
    //总页数
    private var mTotalage = 1
    //刷新还是加载跟新
    private var isClear: Boolean = false
    /**
     * Request parameters reused between calls; each connetNet call overwrites all six keys, so no
     * value from an earlier page lingers.
     */
    private var mMap: MutableMap<String, Any>? = null
    override fun initView(rootView: View) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        val arguments = arguments
        if (arguments != null) {
            query_type = arguments.getInt("query_type", 0)
            status = arguments.getInt("status", 0)
        }
        mList = ArrayList()
        mMap = HashMap()
        // Created after the arguments are read because the adapter receives query_type when it is
        // built.
        mAdapter = PaymentListAdapter(activity, mList,query_type)
        mAdapter?.setOnClickToDetailListener(this)
        rv_PaymentListFragment.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        rv_PaymentListFragment.setAdapter(mAdapter)
        val headerView = ProgressLayout(context)
        rf_PaymentListFragment.setHeaderView(headerView)
        rf_PaymentListFragment.setFloatRefresh(true)
        rf_PaymentListFragment.setEnableOverScroll(false)
        rf_PaymentListFragment.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // Restart from the first page; isClear is set so the list is replaced.
                page = 1
                isClear = true
                connetNet(keyword!!, page)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // mTotalage comes from the last successful response. For example, with totalPage 3
                // and page 3, no request is sent and only the toast is shown.
                if (page < mTotalage) {
                    page++
                    isClear = false
                    connetNet(keyword!!, page)
                } else {
                    ToastUtil.showToast("没有更多数据了")
                    rf_PaymentListFragment.finishLoadmore()
                }
            }
        })
        connetNet(keyword!!, page)
    }

    private fun connetNet(keyword: String, page: Int) {
        mMap?.put("employee_id", userInfo.employee_id)
        mMap?.put("enterprise_id", userInfo.enterprise_id)
        mMap?.put("query_type", query_type)
        mMap?.put("status", status)
        mMap?.put("page", page)
        mMap?.put("keyword", keyword)
        // The call runs on the io scheduler and delivers on the main thread, where both handlers
        // touch views; the subscription is kept in disposable.
        disposable = NetworkRequest.getNetworkApi()!!.getPaymentApproverList(mMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Both indicators are stopped whichever one started the request, before the
                    // code check, so a nonzero code also ends the spinner.
                    rf_PaymentListFragment.finishRefreshing()
                    rf_PaymentListFragment.finishLoadmore()
                    if (it.code == 0) {
                        val data = it.data
                        mTotalage = data.totalPage
                        val list = data.list
                        if (isClear)
                            mList.clear()
                        // Every successful response resets isClear to true, so only a load-more,
                        // which sets it false just before its request, appends instead of
                        // replacing.
                        isClear = true
                        mList.addAll(list)
                        mAdapter?.setList(mList)
                        mAdapter?.notifyDataSetChanged()
                    }
                }, {
                    rf_PaymentListFragment.finishRefreshing()
                    rf_PaymentListFragment.finishLoadmore()
                    // Only a failed load-more rolls the page counter back, using the page
                    // argument. A failure loading page 3 leaves page at 2, so the next load-more
                    // asks for 3 again.
                    if (!isClear)
                        this@PaymentListFragment.page = page - 1
                })
    }

    //到付款详情页
    override fun toDetail(payment_id: Int) {
        val intent = Intent(activity as Context, OneStageNavigationActivity::class.java)
        intent.putExtra("payment_id", payment_id)
        intent.putExtra("type", 260)
        startActivity(intent)
    }

    //订阅subscribe
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        // Event 1004 reloads the list from the first page with the same filters.
        if (msg.what == 1004) {
            page = 1
            isClear = true
            connetNet(keyword!!, page)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * The bundle keys match the ones initView reads; a fragment built without this factory
         * falls back to 0 for both filters.
         */
        fun getInstance(query_type: Int, status: Int): PaymentListFragment {
            val fragment = PaymentListFragment()
            val bundle = Bundle()
            bundle.putInt("query_type", query_type)
            bundle.putInt("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_list
    }
}
