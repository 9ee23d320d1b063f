package com.fentebex.customermanagement.config;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 常量与日期取值
 */
public class Constants {

    /**
     * Downloaded reports and contracts are written here; ends with a separator.
     */
    public static String dirPath = Environment.getExternalStorageDirectory() + File.separator + "boli" + File.separator;

    /**
     * 萤石监控 accessToken, set from the monitor list answer and read by its adapter.
     */
    public static String HKWSAccessToken;

    /**
     * 当天日期 yyyy-MM-dd, taken when the class loads.
     */
    public static String today = getToday();

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 本月 yyyy-MM
     */
    public static String getMonth() {
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    /**
     * 本月最后一天, two digits (28 to 31).
     */
    public static String getMonthLastDay() {
        int day = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        return String.valueOf(day);
    }

    /**
     * 时间段: 0 all, 1 today, 2 this week, 3 this month, 4 this year.
     */
    public static List<String> getTimeSlot() {
        List<String> list = new ArrayList<>();
        list.add("全部时间");
        list.add("今天");
        list.add("本周");
        list.add("本月");
        list.add("本年");
        return list;
    }
}
