/*
 * Checks the save result's code: 0 calls onSuccess with the NoDataResult, and anything else only
 * toasts result.msg, so the subscriber gets no callback.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class PurchaseSave2ResultConsumer(private val subScriber: NetModel.IPurchaseSave2) : Consumer<NoDataResult> {
    override fun accept(result: NoDataResult) {
        if (result.code == 0) {
            subScriber.onSuccess(result)
        } else {
            ToastUtil.showToast(result.msg)
        }
    }
}
