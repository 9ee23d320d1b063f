/*
 * Shows a tabbed pager of BukaListFragment lists; which tabs appear and what they are titled
 * depends on the query_type extra. The search box text is passed on to one registered listener.
 * initView reads query_type and builds matching fragment and title lists. It hands both lists to a
 * FragmentAdapter and binds the TabLayout to the ViewPager. After that, each edit in the search
 * box toggles the clear icon and forwards the full text to the RfNet last passed to
 * setOnRfNetLitenter, so a keyword only reaches a list once a listener is registered.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.FragmentAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.module.kaoqin.fragment.BukaListFragment
import com.fentebex.customermanagement.utils.MyUtils

class BukaVpActivity : BaseFragmentActivity() {


    /**
     * Tab labels, paired by index with the fragments added to the pager list; each branch below
     * adds exactly as many fragments as it gives titles (2, 4 or 3).
     */
    private var mListTitle: Array<String>? = null
    private var mFragshenpi: BukaListFragment? = null
    private var mFragAgree: BukaListFragment? = null
    private var mFragAll: BukaListFragment? = null
    private var mTitle : TextView? = null
    private var et_search_tv: EditText? = null
    private var iv_clear: ImageView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_leave_vp
    }

    /**
     * Holds the query_type extra, or -1 when the extra is absent.
     */
    private var mQuery_type=-1
    override fun initView() {

        mTitle = findViewById(R.id.tv_title)

        marginTopBar(findViewById<RelativeLayout>(R.id.rootView))
        var list = ArrayList<Fragment>()
        // getIntExtra returns -1 for a missing extra, so the throw fires only when the activity
        // has no intent at all. Only 1, 2 and 3 are handled below; any other value leaves
        // mListTitle null, and the adapter setup then throws.
        mQuery_type = intent?.getIntExtra("query_type", -1) ?: throw NullPointerException()
        if (mQuery_type == 1) {
            mTitle?.text = "由我审批·补卡"
            mListTitle = arrayOf("待审批", "已审批")
            // Every fragment gets the query type plus a second integer that differs per tab, for
            // example 0 for the first tab here and 5 for the second.
            mFragshenpi = BukaListFragment.getInstance(mQuery_type, 0)
            mFragAgree = BukaListFragment.getInstance(mQuery_type, 5)

            list.add(mFragshenpi ?: throw NullPointerException())
            list.add(mFragAgree ?: throw NullPointerException())


        } else if (mQuery_type == 2) {
            mTitle?.text = "我申请的·补卡"
            mListTitle = arrayOf("全部", "待审批", "已同意", "已拒绝")
            mFragAll = BukaListFragment.getInstance(mQuery_type, -1)
            mFragshenpi = BukaListFragment.getInstance(mQuery_type, 0)
            mFragAgree = BukaListFragment.getInstance(mQuery_type, 2)
            mFragdeny = BukaListFragment.getInstance(mQuery_type, 1)

            list.add(mFragAll ?: throw NullPointerException())
            list.add(mFragshenpi ?: throw NullPointerException())
            list.add(mFragAgree ?: throw NullPointerException())
            list.add(mFragdeny ?: throw NullPointerException())

            // Only this mode shows the add icon, and tapping it starts BukaActivity.
            findViewById<ImageView>(R.id.iv_title_add).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_title_add).setOnClickListener {
                var intent = Intent(this, BukaActivity::class.java)
                startActivity(intent)
            }


        } else if (mQuery_type == 3) {
            mTitle?.text = "抄送我的·补卡"
            mListTitle = arrayOf("全部", "已同意", "已拒绝")

            mFragAll = BukaListFragment.getInstance(mQuery_type, -1)
            mFragAgree = BukaListFragment.getInstance(mQuery_type, 2)
            mFragdeny = BukaListFragment.getInstance(mQuery_type, 1)

            list.add(mFragAll ?: throw NullPointerException())
            list.add(mFragAgree ?: throw NullPointerException())
            list.add(mFragdeny ?: throw NullPointerException())
        }
        val adapter = FragmentAdapter(supportFragmentManager)
        adapter.reset(list)
        // Titles go to the adapter alongside the fragments so the tabs can be labelled; the list
        // is null only when query_type was not 1, 2 or 3.
        adapter.reset(mListTitle ?: throw UninitializedPropertyAccessException("mListTitle"))
        findViewById<ViewPager>(R.id.view_page).adapter = adapter
        // Setting the off-screen limit to the page count keeps every tab's fragment alive once
        // created, so switching tabs does not recreate them.
        findViewById<ViewPager>(R.id.view_page).offscreenPageLimit = list.size
        // setupWithViewPager builds tabs from the adapter, so it must run after the adapter is
        // assigned.
        findViewById<TabLayout>(R.id.tb).setupWithViewPager(findViewById(R.id.view_page))
        MyUtils.showTabTextAdapteIndicator(findViewById<TabLayout>(R.id.tb))


        //搜索录入框
        et_search_tv = findViewById(R.id.et_search_tv)
        iv_clear = findViewById(R.id.iv_clear)
        // Clearing the text goes through the TextWatcher below, which hides this icon and relays
        // an empty keyword.
        iv_clear?.setOnClickListener { et_search_tv?.setText("") }
        et_search_tv?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The clear icon is visible only while the box holds text.
                if (TextUtils.isEmpty(editable.toString())) {
                    iv_clear?.visibility = View.GONE
                } else {
                    iv_clear?.visibility = View.VISIBLE
                }
                // Runs on every edit, not on submit, and does nothing until a listener has been
                // registered.
                mRfNet?.setOnRfNet(editable.toString())

            }
        })
    }

    /**
     * Single search-keyword listener; a later registration replaces the earlier one.
     */
    private var mRfNet: RfNet? = null

    private var mFragdeny: BukaListFragment? = null

    interface RfNet {
        fun setOnRfNet(keyWord: String)
    }

    fun setOnRfNetLitenter(mRfNet: RfNet) {
        this.mRfNet = mRfNet

    }
}
