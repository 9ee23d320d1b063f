/*
 * Provides a base for list fragments that support pull-to-refresh and load-more. initView binds
 * the RecyclerView and TwinklingRefreshLayout, then calls the subclass's initData and connectNet.
 * The paging state (mPage, mTotalPage) and the parameter map mMap are shared with subclasses.
 * Refresh, load-more and search each update the page and mMap before calling connectNet.
 */
package com.fentebex.customermanagement.base

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.ClearEditText
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

/**
 * 带刷新列表的父类
 */
abstract class BaseListFragment : BaseVfourFragment() {
    protected  var mIsClear: Boolean = false

    protected var mPage = 1
    /**
     * onLoadMore compares mTotalPage against mPage; since it starts at 1, load-more is refused
     * until mTotalPage is raised above mPage.
     */
    protected var mTotalPage = 1

    /**
     * Holds the page number and search keyword; it is only created in initView, so touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var mMap: MutableMap<String, Any>

    lateinit var mRv:RecyclerView
    lateinit var mRf: TwinklingRefreshLayout
    override fun initView(rootView: View?) {
        mMap = HashMap()
        // The layout must contain views with ids rv and rf; a null rootView throws here.
        mRv = rootView!!.findViewById(R.id.rv)
        mRf = rootView.findViewById(R.id.rf)
        mRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        mRf.setHeaderView(ProgressLayout(activity))
        mRf.setFloatRefresh(true)

        mRf.setOnRefreshListener(object:RefreshListenerAdapter(){
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                mPage = 1
                mMap["page"] = mPage
                onRefresh()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                mRf.finishLoadmore()
                // Example: with mTotalPage 3 and mPage 3, it shows the toast and stops; with mPage
                // 2, page 3 is requested. The indicator is finished first, so it closes even when
                // no request follows.
                if(mTotalPage <= mPage){
                    ToastUtil.showToast("没有更多数据了")
                    return
                }
                mPage += 1
                mMap["page"] = mPage
                mIsClear = false
                onLoadMore()
            }
        })
        // initData runs before the first connectNet, so subclasses can prepare before loading.
        initData(rootView)
        connectNet()
    }


    protected fun onRefresh() {
        connectNet()
    }

    protected fun onLoadMore() {
        connectNet()
    }

    protected fun initSearchView(keyWord:String) {
        // Uses the fragment's view, so call it only after the view exists. An empty text removes
        // the keyword entry instead of storing an empty value, and every change restarts at page
        // 1.
        view!!.findViewById<ClearEditText>(R.id.et_search_tv).setOnClearTextChangeLisener(object : ClearEditText.ClearTextChangeLisener{
            override fun onClearTextChangeLisener(s: String?) {
                if(TextUtils.isEmpty(s)){
                    mMap.remove(keyWord)
                }else{
                    mMap[keyWord] = s!!
                }
                mPage = 1
                mMap["page"] = mPage
                connectNet()
            }

        })
    }

    protected abstract fun initData(rootView: View?)


    protected abstract fun connectNet()

}
