/*
 * Four-tab pager of performance details (daily, monthly, quarterly and yearly by their titles),
 * filled when PublicVpActivity calls setFragAndTitle. Titles and fragments are added in the same
 * order, so each index pairs a title with its fragment.
 */
package com.fentebex.customermanagement.module.ERP.achieve.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.module.ERP.achieve.fragment.AchieveDetailFragment
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.activity.PublicVpActivity

class AchieveDetailVpActivity : PublicVpActivity() {
    override fun setFragAndTitle() {
        // Defaults to true when the extra is missing; the same value goes to all four tabs.
        val isPerson=intent.getBooleanExtra("isPerson",true)

        mListTitle = arrayOf("每日业绩","每月业绩","季度业绩","年度业绩")

        mTvTitle?.text = "业绩明细"

        findViewById<ImageView>(R.id.iv_title_add).visibility = View.VISIBLE

        // The second argument runs 1 to 4, matching the title order.
        mListfrag!!.add(AchieveDetailFragment.getInstance(isPerson,1))
        mListfrag!!.add(AchieveDetailFragment.getInstance(isPerson,2))
        mListfrag!!.add(AchieveDetailFragment.getInstance(isPerson,3))
        mListfrag!!.add(AchieveDetailFragment.getInstance(isPerson,4))

        findViewById<ImageView>(R.id.iv_title_add).setOnClickListener {
            val intent = Intent(this@AchieveDetailVpActivity, OneStageNavigationActivity::class.java)
            // OneStageNavigationActivity reads this type value to choose what it shows.
            intent.putExtra("type", 39)
            startActivity(intent)
        }
    }
}
