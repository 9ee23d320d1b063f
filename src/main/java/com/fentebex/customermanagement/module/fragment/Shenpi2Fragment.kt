/*
 * Shows one list of approval-menu items in a recycler with pull-to-refresh, loaded through
 * getApproverMenuTwo2. getInstance packs type, title flag and menu id into the arguments. initView
 * reads them back, builds the request map and adapter, wires the refresh listener and loads once.
 * onResume reloads on every later resume. A response with code 0 replaces the adapter data; any
 * other code shows its msg as a toast.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ShenpiOperateAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class Shenpi2Fragment : BaseVfourFragment() {
    private var mAdapter: ShenpiOperateAdapter? = null
    private var mMap: MutableMap<String, Any>? = null
    /**
     * 是否是第一次进入页面
     */
    private var mFirstTimeComing = true

    override fun initView(rootView: View?) {
        // shenpi_type only configures the adapter; getInt falls back to 0 if the key is absent.
        val shenpiType = arguments!!.getInt("shenpi_type")
        val menuId = arguments!!.getInt("menu_id")
        // The toolbar and its title are touched only when the caller passed show_title = true.
        if (arguments!!.getBoolean("show_title", false)) {
            view!!.findViewById<View>(R.id.toolbar).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.title_tv_title).text = "审批管理"
        }
        // The map is built once and reused by every refresh, so menu_id is its only key.
        mMap = HashMap()
        mMap!!["menu_id"] = menuId
        mAdapter = ShenpiOperateAdapter(activity!!, userInfo, shenpiType)

        MyUtils.setRV(view!!.findViewById(R.id.rv_shenpi2), view!!.findViewById(R.id.rf_shenpi2), mAdapter, activity)
        // Load-more is switched off because the request map carries no page parameter, so one call
        // returns the whole list.
        view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_shenpi2).setEnableLoadmore(false)
        view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_shenpi2).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                connectNet()
            }
        })
        // Initial load; this is why onResume skips its first call.
        connectNet()
    }

    private fun connectNet() {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the callbacks can touch views directly.
        disposable = NetworkRequest.getNetworkApi().getApproverMenuTwo2(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The spinner is stopped before the code check, so it stops for server error
                    // codes too.
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_shenpi2).finishRefreshing()
                    if (it.code == 0) {
                        val data = it.data
                        mAdapter!!.setData(data)
                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                }, {
                    // The error path uses safe calls, so an error that arrives once the view is
                    // gone does nothing.
                    view?.findViewById<TwinklingRefreshLayout>(R.id.rf_shenpi2)?.finishRefreshing()
                })
    }

    companion object {
        @JvmOverloads
        fun getInstance(type: Int, show_title: Boolean = false, menu_id: Int = 0): Shenpi2Fragment {
            val newInstance = Shenpi2Fragment()
            val bundle = Bundle()
            bundle.putInt("shenpi_type", type)
            bundle.putInt("menu_id", menu_id)
            bundle.putBoolean("show_title", show_title)
            newInstance.arguments = bundle
            return newInstance
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows the load already made in initView, so only later resumes, such
        // as returning from another screen, fetch again.
        if (!mFirstTimeComing) {
            connectNet()
        }
        mFirstTimeComing = false
        Log.e("Shenpi2Fragment_lll", "onResumeqqq")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shenpi2
    }


}
