/*
 * Builds wheel-style date and date-time pickers and does small date-string calculations. The
 * picker methods each set a range, an initial selection and orange highlight colours, then report
 * the choice through a SelectTime callback as a dash-joined string. The private pickers read the
 * callback from the shared selectTime field, so the public overloads store it first and then open
 * the dialog. The overloads that take a DatePicker only configure it and leave showing it to the
 * caller. The static helpers parse and format "yyyy-MM-dd" or "yyyy-MM" strings and return an
 * empty string or false when parsing fails.
 */
package com.fentebex.customermanagement.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.DateTimePicker;

import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.config.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 时间工具类
 */

public class TimeUtil {
    /**
     * Context for the pickers this class builds itself; those pickers need the constructor that
     * takes an Activity.
     */
    Activity mActivity;
    /**
     * Optional end date for the date-time picker; a year of 0 means none was set, and the picker
     * then ends five years after the current year.
     */
    public int mEndYear;
    public int mEndMonth;
    public int mEndDay;
    private SelectTime selectTime;
    /**
     * Ordered Sunday first to match Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private static String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public TimeUtil() {

    }

    public TimeUtil(Activity activity) {
        mActivity = activity;
    }

    /**
     * Receives the picked value as a dash-joined string, and dismiss() when the picker dialog
     * closes.
     */
    public interface SelectTime {
        void getSelectTime(String time);

        void dismiss();
    }

