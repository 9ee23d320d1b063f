/*
 * Forwards the sale-add NoDataResult to onSuccess unconditionally; unlike the purchase result
 * consumers, its code is not checked.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.NoDataResult

import io.reactivex.functions.Consumer

class SaleAdd2ResultConsumer(private val subScriber: NetModel.INoDataResult) : Consumer<NoDataResult> {

    override fun accept(result: NoDataResult) {
        subScriber.onSuccess(result)
    }
}
