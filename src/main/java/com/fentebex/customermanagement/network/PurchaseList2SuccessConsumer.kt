/*
 * Applies the same gate as PurchaseList2ResultConsumer: code 0 goes to onSuccess, while any
 * nonzero code toasts the returned msg and never notifies the subscriber, not even through onFail.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.PurchaseListBean2
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class PurchaseList2SuccessConsumer(private val subScriber: NetModel.IPurchaseList2) : Consumer<PurchaseListBean2> {

    override fun accept(bean: PurchaseListBean2) {
        if (bean.code == 0) {
            subScriber.onSuccess(bean)
        } else {
            ToastUtil.showToast(bean.msg)
        }
    }
}
