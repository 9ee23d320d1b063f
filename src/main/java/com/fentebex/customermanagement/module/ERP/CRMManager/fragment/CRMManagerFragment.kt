/*
 * Shows the CRM menu list for the current user's team. initView builds a request map from the
 * "type" argument plus the user's employee and team ids, attaches a CRMFirstAdapter to a vertical
 * RecyclerView, and then calls connectNet. connectNet fetches the menu on an IO thread and passes
 * the data to the adapter on the main thread. A nonzero response code shows the server message,
 * and a failed request shows a fixed toast.
 */
package com.fentebex.customermanagement.module.ERP.CRMManager.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.CRMFirstAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class CRMManagerFragment : BaseVfourFragment() {

    companion object {
        /**
         * Stores type under the "type" key so that initView can read it back after the fragment is
         * recreated from its arguments.
         */
        fun getInstance(type: String): CRMManagerFragment {
            val fragment: CRMManagerFragment = CRMManagerFragment()
            val bundle: Bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mAdapter: CRMFirstAdapter
    /**
     * Request parameters sent with getCustomerMenuBean; they are filled in initView before
     * connectNet reads them.
     */
    private lateinit var mMap: MutableMap<String, Any>

    override fun getLayoutId() = R.layout.fragment_crm_manager

    override fun initView(rootView: View?) {
        view!!.findViewById<TextView>(R.id.title_tv_title).text = "CRM 管理"
        mMap = HashMap()
        arguments?.let {
            val type = it.getString("type")
            // Without arguments the map simply has no "type" entry, and the request is sent
            // without it.
            mMap["type"] = type
        }
        mMap["employee_id"] = userInfo.employee_id
        mMap["team_id"] = userInfo.team_id

        view!!.findViewById<RecyclerView>(R.id.rv_crmmanager).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter = CRMFirstAdapter(activity, userInfo)
        view!!.findViewById<RecyclerView>(R.id.rv_crmmanager).adapter = mAdapter
        // Must run after mAdapter is assigned, because the success callback uses the lateinit
        // adapter.
        connectNet()
    }

    private fun connectNet() {
        // 获取指定团队的菜单列表
        disposable = NetworkRequest.getNetworkApi()!!.getCustomerMenuBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Code 0 means success; any other code shows it.msg instead of touching the
                    // list.
                    if (it.code == 0) {
                        val data = it.data
                        mAdapter.setData(data)
                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                }, {
                    ToastUtil.showToast("获取数据失败")
                })
    }
}
