/*
 * Shows the result's msg as a toast on every response, whatever its code. Only code 0 then reaches
 * onSuccess; any other code stops after the toast.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class GoodsDelete2SuccessConsumer<T>(private val subScriber: NetModel.IGoodsDelete2) : Consumer<NoDataResult> {
    override fun accept(it: NoDataResult) {
        ToastUtil.showToast(it.msg)
        if (it.code != 0) {
            return
        }
        subScriber.onSuccess(it)
    }
}
