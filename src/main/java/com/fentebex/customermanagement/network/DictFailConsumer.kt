/*
 * Reports an error to the IDict listener: a fixed toast is shown first, then the throwable is
 * passed to its onFail.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class DictFailConsumer<T>(private val subScriber: NetModel.IDict) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        ToastUtil.showToast("\u83b7\u53d6\u6570\u636e\u5931\u8d25")
        subScriber.onFail(it)
    }
}