    /**
     * Returns the weekday name for a "yyyy-MM-dd" string, or "" if it cannot be parsed.
     */
    public static String dayForWeek(String pTime) {
        String week = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            java.util.Date tmpDate = format.parse(pTime);
            Calendar cd = Calendar.getInstance();
            cd.set(tmpDate.getYear(), tmpDate.getMonth(), tmpDate.getDay());
            cd.setTime(tmpDate);
            // setTime on the line above replaces the fields set before it, so the weekday comes
            // from the parsed date alone.
            int dayForWeek = cd.get(Calendar.DAY_OF_WEEK);
            if (dayForWeek >= 0) {
                // A DAY_OF_WEEK of 1 (Sunday) gives index 0 and 7 (Saturday) gives index 6.
                week = weekDays[(cd.get(Calendar.DAY_OF_WEEK) - 1 < 0) ? 0 : (cd.get(Calendar.DAY_OF_WEEK) - 1)];
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return week;
    }

    /**
     * Opens a date-time picker and sends "year-month-day hour:minute" to the stored selectTime, so
     * selectTime must be set before this runs.
     */
    private void selectYearMonthDayMin() {
        final DateTimePicker picker = new DateTimePicker(mActivity, 3);
        picker.setActionButtonTop(true);

        //设置开始日期
        picker.setDateRangeStart(2009, 1, 1);
        // Uses the caller's mEnd* fields only when mEndYear was given a non-zero value.
        if (mEndYear != 0) {
            picker.setDateRangeEnd(mEndYear, mEndMonth, mEndDay);
        } else {
            picker.setDateRangeEnd(Integer.parseInt(BaseApplication.mThisYear) + 5, 12, Integer.parseInt(Constants.getMonthLastDay()));
        }
        // Starts on today's date, with 8:59 as the initial time.
        picker.setSelectedItem(Integer.parseInt(BaseApplication.mThisYear), BaseApplication.mMonth, BaseApplication.mDay, 8, 59);
        picker.setTimeRangeStart(9, 0);
        picker.setTimeRangeEnd(20, 30);
        picker.setCanLinkage(false);
        picker.setWeightEnable(true);
        picker.setWheelModeEnable(true);
        LineConfig config = new LineConfig();
        config.setColor(Color.parseColor("#FF7723"));//线颜色
        picker.setPressedTextColor(Color.parseColor("#FF7723"));
        picker.setTitleTextColor(Color.parseColor("#00000000"));
        picker.setSelectedTextColor(Color.parseColor("#FF7723"));
        picker.setSubmitTextColor(Color.parseColor("#FF7723"));
        config.setAlpha(120);//线透明度
        config.setVisible(true);//是否显示分割的线
        picker.setLineConfig(config);
        picker.setLabel(null, null, null, null, null);
        // The parts are joined exactly as the picker passes them, so padding depends on the
        // picker.
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                if (selectTime != null) {
                    selectTime.getSelectTime(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                }
            }
        });
        // Closing the dialog by any path is forwarded, letting the caller clear its own state.
        picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (selectTime != null) {
                    selectTime.dismiss();
                }
            }
        });
        picker.show();
    }

    /**
     * Configures a caller-owned picker without showing it; the caller calls show() afterwards, and
     * the callback is s rather than the shared field.
     */
    public void selectYearMonthDay(DatePicker picker, final SelectTime s) {
        picker.setCanLoop(true);//不禁用循环
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setRangeStart(2016, 8, 29);//起始日期
        // The range runs to the end of December three years past the current year.
        picker.setRangeEnd(Integer.parseInt(BaseApplication.mThisYear) + 3, 12, 31);//结束日期
        picker.setSelectedItem(Integer.parseInt(BaseApplication.mThisYear), BaseApplication.mMonth, BaseApplication.mDay);
        picker.setWeightEnable(true);
        LineConfig config = new LineConfig();
        config.setVisible(true);//显示内容分割线
        config.setColor(Color.parseColor("#FF7723"));//线颜色
        picker.setPressedTextColor(Color.parseColor("#FF7723"));
        picker.setTitleTextColor(Color.parseColor("#00000000"));
        picker.setSelectedTextColor(Color.parseColor("#FF7723"));
        picker.setSubmitTextColor(Color.parseColor("#FF7723"));
        config.setAlpha(120);//线透明度
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (s != null) {
                    s.getSelectTime(year + "-" + month + "-" + day);
                }
            }
        });
        picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (s != null) {
                    s.dismiss();
                }
            }
        });
    }

    /**
     * A negative year or endYear means "use the default"; month and day values are only read when
     * their year is non-negative.
     */
    private void selectYearMonthDay(int year, int month, int day, int endYear, int endMonth, int endDay) {
        DatePicker picker = new DatePicker(mActivity);
        picker.setCanLoop(true);//不禁用循环
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setRangeStart(2016, 8, 29);//起始日期
        // Example: endYear -1 with a current year of N ends the range on N+3-12-31.
        if (endYear < 0) {
            picker.setRangeEnd(Integer.parseInt(BaseApplication.mThisYear) + 3, 12, 31);//结束日期
        } else {
            picker.setRangeEnd(endYear, endMonth, endDay);
        }
        // With year negative, the selection starts on today's date taken from BaseApplication.
        if (year < 0) {
            picker.setSelectedItem(Integer.parseInt(BaseApplication.mThisYear), BaseApplication.mMonth, BaseApplication.mDay);
        } else {
            picker.setSelectedItem(year, month, day);
        }
        picker.setWeightEnable(true);
        LineConfig config = new LineConfig();
        config.setVisible(true);//显示内容分割线
        config.setColor(Color.parseColor("#FF7723"));//线颜色
        picker.setPressedTextColor(Color.parseColor("#FF7723"));
        picker.setTitleTextColor(Color.parseColor("#00000000"));
        picker.setSelectedTextColor(Color.parseColor("#FF7723"));
        picker.setSubmitTextColor(Color.parseColor("#FF7723"));
        config.setAlpha(120);//线透明度
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (selectTime != null) {
                    selectTime.getSelectTime(year + "-" + month + "-" + day);
                }
            }
        });
        picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (selectTime != null) {
                    selectTime.dismiss();
                }
            }
        });
        // Shows the dialog itself, unlike the overloads that receive a picker.
        picker.show();
    }

    /**
     * An end year of 0 selects the default end of the range in sYM.
     */
    public void selectYearMonth(DatePicker picker, final SelectTime s) {
        sYM(picker, s, 0, 0);
    }

    public void selectYearMonth(DatePicker picker, int endYear, int endMonth, final SelectTime s) {
        sYM(picker, s, endYear, endMonth);
    }

    /**
     * Shared setup for the year-month picker; it sets no dismiss listener and does not show the
     * picker.
     */
    private void sYM(DatePicker picker, final SelectTime s, int endYear, int endMonth) {
        picker.setCanLoop(true);//不禁用循环
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setRangeStart(2016, 8, 29);//起始日期
        if (endYear == 0) {
            picker.setRangeEnd(Integer.parseInt(BaseApplication.mThisYear) + 3, 12, 31);//结束日期
        } else {
            // The end day is fixed at 31 whatever the month.
            picker.setRangeEnd(endYear, endMonth, 31);
        }
        // The initial selection uses BaseApplication.mYear, not the parsed mThisYear used by the
        // other pickers.
        picker.setSelectedItem(BaseApplication.mYear, BaseApplication.mMonth);
        picker.setWeightEnable(true);
        LineConfig config = new LineConfig();
        config.setVisible(true);//显示内容分割线
        config.setColor(Color.parseColor("#FF7723"));//线颜色
        picker.setPressedTextColor(Color.parseColor("#FF7723"));
        picker.setTitleTextColor(Color.parseColor("#00000000"));
        picker.setSelectedTextColor(Color.parseColor("#FF7723"));
        picker.setSubmitTextColor(Color.parseColor("#FF7723"));
        config.setAlpha(120);//线透明度
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // Reports "year-month" with no day part.
                s.getSelectTime(year + "-" + month);
            }
        });
    }

    /**
     * 选择年月日分秒（精确到分钟）
     */
    public void selectYearMonthDayMin(SelectTime selectTime) {
        // The field must be set before the private picker opens, because its listeners read it.
        this.selectTime = selectTime;
        selectYearMonthDayMin();
    }

    /**
     * 选择年月日
     */
    public void selectYearMonthDay(SelectTime selectTime) {
        this.selectTime = selectTime;
        // All -1 values make the private picker use its default selection and range end.
        selectYearMonthDay(-1, -1, -1, -1, -1, -1);
    }

    public void selectYearMonthDay(SelectTime selectTime, int year, int month, int day, int endYear, int endMonth, int endDay) {
        this.selectTime = selectTime;
        selectYearMonthDay(year, month, day, endYear, endMonth, endDay);
    }

    //							         yyyy-MM
    public static HashMap<String, String> getDateSection(String month, Integer weekNum) {
        // Takes a "yyyy-MM" month and a week number and returns that week's first and last dates
        // under the keys start_date and end_date.
        HashMap<String, String> callBackMap = new HashMap<>();

        Calendar calendar = Calendar.getInstance();
        //设置年，月  月需要-1
        calendar.set(Integer.parseInt(month.split("-")[0]), Integer.parseInt(month.split("-")[1]) - 1, 1);
        // Calendar months are zero-based, so the "MM" part minus one, with day 1, sets the
        // calendar to the start of the month before this call.
        Date now = DateTest.firstMonthDate(calendar.getTime());
        Map<Integer, WeekRange> map = new HashMap<Integer, WeekRange>();
        // DateTest fills map with week number to WeekRange entries for that month, and weekNum is
        // looked up there.
        DateTest.getWeekBeginAndEnd(1, now, map);
        WeekRange weekRange = map.get(weekNum);
        // Both bounds use DateTest's own formatting, not this class's SimpleDateFormat.
        String start_date = DateTest.format(weekRange.getBegin());
        String end_date = DateTest.format(weekRange.getEnd());
        callBackMap.put("start_date", start_date);
        callBackMap.put("end_date", end_date);
        return callBackMap;
    }

    /**
     * 判断日期一是否大于日期二
     *
     * @param date1
     * @param date2
     * @return true 大于 false小于
     */
    public static boolean isDateOneBigger(String date1, String date2) {
        // Returns true only when date1 is strictly later than date2, so equal dates give false, as
        // does any parse failure.
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(date1);
            dt2 = sdf.parse(date2);
        } catch (ParseException exception) {
            exception.printStackTrace();
            return false;
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() <= dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    /*获取当前是本月第几周（周日算作上一周）*/
    public static int getWeekAndDay() {
        // Returns the week of the current month, counting a Sunday as the end of the week before
        // it.
        Calendar calendar = Calendar.getInstance();
        int week = calendar.get(Calendar.WEEK_OF_MONTH);
        // DAY_OF_WEEK minus 1 is 0 only on Sunday, and a Sunday in week 1 therefore yields 0.
        if ((calendar.get(Calendar.DAY_OF_WEEK) - 1 == 0)) {
            week = week - 1;
        }
        return week;
    }

    /**
     * 日期加减 传入 日期格式为 yyyy-MM-dd
     */
    public static String getData(String dateStr, int days, int months, int years) {
        // Shifts a "yyyy-MM-dd" date by years, then months, then days, and returns "" when it
        // cannot be parsed.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // The order matters because adding months clamps the day, e.g. day 31 moved one month into
        // a 30-day month becomes day 30 before the days are added.
        calendar.add(calendar.YEAR, years);
        calendar.add(calendar.MONTH, months);
        calendar.add(calendar.DAY_OF_YEAR, days);
        return format.format(calendar.getTime());
    }

    /**
     * 月加减 传入 日期格式为 yyyy-MM
     */
    public static String getDataMonth(String mothStr, int months, int years) {
        // Shifts a "yyyy-MM" month, which parses to day 1, so adding months never clamps a day; it
        // returns "" on a parse failure.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try {
            date = format.parse(mothStr);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(calendar.YEAR, years);
        calendar.add(calendar.MONTH, months);
        return format.format(calendar.getTime());
    }
}
