/*
 * Builds the warehouse management screen with two parts: a horizontal strip of five entry tiles
 * and a swipeable two-page tab area. initView first creates the two fragments, then fills the tile
 * list through initList, binds the strip adapter, and finally wires the pages and titles into the
 * ViewPager and TabLayout. The fragment list and title array are built in matching order, so tab
 * index 0 is StoreInFragment and tab index 1 is StoreOutFragment.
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
import com.fentebex.customermanagement.module.fragment.supplier.StoreInFragment
import com.fentebex.customermanagement.module.fragment.supplier.StoreOutFragment
import com.fentebex.customermanagement.utils.MyUtils
import kotlinx.android.synthetic.main.activity_store_depart2.*

class StoreDepartActivity2 : BaseFragmentActivity() {
    private lateinit var mListTitle: Array<String>
    private var mList: MutableList<StoreDepartTopBean>? = null
    private var mListfrag: MutableList<Fragment>? = null
    private var mTvTitle: TextView? = null

    override fun getLayoutId(): Int = R.layout.activity_store_depart2
    override fun initView() {
        marginTopBar(rootView)
        mListfrag = ArrayList()
        // userInfo is force-unwrapped, so opening this screen with no logged-in user throws before
        // any view is bound.
        mListfrag?.add(StoreInFragment.getInstance(userInfo!!.enterprise_id, userInfo!!.team_name, false))
        mListfrag?.add(StoreOutFragment.getInstance(-1, true))
        mListTitle = arrayOf("待入库", "待出库")
        mTvTitle = findViewById(R.id.title_tv_title)
        mTvTitle?.text = "仓库管理"
        // Must run before the adapter is built on the next line; until then mList is still null
        // and the adapter would receive null.
        initList()
        val adapter = StoreDepart2Adapter(this, mList)
        rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = adapter

        val fragmentAdapter = FragmentAdapter(supportFragmentManager)
        fragmentAdapter.reset(mListTitle)
        fragmentAdapter.reset(mListfrag!!)
        view_page.adapter = fragmentAdapter
        // Uses the list size, here 2, so both pages stay loaded while the user swipes between
        // them.
        view_page.offscreenPageLimit = mListfrag!!.size
        tb.setupWithViewPager(view_page)//此方法就是让tablayout和ViewPager联动
        MyUtils.showTabTextAdapteIndicator(tb)
    }

    // Each tile gets a label, an id from 1 to 5 and an icon, added in the order the strip displays
    // them.
    private fun initList() {
        mList = ArrayList()
        mList?.add(StoreDepartTopBean("商品", 1, R.drawable.goods))
        mList?.add(StoreDepartTopBean("供应商", 2, R.drawable.supplier))
        mList?.add(StoreDepartTopBean("库存", 3, R.drawable.stock))
        mList?.add(StoreDepartTopBean("入库单", 4, R.drawable.inbound_order))
        mList?.add(StoreDepartTopBean("出库单", 5, R.drawable.outbound_order))
    }
}
