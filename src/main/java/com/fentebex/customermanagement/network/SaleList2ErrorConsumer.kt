/*
 * When the sale-list request fails, shows a fixed toast and forwards the throwable to the
 * subscriber's onFail callback.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class SaleList2ErrorConsumer(private val subScriber: NetModel.ISaleList2Scriber) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        ToastUtil.showToast("操作失败")
        subScriber.onFail(throwable)
    }
}
