/*
 * Shows a paged list of feedback records that can be filtered by status and keyword, with
 * pull-to-refresh and load-more. All requests go through the shared mMap, which holds status, page
 * and an optional keyword. Refresh, load more, typing in the search box, the status popup and an
 * EventBus message each edit mMap and then call connectNet. connectNet fetches on an IO thread and
 * delivers results on the main thread. The mIsClear flag decides whether a result replaces the
 * accumulated list or is appended to it; only load more sets it to false, and every result path
 * sets it back to true.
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList

/**
 * 意见反馈
 */
class FeedbackCompanyFragment : BaseVfourFragment(),View.OnClickListener{

    override fun getLayoutId(): Int {
        return R.layout.fragment_feedback_company
    }

    override fun initView(rootView: View) {

    }

    /**
     * Holds the rows of every page loaded so far; after each successful response this same list is
     * passed to the adapter.
     */
    private var mList:MutableList<AppproblemfeekbackBean.DataBean.ListBean>?=null
    /**
     * Labels for the status popup, in this order because onClick sends the chosen index as the
     * status value. The last entry is the exception and is sent as -1.
     */
    private var mListStatus:MutableList<String>?=null
    /**
     * mPage is the last page requested. mTotalPage starts at 1, so a load more before the first
     * response only shows the "no more data" toast.
     */
    private var mPage = 1
    private var mTotalPage = 1
    private var mKeyword = ""
    private var mAdapter:FeedbackAdapter?=null
    private var statusPopWindow: MyPopupWindow? = null
    /**
     * Request parameters passed unchanged to the API call; the keys used are status, page and
     * keyword.
     */
    private var mMap:MutableMap<String,Any>?=null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_status).setOnClickListener(this)
        mMap = HashMap()
        mList = LinkedList()
        mListStatus= mutableListOf()
        mListStatus?.add("待解决")
        mListStatus?.add("已取消")
        mListStatus?.add("已解决")
        mListStatus?.add("全部")
        // -1 is the same value that choosedItem sends for the last popup entry.
        mMap?.put("status",-1)
        mMap?.put("page",1)
        requireView().findViewById<RecyclerView>(R.id.rv_feedback_company).layoutManager=LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        mAdapter = FeedbackAdapter(activity!!,1)
        requireView().findViewById<RecyclerView>(R.id.rv_feedback_company).adapter=mAdapter

        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_feedback_company).setHeaderView(ProgressLayout(context))
        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_feedback_company).setFloatRefresh(true)
        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_feedback_company).setOnRefreshListener(object :RefreshListenerAdapter(){
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                mPage = 1
                mMap?.put("page",mPage)
                connectNet()
            }
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // For example, with mPage 3 and mTotalPage 3, the toast is shown and the load-more
                // state ends without a request.
                if (mPage >= mTotalPage) {
                    //没有更多数据了。
                    ToastUtil.showToast("没有更多数据了")
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_feedback_company).finishLoadmore()
                } else {
                    // Marks the coming result to be appended to mList rather than replacing it.
                    mIsClear = false
                    mPage += 1
                    mMap?.put("page",mPage)
                    connectNet()
                }
            }
        })
        requireView().findViewById<ClearEditText>(R.id.ct_search_feedback_company).addTextChangedListener(object:TextWatcher{
            // Each edit sends a new request for page 1. Clearing the text removes the keyword key
            // entirely instead of sending an empty value.
            override fun afterTextChanged(et: Editable) {
                mKeyword = et.toString()
                if (TextUtils.isEmpty(mKeyword)) {
                    mMap?.remove("keyword")
                } else {
                    mMap?.put("keyword",mKeyword)
                }
                mPage = 1
                mMap?.put("page",mPage)
                connectNet()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        // Initial load of page 1 with status -1.
        connectNet();

    }
    private fun connectNet() {
        unsubscribe()
        disposable = NetworkRequest.getNetworkApi()!!.getAppproblemfeekbackBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Both end calls run on every response because connectNet serves refresh and
                    // load more alike.
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_feedback_company).finishRefreshing()
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_feedback_company).finishLoadmore()
                    when (it.code) {
                        0 -> {
                            mTotalPage = it.data.totalPage
                            val list = it.data.list
                            // A refresh, search or filter replaces the list; a load more appends.
                            // For example, 10 rows plus a second page of 10 gives 20.
                            if(mIsClear){
                                mList?.clear()
                            }
                            mList?.addAll(list)
                            // Re-arms replacement so the next request that is not a load more
                            // starts from an empty list.
                            mIsClear = true
                            mAdapter?.setList(mList!!)
                        }
                        else -> {
                            // A nonzero code shows the server message when there is one. The
                            // current list is left unchanged; a pending load more is rolled back.
                            if (it.msg!= null) ToastUtil.showToast(it.msg)
                            rollBackLoadMore()
                        }
                    }

                },Consumer{
                    ToastUtil.showToast("获取数据失败")
                    rollBackLoadMore()
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_feedback_company).finishRefreshing()
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_feedback_company).finishLoadmore()
                })
    }

    // Undoes the page advance of a failed load more and re-arms list replacement.
    private fun rollBackLoadMore() {
        // If loading page 2 fails, mPage drops back to 1, so the next load more asks for page 2
        // again. The mPage > 1 guard keeps the page from falling below 1. When mIsClear is already
        // true, the failed request was not a load more, and the page is left alone.
        if (!mIsClear && mPage > 1) {
            mPage -= 1
            mMap?.put("page",mPage)
        }
        mIsClear = true
    }


    /**
     * Starts as false, so the first response appends to the empty list, which is the same as
     * replacing it.
     */
    private var mIsClear = false

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.rl_status->{
                // The popup is built on the first click and reused afterwards, so its label list
                // and listener are fixed from then on.
                if (statusPopWindow==null){
                    statusPopWindow = MyPopupWindow(context,requireView().findViewById(R.id.line),mListStatus,object : MyPopupWindow.ChooseItemListener1 {
                        override fun choosedItem(index: Int) {
                            mPage = 1
                            mMap?.put("page",mPage)
                            // Index 3 ("全部") sends -1. Indices 0 to 2 are sent as the status
                            // directly, so choosing index 1 sends status 1.
                            if(index==mListStatus!!.size-1){
                                mMap?.put("status",-1)
                                requireView().findViewById<TextView>(R.id.tv_department).text="状态：全部"
                            }else{
                                mMap?.put("status",index)
                                requireView().findViewById<TextView>(R.id.tv_department).text="状态："+mListStatus?.get(index)
                            }

                            connectNet()
                        }

                    })
                }
                statusPopWindow?.showAsDropDown(requireView().findViewById(R.id.line))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg){
        // Only messages with this what value reload page 1; all other messages are ignored.
        if(msg.what==10029){
            mMap?.put("page",1)
            mPage = 1
            connectNet()
        }

    }


}
