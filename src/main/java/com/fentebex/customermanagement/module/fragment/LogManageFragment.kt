/*
 * Shows the log management screen. initView builds a request map with the current employee_id,
 * attaches LogMangerOutAdapter to the list and sends one logManager request, whose data is handed
 * to the adapter. A response with a non-zero code shows the server message, and a failed request
 * shows a general failure toast. The statistics button only shows a toast.
 */
package com.fentebex.customermanagement.module.fragment

import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.LogMangerOutAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_log_manage.*

class LogManageFragment:BaseVfourFragment() {
    /**
     * 适配器
     */
    private var mAdapter: LogMangerOutAdapter? = null

    private var mMap: MutableMap<String, Any>? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_log_manage
    }

    override fun initView(rootView: View) {
        //标题
        title_tv_title.text="日志"

        mMap = HashMap()
        // The map holds only employee_id, so no paging or date filter is sent.
        mMap!!.put("employee_id", userInfo.employee_id)

        rv_LogManage.layoutManager= LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        mAdapter=LogMangerOutAdapter(activity,userInfo)
        rv_LogManage.adapter=mAdapter
        //日志统计
        dailyStatistics.setOnClickListener {
           ToastUtil.showToast("打开日志统计")
        }


        connectNet()
    }

    private fun connectNet(){

       // The list is loaded once, because nothing else in this class calls connectNet.
       disposable = NetworkRequest.getNetworkApi().logManager(mMap)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe({
                   if (it.code == 0){
                       val data=it.data
                       // The adapter receives the whole payload in a single setData call.
                       mAdapter!!.setData(data!!)
                   }else{
                       ToastUtil.showToast(it.msg)
                   }
               },{
                   ToastUtil.showToast("获取数据失败")
               })
    }
}
