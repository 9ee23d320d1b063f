/*
 * Out-of-office request screen. Two pickers fill the start and end times, an optional reason is
 * read from a text field, and the commit button validates the form, fills a parameter map and
 * posts it through addOutside. Approvers and copy recipients come from the BaseShenpiActivity
 * helpers. On commit, the button is disabled and a touch-blocking progress overlay is shown. Each
 * validation failure, server error code or network error restores both, while a zero result code
 * finishes the activity.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseShenpiActivity
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_outside.*

import java.util.HashMap

/**
 * 外出申请
 */
class OutSideActivity : BaseShenpiActivity() {

    /**
     * Request parameters built on commit and sent by connectNet. The map lives as long as the
     * activity, so keys set on an earlier attempt stay unless a later attempt overwrites them; for
     * example, a reason entered once remains after the field is emptied.
     */
    private var mMap: MutableMap<String,Any>?= null
    //外出开始和结束时间
    private var start_date: String? = null
    private var end_date: String? = null
    private var goout_body: String? = null //原因

    override fun getLayoutId(): Int {
        return R.layout.activity_outside
    }

    override fun initViews() {
        marginTopBar(rootView_OutSide)
        mMap = HashMap()
        mTitle.text = "外出"
        tv_save.text = "申请记录"
        tv_save.visibility = View.VISIBLE

        tv_save.setOnClickListener(this)
        tv_start_time_OutSideActivity.setOnClickListener(this)
        tv_end_time_EvectionActivity.setOnClickListener(this)
        tv_commit_OutsideActivity.setOnClickListener(this)

        //加载中遮罩：拦截所有触摸事件
        rl_progress.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return true
            }
        })
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        // Hands the holder to the base class's item touch helper to begin a drag.
        mItemTouchHelper.startDrag(viewHolder!!)
    }

    override fun onClickView(viewId: Int) {
        when(viewId){
            R.id.tv_start_time_OutSideActivity->{
                val timeUtil = TimeUtil(this)
                timeUtil.selectYearMonthDayMin(object :TimeUtil.SelectTime{
                    override fun getSelectTime(time: String) {
                        tv_start_time_OutSideActivity.text = time
                        // The picker gives a value down to minutes, and a seconds field is
                        // appended: 10 here and 20 for the end time.
                        start_date = time + ":10"
                    }

                    override fun dismiss() {
                    }

                })
            }
            R.id.tv_end_time_EvectionActivity->{
                val timeUtil = TimeUtil(this)
                timeUtil.selectYearMonthDayMin(object :TimeUtil.SelectTime{
                    override fun getSelectTime(time: String) {
                        tv_end_time_EvectionActivity.text = time
                        end_date = time + ":20"
                    }

                    override fun dismiss() {
                    }

                })
            }
            R.id.tv_save->{   //申请记录
                var intent = Intent(this,OutsideVpActivity::class.java)
                // Opens the request history with query_type 2.
                intent.putExtra("query_type",2)
                startActivity(intent)
            }
            R.id.tv_commit_OutsideActivity->{
                //点击之后，设置让按钮不可点击
                tv_commit_OutsideActivity.isClickable = false
                //加载动画可见
                rl_progress.visibility = View.VISIBLE

                // Approver ids and names come back keyed by paraApproverId and paraApproverName.
                // An empty id stops the commit before any time check.
                val paraApproverIdAndName = getParaApproverIdAndName()
                val paraApproverId = paraApproverIdAndName.get("paraApproverId")
                val paraApproverName = paraApproverIdAndName.get("paraApproverName")
                if (TextUtils.isEmpty(paraApproverId)){
                    ToastUtil.showToast("请选择审批人员")
                    tv_commit_OutsideActivity.isClickable = true
                    rl_progress.visibility = View.GONE
                    return
                }
                if (TextUtils.isEmpty(start_date)){
                    ToastUtil.showToast("请选择开始时间")
                    tv_commit_OutsideActivity.isClickable = true
                    rl_progress.visibility = View.GONE
                    return
                }
                if (TextUtils.isEmpty(end_date)){
                    ToastUtil.showToast("请选择结束时间")
                    tv_commit_OutsideActivity.isClickable = true
                    rl_progress.visibility = View.GONE
                    return
                }
                // Both times must be picked before this comparison. When compareTime2(end, start)
                // returns true, the request is refused with the start-after-end message.
                val compareTime2 = MyUtils.compareTime2(end_date, start_date)
                if (compareTime2){
                    ToastUtil.showToast("开始时间不能晚于结束时间")
                    tv_commit_OutsideActivity.isClickable = true
                    rl_progress.visibility = View.GONE
                    return
                }
                // The reason is optional and is put into the map only when non-empty.
                goout_body = et_outside_reason_Outside.text.toString()
                if (!TextUtils.isEmpty(goout_body)){
                    mMap?.put("goout_body",goout_body!!)
                }
                mMap?.put("employee_id",userInfo.employee_id)
                mMap?.put("enterprise_id",userInfo.enterprise_id)
                mMap?.put("start_date",start_date!!)
                mMap?.put("end_date",end_date!!)
                mMap?.put("approvar_ids",paraApproverId!!)
                mMap?.put("approvar_names",paraApproverName!!)
                // Copy recipients are optional; their names are sent only alongside their ids.
                if (!TextUtils.isEmpty(paraCopysId)){
                    mMap!!.put("copy_ids",paraCopysId)
                    mMap!!.put("copy_names",paraCopysName)
                }
                // Reached only after all four checks pass, with the button still disabled and the
                // overlay still showing.
                connectNet()
            }
        }
    }

    private fun connectNet() {
        Log.d("pppppppjjjjjjj","pppppppjjjjjjj")
        // The request runs on the io scheduler and both callbacks run on the main thread, which
        // lets them touch the views. The subscription is kept in the base class's disposable
        // field.
        disposable = NetworkRequest.getNetworkApi()!!.addOutside(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :Consumer<NoDataResult>{
                    override fun accept(it: NoDataResult) {
                        //返回数据
                        if (it.code==0){
                            ToastUtil.showToast("操作成功")
                            finish()
                        }else{
                            tv_commit_OutsideActivity.isClickable = true
                            rl_progress.visibility = View.GONE
                            ToastUtil.showToast(it.msg)
                        }
                    }

                },object :Consumer<Throwable>{
                    override fun accept(it: Throwable) {
                        ToastUtil.showToast("操作失败")
                        tv_commit_OutsideActivity.isClickable = true
                        rl_progress.visibility = View.GONE
                    }

                })
    }
}
