/*
 * Base for screens that show a titled tab pager. initView first finds the shared views. It then
 * calls the subclass's setFragAndTitle, which must fill mListfrag and set mListTitle before the
 * adapter reads them. After the pager and tab bar are wired, an optional IinitDate callback runs.
 * It runs only if it was registered before initView reaches its end, for example from
 * setFragAndTitle.
 */
package com.fentebex.customermanagement.module.activity

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.FragmentAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.utils.MyUtils

abstract class PublicVpActivity : BaseFragmentActivity() {
    override fun getLayoutId(): Int = R.layout.public_vp

    protected var mListfrag: MutableList<Fragment>? = null
    protected var mListTitle: Array<String>? = null
    protected lateinit var mToolbar: View
    protected lateinit var mTvTitle: TextView
    protected lateinit var iv_back_publick_vp: View

    override fun initView() {
        marginTopBar(findViewById<RelativeLayout>(R.id.rootView))
        // The list is created before setFragAndTitle so subclasses can add to it through !!.
        mListfrag = ArrayList()
        mTvTitle = findViewById(R.id.title_tv_title)
        mToolbar = findViewById(R.id.toolbar)
        iv_back_publick_vp = findViewById(R.id.iv_back_publick_vp)
        setFragAndTitle()
        val adapter = FragmentAdapter(supportFragmentManager)
        adapter.reset(mListTitle)
        adapter.reset(mListfrag)
        findViewById<ViewPager>(R.id.view_page).adapter = adapter
        // The limit is fixed at 3 whatever the number of fragments a subclass adds.
        findViewById<ViewPager>(R.id.view_page).offscreenPageLimit = 3
        findViewById<TabLayout>(R.id.tb).setupWithViewPager(findViewById<ViewPager>(R.id.view_page))
        MyUtils.showTabTextAdapteIndicator(findViewById<TabLayout>(R.id.tb))
        // The callback is skipped when none has been set.
        mInitDate?.initDate()
    }


    abstract fun setFragAndTitle()

    /**
     * 设置额外的监听
     */
    private var mInitDate: IinitDate? = null
    fun setIinitDate(mInitDate: IinitDate) {
        this.mInitDate = mInitDate
    }

    interface IinitDate {
        fun initDate()
    }

}
