/*
 * Shows one employee's attendance for a chosen day and handles clocking in or out. initView binds
 * the views, starts location through MyUtils, whose results come back to setDingweiListener,
 * registers a WiFi-state receiver and loads the day with connectNet. Location changes, WiFi
 * on/off, date picks, pull-to-refresh, a returned field screen and a successful clock-in all
 * reload through connectNet. connectNet fills the on-duty and off-duty slots and sets
 * attendance_type and attendance_group_id. daka later posts these together with the address,
 * coordinates and WiFi data held in fields. Tapping the clock button waits for an address, then
 * opens the in-office/field chooser.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.addapp.pickers.picker.DatePicker

import com.amap.api.location.AMapLocation
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.base.PicturePreFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.model.CheckWorkPersonBean
import com.fentebex.customermanagement.model.ImgPreViewInfo
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.kaoqin.activity.BukaActivity
import com.fentebex.customermanagement.module.kaoqin.activity.CheckWorkDetailActivity
import com.fentebex.customermanagement.module.kaoqin.activity.EvectionActivity
import com.fentebex.customermanagement.module.kaoqin.activity.LeaveActivity
import com.fentebex.customermanagement.module.kaoqin.activity.OutSideActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.jakewharton.rxbinding2.view.RxView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.previewlibrary.GPreviewBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Arrays
import java.util.concurrent.TimeUnit

/**
 * 简述：每日个人考勤
 */
class CheckWorkPersonDayFragment() : BaseVfourFragment(), View.OnClickListener, MyUtils.SetDingwei {

