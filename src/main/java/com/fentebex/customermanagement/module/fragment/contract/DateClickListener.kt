/*
 * Opens a year-month-day picker when the view is clicked and writes the chosen text into the
 * startDate view.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.utils.TimeUtil

internal class DateClickListener(private val fragment: AddContractFragment): View.OnClickListener{
    override fun onClick(view: View?) {
        // A new TimeUtil is built on each click and stored in fragment.timeUtil. A null or empty
        // time leaves startDate unchanged, and dismissing the picker does nothing.
        fragment.timeUtil = TimeUtil(fragment.activity)
        fragment.timeUtil?.selectYearMonthDay(object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String?) {
                if (!TextUtils.isEmpty(time)) {
                    fragment.requireView().findViewById<TextView>(R.id.startDate).text = time
                }
            }

            override fun dismiss() {

            }
        })
    }
}
