/*
 * Shows a paged list of leave records fetched from the network into a RecyclerView. The list is
 * filtered by a query type taken from the launching intent, an approval status picked from a popup
 * and a search keyword. Pull-to-refresh, typing, choosing a status and an EventBus message each
 * set page to 1 and call connetNet, while load-more advances the page. connetNet fills one shared
 * parameter map and, on success, either replaces mList or appends to it depending on the isClear
 * flag. Tapping an item opens the detail screen with request code 1004.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.LeaveListBean
import com.fentebex.customermanagement.module.kaoqin.adapter.LeaveListAdapter
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.MyPopupWindow
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_leave_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LeaveListActivity : BaseFragmentActivity(), View.OnClickListener, LeaveListAdapter.ToLeaveDetail {
    private lateinit var mList: MutableList<LeaveListBean.DataBean.ListBean>
    /**
     * Read again from the intent extra "query_type" on every request; only 1, 2 and 3 change the
     * title, and any other value leaves it as the layout set it.
     */
    private var query_type: Int = 0
    private var mAdapter: LeaveListAdapter? = null
    private var stagePopWindow: MyPopupWindow? = null
    /**
     * Sent as "status": 0 to 2 for the first three popup entries and -1 for the last entry.
     */
    private var status: Int = 0
    private var mListApprovalStatu: ArrayList<String>? = null
    private var page = 1
    /**
     * When true, the next successful response empties mList before adding rows. Only load-more
     * sets it false so its page is appended, and a success or a failed load-more sets it back to
     * true.
     */
    private var isClear = false //是否清空集合
    /**
     * Starts at 1, so load-more is refused until a successful response reports totalPage.
     */
    private var mTotalage = 1 //总页数
    /**
     * One map is reused for every request, and each call overwrites all six keys.
     */
    private var mMap: MutableMap<String, Any>? = null
    private var keyword = ""

    override fun getLayoutId(): Int {

        return R.layout.activity_leave_list
    }

    override fun initView() {
        et_search_tv.hint = "搜索请假内容"
        // Paired with unregister in onDestroy; onEvent receives nothing without it.
        EventBus.getDefault().register(this)
        mList = ArrayList()
        mListApprovalStatu = ArrayList()
        mMap = HashMap()
        marginTopBar(rootView_LeaveListActivity)
        mListApprovalStatu?.add("等我审批")
        mListApprovalStatu?.add("被我拒绝")
        mListApprovalStatu?.add("我已同意")
        mListApprovalStatu?.add("全部")
        iv_title_back.setOnClickListener(this)
        iv_clear.setOnClickListener(this)
        ll_status.setOnClickListener(this)
        mAdapter = LeaveListAdapter(this, mList)
        mAdapter?.setOnClickToDetailListener(this)
        rv_LeaveListActivity.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_LeaveListActivity.adapter = mAdapter
        val headerView1 = ProgressLayout(this)

        rf_LeaveListActivity.setHeaderView(headerView1)
        rf_LeaveListActivity.setFloatRefresh(true)
        rf_LeaveListActivity.setOnRefreshListener(object : RefreshListenerAdapter() {
            public override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                page = 1
                connetNet()
            }

            public override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // For example, on page 2 of 3 this requests page 3 and appends it; on page 3 of 3
                // it only shows the toast and stops the load-more indicator.
                if (page < mTotalage) {
                    page++
                    isClear = false
                    connetNet()
                } else {
                    ToastUtil.showToast("没有更多数据了")
                    rf_LeaveListActivity.finishLoadmore()
                }
            }
        })
        et_search_tv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every text change, including the clear button's setText(""), restarts from page 1
            // with the new keyword.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    iv_clear.visibility = View.GONE
                    keyword = ""
                } else {
                    iv_clear.visibility = View.VISIBLE
                    keyword = s.toString()
                }
                page = 1
                connetNet()
            }
        })
        // First load; isClear is still false here, so page 1 is simply added to the empty list.
        connetNet()
    }

    private fun connetNet() {
        if (intent != null) {
            query_type = intent.getIntExtra("query_type", 0)
        }

        if (query_type == 1) {
            title_tv_title.text = userInfo.enterprise_name + "·待我审批·请假"
        } else if (query_type == 2) {
            title_tv_title.text = userInfo.enterprise_name + "·由我创建·请假"
        } else if (query_type == 3) {
            title_tv_title.text = userInfo.enterprise_name + "·抄送给我·请假"
        }
        mMap?.put("employee_id", userInfo.employee_id)
        mMap?.put("enterprise_id", userInfo.enterprise_id)
        mMap?.put("query_type", query_type)
        mMap?.put("status", status)
        mMap?.put("page", page)
        mMap?.put("keyword", keyword)
        val networkApi = NetworkRequest.getNetworkApi()!!
        disposable = networkApi.getLeaveListBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<LeaveListBean> {
                    // The list, the page count and isClear are updated only when code is 0.
                    if (it.code == 0) {
                        rf_LeaveListActivity.finishRefreshing()
                        rf_LeaveListActivity.finishLoadmore()
                        val data = it.data
                        //获取总页数
                        mTotalage = data.totalPage
                        val list = data.list
                        if (isClear) {
                            //清空集合操作
                            mList.clear()
                        }
                        // After any success, later requests replace the list unless load-more sets
                        // isClear to false first.
                        isClear = true
                        //添加数据操作
                        mList.addAll(list)
                        mAdapter?.notifyDataSetChanged()
                    }
                }, Consumer {
                    rf_LeaveListActivity.finishRefreshing()
                    rf_LeaveListActivity.finishLoadmore()
                    // A failed load-more undoes its page increment, so the next load-more asks for
                    // the same page again (page 2 becomes 3, fails, and goes back to 2).
                    if (!isClear) {
                        page--
                        isClear = true
                    }
                })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_back -> finish();
            // Flag 2 makes the popup callback update status and tv_stage.
            R.id.ll_status -> showWindow(stagePopWindow, line, mListApprovalStatu!!, 2)
            R.id.iv_clear -> {
                et_search_tv.setText("")
            }
        }
    }

    /**
     * Builds a popup over the given entries when window is null; choosing an entry reloads from
     * page 1.
     */
    private fun showWindow(window: MyPopupWindow?, view: View?, list: List<String>, flag: Int) {
        var win = window
        if (win == null) {
            win = MyPopupWindow(this, view, list, object : MyPopupWindow.ChooseItemListener1 {


                override fun choosedItem(i: Int) {
                    if (flag == 2) {
                        // With the four entries, i = 3 (the last one) gives -1, and i = 1 gives
                        // status 1.
                        status = if (i == mListApprovalStatu!!.size - 1) -1 else i
                        tv_stage.text = mListApprovalStatu?.get(i)
                    }
                    page = 1
                    connetNet()
                }
            })
        }

        win?.showAsDropDown(view)
    }

    override fun toDetail(leave_id: Int) {
        val intent = Intent(this, LeaveDetailActivity::class.java)
        intent.putExtra("leave_id", leave_id)
        // Request code 1004, the same number onEvent checks in msg.what.
        startActivityForResult(intent, 1004)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        // Only messages whose what is 1004 trigger a reload, and it always restarts at page 1.
        if (msg.what == 1004) { page = 1; connetNet() }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
