/*
 * Shows a 2D AMap map and, once fine-location permission is available, runs continuous location
 * updates that write each successful fix's address into tvLocation and center the camera on it.
 * onCreate sets up the map view and takes its AMap. checkPermission then either calls dingwei at
 * once or asks the user, and onRequestPermissionsResult calls dingwei on a grant. dingwei creates
 * the listener and the AMapLocationClient. The lifecycle overrides forward to mMapView and start,
 * stop or destroy the client only after it exists.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.wtools.log.WLog;

import java.util.Arrays;
import java.util.List;

public class WaiQinActivity extends BaseFragmentActivity {

    @BindView(R.id.title_tv_title)
    TextView tvTitle;

    @BindView(R.id.mapview_WorkLocationSelectActivity)
    MapView mapview;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.rl_rootView)
    RelativeLayout mRlRootView;

    /**
     * These three stay null until dingwei runs, so the null checks in onResume, onStop and
     * onDestroy skip the client when permission was never granted or its construction threw.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener;

    /**
     * Looked up in onCreate with the same id that the bound mapview field uses; every lifecycle
     * forwarding below goes through this field.
     */
    private MapView mMapView;
    /**
     * Taken from mMapView once and reused by dingwei and the location callback.
     */
    private AMap aMap;

    @BindView(R.id.et_remark)
    EditText mEtRemark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_waiqin;
    }

    @Override
    public void initView() {
        marginTopBar(mRlRootView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must receive onCreate with the saved state before getMap is called and
        // before dingwei touches aMap.
        mMapView = findViewById(R.id.mapview_WorkLocationSelectActivity);
        mMapView.onCreate(savedInstanceState);

        // Sets the title to "field clock-in".
        tvTitle.setText("外勤打卡");

        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // Runs last because dingwei needs aMap to be already set.
        checkPermission();
    }

    /**
     * Below API 23 there are no runtime permissions, so location starts at once; on 23 and above a
     * denied permission is requested with code 100 and the answer arrives in
     * onRequestPermissionsResult.
     */
    private void checkPermission() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, permissions, 100);
            } else {
                dingwei();
            }
        } else {
            dingwei();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code is not checked. The position of fine location in the returned array
        // selects the matching grant result: for {ACCESS_FINE_LOCATION} with {GRANTED}, index 0
        // passes and location starts; for empty arrays, index is -1 and the toast asks the user to
        // enable location permission.
        List<String> strings = Arrays.asList(permissions);
        int index = strings.indexOf(Manifest.permission.ACCESS_FINE_LOCATION);
        if (index >= 0 && index < grantResults.length
                && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
            dingwei();
        } else {
            ToastUtil.showToast("请打开定位权限");
        }
    }

    private void dingwei() {
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Null fixes are ignored; an error code of 0 is the success case and any other
                // code is only logged.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        double latitude = amapLocation.getLatitude();//获取纬度
                        double longitude = amapLocation.getLongitude();//获取经度
                        Log.d("经纬", "纬度: " + latitude);
                        Log.d("经纬", "经度: " + longitude);
                        amapLocation.getAccuracy();//获取精度信息
                        amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                        amapLocation.getCountry();//国家信息
                        amapLocation.getProvince();//省信息
                        amapLocation.getCity();//城市信息
                        amapLocation.getDistrict();//城区信息
                        amapLocation.getStreet();//街道信息
                        amapLocation.getStreetNum();//街道门牌号信息
                        amapLocation.getCityCode();//城市编码
                        amapLocation.getAdCode();//地区编码
                        amapLocation.getAoiName();//获取当前定位点的AOI信息
                        amapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                        amapLocation.getFloor();//获取当前室内定位的楼层
                        amapLocation.getGpsAccuracyStatus();//获取GPS的当前状态

                        // Turned on again for every fix, on top of the call made in dingwei.
                        aMap.setMyLocationEnabled(true);
                        tvLocation.setText(amapLocation.getAddress());

                        LatLng mLatLng = new LatLng(latitude, longitude);
                        // Centers the map on the fix at zoom level 17; with the 1000 ms interval
                        // set below, this repeats about once a second while location runs.
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 17));
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        };
        //显示定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 2000 ms between updates of the blue dot in continuous mode.
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);

        try {
            // If construction or any setter here throws, the rest of this block is skipped and the
            // exception is only logged, so no location updates arrive.
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //设置定位参数
            mLocationOption = new AMapLocationClientOption();
            //	定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。Battery_Saving，低功耗模式。Device_Sensors，仅使用设备模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // A fix every 1000 ms, in continuous mode.
            mLocationOption.setInterval(1000);
            //设置是否返回地址信息（默认返回地址信息）
            mLocationOption.setNeedAddress(true);
            // 20000 ms, that is 20 seconds.
            mLocationOption.setHttpTimeOut(20000); //访问网络超时的时间
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            // Failures only reach the debug log; the user sees no message.
            WLog.debug("Wei=========", e.getMessage());
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        // Only the back icon is wired to this handler, through the view binding.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after the activity's own teardown, then the location client is
        // released.
        mMapView.onDestroy();
        //关闭定位
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        //启动定位
        if (mLocationClient != null) {
            // On the first resume the client was just started in onCreate; on later resumes this
            // restarts what onStop stopped.
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the map pauses here; location updates keep running until onStop.
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map stores its state in the same bundle that onCreate later passes back to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //停止定位
        if (mLocationClient != null) {
            // Stopped here and restarted in onResume, so updates only run while the activity is
            // visible.
            mLocationClient.stopLocation();
        }
    }
}
