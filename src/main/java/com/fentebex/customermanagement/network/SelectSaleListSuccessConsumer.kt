/*
 * Delivers every SelectSaleListBean to the subscriber's onSuccess as is, without any code check or
 * toast.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.SelectSaleListBean

import io.reactivex.functions.Consumer

class SelectSaleListSuccessConsumer(private val subScriber: NetModel.ISelectSaleListScriber) :
        Consumer<SelectSaleListBean> {

    override fun accept(bean: SelectSaleListBean) {
        subScriber.onSuccess(bean)
    }
}
