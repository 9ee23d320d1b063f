package com.fentebex.customermanagement.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.request.RequestOptions;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.wtools.app.application.WApplication;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用工具类: amounts, dates, Wi-Fi, location, lists and log-out.
 */
public class MyUtils {

    /**
     * 当前连接的 Wi-Fi 名称, filled by getWifiInfo; "" when not on Wi-Fi.
     */
    public static String ssid = "";

    /**
     * Glide options for the icons loaded from the server.
     */
    public static RequestOptions options = new RequestOptions().centerCrop();

    /**
     * The login screen; named by class so this class does not pull the screens into the build.
     */
    private static final String LOGIN_ACTIVITY = "com.fentebex.customermanagement.module.activity.LoginActivity";

    /**
     * Started by dingwei; the caller starts and stops it with its own lifecycle.
     */
    public AMapLocationClient mLocationClient;

    private SetDingwei mSetDingwei;

    /**
     * 定位结果回调
     */
    public interface SetDingwei {
        void setDingweiListener(AMapLocation amapLocation);
    }

    /**
     * 底部选择框回调, with the index of the picked row.
     */
    public interface ClickBottomWindow {
        void clickBottomWindowListener(int position);
    }

    /**
     * 金额显示: two decimals at most, rounded half up, trailing zeros dropped and never in E
     * notation. For example 1250.0 gives "1250" and 66.666 gives "66.67".
     */
    public static String getBigNum(double num) {
        return new BigDecimal(Double.toString(num)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /** The same for a float amount. */
    public static String getBigNum(float num) {
        return getBigNum(Double.parseDouble(Float.toString(num)));
    }

    /**
     * 时间戳 转 年月日 时分 (yyyy-MM-dd HH:mm). Seconds and milliseconds are both taken, and so is a
     * "yyyy-MM-dd HH:mm:ss" text, which loses its seconds. A date without a time, or any other
     * text, is returned as it is, and null as "".
     */
    public static String longFormatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        long stamp;
        try {
            stamp = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            if (time.trim().length() <= 10) {
                return time;
            }
            stamp = parseDate(time);
            if (stamp == 0) {
                return time;
            }
        }
        if (stamp <= 0) {
            return "";
        }
        // Ten digits or fewer are seconds.
        if (stamp < 100000000000L) {
            stamp = stamp * 1000;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(stamp));
    }

    /** The same for a time stamp held as a number. */
    public static String longFormatTime(long time) {
        return longFormatTime(String.valueOf(time));
    }

    /**
     * 去掉秒: the time stamp (ms) of a "yyyy-MM-dd[ HH:mm[:ss]]" text or of a time stamp, cut down
     * to the whole minute. 0 when it can't be read (which longFormatTime shows as "").
     */
    public static Long removeSecond(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0L;
        }
        long stamp;
        try {
            stamp = Long.parseLong(time.trim());
            if (stamp < 100000000000L) {
                stamp = stamp * 1000;
            }
        } catch (NumberFormatException e) {
            stamp = parseDate(time);
        }
        return stamp - stamp % (60 * 1000);
    }

    /**
     * 列表初始化: vertical list, the adapter, and the floating progress header for pull-down.
     */
    public static void setRV(RecyclerView rv, TwinklingRefreshLayout rf, RecyclerView.Adapter adapter, Context context) {
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        rf.setHeaderView(new ProgressLayout(context));
        rf.setFloatRefresh(true);
    }

