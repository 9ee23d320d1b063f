/*
 * Configures the shared pager screen as the reimbursement summary, with two tabs of
 * ReimburseSummaryListFragment: false for the first tab and true for the second.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.module.fragment.ReimburseSummaryListFragment

class ReimburseSummaryVpActivity:PublicVpActivity(){
    override fun setFragAndTitle() {
        mTvTitle!!.text="报销汇总"
        // Titles are matched to fragments by order, so these two entries must follow the same
        // order as the adds below.
        mListTitle= arrayOf("待提交","已提交")
        mListfrag!!.add(ReimburseSummaryListFragment.getInstance(false))
        mListfrag!!.add(ReimburseSummaryListFragment.getInstance(true))

        findViewById<ImageView>(R.id.iv_title_add).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent=Intent(this@ReimburseSummaryVpActivity,OneStageNavigationActivity::class.java)
                // The value 325 is passed as the type extra to OneStageNavigationActivity.
                intent.putExtra("type",325)
                startActivity(intent)
            }
        })
    }
}
