/*
 * Error handler for the target-count request; it shows one fixed toast and ignores the throwable's
 * details.
 */
package com.fentebex.customermanagement.module.fragment

import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

object ConnectNetErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        ToastUtil.showToast("获取数据失败")
    }
}
