/*
 * Shows one day's attendance record for the signed-in employee and lets them submit a sign record
 * for it. initView wires the views, picks the enterprise id, starts a location request through
 * MyUtils, registers a Wi-Fi state receiver and calls connectNet. Every location fix
 * (setDingweiListener), Wi-Fi change, date pick or returned result calls connectNet again.
 * connectNet decides from distance or Wi-Fi MAC whether the device is in range, fills both record
 * panels and binds signBg to a type through neiqin. A tap on a bound view opens the bottom dialog;
 * confirm runs waiQin (when a photo was picked) or daka, and a successful daka reloads with
 * connectNet(true) to show the result popup.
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
import android.support.constraint.ConstraintLayout
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.addapp.pickers.picker.DatePicker

import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.AMapUtils
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.LatLng
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.base.PicturePreFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.model.ImgPreViewInfo
import com.fentebex.customermanagement.module.activity.CheckWorkStatisticsActivity
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.kaoqin.fragment.CheckWorkTeamVp2
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.network.api.NetworkApi
import com.fentebex.customermanagement.present.GPS_Presenter
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.TimeUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.CircularBeadImageView
import com.fentebex.customermanagement.widgets.PopupDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.core.CenterPopupView
import com.previewlibrary.GPreviewBuilder
import com.previewlibrary.GPreviewBuilder.IndicatorType

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.devio.takephoto.model.TResult

/**
 * Screen fragment that is also its own click listener, the MyUtils location callback
 * (setDingweiListener) and the GPS_Presenter switch callback (gpsSwitchState); all UI updates go
 * through requireView(), so they need the view to exist.
 */
