/*
 * On a failed purchase save, shows a fixed toast and then forwards the throwable to the
 * subscriber's onFail.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class PurchaseSave2ErrorConsumer(private val subScriber: NetModel.IPurchaseSave2) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ToastUtil.showToast("操作失败")
        subScriber.onFail(throwable)
    }
}
