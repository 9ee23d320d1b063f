/*
 * Passes each SaleListBean2 unchanged to the subscriber's onSuccess; this consumer does not look
 * at any result code.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.SaleListBean2

import io.reactivex.functions.Consumer

class SaleList2SuccessConsumer(private val subScriber: NetModel.ISaleList2Scriber) : Consumer<SaleListBean2> {

    override fun accept(bean: SaleListBean2) {
        subScriber.onSuccess(bean)
    }
}
