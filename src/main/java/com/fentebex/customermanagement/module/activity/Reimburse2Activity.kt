/*
 * Expense menu laid out as a four-column grid of nine StoreDepartTopBean entries. Each entry holds
 * a label, a number from 12 to 20 and an icon. initList fills mList before StoreDepart2Adapter is
 * created with it.
 */
package com.fentebex.customermanagement.module.activity

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.StoreDepart2Adapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.StoreDepartTopBean

import java.util.ArrayList

class Reimburse2Activity : BaseFragmentActivity() {
    override fun getLayoutId(): Int = R.layout.activity_reimburse2

    private var mDate = "${BaseApplication.mYear}-01"
    private var mTvTitle: TextView? = null
    private var mList: MutableList<StoreDepartTopBean>? = null

    override fun initView() {
        marginTopBar(findViewById<LinearLayout>(R.id.rootView))
        mTvTitle = findViewById(R.id.title_tv_title)
        mTvTitle?.text = "费用"
        initList()
        // Four columns with nine entries give rows of 4, 4 and 1.
        findViewById<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv).adapter = StoreDepart2Adapter(this, mList)
    }

    private fun initList() {
        mList = ArrayList()
        // The numbers rise by one per entry in display order, from 12 for "报销" to 20 for "借支".
        mList?.add(StoreDepartTopBean("报销", 12, R.drawable.reimburse))
        mList?.add(StoreDepartTopBean("市场费用", 13, R.drawable.market_cost))
        mList?.add(StoreDepartTopBean("广告费用", 14, R.drawable.advertising_cost))
        mList?.add(StoreDepartTopBean("工资", 15, R.drawable.pay))
        mList?.add(StoreDepartTopBean("公积金", 16, R.drawable.fund))
        mList?.add(StoreDepartTopBean("社保", 17, R.drawable.social_security))
        mList?.add(StoreDepartTopBean("租金", 18, R.drawable.rent))
        mList?.add(StoreDepartTopBean("物流", 19, R.drawable.logistics))
        mList?.add(StoreDepartTopBean("借支", 20, R.drawable.borrow_money))


    }
}
