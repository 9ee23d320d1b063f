package com.fentebex.customermanagement.utils;

import com.google.gson.Gson;

/**
 * JSON 转换, for the request maps written to the log.
 */
public class JacksonManager {

    private static final Gson gson = new Gson();

    /**
     * 对象转 JSON 字符串
     */
    public static String objectToJsonString(Object object) {
        return gson.toJson(object);
    }
}
