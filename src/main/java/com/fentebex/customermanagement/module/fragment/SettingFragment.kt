/*
 * Builds the settings screen with three clickable rows. Two of them open
 * OneStageNavigationActivity with a type extra, 299 and 305. The third asks for confirmation and
 * then sends a password reset request. initView wires all three rows and fills mMp with the
 * current user id, which is the only parameter of that reset request. The confirmation dialog is
 * built on the first tap and reused after that. The request's outcome is reported by toast on the
 * main thread.
 */
package com.fentebex.customermanagement.module.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class SettingFragment : BaseVfourFragment() {


  /**
   * Shared Intent for the rl_authority row; each tap sets the same class and extra again before
   * starting it.
   */
  private lateinit var mIntent: Intent
  /**
   * Null until the first reset tap, then kept and shown again on later taps.
   */
  var mDialog: AlertDialog? = null
  private lateinit var mMp: MutableMap<String, Any>
  override fun initView(rootView: View) {
    view!!.findViewById<TextView>(R.id.title_tv_title).text = "设置"
    mIntent = Intent()
    mMp = HashMap<String, Any>()
    mMp["id"] = userInfo.user_id
    view!!.findViewById<RelativeLayout>(R.id.rl_change_psd).setOnClickListener {
      // A fresh Intent on each tap, unlike the rl_authority row, which reuses mIntent.
      val intent = Intent(activity, OneStageNavigationActivity::class.java)
      intent.putExtra("type", 299)
      startActivity(intent)
    }

    view!!.findViewById<RelativeLayout>(R.id.rl_reset_psd).setOnClickListener {
      if (mDialog == null) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("是否重置密码为初始密码：INITIAL_PASSWORD ?")
        builder.setNegativeButton("取消", null)
        // The request is sent only from the positive button; the negative button has no listener
        // and just closes the dialog.
        builder.setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
          disposable = NetworkRequest.getNetworkApi().resetPwd(mMp).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
              // A zero code counts as success; any other code shows the server's message.
              if (it.code == 0) {
                ToastUtil.showToast("重置成功")
              } else {
                ToastUtil.showToast(it.msg)
              }
            }, {
              // Network or parsing errors land here and show a fixed failure toast.
              ToastUtil.showToast("重置失败")
            })
        })
        mDialog = builder.create()
      }
      mDialog!!.show()
    }

    view!!.findViewById<RelativeLayout>(R.id.rl_authority).setOnClickListener {
      mIntent.setClass(activity, OneStageNavigationActivity::class.java)
      mIntent.putExtra("type", 305)
      startActivity(mIntent)
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_setting
  }
}
