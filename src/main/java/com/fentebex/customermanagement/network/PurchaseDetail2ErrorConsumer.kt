/*
 * Handles a failed purchase-detail request: shows a fixed toast first, then hands the throwable to
 * the subscriber's onFail.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class PurchaseDetail2ErrorConsumer(private val subScriber: NetModel.IPurchaseDetail2) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        ToastUtil.showToast("获取数据失败")
        subScriber.onFail(throwable)
    }
}
