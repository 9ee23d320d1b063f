/*
 * Shows the header details of one purchase return. getInstance stores the return id in the
 * arguments, and initView reads it and calls connectNet. connectNet requests the detail for that
 * id and the current employee on the IO scheduler, then writes the fields into the layout's text
 * views on the main thread. A non-zero code shows the server message and leaves the views
 * unchanged, and an error shows a fixed failure toast.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PurchaseReturnBasicInfoFragment : BaseVfourFragment() {

    /**
     * Stays 0 if no purchase_return_id argument was given, and that 0 is still sent in the
     * request.
     */
    private var purchase_return_id: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_purchase_return_base_info
    }

    override fun initView(rootView: View?) {
        if (arguments != null) {
            arguments?.let {
                purchase_return_id = it.getInt("purchase_return_id", 0)
            }
        }

        connectNet()
    }

    private fun connectNet() {

        disposable = NetworkRequest.getNetworkApi()!!.getPurchaseReturnGoodsDetaiBean(purchase_return_id, userInfo.employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.let {
                        if (it.code != 0) {
                            it.msg?.let {
                                ToastUtil.showToast(it)
                            }
                            return@subscribe
                        }

                        // The views are looked up through view!!, so the fragment's view must
                        // still exist when the response arrives.
                        val data = it.data
                        view!!.findViewById<TextView>(R.id.tv_shop_num).text = data.purchase_number
                        // The company field is always cleared and is never filled from the
                        // response.
                        view!!.findViewById<TextView>(R.id.tv_shop_company).text = ""
                        view!!.findViewById<TextView>(R.id.tv_supplier).text = data.supplier_name
                        view!!.findViewById<TextView>(R.id.tv_outcome_store).text = data.store_name
                        // The currency sign is appended after the number, so a sum printed as 12.5
                        // shows as "12.5￥".
                        view!!.findViewById<TextView>(R.id.tv_sum_money).text = data.sum_money.toString() + "￥"
                        view!!.findViewById<TextView>(R.id.tv_return_num).text = data.purchase_return_number
                        view!!.findViewById<TextView>(R.id.tv_remark).text = data.remarks
                    }
                }, {
                    ToastUtil.showToast("获取数据失败")
                })
    }

    companion object {
        fun getInstance(purchase_return_id: Int): PurchaseReturnBasicInfoFragment {
            val llfi = PurchaseReturnBasicInfoFragment()
            val bundle = Bundle()
            bundle.putInt("purchase_return_id", purchase_return_id)
            llfi.arguments = bundle
            return llfi
        }
    }
}
