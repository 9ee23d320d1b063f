/*
 * Shows a paged income list for the user's enterprise, filtered by a status type taken from the
 * arguments. The fragment acts as its own network callback: connectNet passes mMap and this to
 * mNetModel, and onSuccess replaces or extends mList according to mIsClear. It registers with
 * EventBus in initData and unregisters in onDestroyView. While registered, a message whose what is
 * 1010 resets paging to page 1 and reloads.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.InComeListAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.model.CollectMoneyBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.ToastUtil

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 收入明细列表
 */
class InComeListFragment:BaseListFragment(),NetModel.IShoukuanListBeanScriber {

    private lateinit var mList:MutableList<CollectMoneyBean.DataBean.ListBean>
    private lateinit var mAdapter: InComeListAdapter

    companion object {
        fun getInstance(status_type:Int):InComeListFragment{
            val fragment = InComeListFragment()
            val bundle = Bundle()
            bundle.putInt("status_type",status_type)
            fragment.arguments =bundle
            return fragment
        }
    }

    override fun initData(rootView: View?) {
        EventBus.getDefault().register(this)
        mAdapter = InComeListAdapter(activity!!)
        mRv.adapter = mAdapter

        mMap["enterprise_id"] = userInfo.enterprise_id
        mMap["page"] = mPage
        if (arguments != null){
            // When the key is missing, getInt returns 0, and 0 is still sent as type.
            val status_type = arguments!!.getInt("status_type")
            mMap["type"] = status_type
        }
        mList = LinkedList()

        initSearchView("keyword")
    }

    override fun connectNet() {
        mNetModel.getCollectMoneyBean(mMap,this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg:EventBusMsg){
        // Both mPage and the map entry are reset, because connectNet sends only mMap.
        if (msg.what == 1010){
            mPage =1
            mMap["page"] = mPage
            connectNet()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_income_list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register call in initData; registering the same object twice without
        // this would make EventBus throw.
        EventBus.getDefault().unregister(this)
    }

    override fun onSuccess(bean: CollectMoneyBean) {
        // These calls run before the code check, so they happen on error replies too.
        mRf.finishLoadmore()
        mRf.finishRefreshing()
        var code = bean.code
        if (code != 0){
            ToastUtil.showToast(bean.msg)
            return
        }
        var data = bean.data
        var list = data.list
        mTotalPage = data.totalPage
        // When mIsClear is true the list is replaced; it is set back to true afterwards, so
        // appending needs it set to false again before the next load.
        if (mIsClear) mList.clear()
        mIsClear = true
        mList.addAll(list)
        mAdapter.setList(mList)
    }

    override fun onFail(error: Throwable) {
        mRf.finishLoadmore()
        mRf.finishRefreshing()
    }

}
