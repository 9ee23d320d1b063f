/*
 * Shows business-trip approval records as swipeable tabs, where the intent's "type" extra picks
 * the title, the tab labels and the matching EvectioApproveListFragment pages. Type 1 gives
 * pending and done tabs, type 2 adds an "add" button that opens EvectionActivity, and type 3 has
 * no pending tab. Each page is built with the query type and a status code. Text typed in the
 * search box is passed on each edit to the single RfNet listener that a page registers through
 * setOnRfNetLitenter.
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
import com.fentebex.customermanagement.module.kaoqin.fragment.EvectioApproveListFragment
import com.fentebex.customermanagement.utils.MyUtils

/**
 *
 * 出差
 */
class EvectionVpActivity : BaseFragmentActivity() {

    private var et_search_tv: EditText? = null
    private var iv_clear: ImageView? = null

    /**
     * Tab labels; entry i names fList entry i, so both must be filled in the same order within
     * each branch.
     */
    private lateinit var  mListTitle : Array<String>

    private var  mFragAll : EvectioApproveListFragment? = null //选择全部
    private var  mFragshenpi : EvectioApproveListFragment? = null //待审批
    private var  mFragAgree : EvectioApproveListFragment? = null //已审批
    private var  mFragdeny : EvectioApproveListFragment? = null

    private var mRfNet: RfNet? = null
    private var mTitle: TextView? = null

    /**
     * Replaced in initView; it is the first argument passed to every fragment built there.
     */
    private var mQuery_type:Int=-1



    override fun initView() {
        mTitle = findViewById(R.id.tv_title)
        marginTopBar(findViewById<RelativeLayout>(R.id.rootView))
        // An intent without the "type" extra falls back to 2, the "my applications" layout with
        // four tabs.
        mQuery_type = intent?.getIntExtra("type", 2)!!
        val fList = ArrayList<Fragment>()

        if (mQuery_type == 1) {
            mTitle?.text = "由我审批·出差"
            mListTitle = arrayOf("待审批", "已审批")
            mFragshenpi =  EvectioApproveListFragment.getInstance(mQuery_type,0) //待审批
            mFragdeny =  EvectioApproveListFragment.getInstance(mQuery_type,5) //已审批

            fList.add(mFragshenpi!!)
            fList.add(mFragdeny!!)
        } else if (mQuery_type == 2) {
            mTitle?.text = "我申请的·出差"
            mListTitle = arrayOf("全部", "待审批", "已同意", "已拒绝")
            findViewById<ImageView>(R.id.iv_title_add).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_title_add).setOnClickListener {
                val intent = Intent(this, EvectionActivity::class.java)
                startActivity(intent)
            }
            mFragAll =  EvectioApproveListFragment.getInstance(mQuery_type,-1) //选择全部
            mFragshenpi =  EvectioApproveListFragment.getInstance(mQuery_type,0) //待审批
            mFragAgree =  EvectioApproveListFragment.getInstance(mQuery_type,2) //已审批
            mFragdeny =  EvectioApproveListFragment.getInstance(mQuery_type,1)


            fList.add(mFragAll!!)
            fList.add(mFragshenpi!!)
            fList.add(mFragAgree!!)
            fList.add(mFragdeny!!)

        } else if (mQuery_type == 3) {
            mTitle?.text = "抄送我的·出差"
            mListTitle = arrayOf("全部", "已同意", "已拒绝")

            mFragAll =  EvectioApproveListFragment.getInstance(mQuery_type,-1) //选择全部
            mFragAgree =  EvectioApproveListFragment.getInstance(mQuery_type,2) //已审批
            mFragdeny =  EvectioApproveListFragment.getInstance(mQuery_type,1)


            fList.add(mFragAll!!)
            fList.add(mFragAgree!!)
            fList.add(mFragdeny!!)
        }

        // The adapter gets the page list and the title list in two separate reset calls; the two
        // lists must be the same length.
        val adapterVp = FragmentAdapter(supportFragmentManager)
        adapterVp.reset(fList)
        adapterVp.reset(mListTitle)
        findViewById<ViewPager>(R.id.view_page).adapter = adapterVp


        // Setting the limit to the page count (for example 4 for type 2) keeps every tab's
        // fragment alive. Swiping between tabs then does not rebuild the pages or lose their
        // loaded lists.
        findViewById<ViewPager>(R.id.view_page).offscreenPageLimit = fList.size

        // tablayout关联viewpager
        findViewById<TabLayout>(R.id.tb).setupWithViewPager(findViewById<ViewPager>(R.id.view_page))
        MyUtils.showTabTextAdapteIndicator(findViewById<TabLayout>(R.id.tb))

        et_search_tv = findViewById<EditText>(R.id.et_search_tv)
        iv_clear = findViewById<ImageView>(R.id.iv_clear)
        // Clearing the text also fires afterTextChanged, so the listener gets an empty keyword.
        iv_clear?.setOnClickListener { et_search_tv?.setText("") }

        //关键字搜索
        et_search_tv?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, including the clear button. The clear icon is shown only
            // while the box has text.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    iv_clear?.visibility = View.GONE
                } else {
                    iv_clear?.visibility = View.VISIBLE
                }
                // Nothing is sent until a listener has been registered; earlier keywords are
                // dropped.
                mRfNet?.setOnRfNet(s.toString())
            }
        })
    }


    /**
     * Callback through which the activity passes the current search keyword to a list page.
     */
    interface RfNet {
        fun setOnRfNet(keyWord: String)
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, so only the last page to
     * register receives keywords.
     */
    fun setOnRfNetLitenter(mRfNet: RfNet) {
        this.mRfNet = mRfNet
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_leave_vp
    }


}
