/*
 * Shows a paged team list fetched with getNewTeamCostList, filtered by the pay_status argument and
 * by the user's enterprise_id, sent as team_id. Pull-to-refresh and load-more set mPage and
 * mIsClear and then call connetNet. connetNet runs the request on an IO thread and handles the
 * result on the main thread. A code 0 response fills mList, updates mTotalPage and passes the list
 * to the adapter with pay_status.
 */
package com.fentebex.customermanagement.module.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.BaoxiaoTeamListAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.NewTeamCostListBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.LinkedList

class BaoxiaoTeamListFragment:BaseVfourFragment() {

    private var pay_status: Int = 0

    private var mMap:MutableMap<String,Any>? = null
    private var mList: MutableList<NewTeamCostListBean.DataBean.ListBean>? = null
    private var mTeamId:Int = 0
    /**
     * Starts false, so the first load appends into the empty list. After any code 0 response it is
     * true until a load-more sets it false.
     */
    private var mIsClear: Boolean = false

    private var mAdapter: BaoxiaoTeamListAdapter? = null

    private var mPage = 1
    private var mTotalPage = 1
    override fun initView(rootView: View?) {
        mMap = HashMap()
        mList = LinkedList()
        mTeamId = userInfo.enterprise_id

        // arguments!! throws if the fragment was not created through getInstance.
        pay_status = arguments!!.getInt("pay_status")
        mMap!!["pay_status"] = pay_status
        mMap!!["team_id"] = mTeamId


        val headerView = ProgressLayout(activity)
        view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).setHeaderView(headerView)
        view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).setFloatRefresh(true)
        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
        mAdapter = BaoxiaoTeamListAdapter(requireActivity() as Activity)
        view!!.findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
        view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).setOnRefreshListener(object: RefreshListenerAdapter(){
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // A pull to refresh restarts at page 1. mIsClear is set to true here, so that
                // response replaces the list.
                mIsClear = true
                mPage = 1
                mMap?.put("page", mPage)
                connetNet()
            }

            // Asks for the next page only while pages remain. With mPage 2 and mTotalPage 3 it
            // requests page 3 and appends it. At mPage 3 it shows the toast and stops the
            // indicator without a request.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                if(mPage < mTotalPage){
                    mIsClear = false
                    mPage++
                    mMap?.put("page", mPage)
                    connetNet()
                }else{
                    ToastUtil.showToast("没用更多数据了")
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                }
            }
        })
        // This first request has no page key, because only the refresh and load-more callbacks put
        // "page".
        connetNet()
    }


    private fun connetNet() {
        val networkApi = NetworkRequest.getNetworkApi()
        // The Disposable is kept in the inherited disposable field.
        disposable = networkApi!!.getNewTeamCostList(mMap).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<NewTeamCostListBean> {
            // Every response stops the indicators. Only code 0 updates the list; other codes leave
            // the current list untouched.
            view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()
            view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
            if(it.code.equals(0)){
                val data = it.data
                val totalPage = data.totalPage
                mTotalPage = totalPage
                val list = data.list
                if (mIsClear) mList!!.clear()
                mIsClear = true
                mList!!.addAll(list)
                mAdapter!!.setList(mList!!,pay_status)
            }else{
                // A rejected load-more moves mPage back, so the same page is asked for next time.
                // A failed move from 2 to 3 leaves mPage at 2. The mPage > 1 check keeps the first
                // load, which also has mIsClear false, from going to 0.
                if (!mIsClear && mPage > 1) mPage--
            }

        }, Consumer<Throwable> {
            // A thrown error only stops the indicators and shows a toast. The list, mPage and
            // mTotalPage stay as they are.
            view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()
            view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
            ToastUtil.showToast("获取数据失败")
        })
    }

    override fun getLayoutId(): Int = R.layout.fragment_baoxiao_list

    companion object {
        /**
         * initView reads pay_status from these arguments and sends it with every request.
         */
        fun getInstance (pay_status: Int):BaoxiaoTeamListFragment{
            val fragment = BaoxiaoTeamListFragment()
            val bundle = Bundle()
            bundle.putInt("pay_status", pay_status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
