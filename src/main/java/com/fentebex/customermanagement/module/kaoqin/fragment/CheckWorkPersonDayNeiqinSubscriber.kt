/*
 * Handles a clock-in event. It first requests location and refetches when no address is known,
 * then warns if GPS is off. It sets mIsNeiQin by comparing the connected WiFi MAC with the MAC
 * from the server, refetches and switches the clock-in layouts. Finally it schedules the runnable
 * 700 ms later to act on that state.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.fentebex.customermanagement.utils.MyUtils
import io.reactivex.functions.Consumer

class CheckWorkPersonDayNeiqinSubscriber(val fragment: CheckWorkPersonDayFragment): Consumer<Any> {

    override fun accept(t: Any) {


        if (TextUtils.isEmpty(fragment.address)) {
            fragment.checkPermission()
            fragment.connectNet()

        }

        if (!fragment.checkGPSIsOpen()) {
            Toast.makeText(fragment.context,"未检测到GPS，请打开GPS",Toast.LENGTH_SHORT).show()
        }


        // Without the server's MAC nothing can be compared, so it only refetches and the user must
        // tap again.
        if (TextUtils.isEmpty(fragment.mWifimacFromNet)) {
            Toast.makeText(fragment.context,"网络错误，请刷新重试",Toast.LENGTH_SHORT).show()
            fragment.connectNet()
        }else{
            // 当前连接的WiFi与公司WiFi一致才算内勤
            fragment.mWifiMac = MyUtils.getConnectedWifiMacAddress(fragment.context)
            // Stays null when no connected MAC is read; the runnable accepts only true, so null
            // counts as not on site.
            fragment.mIsNeiQin = fragment.mWifiMac?.equals(fragment.mWifimacFromNet)

            fragment.connectNet()

            // The no-argument Handler posts to the current thread's Looper; the runnable reads
            // mIsNeiQin and attendance_type only when it runs.
            Handler().postDelayed(CheckWorkPersonDayNeiqinRunnable(this), 700L)

            fragment.mRlDakaSelect.visibility = View.GONE
            fragment.mRlDaka.visibility = View.VISIBLE
        }

    }

}
