/*
 * Wraps android.util.Log at four levels behind the static DEBUG switch; when it is false every
 * call does nothing, and since the switch is public and mutable, any code can flip it at run time.
 */
package com.fentebex.customermanagement.utils;

import android.util.Log;

/**
 * Log 工具类, with one switch for all of them.
 */
public class Logger {

    /**
     * True by default, so logs are written unless something sets it to false.
     */
    public static boolean DEBUG = true;

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }
}
