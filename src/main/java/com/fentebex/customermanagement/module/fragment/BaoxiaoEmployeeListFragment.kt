/*
 * Shows one employee's records from getExpensesApproverList in a paged pull-to-refresh list; in
 * choose mode the user can tick records and confirm them. initView turns the arguments written by
 * getInstance into the query map mMap, picks the adapter, wires refresh and load-more, then starts
 * the first fetch. connetNet sends mMap and merges each page into mList. The callers set mPage,
 * the "page" entry and mIsClear before every call, because those decide whether the list is
 * replaced or extended. In choose mode, onClick gathers the ticked payment ids into mMapConfirm,
 * and confirmBaoxiao posts them and then reloads from page 1.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import com.fentebex.customermanagement.BaoxiaoBaseListAdapter
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.BaoxiaoListAdapter
import com.fentebex.customermanagement.adapter.BaoxiaoListChooseAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.BaoxiaoListBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

import kotlinx.android.synthetic.main.fragment_baoxiao_list.*

class BaoxiaoEmployeeListFragment : BaseVfourFragment(), View.OnClickListener {
    // Holds the rows on screen, accumulated across pages; the adapter gets the whole list again
    // after each successful page.
    private var mList: MutableList<BaoxiaoListBean.DataBean.ListBean>? = null
    private var mAdapter: BaoxiaoBaseListAdapter? = null
    private var mPage = 1
    private var mTotalPage = 1
    // Query sent by connetNet. Its "page" entry is written only by refresh, load-more or a
    // successful confirm, so the first fetch goes out without it.
    private var mMap: MutableMap<String?, Any?>? = null
    // Body for confirmExpenses, created only in choose mode; onClick adds "payment_ids" just
    // before sending.
    private var mMapConfirm: MutableMap<String?, Any?>? = null
    private var pay_status = 0
    private var mEmployeeId = 0
    // When true, the next successful response replaces mList; when false, it is appended. It
    // starts false, so the first page is appended to the empty list.
    private var mIsClear = false
    private var mIsChoose = false
    private var show_title = false

    // Setup runs in this order: arguments to query, title, list widgets, adapter choice, refresh
    // listener, first fetch. The adapter must exist before rv.adapter is assigned and before any
    // response calls setList.
    override fun initView(rootView: View) {
        mMap = HashMap()
        mList = LinkedList()
        mIsChoose = arguments!!.getBoolean("is_choose", false)
        show_title = arguments!!.getBoolean("show_title", false)
        mEmployeeId = arguments!!.getInt("employee_id")
        val query_type = arguments!!.getInt("query_type")
        mMap!!["employee_id"] = mEmployeeId
        mMap!!["enterprise_id"] = userInfo.enterprise_id
        mMap!!["query_type"] = query_type
        pay_status = arguments!!.getInt("pay_status")
        // A pay_status of -1 leaves out the "status" filter entirely. Any other value, including
        // 0, is sent.
        if (pay_status != -1) mMap!!["status"] = pay_status
        // Only pay_status 0, 1 and 4 get a title here. Choose mode below overrides both the
        // toolbar visibility and the title.
        if (show_title) {
            toolbar.visibility = View.VISIBLE
            if (pay_status == 0) {
                title_tv_title.text = arguments!!.getString("name") + "的报销 · 审批中"
            } else if (pay_status == 1) {
                title_tv_title.text = arguments!!.getString("name") + "的报销 · 无效报销"
            } else if (pay_status == 4) {
                title_tv_title.text = arguments!!.getString("name") + "的报销 · 已报销"
            }
        }
        val headerView = ProgressLayout(activity)
        rf.setHeaderView(headerView)
        rf.setFloatRefresh(true)
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Choose mode confirms as the logged-in user (userInfo.employee_id), while the list itself
        // stays filtered by the viewed mEmployeeId.
        if (mIsChoose) {
            ll_btn_BaoxiaoEmployeeList.visibility = View.VISIBLE
            toolbar.visibility = View.VISIBLE
            title_tv_title.text = arguments!!.getString("name") + "的报销 · 待报销"
            ll_cb_BaoxiaoEmployeeList.setOnClickListener(this)
            tv_commit_BaoxiaoEmployeeList.setOnClickListener(this)
            mAdapter = BaoxiaoListChooseAdapter(requireActivity(), mEmployeeId)
            mMapConfirm = HashMap()
            mMapConfirm!!["employee_id"] = userInfo.employee_id
            // The "select all" box copies its state onto every loaded row, so rows loaded later by
            // load-more keep their own isCheck value.
            cb_checkbox_BaoxiaoEmployeeList.setOnCheckedChangeListener { checkBox, isChecked ->
                for (bean in mList!!) {
                    bean.isCheck = cb_checkbox_BaoxiaoEmployeeList.isChecked
                }
                mAdapter!!.notifyDataSetChanged()
            }
        } else {
            mAdapter = BaoxiaoListAdapter(requireActivity(), mEmployeeId)
        }
        rv.adapter = mAdapter
        rf.setOnRefreshListener(object : RefreshListenerAdapter() {
            //刷新
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                mPage = 1
                mIsClear = true
                if (mMap != null) {
                    mMap!!["page"] = mPage
                }
                connetNet()
            }

            //加载
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Stops once the last page is loaded. For example, with mTotalPage 3 and mPage 3,
                // no request is sent and only the footer is closed.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没用更多数据了")
                    rf.finishLoadmore()
                    return
                }
                // The page is advanced before the request. A failed response code steps it back
                // below, so a retry asks for the same page.
                ++mPage
                mIsClear = false
                if (mMap != null) {
                    mMap!!["page"] = mPage
                }
                connetNet()
            }
        })
        connetNet()
    }

    // Each call replaces the disposable reference. Both the refreshing and loading indicators are
    // closed on every outcome, since the code does not track which gesture started the request.
    private fun connetNet() {
        val networkApi = NetworkRequest.getNetworkApi()
        disposable = networkApi!!.getExpensesApproverList(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listBaseResult: BaoxiaoListBean? ->
                    rf.finishRefreshing()
                    rf.finishLoadmore()
                    // mTotalPage is taken from every successful response, so a refresh also picks
                    // up a changed page count.
                    if (listBaseResult!!.code == 0) {
                        mTotalPage = listBaseResult.data.totalPage
                        val beans = listBaseResult.data.list
                        if (mIsClear) mList!!.clear()
                        // Resetting to true after a merge means any fetch not started by load-more
                        // replaces the list.
                        mIsClear = true
                        mList!!.addAll(beans)
                        mAdapter!!.setList(mList!!)
                    } else if (!mIsClear && mPage > 1) {
                        mPage--
                    }
                }, {
                    rf.finishRefreshing()
                    rf.finishLoadmore()
                    ToastUtil.showToast("获取数据失败")
                })
    }

    // Sends mMapConfirm as filled by onClick. The server message is shown whatever the result
    // code.
    private fun confirmBaoxiao() {
        val networkApi = NetworkRequest.getNetworkApi()
        disposable = networkApi!!.confirmExpenses(mMapConfirm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ noDataResult ->
                    ToastUtil.showToast(noDataResult!!.msg)
                    if (noDataResult.code == 0) {
                        // After a successful confirm the list is reloaded from the first page,
                        // so it shows the new state.
                        mPage = 1
                        mIsClear = true
                        mMap!!["page"] = mPage
                        connetNet()
                    }
                },
                        { ToastUtil.showToast("操作失败") })
    }

    override fun getLayoutId(): Int = R.layout.fragment_baoxiao_list

    companion object {
        /**
         * Leaves out "show_title", so initView reads it as false.
         */
        fun getInstance(pay_status: Int, employee_id: Int, query_type: Int, is_choose: Boolean, name: String?): BaoxiaoEmployeeListFragment {
            val fragment = BaoxiaoEmployeeListFragment()
            val bundle = Bundle()
            bundle.putInt("pay_status", pay_status)
            bundle.putInt("employee_id", employee_id)
            bundle.putInt("query_type", query_type)
            bundle.putBoolean("is_choose", is_choose)
            bundle.putString("name", name)
            fragment.arguments = bundle
            return fragment
        }

        fun getInstance(pay_status: Int, employee_id: Int, query_type: Int, is_choose: Boolean, name: String?, show_title: Boolean): BaoxiaoEmployeeListFragment {
            val fragment = BaoxiaoEmployeeListFragment()
            val bundle = Bundle()
            bundle.putInt("pay_status", pay_status)
            bundle.putInt("employee_id", employee_id)
            bundle.putInt("query_type", query_type)
            bundle.putBoolean("is_choose", is_choose)
            bundle.putBoolean("show_title", show_title)
            bundle.putString("name", name)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Tapping the row around the checkbox flips it. That fires the listener set in
            // initView, which updates every row.
            R.id.ll_cb_BaoxiaoEmployeeList -> cb_checkbox_BaoxiaoEmployeeList.setChecked(!cb_checkbox_BaoxiaoEmployeeList.isChecked, true)
            R.id.tv_commit_BaoxiaoEmployeeList -> {
                // Joins the payment_id of each ticked row in list order with commas; for example,
                // ticked ids 12 and 15 give "12,15".
                var ids = "" //组装payment_ids
                var i = 0
                val m = mList!!.size
                while (i < m) {
                    if (mList!![i].isCheck) {
                        ids += if (ids.isEmpty()) mList!![i].payment_id.toString() else "," + mList!![i].payment_id.toString()
                    }
                    i++
                }
                // When nothing is ticked, ids stays empty and no request is sent.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtil.showToast("至少选择一条")
                    return
                }
                mMapConfirm!!["payment_ids"] = ids
                confirmBaoxiao()
            }
        }
    }
}
