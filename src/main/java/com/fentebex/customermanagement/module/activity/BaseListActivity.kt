/*
 * Base for paged list screens: it sets up a vertical RecyclerView and an optional pull-to-refresh
 * layout, then calls the subclass's initData and connectNet in that order. Refresh, load-more and
 * search all change the shared mPage and mMap before calling connectNet. The subclass therefore
 * reads the page and the filters from mMap on every request. mIsClear tells the subclass whether
 * the next response replaces its list or is added to it.
 */
package com.fentebex.customermanagement.module.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.ClearEditText
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

/**
 *
 *
 * @desc 列表界面的基类 初始化
 */
abstract class BaseListActivity : BaseFragmentActivity() {

    protected var mPage = 1
    /**
     * The subclass sets this from each response, and load-more stops once mPage reaches it.
     */
    protected var mTotalPage = 1
    /**
     * Load-more sets this to false so that the next response is added to the end of the list.
     */
    protected var mIsClear = false
    protected lateinit var mMap: MutableMap<String, Any>
    lateinit var mRv: RecyclerView
    /**
     * This is nullable, so a layout without rf_list gets no pull-to-refresh and every mRf call is
     * skipped.
     */
    protected var mRf: TwinklingRefreshLayout? = null
    override fun initView() {
        mMap = mutableMapOf()
        mRv = findViewById<RecyclerView>(R.id.rv_list)!!
        mRf = findViewById(R.id.rf_list)
        val ll = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mRv.layoutManager = ll
        mRf?.let {
            it.setHeaderView(ProgressLayout(this))
            it.setFloatRefresh(true)
            it.setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    super.onRefresh(refreshLayout)
                    mPage = 1
                    mMap["page"] = mPage
                    onRefresh()
                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    super.onLoadMore(refreshLayout)
                    // The load-more indicator is closed at once, even when no request follows. For
                    // example, with mTotalPage 3, an mPage of 3 shows the toast, while an mPage of
                    // 2 becomes 3 and fetches.
                    mRf!!.finishLoadmore()
                    if (mTotalPage <= mPage) {
                        ToastUtil.showToast("没有更多数据了")
                        return
                    }
                    mPage++
                    mMap["page"] = mPage
                    mIsClear = false
                    onLoadMore()
                }
            })
        }
        // initData runs first so the subclass can set up its adapter before the first fetch.
        initData()
        connectNet()
    }

    protected fun onLoadMore() {
        connectNet()
    }

    protected fun onRefresh() {
        connectNet()
    }

    protected abstract fun initData()
    protected abstract fun connectNet()
    //搜索连接
    protected fun initSearchView(keyWord: String) {
        val etSearchTv = findViewById<ClearEditText>(R.id.et_search_tv)
        etSearchTv.setOnClearTextChangeLisener(object : ClearEditText.ClearTextChangeLisener {
            override fun onClearTextChangeLisener(keyWords: String) {
                if (TextUtils.isEmpty(keyWords)) {
                    // keyWord is the mMap key for the search filter. Clearing the text removes
                    // that filter completely, and the search then restarts at page 1.
                    mMap.remove(keyWord)
                } else {
                    mMap[keyWord] = keyWords
                }
                mPage = 1
                mMap["page"] = mPage
                connectNet()
            }
        })
    }
}
