/*
 * Error handler for the userLoginS path: logs the failure message, shows a fixed toast and reports
 * onFail, but, unlike UserLogin2ErrorConsumer, schedules no further retry.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.log.WLog

import io.reactivex.functions.Consumer

class UserLoginSErrorConsumer(private val subScriber: NetModel.IUserLogin2SubScriber) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        WLog.debug("Wei==============", "数据2", "访问失败", throwable.message)
        ToastUtil.showToast("获取数据失败")
        subScriber.onFail(throwable)
    }
}
