/*
 * Shows a paged list of items for one instore_type, which can be filtered by a search box and
 * reloaded by an EventBus message. initData fills the shared mMap with type, page and
 * enterprise_id, and connectNet sends that map. The callback either replaces or extends mList and
 * then gives the whole list to the adapter. The EventBus registration in initData is paired with
 * the unregister call in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.InStoreHomeListAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.InStoreList2Bean
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.widgets.ClearEditText

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InStoreHomeListFragment : BaseListFragment(),ClearEditText.ClearTextChangeLisener{

    private var instore_type = 0
    private lateinit var mAdapter: InStoreHomeListAdapter
    private var mList : MutableList<InStoreList2Bean.DataBean.ListBean>  = LinkedList()


    companion object {
        fun getInstance(instore_type:Int): InStoreHomeListFragment {

            val fragment = InStoreHomeListFragment()

            val bundle = Bundle()
            bundle.putInt("instore_type",instore_type)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun initData(rootView: View?) {

        // Registered here and unregistered in onDestroyView. EventBus throws if the same
        // subscriber is registered twice while still registered.
        EventBus.getDefault().register(this)

        arguments?.apply {
            // This defaults to 0 when no argument was given, and the same value is passed to the
            // adapter below.
            instore_type = getInt("instore_type",0)
            mMap["type"] = instore_type
        }

        mMap["page"] = mPage
        mMap["enterprise_id"] = BaseVfourFragment.userInfo.enterprise_id

        view!!.findViewById<ClearEditText>(R.id.et_search_tv).setOnClearTextChangeLisener(this)
        view!!.findViewById<ClearEditText>(R.id.et_search_tv).hint = "搜索采购员、商品名、供应商"

        mAdapter = InStoreHomeListAdapter(activity!!,instore_type)
        mRv.adapter = mAdapter
    }

    override fun connectNet() {


        // The callback is an anonymous object instead of this fragment.
        mNetModel.inStoreList2(mMap,object :NetModel.IInStoreList2{
            override fun onSuccess(bean: InStoreList2Bean) {

                mRf.finishRefreshing()
                mRf.finishLoadmore()

                val data = bean.data

                // The total page count is stored in the inherited mTotalPage.
                mTotalPage = data.totalPage
                val list=data.list

                // When mIsClear is true the new page replaces mList, and when it is false the page
                // is appended. It is set back to true afterwards, so the next response replaces
                // the list unless the flag is cleared again. For example, 10 items followed by a
                // second page of 10 loaded with mIsClear false gives 20 items.
                if (mIsClear) mList.clear()
                mIsClear = true

                mList.addAll(list)
                mAdapter.setList(mList)
            }

            override fun onFail(it: Throwable) {
                mRf.finishRefreshing()
                mRf.finishLoadmore()
            }

        })

    }

    // reload the list when an event with what == 279 arrives
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg){
        // This runs on the main thread and reloads with the current mMap, so any active keyword
        // stays in effect.
        if (msg.what == 279) connectNet()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onClearTextChangeLisener(s: String?) {

        // A search restarts at the first page. Empty or null text removes the keyword so the
        // request is unfiltered, while text such as "abc" is sent as keyword "abc".
        mPage = 1

        if (TextUtils.isEmpty(s)) mMap.remove("keyword")
        else mMap["keyword"] = s!!

        connectNet()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_instore_home_list
    }

}
