/*
 * A password-reset screen where the user requests an SMS code for a phone number and then submits
 * the phone, the code and a new password typed twice. The mutable `time` field is shared between
 * the send button's click handler and a background thread. The handler sets it to start a
 * countdown, and its failure paths set it back to 0. The thread started in onInitViews reads it
 * every 500 ms to redraw the button, and onDestroyView interrupts that thread. After a successful
 * reset, the host activity is finished and a ResetPasswordEvent with the phone and new password is
 * posted on the default EventBus.
 */
package com.fentebex.customermanagement.module.fragment.reset.password

import android.text.TextUtils
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.event.reset.password.ResetPasswordEvent
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ExampleUtil
import com.fentebex.customermanagement.utils.SpUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

@WContentLayoutId(R.layout.fragment_reset_password)
class ResetPasswordFragment : WBaseFragment() {
    // remaining countdown in milliseconds before another code may be sent
    var time : Int=0
    /**
     * Kept so onDestroyView can interrupt the loop. Otherwise the loop below runs forever.
     */
    private var tickThread: Thread? = null

    override fun onInitViews() {
        super.onInitViews()
        view!!.findViewById<TextView>(R.id.title).text = ""

        // ticks every 500 ms and refreshes the send button's label and background
        tickThread = Thread {
            while (true) {
                // The label shows whole seconds by integer division. For example, 60000 shows 60,
                // 1500 and 1000 both show 1, and 500 shows 0. After that, time reaches 0 and the
                // next tick restores the default label.
                if(time>0){
                    activity?.runOnUiThread(Runnable {
                        view?.findViewById<TextView>(R.id.sendVerificationCode)?.text =
                            "${time / 1000}秒后重新发送"
                        view?.findViewById<TextView>(R.id.sendVerificationCode)
                            ?.setBackgroundResource(R.drawable.btn_white_focus)

                    })

                    // The step matches the 500 ms sleep, so a 60000 countdown lasts 120 ticks,
                    // about 60 seconds.
                    time -= 500
                }
                else{
                    // This branch runs on every idle tick, so any reset of time to 0 restores the
                    // button within half a second.
                    activity?.runOnUiThread(Runnable {
                        view?.findViewById<TextView>(R.id.sendVerificationCode)?.text =
                            "发送验证码"
                        view?.findViewById<TextView>(R.id.sendVerificationCode)
                            ?.setBackgroundResource(R.drawable.shape_gradient_bg)
                    })


                    }


                // An interrupt during the sleep throws here and ends the loop. An interrupt that
                // arrives between sleeps sets the thread's flag, and the next sleep throws at
                // once.
                try {
                    Thread.sleep(500)
                } catch (e: InterruptedException) {
                    break
                }
            }
        }
        tickThread?.start()
    }

    override fun onDestroyView() {
        // The thread's view?. and activity?. calls are null-safe, so a tick that is already queued
        // is tolerated.
        tickThread?.interrupt()
        tickThread = null
        super.onDestroyView()
    }

    override fun onInitListeners() {
        super.onInitListeners()
        view!!.findViewById<TextView>(R.id.sendVerificationCode).setOnClickListener() {
            // Clicks during a running countdown are ignored, which prevents a second code request.
            if(time<=0) {

                if (!TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.etPhone).text)) {
                    // The countdown starts before the request returns. Both the non-zero result
                    // branch and the error handler set time back to 0 so the user can retry.
                    time = 60000
                    NetworkRequest.getNetworkApi()
                        .getPhoneCodeResult(
                            view!!.findViewById<EditText>(R.id.etPhone)
                                .text.toString().trim(),
                            2
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())//取接口数据并在主线程更新
                        .subscribe(
                            { result ->
                                Log.i("哈哈哈", "${result.code}哈${result.msg}呵呵${result.data}")
                                // On success, non-null data is stored under "sessionId" via
                                // SpUtils.
                                if (result.code == 0) {
                                    result.data?.let {
                                        SpUtils.putString(
                                            context, "sessionId",
                                            it
                                        )
                                    }
                                    Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT)
                                        .show()
                                } else {
                                    time = 0
                                    // The server's message is shown when it is present; otherwise
                                    // a generic failure toast is shown.
                                    if (!ExampleUtil.isEmpty(result.msg)) {
                                        Toast.makeText(
                                            context,
                                            result.msg,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        Toast.makeText(context, "发送失败", Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                }


                            }
                        ) { throwable: Throwable ->
                            time = 0
                            Log.i("哈哈哈", "error" +throwable.message)
                        }
                }
                else
                {
                    ToastUtil.showToast("请先填写手机号")
                }
            }
        }
        view!!.findViewById<Button>(R.id.btnLogin).setOnClickListener() {
            callApi()
        }
    }

    private fun callApi() {
        // The checks run in order, and each returns early with its own toast, so only the first
        // missing or mismatched field is reported.
        if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.etPhone).text?.toString())) {
            ToastUtil.showToast("请先填写手机号!")
            return
        }
        if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.verificationCode).text?.toString())) {
            ToastUtil.showToast("请输入验证码!")
            return
        }
        if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.password).text?.toString())) {
            ToastUtil.showToast("请输入新密码!")
            return
        }
        if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.password2).text?.toString())) {
            ToastUtil.showToast("请输入新密码!")
            return
        }
        // Both fields are already known to be non-empty, so this only catches differing text.
        if (view!!.findViewById<EditText>(R.id.password).text?.toString() != view!!.findViewById<EditText>(R.id.password2).text?.toString()) {
            ToastUtil.showToast("请确定两个密码相同!")
            return
        }
        // Only the first password field is sent. The confirmation field is used solely for the
        // comparison above.
        var map = HashMap<String, Any?>()
        map["phone"] = view!!.findViewById<EditText>(R.id.etPhone).text?.toString()
        map["verification_code"] = view!!.findViewById<EditText>(R.id.verificationCode).text?.toString()
        map["newPwd"] = view!!.findViewById<EditText>(R.id.password).text?.toString()
        NetworkRequest.getNetworkApi()!!
            .pwdUpdate(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())//取接口数据并在主线程更新
            .subscribe(
                {

                    if (it.code == 0) {
                        ToastUtil.showToast("修改成功!")
                        activity?.finish()
                        // The event payload is read from the input fields after the finish call,
                        // not from the map that was sent.
                        EventBus.getDefault().post(
                            ResetPasswordEvent(
                                view!!.findViewById<EditText>(R.id.etPhone).text?.toString(),
                                view!!.findViewById<EditText>(R.id.password).text?.toString()
                            )
                        )
                    } else {
                        // The server's message is shown as-is for any non-zero code.
                        ToastUtil.showToast(it.msg)
                    }
                },
                {

                    // Transport or parsing errors all get the same generic toast. Unlike the code
                    // request, nothing here needs resetting.
                    ToastUtil.showToast("访问失败!")

                })

    }
}
