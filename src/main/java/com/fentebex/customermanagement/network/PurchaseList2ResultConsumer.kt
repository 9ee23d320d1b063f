/*
 * Gates a purchase-list response on its code: only code 0 reaches onSuccess, while any other code,
 * say 1, just toasts bean.msg and the subscriber hears nothing.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.PurchaseListBean2
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

class PurchaseList2ResultConsumer(private val subScriber: NetModel.IPurchaseList2) : Consumer<PurchaseListBean2> {

    override fun accept(bean: PurchaseListBean2) {
        if (bean.code == 0) {
            subScriber.onSuccess(bean)
        } else {
            ToastUtil.showToast(bean.msg)
        }
    }
}
