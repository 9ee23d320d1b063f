/*
 * Shows paged customer follow-up records for an employee, a team or both, chosen through fragment
 * arguments, with a waiting dialog during the first load. getInstance packs employee_id,
 * enterprise_id and name into the Bundle. initView turns the non-zero ids into request parameters
 * in mMap, sets the title from name, wires pull-down refresh and load-more, and sends the first
 * request itself. Each reply closes the dialog and indicators, then replaces or extends mList
 * depending on mClear before handing the list to the adapter. mPage, mTotalPage and mClear are
 * shared between the listeners and the reply callbacks.
 */
package com.fentebex.customermanagement.module.ERP.CRMManager.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.support.v7.widget.RecyclerView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.CustomFollowRecordAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.FollowRecordList
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.LinkedList

class FollowCustomRecordsFragment : BaseVfourFragment() {
    /**
     * When true, the next successful reply replaces mList; when false, the reply is appended.
     * Starting false lets the first page fill the empty list.
     */
    private var mClear: Boolean = false
    private var mPage: Int = 1
    private var mTotalPage: Int = 1
    private lateinit var mAdapter: CustomFollowRecordAdapter
    private lateinit var mMap: MutableMap<String, Any>
    private lateinit var mList: MutableList<FollowRecordList.DataBean.ListBean>

    override fun initView(rootView: View?) {
        // Creates the dialog from build only when none exists yet, then shows it.
        // getCustomFollowData cancels it when a reply or an error arrives.
        if (watingDialog == null) {
            watingDialog = build.show()
        }
        watingDialog.show()
        mMap = HashMap()
        // Page 1 is set here because the first request at the end of initView does not pass
        // through a listener that would set it.
        mMap["page"] = 1
        mList = LinkedList()
        mAdapter = CustomFollowRecordAdapter(activity!!)
        val bundle = arguments

        if (bundle != null) {
            // A value of 0, whether passed or missing, means no filter: the key is left out of
            // mMap instead of being sent as 0.
            val employee_id = bundle.getInt("employee_id", 0)
            val enterprise_id = bundle.getInt("enterprise_id", 0)
            val name = bundle.getString("name")
            view!!.findViewById<TextView>(R.id.title_tv_title).text = "${name}客户跟进记录"
            if (employee_id != 0) {
                mMap["employee_id"] = employee_id
            }
            if (enterprise_id != 0) {
                mMap["team_id"] = enterprise_id
            }

        }
        val rv = view!!.findViewById<RecyclerView>(R.id.rv_FollowCustomRecords)
        val rf = view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_FollowCustomRecords)
        MyUtils.setRV(rv, rf, mAdapter, activity)

        view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_FollowCustomRecords)
            .setOnRefreshListener(object : RefreshListenerAdapter(){
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    super.onRefresh(refreshLayout)
                    //下拉刷新
                    mPage = 1
                    mMap["page"] = mPage
                    getCustomFollowData()

                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                    super.onLoadMore(refreshLayout)
                    mClear = false
                    // When the last page is already shown, the layout is stopped here because no
                    // request will come back to stop it. For example, with mPage 2 and mTotalPage
                    // 2, only a toast is shown.
                    if (mPage >= mTotalPage) {
                        view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_FollowCustomRecords).finishLoadmore()
                        ToastUtil.showToast("没有更多数据了")
                    } else {
                        //上拉加载
                        mPage++
                        mClear = false
                        mMap["page"] = mPage
                        getCustomFollowData()

                    }
                }
            })
        getCustomFollowData()
    }


    private fun getCustomFollowData() {
        val networkApi = NetworkRequest.getNetworkApi()
        disposable = networkApi.followRecordList(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({


                // Indicators and the dialog are closed before the code check, so a non-zero code
                // also ends the loading state; the server's msg is then shown.
                view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_FollowCustomRecords).finishRefreshing()
                view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_FollowCustomRecords).finishLoadmore()
                if (watingDialog.isShowing) {
                    watingDialog.cancel()
                }
                if (it.code != 0) {
                    ToastUtil.showToast(it.msg)
                } else {
                    val list = it.data.list
                    mTotalPage = it.data.totalPage
                    // Pull-down refresh reaches here with mClear still true from the previous
                    // success, so page 1 replaces the list. Load-more set it false, so its page is
                    // appended.
                    if (mClear) {
                        //下拉刷新
                        mList.clear()
                    }
                    // Set after every success, so the next pull-down refresh clears the list
                    // unless a load-more resets the flag first.
                    mClear = true

                    mList.addAll(list)
                    mAdapter.setList(mList)
                }


            }, {

                // On failure the list, mClear and mPage are left as they are; only the loading
                // indicators and the dialog are closed.
                view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_FollowCustomRecords).finishRefreshing()
                view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_FollowCustomRecords).finishLoadmore()

                ToastUtil.showToast("获取数据失败")
                if (watingDialog.isShowing) {
                    watingDialog.cancel()
                }
            })
    }

    override fun getLayoutId(): Int {

        return R.layout.fragment_follow_custom_records
    }

    companion object {
        /**
         * Stores the ids and name as arguments so that initView can read them back. Passing 0 for
         * an id leaves that filter out of the request.
         */
        fun getInstance(employee_id: Int, enterprise_id: Int, name: String): FollowCustomRecordsFragment {
            val instance = FollowCustomRecordsFragment()
            val bundle = Bundle()
            bundle.putInt("employee_id", employee_id)
            bundle.putInt("enterprise_id", enterprise_id)
            bundle.putString("name", name)
            instance.arguments = bundle
            return instance
        }
    }
}
