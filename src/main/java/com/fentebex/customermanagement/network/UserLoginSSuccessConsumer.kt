/*
 * Success handler for the userLoginS path: passes the LoginBean to onSuccess, then logs it under a
 * separate debug label.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.LoginBean
import com.fentebex.customermanagement.wtools.log.WLog

import io.reactivex.functions.Consumer

class UserLoginSSuccessConsumer(private val subScriber: NetModel.IUserLogin2SubScriber) : Consumer<LoginBean> {

    override fun accept(bean: LoginBean) {
        subScriber.onSuccess(bean)
        WLog.debug("Wei==============", "数据2", bean)
    }
}
