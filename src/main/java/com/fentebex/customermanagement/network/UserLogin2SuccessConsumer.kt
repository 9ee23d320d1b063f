/*
 * On login success, hands the LoginBean to onSuccess first and only afterwards writes it to the
 * debug log.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.LoginBean
import com.fentebex.customermanagement.wtools.log.WLog

import io.reactivex.functions.Consumer

class UserLogin2SuccessConsumer(private val subScriber: NetModel.IUserLogin2SubScriber) : Consumer<LoginBean> {

    override fun accept(bean: LoginBean) {
        subScriber.onSuccess(bean)
        WLog.debug("Wei==============", "数据", bean)
    }
}
