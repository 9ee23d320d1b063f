/*
 * Ignores every error passed to it, since accept has an empty body.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import io.reactivex.functions.Consumer

object ConnectNetErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
