package com.fentebex.customermanagement.utils

import android.view.View

/**
 * Plain-call forms of View.visible() and View.gone(); a null view is left alone.
 */
fun visible(view: View?) {view?.visibility = View.VISIBLE}

fun gone(view: View?) {view?.visibility = View.GONE}
