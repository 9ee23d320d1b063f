/*
 * Handles the submit click on the out-of-office bottom dialog. It checks that a photo was taken,
 * sends the punch through fragment.waiQin, then hides the dialog.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.utils.ToastUtil
import com.lxj.xpopup.XPopup

class InitViewClickListener(private val fragment: CheckWorkFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // imagePath is cleared each time the dialog opens, so a new photo is needed for every
        // submit.
        if (TextUtils.isEmpty(fragment.imagePath)) {
            ToastUtil.showToast("请先拍照确定位置再打卡")
            return
        }
        when(fragment.attendanceTypeToNet) {
            // Type 4 waits for a confirm that a touch outside cannot dismiss, but the dialog below
            // is hidden before the user answers.
            4 -> {
                XPopup.Builder(fragment.context).dismissOnTouchOutside(false).asConfirm("确认打下班卡吗？","") {
                    fragment.waiQin()
                }.show()
            }
            else -> {
                fragment.waiQin()
            }
        }
        val bottomDialog = fragment.view!!.findViewById<ConstraintLayout>(R.id.bottomDialogContainer)
        bottomDialog.visibility = View.GONE
    }
}
