/*
 * Reads payment_id from the arguments set by getInstance, then requests the approval detail for
 * that payment and userInfo's employee_id once, during initView. On code 0 it reads the response
 * data. On any other code a toast with the message appears only if data is non-null. A network
 * failure shows a generic failure toast.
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

class ApprovalBasicInfoBaoXiaoFragmet : BaseVfourFragment() {
    companion object {
        /**
         * Passes the id through the arguments bundle so the fragment can read it back in initView.
         */
        fun getInstance(payment_id: Int): ApprovalBasicInfoBaoXiaoFragmet {
            val fragmet = ApprovalBasicInfoBaoXiaoFragmet()
            val bundle = Bundle()
            bundle.putInt("payment_id", payment_id)
            fragmet.arguments = bundle
            return fragmet
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_approval_basic_info_baoxiao
    }

    /**
     * Stays 0 when the arguments are missing or lack the key, and 0 is then sent in the request.
     */
    private var payment_id = 0
    private var view_type = ""
    override fun initView(rootView: View) {
        arguments?.let {
            payment_id = it.getInt("payment_id", 0)
        }

        connectNet()
    }


    private fun connectNet() {
        // The double-bang throws if userInfo or its employee_id is null.
        disposable = NetworkRequest.getNetworkApi()
            .getApprovalDetailBean(userInfo?.employee_id!!, payment_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == 0) {
                    val bean = it.data
                } else {
                    if (it.data != null) {
                        ToastUtil.showToast(it.msg)
                    }
                }

            }, {
                ToastUtil.showToast("获取数据失败")
            })
    }


}
