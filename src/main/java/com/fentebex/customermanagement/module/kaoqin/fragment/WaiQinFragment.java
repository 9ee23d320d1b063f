/*
 * Drives an attendance screen that locates the user with the AMap SDK, shows the address and a
 * running clock, and sends either a clock-in/clock-out punch or a field sign-in to the server.
 * initView reads enterprise_id, creates the map, checks the location permission, starts the
 * punch-history fetch, and then wires two throttled punch buttons and the click handlers. Location
 * callbacks fill the latitude, longitude and address fields that the send methods read later, so
 * toSaveData refuses a punch while address is still empty. A punch uploads the photos through
 * uploadImg and then posts the first returned URL through toSaveData. A sign-in uploads the single
 * photo at imagePath through qianDao, and both requests fill the shared map field.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseTakePictureFragment;
import com.fentebex.customermanagement.model.CheckWorkPersonBean;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.StatisticsDetailsActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.fentebex.customermanagement.wtools.log.WLog;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * Field sign-in and clock-in/out screen. imgUrlList, imgPart, gridImgAdapter, watingDialog,
 * disposable, userInfo and mView are used below but not declared in this class, so they come from
 * BaseTakePictureFragment.
 */
public class WaiQinFragment extends BaseTakePictureFragment implements View.OnClickListener {

    /**
     * Map view looked up by id in initView. Every map lifecycle call below (onResume, onPause,
     * onSaveInstanceState, onDestroy) goes to this view, not to the bound mapview field.
     */
    private MapView mMapView;
    /**
     * Controller taken once from mMapView. dingwei sets its location style and moves its camera,
     * so initView must assign it before checkPermission can start location.
     */
    private AMap aMap;




    @Override
    public int getLayoutId() {
        return R.layout.activity_waiqin;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.bottom_dialog_time)
    TextView bottomDialogTime;
    @BindView(R.id.locationImg)
    ImageView locationImg;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    /**
     * mReLocate counts the location restarts made by dingwei's callbacks, which stop at 8.
     * mTempDot counts the ticks of the 定位中 animation.
     */
    private int mReLocate, mTempDot;
    /**
     * Runs the location-text animation on the main thread. Its callbacks are removed once an
     * address arrives and again in onDestroy.
     */
    private Handler mHandler;

