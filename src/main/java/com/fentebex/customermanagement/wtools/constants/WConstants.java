package com.fentebex.customermanagement.wtools.constants;

/**
 * <功能描述> 公共常量
 *
 */
public class WConstants {
    /**
     * 默认 SharedPreferences
     */
    public static String SP_NAME = "WTools_SP_NAME";

    /**
     * 语言
     */
    public static String LANGUAGE_TYPE = "WTools_LANGUAGE_TYPE";

    /**
     * 版本号
     */
    public static String VERSION_CODE = "WTools_VERSION_CODE";

    /**
     * 旧的版本号
     */
    public static String VERSION_CODE_OLD = "WTools_VERSION_CODE_OLD";

    /**
     * 启动次数
     */
    public static String START_COUNT = "WTools_START_COUNT";
}
