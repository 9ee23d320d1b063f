/*
 * Builds a tabbed list screen of payment orders in the same way as the outside-request screen. The
 * query_type extra chooses the title, the tab labels and the PaymentListFragment instances with
 * their status filters. These go into a local FragmentAdapter on view_page, which tb follows. The
 * add button is shown for every query type and opens AddPaymentActivity with a new AddPaymentBean.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.content.Intent
import android.support.v4.app.Fragment
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.FragmentAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.AddPaymentBean
import com.fentebex.customermanagement.module.activity.AddPaymentActivity
import com.fentebex.customermanagement.module.kaoqin.fragment.PaymentListFragment
import com.fentebex.customermanagement.utils.MyUtils

import kotlinx.android.synthetic.main.activity_payment_vp.*

class PaymentVpActivity : BaseFragmentActivity() {

    private var mTitle: TextView? = null
    // Tab labels, matched to the fragments in list by position.
    private lateinit var mListTitle: Array<String>
    private var mFragAll: PaymentListFragment ? = null
    private var mFragshenpi: PaymentListFragment? = null
    private var mFragAgree: PaymentListFragment? = null
    private var mFragdeny: PaymentListFragment? = null

    private var et_search_tv: EditText? = null
    private var iv_clear: ImageView? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_payment_vp
    }

    override fun initView() {

        mTitle = findViewById<View>(R.id.tv_title) as TextView
        val rl = findViewById<View>(R.id.fl_title) as FrameLayout
        marginTopBar(rl)

        //query_type =1 由我审批 2我申请的  3抄送我的
        val intent = intent
        // Defaults to 2 when the extra is absent, which gives the four-tab applicant view.
        mQuery_type = intent.getIntExtra("query_type", 2)
        val list = ArrayList<Fragment>()
        if (mQuery_type == 1) {//由我审批
            mTitle?.text = "由我审批·付款单"
            mListTitle = arrayOf("待审批", "已审批")
            // In the approver view the first tab uses filter 0 and the 已审批 tab uses filter 5.
            mFragshenpi = PaymentListFragment.getInstance(mQuery_type, 0)// 0待审批
            mFragdeny = PaymentListFragment.getInstance(mQuery_type, 5)
            list.add(mFragshenpi!!)
            list.add(mFragdeny!!)
        } else if (mQuery_type == 2) {//我申请的
            mTitle?.text = "我申请的·付款单"
            mListTitle = arrayOf("全部", "待审批", "已同意", "已拒绝")
            // Same order as mListTitle: 全部 gets -1, 待审批 gets 0, 已同意 gets 2 and 已拒绝 gets 1.
            mFragAll = PaymentListFragment.getInstance(mQuery_type, -1)
            mFragshenpi = PaymentListFragment.getInstance(mQuery_type, 0)// 0待审批
            mFragAgree = PaymentListFragment.getInstance(mQuery_type, 2)
            mFragdeny = PaymentListFragment.getInstance(mQuery_type, 1)
            list.add(mFragAll!!)
            list.add(mFragshenpi!!)
            list.add(mFragAgree!!)
            list.add(mFragdeny!!)

        } else if (mQuery_type == 3) {//抄送我的
            mTitle?.text = "抄送我的·付款单"
            mListTitle = arrayOf("全部", "已同意", "已拒绝")
            mFragAll = PaymentListFragment.getInstance(mQuery_type, -1)
            mFragAgree = PaymentListFragment.getInstance(mQuery_type, 2)
            mFragdeny = PaymentListFragment.getInstance(mQuery_type, 1)
            list.add(mFragAll!!)
            list.add(mFragAgree!!)
            list.add(mFragdeny!!)

        }

        // The adapter is local, so the activity keeps no reference to it after initView returns.
        val  mAdapter = FragmentAdapter(supportFragmentManager)
        mAdapter.reset(list)
        mAdapter.reset(mListTitle)
        view_page!!.adapter = mAdapter
        // The limit equals the tab count, which is 2, 3 or 4 here, so no page is torn down while
        // swiping.
        view_page!!.offscreenPageLimit = list.size

        tb.setupWithViewPager(view_page)
        MyUtils.showTabTextAdapteIndicator(tb)

        // Unlike the outside-request screen, the add button appears for every query type.
        val iv_add = findViewById<View>(R.id.iv_title_add) as ImageView
        iv_add.visibility = View.VISIBLE
        findViewById<View>(R.id.iv_title_add).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(this@PaymentVpActivity, AddPaymentActivity::class.java)
                // A new, empty AddPaymentBean goes under the key "AddPaymentBean" for the add
                // screen to read.
                intent.putExtra("AddPaymentBean",AddPaymentBean())
                startActivity(intent)
            }

        })

    }

    private var mQuery_type = -1

}
