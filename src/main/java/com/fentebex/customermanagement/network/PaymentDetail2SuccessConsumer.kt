/*
 * Forwards each PaymentDetail2Bean to the subscriber's onSuccess unchanged, with no check of any
 * result code.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.PaymentDetail2Bean

import io.reactivex.functions.Consumer

class PaymentDetail2SuccessConsumer<T>(private val subScriber: NetModel.IPaymentDetail2SubScriber) : Consumer<PaymentDetail2Bean> {
    override fun accept(it: PaymentDetail2Bean) {
        subScriber.onSuccess(it)
    }
}
