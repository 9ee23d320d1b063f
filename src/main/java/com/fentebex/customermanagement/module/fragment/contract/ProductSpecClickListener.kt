/*
 * Opens a text editor dialog for a product's specification description. On confirm, it stores the
 * entered text on the row's ProductBean and redraws the fragment.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.view.View
import com.fentebex.customermanagement.wtools.utils.WToolsDialogUtils

internal class ProductSpecClickListener(val adapter: AddContractFragment.ProductAdapter) : View.OnClickListener {

    override fun onClick(view: View) {
        WToolsDialogUtils.createEditorDialog(adapter.context, "请输入规格描述",
                "确定", "取消", object : WToolsDialogUtils.OnEditorDialogClickListener() {

            override fun onConfirmClick(newContent: String?) {
                val bean = view.tag as AddContractFragment.ProductBean
                // The text is stored without any check, so empty or null input replaces any
                // earlier description.
                bean.specification_description = newContent
                adapter.fragment.refreshUi()
            }

            override fun onCancelClick() {}
        })
    }

}
