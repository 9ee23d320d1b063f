/*
 * Forwards the revoke NoDataResult to onSuccess without checking its code, so a nonzero code still
 * arrives as success.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.NoDataResult

import io.reactivex.functions.Consumer

class SaleRevokeResultConsumer(private val subScriber: NetModel.INoDataResult) : Consumer<NoDataResult> {

    override fun accept(result: NoDataResult) {
        subScriber.onSuccess(result)
    }
}
