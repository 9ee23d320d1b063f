package com.fentebex.customermanagement.event

/**
 * 选中文件事件回传
 */
class SelectFileEvent(var filePath: String?)
