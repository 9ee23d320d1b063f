package com.fentebex.customermanagement.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 按月分周: a month's weeks run Monday to Sunday, the first one from the 1st and the last one up
 * to the month's last day, so a month has four to six weeks.
 */
public class DateTest {

    /**
     * 当月第一天 00:00
     */
    public static Date firstMonthDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Puts week index (starting at begin) and every later week of begin's month into map, keyed by
     * week number.
     */
    public static void getWeekBeginAndEnd(int index, Date begin, Map<Integer, WeekRange> map) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(begin);
        int month = calendar.get(Calendar.MONTH);
        while (true) {
            Date weekBegin = calendar.getTime();
            // Walks to Sunday or to the month's last day, whichever comes first.
            while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY
                    && calendar.get(Calendar.DAY_OF_MONTH) != calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            map.put(index, new WeekRange(weekBegin, calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            if (calendar.get(Calendar.MONTH) != month) {
                return;
            }
            index++;
        }
    }

    /**
     * yyyy-MM-dd
     */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
