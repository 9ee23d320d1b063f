/*
 * Handles the upload result for an out-of-office photo and, if the upload worked, sends the punch.
 * The first string in the result's data is used as the image URL. It is combined with the
 * fragment's location, WiFi details, punch type and optional remarks into a DakaShangban request.
 * That request runs on an io thread and reports back on the main thread. On success it shows the
 * server message and calls connectNet(true); if the request itself errors, it shows the failure
 * toast.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.text.TextUtils
import android.widget.EditText

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.StringListDataResult
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class WaiQinResultConsumer(private val fragment: CheckWorkFragment) : Consumer<StringListDataResult> {
    override fun accept(t: StringListDataResult) {
        // The waiting dialog is closed first, so it does not stay on screen whichever branch
        // follows.
        if (fragment.watingDialog != null && fragment.watingDialog!!.isShowing) {
            fragment.watingDialog!!.cancel()
        }
        // A non-zero code or an empty list ends with a failure message, with no punch sent.
        if (t.code == 0) {
            val list = t.data
            if (list != null && list.size > 0) {
                // Only the first URL is sent, and any further entries in the list are ignored.
                val url = list[0]
                val params = HashMap<String, Any?>()
                params["attendance_group_id"] = fragment.attendance_group_id
                params["employee_id"] = BaseVfourFragment.userInfo.employee_id
                // address, longitude, latitude and wifi must be set by now, because a null value
                // throws here before any request is made.
                params["address"] = fragment.address!!
                params["longitude"] = fragment.longitude!!
                params["latitude"] = fragment.latitude!!
                params["wifi"] = fragment.wifi!!
                // wifimac is read from the current connection, not taken from fragment.wifi.
                params["wifimac"] = MyUtils.getConnectedWifiMacAddress(fragment.context)
                params["attendance_type"] = fragment.attendanceTypeToNet.toString()
                params["img_url"] = url
                val txt = fragment.view!!.findViewById<EditText>(R.id.bottomDialogRemarksTxt)
                // abroad_remarks is added only when the text is non-empty, so blank remarks leave
                // the key out.
                if (!TextUtils.isEmpty(txt.text.toString())) {
                    params["abroad_remarks"] = fragment.view!!.findViewById<EditText>(R.id.bottomDialogRemarksTxt).text.toString()
                }
                NetworkRequest.getNetworkApi().DakaShangban(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        ToastUtil.showToast(it.msg)
                        if (fragment.watingDialog != null && fragment.watingDialog!!.isShowing) {
                            fragment.watingDialog!!.cancel()
                        }
                        fragment.connectNet(true)
                    }, {
                        if (fragment.watingDialog != null && fragment.watingDialog!!.isShowing) {
                            fragment.watingDialog!!.cancel()
                        }
                        ToastUtil.showToast("打卡失败")
                    })
            } else {
                ToastUtil.showToast("打卡失败")
            }
        } else {
            ToastUtil.showToast("打卡失败")
        }
    }
}
