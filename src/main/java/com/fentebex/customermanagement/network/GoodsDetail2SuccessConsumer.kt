/*
 * Hands a GoodsDetail2Bean to onSuccess only when its code is 0. For any other code, its msg is
 * toasted and no listener method is called.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.GoodsDetail2Bean
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class GoodsDetail2SuccessConsumer<T>(private val subScriber: NetModel.IGoodsDetail2) : Consumer<GoodsDetail2Bean> {
    override fun accept(it: GoodsDetail2Bean) {
        if (it.code != 0) {
            ToastUtil.showToast(it.msg)
            return
        }
        subScriber.onSuccess(it)
    }
}
