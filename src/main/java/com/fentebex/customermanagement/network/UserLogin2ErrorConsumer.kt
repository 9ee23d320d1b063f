/*
 * Handles a failed login: logs the error message, shows a fixed toast and reports onFail, then
 * schedules one delayed UserLogin2RetryRunnable that reads this consumer's properties.
 */
package com.fentebex.customermanagement.network

import android.os.Handler

import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.log.WLog

import io.reactivex.functions.Consumer

/**
 * The properties stay public because UserLogin2RetryRunnable reads model, subScriber and map to
 * rebuild the retry call.
 */
class UserLogin2ErrorConsumer(val model: NetModel, val subScriber: NetModel.IUserLogin2SubScriber, val map: MutableMap<String, Any>) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {

        WLog.debug("Wei==============", "数据", "访问失败", throwable.message)
        ToastUtil.showToast("获取数据失败")
        // The no-argument Handler created next binds to the calling thread's Looper, so accept has
        // to run on a thread that has one.
        subScriber.onFail(throwable)
        // try the login again through userLoginS after two seconds
        Handler().postDelayed(UserLogin2RetryRunnable(this), 2000)
    }
}
