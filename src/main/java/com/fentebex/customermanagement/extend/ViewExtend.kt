/*
 * Adds a press-scale effect to a view: touch down shrinks it to 90% over 150 ms, and release or
 * cancel restores it. Each event still goes to onTouchEvent, so clicks keep working.
 */
package com.fentebex.customermanagement.extend

import android.view.MotionEvent
import android.view.View

fun View.addClickScale() {
    this.setOnTouchListener { _, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> this.animate().scaleX(0.9f).scaleY(0.9f).setDuration(150).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> this.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).start()
        }
        this.onTouchEvent(motionEvent)
    }
}

fun View.addClickScale(onClickListener: View.OnClickListener) {
    this.setOnClickListener(onClickListener)
    addClickScale()
}
