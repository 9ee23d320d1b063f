/*
 * Reacts to a failed payment-detail request by showing a fixed toast, then passing the throwable
 * to the subscriber's onFail.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class PaymentDetail2ErrorConsumer(private val subScriber: NetModel.IPaymentDetail2SubScriber) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        ToastUtil.showToast("获取数据失败")
        subScriber.onFail(throwable)
    }
}
