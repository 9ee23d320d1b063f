/*
 * Hosts the leave-request lists as tabs in a pager, choosing the tab set from the query_type
 * extra. Each tab is a LeaveListFragment built with that query type and a status value. The
 * fragment list and the title array go to one FragmentAdapter, so their order must match. A search
 * box above the tabs sends each text change to whichever RfNet listener registered last. Only type
 * 2 shows the add button, which opens LeaveActivity.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.content.Intent
import android.support.v4.app.Fragment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.FragmentAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.module.kaoqin.fragment.LeaveListFragment
import com.fentebex.customermanagement.utils.MyUtils

import kotlinx.android.synthetic.main.activity_leave_vp.*

/**
 * 请假列表的viewpager
 *
 * query_type：1 由我审批，2 我申请的，3 抄送我的
 */
class LeaveVpActivity : BaseFragmentActivity() {

    private var mTitle:TextView?= null
    private var mQuery_type:Int = -1
    // Tab titles. Only the three query_type branches in initView assign this, and it is read when
    // the adapter is built, so it must stay index-aligned with the fragment list.
    private lateinit var mListTitle:Array<String>

    // Per-tab fragment references. Which ones stay null depends on query_type; for example, type 1
    // leaves mFragAll and mFragAgree null.
    private var mFragAll:LeaveListFragment? = null
    private var mFragshenpi:LeaveListFragment? = null
    private var mFragdeny:LeaveListFragment? = null
    private var mFragAgree:LeaveListFragment? = null
    private var iv_clear: ImageView? = null
    private var et_search_tv: EditText? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_leave_vp
    }

    override fun initView() {
        mTitle = findViewById(R.id.tv_title)
        marginTopBar(rootView)
        val intent = intent
        // Falls back to 2 when the extra is missing.
        mQuery_type = intent?.getIntExtra("query_type", 2)!!
        val fragList = ArrayList<Fragment>()
        // The second getInstance argument pairs with the title at the same index. In type 2, 全部
        // gets -1, 待审批 gets 0, 已同意 gets 2 and 已拒绝 gets 1.
        when(mQuery_type){
            1 -> {
                mTitle?.setText("由我审批·请假")
                mListTitle = arrayOf("待审批","已审批")
                mFragshenpi = LeaveListFragment.getInstance(mQuery_type,0)
                mFragdeny = LeaveListFragment.getInstance(mQuery_type,5)
                fragList.add(mFragshenpi!!)
                fragList.add(mFragdeny!!)
            }
            2 -> {
                mTitle?.setText("我申请的·请假")
                mListTitle = arrayOf("全部","待审批","已同意","已拒绝")
                mFragAll = LeaveListFragment.getInstance(mQuery_type, -1)
                mFragshenpi = LeaveListFragment.getInstance(mQuery_type, 0)
                mFragAgree = LeaveListFragment.getInstance(mQuery_type, 2)
                mFragdeny = LeaveListFragment.getInstance(mQuery_type, 1)
                fragList.add(mFragAll!!)
                fragList.add(mFragshenpi!!)
                fragList.add(mFragAgree!!)
                fragList.add(mFragdeny!!)

                iv_title_add.visibility = View.VISIBLE
                iv_title_add.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        val intent = Intent(this@LeaveVpActivity,LeaveActivity::class.java)
                        startActivity(intent)
                    }
                })
            }
            3 -> {
                mTitle?.setText("抄送我的·请假")
                mListTitle = arrayOf("全部","已同意","已拒绝")
                mFragAll = LeaveListFragment.getInstance(mQuery_type,-1)
                mFragAgree = LeaveListFragment.getInstance(mQuery_type,2)
                mFragdeny = LeaveListFragment.getInstance(mQuery_type,1)
                fragList.add(mFragAll!!)
                fragList.add(mFragAgree!!)
                fragList.add(mFragdeny!!)
            }
        }

        val adapter = FragmentAdapter(supportFragmentManager)
        adapter.reset(fragList)
        adapter.reset(mListTitle)
        view_page.adapter = adapter
        // Uses the tab count as the off-screen limit so the pager keeps every list page created
        // (all four in type 2) instead of rebuilding pages while swiping.
        view_page.setOffscreenPageLimit(fragList.size)
        // TabLayout takes its tabs and titles from the pager's adapter, which is set just above.
        tb.setupWithViewPager(view_page)
        MyUtils.showTabTextAdapteIndicator(tb)


        //搜索框的搜索请假名称
        et_search_tv = findViewById(R.id.et_search_tv)
        iv_clear = findViewById(R.id.iv_clear)

        // Clearing the text fires afterTextChanged with an empty string, which hides this icon and
        // sends an empty keyword to the listener.
        iv_clear?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                et_search_tv?.setText("")
            }
        })

        et_search_tv?.addTextChangedListener(object : TextWatcher{
            // Runs after each edit. The clear icon shows only while there is text, and the whole
            // current text, not just the change, is passed on. With no listener registered, the
            // keyword is dropped.
            override fun afterTextChanged(s: Editable?) {
                val fllowUpString = s.toString()
                if (TextUtils.isEmpty(fllowUpString)){
                    iv_clear?.visibility = View.GONE
                }else{
                    iv_clear?.visibility = View.VISIBLE
                }
                //把关键字回调给监听者
                mRfNet?.setOnRfNet(fllowUpString)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * 接口回调，把搜索的关键字传给监听者
     */
    interface RfNet{
        fun setOnRfNet(keyWord: String)
    }
    // Single listener slot: a later setOnRfNetLitenter call replaces the earlier one, and edits
    // made before any registration reach nobody.
    private var mRfNet : RfNet?= null
    fun setOnRfNetLitenter(mRfNet:RfNet){
        this.mRfNet = mRfNet
    }
}
