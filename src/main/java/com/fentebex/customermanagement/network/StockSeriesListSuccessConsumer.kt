/*
 * Forwards each StockSeriesListBean to the subscriber's onSuccess unchanged, without checking any
 * code or message field.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.StockSeriesListBean

import io.reactivex.functions.Consumer

class StockSeriesListSuccessConsumer<T>(private val subScriber: NetModel.IStockSeriesListScriber) : Consumer<StockSeriesListBean> {
    override fun accept(it: StockSeriesListBean) {
        subScriber.onSuccess(it)
    }
}
