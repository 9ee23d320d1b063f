/*
 * Opens an editor dialog for a product row's unit price. On confirm, it parses the text into the
 * ProductBean held in the clicked view's tag and then redraws the fragment. Cancelling does
 * nothing.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.log.WLog
import com.fentebex.customermanagement.wtools.utils.WToolsDialogUtils

internal class ProductPriceClickListener(val adapter: AddContractFragment.ProductAdapter) : View.OnClickListener {

    override fun onClick(view: View) {
        WToolsDialogUtils.createEditorDialog(adapter.context, "请输入产品单价", "",
                InputType.TYPE_NUMBER_FLAG_DECIMAL, "确定", "取消",
                object : WToolsDialogUtils.OnEditorDialogClickListener() {

                    override fun onConfirmClick(newContent: String?) {
                        // The bean is read at confirm time, so the view's tag must still hold this
                        // row's ProductBean when the dialog closes.
                        val bean = view.tag as AddContractFragment.ProductBean
                        WLog.debug("Ada========", newContent)
                        if (!TextUtils.isEmpty(newContent)) {
                            try {
                                bean.unit_price = newContent?.toDouble()!!
                            } catch (e: NumberFormatException) {
                                ToastUtil.showToast("请输入数字!")
                            }

                        }
                        // This runs even after empty or rejected input, so the list is redrawn
                        // either way.
                        adapter.fragment.refreshUi()
                    }

                    override fun onCancelClick() {}
                })
    }

}
