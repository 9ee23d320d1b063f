/*
 * Fills the shared pager screen with three Shenpi2Fragment instances built with 1, 2 and 3, added
 * in the same order as the three tab titles.
 */
package com.fentebex.customermanagement.module.activity

import com.fentebex.customermanagement.module.fragment.Shenpi2Fragment

class ShenpiManagerActivity : PublicVpActivity() {
    override fun setFragAndTitle() {
        val shenpiFrag0 = Shenpi2Fragment.getInstance(1)
        val shenpiFrag1 = Shenpi2Fragment.getInstance(2)
        val shenpiFrag2 = Shenpi2Fragment.getInstance(3)

        mTvTitle!!.text = "审批"
        mListTitle = arrayOf("待我审批", "我申请的", "抄送我的")
        mListfrag!!.add(shenpiFrag0)
        mListfrag!!.add(shenpiFrag1)
        mListfrag!!.add(shenpiFrag2)
    }

}
