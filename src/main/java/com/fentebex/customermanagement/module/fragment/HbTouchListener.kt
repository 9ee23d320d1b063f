/*
 * Chart touch listener that always returns false, so the chart's own touch handling still runs.
 */
package com.fentebex.customermanagement.module.fragment

import android.view.MotionEvent
import android.view.View

class HbTouchListener : View.OnTouchListener {


    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }
}
