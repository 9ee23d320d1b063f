/*
 * When the purchase-transmit request errors, shows a fixed toast and then passes the throwable on
 * to the subscriber's onFail.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class PurchaseTransmitErrorConsumer(private val subScriber: NetModel.IPurchaseTransmit2) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        ToastUtil.showToast("获取数据失败")
        subScriber.onFail(throwable)
    }
}
