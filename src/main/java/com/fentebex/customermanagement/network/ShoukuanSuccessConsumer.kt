/*
 * Forwards each ShoukuanBean to the listener's onSuccess unchanged, with no check of a result
 * code.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.ShoukuanBean

import io.reactivex.functions.Consumer

class ShoukuanSuccessConsumer<T>(private val subScriber: NetModel.IShoukuanSingleListScriber) : Consumer<ShoukuanBean> {
    override fun accept(it: ShoukuanBean) {
        subScriber.onSuccess(it)
    }
}
