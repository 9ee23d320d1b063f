/*
 * Lets the signed-in user change their password. The commit button validates the three inputs,
 * copies them into mMap and calls changePassword. When the reply has code 0, the fragment resets
 * the network token, blanks two saved preference strings and closes the current activity. It then
 * opens LoginActivity and posts EventBus event 10031.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.module.activity.LoginActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.SpUtils
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class PasswordChangeFragment : BaseVfourFragment() {

    
    private var oldPassword : String = ""
    private var password : String = ""
    /**
     * Built once in initView with the user id, while the three password keys are overwritten on
     * each submit.
     */
    private lateinit var mMap: MutableMap<String, Any>
    private var confirmPassword : String = ""
    override fun initView(rootView: View?) {
        mMap = HashMap()
        mMap.put("id",userInfo!!.user_id)
        requireView().findViewById<TextView>(R.id.tv_commit_PasswordChange).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                oldPassword = requireView().findViewById<EditText>(R.id.et_old_password_PasswordChange).text.toString()
                password = requireView().findViewById<EditText>(R.id.et_new_password_PasswordChange).text.toString()
                confirmPassword = requireView().findViewById<EditText>(R.id.et_confirm_password_PasswordChange).text.toString()
                // The checks run in this order and stop at the first failure with a toast: old
                // empty, new empty, confirm empty, new shorter than 6, new differing from confirm.
                // For example, new and confirm both "abcde" pass the empty checks but stop at the
                // length check, since 5 < 6.
                if (TextUtils.isEmpty(oldPassword)) {
                    ToastUtil.showToast("请输入旧密码")
                    return
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast("密码不能为空")
                    return
                }
                if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtil.showToast("请再次确认密码")
                    return
                }
                // Only the new password's length is checked; the confirmation must then equal it
                // exactly.
                if (password.length<6){
                    ToastUtil.showToast("密码长度不能小于 6 位")
                    return
                }
                if (password != confirmPassword) {
                    ToastUtil.showToast("确认密码和新密码不一致")
                    return
                }

                mMap.put("oldPwd",oldPassword)
                mMap.put("newPwd",password)
                mMap.put("pwdRepeat",confirmPassword)
                connectNet()

            }
        })
    }

    private fun connectNet() {
        val networkApi = NetworkRequest.getNetworkApi()
        disposable = networkApi!!.changePassword(mMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .subscribe(Consumer {
                   // The server message is shown for every reply, whether or not the change
                   // succeeded.
                   ToastUtil.showToast(it.msg)
                   if (0 == it.code){
                       // The token and the two stored strings are cleared before LoginActivity is
                       // started.
                       NetworkRequest.resetToken()
                       SpUtils.putString(context,"user_data_sp","")
                       SpUtils.putString(context,"user_name_sp","")
                       // finish is called before startActivity on the same activity reference.
                       activity!!.finish()
                       val intent  = Intent(activity,LoginActivity::class.java)
                       activity!!.startActivity(intent)
                       EventBus.getDefault().post(EventBusMsg(10031,null))
                   }
               },Consumer<Throwable> {
                   // Any error from the request shows a fixed message and leaves the inputs as
                   // they were.
                   ToastUtil.showToast("操作失败")
               })
    }

    override fun getLayoutId(): Int {
        return  R.layout.fragment_password_change
    }
}
