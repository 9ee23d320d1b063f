/*
 * Collects a start time, an end time, an approver and optional copy recipients and reason, then
 * submits an overtime application over the network. Clicks reach onClickView: the two time rows
 * open TimeUtil pickers whose callbacks store strings in start_date and end_date, and the commit
 * button validates those and the approver before filling mMap and calling connectNet. mMap is
 * created in initViews, so initViews must run before any commit. On a zero result code connectNet
 * posts an EventBus message and closes the screen.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseShenpiActivity
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_work_over_add.*

import org.greenrobot.eventbus.EventBus

class WorkOverTimeAddActivity : BaseShenpiActivity() {

    /**
     * Separate picker helpers for the start and end rows, created in initViews and null-checked
     * before each use.
     */
    private var timeUtilStart: TimeUtil? = null
    private var timeUtilEnd: TimeUtil? = null
    /**
     * Request parameters for SaveWorkOverTime; the same map is reused across commit attempts and
     * never cleared.
     */
    private var mMap: MutableMap<String, Any>? = null
    /**
     * Filled only by the picker callbacks; an empty string means no time has been chosen yet and
     * blocks the commit.
     */
    private var start_date = ""
    private var end_date = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_work_over_add
    }

    override fun initViews() {
        mMap = HashMap()
        mTitle.text = "新增加班"
        tv_save.text = "申请记录"
        tv_save.visibility = View.VISIBLE
        tv_save.setOnClickListener(this)
        timeUtilStart = TimeUtil(this)
        timeUtilEnd = TimeUtil(this)

        rl_start_time_WorkOverTime.setOnClickListener(this)
        rl_end_time_WorkOverTime.setOnClickListener(this)
        tv_commit_WorkOverTime.setOnClickListener(this)
    }

    override fun onClickView(viewId: Int) {
        when (viewId) {
            R.id.tv_commit_WorkOverTime -> {
                // Checks run in the order start, end, approver; the first missing one shows its
                // toast and returns before mMap is touched.
                if (TextUtils.isEmpty(start_date)) {
                    ToastUtil.showToast("请选择开始时间")
                    return
                }
                if (TextUtils.isEmpty(end_date)) {
                    ToastUtil.showToast("请选择结束时间")
                    return
                }
                val paraApproverIdAndName = getParaApproverIdAndName()
                val paraApproverId = paraApproverIdAndName["paraApproverId"]
                val paraApproverName = paraApproverIdAndName["paraApproverName"]
                // TextUtils.isEmpty treats a null id the same as an empty one, so an absent key
                // also stops the commit.
                if (TextUtils.isEmpty(paraApproverId)) {
                    ToastUtil.showToast("请选择审批人")
                    return
                }

                mMap!!["enterprise_id"] = userInfo.enterprise_id
                mMap!!["employee_id"] = userInfo.employee_id
                mMap!!["start_date"] = start_date
                mMap!!["end_date"] = end_date
                // The name is forced non-null with !!, so it must be present whenever the approver
                // id is non-empty.
                mMap?.put("approvar_names", paraApproverName!!)
                mMap?.put("approvar_ids", paraApproverId!!)
                // Copy recipients are optional and go into the map only when an id string is
                // present.
                if (!TextUtils.isEmpty(paraCopysId)) {
                    /*如果有人选择抄送人时添加*/
                    mMap!!["copy_ids"] = paraCopysId
                    mMap!!["copy_names"] = paraCopysName
                }
                // The reason is optional; an empty field leaves any body value from an earlier
                // attempt in the reused map.
                if (!TextUtils.isEmpty(et_reason_WorkOverTime.text.toString())) {
                    mMap!!["body"] = et_reason_WorkOverTime.text.toString()
                }

                connectNet()
            }

            R.id.rl_end_time_WorkOverTime -> {
                if (timeUtilEnd != null) {
                    // The chosen time string is stored as given and shown in the label; dismiss
                    // does nothing, so cancelling keeps the previous value.
                    timeUtilEnd!!.selectYearMonthDayMin(object : TimeUtil.SelectTime {
                        override fun getSelectTime(time: String?) {
                            end_date = time.toString()
                            tv_end_time_WorkOverTime.text = time
                        }
                        override fun dismiss() {

                        }
                    })
                }
            }
            R.id.rl_start_time_WorkOverTime -> {
                if (timeUtilStart != null) {
                    timeUtilStart!!.selectYearMonthDayMin(object : TimeUtil.SelectTime {

                        override fun getSelectTime(time: String?) {
                            start_date = time.toString()
                            tv_start_time_WorkOverTime.text = time
                        }

                        override fun dismiss() {

                        }
                    })
                }
            }
            // The relabelled tv_save opens the list of the user's own applications by passing
            // query_type 2.
            R.id.tv_save -> {
                val intent = Intent(this, WorkOverTimeVpActivity::class.java)
                intent.putExtra("query_type", 2)
                startActivity(intent)
            }
        }
    }


    private fun connectNet() {
        val networkApi = NetworkRequest.getNetworkApi()
        // The request runs on the io scheduler and the result is handled on the main thread; the
        // subscription is kept in disposable.
        disposable = networkApi!!.SaveWorkOverTime(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Only code 0 counts as success. Posts code 10032 with no payload before
                    // closing, so subscribers keyed on that code can react.
                    if (it.code == 0) {
                        ToastUtil.showToast("操作成功")
                        EventBus.getDefault().post(EventBusMsg(10032, null))
                        finish()
                    } else {
                        // A non-zero code shows the server message and keeps the form filled for
                        // another try.
                        ToastUtil.showToast(it.msg)
                    }
                }, Consumer {
                    // Any error emitted by the call, such as a network failure, shows a generic
                    // failure toast and leaves the screen open.
                    ToastUtil.showToast("操作失败")
                })

    }
}
