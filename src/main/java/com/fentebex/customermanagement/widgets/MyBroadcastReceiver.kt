/*
 * Logs the user out when a broadcast's "msg" string extra equals "loginOut"; any other or missing
 * extra is ignored.
 */
package com.fentebex.customermanagement.widgets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.fentebex.customermanagement.utils.MyUtils

class MyBroadcastReceiver:BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val loginOut = intent?.getStringExtra("msg")
        if ("loginOut" == loginOut) {
            MyUtils.loginOut(context)
        }
    }
}
