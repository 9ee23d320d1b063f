/*
 * Same layout as PurchaseActivity2, but both tabs are PurchaseInitiatedFragment instances that
 * differ only in their last argument: 2 for "待确认" and 4 for "已确认". The add button also opens
 * AddPurchaseActivity2.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.widget.ImageView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.module.fragment.PurchaseInitiatedFragment
import com.fentebex.customermanagement.utils.visible

class PurchaseComfirmActivity2() : PublicVpActivity() {

    override fun setFragAndTitle() {
        val mAdd = findViewById<ImageView>(R.id.iv_title_add)
        mAdd.visible()
        mTvTitle.text = "采购单"
        // The first fragment (false, true, 2) pairs with the first title "待确认".
        mListfrag!!.add(PurchaseInitiatedFragment.getInstance(false, true, 2))
        mListfrag!!.add(PurchaseInitiatedFragment.getInstance(false, true, 4))
        mListTitle = arrayOf("待确认", "已确认")
        val intent = Intent(this, AddPurchaseActivity2::class.java)
        findViewById<ImageView>(R.id.iv_title_add).setOnClickListener {
            startActivity(intent)
        }
    }


}
