/*
 * Fetches and holds the detail of one approval, identified by a payment id and a view type.
 * getInstance stores both values in the arguments bundle, and initView reads them back before
 * starting the request. connectNet asks for the approval detail of the current employee and that
 * payment on an IO thread and handles the result on the main thread. The subscription is kept in
 * disposable, and a failed request ends in a toast.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 审批详情基本信息
 */

class ApprovalBasicInfoFragmet : BaseVfourFragment() {

    private var payment_id = 0
    private var view_type = ""


    override fun initView(rootView: View?) {
        if (arguments != null) {
            // The "payment_id" lookup defaults to 0 when the key is absent, while a missing
            // "view_type" throws NullPointerException.
            payment_id = arguments?.getInt("payment_id", 0)!!
            view_type = arguments?.getString("view_type")
                    ?: throw NullPointerException()
        }
        connectNet()
    }

    private fun connectNet() {
        val networkApi = NetworkRequest.getNetworkApi()!!

        disposable = networkApi
                .getApprovalDetailBean(userInfo.employee_id, payment_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // A non-zero code stops handling, and the server message is shown only when
                    // the response also carries data.
                    if (it.code != 0) {
                        if (it.data != null)
                            ToastUtil.showToast(it.msg)
                        return@Consumer
                    }

                    val data = it.data
                    if ("ApprovalGoodsDetailActivity" == view_type) {//商品

                    }
                }, Consumer {
                    ToastUtil.showToast("获取数据失败")
                })

    }

    companion object {
        /**
         * The bundle keys must match the ones initView reads, or the fragment falls back to
         * payment id 0.
         */
        fun getInstance(payment_id: Int, type: String): ApprovalBasicInfoFragmet {
            val fragmet = ApprovalBasicInfoFragmet()
            val bundle = Bundle()
            bundle.putInt("payment_id", payment_id)
            bundle.putString("view_type", type)
            fragmet.arguments = bundle
            return fragmet
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_approval_basic_info

}
