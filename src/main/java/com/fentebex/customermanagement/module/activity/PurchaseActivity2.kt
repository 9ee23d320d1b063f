/*
 * Purchase-order screen with "已发起" and "待采购" tabs. It fills the base class's fragment list and
 * titles and shows an add button that opens AddPurchaseActivity2.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.widget.ImageView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.module.fragment.PurchaseInitiatedFragment
import com.fentebex.customermanagement.module.fragment.PurchaseWaitFragment
import com.fentebex.customermanagement.utils.visible

class PurchaseActivity2() : PublicVpActivity() {
    override fun setFragAndTitle() {
        val mAdd = findViewById<ImageView>(R.id.iv_title_add)
        mAdd.visible()
        mTvTitle.text = "采购单"
        // Fragment order must match the title order set below.
        mListfrag!!.add(PurchaseInitiatedFragment()  )
        mListfrag!!.add(PurchaseWaitFragment())
        mListTitle = arrayOf("已发起", "待采购")
        // One intent is built once and reused for every tap.
        val intent = Intent(this, AddPurchaseActivity2::class.java)
        findViewById<ImageView>(R.id.iv_title_add).setOnClickListener {
            startActivity(intent)
        }
    }
}
