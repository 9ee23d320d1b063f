/*
 * Shows a paged list of log entries in one of three modes, chosen by the "log" argument: team
 * logs, the user's own logs, or logs copied to the user. onViewCreated builds the request map
 * mMap, which the pull-to-refresh listener and EventBus filter events then change. connectNetjudge
 * sends the request to the endpoint for the current mode, and every successful response goes
 * through handleData. The fields page, totalPage and mIsClear decide whether a response replaces
 * mList or adds to it, and a failed load-more rolls the page back. The EventBus registration made
 * in onViewCreated is removed in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.NewTeamLogListAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.LogRightBean
import com.fentebex.customermanagement.model.NewTeamLogListBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_log_2.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("DEPRECATION")
class LogFragment2 : BaseVfourFragment() {

    /** 列表数据源 */
    private var mList: MutableList<NewTeamLogListBean.DataBean.ListBeanX>? =
        null

    /** 列表适配器 */
    private var mAdapter: NewTeamLogListAdapter? = null

    /** 是否清空数据标志 */
    private var mIsClear = false

    /** 请求参数（筛选条件） */
    private var mMap: HashMap<String, Any>? =null

    /** 员工id */
    private var employee_id: Int = 0

    /** 团队Id */
    private var team_id = 0

    /** 开始时间 */
    private var start_date: String = ""

    /** 结束时间 */
    private var end_date: String = ""

    /** 日志类型  不传默认标示全部 */
    private var log_type = -1

    /**
     * 当前页数
     */
    private var page = 1

    /**
     * 总页数
     */
    private var totalPage = 1

    /** 当前是显示哪种 tab  */
    private var mIsTeam: Int =
        1

    /**
     * The request map is filled from the arguments before the list is wired up, so the first
     * connectNetjudge call at the end already carries the mode and type filters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        team_id = userInfo.team_id
        mMap = HashMap()
        mList = ArrayList()
        EventBus.getDefault().register(this)
        // A "log" value of 1 filters by team_id. A value of 2, or any other value, filters by
        // employee_id, and only mIsTeam differs, which picks the endpoint.
        arguments?.let {
            if (it.getInt("log") == 1) {
                mMap!!["team_id"]=userInfo.team_id
                mIsTeam=1
            }else if (it.getInt("log") == 2){
                mMap!!["employee_id"] = userInfo.employee_id
                mIsTeam = 2
            }else{
                mMap!!["employee_id"]=userInfo.employee_id
                mIsTeam = 3
            }
            // Bundle.getInt returns 0 when the key is absent, as with the one-argument
            // getInstance. In that case no "type" or "log_type" key is sent, and the log_type
            // field becomes 0 instead of -1.
            it.getInt("log_type").let { type ->
                log_type=type

                if (type != 0) {
                    // Type 5 is sent as type=2 with no log_type key. Any other non-zero value, for
                    // example 3, is sent as log_type=3 with type=1.
                    if (log_type == 5) {
                        mMap?.put("type", 2)
                    } else {
                        mMap?.put("log_type", type)
                        mMap?.put("type", 1)
                    }
                }
            }

        }

        mAdapter = NewTeamLogListAdapter(activity, this, userInfo)
        // Both dates start empty, so the first request sends empty start_date and end_date values
        // until event 1008 replaces them.
        mMap?.put("start_date", start_date)
        mMap?.put("end_date", end_date)

        val headerView = ProgressLayout(activity)
        rf.setHeaderView(headerView)
        rf.setFloatRefresh(true)

        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv.adapter = mAdapter
        rf.setOnRefreshListener(object : RefreshListenerAdapter() {

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                // A refresh replaces the list only because mIsClear is still true from the last
                // successful response, which makes handleData clear mList before adding the new
                // page.
                page = 1
                mMap?.put("page", page)
                connectNetjudge()

            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)

                // For example, with totalPage 3 and page 3 no request is made, and only the
                // load-more indicator is closed.
                if (page >= totalPage) {
                    ToastUtil.showToast("没用更多数据了")
                    rf.finishLoadmore()
                } else {
                    // Setting mIsClear to false makes handleData append this page to mList. If the
                    // request fails, restoreAfterFailedLoad undoes both the page change and the
                    // flag.
                    page++
                    mIsClear = false

                    mMap?.put("page", page)
                    connectNetjudge()
                }
            }
        })
        // On this first load mIsClear is still false, so the first page is appended to the empty
        // list.
        connectNetjudge()
    }

    override fun initView(rootView: View) {
    }

    /**
     * Mode 1 calls the team endpoint, mode 2 the personal endpoint, and any other value the
     * copied-log list. All three send the same mMap and pass results to handleData.
     */
    private fun connectNetjudge(){
        if (mIsTeam == 1) {
            connectNetTeam()
        }else if (mIsTeam == 2){
            connectNetPerson()
        }
        else{
            getCopyLogList()
        }
    }

    /**
     * 请求个人网络
     */
    private fun connectNetPerson(){
        // The subscription is stored in the inherited disposable field, replacing the earlier
        // reference. Results are observed on the main thread because handleData updates views.
        disposable = NetworkRequest.getNetworkApi().getDailyLog2(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    handleData(t)
                }, {
                    // 关闭刷新
                    rf.finishRefreshing()
                    rf.finishLoadmore()
                    // On an error both refresh indicators are closed before the page is rolled
                    // back.
                    restoreAfterFailedLoad()
                })
    }

    /**
     * 请求团队网络
     */
    private fun connectNetTeam() {
        disposable = NetworkRequest.getNetworkApi().getNewTeamLogListBean(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                handleData(t)
            }, {
                // 关闭刷新
                rf.finishRefreshing()
                rf.finishLoadmore()
                restoreAfterFailedLoad()
            })
    }

    /**
     * 请求抄送列表网络
     */
    private fun getCopyLogList(){
        disposable = NetworkRequest.getNetworkApi().getCopyLogList(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    handleData(t)
                }, {
                    // 关闭刷新
                    rf.finishRefreshing()
                    rf.finishLoadmore()
                    restoreAfterFailedLoad()
                    // Only the copied-log mode also shows a toast when the request fails.
                    ToastUtil.showToast("加载抄送列表失败")
                })
    }

    /**
     * 加载更多失败时恢复页码和清空标志
     */
    private fun restoreAfterFailedLoad() {
        // Only a failed load-more meets this condition, because it set mIsClear to false and
        // raised page above 1. For example, page 3 goes back to 2 and mIsClear returns to true. A
        // failed page-1 request changes nothing.
        if (!mIsClear && page > 1) {
            page--
            mIsClear = true
        }
    }

    /**
     * 处理网络数据
     */
    private fun handleData(it: NewTeamLogListBean?) {
        // 关闭刷新
        rf.finishRefreshing()
        rf.finishLoadmore()

        // For a null response or a non-zero code, the server message is shown and the list is left
        // unchanged.
        if (it != null && it.code == 0) {
            // totalPage is updated from every successful page, so the limit in onLoadMore follows
            // the server's count.
            totalPage = it.data?.totalPage!!
            val list = it.data.list

            if (mIsClear) {
                mList?.clear()
            }
            // After any successful response, the next page-1 load replaces the list unless
            // onLoadMore has set this flag to false again.
            mIsClear = true

            mList?.addAll(list)
            // The adapter gets the same mList instance on every call.
            mAdapter?.setDataList(mList)
        } else {
            ToastUtil.showToast(it?.msg)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This matches the register call in onViewCreated, so no events reach a fragment whose
        // view is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_log_2
    }

    companion object {
        /**
         * With no log_type argument, onViewCreated reads 0 and sends no type filter.
         */
        fun getInstance(log: Int):LogFragment2{
            val fragment = LogFragment2()
            val bundle = Bundle()
            bundle.putInt("log",log)
            fragment.arguments = bundle
            return fragment
        }
        fun getInstance(log: Int, log_type: Int):LogFragment2{
            val fragment = LogFragment2()
            val bundle = Bundle()
            bundle.putInt("log",log)
            bundle.putInt("log_type",log_type)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        when{
            // Event 1008 carries a LogRightBean with a date range and a log category name.
            // Handling it resets to page 1 and rebuilds the filters.
            msg.what == 1008 ->{
                //筛选时间
                val logRightBean=msg.obj as LogRightBean
                page=1
                start_date=logRightBean.startDate
                end_date=logRightBean.endtDate
                mMap?.put("start_date", start_date)
                mMap?.put("end_date", end_date)
                mMap?.put("page", page)
                //判断类型，未识别的名称保留原日志类型
                var type=-1
                var temp_type=log_type
                // For example, "周报" gives log_type 2 and type 1, and "全部" gives log_type -1 and
                // type -1. A name not listed keeps the previous log_type while type stays -1.
                when(logRightBean.name){
                    "全部" ->{
                        temp_type=-1
                    }
                    "日报" ->{
                        temp_type=1
                        type=1
                    }
                    "周报" ->{
                        type=1
                        temp_type=2
                    }
                    "月报" ->{
                        type=1
                        temp_type=3
                    }
                    "年报" ->{
                        type=1
                        temp_type=4
                    }
                }
                // "业绩日报" is checked on its own and sends type 2 with log_type 1.
                if("业绩日报" == logRightBean.name){
                    type=2
                    temp_type=1
                }
                log_type=temp_type
                // Unlike in onViewCreated, both keys are always put here, even when their values
                // are -1.
                mMap?.put("log_type", log_type)
                mMap?.put("type", type)
                // If both dates are set and equal, the label shows one date, and if they differ it
                // shows a range. If both are empty it shows all, and if only one is set it shows
                // just that bound.
                if (!TextUtils.isEmpty(
                                start_date
                        ) && !TextUtils.isEmpty(end_date)
                ) {
                    if (start_date == end_date) tv_conditions.text =
                            "筛选条件：$start_date" else tv_conditions.text =
                            "筛选条件：$start_date 至 $end_date"
                } else if (TextUtils.isEmpty(
                                start_date
                        ) && TextUtils.isEmpty(end_date)
                ) {
                    tv_conditions.text = "筛选条件：全部 "
                }else if (!TextUtils.isEmpty(
                                start_date
                        ) && TextUtils.isEmpty(end_date)){
                    tv_conditions.text = "筛选条件：开始时间 $start_date"
                }else if (TextUtils.isEmpty(
                                start_date
                        ) && !TextUtils.isEmpty(end_date)){
                    tv_conditions.text = "筛选条件：结束时间 $end_date"
                }
                connectNetjudge()
            }
            // Events 1 and 1009 both reload page 1 with the current filters unchanged.
            msg.what == 1 ->{
                page=1
                mMap?.put("page", page)
                connectNetjudge()
            }
            msg.what == 1009 ->{
                page=1
                mMap?.put("page", page)
                connectNetjudge()
            }
        }
    }
}
