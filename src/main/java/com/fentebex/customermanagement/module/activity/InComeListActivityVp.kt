/*
 * Shows two tabs of the receipt list fragment, built with arguments 0 and 1. It also shows the
 * title's add icon, which opens `AddReceipt2Activity`.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.widget.ImageView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.module.fragment.InComeListFragment
import com.fentebex.customermanagement.utils.visible

/**
 * 收款单列表
 */
class InComeListActivityVp: PublicVpActivity() {
    private lateinit var mIntent: Intent
    override fun setFragAndTitle() {

        mTvTitle?.text = "收款单"
        mListTitle = arrayOf("已收款","已结算")
        mListfrag!!.add(
                InComeListFragment.getInstance(0)
        )
        mListfrag!!.add(
                InComeListFragment.getInstance(1)
        )

        //标题添加收款单
        mIntent = Intent(this, AddReceipt2Activity::class.java)
        // The add icon is made visible here, and each tap starts the same stored intent.
        findViewById<ImageView>(R.id.iv_title_add).visible()
        findViewById<ImageView>(R.id.iv_title_add).setOnClickListener {
            startActivity(mIntent)
        }
    }
}
