/*
 * Collects a business-trip request on one screen and submits it to the server. Taps on the city,
 * time and companion fields open pickers or another screen, and each choice is written back as the
 * text of its view. On commit, onClickView copies those texts into fields, checks that they are
 * filled, asks for confirmation and then calls toSaveData, which sends a parameter map and handles
 * the reply. The commit button is made unclickable on tap and made clickable again on each path
 * that does not finish the screen. The approver and copy values come from the base class, and the
 * companion id and name arrive through onActivityResult.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import cn.addapp.pickers.entity.City
import cn.addapp.pickers.entity.County
import cn.addapp.pickers.entity.Province

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseShenpiActivity
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.AddressPickTask
import com.fentebex.customermanagement.utils.TimeUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

/**
 * 出差
 */
class EvectionActivity : BaseShenpiActivity() {
    /**
     * Built on the first tap of the start-city field and reused on later taps, so the same picker
     * is shown again.
     */
    private var mStartCityTask: AddressPickTask? = null
    private var mGoalCityTask: AddressPickTask? = null
    /**
     * Created in initViews; toSaveData clears and refills it on every submit, so initViews must
     * run before any commit.
     */
    private var paraMap: HashMap<String, Any>? = null
    private var saveMaterialDialog: MaterialDialog? = null
    private var saveBuilder: MaterialDialog.Builder? = null
    /**
     * These fields hold a copy of the view texts taken at commit time; toSaveData reads the
     * fields, not the views.
     */
    private var paraStartCity = ""
    private var paraEndCity = ""
    private var paraStartTime = ""
    private var paraEndTime = ""
    private var paraTogether = ""
    /**
     * Set only in onActivityResult; if no companion was picked, empty strings are sent as peer_id
     * and peer_name.
     */
    private var paraPeerId = ""
    private var paraPeerName = ""
    private var paraBody = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_evection
    }

    /**
     * Passes the holder to the base class's mItemTouchHelper; a null holder throws because of the
     * non-null assertion.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        mItemTouchHelper.startDrag(viewHolder!!)
    }

    /**
     * The activity itself is registered as the click listener for every tappable field.
     */
    override fun initViews() {
        mTitle.text = "出差"
        // tv_save is relabelled and shown; on this screen it opens the records list (see the last
        // branch of onClickView), not a save.
        findViewById<TextView>(R.id.tv_save).text = "申请记录"
        findViewById<TextView>(R.id.tv_save).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_save).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_start_city_EvectionActivity).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_end_city_EvectionActivity).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_start_EvectionActivity).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_end_EvectionActivity).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_commit_EvectionActivity).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_people_EvectionActivity).setOnClickListener(this)
        paraMap = HashMap()
    }

    override fun onClickView(viewId: Int) {
        if (R.id.tv_start_city_EvectionActivity == viewId) {
            // The first tap builds and runs the task. Later taps reuse the picker from that run,
            // and do nothing while the picker is still null.
            if (mStartCityTask == null) {
                mStartCityTask = AddressPickTask(this)
                mStartCityTask!!.setHideProvince(false)
                mStartCityTask!!.setHideCounty(true)
                mStartCityTask!!.setCallback(object : AddressPickTask.Callback {
                    override fun onAddressInitFailed() {
                        Toast.makeText(this@EvectionActivity, "数据初始化失败", Toast.LENGTH_SHORT).show()
                    }

                    override fun onAddressPicked(province: Province?, city: City?, county: County?) {
                        try {
                            // Removes every "市" character from the city name, so "广州市" is shown as
                            // "广州". A null city sets null text, which reads as empty at commit and
                            // fails the check. Any exception is swallowed, leaving the old text.
                            findViewById<TextView>(R.id.tv_start_city_EvectionActivity).text = city?.areaName?.replace("市", "")
                        } catch (e: java.lang.Exception) {
                        }
                    }
                })
                mStartCityTask!!.execute("广东省", "广州市")
            } else {
                if (mStartCityTask!!.picker != null) {
                    mStartCityTask!!.picker.show()
                }
            }
        } else if (R.id.tv_end_city_EvectionActivity == viewId) {
            // Same flow as the start city, but with its own task, so each field keeps its own
            // picker.
            if (mGoalCityTask == null) {
                mGoalCityTask = AddressPickTask(this)
                mGoalCityTask!!.setHideProvince(false)
                mGoalCityTask!!.setHideCounty(true)
                mGoalCityTask!!.setCallback(object : AddressPickTask.Callback {
                    override fun onAddressInitFailed() {
                        Toast.makeText(this@EvectionActivity, "数据初始化失败", Toast.LENGTH_SHORT).show()
                    }

                    override fun onAddressPicked(province: Province?, city: City?, county: County?) {
                        try {
                            findViewById<TextView>(R.id.tv_end_city_EvectionActivity).text = city?.areaName?.replace("市", "")
                        } catch (e: java.lang.Exception) {
                        }
                    }
                })
                mGoalCityTask!!.execute("广东省", "广州市")
            } else {
                if (mGoalCityTask!!.picker != null) {
                    mGoalCityTask!!.picker.show()
                }
            }
        } else if (R.id.tv_start_EvectionActivity == viewId) {
            // A new TimeUtil is made on each tap; the chosen string is written unchanged into the
            // view and later sent as start_date.
            TimeUtil(this).selectYearMonthDayMin(object : TimeUtil.SelectTime{
                override fun getSelectTime(time: String) {
                    findViewById<TextView>(R.id.tv_start_EvectionActivity).text = time
                }

                override fun dismiss() {
                }
            })
        } else if (R.id.tv_end_EvectionActivity == viewId) {
            TimeUtil(this).selectYearMonthDayMin(object : TimeUtil.SelectTime{
                override fun getSelectTime(time: String) {
                    findViewById<TextView>(R.id.tv_end_EvectionActivity).text = time
                }

                override fun dismiss() {
                }
            })
        } else if (R.id.tv_people_EvectionActivity == viewId) {
            // Request code 123 must match the check in onActivityResult, or the chosen companion
            // is ignored.
            var intent = Intent(this, OneStageNavigationActivity::class.java)
            intent.putExtra("type", 15)
            startActivityForResult(intent, 123)
        } else if (R.id.tv_commit_EvectionActivity == viewId) {
            // Made unclickable first, so repeated taps cannot start a second check, dialog or
            // request while one is in progress.
            findViewById<TextView>(R.id.tv_commit_EvectionActivity).isClickable = false
            paraStartCity = findViewById<TextView>(R.id.tv_start_city_EvectionActivity).text.toString()
            paraEndCity = findViewById<TextView>(R.id.tv_end_city_EvectionActivity).text.toString()
            paraStartTime = findViewById<TextView>(R.id.tv_start_EvectionActivity).text.toString()
            paraEndTime = findViewById<TextView>(R.id.tv_end_EvectionActivity).text.toString()
            paraTogether = findViewById<TextView>(R.id.tv_people_EvectionActivity).text.toString()
            paraBody = findViewById<EditText>(R.id.et_evection_reason_EvectionActivity).text.toString()
            // The approver values come from the base class; only the approver id is checked below,
            // and the copy values are not checked here.
            var resultMap = getParaApproverIdAndName()
            paraApproverId = resultMap.get("paraApproverId")
            paraApproverName = resultMap.get("paraApproverName")
            // The companion is optional, so paraTogether is not in this check. For example, if
            // every field is filled but no approver is set, the toast is shown and the button
            // becomes clickable again.
            if (TextUtils.isEmpty(paraStartCity) || TextUtils.isEmpty(paraEndCity) || TextUtils.isEmpty(paraStartTime)
                || TextUtils.isEmpty(paraEndTime) || TextUtils.isEmpty(paraBody) || TextUtils.isEmpty(paraApproverId)){
                findViewById<TextView>(R.id.tv_commit_EvectionActivity).isClickable = true
                Toast.makeText(this, "请选择或填写完整", Toast.LENGTH_SHORT).show()
            }else{
                // The dialog is built once and reused on later commits. cancelable(false) means
                // only its buttons close it, so each path either re-enables the button or starts
                // the request.
                if (saveMaterialDialog == null) {
                    saveBuilder = MaterialDialog.Builder(this)
                        .title("提示")
                        .titleColor(Color.parseColor("#000000"))
                        .content("确定保存该出差申请？")
                        .contentColor(Color.parseColor("#000000"))
                        .positiveText("保存")
                        .positiveColor(Color.parseColor("#169AFF"))
                        .titleGravity(GravityEnum.CENTER)
                        .buttonsGravity(GravityEnum.START)
                        .negativeText("取消")
                        .negativeColor(Color.parseColor("#999999"))
                        .cancelable(false)
                    saveMaterialDialog = saveBuilder!!.build()
                    saveBuilder!!.onAny(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            if (which == DialogAction.POSITIVE) {
                                // Sends the values copied during this commit; the button stays
                                // unclickable until the request ends.
                                toSaveData()
                                saveMaterialDialog!!.dismiss()
                            } else if (which == DialogAction.NEGATIVE) {
                                saveMaterialDialog!!.dismiss()
                                findViewById<TextView>(R.id.tv_commit_EvectionActivity).isClickable = true
                            }
                        }
                    })
                }
                saveMaterialDialog!!.show()
            }
        } else if (R.id.tv_save == viewId) {
            var intent = Intent(this, EvectionVpActivity::class.java)
            intent.putExtra("type", 2)
            startActivity(intent)
        }
    }

    /**
     * The non-null assertions on the approver and copy values throw if the base class left any of
     * them null.
     */
    private fun toSaveData() {
        // Cleared so the map holds only this submit's keys, even when it is a retry after a
        // failure.
        paraMap!!.clear()
        paraMap?.put("enterprise_id", userInfo.enterprise_id)
        paraMap?.put("employee_id", userInfo.employee_id)
        paraMap?.put("start_city", paraStartCity)
        paraMap?.put("end_city", paraEndCity)
        paraMap?.put("start_date", paraStartTime)
        paraMap?.put("end_date", paraEndTime)
        paraMap?.put("peer_id", paraPeerId)
        paraMap?.put("peer_name", paraPeerName)
        paraMap?.put("travel_body", paraBody)
        paraMap?.put("approvar_ids", paraApproverId!!)
        paraMap?.put("approvar_names", paraApproverName!!)
        paraMap?.put("copy_ids", paraCopysId!!)
        paraMap?.put("copy_names", paraCopysName!!)
        // The waiting dialog is made from the base class's builder on the first request; later
        // requests show it again only if it is not already visible.
        if (watingDialog == null) {
            watingDialog = build.show()
        } else {
            if (!watingDialog.isShowing) {
                watingDialog.show()
            }
        }
        var networkApi = NetworkRequest.getNetworkApi()
        // The call runs on an IO thread and its result is delivered on the main thread, so the
        // callbacks can update views and show toasts. The subscription is kept in the base class's
        // disposable.
        disposable = networkApi!!.getAddTravel(paraMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: NoDataResult ->
                if (watingDialog != null && watingDialog.isShowing) {
                    watingDialog.cancel()
                }
                // A code of 0 means the server accepted the trip. The event is posted before
                // finish() so other screens can react. A non-zero code shows the server's
                // message and re-enables the commit button.
                if (0 == result.code) {
                    Toast.makeText(this@EvectionActivity, "保存成功", Toast.LENGTH_SHORT).show()
                    EventBus.getDefault().post(EventBusMsg(10029, null))
                    finish()
                } else {
                    findViewById<TextView>(R.id.tv_commit_EvectionActivity).isClickable = true
                    Toast.makeText(this@EvectionActivity, result.msg, Toast.LENGTH_SHORT).show()
                }
            }, {
                // Any error from the call, not only a lost connection, ends here with the same
                // retry message.
                if (watingDialog != null && watingDialog.isShowing) {
                    watingDialog.cancel()
                }
                findViewById<TextView>(R.id.tv_commit_EvectionActivity).isClickable = true
                Toast.makeText(this@EvectionActivity, "无法连接服务器，请重试", Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Only result code 5 for request 123 is applied; any other result keeps the earlier companion.
     * A null data Intent throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (5 == resultCode && 123 == requestCode) {
            // Assigning these extras to non-null String fields throws if an extra is missing. The
            // imgUrl value read below is discarded.
            paraPeerId = data!!.getStringExtra("id")
            paraPeerName = data!!.getStringExtra("name")
            data!!.getStringExtra("imgUrl")
            findViewById<TextView>(R.id.tv_people_EvectionActivity).text = paraPeerName
        }
    }
}
