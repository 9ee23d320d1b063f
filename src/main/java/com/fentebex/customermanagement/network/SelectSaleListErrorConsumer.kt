/*
 * Handles a failed select-sale-list request by showing a fixed toast, then reporting the throwable
 * through the subscriber's onFail.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class SelectSaleListErrorConsumer(private val subScriber: NetModel.ISelectSaleListScriber) :
        Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        ToastUtil.showToast("获取数据失败")
        subScriber.onFail(throwable)
    }
}
