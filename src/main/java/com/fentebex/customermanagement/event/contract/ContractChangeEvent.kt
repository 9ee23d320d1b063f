package com.fentebex.customermanagement.event.contract

/**
 * 合同状态改变了
 * 编辑 ，删除，作废,改变状态
 */
class ContractChangeEvent
