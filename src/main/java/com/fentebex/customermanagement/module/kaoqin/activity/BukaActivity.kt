/*
 * Collects a request with a picked date and time, an optional reason, approvers and optional copy
 * recipients, and submits it through addBuka. initViews creates the parameter map and a TimeUtil
 * whose end values come from BaseApplication's date. onClickView dispatches the clicks: the
 * tv_save button opens BukaVpActivity with query_type 2, the time picker splits its result into
 * patch_date and patch_time, and commit validates the input, fills mMap and calls connectNet.
 * While a submission is pending, the progress overlay is shown and the commit button is disabled;
 * both are restored on any validation or network failure, and a successful submission finishes the
 * activity.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseShenpiActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BukaActivity : BaseShenpiActivity() {


  /**
   * Entries are never removed, so a key set on an earlier failed attempt, such as patch_body,
   * stays in the map for later attempts.
   */
  private var mMap: MutableMap<String, Any>? = null
  private var timeUtil: TimeUtil? = null

  /**
   * These stay null until a time is picked; commit checks only patch_time.
   */
  private var patch_date: String? = null
  private var patch_time: String? = null
  private var patch_body: String? = null

  override fun initViews() {
    marginTopBar(findViewById<RelativeLayout>(R.id.rootView_Buka))
    mMap = HashMap()
    mTitle.text = "补卡"
    findViewById<TextView>(R.id.tv_save).text = "申请记录"
    findViewById<TextView>(R.id.tv_save).visibility = View.VISIBLE
    findViewById<TextView>(R.id.tv_save).setOnClickListener(this)
    findViewById<TextView>(R.id.tv_commit_BukaActivity).setOnClickListener(this)
    findViewById<TextView>(R.id.tv_buka_time_BukaActivity).setOnClickListener(this)

    timeUtil = TimeUtil(this)
    // Passes BaseApplication's year, month and day to the picker as its end values.
    timeUtil!!.mEndYear = BaseApplication.mYear
    timeUtil?.mEndMonth = BaseApplication.mMonth
    timeUtil?.mEndDay = BaseApplication.mDay
  }


  override fun onClickView(id: Int) {
    when (id) {
      R.id.tv_save -> {
        startActivity(Intent(this, BukaVpActivity::class.java).putExtra("query_type", 2))
      }
      //选择补卡时间
      R.id.tv_buka_time_BukaActivity -> {
        if (timeUtil != null) {
          timeUtil!!.selectYearMonthDayMin(object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String?) {
              // The first 10 characters are the date and the trimmed remainder is the time, so a
              // result shaped like "yyyy-MM-dd HH:mm" gives "yyyy-MM-dd" and "HH:mm".
              patch_date = time?.substring(0, 10)
              patch_time = time?.substring(10, time.length)?.trim()
              findViewById<TextView>(R.id.tv_buka_time_BukaActivity).text = time
            }
            override fun dismiss() {
            }
          })
        }
      }
      R.id.tv_commit_BukaActivity -> {
        // The overlay and the disabled button block repeat taps while a submission is pending, and
        // each early return below undoes both.
        findViewById<RelativeLayout>(R.id.rl_progress).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_commit_BukaActivity).isClickable = false

        val map = getParaApproverIdAndName()
        val paraApproverId = map["paraApproverId"]
        val paraApproverName = map["paraApproverName"]

        patch_body = findViewById<EditText>(R.id.et_buka_reason_BukaActivity).text.toString()
        // The approver is checked before the time, so only the first failing check is reported.
        when{
          TextUtils.isEmpty(paraApproverId)->{
            ToastUtil.showToast("请选择审批人")
            findViewById<RelativeLayout>(R.id.rl_progress).visibility = View.GONE
            findViewById<TextView>(R.id.tv_commit_BukaActivity).isClickable = true
            return
          }
          patch_time==null->{
            ToastUtil.showToast("请选择要补卡的时间点")
            findViewById<RelativeLayout>(R.id.rl_progress).visibility = View.GONE
            findViewById<TextView>(R.id.tv_commit_BukaActivity).isClickable = true
            return
          }
        }
        // The reason is sent only when it is non-empty.
        if (!TextUtils.isEmpty(patch_body)){
          mMap?.set("patch_body",patch_body!!)
        }
        mMap?.set("employee_id", userInfo.employee_id)
        mMap?.set("enterprise_id", userInfo.enterprise_id)
        mMap?.set("patch_time", patch_time!!)
        mMap?.set("patch_date", patch_date!!)


        mMap?.set("approvar_ids", paraApproverId!!)
        mMap?.set("approvar_names", paraApproverName!!)
        // Copy recipients are added only when their ids are non-empty.
        if (!TextUtils.isEmpty(paraCopysId)) {
          mMap!!["copy_ids"] = paraCopysId!!
          mMap!!["copy_names"] = paraCopysName!!
        }
        connectNet()
      }
    }
    // Registered again on every click; it consumes all touches, so views under the visible overlay
    // receive none.
    findViewById<RelativeLayout>(R.id.rl_progress).setOnTouchListener { _, _ -> true }
  }

  override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
    mItemTouchHelper.startDrag(viewHolder)
  }

  private fun connectNet() {
    val networkApi = NetworkRequest.getNetworkApi()
    disposable = networkApi
        .addBuka(mMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // Success finishes the activity without restoring the overlay; a non-zero code or an
          // error hides the overlay and re-enables the button so the user can retry.
          if (it.code == 0) {
            ToastUtil.showToast("操作成功")
            finish()
          } else {
            findViewById<RelativeLayout>(R.id.rl_progress).visibility = View.GONE
            findViewById<TextView>(R.id.tv_commit_BukaActivity).isClickable = true
            ToastUtil.showToast(it.msg)
          }
        }, {
          ToastUtil.showToast("操作失败")
          findViewById<RelativeLayout>(R.id.rl_progress).visibility = View.GONE
          findViewById<TextView>(R.id.tv_commit_BukaActivity).isClickable = true
        })
  }

  override fun getLayoutId(): Int = R.layout.activity_buka
}
