/*
 * Reads store and enterprise values from the launching intent and fills the base pager's title and
 * three tabs: the goods list, inbound records and outbound records.
 */
package com.fentebex.customermanagement.module.activity

import com.fentebex.customermanagement.module.fragment.StoreInRecordFragment
import com.fentebex.customermanagement.module.fragment.StoreOutRecordFragment
import com.fentebex.customermanagement.module.fragment.supplier.GoodsStoreListFragment

class GoodsStoreVpActivity : PublicVpActivity() {
    override fun setFragAndTitle() {
        var mstoreId = ""
        var storeName = ""
        var teamId = 0
        var mEnterprise_id = 0
        var isCheckGoodId = false
        var edListId = ArrayList<Int>()
         if (this.intent != null) {
             storeName = this.intent.getStringExtra("store_name")
            // `mstoreId` comes from the "teamName" extra and `teamId` from "store_id"; `teamId` is
            // passed to all three fragments.
            mstoreId = this.intent.getStringExtra("teamName")
            teamId = this.intent.getIntExtra("store_id", 0)
            mEnterprise_id = this.intent.getIntExtra("mEnterprise_id", 0)
            isCheckGoodId = this.intent.getBooleanExtra("isCheckGoodsId", false)
            // Keeps the empty list when the extra is absent.
            edListId = this.intent.getIntegerArrayListExtra("edIds") ?: edListId
        }
        mTvTitle?.text = "$storeName"+"仓库"
        // Each title's position matches the fragment added at the same position below.
        mListTitle = arrayOf("商品", "入库记录", "出库记录")
        mListfrag!!.add(
                GoodsStoreListFragment.getInstance(
                        mEnterprise_id,
                        mstoreId,
                        isCheckGoodId,
                        edListId,
                        teamId,
                      storeName,true)
        )
        mListfrag!!.add(
                StoreInRecordFragment.getInstance(mEnterprise_id, teamId)
        )
        mListfrag!!.add(
                StoreOutRecordFragment.getInstance(mEnterprise_id, teamId)
        )

    }
}
