package com.fentebex.customermanagement.event.recruit

/**
 * 简历列表返回响应事件
 */
class ResumeEvent (val tag:Int = 0)
