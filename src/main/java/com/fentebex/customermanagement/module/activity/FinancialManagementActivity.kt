/*
 * Builds the finance screen: a horizontal row of shortcut entries above two tabbed pages. initView
 * creates the two fragments and their titles, fills mList through initList, attaches both
 * adapters, and binds the tab bar to the pager. Titles and fragments are matched by index, so 待付款
 * labels the payables page and 待收款 labels the income page.
 */
package com.fentebex.customermanagement.module.activity

import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.FragmentAdapter
import com.fentebex.customermanagement.adapter.StoreDepart2Adapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.StoreDepartTopBean
import com.fentebex.customermanagement.module.fragment.supplier.InComeFragment
import com.fentebex.customermanagement.module.fragment.supplier.PayablePageFragment
import com.fentebex.customermanagement.utils.MyUtils

import kotlinx.android.synthetic.main.activity_store_depart2.*

class FinancialManagementActivity : BaseFragmentActivity() {

    // Each entry carries a label, a number and an icon. The numbers (6 to 11, 21, 22) are passed
    // to StoreDepart2Adapter unchanged.
    private var mList: MutableList<StoreDepartTopBean>? = null
    private  var mTvTitle:TextView?=null
    private var mListfrag: MutableList<Fragment>? = null
    private var mListTitle: Array<String>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_store_depart2
    }

    override fun initView() {
        marginTopBar(rootView)
        mListfrag = mutableListOf()
        mListfrag?.add(PayablePageFragment.getInstance(1,userInfo.enterprise_id,false,2))
        mListfrag?.add(InComeFragment.getInstance(userInfo.enterprise_id,userInfo.employee_id,userInfo.enterprise_name,true,false))
        mListTitle = arrayOf("待付款", "待收款")
        mTvTitle = findViewById(R.id.subhead_title)
        mTvTitle?.text = "财务管理"
        // Must run before the adapter is built, because mList is null until initList creates it.
        initList()
        val adapter = StoreDepart2Adapter(this@FinancialManagementActivity, mList)
        rv.layoutManager = LinearLayoutManager(this@FinancialManagementActivity,
                LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = adapter

        val adaptet = FragmentAdapter(supportFragmentManager)
        // Titles are passed first and fragments second; both have two items in the same order, so
        // each tab's label matches its page.
        adaptet.reset(mListTitle)
        adaptet.reset(mListfrag)

        view_page.adapter = adaptet
        // Set to the fragment count (2), so both pages stay loaded when the user switches tabs.
        view_page.offscreenPageLimit = (mListfrag?.size!!)
        // The tab bar takes its labels from the pager adapter. MyUtils then adjusts the tabs after
        // they exist.
        tb.setupWithViewPager(view_page)
        MyUtils.showTabTextAdapteIndicator(tb)
    }

    private fun initList() {
        mList = mutableListOf()
        mList?.add(StoreDepartTopBean("付款单", 6, R.drawable.payment_form))
        mList?.add(StoreDepartTopBean("费用", 7, R.drawable.cost))
        mList?.add(StoreDepartTopBean("其他", 8, R.drawable.other))
        mList?.add(StoreDepartTopBean("收款单", 9, R.drawable.receipt))
        mList?.add(StoreDepartTopBean("票据", 10, R.drawable.bill))
        mList?.add(StoreDepartTopBean("现金", 11, R.drawable.money))
        // The last three entries reuse the money icon and differ only by label and number.
        mList?.add(StoreDepartTopBean("应付账款", 21, R.drawable.money))
        mList?.add(StoreDepartTopBean("应收账款", 22, R.drawable.money))
    }
}
