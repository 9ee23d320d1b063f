/*
 * Receives the date picked through TimeUtil and writes it into the fragment's endDate text view. A
 * null or empty time leaves the earlier text as it was.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.text.TextUtils
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.utils.TimeUtil

internal class DateSelectCallback(val listener: DateSelectClickListener) : TimeUtil.SelectTime {

    override fun getSelectTime(time: String?) {
        if (!TextUtils.isEmpty(time)) {
            val view = listener.fragment.view!!.findViewById<TextView>(R.id.endDate)
            view.text = time
        }
    }

    /**
     * Closing the picker needs no action here.
     */
    override fun dismiss() {}
}
