/*
 * Shows receivable records of one type, chosen by the receivable_type argument, under a header
 * that holds a count and a total amount. initData puts type and enterprise_id into the base
 * class's mMap, labels the header by type, attaches the adapter and enables search under the
 * keyword parameter. connectNet sends mMap through mNetModel, and on success updates mTotalPage,
 * the header fields and the adapter's list.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ReceivableListAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.model.ReceivableListBean
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil

class ReceivableListFragment : BaseListFragment() {
    private lateinit var mAdapter: ReceivableListAdapter

    companion object {
        fun getInstance(receivable_type: Int): ReceivableListFragment {
            val fragment = ReceivableListFragment()
            val bundle = Bundle()
            bundle.putInt("receivable_type", receivable_type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both callbacks stop the refresh and load-more indicators; a failure shows nothing else and
     * keeps the current rows.
     */
    override fun connectNet() {
        mNetModel.getReceivableListBean(mMap, object: NetModel.IReceivableListBeanScriber{
            override fun onSuccess(bean: ReceivableListBean) {
                mRf.finishRefreshing()
                mRf.finishLoadmore()
                if (bean.code != 0) {
                    ToastUtil.showToast(bean.msg)
                    return
                }
                val data = bean.data
                // Paging data is nested: total pages and rows sit under data.list, while the
                // header count and amount sit directly under data.
                mTotalPage = data.list.totalPage
                requireView().findViewById<TextView>(R.id.tv_custom_ReceivableList).text = data.number.toString()
                // The amount is formatted by MyUtils.getBigNum and prefixed with a fixed sign
                // character.
                requireView().findViewById<TextView>(R.id.tv_account_ReceivableList).text = "\uffe5${MyUtils.getBigNum(data.price)}"
                // setList receives only this response's rows.
                mAdapter.setList(data.list.list)
            }

            override fun onFail(it: Throwable) {
                mRf.finishRefreshing()
                mRf.finishLoadmore()
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_receivable_list
    }

    override fun initData(rootView: View?) {
        // Without arguments the type stays 0, the first header label is shown, and no type key is
        // sent.
        var receivable_type = 0
        if (arguments != null) {
            receivable_type = arguments!!.getInt("receivable_type")
            mMap["type"] = receivable_type
        }
        if (receivable_type == 0) {
            requireView().findViewById<TextView>(R.id.tv_pay_status_ReceivableList).text = "应收账款"
        } else {
            requireView().findViewById<TextView>(R.id.tv_pay_status_ReceivableList).text = "已结账款"
        }
        mMap["enterprise_id"] = userInfo.enterprise_id
        mAdapter = ReceivableListAdapter(activity!!, receivable_type)
        mRv.adapter = mAdapter
        initSearchView("keyword")
    }


}
