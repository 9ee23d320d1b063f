/*
 * On a purchase-list request error, shows a fixed toast and then forwards the throwable to the
 * subscriber's onFail.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class PurchaseList2ErrorConsumer(private val subScriber: NetModel.IPurchaseList2) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        ToastUtil.showToast("获取数据失败")
        subScriber.onFail(throwable)
    }
}
