/*
 * Runs a one-shot, high-accuracy AMap location request and hands a successful fix to the caller's
 * success lambda. Each call creates, configures and starts a new AMapLocationClient. The client is
 * stopped and destroyed inside its own first callback, so nothing is kept between calls. An error
 * code only raises a toast, and a null result returns silently; in both cases success is never
 * invoked.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.content.Context

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.fentebex.customermanagement.utils.ToastUtil

class LocationInit{

    object LocationInfo {
        /**
         * 获取手机当前的位置信息
         */
        fun getLocationInfo(context: Context, success: (aMapLocation: AMapLocation) -> Unit) {
            // Local to this call. The listener closure captures it so it can release the client
            // once the result arrives.
            var mlocationClient = AMapLocationClient(context)

            var mLocationOption = AMapLocationClientOption()
            //定位监听
            mlocationClient.setLocationListener(object : AMapLocationListener {
                override fun onLocationChanged(aMapLocation: AMapLocation?) {
                    // 单次定位结果已返回，释放客户端
                    mlocationClient.stopLocation()
                    mlocationClient.onDestroy()
                    if (aMapLocation == null) {
                        return
                    }
                    // Zero is the success code. The fields read below are not passed on; the
                    // caller receives the whole AMapLocation object.
                    if (aMapLocation.errorCode == 0) {
                        var locationType = aMapLocation.locationType //获取当前定位结果来源
                        var latitude = aMapLocation.latitude //获取纬度
                        var longitude = aMapLocation.longitude //获取经度
                        var address = aMapLocation.accuracy //获取精度信息
                        var address1 = aMapLocation.address //地址
                        var country = aMapLocation.country //国家信息
                        var province = aMapLocation.province //省信息
                        var city = aMapLocation.city //城市信息
                        var district = aMapLocation.district //城区信息
                        var street = aMapLocation.street //街道信息
                        var streetNum = aMapLocation.streetNum //街道门牌号信息
                        var cityCode = aMapLocation.cityCode //城市编码
                        var adCode = aMapLocation.adCode //地区编码
                        var aoiName = aMapLocation.aoiName //获取当前定位点的AOI信息
                        var buildingId = aMapLocation.buildingId //获取当前室内定位的建筑物Id
                        var floor = aMapLocation.floor //获取当前室内定位的楼层
                        var locationQualityReport = aMapLocation.gpsAccuracyStatus //获取GPS的当前状态
                        success(aMapLocation)
                    } else {
                        ToastUtil.showToast("获取定位失败")
                    }
                }

            })
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(1000 * 60L)
            //设置是否需要显示地址信息
            mLocationOption.setNeedAddress(true)
            //设置是否允许模拟位置
            mLocationOption.setMockEnable(false)
            //设置定位请求超时时间，单位是毫秒
            mLocationOption.setHttpTimeOut(1000 * 50L)
            //关闭缓存机制
            mLocationOption.setLocationCacheEnable(false)
            //设置是否单次定位
            mLocationOption.setOnceLocation(true)
            // The options are attached before startLocation so the single request uses them.
            mlocationClient.setLocationOption(mLocationOption)
            // 启动定位
            mlocationClient.startLocation()
        }
    }
}
