/*
 * Shows the applied list for userInfo's employee_id in a pull-to-refresh, paged RecyclerView, with
 * keyword search and a right-side filter popup. Every request goes through connectNet, which sends
 * the shared mapWait parameter map. Refresh, filter confirm and keyword edits reset the page to 1
 * and set isClearWait so results replace the list, while load-more bumps the page and appends.
 * Filter choices arrive as EventBus messages and are merged into mapWait, so they only take effect
 * on the next request. The search bar switches between its collapsed and expanded forms with a
 * scale animation.
 */
package com.fentebex.customermanagement.module.fragment

import android.support.v4.view.ViewCompat
import android.support.v4.view.ViewPropertyAnimatorListener
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.AppliedListAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.AppliedListBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.ApprovalCheckWindow
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

class AppliedListFrgament : BaseVfourFragment() {
    private lateinit var mAdapter: AppliedListAdapter

    private lateinit var rf: TwinklingRefreshLayout
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_approval
    }
    private lateinit var mScreenWindow: BasePopupView

    /**
     * The same list instance is handed to the adapter, so connectNet changes it in place and then
     * calls a notify method.
     */
    private lateinit var mList: MutableList<AppliedListBean.DataBean.ListBean>
    /**
     * Request parameters kept across calls: employee_id, page, keyword and any filter keys from
     * receiveEvent. An entry stays until it is overwritten, so the filter and keyword carry over
     * into later refreshes and pages.
     */
    private lateinit var mapWait: MutableMap<String, Any>
    private var keyword = ""
    override fun initView(rootView: View) {
        requireView().findViewById<View>(R.id.toolbar).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.title_tv_title).text = "我申请的"
        mapWait = HashMap()
        // The double-bang throws if userInfo or its employee_id is null, so both must be set
        // before initView runs.
        mapWait["employee_id"] = userInfo?.employee_id!!
        mList = LinkedList()


        // 筛选
        mScreenWindow = XPopup.Builder(requireContext())
            .popupPosition(PopupPosition.Right) //右边
            .hasStatusBarShadow(true)
            .asCustom(
                ApprovalCheckWindow(
                    requireContext(),
                    false,
                    requireActivity(),
                    userInfo?.employee_id!!
                )
            )
        // 确定 asks again from page 1 with the filter chosen (receiveEvent)
        (mScreenWindow as ApprovalCheckWindow).setOnclickDefine(object : ApprovalCheckWindow.ClickDefine {
            override fun clickDefineListener() {
                isClearWait = true
                pageWait = 1
                mapWait["page"] = pageWait
                connectNet()
            }
        })

        mAdapter = AppliedListAdapter(requireActivity(), mList)
        rf = rootView.findViewById(R.id.rf)
        val progressLayout = ProgressLayout(requireContext())
        rf.setHeaderView(progressLayout)
        rf.setFloatRefresh(true)
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
        rf.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                isClearWait = true
                pageWait = 1
                mapWait.put("page", pageWait)
                connectNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Example: with totalPage 3 and pageWait 3, a toast is shown and finishLoadmore
                // stops the footer; with pageWait 2, page 3 is requested instead.
                if (pageWait >= totalPage) {
                    ToastUtil.showToast("没有更多了")
                    rf.finishLoadmore()
                } else {
                    pageWait++
                    mapWait["page"] = pageWait
                    // False makes connectNet append this page after the rows already shown instead
                    // of replacing them.
                    isClearWait = false
                    connectNet()
                }
            }
        })

        clickView()


        // First load: mapWait has no "page" key yet, so this request carries only employee_id (and
        // any filter already merged).
        connectNet()
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    // the 筛选 window posts each chosen option as [key, value] (1006)
    override fun receiveEvent(event: EventBusMsg?) {
        // Message 1006 carries a two-item list of key and value. A later message with the same key
        // overwrites the earlier one.
        if (event?.what == 1006) {
            val data = event.obj as ArrayList<*>
            mapWait[data[0] as String] = data[1] as Any
        }
    }

    private fun connectNet() {
        // Both finish calls run on success and on error, so whichever spinner is active stops in
        // every case.
        disposable = NetworkRequest.getNetworkApi().appliedList(mapWait)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                rf.finishLoadmore()
                rf.finishRefreshing()
                if (it.code == 0) {
                    // Refreshed on every successful response; onLoadMore compares pageWait against
                    // it.
                    totalPage = it.data.totalPage
                    val beans: MutableList<AppliedListBean.DataBean.ListBean> =
                        it.data.list
                    if (isClearWait) {
                        mList.clear()
                        mList.addAll(beans)
                        mAdapter.notifyDataSetChanged()
                    } else {
                        // Example: 20 rows shown and 10 arrive, so rows 20 to 29 are announced
                        // with notifyItemRangeInserted(20, 10).
                        val oldSize = mList.size
                        mList.addAll(beans)
                        mAdapter.notifyItemRangeInserted(oldSize, beans.size)
                    }
                    // Set back to true after each success, so replacing is the default and only
                    // onLoadMore switches to appending, just before its own request.
                    isClearWait = true
                } else {
                    ToastUtil.showToast(it.msg)
                }

            }, {
                rf.finishLoadmore()
                rf.finishRefreshing()
                ToastUtil.showToast("获取数据失败")
            })
    }

    //下拉刷新
    private var isClearWait = false

    //总页数
    private var totalPage = 1

    //当前页数
    private var pageWait = 1
    private fun clickView() {
        // Expands the search label from 10% to full scale and hides ll_search once the animation
        // starts.
        requireView().findViewById<RelativeLayout>(R.id.rl_search).setOnClickListener {
            animateItem(0.1f, 0.1f, 1.0f, 1.0f, true)
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_screen).setOnClickListener {
            mScreenWindow.show()//打开筛选
        }
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // Shrinks the label back to 10%; ll_search returns and the label is hidden when the
            // animation ends.
            animateItem(1.0f, 1.0f, 0.1f, 0.1f, false)
        }
        requireView().findViewById<EditText>(R.id.tv_search_tv)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Every edit sends a fresh page-1 request that replaces the list; cleared text
                // sends an empty keyword, which stays in mapWait for later requests.
                override fun afterTextChanged(s: Editable?) {
                    if (TextUtils.isEmpty(s)) {
                        keyword = ""
                    } else {
                        keyword = s.toString()
                    }
                    isClearWait = true
                    pageWait = 1
                    mapWait["keyword"] = keyword
                    mapWait["page"] = 1
                    connectNet()
                }

            })

    }


    /**
     * Sets the label's starting scale, then animates both axes to the end scale over 1000 ms. When
     * isShow is true, the label is made visible first and ll_search is hidden at the start. When
     * it is false, ll_search is restored and the label hidden at the end.
     */
    private fun animateItem(
        x: Float,
        y: Float,
        xEnd: Float,
        yEnd: Float,
        isShow: Boolean
    ) {
        if (isShow) {
            requireView().findViewById<RelativeLayout>(R.id.rl_search_laybel).visibility =
                View.VISIBLE
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_search_laybel).scaleX = x//设置X轴的大小
        requireView().findViewById<RelativeLayout>(R.id.rl_search_laybel).scaleY = y
        ViewCompat.animate(requireView().findViewById<RelativeLayout>(R.id.rl_search_laybel))
            .scaleX(xEnd).scaleY(yEnd)
            .setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View?) {
                    if (isShow) {
                        requireView().findViewById<LinearLayout>(R.id.ll_search).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(R.id.ll_search).visibility =
                            View.GONE

                    }
                }

                override fun onAnimationEnd(view: View?) {
                    if (!isShow) {
                        requireView().findViewById<LinearLayout>(R.id.ll_search).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.ll_search).visibility =
                            View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.rl_search_laybel).visibility =
                            View.GONE
                    }
                }

                override fun onAnimationCancel(view: View?) {

                }
            }).setDuration(1000).start()
    }
}