    private lateinit var tv_application_record_CheckWork: TextView
    private lateinit var tv_check_detail_CheckWork: TextView
    private lateinit var tv_load: TextView
    private lateinit var iv_evection_CheckWork: ImageView
    private lateinit var iv_outside_CheckWork: ImageView
    private lateinit var iv_leave_CheckWork: ImageView
    private lateinit var daka_CheckWork: View
    private lateinit var rf_CheckWork: TwinklingRefreshLayout
    private lateinit var mTvCheckWorkData: TextView
    private lateinit var mTvNameCheckWork: TextView
    private lateinit var mTvShanbanDakaTime: TextView
    private lateinit var mTvShangbanDakaAddress: TextView
    private lateinit var mTvTeamNameCheckWork: TextView
    private lateinit var mTvXiabanDakaAddress: TextView
    private lateinit var mTvShangbanTime: TextView
    private lateinit var mTvXiabanDakaTime: TextView
    private lateinit var mTvXiabanTime: TextView
    private lateinit var mTvShangbanRemark: TextView
    private lateinit var mTvXiabanRemark: TextView
    private lateinit var mTvDakaTip: TextView
    /**
     * The chooser panel and the main clock panel; onClick, neiqin and the locating runnable switch
     * them in opposite directions.
     */
    lateinit var mRlDakaSelect: RelativeLayout
    lateinit var mRlDaka: RelativeLayout
    private lateinit var mLlNeiqin: LinearLayout
    private lateinit var mLlWaiqin: LinearLayout
    private lateinit var mIvCancel: ImageView
    private lateinit var mTvDakaLabel: TextView
    private lateinit var iv_buka_CheckWork: ImageView
    /**
     * Created in initView and configured by TimeUtil; a picked date replaces mCheckWorkData and
     * reloads.
     */
    private var mPicker: DatePicker? = null
    /**
     * The day that connectNet queries; it starts as Constants.getToday() and changes only through
     * the picker.
     */
    private var mCheckWorkData: String? = null
    private var mMyUtils: MyUtils? = null
    private lateinit var mIvHeadView: ImageView
    /**
     * MAC of the connected WiFi, read in initView and again on each successful connectNet, and
     * posted as wifimac by daka, which force-unwraps it.
     */
    var mWifiMac: String? = ""
    /**
     * The WiFi MAC that the server returns for the attendance group; connectNet compares it with
     * mWifiMac to set mIsNeiQin.
     */
    var mWifimacFromNet = ""
    var mIsNeiQin: Boolean? = false
    /**
     * Main-thread handler that runs the locating animation; onDestroyView removes all its pending
     * callbacks.
     */
    private var mHandler: Handler? = null
    /**
     * Request body reused by every daka call; each call overwrites the same eight keys.
     */
    private var map: MutableMap<String, Any>? = null
    /**
     * Latest non-empty address from the location callback; while it is empty, the clock button
     * polls and daka asks for a new fix.
     */
    var address: String? = ""
    /**
     * Coordinates kept as strings for the request body; a null location gives the text "null".
     */
    private var longitude: String? = ""
    private var latitude: String? = ""
    /**
     * SSID taken once from MyUtils.ssid in initView; unlike mWifiMac it is not re-read later.
     */
    private var wifi: String? = ""
    /**
     * Derived by connectNet from the number of records for the day: 1 for none, 2 after one, 5
     * after two. daka posts it unchanged.
     */
    var attendance_type: Int? = 1
    /**
     * Comes from the server on each successful load; it stays 0 until the first one.
     */
    private var attendance_group_id: Int = 0
    private var enterprise_id: Int? = 0
    private lateinit var iv_shangban: ImageView
    private lateinit var iv_xiaban: ImageView
    /**
     * Preview data for the on-duty photo; connectNet clears it before adding, so it holds at most
     * one entry.
     */
    private var mThumbViewInfoList: ArrayList<ImgPreViewInfo>? = null
    /**
     * Preview data for the off-duty photo, kept the same way as mThumbViewInfoList.
     */
    private var mXiabanList: ArrayList<ImgPreViewInfo>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_check_work_person_day
    }


    /**
     * Order matters here: enterprise_id must be resolved and MyUtils must be created with its
     * listener set before checkPermission can start locating. All views must be bound before
     * connectNet, because its callback writes to them.
     */
    override fun initView(rootView: View?) {
        // This only warns; the screen keeps working without GPS.
        if (!checkGPSIsOpen()) {
            ToastUtil.showToast("未检测到GPS，请打开GPS")
        }
        registerBrocast()
        // A missing argument reads as 0. Zero then falls back to the logged-in user's enterprise,
        // so getInstance(0) behaves like no argument.
        if (arguments != null) {
            enterprise_id = arguments?.getInt("enterprise_id", 0)
        }
        if (enterprise_id == 0) {
            enterprise_id = userInfo.enterprise_id
        }
        map = HashMap<String,Any>()
        mHandler = Handler()
        mMyUtils = MyUtils()
        // Registers this fragment as the receiver of location results, which arrive in
        // setDingweiListener.
        mMyUtils?.setAMapLocation(this)
        checkPermission()
        tv_application_record_CheckWork = rootView?.findViewById<TextView>(R.id.tv_application_record_CheckWork)!!
        tv_check_detail_CheckWork = rootView?.findViewById<TextView>(R.id.tv_check_detail_CheckWork)!!
        tv_load = rootView?.findViewById<TextView>(R.id.tv_load)!!
        iv_evection_CheckWork = rootView?.findViewById<ImageView>(R.id.iv_evection_CheckWork)!!
        iv_outside_CheckWork = rootView?.findViewById<ImageView>(R.id.iv_outside_CheckWork)!!
        iv_leave_CheckWork = rootView?.findViewById<ImageView>(R.id.iv_leave_CheckWork)!!
        mTvDakaLabel = rootView?.findViewById<TextView>(R.id.tv_daka_label_CheckWork)!!
        iv_buka_CheckWork = rootView?.findViewById<ImageView>(R.id.iv_buka_CheckWork)!!
        mTvCheckWorkData = rootView?.findViewById<TextView>(R.id.tv_data_CheckWork)!!
        mTvNameCheckWork = rootView?.findViewById<TextView>(R.id.tv_name_CheckWork)!!
        daka_CheckWork = rootView?.findViewById<View>(R.id.daka_CheckWork)!!
        rf_CheckWork = rootView?.findViewById<TwinklingRefreshLayout>(R.id.rf_CheckWork)!!
        mIvHeadView = rootView?.findViewById<ImageView>(R.id.iv_head_view)!!
        mTvDakaTip = rootView?.findViewById<TextView>(R.id.tv_daka_tip)!!
        mRlDakaSelect = rootView?.findViewById<RelativeLayout>(R.id.rl_daka_select)!!
        mRlDaka = rootView?.findViewById<RelativeLayout>(R.id.rl_daka)!!
        mLlNeiqin = rootView?.findViewById<LinearLayout>(R.id.ll_neiqin)!!
        mLlWaiqin = rootView?.findViewById<LinearLayout>(R.id.ll_waiqin)!!
        mIvCancel = rootView?.findViewById<ImageView>(R.id.iv_cancel)!!
        mTvShangbanDakaAddress = rootView?.findViewById<TextView>(R.id.tv_address_shangban_CheckWork)!!
        mTvTeamNameCheckWork = rootView?.findViewById<TextView>(R.id.tv_group_CheckWork)!!
        mTvXiabanDakaAddress = rootView?.findViewById<TextView>(R.id.tv_address_xiaban_CheckWork)!!
        mTvShanbanDakaTime = rootView?.findViewById<TextView>(R.id.tv_time_shangban_CheckWork)!!
        mTvShangbanRemark = rootView?.findViewById<TextView>(R.id.tv_late_shangban_CheckWork)!!
        mTvXiabanDakaTime = rootView?.findViewById<TextView>(R.id.tv_time_xiaban_CheckWork)!!
        mTvShangbanTime = rootView?.findViewById<TextView>(R.id.list_shang_time_CheckWork)!!
        mTvXiabanRemark = rootView?.findViewById<TextView>(R.id.tv_late_xiaban_CheckWork)!!
        mTvXiabanTime = rootView?.findViewById<TextView>(R.id.list_xia_time_CheckWork)!!
        iv_shangban = rootView?.findViewById<ImageView>(R.id.iv_shangban)!!
        iv_xiaban = rootView?.findViewById<ImageView>(R.id.iv_xiaban)!!
        tv_check_detail_CheckWork.setOnClickListener(this)
        mTvCheckWorkData.setOnClickListener(this)
        // The clock button and address tip stay hidden until connectNet gets a code-0 response.
        daka_CheckWork.visibility = View.GONE
        mTvDakaTip.visibility = View.GONE
        tv_application_record_CheckWork.setOnClickListener(this)
        iv_leave_CheckWork.setOnClickListener(this)
        iv_evection_CheckWork.setOnClickListener(this)
        iv_outside_CheckWork.setOnClickListener(this)
        iv_buka_CheckWork.setOnClickListener(this)
        iv_shangban.setOnClickListener(this)
        iv_xiaban.setOnClickListener(this)
        mLlNeiqin.setOnClickListener(this)
        mLlWaiqin.setOnClickListener(this)
        mIvCancel.setOnClickListener(this)
        daka_CheckWork.setOnClickListener(this)
        mCheckWorkData = Constants.getToday()
        mTvCheckWorkData.text = mCheckWorkData
        mTvNameCheckWork.text = userInfo.employee_name
        // Floating header with load-more disabled; pulling down only reloads the current day.
        val headerView = ProgressLayout(context)
        rf_CheckWork.setHeaderView(headerView)
        rf_CheckWork.setFloatRefresh(true)
        rf_CheckWork.setEnableLoadmore(false)
        rf_CheckWork.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                connectNet()
            }
        })
        //WIFI
        mWifiMac = MyUtils.getConnectedWifiMacAddress(context)
        // SSID is read here once, while the MAC is read again in connectNet.
        wifi = MyUtils.ssid
        mThumbViewInfoList = ArrayList()
        mXiabanList = ArrayList()
        // Picking a date stores it, shows it and reloads; dismissing does nothing.
        mPicker = DatePicker(activity)
        TimeUtil().selectYearMonthDay(mPicker, object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String?) {
                mCheckWorkData = time
                mTvCheckWorkData.text = time
                connectNet()
            }

            override fun dismiss() {

            }
        })
        // Initial load, then the throttled in-office click handler is attached to mLlNeiqin.
        connectNet()
        neiqin()
    }

    /**
     * Kept in a field so that onDestroyView can unregister the same instance.
     */
    private var mWifiBroadcast: WifiBroadcast? = null

    /*监听WiFi状态变化*/
    private fun registerBrocast() {
        //创建WIFI状态广播接收者
        mWifiBroadcast = WifiBroadcast()
        //注册广播接收者   WiFi状态发生变化的广播
        val filter = IntentFilter()
        // Only WiFi on/off state changes are received; the receiver lives from initView to
        // onDestroyView.
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        context?.registerReceiver(mWifiBroadcast, filter)
    }

    /*WiFi广播接收者 -- 用来接收WiFi的状态更改的广播*/
    inner class WifiBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the ENABLED and DISABLED states reload, so the MAC comparison in connectNet
            // follows the new network. ENABLING, DISABLING and UNKNOWN are ignored. A missing
            // extra defaults to 0, which is WIFI_STATE_DISABLING, so it is ignored too.
            if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent?.action) {
                val wifiState = intent?.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)
                when (wifiState) {
                    WifiManager.WIFI_STATE_ENABLED -> {
                        ToastUtil.showToast("WiFi已开启")
                        connectNet()
                    }
                    WifiManager.WIFI_STATE_DISABLED -> {
                        ToastUtil.showToast("WiFi处于断开状态")
                        connectNet()
                    }

                }
            }
        }
    }

    /**
     * Below Android M the permission is granted at install, so locating starts at once. On M and
     * later a denied permission is requested with code 100, and onRequestPermissionsResult starts
     * locating afterwards.
     */
    fun checkPermission() {
        val arr = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_DENIED
            ) {
                ToastUtil.showToast("请打开定位权限")
                requestPermissions(arr, 100)
            } else {
                dingwei()
            }
        } else {
            dingwei()
        }
    }

    private fun dingwei() {
        // Delegates to MyUtils; results are delivered asynchronously to setDingweiListener.
        mMyUtils?.dingwei(context)
    }

    /**
     * 权限申请回调
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Starts locating whenever fine location was part of the request, whatever grantResults
        // holds.
        if (Arrays.asList(*permissions).contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            dingwei()
        }
    }


    /**
     * 点击事件
     */

    override fun onClick(v: View?) {
        // Branches are chosen by the clicked view's id; ids not listed fall through with no
        // action.
        var toIntent: Intent
        when (v?.id) {
            R.id.iv_bcak -> {
                activity?.finish()
            }
            R.id.tv_check_detail_CheckWork -> {
                toIntent = Intent(activity, CheckWorkDetailActivity::class.java)
                // The detail screen gets the same enterprise_id that this screen queries with.
                toIntent.putExtra("enterprise_id", enterprise_id)
                startActivity(toIntent)
            }
            R.id.tv_application_record_CheckWork -> {
            }
            R.id.iv_leave_CheckWork -> {
                toIntent = Intent(activity, LeaveActivity::class.java)
                startActivity(toIntent)
            }
            R.id.iv_evection_CheckWork -> {
                toIntent = Intent(activity, EvectionActivity::class.java)
                startActivity(toIntent)
            }
            R.id.iv_outside_CheckWork -> {
                startActivity(Intent(activity, OutSideActivity::class.java))
            }
            R.id.iv_buka_CheckWork -> {
                startActivity(Intent(activity, BukaActivity::class.java))
            }
            R.id.tv_data_CheckWork -> {
                mPicker?.show()
            }
            // Clock button: hides it and shows the loading text. With an address already known,
            // the chooser opens at once. Otherwise a runnable polls every 500 ms. For example, if
            // an address arrives by the 5th tick, the chooser opens on that tick. If the address
            // is still empty at the 16th tick, about 8 s after the tap, the button comes back with
            // a failure toast.
            R.id.daka_CheckWork -> {
                mRlDaka.visibility = View.GONE
                tv_load.visibility = View.VISIBLE
                /**
                 * 定位中
                 */
                var temp = 0
                if (TextUtils.isEmpty(address)) {
                    mHandler?.postDelayed(object : Runnable {
                        override fun run() {
                            temp++
                            when (temp % 4) {
                                0 -> {
                                    tv_load.text = "定 位 中"
                                }
                                1 -> {
                                    tv_load.text = "定 位 中 ."
                                }
                                2 -> {
                                    tv_load.text = "定 位 中 .."
                                }
                                3 -> {
                                    tv_load.text = "定 位 中 ..."
                                }
                            }
                            if (temp < 16 && TextUtils.isEmpty(address)) {
                                mHandler?.postDelayed(this, 500)
                            } else if (temp >= 16 && TextUtils.isEmpty(address)) {
                                tv_load.visibility = View.GONE
                                mRlDaka.visibility = View.VISIBLE
                                Toast.makeText(context, "定位失败，请刷新重试", Toast.LENGTH_SHORT).show()
                            } else if (!TextUtils.isEmpty(address)) {
                                mRlDakaSelect.visibility = View.VISIBLE
                                mRlDaka.visibility = View.GONE
                                tv_load.visibility = View.GONE
                            }
                        }
                    }, 500)
                } else {
                    mRlDakaSelect.visibility = View.VISIBLE
                    mRlDaka.visibility = View.GONE
                    tv_load.visibility = View.GONE
                }
            }
            R.id.iv_shangban -> {
                // The preview only opens when a photo was loaded for the on-duty slot; an empty
                // list does nothing.
                if (mThumbViewInfoList?.size != 0) {
                    GPreviewBuilder.from(this.activity!!)
                        .setData(mThumbViewInfoList!!)
                        .setCurrentIndex(0)
                        .setUserFragment(PicturePreFragment::class.java)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start()
                } else {
                    return
                }
            }
            R.id.iv_xiaban -> {
                // Same rule for the off-duty photo: an empty list means no photo was loaded, so no
                // preview.
                if (mXiabanList?.size == 0) {
                    return
                }
                GPreviewBuilder.from(this.activity!!)
                    .setData(mXiabanList!!)
                    .setCurrentIndex(0)
                    .setUserFragment(PicturePreFragment::class.java)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start()
            }
            // Field clock-in happens on another screen, opened with type 232 and request code 33.
            // The main clock panel comes back right away, and onActivityResult reloads when that
            // screen returns result 33.
            R.id.ll_waiqin -> {
                /*外勤*/
                val intent = Intent(activity, OneStageNavigationActivity::class.java)
                intent.putExtra("type", 232)
                intent.putExtra("enterprise_id", enterprise_id)
                startActivityForResult(intent, 33)
                mRlDakaSelect.visibility = View.GONE
                mRlDaka.visibility = View.VISIBLE
            }
            R.id.iv_cancel -> {
                // Closes the chooser without clocking in.
                mRlDakaSelect.visibility = View.GONE
                mRlDaka.visibility = View.VISIBLE
            }
        }
    }

    /*内勤打卡，3秒内只响应一次点击*/
    private fun neiqin() {
        // throttleFirst lets the first click in each 3-second window through and drops the rest.
        // This keeps fast repeated taps from posting duplicate clock-ins.
        RxView.clicks(mLlNeiqin)
            .throttleFirst(3, TimeUnit.SECONDS)
            .subscribe {
                mRlDakaSelect.visibility = View.GONE
                mRlDaka.visibility = View.VISIBLE
                daka()
            }
    }

    /*获取当日考勤记录*/
    fun connectNet() {
        // Fetches the employee's record for mCheckWorkData and the resolved enterprise on the io
        // scheduler and handles it on the main thread. The previous reference in disposable is
        // replaced on each call.
        disposable =
            NetworkRequest.getNetworkApi()!!.getCheckWorkPersonBean(userInfo.employee_id, mCheckWorkData, enterprise_id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<CheckWorkPersonBean> {
                    override fun accept(checkWorkPersonBean: CheckWorkPersonBean) {

                        // The refresh spinner is stopped first, on success and error alike, so a
                        // pull-to-refresh always ends.
                        rf_CheckWork.finishRefreshing()
                        if (checkWorkPersonBean.code == 0) {

                            daka_CheckWork.visibility = View.VISIBLE
                            mTvDakaTip.visibility = View.VISIBLE
                            // The address shown is whatever the location callback last stored; it
                            // may still be empty on the first load.
                            mTvDakaTip.text = "当前地址(部分机型需要打开GPS)：$address"

                            // The head image path from the server is appended to a fixed server
                            // base.
                            GlideApp.with(context!!).load("https://www.checkin-server.example/sale" + checkWorkPersonBean.data.head_img)
                                    .into(mIvHeadView)
                            mTvTeamNameCheckWork.text = "考勤组: ${checkWorkPersonBean.data.team_name}"
                            mTvShangbanTime.text = "上班时间: ${checkWorkPersonBean.data.to_time}"
                            mTvXiabanTime.text = "下班时间: ${checkWorkPersonBean.data.off_time}"
                            mWifimacFromNet = checkWorkPersonBean.data.wifimac
                            attendance_group_id = checkWorkPersonBean.data.attendance_group_id
                            // The MAC is re-read on each load so the comparison uses the current
                            // network. mIsNeiQin is true only when both strings are equal, and
                            // null when mWifiMac is null.
                            mWifiMac = MyUtils.getConnectedWifiMacAddress(context)
                            mIsNeiQin = mWifiMac?.equals(mWifimacFromNet)
                            Log.d("hhhhhhhto_time", "" + checkWorkPersonBean.data.to_time)
                            Log.d("hhhhhhhoff_time", "" + checkWorkPersonBean.data.off_time)
                            // The number of records decides the state. Null or empty clears both
                            // slots and sets type 1 (on-duty). One record fills the on-duty slot
                            // and moves to type 2 with the off-duty label. Two records fill both
                            // slots and set type 5. Any other size leaves the screen as it was.
                            val list = checkWorkPersonBean.data.list
                            if (list == null) {
                                Log.d("hhhhhhh打卡地址", "null")
                                attendance_type = 1
                                mTvDakaLabel.text = "内勤(上班打卡)"
                                mTvShanbanDakaTime.text = "打卡时间: "
                                mTvShangbanDakaAddress.text = "打卡地址: "
                                mTvShangbanRemark.text = ""
                                iv_shangban.visibility = View.GONE
                                mTvXiabanDakaTime.text = "打卡时间: "
                                mTvXiabanDakaAddress.text = "打卡地址: "
                                mTvXiabanRemark.text = ""
                                iv_xiaban.visibility = View.GONE
                            } else if (list.size == 0) {
                                attendance_type = 1
                                mTvShanbanDakaTime.text = "打卡时间: "
                                mTvShangbanDakaAddress.text = "打卡地址: "
                                mTvShangbanRemark.text = ""
                                iv_shangban.visibility = View.GONE
                                mTvDakaLabel.text = "内勤(上班打卡)"
                                mTvXiabanDakaTime.text = "打卡时间: "
                                mTvXiabanDakaAddress.text = "打卡地址: "
                                mTvXiabanRemark.text = ""
                                iv_xiaban.visibility = View.GONE
                            } else if (list.size == 1) {
                                Log.d("hhhhhhh打卡地址", "" + list[0].address)
                                mTvShanbanDakaTime.text = "打卡时间: ${list[0].create_time}"
                                mTvShangbanDakaAddress.text = "打卡地址: ${list[0].address}"
                                mTvShangbanRemark.text = list[0].remarks
                                iv_shangban.visibility = View.VISIBLE
                                attendance_type = 2
                                mTvDakaLabel.text = "内勤(下班打卡)"
                                // With no image URL, the preview list and the image view keep what
                                // an earlier load put there.
                                if (!TextUtils.isEmpty(list[0].img_url)) {
                                    mThumbViewInfoList?.clear()
                                    mThumbViewInfoList?.add(ImgPreViewInfo("https://www.checkin-server.example/sale" + list[0].img_url))
                                    GlideApp.with(context!!).load("https://www.checkin-server.example/sale" + list[0].img_url)
                                        .into(iv_shangban)
                                }
                            } else if (list.size == 2) {
                                iv_shangban.visibility = View.VISIBLE
                                mTvShanbanDakaTime.text = "打卡时间: ${list[0].create_time}"
                                mTvShangbanDakaAddress.text = "打卡地址: ${list[0].address}"
                                mTvShangbanRemark.text = list[0].remarks
                                if (!TextUtils.isEmpty(list[0].img_url)) {
                                    mThumbViewInfoList?.clear()
                                    mThumbViewInfoList?.add(ImgPreViewInfo("https://www.checkin-server.example/sale" + list[0].img_url))
                                    GlideApp.with(context!!).load("https://www.checkin-server.example/sale" + list[0].img_url)
                                        .into(iv_shangban)
                                }
                                iv_xiaban.visibility = View.VISIBLE
                                mTvXiabanDakaTime.text = "打卡时间: ${list[1].create_time}"
                                mTvXiabanDakaAddress.text = "打卡地址: ${list[1].address}"
                                mTvXiabanRemark.text = list[1].remarks
                                // The label text is not changed here, so it keeps the value from
                                // the last load that set it.
                                attendance_type = 5
                                if (!TextUtils.isEmpty(list[1].img_url)) {
                                    mXiabanList?.clear()
                                    mXiabanList?.add(ImgPreViewInfo("https://www.checkin-server.example/sale" + list[1].img_url))
                                    GlideApp.with(context!!).load("https://www.checkin-server.example/sale" + list[1].img_url)
                                        .into(iv_xiaban)
                                }
                            }
                        } else {
                            // A non-zero code shows the server's message and leaves all slots and
                            // the button as they were.
                            ToastUtil.showToast("" + checkWorkPersonBean.msg)
                        }
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        // A network or parse failure only ends the refresh and shows a generic
                        // toast.
                        rf_CheckWork.finishRefreshing()
                        ToastUtil.showToast("数据获取失败")
                    }
                })
    }

    /**
     * Counts re-locate attempts made by daka while the address is empty. Nothing here resets it,
     * so once it reaches 2, each later daka with no address stops with a toast.
     */
    private var locat = 0

    /*打卡*/
    fun daka() {
        // On the first two calls with no address, a new fix is requested but not awaited. The code
        // then goes on to post with the current empty address.
        if (TextUtils.isEmpty(address)) {
            if (locat >= 2) {
                ToastUtil.showToast("获取定位失败，请重试")
                return
            } else {
                locat++
                dingwei()
            }
        }
        map?.put("attendance_group_id", attendance_group_id)
        map?.put("employee_id", userInfo.employee_id)
        // Every value is force-unwrapped, so a null in any of these fields throws before the
        // request is made. address, longitude, latitude and wifi start as "" for this reason.
        map?.put("address", address!!)
        map?.put("longitude", longitude!!)
        map?.put("latitude", latitude!!)
        map?.put("wifi", wifi!!)
        map?.put("wifimac", mWifiMac!!)
        map?.put("attendance_type", attendance_type!!)
        // The same endpoint takes every attendance type. The server's message is always shown, and
        // on success the reload moves attendance_type on to the next state.
        disposable = NetworkRequest.getNetworkApi()!!.DakaShangban(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<NoDataResult> {
                override fun accept(data: NoDataResult) {
                    ToastUtil.showToast(data.msg)
                    if (data.code == 0) {
                        connectNet()
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    // On failure only the spinner and a toast change; the day is not reloaded.
                    rf_CheckWork.finishRefreshing()
                    ToastUtil.showToast("刷新失败")
                }

            })
    }

    /**
     * Stops the location client, unregisters the WiFi receiver and drops pending locating ticks.
     * This keeps callbacks from touching views after they are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mMyUtils?.mLocationClient?.onDestroy()
        context?.unregisterReceiver(mWifiBroadcast)
        mThumbViewInfoList?.clear()
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Location runs only while the fragment is visible; stopLocation in onStop pauses it.
        mMyUtils?.mLocationClient?.startLocation()
    }

    override fun onStop() {
        super.onStop()
        mMyUtils?.mLocationClient?.stopLocation()
    }

    /**
     * Coordinates update on every callback. The address changes and a reload runs only for a new,
     * non-empty address. For example, fixes at A, A, B reload twice: once for the first A and once
     * for B.
     */
    override fun setDingweiListener(amapLocation: AMapLocation?) {
        latitude = "${amapLocation?.latitude}"
        longitude = "${amapLocation?.longitude}"
        if (!TextUtils.isEmpty(amapLocation?.address)  && amapLocation?.address!! != address ) {
            address = amapLocation?.address
            connectNet()
        }
    }

    /**
     * The reload is keyed on resultCode 33, not on the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /*外勤打卡成功后刷新当前页*/
        if (resultCode == 33) {
            connectNet()
        }
    }

    companion object {

        /**
         * Puts enterprise_id into the arguments that initView reads; passing 0 makes initView use
         * the user's own enterprise.
         */
        fun getInstance(enterprise_id: Int): CheckWorkPersonDayFragment {
            var fragment = CheckWorkPersonDayFragment()

            val bundle = Bundle()
            bundle.putInt("enterprise_id", enterprise_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 判断是否打开GPS
     */
    fun checkGPSIsOpen(): Boolean {
        // Checks only the GPS provider, so network-based location being available does not count
        // as enabled here.
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
