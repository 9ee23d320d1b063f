/*
 * Behaves like PurchaseList2ErrorConsumer: it shows the same fixed toast, then passes the
 * throwable to the subscriber's onFail.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class PurchaseList2ErrorConsumerB(private val subScriber: NetModel.IPurchaseList2) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        ToastUtil.showToast("获取数据失败")
        subScriber.onFail(throwable)
    }
}
