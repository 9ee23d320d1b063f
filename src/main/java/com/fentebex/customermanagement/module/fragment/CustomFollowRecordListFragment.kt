/*
 * Shows a paged list of follow-up records for the logged-in employee, with pull-to-refresh and
 * load-more. mMap holds the request parameters: the enterprise and employee ids from userInfo plus
 * the page number. A refresh resets the page to 1 and sets mIsClear, while load-more advances the
 * page; both then call connetNet, which replaces or appends to mList and hands it to the adapter.
 * The mTotalPage value from the last success limits load-more, and a failed load-more rolls the
 * page back. A progress dialog shown at start is closed by the first response.
 */
package com.fentebex.customermanagement.module.fragment

import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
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

import java.util.LinkedList

class CustomFollowRecordListFragment : BaseVfourFragment(){
    override fun getLayoutId(): Int = R.layout.fragment_custom_follow_record_list
    private lateinit var mList: MutableList<FollowRecordList.DataBean.ListBean>
    /**
     * One-based number of the page most recently requested.
     */
    private var mPage = 1
    /**
     * Taken from the latest successful response; until then it is 1, so load-more is blocked.
     */
    private var mTotalPage = 1
    /**
     * True makes the next success replace the list (refresh), false makes it append (load-more).
     */
    private var mIsClear: Boolean = false
    private lateinit var mAdapter: CustomFollowRecordAdapter
    private lateinit var mWindow: MaterialDialog
    private lateinit var mMap: MutableMap<String, Any>

    override fun initView(rootView: View) {
        //enterprise_id	企业id
        //employee_id 员工id
        //page	页码
        mMap = hashMapOf()
        // These parameters stay fixed for the fragment's life; the initial request carries no
        // "page" key until a refresh or load-more adds one.
        mMap["enterprise_id"] = userInfo.enterprise_id
        mMap["employee_id"] = userInfo.employee_id
        requireView().findViewById<TextView>(R.id.title_tv_title).text = userInfo.employee_name+"的客户跟进"
        mList = LinkedList()
        mAdapter = CustomFollowRecordAdapter(requireActivity())

        MyUtils.setRV(requireView().findViewById(R.id.rv_CustomFollowRecordLis),
                requireView().findViewById(R.id.rf_CustomFollowRecordLis),
                mAdapter, activity)
        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_CustomFollowRecordLis).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                mIsClear = true
                mPage = 1
                mMap["page"] = mPage
                connetNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Example: with mPage 3 and mTotalPage 3, this shows the toast, ends the spinner
                // and sends no request.
                if (mPage >= mTotalPage) {
                    Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_SHORT).show()
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_CustomFollowRecordLis).finishLoadmore()
                    return
                }
                mIsClear = false
                mPage++
                mMap["page"] = mPage
                connetNet()
            }
        })
        // Uses the base-class builder; the dialog stays up until connetNet gets its first result
        // or error.
        mWindow = build.show()
        connetNet()
    }

    private fun connetNet() {
        disposable = NetworkRequest.getNetworkApi()
                .followRecordList(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (mWindow.isShowing) mWindow.cancel()
                    // Both indicators are stopped because either a refresh or a load-more may be
                    // in flight.
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_CustomFollowRecordLis).finishLoadmore()
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_CustomFollowRecordLis).finishRefreshing()
                    if (it.code == 0) {
                        val data = it.data
                        mTotalPage = data.totalPage
                        val list = data.list
                        // A null list leaves the shown list untouched, though mTotalPage has
                        // already been updated.
                        if (list == null) return@subscribe
                        if (mIsClear) mList.clear()
                        // The same mList instance is passed to the adapter after every append.
                        mList.addAll(list)
                        mAdapter.setList(mList)
                    } else {
                        // Example: load-more raised mPage from 2 to 3 and the request failed, so
                        // mPage returns to 2 and the next load-more asks for page 3 again; a
                        // refresh is never rolled back.
                        if (!mIsClear && mPage > 1) mPage--
                        ToastUtil.showToast(it.msg)
                    }
                }, {
                    if (mWindow.isShowing) mWindow.cancel()
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_CustomFollowRecordLis).finishLoadmore()
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_CustomFollowRecordLis).finishRefreshing()
                    if (!mIsClear && mPage > 1) mPage--
                    ToastUtil.showToast("获取数据失败")
                })
    }
}
