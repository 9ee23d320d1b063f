/*
 * Shows one enterprise's payable documents of the category given by the mType extra, as three
 * swipeable tabs. The title joins the enterprise name with a suffix chosen by mType: 1 for goods
 * payments, 2 for expenses and 3 for other expenses. The three pages are PayablePageFragment
 * instances for that category that differ only in their status argument.
 */
package com.fentebex.customermanagement.module.activity

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.FragmentAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.module.fragment.supplier.PayablePageFragment

class PayableVpActivity : BaseFragmentActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_payable_vp
    }

    override fun initView() {
        mTvTitle=findViewById(R.id.tv_title)
        mFinish=findViewById(R.id.iv_finish)
        val enterprise_id= userInfo!!.enterprise_id
        val enterprise_name= userInfo!!.enterprise_name!!
        // When the extra is missing, getIntExtra yields 0, so no title suffix is set.
        var mType=0
        if (intent!=null){
            mType=intent.getIntExtra("mType",0)
            if (mType==1){
                mTvTitle?.text="$enterprise_name"+"货款单"
            }else if (mType==2){
                mTvTitle?.text="$enterprise_name"+"费用单"
            }else if (mType==3){
                mTvTitle?.text="$enterprise_name"+"其他支出单"
            }
        }
        mFinish?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        marginTopBar(findViewById<RelativeLayout>(R.id.rootView))
        val tabTitles = arrayOf("待付款", "已付款","全部")
        val mListfrag = ArrayList<Fragment>()
        // Status arguments 2, 3 and -1 match the pending, paid and all tab titles by position.
        mListfrag.add(PayablePageFragment.getInstance(mType,enterprise_id,false,2))
        mListfrag.add(PayablePageFragment.getInstance(mType,enterprise_id,false,3))
        mListfrag.add(PayablePageFragment.getInstance(mType,enterprise_id,false,-1))
        val mAdapter = FragmentAdapter(supportFragmentManager)
        mAdapter.reset(tabTitles)
        mAdapter.reset(mListfrag)
        findViewById<ViewPager>(R.id.view_page).adapter=mAdapter
        // The limit equals the page count, so all three pages stay alive while swiping.
        findViewById<ViewPager>(R.id.view_page).offscreenPageLimit = mListfrag.size
        findViewById<TabLayout>(R.id.tb).setupWithViewPager(findViewById(R.id.view_page))
    }

    private var mTvTitle : TextView? = null
    private var mFinish : ImageView? = null

}
