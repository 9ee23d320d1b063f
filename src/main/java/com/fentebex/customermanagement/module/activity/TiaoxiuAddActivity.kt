/*
 * A screen that builds and submits a single request form. The user fills it by choosing a start
 * and end date with two TimeUtil pickers, a related record from OneStageNavigationActivity,
 * approvers and optional copy recipients from the base class, and an optional reason. The picker
 * callbacks and onActivityResult only store values in fields. The commit tap checks those fields,
 * copies them into mMap and sends it through Appadjustrest. On success it posts an EventBus
 * message and closes the screen.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseShenpiActivity
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.module.kaoqin.activity.TiaoxiuVpActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class TiaoxiuAddActivity : BaseShenpiActivity() {
    
    /**
     * Zero means no related record has been picked yet. It is set only in onActivityResult, and
     * commit refuses to send while it is zero.
     */
    private var work_overtime_id=0
    /**
     * Empty until the start picker reports a time. start_date and end_date are each checked with
     * TextUtils.isEmpty at commit.
     */
    private var start_date=""
    private var end_date=""
    /**
     * Created in initViews, filled at commit time, and passed whole as the request body in
     * connectNet.
     */
    private lateinit var mMap : MutableMap<String,Any>
    private var timeUtilStart:TimeUtil?=null
    private var timeUtilEnd:TimeUtil?=null

    override fun initViews() {
        mMap= HashMap()
        mTitle.text="新增调休"
        findViewById<TextView>(R.id.tv_save).text="申请记录"
        findViewById<TextView>(R.id.tv_save).visibility= View.VISIBLE
        findViewById<TextView>(R.id.tv_save).setOnClickListener(this)
        marginTopBar(findViewById<RelativeLayout>(R.id.rootView_Buka))
        // Start and end each get their own TimeUtil instance. Both take the same end year, month
        // and day from BaseApplication when the views are set up.
        timeUtilStart= TimeUtil(this).apply {
            mEndYear= BaseApplication.mYear
            mEndMonth= BaseApplication.mMonth
            mEndDay= BaseApplication.mDay
        }
        timeUtilEnd= TimeUtil(this).apply {
            mEndYear= BaseApplication.mYear
            mEndMonth= BaseApplication.mMonth
            mEndDay= BaseApplication.mDay
        }
        findViewById<RelativeLayout>(R.id.rl_start_time_TiaoxiuAdd).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_end_time_TiaoxiuAdd).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_relate_TiaoxiuAdd).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_commit_TiaoxiuAdd).setOnClickListener(this)
    }

    override fun onClickView(id: Int) {
        when(id){
            R.id.rl_start_time_TiaoxiuAdd->{
                timeUtilStart?.selectYearMonthDayMin(object:TimeUtil.SelectTime{
                    override fun dismiss() {
                    }

                    // A null time becomes the text "null" through toString, so start_date is then
                    // non-empty.
                    override fun getSelectTime(time: String?) {
                        start_date= time.toString()
                        findViewById<TextView>(R.id.tv_start_time_TiaoxiuAdd).text=time
                    }

                })
            }
            R.id.rl_relate_TiaoxiuAdd->{
                // Request code 263 must match the branch in onActivityResult that reads the chosen
                // record back.
                Intent(this,OneStageNavigationActivity::class.java).apply {
                    putExtra("query_type",2)
                    putExtra("show_title",true)
                    putExtra("type",263)
                    startActivityForResult(this,263)
                }
            }
            R.id.rl_end_time_TiaoxiuAdd->{
                timeUtilEnd?.selectYearMonthDayMin(object:TimeUtil.SelectTime{
                    override fun dismiss() {

                    }

                    override fun getSelectTime(time: String?) {
                        end_date= time.toString()
                        findViewById<TextView>(R.id.tv_end_time_TiaoxiuAdd).text=time
                    }

                })
            }
            R.id.tv_commit_TiaoxiuAdd->{
                // Checks run in this order: related record, start date, end date, approver. The
                // first one that fails shows a toast and returns before anything is put into mMap
                // or sent.
                if(work_overtime_id==0) {
                    ToastUtil.showToast("请选择关联加班")
                    return
                }
                if(TextUtils.isEmpty(start_date)) {
                    ToastUtil.showToast("请选择开始时间")
                    return
                }
                if(TextUtils.isEmpty(end_date)) {
                    ToastUtil.showToast("请选择结束时间")
                    return
                }
                // The approver ids and names come from the base class as a map keyed
                // paraApproverId and paraApproverName. Only the id is checked for emptiness.
                val mApprover=getParaApproverIdAndName()
                val mApproverId=mApprover["paraApproverId"]
                val mApproverName=mApprover["paraApproverName"]
                if(TextUtils.isEmpty(mApproverId)){
                    ToastUtil.showToast("请选择审批人")
                    return
                }

                mMap["enterprise_id"]=userInfo.enterprise_id
                mMap["work_overtime_id"]=work_overtime_id
                mMap["employee_id"]= userInfo.employee_id
                mMap["start_date"]=start_date
                mMap["end_date"]=end_date
                mMap["approvar_names"]=mApproverName!!
                mMap["approvar_ids"]=mApproverId!!
                // Copy recipients are added only when the copy id string is non-empty. Names are
                // sent alongside the ids.
                if(!TextUtils.isEmpty(paraCopysId)){
                    mMap["copy_ids"]=paraCopysId
                    mMap["copy_names"]=paraCopysName
                }
                val mReason=findViewById<EditText>(R.id.et_reason_TiaoxiuAdd)
                // The reason text is sent under the body key only when the user typed something.
                if(!TextUtils.isEmpty(mReason.text.toString())){
                    mMap["body"]=mReason.text.toString()
                }
                connectNet()
            }
            R.id.tv_save->{
                Intent(this, TiaoxiuVpActivity::class.java).apply {
                    putExtra("query_type",2)
                    startActivity(this)
                }
            }
        }
    }

    /**
     * The request runs on the io scheduler and the result is handled on the main thread. The
     * subscription is kept in the disposable field from the base class. A response code of 0
     * counts as success; any other code shows the server's msg, and a stream error shows a fixed
     * toast.
     */
    private fun connectNet() {
        disposable = NetworkRequest.getNetworkApi()!!.Appadjustrest(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if(it!!.code==0) {
                                ToastUtil.showToast("操作成功")
                                // Posts message 10033 with no payload for any subscribers before
                                // this screen finishes.
                                EventBus.getDefault().post(EventBusMsg(10033, null))
                                finish()
                            }else{
                                ToastUtil.showToast(it.msg)
                            }
                        },
                        {
                            ToastUtil.showToast("操作失败")
                        }
                )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tiaoxiu_add
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 263 is handled, and resultCode is not checked. Any non-null result
        // sets the id, which falls back to 0 if the extra is missing so commit stays blocked, and
        // shows the returned time text.
        when(requestCode){
            263->{
                if(data!=null) {
                    work_overtime_id = data.getIntExtra("work_overtime_id", 0)
                    val mTime=data.getStringExtra("time")
                    findViewById<TextView>(R.id.tv_time_TiaoxiuAdd).text=mTime
                }
            }
        }
    }
    
}
