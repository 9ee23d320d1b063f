/*
 * Forwards every emitted PurchaseDetail2Bean straight to the subscriber's onSuccess, without
 * checking any result code or showing a toast.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.PurchaseDetail2Bean

import io.reactivex.functions.Consumer

class PurchaseDetail2SuccessConsumer(private val subScriber: NetModel.IPurchaseDetail2) : Consumer<PurchaseDetail2Bean> {
    override fun accept(bean: PurchaseDetail2Bean) {
        subScriber.onSuccess(bean)
    }
}
