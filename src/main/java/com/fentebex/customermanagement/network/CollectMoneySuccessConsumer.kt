/*
 * Forwards each CollectMoneyBean to the listener's onSuccess unchanged, with no check of any
 * result code or message.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.CollectMoneyBean

import io.reactivex.functions.Consumer

class CollectMoneySuccessConsumer<T>(private val subScriber: NetModel.IShoukuanListBeanScriber) : Consumer<CollectMoneyBean> {
    override fun accept(it: CollectMoneyBean) {
        subScriber.onSuccess(it)
    }
}
