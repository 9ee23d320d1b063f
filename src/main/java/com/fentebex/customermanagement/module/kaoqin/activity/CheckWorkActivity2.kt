/*
 * Shows one employee's attendance for a chosen day on an AMap map screen and lets them clock in or
 * out for today. initView wires the clicks, starts location through MyUtils, reads the connected
 * WiFi MAC, registers a WiFi state receiver and loads the day with connectNet. connectNet fills
 * the on-duty and off-duty cards from the server, stores the server's WiFi MAC and sets mIsNeiQin,
 * while setDingweiListener keeps address, latitude and longitude current. neiqin and daka read all
 * of these, so a clock attempt needs both a located address and one successful load first. The map
 * view and the location client follow the activity lifecycle callbacks.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import cn.addapp.pickers.picker.DatePicker

import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.LatLng
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.base.PicturePreFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.model.ImgPreViewInfo
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.kaoqin.fragment.CheckWorkTeamVp2
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.present.GPS_Presenter
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.previewlibrary.GPreviewBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_check_work2.*

class CheckWorkActivity2 : BaseFragmentActivity(), View.OnClickListener ,MyUtils.SetDingwei,GPS_Presenter.GPS_Interface{
    // Taken from map_view in onCreate and null until then, which is why the location callback
    // checks it before each camera call.
    private var aMap: AMap? = null
    // Set by each successful connectNet: true when the server's distance_switch is 1, otherwise
    // whether the local WiFi MAC equals the server's; neiqin only lets a clock attempt through
    // when it is true.
    var mIsNeiQin: Boolean? = false

    private var mPicker: DatePicker? = null
    // Holds at most one preview image, the first record's photo; it is rebuilt on every load and
    // decides whether iv_shangban is shown.
    private var mThumbViewInfoList: ArrayList<ImgPreViewInfo>? = null
    // Same as the list above for the second record's photo, filled only when some record of the
    // day has attendance_type 2 or 4.
    private var mXiabanList: ArrayList<ImgPreViewInfo>? = null


    // Day being viewed, starting at Constants.getToday(); the date picker replaces it and reloads,
    // and the clock controls show only while it equals today.
    private var mCheckWorkData: String? = null
    // Read at startup, refilled by connectNet or the WiFi receiver when empty, and cleared when
    // WiFi is switched off.
    private var mWifiMac: String? = ""//mac地址 做考勤判断依据
    var address: String? = ""
    private var longitude: String? = ""
    private var latitude: String? = ""
    private var wifi: String? = ""
    // Type of the relevant record returned for the day, 0 when there is none; neiqin treats 2 or 4
    // as a finished day and 1 or 3 as needing a confirmed off-duty clock.
    var attendance_type: Int? = 0
    // Value daka sends as attendance_type: 1 while the day has no records, 2 once at least one
    // exists.
    private var attendanceTypeToNet: Int? = 1
    // Copied from each successful load and sent with every daka request.
    private var attendance_group_id: Int = 0
    // Request body for daka, created once in initView and reused, so each call overwrites the same
    // eight keys.
    private var map: MutableMap<String, Any>? = null
    private var enterprise_id: Int? = 0//默认0
    private var teamId: Int? = 0


    override fun getLayoutId(): Int {
        return R.layout.activity_check_work2
    }

    override fun initView() {


        marginTopBar(rootView)
        iv_title_back.setOnClickListener(this)
        tv_time_CheckWork.setOnClickListener(this)
        tv_inside.setOnClickListener(this)
        cd_outside.setOnClickListener(this)
        iv_shangban.setOnClickListener(this)
        iv_xiaban.setOnClickListener(this)

        tv_name_CheckWork.text = userInfo.employee_name
        customPopup = CustomPopup(this)
        gpsPresent = GPS_Presenter(this, this)

        mThumbViewInfoList = ArrayList()
        mXiabanList = ArrayList()
        map = HashMap()
        teamId = intent.getIntExtra("teamId", -1)

        //-1    ---》传choose_id
        //  0    ---》传登录id
        if ("-1" == userInfo.team_index && BaseApplication.choose_id != 0
        ) {//如果choose_id不等于0
            // A team view (team_index "-1") with a nonzero chosen enterprise queries that
            // enterprise.
            enterprise_id = BaseApplication.choose_id

        } else {
            // The field still holds its initial 0 when this branch runs, so every other case falls
            // back to the logged-in user's enterprise_id.
            if (enterprise_id == 0) {//如果是自己的点击传的是0
                enterprise_id = userInfo?.enterprise_id
            } else if (enterprise_id == -1) {//如果传的是-1，进去的是自己的登录id
                enterprise_id = userInfo?.enterprise_id
            }
        }

        // SSID sent with daka; the WiFi receiver refills it if it is empty when WiFi turns on.
        wifi = MyUtils.ssid//wifi的名称

        mCheckWorkData = Constants.getToday()


        // Runs before mMyUtils exists, so its dingwei call does nothing here; the fix actually
        // starts at the dingwei call after setAMapLocation.
        checkPermission()

        mMyUtils = MyUtils()
        // Registers this activity as the SetDingwei callback so each fix arrives in
        // setDingweiListener.
        mMyUtils!!.setAMapLocation(this)
        mWifiMac = MyUtils.getConnectedWifiMacAddress(this)
        dingwei()

        // The GPS label is set once here and afterwards updated by gpsSwitchState.
        val gpsOpen = gpsPresent?.gpsIsOpen(this)
        if (!gpsOpen!!) {
            ToastUtil.showToast("未检测到GPS，请打开GPS")
            tv_gps.text = "手机GPS服务:未打开"
            tv_gps.setTextColor(Color.RED)
        } else {
            tv_gps.text = "手机GPS服务:已打开"
            tv_gps.setTextColor(Color.BLUE)
        }
        //注册广播
        registerBrocast()


        // Installs the clock handler on tv_inside; RxView.clicks sets its own click listener,
        // replacing the onClick one set above, which is why onClick has no branch for tv_inside.
        neiqin()

        // First load for today, which fills mWifimacFromNet and mIsNeiQin before any clock attempt
        // can pass neiqin's checks.
        connectNet()

        mPicker = DatePicker(this)
        // Picking a date replaces mCheckWorkData and reloads that day; closing the picker does
        // nothing.
        TimeUtil().selectYearMonthDay(mPicker, object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String?) {
                mCheckWorkData = time
                connectNet()
            }

            override fun dismiss() {
            }
        })


    }

    // Checks in order: an address from location, the server's WiFi MAC from a load, then
    // mIsNeiQin; a failed check shows a message and retries location or the load instead of
    // clocking.
    private fun neiqin() {
        // Only the first tap in each two-second window passes; taps at 0 s, 1 s and 2.5 s trigger
        // the handler twice.
        RxView.clicks(tv_inside).throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showToast("定位失败")
                    checkPermission()
                    return@subscribe
                }
                if (TextUtils.isEmpty(mWifimacFromNet)) {
                    Toast.makeText(this, "网络错误，请刷新重试", Toast.LENGTH_SHORT).show()
                    connectNet()
                    return@subscribe
                }
                // Reloads on every accepted tap, but the checks below use the state from the
                // previous load, because this request completes later on the main thread.
                connectNet()

                if (mIsNeiQin!!) {
                    // With one morning record of type 1 the user must confirm before daka runs;
                    // with a type 2 or 4 record nothing is sent; with no record (type 0) daka runs
                    // at once.
                    if (attendance_type == 2 || attendance_type == 4) {
                        ToastUtil.showToast("您今天已经打了两次卡")
                    } else if (attendance_type == 1 || attendance_type == 3) {
                        XPopup.Builder(this)
                            .asConfirm("确认打下班卡吗？", "") {
                                daka()
                            }
                            .show()

                    } else {
                        //打卡
                        daka()
                    }

                } else {
                    Toast.makeText(this, "请检查有无打开GPS，或有无连接公司WiFi", Toast.LENGTH_SHORT).show()
                }

            }
    }

    private var customPopup: CustomPopup? = null
    private var gpsPresent: GPS_Presenter? = null
    // Handles back, photo previews, the date picker and the outside-work screen.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_back -> {
                finish()
            }

            R.id.iv_shangban -> {
                // Returns on an empty list so the previewer is never started without an image.
                if (mThumbViewInfoList != null && mThumbViewInfoList!!.size == 0) return

                GPreviewBuilder.from(this)
                    .setData(mThumbViewInfoList!!)
                    .setCurrentIndex(0)
                    .setUserFragment(PicturePreFragment::class.java)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start()
            }

            R.id.iv_xiaban -> {
                if (mXiabanList != null && mXiabanList!!.size == 0) return

                GPreviewBuilder.from(this)
                    .setData(mXiabanList!!)
                    .setCurrentIndex(0)
                    .setUserFragment(PicturePreFragment::class.java)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start()
            }
            R.id.tv_time_CheckWork -> {
                mPicker?.show()
            }

            R.id.cd_outside -> {
                // Opens the navigation screen with type 232 and request code 33, passing the
                // current enterprise_id.
                val intent = Intent(this, OneStageNavigationActivity::class.java)
                intent.putExtra("type", 232)
                intent.putExtra("enterprise_id", enterprise_id)
                startActivityForResult(intent, 33)
            }
            R.id.iv_count -> {
                val intent = Intent(this, CheckWorkTeamVp2::class.java)
                intent.putExtra("enterprise_id", enterprise_id)
                intent.putExtra("showTitle", false)
                startActivity(intent)
            }
            R.id.iv_filter -> {
                //考勤组管理
                startActivity(Intent(this, AttenceGroupActivity::class.java))
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reloads when the returned resultCode, not the request code, is 33.
        if (resultCode == 33) {
            //刷新界面数据
            connectNet()
        }
    }

    //检查权限
    fun checkPermission() {
        // Only fine location is requested, with request code 100.
        var mPermissionList: Array<String> = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION)
        //判断当前系统的SDK版本是否大于等于23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime checks apply from API 23; older versions go straight to dingwei.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_DENIED
            ) {
                ToastUtil.showToast("请打开定位权限")
                ActivityCompat.requestPermissions(this, mPermissionList, 100)
            } else
                dingwei()


        } else {
            dingwei()


        }


    }

    private var mMyUtils: MyUtils? = null

    // Starts a location request through MyUtils; it does nothing until mMyUtils is set in
    // initView.
    private fun dingwei() {
        mMyUtils?.dingwei(this)
    }

    // Called by MyUtils with each fix; the fields it updates are what daka sends and what neiqin
    // requires.
    override fun setDingweiListener(amapLocation: AMapLocation?) {

        // Coordinates are stored as strings only when nonzero, so a fix reporting 0.0 keeps the
        // previous value.
        if (amapLocation == null || amapLocation.latitude != 0.0) {
            latitude = "" + amapLocation?.latitude
        }
        if (amapLocation == null || amapLocation.longitude != 0.0) {
            longitude = "" + amapLocation?.longitude
        }
        // An empty address keeps the last known one, so one failed fix does not block clocking.
        if (!TextUtils.isEmpty(amapLocation?.address)) {
            address = amapLocation?.address
        }

        // 设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        if (aMap != null)
            aMap?.isMyLocationEnabled = true

        // A null fix centres on 0.0, 0.0.
        val center = LatLng(amapLocation?.latitude ?: 0.0, amapLocation?.longitude ?: 0.0)

        if (aMap != null)
            // Animates to zoom level 17 and then moves to the same centre.
            aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(center, 17f))

        if (aMap != null)
            aMap?.moveCamera(
                CameraUpdateFactory.changeLatLng(
                    center
                )
            )

        // The label shows the fix's own address, even when empty, unlike the stored field.
        tv_locate_address?.text = amapLocation?.address

    }


    /********************************************************
     *使用wifi切换网络，判断是内勤还是外勤               start
    ******************************************************** */

    private var mWifiBroadcast: WifiBroadcast? = null

    // Listens only for WiFi being switched on or off, not for network changes; the receiver is
    // unregistered in onDestroy.
    private fun registerBrocast() {
        mWifiBroadcast = WifiBroadcast()
        val filter = IntentFilter()
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        registerReceiver(mWifiBroadcast, filter)
    }

    // Empty until the first successful load; neiqin refuses to clock while it is empty.
    private var mWifimacFromNet: String = ""


    private var mSetTimes: Int? = 0

    // Loads the record for employee, day and enterprise, then on code 0 redraws the header, both
    // cards and the clock button and recomputes mIsNeiQin, attendance_type and
    // attendanceTypeToNet; any other code shows the server message.
    fun connectNet() {
        //考勤
        disposable =
            NetworkRequest.getNetworkApi()!!.getCheckWorkPersonBean(
                userInfo.employee_id,
                mCheckWorkData,
                enterprise_id!!
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { t ->

                        if (t!!.code == 0) {
                            // Clock controls are kept in the layout but hidden for past or future
                            // days.
                            if (Constants.getToday() == mCheckWorkData) {
                                ll_daka.visibility = View.VISIBLE

                            } else {
                                ll_daka.visibility = View.INVISIBLE
                            }

                            // Shows the day, its weekday from TimeUtil, then to_time and off_time,
                            // e.g. the day followed by "09:00-18:00".
                            tv_time_CheckWork.text =
                                "$mCheckWorkData " + TimeUtil.dayForWeek(mCheckWorkData) + "${t!!.data.to_time}-${t!!.data?.off_time}"


                            GlideApp.with(this)
                                .load("https://www.company.example/sale" + t!!.data.head_img)
                                .circleCrop()
                                .into(iv_head_img_CheckWork)

                            tv_shangban_time_CheckWork.text = "上班时间: ${t!!.data.to_time}"

                            tv_time_xiaban_CheckWork.text = "下班时间: ${t!!.data.off_time}"


                            val mWifiMac_net: String = t!!.data.wifimac
                            // Stored for neiqin's check and for the MAC comparison below.
                            mWifimacFromNet = mWifiMac_net
                            attendance_group_id = t!!.data.attendance_group_id

                            // Rereads the local MAC when empty, for example after WiFi was turned
                            // off and back on.
                            if (TextUtils.isEmpty(mWifiMac)) {
                                mWifiMac =
                                    MyUtils.getConnectedWifiMacAddress(this)

                            }
                            // distance_switch 1 allows clocking on any network; otherwise the
                            // local MAC must equal the server's exactly.
                            if (t!!.data.distance_switch == 1)
                                mIsNeiQin = true
                             else
                                mIsNeiQin = mWifiMac?.equals(mWifimacFromNet)

                            if (mIsNeiQin!!) {

                                tv_wifi?.let {
                                    it?.text = "已进入考勤 WiFi：${t!!.data.wifi}"
                                }

                            }

                            // Cleared before rebuilding so that a reload or date change does not
                            // keep the previous day's photos.
                            mThumbViewInfoList?.clear()
                            mXiabanList?.clear()

                            // No records: both cards are hidden and the next clock is sent as type
                            // 1.
                            if (t.data.list == null || t.data.list.size == 0) {
                                Log.d("hhhhhhh打卡地址", "null")
                                ll_shangban_CheckWork.visibility = View.GONE
                                ll_xiaban_CheckWork.visibility = View.GONE
                                tv_inside.text = "上班签到"

                                attendance_type = 0
                                attendanceTypeToNet = 1



                            } else if (t.data.list.size == 1) {
                                // One record: the on-duty card is filled from it and the next
                                // clock is sent as type 2.
                                attendanceTypeToNet = 2
                                ll_shangban_CheckWork.visibility = View.VISIBLE
                                tv_daka_time_shangban_CheckWork.text = "打卡时间: ${t.data.list!![0].create_time}"
                                tv_daka_shangban_address.text = "打卡地址: ${t.data.list!![0].address}"
                                if (!(TextUtils.isEmpty(t.data.list!![0].abroad_remarks))) {
                                    tv_remark_shangban.text = "备注" + t.data.list!![0].abroad_remarks
                                }

                                // Taking the record's own type lets neiqin ask for confirmation on
                                // 1 or 3 and block on 2 or 4.
                                attendance_type = t.data.list!![0].attendance_type
                                tv_inside.text = "下班签到"

                                // A photo is loaded and added to the preview only when the record
                                // has an img_url.
                                if (!TextUtils.isEmpty(t.data.list!![0].img_url)) {
                                    mThumbViewInfoList?.clear()
                                    mThumbViewInfoList?.add(
                                        ImgPreViewInfo(
                                            "https://www.company.example/sale"
                                                    + t.data.list!![0].img_url
                                        )
                                    )

                                    GlideApp.with(this)
                                        .load("https://www.company.example/sale" + t.data.list!![0].img_url)
                                        .into(iv_shangban)

                                }

                            } else if (t.data.list.size >= 2) {
                                // Two or more records: both cards can show, and attendance_type
                                // starts from the first record.
                                attendanceTypeToNet = 2
                                ll_shangban_CheckWork.visibility = View.VISIBLE
                                ll_xiaban_CheckWork.visibility = View.VISIBLE
                                tv_daka_time_shangban_CheckWork.text = "打卡时间: ${t.data.list!![0].create_time}"
                                tv_daka_shangban_address.text = "打卡地址: ${t.data.list!![0].address}"
                                if (!(TextUtils.isEmpty(t.data.list!![0].abroad_remarks))) {
                                    tv_remark_shangban.text = "备注" + t.data.list!![0].abroad_remarks
                                }

                                if (!TextUtils.isEmpty(t.data.list!![0].img_url)) {
                                    mThumbViewInfoList?.clear()
                                    mThumbViewInfoList?.add(
                                        ImgPreViewInfo(
                                            "https://www.company.example/sale"
                                                    + t.data.list!![0].img_url
                                        )
                                    )

                                    GlideApp.with(this).load(
                                        "https://www.company.example/sale"
                                                + t.data.list!![0].img_url
                                    ).into(iv_shangban)
                                }

                                attendance_type = t.data.list!![0].attendance_type

                                // Any record of type 2 or 4 marks the day done and sets
                                // attendance_type to it, while the off-duty card is always filled
                                // from the second record.
                                for (attenceModel in t.data.list) {
                                    if (attenceModel.attendance_type == 2 || attenceModel.attendance_type == 4) {
                                        tv_inside.text = "今天已签完"
                                        tv_time_daka_xiaban_CheckWork.text = "打卡时间: ${t.data.list!![1].create_time}"
                                        tv_daka_xiaban_address.text = "打卡地址: ${t.data.list!![1].address}"

                                        if (!TextUtils.isEmpty(t.data.list!![1].abroad_remarks)) {
                                            tv_remark_xiaban.text = "备注" + t.data.list!![1].abroad_remarks
                                        }


                                        attendance_type = attenceModel.attendance_type

                                        if (!TextUtils.isEmpty(t.data.list!![1].img_url)) {
                                            mXiabanList?.clear()
                                            mXiabanList?.add(
                                                ImgPreViewInfo(
                                                    "https://www.company.example/sale"
                                                            + t.data.list!![1].img_url
                                                )
                                            )

                                            GlideApp.with(this).load(
                                                "https://www.company.example/sale"
                                                        + t.data.list!![1].img_url
                                            ).into(iv_xiaban)

                                        }
                                    }

                                }

                            }
                            // An image view is hidden whenever its preview list is empty, so a
                            // record without a photo shows no thumbnail.
                            if (mThumbViewInfoList != null && mThumbViewInfoList!!.size == 0) {
                                iv_shangban.visibility = View.GONE
                            } else iv_shangban.visibility = View.VISIBLE

                            if (mXiabanList != null && mXiabanList!!.size == 0) {
                                iv_xiaban.visibility = View.GONE
                            } else iv_xiaban.visibility = View.VISIBLE


                        } else {
                            // A nonzero code leaves the previous screen state as it was.
                            ToastUtil.showToast("" + t!!.msg)
                        }

                    },
                    { t ->
                        ToastUtil.showToast("数据获取失败")
                    })


    }

    // Refuses and retries location when no address is known, stops when GPS is off, otherwise
    // posts the current location, WiFi and attendanceTypeToNet.
    fun daka() {
        if (TextUtils.isEmpty(address)) {
            dingwei()
            ToastUtil.showToast("获取地址失败，请重试")

            return
        }
        val gpsOpen = gpsPresent?.gpsIsOpen(this)
        if (!gpsOpen!!) {
            ToastUtil.showToast("未检测到GPS，请打开GPS")
            return
        }
        // longitude, latitude, wifi and mWifiMac are force-unwrapped, so each must be non-null
        // when daka runs.
        map?.let {
            it["attendance_group_id"] = attendance_group_id
        }
        map?.let {
            it["employee_id"] = userInfo.employee_id
        }
        map?.let {
            it["address"] = address!!
        }
        map?.let {
            it["longitude"] = longitude!!
        }
        map?.let {
            it["latitude"] = latitude!!
        }
        map?.let {
            it["wifi"] = wifi!!
        }
        map?.let {
            it["wifimac"] = mWifiMac!!
        }
        map?.let {
            it["attendance_type"] = attendanceTypeToNet!!
        }

        // On code 0 it reloads the day, which flips attendanceTypeToNet for the next clock, and
        // shows the success popup.
        disposable = NetworkRequest.getNetworkApi()!!.DakaShangban(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ t ->

                ToastUtil.showToast(t!!.msg)
                if (t!!.code == 0) {
                    connectNet()
                    // The popup shows the clock time as hours and minutes, e.g. 09:05 becomes
                    // "09时05分".
                    val sdf = SimpleDateFormat("HH时mm分")
                    customPopup?.tvTime?.text = sdf.format(Date())
                    ToastUtil.showToast("打卡成功")
                    XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                        .asCustom(customPopup)
                        .show()
                }

            }, { t ->
                ToastUtil.showToast("打卡失败")
            })
    }

    // Releases the location client, map view, WiFi receiver and GPS presenter.
    override fun onDestroy() {
        super.onDestroy()
        mMyUtils?.mLocationClient?.onDestroy()
        map_view.onDestroy()
        unregisterReceiver(mWifiBroadcast)
        mThumbViewInfoList?.clear()
        gpsPresent?.onDestroy()

    }

    // Called by GPS_Presenter when the GPS switch changes; turning it on also starts a new fix.
    override fun gpsSwitchState(gpsOpen: Boolean) {
        if (gpsOpen) {
            dingwei()
            tv_gps.text = "手机GPS服务:已打开"
            tv_gps.setTextColor(Color.BLUE)
        } else {
            tv_gps.text = "手机GPS服务:未打开"
            tv_gps.setTextColor(Color.RED)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AMap's MapView must get the activity's lifecycle calls, here and in onResume, onPause,
        // onSaveInstanceState and onDestroy.
        map_view.onCreate(savedInstanceState)

        if (aMap == null) {
            aMap = map_view.map
        }

    }

    override fun onResume() {
        super.onResume()
        map_view.onResume()
        // Location runs from onResume to onStop, so fixes stop while the screen is hidden.
        mMyUtils?.mLocationClient?.startLocation()
    }

    override fun onPause() {
        super.onPause()
        map_view.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        map_view.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        mMyUtils?.mLocationClient?.stopLocation()
    }

    /*******************************************************
     *使用wifi切换网络，判断是内勤还是外勤               end
     ******************************************************** */

    inner class WifiBroadcast : BroadcastReceiver() {
        /**
         * Clears or refills the WiFi state and reloads, so mIsNeiQin is recomputed after WiFi
         * changes.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            //这个监听wifi的打开与关闭，与wifi的连接无关
            if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent?.action) {
                // A missing extra reads as 0, which matches neither handled state, so nothing
                // happens.
                val wifiState = intent?.getIntExtra(
                    WifiManager.EXTRA_WIFI_STATE,
                    0
                )

                when (wifiState) {

                    WifiManager.WIFI_STATE_DISABLED -> {
                        ToastUtil.showToast("WiFi处于断开状态")
                        // Emptying the MAC makes the next load compare an empty value with the
                        // server's MAC.
                        mWifiMac = ""
                        findViewById<TextView>(R.id.tv_wifi).text = "WiFi处于断开状态"
                        findViewById<TextView>(R.id.tv_wifi).setTextColor(Color.RED)
                        connectNet()
                    }

                    WifiManager.WIFI_STATE_ENABLED -> {
                        // Only empty values are refilled, so a value already read at startup is
                        // kept.
                        if (TextUtils.isEmpty(wifi))
                            wifi = MyUtils.ssid
                        if (TextUtils.isEmpty(mWifiMac))
                            mWifiMac =
                                MyUtils.getConnectedWifiMacAddress(this@CheckWorkActivity2)
                        ToastUtil.showToast("WiFi已开启")
                        findViewById<TextView>(R.id.tv_wifi).setTextColor(Color.BLUE)
                        connectNet()
                    }
                }

            }
        }

    }


    // Popup shown after a successful clock; daka writes the clock time into tvTime before showing
    // it.
    class CustomPopup(context: Context) : CenterPopupView(context) {


        override fun getImplLayoutId(): Int {
            return R.layout.daka_popup
        }

        // 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
        override fun initPopupContent() {
            super.initPopupContent()
            findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }
            // tvTime is only assigned here, so it stays null until the popup's content has been
            // initialised.
            tvTime = findViewById(R.id.tv_time)
        }

        var tvTime: TextView? = null


    }
}
