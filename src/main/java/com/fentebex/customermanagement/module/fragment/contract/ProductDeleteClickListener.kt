/*
 * Removes the ProductBean held in the clicked view's tag from the fragment's productList and
 * redraws, so the tag must be set per row.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.view.View

internal class ProductDeleteClickListener(val adapter: AddContractFragment.ProductAdapter) : View.OnClickListener {

    override fun onClick(view: View) {
        val bean = view.tag as AddContractFragment.ProductBean
        adapter.fragment.productList.remove(bean)
        adapter.fragment.refreshUi()
    }

}
