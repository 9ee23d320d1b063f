/*
 * Shows a paged list of approval records fetched from the network API and passes them to
 * TiaoxiuApprovalListAdapter. initView builds the request map from the fragment arguments and the
 * user info, wires pull-to-refresh and load-more on the refresh layout, and starts the first load.
 * Every load goes through connetNet, whose success callback either clears or appends to mList
 * depending on mIsClear and then gives the whole list to the adapter. An EventBus message reloads
 * page one, and the registration made in initView is undone in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.TiaoxiuApprovalListAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.AdjustRestApproverList
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_tiaoxiu_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap
import java.util.LinkedList

/**
 * 调休审批
 */
class TiaoxiuListFragment : BaseVfourFragment() {

    /**
     * Parameters sent with every request; its page entry must be set to match mPage before each
     * connetNet call.
     */
    private var mMap: MutableMap<String, Any> = mutableMapOf()
    private lateinit var mAdapter: TiaoxiuApprovalListAdapter
    private lateinit var mList: MutableList<AdjustRestApproverList.DataBean.ListBean>
    /**
     * When true, the next successful response replaces mList instead of appending to it; it starts
     * false, which is harmless because the first load appends to an empty list.
     */
    private var mIsClear: Boolean = false
    private var mPage = 1
    /**
     * Page count taken from the last successful response; because it starts at 1, load-more is
     * refused until a response reports more pages.
     */
    private var mTotalPage = 1

    override fun initView(rootView: View?) {
        EventBus.getDefault().register(this)
        mList = LinkedList()
        mMap = HashMap()
        mMap["page"] = mPage
        mMap["employee_id"] = userInfo.employee_id
        mMap["enterprise_id"] = userInfo.enterprise_id
        // Relies on getInstance having set the arguments; a missing key reads as 0.
        val query_type = arguments!!.getInt("query_type")
        val status = arguments!!.getInt("status")
        mMap["query_type"] = query_type
        mMap["status"] = status
        mAdapter = TiaoxiuApprovalListAdapter(activity!!)
        MyUtils.setRV(
            rv_TiaoxiuList,
            rf_TiaoxiuList,
            mAdapter,
            activity
        )
        rf_TiaoxiuList.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // Refresh always sets mIsClear, so the first page replaces the list.
                mIsClear = true
                mPage = 1
                mMap["page"] = mPage
                connetNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // Example: with mTotalPage 3 and mPage 3, the toast is shown and the load-more
                // indicator is closed without sending a request.
                if (mPage >= mTotalPage) {
                    Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_SHORT).show()
                    rf_TiaoxiuList.finishLoadmore()
                    return
                }
                // the next page is appended to the current list
                mIsClear = false
                // Pre-increment, so the map already carries the new page (1 becomes 2) when the
                // request is built.
                mMap["page"] = ++mPage
                connetNet()
            }
        })
        connetNet()
    }

    private fun connetNet() {
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // views may be touched; the subscription is kept in disposable.
        disposable = NetworkRequest.getNetworkApi().GetAdjustRestApproverList(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<AdjustRestApproverList> {
                override fun accept(t: AdjustRestApproverList?) {
                    // Both indicators are closed first, whether the body is null, a success or an
                    // error code.
                    rf_TiaoxiuList.finishLoadmore()
                    rf_TiaoxiuList.finishRefreshing()
                    t?.apply {
                        if (code == 0) {
                            val dataBean = t.data
                            mTotalPage = dataBean.totalPage
                            val list = dataBean.list
                            if (mIsClear) {
                                mList.clear()
                            }
                            // Reset after every success, so any later load replaces the list
                            // unless onLoadMore sets it back to false.
                            mIsClear = true
                            mList.addAll(list)
                            // The adapter is handed the same mList instance on each load.
                            mAdapter.setList(mList)
                        } else {
                            ToastUtil.showToast(t.msg)
                        }
                    }


                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable?) {
                    ToastUtil.showToast("获取数据失败")
                    // Only a failed load-more (mIsClear false, page above 1) rolls the page back.
                    // For example, page 3 drops to 2, so the next load-more asks for page 3 again;
                    // a failed refresh stays on page 1.
                    if (!mIsClear && mPage > 1) {
                        mPage--
                        mMap["page"] = mPage
                        mIsClear = true
                    }
                    rf_TiaoxiuList.finishLoadmore()
                    rf_TiaoxiuList.finishRefreshing()
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiaoxiu_list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventBusMsg: EventBusMsg) {
        when (eventBusMsg.what) {
            // refresh request for the adjust-rest list
            10033 -> {
                // Reloads from the first page, replacing the list.
                mIsClear = true
                mPage = 1
                mMap["page"] = mPage
                connetNet()
            }
        }
    }

    companion object {

        /**
         * Stores query_type and status in the arguments that initView reads.
         */
        fun getInstance(
            query_type: Int,
            status: Int
        ): TiaoxiuListFragment {
            val args = Bundle()
            val fragment = TiaoxiuListFragment()
            args.putInt("query_type", query_type)
            args.putInt("status", status)
            fragment.arguments = args
            return fragment
        }
    }
}
