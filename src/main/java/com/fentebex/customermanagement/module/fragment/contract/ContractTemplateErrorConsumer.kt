/*
 * Shows one fixed failure toast for any error from the template request; the Throwable itself is
 * ignored.
 */
package com.fentebex.customermanagement.module.fragment.contract

import com.fentebex.customermanagement.utils.ToastUtil
import io.reactivex.functions.Consumer

object ContractTemplateErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        ToastUtil.showToast("访问失败!")
    }
}
