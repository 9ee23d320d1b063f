/*
 * Hands every SaleDetailBean2 straight to the subscriber's onSuccess, with no code check or user
 * message in between.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.SaleDetailBean2

import io.reactivex.functions.Consumer

class SaleDetail2SuccessConsumer(private val subScriber: NetModel.ISaleDetail2Scriber) : Consumer<SaleDetailBean2> {

    override fun accept(bean: SaleDetailBean2) {
        subScriber.onSuccess(bean)
    }
}
