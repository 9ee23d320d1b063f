/*
 * Builds a tabbed list screen of outside requests whose layout depends on the query_type extra.
 * initView reads that extra, chooses a title, the tab labels and one OutsideListFragment per tab,
 * then hands the fragments and labels to a FragmentAdapter on view_page, which tb follows. A
 * search box below the tabs sends every text change to the RfNet listener registered through
 * setOnRfNetLitenter and shows or hides the clear icon. Edits made before a listener is registered
 * are lost, because the forward is a safe call on a null field.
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
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.FragmentAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.module.kaoqin.fragment.OutsideListFragment
import com.fentebex.customermanagement.utils.MyUtils

import kotlinx.android.synthetic.main.activity_leave_vp.*

class OutsideVpActivity : BaseFragmentActivity() {

    private var mTitle: TextView? = null

    // Tab labels, matched to the fragments in list by index, since the two are given to the
    // adapter in separate calls.
    private lateinit var mListTitle: Array<String>
    // Only the fragments used by the current query type are created; the rest stay null.
    private var mFragAll: OutsideListFragment ? = null
    private var mFragshenpi: OutsideListFragment? = null
    private var mFragAgree: OutsideListFragment? = null
    private var mFragdeny: OutsideListFragment? = null
    private var mAdapter: FragmentAdapter? = null

    private var et_search_tv: EditText? = null
    private var iv_clear: ImageView? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_leave_vp
    }

    // Receives the search keyword; null until setOnRfNetLitenter is called.
    private var mRfNet: RfNet? = null


    override fun initView() {

        mTitle = findViewById<View>(R.id.tv_title) as TextView
        val rl = findViewById<View>(R.id.rootView) as RelativeLayout
        marginTopBar(rl)

        //query_type =1 由我审批 2我申请的  3抄送我的
        val intent = intent
        // Defaults to 2 when the extra is missing, so a plain launch opens the four-tab applicant
        // view.
        mQuery_type = intent.getIntExtra("query_type", 2)

        val list = ArrayList<Fragment>()
        if (mQuery_type == 1) {//由我审批
            mTitle?.text = "由我审批·外出"
            mListTitle = arrayOf("待审批", "已审批")
            // The second argument is the status filter each fragment gets; the comment marks 0 as
            // pending, and -1 is used for the all tab.
            mFragshenpi = OutsideListFragment.getInstance(mQuery_type, 0)// 0待审批
            mFragAgree = OutsideListFragment.getInstance(mQuery_type, 5)
            list.add(mFragshenpi!!)
            list.add(mFragAgree!!)
        } else if (mQuery_type == 2) {//我申请的
            mTitle?.text = "我申请的·外出"
            mListTitle = arrayOf("全部", "待审批", "已同意", "已拒绝")
            // Order must follow mListTitle: 全部 gets -1, 待审批 gets 0, 已同意 gets 2 and 已拒绝 gets 1.
            mFragAll = OutsideListFragment.getInstance(mQuery_type, -1)
            mFragshenpi = OutsideListFragment.getInstance(mQuery_type, 0)// 0待审批
            mFragAgree = OutsideListFragment.getInstance(mQuery_type, 2)
            mFragdeny = OutsideListFragment.getInstance(mQuery_type, 1)
            list.add(mFragAll!!)
            list.add(mFragshenpi!!)
            list.add(mFragAgree!!)
            list.add(mFragdeny!!)

            // Only the applicant view shows the add button, which opens OutSideActivity.
            val iv_add = findViewById<View>(R.id.iv_title_add) as ImageView
            iv_add.visibility = View.VISIBLE
            findViewById<View>(R.id.iv_title_add).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View) {
                    val intent = Intent(this@OutsideVpActivity, OutSideActivity::class.java)
                    startActivity(intent)
                }

            })

        } else if (mQuery_type == 3) {//抄送我的
            mTitle?.text = "抄送我的·外出"
            mListTitle = arrayOf("全部", "已同意", "已拒绝")
            mFragAll = OutsideListFragment.getInstance(mQuery_type, -1)
            mFragAgree = OutsideListFragment.getInstance(mQuery_type, 2)
            mFragdeny = OutsideListFragment.getInstance(mQuery_type, 1)
            list.add(mFragAll!!)
            list.add(mFragAgree!!)
            list.add(mFragdeny!!)

        }

        mAdapter = FragmentAdapter(supportFragmentManager)
        mAdapter!!.reset(list)
        mAdapter?.reset(mListTitle)
        view_page!!.adapter = mAdapter
        // A limit of five is above the largest tab count made here, four, so every tab's fragment
        // stays attached while swiping.
        view_page!!.offscreenPageLimit = 5

        // Links the tab strip to the pager so that tab taps and swipes stay in step.
        tb.setupWithViewPager(view_page)
        MyUtils.showTabTextAdapteIndicator(tb)

        et_search_tv = findViewById<EditText>(R.id.et_search_tv)
        iv_clear = findViewById<ImageView>(R.id.iv_clear)
        // Setting empty text fires afterTextChanged, which then hides this icon and sends an empty
        // keyword to the listener.
        iv_clear?.setOnClickListener {
            et_search_tv?.setText("")
        }
        et_search_tv?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    iv_clear?.visibility = View.GONE
                } else {
                    iv_clear?.visibility = View.VISIBLE
                }
                // Every edit is forwarded, clearing included; a listener registered later only
                // sees edits made after it.
                mRfNet?.setOnRfNet(s.toString())
            }
        })




    }

    // Stays -1 until initView reads the intent.
    private var mQuery_type = -1

    //设置搜索关键字变化时的回调
    fun setOnRfNetLitenter(mRfNet: RfNet) {
        this.mRfNet = mRfNet
    }

    // Callback given the current search box text on each change.
    interface RfNet {
        fun setOnRfNet(keyWord: String)
    }

}
