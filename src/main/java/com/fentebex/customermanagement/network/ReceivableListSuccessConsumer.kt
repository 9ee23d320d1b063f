/*
 * Forwards each ReceivableListBean to the subscriber's onSuccess unchanged, without checking any
 * code or message field.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.ReceivableListBean

import io.reactivex.functions.Consumer

class ReceivableListSuccessConsumer<T>(private val subScriber: NetModel.IReceivableListBeanScriber) : Consumer<ReceivableListBean> {
    override fun accept(it: ReceivableListBean) {
        subScriber.onSuccess(it)
    }
}
