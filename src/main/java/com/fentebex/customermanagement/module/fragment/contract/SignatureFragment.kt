/*
 * Switches the highlight among three tabs, indexed 0, 1 and 2, in a signature screen. Each tab
 * click calls refreshState, which greys the previously highlighted tab and hides its underline,
 * then colours the chosen tab and shows its underline. The state field records which tab is
 * highlighted; nothing here loads any data.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.graphics.Color
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId

import kotlinx.android.synthetic.main.fragment_signature.*

@WContentLayoutId(R.layout.fragment_signature)
class SignatureFragment : WBaseFragment() {

    // Index of the highlighted tab; starting at 0 means a first click on tab 0 changes nothing.
    private var state = 0
    override fun onInitViews() {
        super.onInitViews()

        title.text = "创建签章"
    }


    override fun onInitListeners() {
        super.onInitListeners()

        availableSignatures.setOnClickListener {
            refreshState(0)
        }
        underReview.setOnClickListener {
            refreshState(1)
        }
        rejected.setOnClickListener {
            refreshState(2)
        }
    }

    private fun refreshState(state:Int) {
        // Clicking the tab that is already highlighted does nothing.
        if (this.state != state) {
            // Restores the old tab before styling the new one, which works only because state
            // still holds the old index at this point.
            when (this.state) {
                0 -> {
                    availableSignatures.setTextColor(Color.parseColor("#222222"))
                    availableSignaturesLine.visibility = View.GONE
                }
                1 -> {
                    underReview.setTextColor(Color.parseColor("#222222"))
                    underReviewLine.visibility = View.GONE

                }
                2 -> {
                    rejected.setTextColor(Color.parseColor("#222222"))
                    rejectedLine.visibility = View.GONE

                }
            }
            when (state) {
                0 -> {
                    availableSignatures.setTextColor(Color.parseColor("#FF8A3A"))
                    availableSignaturesLine.visibility = View.VISIBLE

                }
                1 -> {
                    underReview.setTextColor(Color.parseColor("#FF8A3A"))
                    underReviewLine.visibility = View.VISIBLE

                }
                2 -> {
                    rejected.setTextColor(Color.parseColor("#FF8A3A"))
                    rejectedLine.visibility = View.VISIBLE

                }
            }
            // Saved last so the next call knows which tab to reset; an index outside 0 to 2
            // matches no branch, yet it is still stored.
            this.state = state
        }
    }
}