class CheckWorkFragment : BaseVfourFragment() , View.OnClickListener, MyUtils.SetDingwei, GPS_Presenter.GPS_Interface{
    private var mMyUtils: MyUtils? = null
    /**
     * Query date for connectNet and the date shown in the bottom dialog; starts as
     * Constants.getToday() and is replaced by the date picker's selection.
     */
    private var mCheckWorkData: String? = null
    private var mWifiBroadcast: WifiBroadcast? = null
    /**
     * MAC of the currently connected Wi-Fi; compared against mWifimacFromNet when the server turns
     * the distance check off, and sent as "wifimac" by daka.
     */
    private var mWifiMac: String? = ""
    private var gpsPresent: GPS_Presenter? = null
    /**
     * Preview sources for the first-half and second-half panel photos; connectNet clears each
     * before adding, so each holds at most one entry.
     */
    private var mThumbViewInfoList: ArrayList<ImgPreViewInfo>? = null
    private var mXiabanList: ArrayList<ImgPreViewInfo>? = null
    private var mPicker: DatePicker? = null
    private var aMap: AMap? = null
    private var customPopup:CustomPopup? = null
    /**
     * In-range result of the last connectNet; true picks locationState 1, false picks 2.
     */
    var mIsNeiQin: Boolean? = false
    var address: String? = ""
    /**
     * Coordinates are kept as strings because they go into the daka request map as-is; an empty
     * latitude makes connectNet skip the distance check.
     */
    var longitude: String = ""
    var latitude: String = ""
    var wifi: String? = ""
    /**
     * Type chosen by the last tap on a view bound by neiqin; daka sends it as "attendance_type".
     */
    var attendanceTypeToNet:Int? = 1
    /**
     * Request body for daka; reused across calls, with every key overwritten on each call.
     */
    private var map: MutableMap<String, Any>? = null
    private var tag:Any? = null
    /**
     * Resolved once in initView and passed to connectNet and to the screens launched from onClick.
     */
    private var enterprise_id:Int? = 0
    private var teamId:Int? = 0
    /**
     * Attendance group and expected Wi-Fi MAC both come from the last successful connectNet
     * response and are read by daka and the in-range check.
     */
    var attendance_group_id:Int = 0
    var mWifimacFromNet:String = ""
    var locationAddress:String? = ""
    /**
     * Compressed path of the picked gallery image; when non-empty, confirm uploads it through
     * waiQin before daka.
     */
    var imagePath:String = ""
    private var mSetTimes:Int? = teamId
    override fun getLayoutId(): Int {
        return R.layout.activity_check_work2
    }
    /**
     * Attendance types of the loaded day's records, rebuilt on every successful connectNet.
     */
    var typeList:ArrayList<Int> = ArrayList()
    /**
     * Wires all clicks, resolves the enterprise id, starts location and Wi-Fi monitoring, then
     * loads the day; the bottom dialog's buttons hide it before acting.
     */
    override fun initView(rootView: View?) {
        requireView().findViewById<ImageView>(R.id.iv_title_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_time_CheckWork).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cd_shangban).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.signBg).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cd_outside).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_shangban).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_xiaban).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv_rule).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_statistics).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.customerSignIn).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv_name_CheckWork).text = userInfo!!.employee_name

        gpsPresent = GPS_Presenter(context, this)

        mThumbViewInfoList = ArrayList()
        mXiabanList = ArrayList()
        map = HashMap()

        // Uses BaseApplication.choose_id only when team_index is "-1" and choose_id is nonzero;
        // otherwise, since the field starts at 0, the second branch takes userInfo's
        // enterprise_id. Example: team_index "-1" with choose_id 0 falls through to userInfo's id.
        enterprise_id=if ("-1" == userInfo!!.team_index && BaseApplication.choose_id != 0) {
            BaseApplication.choose_id
        }else if(enterprise_id ==0){

            userInfo?.enterprise_id
        }else if(enterprise_id==-1){

            userInfo?.enterprise_id
        }else{

            enterprise_id
        }

        // SSID is read once here; WifiBroadcast only refills it while it is still empty.
        wifi = MyUtils.ssid
        mCheckWorkData = Constants.getToday()
        // Runs before mMyUtils is created, so the dingwei call it may make finds mMyUtils null and
        // does nothing.
        checkPermission()
        mMyUtils = MyUtils()
        mMyUtils?.setAMapLocation(this)

        mWifiMac = MyUtils.getConnectedWifiMacAddress(context)
        // The actual first location request, made after setAMapLocation has registered this
        // fragment as the listener.
        dingwei()
        if (!gpsPresent!!.gpsIsOpen(context)) {
            ToastUtil.showToast("未检测到GPS，请打开GPS")
            requireView().findViewById<TextView>(R.id.tv_gps).text = "手机GPS服务:未打开"
            requireView().findViewById<TextView>(R.id.tv_gps).setTextColor(Color.RED)
        } else {
            requireView().findViewById<TextView>(R.id.tv_gps).text = "手机GPS服务:已打开"
            requireView().findViewById<TextView>(R.id.tv_gps).setTextColor(Color.BLUE)
        }
        // Paired with unregisterReceiver in onDestroyView.
        registerBrocast()

        // The two cards are bound once with fixed types 1 and 2, independent of the range check;
        // signBg is bound by connectNet instead.
        requireView().findViewById<CardView>(R.id.cd_shangban).let {
            neiqin(it,1)
        }

        requireView().findViewById<CardView>(R.id.cd_xiaban).let {
            neiqin(it,2)
        }


        // First load; with no fix yet, latitude is empty, so a distance-based group reports out of
        // range until setDingweiListener calls connectNet again.
        connectNet()
        mPicker = DatePicker(activity)
        // A picked date replaces mCheckWorkData and reloads that day's record.
        TimeUtil().selectYearMonthDay(mPicker, object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String) {
                mCheckWorkData = time
                connectNet() //根据时间获取考勤信息
            }

            override fun dismiss() {

            }
        })


        requireView().findViewById<ImageView>(R.id.closeImg).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                requireView().findViewById<ConstraintLayout>(R.id.bottomDialogContainer).visibility = View.GONE
            }
        })
        requireView().findViewById<TextView>(R.id.bottomDialogCancel).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                requireView().findViewById<ConstraintLayout>(R.id.bottomDialogContainer).visibility = View.GONE
            }
        })
        requireView().findViewById<TextView>(R.id.bottomDialogConfirm).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.bottomDialogContainer).visibility = View.GONE
            // 有照片时先上传照片，否则直接打卡
            if (TextUtils.isEmpty(imagePath)) {
                daka()
            } else {
                waiQin()
            }
        }
        // Opens the gallery; the chosen image arrives in takeSuccess.
        requireView().findViewById<CircularBeadImageView>(R.id.bottomDialogLocationImg).setOnClickListener {
            takePhoto.onPickFromGallery()
        }

    }

    /**
     * Sends the picked image as a single multipart part named "imgfile0", then continues with daka
     * only on success; on error it cancels watingDialog if showing and shows a toast, and no sign
     * record is sent.
     */
    fun waiQin() {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(imagePath)
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        builder.addFormDataPart("imgfile0", file.name, body)
        val parts = builder.build().parts()
        NetworkRequest.getNetworkApi().uploadAddDakaMultiplePicture(parts)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                daka()
            }, {
                if (watingDialog != null && watingDialog.isShowing) {
                    watingDialog.cancel()
                }
                ToastUtil.showToast("图片上传失败")
            })
    }

    /**
     * Binds taps on view to a sign type. throttleFirst keeps the first tap in any 2-second window
     * and drops the rest. Each tap fills and shows the bottom dialog with the current address,
     * picked image, date and avatar, then stores type in attendanceTypeToNet.
     */
    private fun neiqin(view: View,type:Int) {
        RxView.clicks(view)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
                requireView().findViewById<TextView>(R.id.bottomDialogHintText).text = this@CheckWorkFragment.address
                GlideApp.with(this@CheckWorkFragment).load(imagePath).into(requireView().findViewById<ImageView>(R.id.bottomDialogLocationImg))
                requireView().findViewById<TextView>(R.id.bottomDialogDate).text = mCheckWorkData
                requireView().findViewById<ConstraintLayout>(R.id.bottomDialogContainer).visibility = View.VISIBLE
                // Types 3 and 4 share one label. Type 5 and any unknown type disable confirm, so
                // only types 1 to 4 can reach daka.
                val customerString = when (type) {
                    1 -> "上班签到"
                    2 -> "下班签到"
                    3 -> "外勤打卡"
                    4 -> "外勤打卡"
                    5 -> "已经打完卡"
                    else -> ""
                }
                requireView().findViewById<TextView>(R.id.bottomCustomerName).text = customerString
                attendanceTypeToNet = type
                if(customerString.isNullOrBlank() || customerString == "已经打完卡"){
                    requireView().findViewById<TextView>(R.id.bottomDialogConfirm).setBackgroundResource(R.drawable.shap_loginbottom_bkg_disabled)
                    requireView().findViewById<TextView>(R.id.bottomDialogConfirm).isEnabled = false
                }else{
                    requireView().findViewById<TextView>(R.id.bottomDialogConfirm).setBackgroundResource(R.drawable.shap_loginbottom_bkg)
                    requireView().findViewById<TextView>(R.id.bottomDialogConfirm).isEnabled = true
                }

                // Avatar is center-cropped without animation and cached on disk as the decoded
                // resource.
                val requestOptions = RequestOptions()
                requestOptions.centerCrop()
                requestOptions.skipMemoryCache(false)
                requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                requestOptions.dontAnimate()
                Glide.with(this@CheckWorkFragment.requireContext()).load(userInfo.head_img)
                    .apply(requestOptions).into(requireView().findViewById<ImageView>(R.id.bottomDialogAvatarImg))
            }
    }

    /**
     * Routes taps from the views registered in initView; the back arrow finishes the host
     * activity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_back -> {
                activity?.finish()
            }
            R.id.tv_time_CheckWork -> {
                mPicker?.show()
            }
            R.id.iv_shangban -> {
                // An empty list means no photo was loaded for that panel, so nothing is previewed.
                if (mThumbViewInfoList != null && mThumbViewInfoList!!.size == 0) {
                    return
                }
                GPreviewBuilder.from(this)
                    .setData(mThumbViewInfoList!!)
                    .setCurrentIndex(0)
                    .setUserFragment(PicturePreFragment::class.java)
                    .setType(IndicatorType.Dot)
                    .start()
            }
            R.id.iv_xiaban -> {
                if (mXiabanList != null && mXiabanList!!.size == 0) {
                    return
                }
                GPreviewBuilder.from(this)
                    .setData(mXiabanList!!)
                    .setCurrentIndex(0)
                    .setUserFragment(PicturePreFragment::class.java)
                    .setType(IndicatorType.Dot)
                    .start()
            }
            R.id.iv_count -> {
                val intent = Intent(activity, CheckWorkTeamVp2::class.java)
                intent.putExtra("enterprise_id" , enterprise_id as Serializable?)
                intent.putExtra("showTitle" , false)
                startActivity(intent)
            }
            R.id.tv_rule -> {
                startActivity(Intent(activity, AttenceGroupActivity::class.java))
            }
            R.id.tv_statistics -> {
                startActivity(Intent(activity, CheckWorkStatisticsActivity::class.java))
            }
            R.id.tv_upload ->{
                val intent = Intent(activity, OneStageNavigationActivity::class.java)
                intent.putExtra("type", 232)
                intent.putExtra("enterprise_id", enterprise_id as Serializable?)
                // Request code 33; onActivityResult reloads when the launched screen returns
                // result code 33.
                startActivityForResult(intent, 33)
            }
            R.id.cd_outside -> {

                val intent = Intent(activity, OneStageNavigationActivity::class.java)
                intent.putExtra("type", 232)
                intent.putExtra("enterprise_id", enterprise_id as Serializable?)
                startActivityForResult(intent, 33)
            }
            R.id.customerSignIn ->{
                val intent = Intent(activity, OneStageNavigationActivity::class.java)
                intent.putExtra("type", 300)
                startActivity(intent)
            }

        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code, so any child screen that returns
        // 33 triggers a reload.
        if(resultCode == 33){
            connectNet()
        }

    }
    /**
     * Takes only the first picked image's compressed path and shows it in the dialog thumbnail;
     * later picks replace it.
     */
    override fun takeSuccess(result: TResult?) {
        super.takeSuccess(result)
        if(result!!.images != null && result!!.images.size > 0){
            imagePath = result!!.images.get(0).compressPath
            Glide.with(context!!).load(imagePath).into(requireView().findViewById<CircularBeadImageView>(R.id.bottomDialogLocationImg))

        }

    }

    /**
     * On API 23 and up, a denied fine-location permission shows a toast and requests it with code
     * 100; if granted, or below API 23, it starts location at once.
     */
    fun checkPermission() {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //判断运行时权限
            if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_DENIED) {//没有权限
                ToastUtil.showToast("请打开定位权限")
                ActivityCompat.requestPermissions(activity!!, permissions, 100)
            } else { //有权限
                dingwei()
            }
        } else {
            dingwei()
        }
    }

    /**
     * Starts a location request through MyUtils; results come back in setDingweiListener.
     */
    private fun dingwei() {
        if (mMyUtils != null) mMyUtils?.dingwei(context)
    }

    /**
     * Location callback. A fix reporting 0.0 leaves the stored coordinate strings unchanged, so
     * daka keeps sending the last non-zero values, and an empty address keeps the previous one.
     * locationAddress is always overwritten. Each fix reloads with connectNet so the range check
     * uses the new position.
     */
    override fun setDingweiListener(amapLocation: AMapLocation?) {
        if (amapLocation?.latitude != 0.toDouble()) latitude = "" + amapLocation?.latitude
        if (amapLocation?.longitude != 0.toDouble()) longitude = "" + amapLocation?.longitude
        if (!TextUtils.isEmpty(amapLocation?.address)) address = amapLocation?.address
        aMap?.isMyLocationEnabled = true
        // Null coordinates become 0.0 here, so the camera still moves even when the stored strings
        // were kept.
        val latLng = LatLng(amapLocation?.latitude ?: 0.toDouble(), amapLocation?.longitude ?: 0.toDouble())
        // Animates to zoom 17 centered on the fix; the following moveCamera recenters without
        // changing zoom.
        aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.toFloat())) // 设置地图的放大级别为17
        aMap?.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
        locationAddress = amapLocation?.getAddress()
        var view = requireView().findViewById<TextView>(R.id.tv_locate_address)
        if(view!=null)view.text = locationAddress
        connectNet()
    }


    private fun registerBrocast() {
        mWifiBroadcast = WifiBroadcast()
        val intentFilter = IntentFilter()
        // This string equals WifiManager.WIFI_STATE_CHANGED_ACTION, which WifiBroadcast matches
        // on.
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        activity!!.registerReceiver(mWifiBroadcast, intentFilter)
    }

    /**
     * Loads the attendance record for mCheckWorkData and redraws the screen. isShowDialog is true
     * only after a successful daka, so the result popup appears only then. A nonzero response code
     * shows the server message, and a request error is only printed.
     */
    fun connectNet(isShowDialog:Boolean = false) {
        val networkApi: NetworkApi = NetworkRequest.getNetworkApi()
        // Replaces the reference held in disposable with this request's subscription.
        disposable = networkApi.getCheckWorkPersonBean(userInfo!!.employee_id, mCheckWorkData,enterprise_id!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == 0) {
                    requireView().findViewById<TextView>(R.id.tv_team).text = it.data.team_name
                    // Header shows date, weekday, then the scheduled start and end times joined by
                    // "-".
                    requireView().findViewById<TextView>(R.id.tv_time_CheckWork).text =
                        mCheckWorkData + " " + TimeUtil.dayForWeek(mCheckWorkData) + it.data.to_time + "-" + it.data.off_time
                    GlideApp.with(this@CheckWorkFragment)
                        .load("https://www.checkwork.example/sale" + it.data.head_img)
                        .circleCrop()
                        .into(requireView().findViewById<ImageView>(R.id.iv_head_img_CheckWork))
                    requireView().findViewById<TextView>(R.id.tv_shangban_time_CheckWork).text =
                        "上班时间: " + it.data.to_time
                    requireView().findViewById<TextView>(R.id.tv_time_xiaban_CheckWork).text =
                        "下班时间: " + it.data.off_time
                    mWifimacFromNet = it.data.wifimac
                    attendance_group_id= it.data.attendance_group_id

                    // The connected network may have changed since the last read, so the MAC is
                    // read again here.
                    mWifiMac =  MyUtils.getConnectedWifiMacAddress(context) ?: ""

                    // distance_switch 1 decides range by straight-line distance in meters; any
                    // other value decides it by exact, case-sensitive Wi-Fi MAC equality. Example:
                    // range 300 and a computed distance of 120.5 gives in range; 300.2 gives out
                    // of range.
                    if (it.data.distance_switch == 1) {
                        mIsNeiQin = false
                        // Without a fix the latitude is empty, so the result stays out of range.
                        if (!TextUtils.isEmpty(this.latitude)) {
                            val mlatlng = this.latitude?.let { lat ->
                                val s = this.longitude
                                s?.let { lng ->  LatLng(lat.toDouble(), lng.toDouble()) }
                            }
                            val clatlng = it.data.longitude?.let { lng ->
                                val s = it.data.latitude
                                LatLng(s.toDouble(), lng.toDouble())
                            }
                            val distance = AMapUtils.calculateLineDistance(mlatlng, clatlng)
                            if (it.data.range>= distance){
                                mIsNeiQin = true
                            }
                        }

                    } else {
                        mIsNeiQin = mWifiMac?.equals(mWifimacFromNet)
                    }
                    // locationState is 1 in range, 2 out of range. typeIndex tracks progress
                    // through the day: 1 no record, 2 a first-half record seen, 3 a second-half
                    // record seen.
                    var locationState = 0
                    var stateImage = 0
                    var stateStatus = ""
                    if (mIsNeiQin!!) {
                        requireView().findViewById<TextView>(R.id.tv_wifi)?.text = "已进入考勤 WiFi：" + it.data.wifi
                        requireView().findViewById<TextView>(R.id.tv_locate_address)?.text ="已进入WIFI签到范围:"+ this.locationAddress
                        GlideApp.with(this).load(R.mipmap.location_success).into(requireView().findViewById<ImageView>(R.id.locationHintImg))
                        locationState = 1
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_locate_address)?.text ="当前定位不在签到范围:"+ this.locationAddress
                        GlideApp.with(this).load(R.mipmap.location_fail).into(requireView().findViewById<ImageView>(R.id.locationHintImg))
                        locationState = 2
                    }
                    if (mThumbViewInfoList != null) mThumbViewInfoList!!.clear()
                    if (mXiabanList != null) mXiabanList!!.clear()
                    var workStateInfo = it.data.list
                    var typeIndex = 1
                    typeList.clear()
                    // Both time texts and state icons are reset first so the loop can fill them
                    // and the checks after it can spot panels still empty.
                    requireView().findViewById<TextView>(R.id.tv_time_daka_xiaban_CheckWork).text = ""
                    requireView().findViewById<TextView>(R.id.tv_daka_time_shangban_CheckWork).text = ""
                    requireView().findViewById<ImageView>(R.id.stateImg1).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.stateImg2).visibility = View.GONE
                    // Types 1 and 3 fill the first-half panel and types 2 and 4 the second-half
                    // panel; a later record of the same panel overwrites the earlier texts.
                    for (i in workStateInfo) {
                        typeList.add(i.attendance_type)
                        if (i.attendance_type == 3 || i.attendance_type == 1) {
                            requireView().findViewById<TextView>(R.id.tv_daka_time_shangban_CheckWork).text =
                                (if(i.attendance_type == 3)  "外勤打卡: " else "打卡时间: " )+ i.create_time.substring(11, i.create_time.length)
                            requireView().findViewById<TextView>(R.id.tv_daka_shangban_address).text =
                                "打卡地址: " + i.address
                            requireView().findViewById<ImageView>(R.id.stateImg1).visibility = View.VISIBLE
                            GlideApp.with(this)
                                .load(getStateImageId(i.remarks))
                                .into(requireView().findViewById<ImageView>(R.id.stateImg1))
                            if (!TextUtils.isEmpty(i.abroad_remarks)){
                                requireView().findViewById<TextView>(R.id.tv_remark_shangban).text ="备注"+ i.abroad_remarks
                            }
                            if (!TextUtils.isEmpty(i.img_url)) {
                                if (mThumbViewInfoList != null) mThumbViewInfoList!!.clear()
                                mThumbViewInfoList?.add(
                                    ImgPreViewInfo(
                                        "https://www.checkwork.example/sale" + i.img_url!!
                                    )
                                )
                                GlideApp.with(this).load("https://www.checkwork.example/sale" + i.img_url!!)
                                    .into(requireView().findViewById<ImageView>(R.id.iv_shangban))
                            }
                            // typeIndex only moves up. For records [type 1, type 2] it ends at 3
                            // with stateStatus from the type 2 record; a first-half record after a
                            // second-half one changes nothing. The length - 3 end also drops the
                            // last 3 characters, so a 19-character value yields 5 characters.
                            if(typeIndex < 2){
                                typeIndex = 2
                                stateStatus = i.create_time.substring(11, i.create_time.length - 3)
                                stateImage =  getStateImageId(i.remarks)
                            }
                        } else if (i.attendance_type == 4 || i.attendance_type == 2) {
                            requireView().findViewById<TextView>(R.id.tv_time_daka_xiaban_CheckWork).text =
                                (if(i.attendance_type == 4)  "外勤打卡：" else "打卡时间: " )+ i.create_time.substring(11, i.create_time.length)
                            requireView().findViewById<TextView>(R.id.tv_daka_xiaban_address).text =
                                "打卡地址: " + i.address
                            if (!TextUtils.isEmpty(i.abroad_remarks)){
                                requireView().findViewById<TextView>(R.id.tv_remark_xiaban).text ="备注"+ i.abroad_remarks
                            }
                            requireView().findViewById<ImageView>(R.id.stateImg2).visibility = View.VISIBLE
                            GlideApp.with(this)
                                .load(getStateImageId(i.remarks))
                                .into(requireView().findViewById<ImageView>(R.id.stateImg2))

                            if (!TextUtils.isEmpty(i.img_url)) {
                                if (mXiabanList != null) mXiabanList!!.clear()
                                mXiabanList?.add(
                                    ImgPreViewInfo(
                                        "https://www.checkwork.example/sale" + i.img_url!!
                                    )
                                )
                                GlideApp.with(this).load("https://www.checkwork.example/sale" + i.img_url!!)
                                    .into(requireView().findViewById<ImageView>(R.id.iv_xiaban))
                            }
                            if(typeIndex < 3){
                                typeIndex = 3
                                stateStatus = i.create_time.substring(11, i.create_time.length - 3)
                                stateImage =  getStateImageId(i.remarks)
                            }
                        }

                    }

                    // Panels with no record show the waiting placeholder.
                    if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_time_daka_xiaban_CheckWork).text))
                        requireView().findViewById<TextView>(R.id.tv_time_daka_xiaban_CheckWork).text = "待签到"
                    if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_daka_time_shangban_CheckWork).text))
                        requireView().findViewById<TextView>(R.id.tv_daka_time_shangban_CheckWork).text = "待签到"
                    // Photo thumbnails are hidden while their preview list is empty.
                    if (mThumbViewInfoList != null && mThumbViewInfoList!!.size == 0) {
                        requireView().findViewById<ImageView>(R.id.iv_shangban).visibility = View.GONE
                    } else {
                        requireView().findViewById<ImageView>(R.id.iv_shangban).visibility = View.VISIBLE
                    }
                    if (mXiabanList != null && mXiabanList!!.size == 0) {
                        requireView().findViewById<ImageView>(R.id.iv_xiaban).visibility = View.GONE
                    } else {
                        requireView().findViewById<ImageView>(R.id.iv_xiaban).visibility = View.VISIBLE
                    }

                    // Binds signBg by range and progress: in range, typeIndex 1→type 1, 2→type 2,
                    // 3→type 5; out of range, 1→type 3, 2→type 4, 3→type 5. Type 5 opens the
                    // dialog with confirm disabled.
                    if(locationState == 1){
                        when(typeIndex){
                            1 ->{
                                neiqin(requireView().findViewById<ImageView>(R.id.signBg), 1)
                                requireView().findViewById<TextView>(R.id.stateTitle).text = "上班签到"
                            }
                            2 ->{
                                neiqin(requireView().findViewById<ImageView>(R.id.signBg), 2)
                                requireView().findViewById<TextView>(R.id.stateTitle).text = "下班签到"
                            }
                            3 ->{
                                neiqin(requireView().findViewById<ImageView>(R.id.signBg), 5)
                                requireView().findViewById<TextView>(R.id.stateTitle).text = "已经打完卡"
                            }
                        }
                    }
                    if(locationState == 2){
                        when(typeIndex){
                            1 ->{
                                neiqin(requireView().findViewById<ImageView>(R.id.signBg), 3)
                                requireView().findViewById<TextView>(R.id.stateTitle).text = "外勤打卡"
                            }
                            2 ->{
                                neiqin(requireView().findViewById<ImageView>(R.id.signBg), 4)
                                requireView().findViewById<TextView>(R.id.stateTitle).text = "外勤打卡"
                            }
                            3 ->{
                                neiqin(requireView().findViewById<ImageView>(R.id.signBg), 5)
                                requireView().findViewById<TextView>(R.id.stateTitle).text = "已经打完卡"
                            }
                        }
                    }
                    setTime()
                    // getStateImageId returns 0 when no keyword matched, and in that case no popup
                    // is shown.
                    if(isShowDialog && stateImage != 0){
                        PopupDialog(activity,stateImage,stateStatus).show()
                    }
                } else {
                    ToastUtil.showToast("" + it.msg)
                }
            }, { it.printStackTrace() })
    }
    fun getTagValue():Any?{
        return this.tag
    }
    fun setTag(tag:Any?){
        this.tag = tag
    }
    /**
     * Asks TimeUtils for the current time and passes its millisecond value to initTime.
     */
    private fun setTime(){
        TimeUtils.refreshTime(context!!) { _, timeLong, _, _, _ ->
            initTime(timeLong)
        }
    }
    /**
     * Posts to the UI thread through the host activity, so it does nothing once activity is null;
     * the formats use the device's default time zone.
     */
    fun initTime(timeLong:Long){
        activity?.runOnUiThread(object :Runnable{
            override fun run() {
                requireView().findViewById<TextView>(R.id.timeTextView)?.text =
                    SimpleDateFormat("HH:mm:ss").format(Date(timeLong))
                requireView().findViewById<TextView>(R.id.bottomDialogTime)?.text =
                    SimpleDateFormat("HH:mm").format(Date(timeLong))
            }

        })
    }
    /**
     * Maps remark text to a state icon by keyword, checking branches top to bottom, so the first
     * match wins; a remark containing keywords of both the first and second branches gets
     * state_normal. Returns 0 when nothing matches.
     */
    private fun getStateImageId(stateStr: String) =

    when{
        stateStr.contains("正常") || stateStr.contains("上班") || stateStr.contains("下班") || stateStr.contains("成功") -> {
            R.mipmap.state_normal
        }
        stateStr.contains("早退") -> {
            R.mipmap.state_early
        }
        stateStr.contains("外勤") -> {
            R.mipmap.state_external
        }
        stateStr.contains("缺卡") -> {
            R.mipmap.state_lack
        }
        stateStr.contains("迟到") -> {
            R.mipmap.state_late
        }
        else ->  0

    }

    /**
     * Sends a sign record. Needs a non-empty address, otherwise it asks for a new location and
     * stops, and GPS must be on. The record carries the group id, employee, address, coordinates,
     * SSID, MAC and the type from the last neiqin tap.
     */
    fun daka() {
        if (TextUtils.isEmpty(address)) {
            dingwei()
            ToastUtil.showToast("获取地址失败，请重试")
            return
        }
        if (!gpsPresent!!.gpsIsOpen(context)) {
            ToastUtil.showToast("未检测到GPS，请打开GPS")
            return
        }


        map?.put("attendance_group_id" , attendance_group_id)
        map?.put("employee_id", userInfo!!.employee_id)
        map?.put("address", address!!)
        map?.put("longitude", longitude)
        map?.put("latitude", latitude)
        map?.put("wifi", wifi!!)
        map?.put("wifimac", mWifiMac!!)
        map?.put("attendance_type", attendanceTypeToNet!!)
        val networkApi: NetworkApi = NetworkRequest.getNetworkApi()
        disposable = networkApi.DakaShangban(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtil.showToast(it.msg)
                if (it.code == 0)
                    // Only code 0 reloads, with the result popup; any other code just shows the
                    // server message.
                    connectNet(true)
            }, {
                it.printStackTrace()
                ToastUtil.showToast("打卡失败，请重试")
            })
    }

    /**
     * Inner class so it can update the fragment's SSID and MAC fields; both branches reload, and
     * connectNet reads the MAC again itself.
     */
    inner class WifiBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                    // A missing extra falls back to 0, which matches neither WIFI_STATE_ENABLED
                    // nor WIFI_STATE_DISABLED, so nothing happens.
                    when (intent?.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)) {
                        WifiManager.WIFI_STATE_ENABLED -> {
                            if (TextUtils.isEmpty(wifi)) {
                                wifi = MyUtils.ssid
                            }
                            if (TextUtils.isEmpty(mWifiMac)) {
                                mWifiMac = MyUtils.getConnectedWifiMacAddress(context)
                            }
                            ToastUtil.showToast("WiFi已开启")
                            requireView().findViewById<TextView>(R.id.tv_wifi).setTextColor(Color.BLUE)
                            connectNet()
                        }
                        WifiManager.WIFI_STATE_DISABLED -> {
                            ToastUtil.showToast("WiFi处于断开状态")
                            requireView().findViewById<TextView>(R.id.tv_wifi).text = "WiFi处于断开状态"
                            requireView().findViewById<TextView>(R.id.tv_wifi).setTextColor(Color.RED)
                            connectNet()
                        }
                    }
                }
            }
        }
    }

    /**
     * Releases what initView and onViewCreated started: the location client, the map view, the
     * Wi-Fi receiver and the GPS presenter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if(mMyUtils != null && mMyUtils!!.mLocationClient != null)mMyUtils?.mLocationClient?.onDestroy()
        if(requireView().findViewById<MapView>(R.id.map_view)!= null)requireView().findViewById<MapView>(R.id.map_view).onDestroy()
        activity!!.unregisterReceiver(mWifiBroadcast)
        if(mThumbViewInfoList!= null)mThumbViewInfoList?.clear()
        if(gpsPresent!= null)gpsPresent?.onDestroy()

    }

    /**
     * Called by GPS_Presenter when the GPS switch changes; turning it on also starts a new
     * location request.
     */
    override fun gpsSwitchState(gpsOpen: Boolean) {
        if (gpsOpen) {
            dingwei()
            requireView().findViewById<TextView>(R.id.tv_gps).text = "手机GPS服务:已打开"
            requireView().findViewById<TextView>(R.id.tv_gps).setTextColor(Color.BLUE)
        } else {
            requireView().findViewById<TextView>(R.id.tv_gps).text = "手机GPS服务:未打开"
            requireView().findViewById<TextView>(R.id.tv_gps).setTextColor(Color.RED)
        }
    }


    /**
     * MapView needs onCreate with the saved state before its map is used; aMap is fetched only
     * once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.onCreate(savedInstanceState)
        requireView().findViewById<MapView>(R.id.map_view).onCreate(savedInstanceState)
        if (aMap == null) aMap = requireView().findViewById<MapView>(R.id.map_view).map
    }

    /**
     * Forwards resume to the map and restarts the location client that onStop stopped.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<MapView>(R.id.map_view).onResume()
        mMyUtils?.mLocationClient?.startLocation()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<MapView>(R.id.map_view).onPause()
    }

    /**
     * Forwards saved state to the map so onViewCreated can restore it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        requireView().findViewById<MapView>(R.id.map_view).onSaveInstanceState(outState)
    }
    override fun onStop() {
        super.onStop()
        mMyUtils?.mLocationClient?.stopLocation()
    }

    /**
     * Centered popup built from daka_popup; its close button dismisses it, and tvTime is available
     * only after initPopupContent has run.
     */
    class CustomPopup(context: Context) : CenterPopupView(context) {
        var tvTime:TextView? = null

        override fun getImplLayoutId(): Int {
            return R.layout.daka_popup
        }
         override fun initPopupContent() {
            super.initPopupContent()
            findViewById<View>(R.id.tv_close).setOnClickListener {
                dismiss()
            }
            tvTime = findViewById(R.id.tv_time)
        }
    }
}
