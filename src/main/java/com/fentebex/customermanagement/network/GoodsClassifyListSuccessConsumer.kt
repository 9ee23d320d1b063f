/*
 * Passes a GoodsClassifyListBean to onSuccess only when its code is 0. Any other code shows the
 * bean's msg as a toast, and the subscriber then gets no callback at all.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.GoodsClassifyListBean
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class GoodsClassifyListSuccessConsumer<T>(private val subScriber: NetModel.IGoodsClassifySubScriber) : Consumer<GoodsClassifyListBean> {
    override fun accept(it: GoodsClassifyListBean) {
        if (it.code != 0) {
            ToastUtil.showToast(it.msg)
            return
        }
        subScriber.onSuccess(it)
    }
}
