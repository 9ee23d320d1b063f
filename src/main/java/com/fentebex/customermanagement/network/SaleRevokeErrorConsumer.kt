/*
 * On a failed sale revoke, shows a fixed toast and then forwards the throwable to the subscriber's
 * onFail.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class SaleRevokeErrorConsumer(private val subScriber: NetModel.INoDataResult) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        ToastUtil.showToast("操作失败")
        subScriber.onFail(throwable)
    }
}