    /**
     * TabLayout 指示器与文字等宽: each tab is narrowed to its text and the rest becomes margin, so
     * the indicator under it is as wide as the text.
     */
    public static void showTabTextAdapteIndicator(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof LinearLayout)) {
                    return;
                }
                LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tabView = strip.getChildAt(i);
                    TextView textView = findTextView(tabView);
                    if (textView == null) {
                        continue;
                    }
                    int textWidth = (int) textView.getPaint().measureText(textView.getText().toString());
                    int tabWidth = tabView.getWidth();
                    if (textWidth <= 0 || tabWidth <= textWidth) {
                        continue;
                    }
                    tabView.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = textWidth;
                    params.weight = 0;
                    params.leftMargin = (tabWidth - textWidth) / 2;
                    params.rightMargin = (tabWidth - textWidth) / 2;
                    tabView.setLayoutParams(params);
                }
                strip.requestLayout();
            }
        });
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 读取当前 Wi-Fi 名称 into ssid, without the quotes the system puts around it.
     */
    public static void getWifiInfo() {
        WifiInfo info = connectedWifi(WApplication.getStaticInstance());
        ssid = info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
    }

    /**
     * 当前连接的 Wi-Fi 路由器的 MAC (BSSID); "" when not on Wi-Fi.
     */
    public static String getConnectedWifiMacAddress(Context context) {
        WifiInfo info = connectedWifi(context);
        // Reading the MAC also refreshes the name, so both describe the same network.
        ssid = info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        return info == null || info.getBSSID() == null ? "" : info.getBSSID();
    }

    private static WifiInfo connectedWifi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return null;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getNetworkId() == -1) {
            return null;
        }
        return info;
    }

    /**
     * 本年第 weekNo 周的第一天 yyyy-MM-dd, counted as Calendar counts WEEK_OF_YEAR.
     */
    public static String getStartDayOfWeekNo(int weekNo) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.WEEK_OF_YEAR, weekNo);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 本年第 weekNo 周的最后一天 yyyy-MM-dd (six days after getStartDayOfWeekNo).
     */
    public static String getEndDayOfWeekNo(int weekNo) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.WEEK_OF_YEAR, weekNo);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 某月 (yyyy-M or yyyy-MM) 第 week 周的起止日期, under "start_date" and "end_date" as
     * yyyy-MM-dd, with the weeks DateTest splits the month into (the same as
     * TimeUtil.getDateSection). null when the month has no such week.
     */
    public static HashMap<String, String> getStartAndEndOnWeek(String month, int week) {
        Date first;
        try {
            first = DateTest.firstMonthDate(new SimpleDateFormat("yyyy-M").parse(month));
        } catch (ParseException e) {
            return null;
        }
        Map<Integer, WeekRange> weeks = new HashMap<>();
        DateTest.getWeekBeginAndEnd(1, first, weeks);
        WeekRange range = weeks.get(week);
        if (range == null) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("start_date", DateTest.format(range.getBegin()));
        map.put("end_date", DateTest.format(range.getEnd()));
        return map;
    }

    /**
     * 某月 (yyyy-MM) 的最后一天 yyyy-MM-dd
     */
    public static String getLastDayOfMonth(String month) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM").parse(month));
        } catch (ParseException e) {
            return "";
        }
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 季度: the quarter holding date (yyyy-MM-dd), moved by offset quarters, as "start_date" and
     * "end_date" in yyyy-MM-dd.
     */
    public static Map<String, String> quarter(String date, int offset) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            // An unreadable date counts as today.
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3);
        calendar.add(Calendar.MONTH, offset * 3);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Map<String, String> map = new HashMap<>();
        map.put("start_date", format.format(calendar.getTime()));
        calendar.add(Calendar.MONTH, 2);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        map.put("end_date", format.format(calendar.getTime()));
        return map;
    }

    /**
     * 时间比较: true when first is earlier than second. Both are yyyy-MM-dd HH:mm (or yyyy-MM-dd);
     * false when either can't be read.
     */
    public static boolean compareTime2(String first, String second) {
        long a = parseDate(first);
        long b = parseDate(second);
        return a > 0 && b > 0 && a < b;
    }

    private static long parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                format.setLenient(false);
                return format.parse(date.trim()).getTime();
            } catch (ParseException e) {
                // tries the next, shorter form
            }
        }
        return 0;
    }

    /**
     * 月份加减: date moved by count months, in the form it came in (yyyy-MM or yyyy-MM-dd).
     */
    public static String monthCalculate(String date, int count) {
        String pattern = date != null && date.length() > 7 ? "yyyy-MM-dd" : "yyyy-MM";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            return date;
        }
        calendar.add(Calendar.MONTH, count);
        return format.format(calendar.getTime());
    }

    /**
     * 虚拟导航栏高度, 0 where the system has none.
     */
    public static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Role 12 is the boss (the approver who issues or rejects reimbursements).
     */
    private static final int ROLE_BOSS = 12;

    /**
     * 是否老板: true when any of the user's roles is the boss role.
     */
    public static boolean isBoss(List<UserInfo.UserRoleListBean> userRoleList) {
        if (userRoleList == null) {
            return false;
        }
        for (UserInfo.UserRoleListBean role : userRoleList) {
            if (role != null && role.role_id == ROLE_BOSS) {
                return true;
            }
        }
        return false;
    }

    /**
     * 退出登录: forgets the saved user and session and opens the login screen on a new task.
     */
    public static void loginOut(Context context) {
        SpUtils.putString(context, "user_data_sp", "");
        SpUtils.putString(context, "user_data_status_sp", "");
        SpUtils.putString(context, "session_id", "");
        SpUtils.putString(context, "sessionId", "");
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), LOGIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 图片存为 jpg 文件 in the app's cache, for upload.
     */
    public static File bitMapToFile(Bitmap bitmap) {
        File file = new File(WApplication.getStaticInstance().getCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 打印 pdf 文件 through the system print service.
     */
    public static void printPdf(final String path, WeakReference<Activity> activity) {
        Activity context = activity.get();
        if (context == null) {
            return;
        }
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        if (printManager == null) {
            return;
        }
        final String name = new File(path).getName();
        printManager.print(name, new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                                 CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(name)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                                CancellationSignal cancellationSignal, WriteResultCallback callback) {
                try {
                    InputStream in = new FileInputStream(path);
                    OutputStream out = new FileOutputStream(destination.getFileDescriptor());
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) > 0) {
                        out.write(buffer, 0, length);
                    }
                    in.close();
                    out.close();
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                }
            }
        }, null);
    }

    /**
     * 定位结果交给 listener; call before dingwei.
     */
    public void setAMapLocation(SetDingwei listener) {
        mSetDingwei = listener;
    }

    /**
     * 高德定位: starts a high-accuracy location with address, every 2 seconds, and hands each fix
     * to the SetDingwei listener.
     */
    public void dingwei(Context context) {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            option.setInterval(2000);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (mSetDingwei != null) {
                        mSetDingwei.setDingweiListener(aMapLocation);
                    }
                }
            });
        }
        mLocationClient.startLocation();
    }

    /**
     * 底部选择框: lists the texts at the bottom of the screen and reports the tapped row.
     */
    public void setOnClickBottomWindowListener(List<String> list, Context context, final ClickBottomWindow clickBottomWindow) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                clickBottomWindow.clickBottomWindowListener(position);
            }
        });
        dialog.setContentView(listView);
        dialog.show();
    }
}
