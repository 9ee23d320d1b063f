/*
 * Sets four tab titles and adds no fragments to the pager list.
 */
package com.fentebex.customermanagement.module.activity

class ShenpiVpActivity : PublicVpActivity() {
    override fun setFragAndTitle() {
        mListTitle = arrayOf("待我审批", "我审批的", "工作月报","抄送我的")
    }
}
