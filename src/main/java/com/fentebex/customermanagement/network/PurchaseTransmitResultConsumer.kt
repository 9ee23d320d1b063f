/*
 * Routes a transmit result by code: 0 reaches onSuccess, while a nonzero code such as -1 only
 * toasts result.msg and leaves the subscriber without a callback.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class PurchaseTransmitResultConsumer(private val subScriber: NetModel.IPurchaseTransmit2) : Consumer<NoDataResult> {

    override fun accept(result: NoDataResult) {
        if (result.code == 0) {
            subScriber.onSuccess(result)
        } else {
            ToastUtil.showToast(result.msg)
        }
    }
}
