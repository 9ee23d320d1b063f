/*
 * Forwards every GoodsSeriesListBean to the subscriber's onSuccess as received, with no check of a
 * result code.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.GoodsSeriesListBean

import io.reactivex.functions.Consumer

class GoodsSeriesListSuccessConsumer<T>(private val subScriber: NetModel.IGoodsSeriesSubScriber) : Consumer<GoodsSeriesListBean> {
    override fun accept(it: GoodsSeriesListBean) {
        subScriber.onSuccess(it)
    }
}
