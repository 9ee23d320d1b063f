/*
 * Fragment that puts a fixed heading into its layout's title view once the base view setup has
 * run.
 */
package com.fentebex.customermanagement.module.fragment.achievement

import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId

@WContentLayoutId(R.layout.fragment_achievement_home)
class AchievementHomeFragment : WBaseFragment() {

    override fun onInitViews() {
        super.onInitViews()
        // The !! throws if no view exists yet, so this must run only after the fragment's view is
        // created.
        view!!.findViewById<TextView>(R.id.title).text = "业绩"
    }
}
