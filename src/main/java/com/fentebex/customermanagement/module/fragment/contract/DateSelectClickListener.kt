/*
 * Builds a new TimeUtil on each click, stores it on the fragment and opens a year-month-day picker
 * whose result goes to DateSelectCallback.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.view.View
import com.fentebex.customermanagement.utils.TimeUtil

internal class DateSelectClickListener(val fragment: AddContractFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        this.fragment.timeUtil = TimeUtil(fragment.activity)
        this.fragment.timeUtil?.selectYearMonthDay(DateSelectCallback(this))
    }
}
