/*
 * Error handler for the year-list request; it shows one fixed toast and ignores the throwable's
 * details.
 */
package com.fentebex.customermanagement.module.fragment

import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

object YearDataErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable){
        ToastUtil.showToast("时间加载失败")
    }
}
