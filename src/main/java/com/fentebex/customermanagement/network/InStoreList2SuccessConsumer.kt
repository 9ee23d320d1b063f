/*
 * Passes an InStoreList2Bean to onSuccess only when its code is 0. Any other code shows its msg as
 * a toast, and the listener receives nothing.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.InStoreList2Bean
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class InStoreList2SuccessConsumer<T>(private val subScriber: NetModel.IInStoreList2) : Consumer<InStoreList2Bean> {
    override fun accept(it: InStoreList2Bean) {
        if (it.code != 0) {
            ToastUtil.showToast(it.msg)
            return
        }
        subScriber.onSuccess(it)
    }
}
