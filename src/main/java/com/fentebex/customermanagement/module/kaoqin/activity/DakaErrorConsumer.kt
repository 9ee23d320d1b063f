/*
 * Handles any error by showing one fixed punch-failure toast and does nothing else with the
 * Throwable.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

object DakaErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        ToastUtil.showToast("打卡失败")
    }
}
