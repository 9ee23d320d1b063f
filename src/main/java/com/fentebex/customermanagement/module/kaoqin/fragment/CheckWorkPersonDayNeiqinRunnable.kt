/*
 * Runs after the subscriber's delay and decides whether to clock in. It refuses with a GPS/WiFi
 * hint unless mIsNeiQin is true, warns once attendance_type reaches 3, asks for confirmation at 2,
 * and otherwise calls daka directly.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment

import android.widget.Toast
import com.fentebex.customermanagement.utils.ToastUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener

class CheckWorkPersonDayNeiqinRunnable(val subscriber: CheckWorkPersonDayNeiqinSubscriber) : Runnable {

    override fun run() {
        // The fragment may have lost its context during the delay, and then nothing is shown.
        if (subscriber.fragment.context == null) return
        if(subscriber.fragment.mIsNeiQin == true){
            if(subscriber.fragment.attendance_type!! >= 3){
                ToastUtil.showToast("您今天已经打了两次卡")
            }else if(subscriber.fragment.attendance_type!! == 2){
                XPopup.Builder(subscriber.fragment.context)
                        .asConfirm("确认打下班卡吗？","",
                                OnConfirmListener { subscriber.fragment.daka() })
                        .show()
            } else{
                subscriber.fragment.daka()
            }
        }else{
            Toast.makeText(subscriber.fragment.context,"请检查有无打开GPS，或有无连接公司WiFi",Toast.LENGTH_SHORT).show()
        }

    }
}
