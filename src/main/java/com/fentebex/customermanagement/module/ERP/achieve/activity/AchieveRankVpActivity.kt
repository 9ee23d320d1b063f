/*
 * Four-tab ranking pager whose titles run day, month, quarter and year. Every tab is an
 * AchieveRankFragment given today's date as both range ends; only the last argument, 1 to 4,
 * differs, following the title order.
 */
package com.fentebex.customermanagement.module.ERP.achieve.activity

import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.module.activity.PublicVpActivity
import com.fentebex.customermanagement.module.fragment.AchieveRankFragment

class AchieveRankVpActivity : PublicVpActivity() {
    override fun setFragAndTitle() {
        mTvTitle?.text = "业绩排行"

        mListTitle = arrayOf("日排行", "月排行", "季排行", "年排行")

        // If mListfrag is null no fragments are added, though the titles are still set.
        mListfrag?.apply {
            add(AchieveRankFragment.getInstance(Constants.getToday(),Constants.getToday(),1))
            add(AchieveRankFragment.getInstance(Constants.getToday(),Constants.getToday(),2))
            add(AchieveRankFragment.getInstance(Constants.getToday(),Constants.getToday(),3))
            add(AchieveRankFragment.getInstance(Constants.getToday(),Constants.getToday(),4))
        }

    }

}
