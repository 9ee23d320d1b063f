package com.fentebex.customermanagement.event.recruit

/**
 * 招聘列表响应事件
 */
class RecruitEvent (val tag:Int = 0)
