/*
 * Kotlin extension helpers. Three set a View's visibility: INVISIBLE keeps the view's layout space
 * and GONE frees it. Three give a RecyclerView a non-reversed layout manager: linear vertical,
 * linear horizontal or a vertical grid.
 */
package com.fentebex.customermanagement.utils

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

fun View.visible() {this.visibility = View.VISIBLE}

fun View.invisible() {this.visibility = View.INVISIBLE}

fun View.gone() {this.visibility = View.GONE}

fun RecyclerView.setLinearVertical(context: Context) : Unit{
    this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
}

fun RecyclerView.setLinearHorizontal(context: Context) : Unit {
    this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
}

/**
 * spanCount is the number of columns; GridLayoutManager rejects values below 1.
 */
fun RecyclerView.setGridVertical(context: Context, spanCount: Int) :Unit {
    this.layoutManager = GridLayoutManager(context,spanCount, LinearLayoutManager.VERTICAL, false)
}
