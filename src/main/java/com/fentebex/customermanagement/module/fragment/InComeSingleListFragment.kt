/*
 * Shows the collection records for one sale, loaded in a single request and optionally narrowed by
 * a search keyword. getInstance puts sale_id and custom_name into the arguments, and initData
 * reads them back to show the customer name and to set the request parameters. connectNet sends
 * the shared mMap to mNetModel and passes this fragment as the callback, so the response comes
 * back through onSuccess or onFail.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.InComeSingleListAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.model.ShoukuanBean
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.ToastUtil

class InComeSingleListFragment : BaseListFragment(),NetModel.IShoukuanSingleListScriber{

    private lateinit var mAdapter: InComeSingleListAdapter

    companion object {

        /**
         * The values go into the arguments Bundle, which Android keeps when it recreates the
         * fragment.
         */
        fun getInstance(sale_id: Int,custom_name: String): InComeSingleListFragment {

            val fragment = InComeSingleListFragment()

            val bundle = Bundle()
            bundle.putInt("sale_id",sale_id)
            bundle.putString("custom_name",custom_name)
            fragment.arguments = bundle

            return fragment
        }

    }

    override fun initData(rootView: View?) {

        view!!.findViewById<TextView>(R.id.title_tv_title).text = "收款单"

        // mAdapter is lateinit, so onSuccess would throw if a response arrived before this line.
        mAdapter = InComeSingleListAdapter(activity!!)

        mRv.adapter =mAdapter

        arguments?.apply {
            // getInt returns 0 when the key is absent.
            val sale_id = getInt("sale_id")
            val custom_name = getString("custom_name")
            view!!.findViewById<TextView>(R.id.custom_name_InComeSingleList).text = "客户：$custom_name"
            mMap["sale_id"] = sale_id
        }

        // Load-more is off, so each response holds the full list, and onSuccess replaces the
        // adapter contents instead of appending.
        mRf.setEnableLoadmore(false)

        initSearchView("keyword")
    }


    override fun connectNet() {
        mNetModel.getShoukuantBean(mMap,this)
    }


    override fun onSuccess(bean: ShoukuanBean) {

        mRf.finishLoadmore()
        mRf.finishRefreshing()

        // The indicators above are stopped first, so they end even on a non-zero code, which only
        // shows the server message and leaves the old list in place.
        if ( bean.code != 0 ){ ToastUtil.showToast(bean.msg); return}

        val data = bean.data

        mAdapter.setList(data)
    }

    /**
     * A failure only stops the indicators and leaves the list as it was.
     */
    override fun onFail(it: Throwable) {
        mRf.apply {
            finishLoadmore()
            finishRefreshing()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_income_single_list
    }

}
