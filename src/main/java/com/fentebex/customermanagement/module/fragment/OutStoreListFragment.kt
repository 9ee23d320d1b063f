/*
 * Shows a paged list of outbound-store records for one out-store type, fetched through
 * NetModel.outStoreList2 and displayed by OutStoreListAdapter. initData fills the shared request
 * map (page, enterprise_id, type) that connectNet sends. Depending on mIsClear, connectNet either
 * replaces or extends mList. The fragment registers with EventBus in initData and unregisters in
 * onDestroyView, and events 10029 or 10034 reset it to page 1 and reload.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.OutStoreListAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.OutStoreListBean2
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.ToastUtil

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OutStoreListFragment : BaseListFragment() {
    /**
     * Set only from the arguments bundle in initData, so it stays 0 when no arguments are present.
     */
    private var out_store_type: Int = 0
    private lateinit var mAdapter: OutStoreListAdapter

    private lateinit var mList: MutableList<OutStoreListBean2.DataBean.ListBean>
    override fun initData(rootView: View?) {
        EventBus.getDefault().register(this)
        mList = LinkedList()
        mMap["page"] = mPage
        mMap["enterprise_id"] = userInfo.enterprise_id
        arguments?.let {
            out_store_type = it.getInt("out_store_type")
            mMap["type"] = out_store_type
        }
        initSearchView("keyword")
        // out_store_type has to be read from the arguments before this line, or the adapter is
        // built with 0.
        mAdapter = OutStoreListAdapter(activity!!,out_store_type)
        mRv.adapter = mAdapter
    }

    override fun connectNet() {
        mNetModel.outStoreList2(mMap, object : NetModel.IOutStoreList2Scriber {
            override fun onSuccess(bean: OutStoreListBean2) {

                // Both indicators are stopped before the code check, so they also stop when the
                // server returns an error code.
                mRf.finishRefreshing()
                mRf.finishLoadmore()
                if (bean.code != 0) {
                    ToastUtil.showToast(bean.msg)
                    return
                }
                val dataBean = bean.data
                mTotalPage = dataBean.totalPage
                val list = dataBean.list
                // When mIsClear is false the response is an extra page and its rows are appended,
                // so page 2's rows follow page 1's. It is then set back to true so the next
                // response replaces the list.
                if (mIsClear) {
                    mList.clear()
                }
                mIsClear = true
                mList.addAll(list)
                // The adapter is given the same mList instance on every response.
                mAdapter.setList(mList)
            }

            override fun onFail(it: Throwable) {
                mRf.finishRefreshing()
                mRf.finishLoadmore()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)

    }

    @Subscribe
    fun onEventMainThread(event: EventBusMsg) {
        if (event.what == 10029 || event.what == 10034) {
            // Both the field and the map entry are reset because connectNet sends only what is in
            // mMap.
            mPage = 1
            mMap?.put("page",mPage)
            connectNet()
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_out_store_list

    companion object {
        /**
         * The key "out_store_type" must match the one read in initData.
         */
        fun getInstance(out_store_type: Int): OutStoreListFragment {
            val baseVfourFragment = OutStoreListFragment()
            val bundle = Bundle()
            bundle.putInt("out_store_type", out_store_type)
            baseVfourFragment.arguments = bundle
            return baseVfourFragment
        }
    }
}
