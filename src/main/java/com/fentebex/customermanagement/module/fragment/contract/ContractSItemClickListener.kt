/*
 * Runs when a row in the choice list is tapped. It hides the choice panel and reads the tapped
 * ContractS from the row's tag. It then either appends that entry as a new product or copies it
 * into the adapter's cacheItem, and finally redraws the fragment.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.support.constraint.ConstraintLayout
import android.view.View
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.utils.ToastUtil

internal class ContractSItemClickListener(val adapter: AddContractFragment.ContractSAdapter) : View.OnClickListener {

    override fun onClick(view: View) {
        val our = adapter.fragment.view!!.findViewById<ConstraintLayout>(R.id.choiceContent)
        our.visibility = View.GONE

        val s = view.tag as AddContractFragment.ContractS

        // A null cacheItem means add mode. Duplicates are found by id alone, so two entries with
        // the same id but different names still count as one product.
        if (adapter.cacheItem == null) {
            var exist = false
            for (bean in adapter.fragment.productList) {
                if (s.id == bean.id) {
                    exist = true
                    break
                }
            }
            if (exist) {
                ToastUtil.showToast("该产品已经添加过!")
            } else {
                adapter.fragment.productList.add(adapter.fragment.ProductBean(s))
            }
        } else {
            // Edit mode overwrites id, name and url of the cached bean in place, so any holder of
            // that same bean sees the new values.
            adapter.cacheItem?.id = s.id
            adapter.cacheItem?.name = s.name
            adapter.cacheItem?.url = s.url
        }
        adapter.fragment.refreshUi()
    }

}
