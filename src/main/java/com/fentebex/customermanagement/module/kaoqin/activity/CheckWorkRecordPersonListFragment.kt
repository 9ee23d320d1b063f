/*
 * Shows one employee's attendance records as a paged list with pull-to-refresh and load-more.
 * initView picks the employee id from the arguments, falls back to the logged-in user, fills the
 * shared request map, wires the adapter and refresh layout, and loads the first page. Both refresh
 * callbacks change mPage, mIsClear and the map's "page" entry, then call connectNet. connectNet
 * replaces or appends rows on success and steps the page back when a load-more fails.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.CheckWorkRecordPersonalAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.PersonalAttendanceInfo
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

class CheckWorkRecordPersonListFragment : BaseVfourFragment(){
    companion object {
        /**
         * Stores the id under "employee_id"; passing 0 behaves like passing no id, so the current
         * user's records are shown.
         */
        fun getInstance(employee_id: Int): CheckWorkRecordPersonListFragment {
            val fragment = CheckWorkRecordPersonListFragment()
            val bundle = Bundle()
            bundle.putInt("employee_id", employee_id)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Rows gathered across every loaded page; it stays null until initView creates it.
     */
    private var mList: MutableList<PersonalAttendanceInfo.DataBean.ListBean>? = null
    /**
     * Parameters sent on every request; connectNet sends this map, not mPage, so "page" must be
     * rewritten each time mPage changes.
     */
    private var mMap: MutableMap<String, Any>? = null
    private var mPage: Int = 1
    /**
     * Updated by each successful response; starting at 1 makes load-more stop with a toast before
     * any response has arrived.
     */
    private var mTotalPage: Int = 1
    /**
     * True makes the next successful response replace mList; false makes it append.
     */
    private var mIsClear: Boolean = false
    private var mEmployee_id = 0
    private var mAdapter: CheckWorkRecordPersonalAdapter? = null

    override fun initView(rootView: View) {
        view!!.findViewById<TextView>(R.id.title_tv_title).text = "个人考勤记录"
        mList = LinkedList<PersonalAttendanceInfo.DataBean.ListBean>()
        //未传入员工id时，查看的是本人的考勤记录

        val arguments = arguments
        if (null != arguments) {
            mEmployee_id = arguments.getInt("employee_id")
        }
        // Bundle.getInt returns 0 for a missing key, so this covers both "no arguments" and "no
        // id": it shows the toolbar and uses the logged-in user's id.
        if (mEmployee_id == 0) {
            (view!!.findViewById<View>(R.id.toolbar)).visibility = View.VISIBLE
            mEmployee_id =userInfo.employee_id
        }
        mMap = HashMap()
        mMap!!.put("page", mPage)
        mMap!!.put("employee_id", mEmployee_id)
        mMap!!.put("team_id", userInfo.enterprise_id)
        mAdapter =CheckWorkRecordPersonalAdapter(activity!!)
        MyUtils.setRV(view!!.findViewById(R.id.rv_CheckWorkRecordPersonList), view!!.findViewById(R.id.rf_CheckWorkRecordPersonList), mAdapter,activity as Activity)
        (view!!.findViewById<View>(R.id.rf_CheckWorkRecordPersonList)as TwinklingRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                mPage = 1
                mIsClear = true
                mMap!!.set("page", mPage)
                connectNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Example: with mPage 3 and mTotalPage 3 no request is sent; the load-more spinner
                // is stopped and a toast is shown.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了")
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_CheckWorkRecordPersonList).finishLoadmore()
                    return
                }
                mIsClear = false
                mPage++
                mMap!!.set("page", mPage)
                connectNet()
            }
        })

        connectNet()
    }

    private fun connectNet() {
        disposable = NetworkRequest.getNetworkApi()!!.GetPersonalAttendanceInfo(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Both indicators are stopped because either a refresh or a load-more could
                    // have started this request.
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_CheckWorkRecordPersonList).finishRefreshing()
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_CheckWorkRecordPersonList).finishLoadmore()
                    if(it.code==0){
                        mTotalPage = it.data.totalPage
                        val list: List<PersonalAttendanceInfo.DataBean.ListBean> = it.data.list
                        if (mIsClear) {
                            mList!!.clear()
                        }
                        // After a success the flag goes back to true, so a later failure rolls the
                        // page back only when onLoadMore has cleared it again.
                        mIsClear = true
                        mList!!.addAll(list)
                        mAdapter!!.setList(mList!!)
                    }else{
                        // Undoes a failed load-more: if page 2 was requested and code is not 0,
                        // mPage returns to 1, so the next load-more asks for page 2 again.
                        if (!mIsClear && mPage > 1) { mPage--; mMap!!.set("page", mPage) }
                        ToastUtil.showToast(it.msg)
                    }

                }, Consumer {
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_CheckWorkRecordPersonList).finishRefreshing()
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_CheckWorkRecordPersonList).finishLoadmore()
                    // Same rollback for a network or parsing error, which keeps mPage matching the
                    // last page actually shown.
                    if (!mIsClear && mPage > 1) { mPage--; mMap!!.set("page", mPage) }
                    ToastUtil.showToast("加载数据失败")
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_check_work_record_person_list
    }
}
