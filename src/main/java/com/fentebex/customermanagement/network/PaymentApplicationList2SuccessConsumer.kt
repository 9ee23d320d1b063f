/*
 * Forwards each PaymentApplicationList2Bean straight to the subscriber's onSuccess, with no check
 * of its result code or message.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.PaymentApplicationList2Bean

import io.reactivex.functions.Consumer

class PaymentApplicationList2SuccessConsumer<T>(private val subScriber: NetModel.IPaymentApplicationList2SubScriber) : Consumer<PaymentApplicationList2Bean> {
    override fun accept(it: PaymentApplicationList2Bean) {
        subScriber.onSuccess(it)
    }
}
