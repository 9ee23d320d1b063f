/*
 * Forwards each StockListBean to the subscriber's onSuccess unchanged, with no check of a result
 * code.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.StockListBean

import io.reactivex.functions.Consumer

class StockListSuccessConsumer<T>(private val subScriber: NetModel.IStockListScriber) : Consumer<StockListBean> {
    override fun accept(it: StockListBean) {
        subScriber.onSuccess(it)
    }
}