    public AMapLocationListener mLocationListener;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Replaced on every dingwei call, after the previous client is stopped and destroyed, so only
     * the newest client keeps delivering fixes to its listener.
     */
    public AMapLocationClient mLocationClient = null;

    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.remarks)
    EditText remarks;
    @BindView(R.id.customerName)
    TextView customerName;
    @BindView(R.id.statistics)
    TextView statistics;
    @BindView(R.id.cd_shangban)
    View cd_shangban;
    @BindView(R.id.cd_xiaban)
    View cd_xiaban;
    @BindView(R.id.m_rf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.ll_rootView)
    RelativeLayout mRlRootView;

    /**
     * Set from a fix only when that coordinate is non-zero, so a later 0 reading keeps the last
     * good value. toSaveData and qianDao send it as a string.
     */
    private String longitude;
    private String latitude;
    private String wifi;
    private String wifimac;
    /**
     * Non-empty only after a fix carried an address. The punch buttons and toSaveData check it,
     * and the first address also stops the dots animation.
     */
    private String address;
    /**
     * Path of the photo that qianDao uploads. Both takeSuccess and the camera branch of
     * onActivityResult set it, and whichever ran last wins.
     */
    private String imagePath;
    private String abroad_remarks;

    private MultipartBody.Builder builder;
    /**
     * Clock thread. It loops while this field still refers to it and exits once the fragment has
     * no activity.
     */
    private Thread timeThread;

    /**
     * Filled from the punch-history response in connectNet and sent with every punch. It stays 0
     * until that request succeeds with code 0.
     */
    private int attendance_group_id;
    /**
     * Each punch button overwrites this with 3 or 4 before any of its checks run, and toSaveData
     * sends whatever it holds at that moment.
     */
    private int attendance_type = 1;// 上班: 1, 2. 下班
    /**
     * Comes from the fragment arguments, falling back to the user's enterprise when 0. Only
     * connectNet reads it.
     */
    private int enterprise_id;

    /**
     * -1 means no customer was chosen. qianDao adds client_id and client_name only when the picker
     * returned a customer.
     */
    int customerId = -1;
    String customerNameStr;


    /**
     * Request parameters shared by toSaveData and qianDao. It is created once here and refilled on
     * each send rather than cleared.
     */
    private Map<String, Object> map;

    /**
     * Setup runs in a fixed order: resolve enterprise_id, create the map and aMap, then
     * checkPermission, which may start location at once and needs aMap ready. connectNet then
     * starts loading today's punches into typeList, which the buttons read only when clicked.
     */
    @Override
    public void initView(View view) {

        Bundle arguments = getArguments();
        if (arguments != null) {
            enterprise_id = arguments.getInt("enterprise_id", 0);
        }

        // For example, getInstance(0), or no arguments at all, falls back to the enterprise id
        // from userInfo.
        if (enterprise_id == 0) {
            enterprise_id = userInfo.getEnterprise_id();
        }



        hideAlbum = true;
        map = new HashMap<String, Object>();


        //拿到wifi名称和wifi地址用于打卡
        wifimac = MyUtils.getConnectedWifiMacAddress(getContext());
        wifi = MyUtils.ssid;

        mMapView = (MapView) view.findViewById(R.id.mapview_WorkLocationSelectActivity);
        //创建地图
        mMapView.onCreate(null);

        tvTitle.setText("签到");

        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        //检查定位权限
        checkPermission();

        // Pull-down only: load-more is off, and each refresh reruns connectNet, which ends the
        // spinner on success or error.
        ProgressLayout progressLayout = new ProgressLayout(getActivity());
        mRf.setHeaderView(progressLayout);
        mRf.setFloatRefresh(true);
        mRf.setEnableLoadmore(false);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connectNet();
            }
        });

        // Shows the base fragment's picked photos in a three-column vertical grid.
        mRv.setAdapter(gridImgAdapter);
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));

        connectNet();


        mHandler = new Handler();
        mTempDot = 0;
        // Every 500 ms the text cycles through four states chosen by mTempDot % 4; for example,
        // tick 5 gives 5 % 4 = 1 and shows one dot. The runnable reposts itself, so it runs until
        // an address arrives or onDestroy clears the handler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (mTempDot % 4) {
                    case 0:
                        tvLocation.setText("定位中");
                        break;
                    case 1:
                        tvLocation.setText("定位中.");
                        break;
                    case 2:
                        tvLocation.setText("定位中..");
                        break;
                    case 3:
                        tvLocation.setText("定位中...");
                        break;
                    default:
                        break;
                }
                mTempDot++;
                mHandler.postDelayed(this, 500);
            }
        }, 500);
        // The start button punches type 3 and the end button type 4. daka treats an existing 1 or
        // 3 as already clocked in, and an existing 2 or 4 as already clocked out.
        daka(cd_shangban, 3);
        daka(cd_xiaban, 4);

        // Refreshes the HH:mm:ss clock every 500 ms through runOnUiThread, because the TextView
        // must be touched on the main thread. An interrupt is only printed, and the loop carries
        // on.
        timeThread = new Thread() {
            @Override
            public void run() {
                super.run();
                while (timeThread == this) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bottomDialogTime.setText(new SimpleDateFormat("HH:mm:ss").format(new Date()));
                            }
                        });
                    } else {
                        // getActivity() returns null once the fragment is detached, which ends the
                        // loop and the thread.
                        break;
                    }
                }

            }
        };
        timeThread.start();

        // These four views are handled in onClick, while iv_photo goes through the @OnClick
        // binding instead.
        locationImg.setOnClickListener(this);
        confirm.setOnClickListener(this);
        customerName.setOnClickListener(this);
        statistics.setOnClickListener(this);


    }

    /**
     * Attendance types already punched today, rebuilt by each successful connectNet. daka reads it
     * to block a second punch of the same kind.
     */
    private ArrayList<Integer> typeList = new ArrayList<>();//存放今日打卡的类型

    /**
     * Binds one punch button to a fixed type. throttleFirst over 2 seconds passes the first click
     * and drops the rest in that window, so a quick double tap sends one punch.
     */
    private void daka(View view, final int type) {
        //防抖
        RxView.clicks(view).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object view) throws Exception {

                attendance_type = type;

                //今日已打过同类卡则不再打卡
                if (type == 3 && (typeList.contains(3) || typeList.contains(1))) {
                    ToastUtil.showToast("您已打过上班卡");
                } else if (type == 4 && (typeList.contains(2) || typeList.contains(4))) {
                    ToastUtil.showToast("您已打过下班卡");
                } else {
                    // A punch needs more than one entry in imgUrlList. With one entry or none, it
                    // only asks for a photo.
                    if (imgUrlList.size() <= 1) {
                        ToastUtil.showToast("请先拍照确定位置再打卡");
                    } else if (attendance_type == 4) {
                        // Clock-out first shows a confirm dialog that a tap outside cannot
                        // dismiss. The address is checked again on confirm, because location may
                        // still be arriving.
                        new XPopup.Builder(getContext()).dismissOnTouchOutside(false).asConfirm("确认打下班卡吗？", "", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (TextUtils.isEmpty(address)) {
                                    Toast.makeText(getContext(), "定位失败，请重试", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (imgUrlList.size() > 1) {
                                        uploadImg();
                                    } else {
                                        toSaveData("");
                                    }
                                }

                            }
                        }).show();
                    } else {
                        Log.d("dakaaaa", "address1:" + address + "  mReLocate1:" + mReLocate);
                        // Once mReLocate reaches 8, this guard lets an empty address through.
                        // toSaveData still refuses the punch when address is empty.
                        if (mReLocate < 8 && TextUtils.isEmpty(address)) {
                            Toast.makeText(getContext(), "定位失败，请重试", Toast.LENGTH_SHORT).show();
                            Log.d("dakaaaa", "address2:" + address + "  mReLocate2:" + mReLocate);
                            return;
                        }
                        Log.d("dakaaaa", "address3:" + address + "  mReLocate3:" + mReLocate);

                        // With photos present the upload runs first, and its success callback
                        // calls toSaveData with the returned URL.
                        if (imgUrlList.size() > 1) {
                            uploadImg();
                        } else {
                            toSaveData("");
                        }
                    }

                }
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (result != null && result.getImage() != null && result.getImages().size() > 0) {
            TImage image = result.getImages().get(0);
            String compressPath = image.getCompressPath();
            imagePath = compressPath;
            Glide.with(getContext()).load(imagePath).into(locationImg);
        }
    }

    /**
     * Below API 23 the permission is granted at install, so location starts at once. From 23 on, a
     * denied permission triggers a runtime request with code 100, and location then starts in
     * onRequestPermissionsResult.
     */
    private void checkPermission() {

        String[] mPermissionList = new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION};

        if (Build.VERSION.SDK_INT >= 23) {
            int noLocation = ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (noLocation == PackageManager.PERMISSION_DENIED) {
                ToastUtil.showToast("请打开定位权限");
                requestPermissions(mPermissionList, 100);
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
        if (Arrays.asList(permissions).contains(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            dingwei();
        }
    }


    /**
     * Each call builds a new listener and a new AMapLocationClient, after stopping and releasing
     * the one before. Retries call this method again, and mReLocate bounds them to 8 in total
     * across both retry paths.
     */
    private void dingwei() {

        //激活监听
        mLocationListener = new AMapLocationListener() {
            // Runs for each fix the client reports at its 1-second interval. A fix with error code
            // 0 updates the coordinates, address and camera. A fix without an address, or an error
            // while no address is known yet, restarts location through dingwei while mReLocate is
            // under 8.
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {

                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        amapLocation.getLocationType();
                        double tempLatitude = amapLocation.getLatitude();
                        double tempLongitude = amapLocation.getLongitude();
                        //赋值经纬度
                        if (tempLatitude != 0) {
                            latitude = "" + tempLatitude;
                        }
                        if (tempLongitude != 0) {
                            longitude = "" + tempLongitude;
                        }
                        if (!TextUtils.isEmpty(amapLocation.getAddress())) {

                            // A later fix replaces the address, since updates keep arriving every
                            // second.
                            address = amapLocation.getAddress();
                            tvLocation.setText(address);
                            // Stops the 定位中 animation so it no longer overwrites the address text.
                            mHandler.removeCallbacksAndMessages(null);
                        } else {
                            if (mReLocate < 8) {
                                // Restarts with a fresh client. mReLocate rises only after this
                                // call returns, and the new listener reads it on its own later
                                // callback.
                                dingwei();
                                mReLocate += 1;
                            }
                        }
                        Log.d("经纬", "纬度: " + latitude);
                        Log.d("经纬", "经度: " + longitude);
                        Log.d("经纬", "地址: " + amapLocation.getAddress());

                        // Animates to zoom 17 around the fix, then moveCamera centres on the same
                        // point.
                        aMap.setMyLocationEnabled(true);
                        LatLng latLng = new LatLng(tempLatitude, tempLongitude);
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        if (TextUtils.isEmpty(address)) {
                            //如果地址为空，就再次定位获取地址
                            if (mReLocate < 8) {
                                dingwei();
                                mReLocate += 1;
                            }
                        }
                    }

                }
            }
        };


        // The my-location layer updates every 2000 ms, separately from the client's own 1000 ms
        // interval set below.
        MyLocationStyle style = new MyLocationStyle();
        style.interval(2000);
        aMap.setMyLocationStyle(style);
        aMap.setMyLocationEnabled(true);
        // Any exception while building or starting the client is only logged.
        try {
            //初始化定位
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(BaseApplication.getApplication());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //1s定位一次
            mLocationOption.setInterval(1000);
            mLocationOption.setNeedAddress(true);

            //联网超时时间20s
            mLocationOption.setHttpTimeOut(20000);
            //允许模拟位置
            mLocationOption.setMockEnable(true);
            mLocationOption.setNeedAddress(true);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            WLog.debug("Wei=========", e.getMessage());
        }
    }

    @Override
    protected void uploadImg() {
        super.uploadImg();
        disposable = NetworkRequest.getNetworkApi().uploadAddDakaMultiplePicture(imgPart).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult stringListDataResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // Only the first returned URL is used. On a non-zero code or an empty list
                        // the dialog closes and a failure message shows.
                        if (stringListDataResult.code == 0 && stringListDataResult.data != null) {
                            List<String> list = stringListDataResult.data;
                            if (list != null && list.size() > 0) {
                                String s = list.get(0);
                                toSaveData(s);
                                return;
                            }
                        }
                        ToastUtil.showToast("打卡失败");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        imgUrlList.add("");
                        ToastUtil.showToast("图片上传失败");
                    }
                });
    }

    //调打卡接口；
    @Override
    protected void toSaveData(String url) {
        // Sends a clock-in or clock-out with the current address, coordinates, wifi and wifimac
        // values, the attendance_type from the last button press and the image URL. The URL is
        // empty when no photo was uploaded. Nothing is sent while address is empty.
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showToast("地址获取失败，请重试");
        } else {

            map.put("attendance_group_id", attendance_group_id);
            map.put("employee_id", userInfo.getEmployee_id());
            map.put("address", address);
            map.put("longitude", longitude);
            map.put("latitude", latitude);
            map.put("wifi", wifi);
            map.put("wifimac", wifimac);
            map.put("attendance_type", attendance_type);
            map.put("img_url", url);

            // The remark comes from mEtRemark and is added only when it is non-empty.
            if (!TextUtils.isEmpty(mEtRemark.getText().toString())) {
                map.put("abroad_remarks", mEtRemark.getText().toString());
            }
            // On any response, whatever its code, the server's msg is shown and the host activity
            // finishes with result 33. A network error only closes the dialog and shows a failure
            // toast.
            disposable = NetworkRequest.getNetworkApi().DakaShangban(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<NoDataResult>() {
                @Override
                public void accept(NoDataResult noDataResult) throws Exception {
                    ToastUtil.showToast(noDataResult.msg);
                    if (watingDialog != null && watingDialog.isShowing()) {
                        watingDialog.cancel();
                    }
                    getActivity().setResult(33);
                    getActivity().finish();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (watingDialog != null && watingDialog.isShowing()) {
                        watingDialog.cancel();
                    }
                    ToastUtil.showToast("打卡失败");
                }
            });
        }

    }

    private void connectNet() {
        // Fetches today's attendance for this employee and enterprise. With code 0 it stores the
        // attendance group and rebuilds typeList from each record's attendance_type. Other codes
        // leave both unchanged, and errors show a network toast. The refresh spinner is finished
        // on every outcome.
        disposable = NetworkRequest.getNetworkApi().getCheckWorkPersonBean(userInfo.getEmployee_id(), null, enterprise_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckWorkPersonBean>() {
                    @Override
                    public void accept(CheckWorkPersonBean checkWorkPersonBean) throws Exception {

                        mRf.finishRefreshing();

                        if (checkWorkPersonBean.code == 0) {
                            CheckWorkPersonBean.DataBean data = checkWorkPersonBean.data;
                            attendance_group_id = data.attendance_group_id;
                            List<CheckWorkPersonBean.DataBean.ListBean> list = data.list;

                            typeList.clear();
                            for (int i = 0; i < list.size(); i++) {
                                typeList.add(list.get(i).attendance_type);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRf.finishRefreshing();
                        ToastUtil.showToast("网络异常");
                    }
                });
    }

    @OnClick(R.id.iv_photo)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:

                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_titlebar_menuLeft:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            Bitmap bitmap = data == null ? null : data.getParcelableExtra("data");

            if (bitmap == null) {
                return;
            }
            GlideApp.with(getContext()).load(bitmap).into(ivPhoto);
            File file = MyUtils.bitMapToFile(bitmap);
            // qianDao uploads the photo at imagePath, so the camera's picture is the one it sends.
            imagePath = file.getPath();
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("imgfile", file.getName(), requestFile);
        } else if (resultCode == 21) {
            // The customer picker started from onClick comes back with result code 21, carrying
            // customer_id and customer_name. customerId becomes -1 when the id extra is missing.
            customerId = data.getIntExtra("customer_id", -1);
            customerNameStr = data.getStringExtra("customer_name");
            customerName.setText(customerNameStr);
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Removing all handler callbacks stops the dots runnable, which would otherwise keep
        // reposting after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        //销毁地图
        mMapView.onDestroy();
        // The location client exists only if dingwei ran, so it is destroyed only when non-null.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mMapView = null;
    }

    @Override
    public void onResume() {
        // Resumes map drawing and restarts a location client that onStop stopped.
        super.onResume();
        //重新绘制加载地图
        mMapView.onResume();
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Stops location updates while the screen is not visible, and onResume starts them again.
        super.onStop();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * Passes enterprise_id through the arguments bundle so the value survives fragment
     * re-creation. initView treats 0 as unset.
     */
    public static WaiQinFragment getInstance(int enterprise_id) {
        WaiQinFragment fragment = new WaiQinFragment();
        Bundle arg = new Bundle();
        arg.putInt("enterprise_id", enterprise_id);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                qianDao();
                break;
            case R.id.customerName:
                //去选择客户界面
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 44);
                startActivityForResult(intent, 21);
                break;
            case R.id.statistics:
                //去统计界面
                startActivity(new Intent(getActivity(), StatisticsDetailsActivity.class));
                break;
            case R.id.locationImg:
                PopupDialog popupDialog = new PopupDialog(true, getActivity(), new PopupDialog.TakePhotoListener() {
                    @Override
                    public void chooseOperation(View view) {
                        // The chosen popup option goes to CustomHelper together with this
                        // fragment's TakePhoto instance. The resulting image arrives in
                        // takeSuccess.
                        CustomHelper.of(mView, 8, false, getActivity()).onClick(view, getTakePhoto());
                    }
                });
                popupDialog.show();
                break;
        }
    }

    private void qianDao() {
        // A field sign-in takes two requests: upload the single photo at imagePath as part
        // imgfile0, then post the first returned URL with the coordinates, address, remark and
        // optional customer. It needs a photo and a remark, and it does not check the address
        // here.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil.showToast("请先拍照确定位置再打卡");
        } else if (TextUtils.isEmpty(remarks.getText())) {
            ToastUtil.showToast("请先填写备注");
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            File file = new File(imagePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("imgfile0", file.getName(), requestFile);
            MultipartBody body = builder.build();
            List<MultipartBody.Part> part = body.parts();

            disposable = NetworkRequest.getNetworkApi().uploadAddDakaMultiplePicture(part).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StringListDataResult>() {
                        @Override
                        public void accept(StringListDataResult stringListDataResult) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // As in uploadImg, a non-zero code or empty URL list shows a failure
                            // message after the dialog closes.
                            if (stringListDataResult.code == 0 && stringListDataResult.data != null) {
                                List<String> list = stringListDataResult.data;
                                if (list != null && list.size() > 0) {
                                    String s = list.get(0);

                                    //完成签到请求
                                    map.put("team_id", userInfo.getTeam_id());
                                    map.put("employee_id", userInfo.getEmployee_id());
                                    map.put("longitude", longitude);
                                    map.put("latitude", latitude);
                                    if (customerId != -1) {
                                        map.put("client_id", customerId);
                                        map.put("client_name", customerNameStr);
                                    }

                                    map.put("location", address);
                                    map.put("remark", remarks.getText());
                                    map.put("url", s);

                                    // A success dialog appears only for code 0, and other codes
                                    // show nothing. A network error shows the sign-in failure
                                    // toast.
                                    NetworkRequest.getNetworkApi().QianDao(map).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<NoDataResult>() {
                                                @Override
                                                public void accept(NoDataResult noDataResult) {
                                                    if (noDataResult.code == 0) {
                                                        new PopupDialog(getActivity(),R.mipmap.state_normal, "").show();
                                                    }
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) {
                                                    ToastUtil.showToast("签到失败!");
                                                }
                                            });
                                    return;
                                }
                            }
                            ToastUtil.showToast("签到失败!");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            imgUrlList.add("");
                            ToastUtil.showToast("图片上传失败");
                        }
                    });

        }
    }
}
