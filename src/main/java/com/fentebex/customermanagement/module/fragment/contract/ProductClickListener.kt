/*
 * Fetches the product list for the current employee and shows it in the fragment's shared choice
 * panel when the view is clicked. The request runs on the IO scheduler, and its result is handled
 * on the main thread. Each returned commodity's name and id become a ContractS entry in
 * fragment.contractSData. The company and settlement listeners also clear and refill that list, so
 * the last response to arrive determines the panel's contents.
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

internal class ProductClickListener(private val fragment: AddContractFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        val map = HashMap<String, Any?>()
        map["employee_id"] = fragment.getUserInfo()?.employee_id
        map["type"] = fragment.type
        NetworkRequest.getNetworkApi()!!.getProduct(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                if(it.code==0){
                    // A null or empty list keeps the previous entries and the panel state, and
                    // only a toast is shown.
                    if(it.data!=null&&it.data.size>0){
                        // The list is cleared before it is refilled. Five commodities returned
                        // give exactly five entries.
                        fragment.contractSData.clear()
                        for (i in it.data.indices){
                            fragment.contractSData.add(fragment.ContractS(it.data[i].commodity_name,it.data[i].commodity_id))
                        }
                        fragment.requireView().findViewById<ConstraintLayout>(R.id.choiceContent)?.visibility = View.VISIBLE
                        fragment.requireView().findViewById<RecyclerView>(R.id.choiceRecyclerView)?.adapter?.notifyDataSetChanged()
                        // Sets the adapter's cacheItem to null. The company and settlement
                        // listeners assign a stored bean there instead.
                        fragment.requireView().findViewById<RecyclerView>(R.id.choiceRecyclerView)?.adapter.apply {
                            this as AddContractFragment.ContractSAdapter
                            this.cacheItem = null
                        }
                    }else{
                        ToastUtil.showToast("获取关联项目失败!")
                    }
                }else{
                    ToastUtil.showToast(it.msg)
                }
            },
            {
                // A request error changes nothing in the list or the panel. Only the fixed toast
                // is shown.
                ToastUtil.showToast("访问失败!")
            }
        )
    }
}
