/*
 * Hides the very view that was clicked; one shared instance serves all.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.view.View

object HideOnClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        view.visibility = View.GONE
    }

}
