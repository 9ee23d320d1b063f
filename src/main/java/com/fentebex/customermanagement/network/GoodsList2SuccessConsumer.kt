/*
 * Delivers a GoodsList2Bean to onSuccess only when its code is 0. A nonzero code toasts the bean's
 * msg and leaves the subscriber without any callback.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.GoodsList2Bean
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class GoodsList2SuccessConsumer<T>(private val subScriber: NetModel.IGoodsListSubScriber) : Consumer<GoodsList2Bean> {
    override fun accept(it: GoodsList2Bean) {
        if (it.code != 0) {
            ToastUtil.showToast(it.msg)
            return
        }
        subScriber.onSuccess(it)
    }
}
