/*
 * Forwards each OutStoreListBean2 to the subscriber's onSuccess unchanged, without checking a code
 * or message field.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.OutStoreListBean2

import io.reactivex.functions.Consumer

class OutStoreList2SuccessConsumer<T>(private val subScriber: NetModel.IOutStoreList2Scriber) : Consumer<OutStoreListBean2> {
    override fun accept(it: OutStoreListBean2) {
        subScriber.onSuccess(it)
    }
}
