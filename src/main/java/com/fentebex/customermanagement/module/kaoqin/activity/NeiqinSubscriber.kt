/*
 * Reacts to a punch-button event of a given type and picks which punch flow to run. Types 1 and 2
 * are in-office punches: they need a location, a WiFi MAC from the network and mIsNeiQin set to
 * true before fragment.daka is called. Types 3 and 4 open the out-of-office bottom dialog, and
 * InitViewClickListener handles its submit. Type 5 only reports that the day is done. The type is
 * stored on the fragment first, so later steps know which punch is in progress.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.CircularBeadImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup

import io.reactivex.functions.Consumer

class NeiqinSubscriber(private val fragment: CheckWorkFragment, private val type: Int) : Consumer<Any> {
    override fun accept(it: Any) {
        // This runs before any check, so even a rejected attempt leaves this type as the
        // fragment's current punch type.
        fragment.attendanceTypeToNet = type
        when (type) {
            1, 2 -> {
                if (TextUtils.isEmpty(fragment.address)) {
                    ToastUtil.showToast("定位失败")
                    fragment.checkPermission()
                    return
                }
                // A missing WiFi MAC makes connectNet fetch it again, and the user must then tap
                // once more.
                if (TextUtils.isEmpty(fragment.mWifimacFromNet)) {
                    Toast.makeText(fragment.context, "网络错误，请刷新重试", Toast.LENGTH_SHORT).show()
                    fragment.connectNet()
                    return
                }
                fragment.connectNet()
                if (fragment.mIsNeiQin!!) {
                    // typeList holds the types already recorded. A start punch is blocked by 1 or
                    // 3, and an end punch is blocked by 2 or 4.
                    if (type == 1 && (fragment.typeList.contains(1) || fragment.typeList.contains(3))) {
                        ToastUtil.showToast("您已打过上班卡")
                        return
                    } else if (type == 2 && (fragment.typeList.contains(2) || fragment.typeList.contains(4))) {
                        ToastUtil.showToast("您已打过下班卡")
                        return
                    }
                    // Only the end punch asks for confirmation, and daka runs inside the confirm
                    // callback.
                    if (type == 2) {
                        XPopup.Builder(fragment.context).asConfirm("确认打下班卡吗？", "")
                        {
                            fragment.daka()
                        }.show()
                    } else {
                        fragment.daka()
                    }

                } else {
                    Toast.makeText(fragment.context, "请检查有无打开GPS，或有无连接公司WiFi", Toast.LENGTH_SHORT).show()
                }
            }
            3, 4 -> {
                val title = fragment.view!!.findViewById<TextView>(R.id.bottomDialogTitle)
                title.text = "外勤打卡备注"
                val txt = fragment.view!!.findViewById<EditText>(R.id.bottomDialogRemarksTxt)
                txt.hint = "外勤备注"
                // Clearing imagePath means InitViewClickListener will refuse to submit until a new
                // photo is taken.
                fragment.imagePath = ""
                Glide.with(fragment.context!!).load(R.mipmap.photo).into(fragment.view!!.findViewById<CircularBeadImageView>(R.id.bottomDialogLocationImg))
                val address = fragment.view!!.findViewById<TextView>(R.id.bottomDialogLocationTxt)
                address.text = fragment.locationAddress
                val bottomDialog = fragment.view!!.findViewById<ConstraintLayout>(R.id.bottomDialogContainer)
                bottomDialog.visibility = View.VISIBLE
            }
            5 -> {
                Toast.makeText(fragment.context, "今天已经打完卡!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
