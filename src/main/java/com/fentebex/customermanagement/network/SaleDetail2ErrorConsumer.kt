/*
 * Shows a fixed toast when the sale-detail request fails, then passes the throwable to the
 * subscriber's onFail.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class SaleDetail2ErrorConsumer(private val subScriber: NetModel.ISaleDetail2Scriber) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        ToastUtil.showToast("获取数据失败")
        subScriber.onFail(throwable)
    }
}
