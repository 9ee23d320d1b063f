/*
 * Shows a paged list of project follow-up records for the user's team, or only the user's own
 * records when opened with a nonzero employee_id. initView builds the request map, wires the list
 * and pull-to-refresh, then starts the first load. connectNet sends the map with the current page
 * and, on the main thread, either replaces or appends the results in mList before passing it to
 * the adapter. The fields page, totalPage and isClear are shared by refresh, load-more and the
 * response handler, and together decide which page is requested and whether old rows are kept.
 */
package com.fentebex.customermanagement.module.ERP.CRMManager.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.PorjectFollowListAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.ProjectFollowListBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

class ProjectFollowListFragment : BaseVfourFragment() {

    private lateinit var mList: MutableList<ProjectFollowListBean.DataBean.ListBean>
    private lateinit var mMap: MutableMap<String, Any>
    private lateinit var mAdapter:PorjectFollowListAdapter
    /**
     * Decides whether the next successful response clears mList first; load-more sets it false to
     * append, and every successful response sets it back to true so a later refresh replaces.
     */
    private var isClear=false
    private var page=1
    /**
     * Updated from each successful response; starting at 1 means a load-more before any data
     * arrives only shows the no-more toast.
     */
    private var totalPage=1



    override fun initView(rootView: View?) {
        mAdapter=PorjectFollowListAdapter(activity!!)
        mMap= HashMap()
        mList=LinkedList()
        // team_id is always sent; connectNet adds page on every request.
        mMap["team_id"]=userInfo.team_id

        // When arguments is null neither branch runs, so the toolbar and title are left as the
        // layout defines them.
        arguments?.apply {
            // Opened for a single employee: hide the toolbar and filter by the current user
            if(this.getInt("employee_id",0)!=0){
                requireView().findViewById<View>(R.id.toolbar).visibility=View.GONE
                mMap["employee_id"]=userInfo.employee_id
            }else{
                requireView().findViewById<TextView>(R.id.title_tv_title).text="${userInfo.team_name}的项目跟进"
            }
        }



        MyUtils.setRV(
                requireView().findViewById(R.id.rv_ProjectFollowList),
                requireView().findViewById(R.id.rf_ProjectFollowList),
                mAdapter, activity)
        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_ProjectFollowList).setOnRefreshListener(object :RefreshListenerAdapter(){
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // Example: after loading pages 1 to 3, a refresh requests page 1, and because
                // isClear is already true the list is cleared before the new rows are added.
                page=1
                connectNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // Example: with totalPage=3 and page=3 no request is sent, page stays 3, and the
                // loading animation is stopped by hand.
                if(page>=totalPage){
                    ToastUtil.showToast("没有更多数据了")
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_ProjectFollowList).finishLoadmore()
                    return
                }
                page+=1
                isClear=false
                connectNet()
            }
        })
        connectNet()
    }

    private fun connectNet(){
        mMap["page"]=page
        disposable= NetworkRequest.getNetworkApi()!!.getProjectFollowList(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ProjectFollowListBean> {
                    // Both indicators are stopped whichever gesture started the request.
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_ProjectFollowList).finishRefreshing()
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_ProjectFollowList).finishLoadmore()
                    if(it.code==0){
                        val data=it.data
                        totalPage=data.totalPage
                        if(isClear){
                            mList.clear()
                        }
                        isClear=true
                        mList.addAll(data.list)
                        mAdapter.setList(mList)
                    }else{
                        ToastUtil.showToast(it.msg)
                    }
                }, Consumer {
                    // On a network error mList and the adapter are left unchanged.
                    ToastUtil.showToast("获取数据失败")
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_ProjectFollowList).finishRefreshing()
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_ProjectFollowList).finishLoadmore()
                })
    }

    override fun getLayoutId(): Int= R.layout.project_follow_list

    companion object{
        /**
         * A value of 0 gives the team view; any other value switches to the single-employee view.
         */
        fun getInstance(employee_id:Int):ProjectFollowListFragment{
            val frag=ProjectFollowListFragment()
            val bun=Bundle()
            bun.putInt("employee_id",employee_id)
            frag.arguments=bun

            return frag
        }
    }
}
