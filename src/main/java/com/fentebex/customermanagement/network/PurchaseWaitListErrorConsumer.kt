/*
 * Handles errors from the purchase wait-list request by showing a fixed toast, then reporting the
 * throwable through the subscriber's onFail.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class PurchaseWaitListErrorConsumer(private val subScriber: NetModel.IPurchaseWaitListScriber) :
        Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        ToastUtil.showToast("获取数据失败")
        subScriber.onFail(throwable)
    }
}
