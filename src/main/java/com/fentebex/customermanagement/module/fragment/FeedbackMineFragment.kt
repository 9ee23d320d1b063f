/*
 * Shows the signed-in employee's own feedback entries as a paged, pull-to-refresh list that can be
 * filtered by status and keyword. All request parameters live in mMap. Each trigger edits mMap and
 * then calls connectNet, so every request carries the whole current filter set; the triggers are
 * refresh, load more, search text, the status popup and an EventBus message. connectNet fetches
 * one page on an IO thread, then on the main thread either replaces or extends mList and hands it
 * to the adapter. mPage, mTotalPage and mIsClear track which page was asked for and whether its
 * rows replace or append. EventBus registration lasts from onViewCreated to onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.FeedbackAdapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.AppproblemfeekbackBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.ClearEditText
import com.fentebex.customermanagement.widgets.MyPopupWindow
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FeedbackMineFragment : BaseVfourFragment(), View.OnClickListener {
    private var mAdapter: FeedbackAdapter? = null
    private var statusPopWindow: MyPopupWindow? = null
    /**
     * Query parameters for every list request: employee_id, status, page, enterprise_id and an
     * optional keyword.
     */
    private var mMap: MutableMap<String, Any>? = null
    /**
     * Rows gathered across loaded pages; the adapter is given this same list after each successful
     * load.
     */
    private var mList: MutableList<AppproblemfeekbackBean.DataBean.ListBean>? = null
    /**
     * Popup labels, in order; an entry's index is also the status value sent, except for the last
     * entry.
     */
    private var mListStatus: MutableList<String>? = null
    /**
     * 1-based page last requested, kept in step with mMap["page"] by every caller of connectNet.
     */
    private var mPage = 1
    /**
     * Taken from the latest successful response; load more stops once mPage reaches it.
     */
    private var mTotalPage = 1
    private var mKeyword = ""
    // When true, the next loaded page replaces the current list instead of being appended
    private var mIsClear = false

    /**
     * All setup is done in onViewCreated instead.
     */
    override fun initView(rootView: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Paired with unregister in onDestroyView, so events reach this fragment only while its
        // view exists.
        EventBus.getDefault().register(this)
        mMap = HashMap()
        mList = LinkedList()
        mListStatus = ArrayList()
        mListStatus!!.add("待解决")
        mListStatus!!.add("已取消")
        mListStatus!!.add("已解决")
        mListStatus!!.add("全部")
        view.findViewById<RelativeLayout>(R.id.rl_status).setOnClickListener(this)
        mMap?.put("employee_id", userInfo.employee_id)
        // -1 requests feedback of every status
        mMap?.put("status", -1)
        mMap?.put("page", 1)
        // A power_type of 1 with a non-zero choose_id queries the chosen enterprise; otherwise the
        // user's own enterprise_id is used.
        if (userInfo.power_type == 1 && BaseApplication.choose_id != 0) {
            mMap?.put("enterprise_id", BaseApplication.choose_id)
        } else {
            mMap?.put("enterprise_id", userInfo.enterprise_id)
        }
        view.findViewById<RecyclerView>(R.id.rv_feedback_mine).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter = FeedbackAdapter(activity!!, 1)
        view.findViewById<RecyclerView>(R.id.rv_feedback_mine).adapter = mAdapter
        view.findViewById<TwinklingRefreshLayout>(R.id.rf_feedback_mine).setHeaderView(ProgressLayout(context))
        view.findViewById<TwinklingRefreshLayout>(R.id.rf_feedback_mine).setFloatRefresh(true)

        view.findViewById<TwinklingRefreshLayout>(R.id.rf_feedback_mine).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // mIsClear is not touched here; it is already true after the previous load, so
                // page 1 replaces the list.
                mPage = 1
                mMap?.put("page", mPage)
                connectNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // Example: with mPage 3 and mTotalPage 3, a toast shows and no request is made;
                // with mPage 2, mPage becomes 3 and those rows are appended.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了")
                    view.findViewById<TwinklingRefreshLayout>(R.id.rf_feedback_mine).finishLoadmore()
                    return
                }
                // Cleared so the coming page is appended; if the request fails, rollBackLoadMore
                // undoes this.
                mIsClear = false
                mPage += 1
                mMap?.put("page", mPage)
                connectNet()
            }
        })
        view.findViewById<ClearEditText>(R.id.ct_search_feedback_mine).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Every edit sends a fresh page-1 request; an empty box removes the keyword parameter
            // instead of sending an empty string.
            override fun afterTextChanged(s: Editable) {
                mKeyword = s.toString()
                if (TextUtils.isEmpty(mKeyword)) {
                    mMap?.remove("keyword")
                } else {
                    mMap?.put("keyword", mKeyword)
                }
                mPage = 1
                mMap?.put("page", mPage)
                connectNet()
            }
        })
        connectNet()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_feedback_mine
    }

    private fun connectNet() {
        // Each call disposes and replaces disposable. Both finish calls below run because the
        // caller may have been a refresh or a load more.
        unsubscribe()
        disposable = NetworkRequest.getNetworkApi()!!.getAppproblemfeekbackBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<AppproblemfeekbackBean> {
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_feedback_mine).finishLoadmore()
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_feedback_mine).finishRefreshing()
                    // On a non-zero code the list and mTotalPage are left untouched; a pending
                    // load more is rolled back.
                    if (it.code != 0) {
                        if (it.msg != null) {
                            ToastUtil.showToast(it.msg)
                        }
                        rollBackLoadMore()
                        return@Consumer
                    }
                    val totalPage = it.data.totalPage
                    // Stored before the rows are merged, so the next onLoadMore compares against
                    // this response's page count.
                    mTotalPage = totalPage
                    val list = it.data.list
                    if (mIsClear) {
                        mList?.clear()
                    }
                    mList?.addAll(list)
                    // Set after every success so that the next refresh, search or status change
                    // replaces the rows.
                    mIsClear = true
                    mAdapter?.setList(mList!!)
                }, Consumer<Throwable> {
                    ToastUtil.showToast("获取数据失败")
                    rollBackLoadMore()
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_feedback_mine).finishLoadmore()
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_feedback_mine).finishRefreshing()
                })
    }

    // Undoes the page advance of a failed load more and re-arms list replacement.
    private fun rollBackLoadMore() {
        // Only a load more leaves mIsClear false, so a failed refresh or filter change keeps mPage
        // as it was. Example: a load more moved mPage from 2 to 3 and failed, so mPage returns to
        // 2 and the next load more asks for page 3 again.
        if (!mIsClear && mPage > 1) {
            mPage -= 1
            mMap?.put("page", mPage)
        }
        mIsClear = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_status -> {
                // The popup is built on the first tap and then reused; its listener edits this
                // fragment's mMap directly.
                if (statusPopWindow == null) {
                    statusPopWindow = MyPopupWindow(context, view!!.findViewById<View>(R.id.line), mListStatus, object : MyPopupWindow.ChooseItemListener1 {
                        override fun choosedItem(index: Int) {
                            mPage = 1
                            mMap?.put("page", mPage)
                            // The last entry stands for every status
                            if (index == mListStatus!!.size - 1) {
                                mMap?.put("status", -1)
                                view!!.findViewById<TextView>(R.id.tv_department).text = "状态：全部"
                            } else {
                                // Other indexes are sent unchanged, e.g. index 1 sends status 1;
                                // with four entries only index 3 maps to -1.
                                mMap?.put("status", index)
                                view!!.findViewById<TextView>(R.id.tv_department).text = "状态：${mListStatus!![index]}"
                            }
                            connectNet()
                        }
                    })
                }
                statusPopWindow?.showAsDropDown(view!!.findViewById<View>(R.id.line))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        when (msg.what) {
            // Message 10029 reloads the first page with the current status and keyword filters.
            10029 -> {
                mPage = 1
                mMap?.put("page", 1)
                connectNet()
            }
        }
    }

}
