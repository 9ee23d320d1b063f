/*
 * Application entry point that, at process start, records today's date, fills the tax-rate tables
 * and initialises the image previewer, push, crash reporting, QR scanning and map libraries. Its
 * static fields hold process-wide values: the date and tax fields are set here, and the rest start
 * at their Java defaults (0, false or null). attachBaseContext installs MultiDex before any of
 * this runs.
 */
package com.fentebex.customermanagement.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.fentebex.customermanagement.utils.Logger;
import com.fentebex.customermanagement.widgets.MyImageLoader;
import com.fentebex.customermanagement.wtools.app.application.WApplication;
import com.fentebex.customermanagement.wtools.log.WLog;
import com.previewlibrary.ZoomMediaLoader;
import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BaseApplication extends WApplication {

    private static BaseApplication baseApplication;
    /**
     * Returns null until onCreate has assigned the instance.
     */
    public static BaseApplication getApplication() {
        return baseApplication;
    }

    public static String mThisYear;
    public static int mYear;
    public static int mMonth;
    public static int mDay;
    public static int choose_id;
    public static String chooseName;
    public static int power_type;

    public static String team_index;
    public static boolean isTeam;

    public static ArrayList<String> taxList;
    public static List<Double> taxListValue;

    @Override
    public void onCreate() {
        Logger.d(TAG, "[ExampleApplication] onCreate");
        super.onCreate();


        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");
        mThisYear = sdf.format(new Date());

        mYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar months count from zero, so adding one gives 1 to 12; March yields 3.
        mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        mDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        baseApplication=this;

        //税率配置
        taxList=new ArrayList<>();
        // taxList holds display labels and taxListValue the matching rates at the same index, so
        // label "6" at index 1 pairs with 6.0; keep both lists the same length and order when
        // editing either.
        taxList.add("16");
        taxList.add("6");
        taxList.add("16/6");
        taxList.add("13");
        taxList.add("11");
        taxList.add("0");

        taxListValue=new ArrayList<>();
        taxListValue.add(16d);
        taxListValue.add(6d);
        taxListValue.add(2.67d);
        taxListValue.add(13d);
        taxListValue.add(11d);
        taxListValue.add(0d);

        ZoomMediaLoader.getInstance().init(new MyImageLoader());//初始化大图预览加载图片方式
        //极光推送配置

        JPushInterface.setDebugMode(true);     //设置开启日志,发布时请关闭日志
        JPushInterface.init(this);            //初始化 JPush
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        try {
            // Reports the integer versionCode as text, so 12 becomes "12"; if the package lookup
            // fails the stack trace is printed and setAppVersion is skipped.
            CrashReport.setAppVersion(this, getPackageManager().getPackageInfo(getPackageName(), 0).versionCode+"");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        ZXingLibrary.initDisplayOpinion(this);
        try {
            // Catching UnsatisfiedLinkError keeps a missing native map library from ending
            // startup; the failure is only logged.
            SDKInitializer.initialize(this);// 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        } catch(UnsatisfiedLinkError error){
            WLog.debug("Wei=========","百度地图初始化失败",error.getMessage());
        }
    }

    private static final String TAG = "JIGUANG-Example";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time the
        // libraries above initialise.
        MultiDex.install(base);
    }
}
