package com.fentebex.customermanagement.event.meeting

/**
 * 会议状态改变了 编辑 ，删除，作废
 */
class MeetingChangeEvent
