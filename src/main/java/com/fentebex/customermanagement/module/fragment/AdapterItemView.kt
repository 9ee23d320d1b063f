/*
 * Item view contract: supply a layout, set up views, bind data.
 */
package com.fentebex.customermanagement.module.fragment

import android.view.View

interface AdapterItemView<T> {
    fun getLayoutResId(): Int;
    fun initViews(view: View);
    fun bindData(data: T, post: Int);
}
