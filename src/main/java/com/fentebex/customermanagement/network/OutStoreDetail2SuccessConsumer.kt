/*
 * Forwards each OutStoreDetailBean2 to the subscriber's onSuccess unchanged, without checking a
 * code or message field.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.OutStoreDetailBean2

import io.reactivex.functions.Consumer

class OutStoreDetail2SuccessConsumer<T>(private val subScriber: NetModel.IOutStoreDetail2Scriber) : Consumer<OutStoreDetailBean2> {
    override fun accept(it: OutStoreDetailBean2) {
        subScriber.onSuccess(it)
    }
}
