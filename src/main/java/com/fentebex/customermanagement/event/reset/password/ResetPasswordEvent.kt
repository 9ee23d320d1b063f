package com.fentebex.customermanagement.event.reset.password

/**
 * 重置密码成功事件: 账号和新密码回传登录页
 */
class ResetPasswordEvent(val phone: String?, val password: String?)
