package com.fentebex.customermanagement.utils;

import java.util.regex.Pattern;

/**
 * 字符串判断工具类
 */
public class ExampleUtil {

    /**
     * Tags and aliases take letters, digits, Chinese characters and _!@#$&*+=.|
     */
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /**
     * True for null, "" and a string of blanks only.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * 校验Tag Alias 只能是数字,英文字母和中文
     */
    public static boolean isValidTagAndAlias(String s) {
        return TAG_ALIAS.matcher(s).matches();
    }
}
