/*
 * Passes each PurchaseWaitListBean directly to the subscriber's onSuccess; no result code check
 * and no toast happen in this consumer.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.PurchaseWaitListBean

import io.reactivex.functions.Consumer

class PurchaseWaitListSuccessConsumer(private val subScriber: NetModel.IPurchaseWaitListScriber) :
        Consumer<PurchaseWaitListBean> {

    override fun accept(bean: PurchaseWaitListBean) {
        subScriber.onSuccess(bean)
    }
}
