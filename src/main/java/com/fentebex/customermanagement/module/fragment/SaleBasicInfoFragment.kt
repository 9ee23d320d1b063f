/*
 * Loads the detail of one sales opportunity for the current employee. getInstance stores the
 * sale_id in the arguments, and initView reads it back and sends one request to getSaleDetail. The
 * only visible outcomes are toasts for a server error message or a failed request.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 商机基础信息
 *
 */
class SaleBasicInfoFragment : BaseVfourFragment() {
    private var sale_id: Int = 0

    companion object {
        fun getInstance(sale_id: Int): SaleBasicInfoFragment {
            val fragment = SaleBasicInfoFragment()
            val bundle = Bundle()
            bundle.putInt("sale_id", sale_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_sale_base_info

    override fun initView(rootView: View?) {
        if (arguments != null) {
            // If the key is missing, sale_id falls back to 0, and the request is still sent with
            // that id.
            sale_id = arguments!!.getInt("sale_id", 0)
        }
        connectNet()
    }

    private fun connectNet() {
        val networkApi = NetworkRequest.getNetworkApi()
        disposable = networkApi!!.getSaleDetail(userInfo.employee_id, sale_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A nonzero code shows the server's msg only when one is present; a nonzero
                    // code with a null msg shows nothing.
                    if (it.code != 0 && it.msg != null) {
                        ToastUtil.showToast(it.msg)
                    }
                }, {
                    ToastUtil.showToast("获取数据失败")
                })
    }
}
