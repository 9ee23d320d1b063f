package com.fentebex.customermanagement.wtools.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class WToolsDateUtils {

    /**
     * 时间戳 (ms) 按 pattern 格式化
     */
    public static String initDate(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * 字符串按 pattern 转时间戳 (ms); 0 when the text is null or does not match.
     */
    public static long stringToLong(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
