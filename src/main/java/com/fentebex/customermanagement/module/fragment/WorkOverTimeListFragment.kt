/*
 * Shows a paged list of approval records from the network API through
 * WorkOverTimeApprovalListAdapter. initView builds the request map, wires refresh and load-more,
 * and starts the first load, and connetNet merges each successful page into mList according to
 * mIsClear. When the show_title argument is true, the toolbar is shown, and connetNet replaces the
 * map with only the employee id and page and calls GetAdjustRestByEmployeeId instead of
 * GetWorkOverTimeApproverList. EventBus is registered in initView and unregistered in
 * onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.WorkOverTimeApprovalListAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.WorkOverTimeApproverList
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_work_over_time_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap
import java.util.LinkedList

/**
 * 加班审批
 */
class WorkOverTimeListFragment : BaseVfourFragment() {


    private var mMap: MutableMap<String, Any> = mutableMapOf()
    private lateinit var mAdapter: WorkOverTimeApprovalListAdapter
    /**
     * Accumulates every loaded page; it is cleared only when a success arrives with mIsClear true.
     */
    private lateinit var mList: MutableList<WorkOverTimeApproverList.DataBean.ListBean>
    /**
     * Starts false; after any successful load it is true until onLoadMore sets it to false.
     */
    private var mIsClear: Boolean = false
    private var mPage = 1
    private var mTotalPage = 1
    /**
     * Read once in initView; it decides whether the toolbar is shown, how the adapter is built and
     * which API connetNet calls.
     */
    private var show_title = false
    override fun initView(rootView: View?) {
        EventBus.getDefault().register(this)
        val query_type = arguments!!.getInt("query_type")
        val status = arguments!!.getInt("status")
        mList = LinkedList()
        mMap = HashMap()
        mMap["page"] = mPage
        mMap["employee_id"] = userInfo.employee_id
        mMap["enterprise_id"] = userInfo.enterprise_id
        mMap["query_type"] = query_type
        mMap["status"] = status
        // Defaults to false when getInstance was given no value for the key.
        show_title = arguments!!.getBoolean("show_title", false)
        if(show_title){
            // The toolbar is touched only in this mode; otherwise it keeps whatever visibility the
            // layout gives it.
            toolbar.visibility = View.VISIBLE
            title_tv_title.text = "加班记录"
        }
        // The adapter receives the same flag, so its rows can differ between the two modes.
        mAdapter = WorkOverTimeApprovalListAdapter(activity!!,show_title)
        MyUtils.setRV(
            rv_WorkOverTimeList,
            rf_WorkOverTimeList,
            mAdapter,
            activity
        )
        rf_WorkOverTimeList.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // Only the page is reset here, so whether the response replaces or appends depends
                // on the mIsClear value left by the previous load.
                mPage = 1
                mMap["page"] = mPage
                connetNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // Example: with mTotalPage 2 and mPage 2, no request is sent and the indicator is
                // closed at once.
                if (mPage >= mTotalPage) {
                    Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_SHORT).show()
                    rf_WorkOverTimeList.finishLoadmore()
                    return
                }
                // the next page is appended to the current list
                mIsClear = false
                mMap["page"] = ++mPage
                connetNet()
            }
        })
        connetNet()
    }

    private fun connetNet() {
        val networkApi = NetworkRequest.getNetworkApi()
        val observable: Observable<WorkOverTimeApproverList>
        // This branch runs on every load, not just the first.
        if (show_title){
            // the employee's own records only need the employee id and page
            mMap.clear()
            mMap["employee_id"] = userInfo.employee_id
            mMap["page"] = mPage
            // Both calls yield WorkOverTimeApproverList, so the handlers below serve either mode.
            observable = networkApi.GetAdjustRestByEmployeeId(mMap)
        }else{
            observable = networkApi.GetWorkOverTimeApproverList(mMap)
        }
        // The request runs on the IO scheduler and the callbacks run on the main thread; the
        // subscription is kept in disposable.
        disposable = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<WorkOverTimeApproverList> {
                override fun accept(t: WorkOverTimeApproverList?) {
                    // Closing both indicators first ends whichever gesture started the load, even
                    // when the body is null or carries an error code.
                    rf_WorkOverTimeList.finishLoadmore()
                    rf_WorkOverTimeList.finishRefreshing()
                    t?.apply {
                        if (code == 0) {
                            val dataBean = t.data
                            // Refreshed on each success, so a later response can lengthen or
                            // shorten how far load-more may go.
                            mTotalPage = dataBean.totalPage
                            val list = dataBean.list
                            if (mIsClear) {
                                mList.clear()
                            }
                            mIsClear = true
                            mList.addAll(list)
                            mAdapter.setList(mList)
                        } else {
                            ToastUtil.showToast(t.msg)
                        }
                    }


                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable?) {
                    ToastUtil.showToast("获取数据失败")
                    // A failed load-more undoes the increment made in onLoadMore, for example page
                    // 4 back to 3, and sets mIsClear back to true.
                    if (!mIsClear && mPage > 1) {
                        mPage--
                        mMap["page"] = mPage
                        mIsClear = true
                    }
                    rf_WorkOverTimeList.finishLoadmore()
                    rf_WorkOverTimeList.finishRefreshing()
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_work_over_time_list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventBusMsg: EventBusMsg) {
        // Messages with other what values are ignored.
        when (eventBusMsg.what) {
            // refresh request for the overtime list
            10032 -> {
                // Reloads from the first page, replacing the list.
                mPage = 1
                mMap["page"] = mPage
                mIsClear = true
                connetNet()
            }
        }
    }

    companion object {

        /**
         * Packs query_type, status and show_title into the arguments; when show_title is true, the
         * first two are not sent with any request.
         */
        fun getInstance(
            query_type: Int,
            status: Int,
            show_title: Boolean
        ): WorkOverTimeListFragment {
            val args = Bundle()
            val fragment = WorkOverTimeListFragment()
            args.putInt("query_type", query_type)
            args.putInt("status", status)
            args.putBoolean("show_title", show_title)
            fragment.arguments = args
            return fragment
        }
    }
}
