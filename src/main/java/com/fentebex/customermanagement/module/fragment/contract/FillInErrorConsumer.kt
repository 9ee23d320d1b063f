/*
 * Shows one fixed toast for any error from the request it is attached to, asking the user to check
 * the entered details.
 */
package com.fentebex.customermanagement.module.fragment.contract

import com.fentebex.customermanagement.utils.ToastUtil
import io.reactivex.functions.Consumer

object FillInErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        ToastUtil.showToast("访问失败,请检查信息是否填写完整!")
    }
}
