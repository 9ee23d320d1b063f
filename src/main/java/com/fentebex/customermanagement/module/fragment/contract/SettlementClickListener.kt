/*
 * Fetches the settlement methods for the current employee and shows them in the fragment's shared
 * choice panel when the view is clicked. The request runs on the IO scheduler, and its result is
 * handled on the main thread. Each returned settlement_method and its id become a ContractS entry
 * in fragment.contractSData. The company and product listeners also clear and refill that list, so
 * the panel shows whichever response arrived last.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

internal class SettlementClickListener(private val fragment: AddContractFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        val map = HashMap<String, Any?>()
        map["employee_id"] = fragment.getUserInfo()?.employee_id
        // Sends the fragment's current type along with the employee id. The employee id is null
        // when getUserInfo returns null.
        map["type"] = fragment.type
        NetworkRequest.getNetworkApi()!!.getSettlementMethod(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                if(it.code==0){
                    // A null or empty list keeps whatever the panel showed before, and only the
                    // toast is shown.
                    if(it.data!=null&&it.data.size>0){
                        // The list is cleared before it is refilled, so two methods returned give
                        // exactly two entries.
                        fragment.contractSData.clear()
                        for (i in it.data.indices){
                            fragment.contractSData.add(fragment.ContractS(it.data[i].settlement_method,it.data[i].id))
                        }
                        fragment.requireView().findViewById<ConstraintLayout>(R.id.choiceContent)?.visibility = View.VISIBLE
                        fragment.requireView().findViewById<RecyclerView>(R.id.choiceRecyclerView)?.adapter?.notifyDataSetChanged()
                        fragment.requireView().findViewById<RecyclerView>(R.id.choiceRecyclerView)?.adapter.apply {
                            this as AddContractFragment.ContractSAdapter
                            // Passes fragment.settlementMethodBean as the adapter's cacheItem,
                            // where the product listener passes null.
                            this.cacheItem = fragment.settlementMethodBean
                        }
                    }else{
                        ToastUtil.showToast("获取结算方式失败!")
                    }
                }else{
                    ToastUtil.showToast(it.msg)
                }
            },
            {
                // A request error leaves the list and the panel unchanged and shows a fixed toast.
                ToastUtil.showToast("访问失败!")
            }
        )
    }
}
