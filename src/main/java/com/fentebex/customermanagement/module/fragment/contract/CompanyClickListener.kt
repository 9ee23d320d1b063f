/*
 * Fetches the customer list for the current employee and shows it in the fragment's shared choice
 * panel when the view is clicked. The request runs on the IO scheduler, and its result is handled
 * on the main thread. Each returned customer becomes a ContractS entry in fragment.contractSData.
 * The product and settlement listeners refill that same list, so whichever response arrives last
 * decides what the panel shows.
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

internal class CompanyClickListener(private val fragment: AddContractFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        // The map is typed Any? because employee_id is null when getUserInfo returns null. Both
        // values are sent as they are.
        val map = HashMap<String, Any?>()
        map["employee_id"] = fragment.getUserInfo()?.employee_id
        map["type"] = fragment.type
        NetworkRequest.getNetworkApi()!!.getCompany(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                if(it.code==0){
                    // A null or empty list leaves contractSData and the panel untouched, so any
                    // earlier choices stay on screen and only the toast appears.
                    if(it.data!=null&&it.data.size>0){
                        fragment.contractSData.clear()
                        // The list is cleared before it is refilled, so three customers returned
                        // give exactly three entries, whatever was there before.
                        for (i in it.data.indices){
                            fragment.contractSData.add(fragment.ContractS(it.data[i].customer_name,it.data[i].customer_id))
                        }
                        fragment.requireView().findViewById<ConstraintLayout>(R.id.choiceContent)?.visibility = View.VISIBLE
                        fragment.requireView().findViewById<RecyclerView>(R.id.choiceRecyclerView)?.adapter?.notifyDataSetChanged()
                        // Passes fragment.customerBean as the adapter's cacheItem. The product
                        // listener clears this field instead.
                        fragment.requireView().findViewById<RecyclerView>(R.id.choiceRecyclerView)?.adapter.apply {
                            this as AddContractFragment.ContractSAdapter
                            this.cacheItem = fragment.customerBean
                        }
                    }else{
                        ToastUtil.showToast("获取关联项目失败!")
                    }
                }else{
                    ToastUtil.showToast(it.msg)
                }
            },
            {
                ToastUtil.showToast("访问失败!")
            }
        )
    }
}
