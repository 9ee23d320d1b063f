/*
 * Wraps android.util.Log behind one global on/off switch and one default tag. The v, d, i, w and e
 * methods forward directly to Log. log and debug turn their argument into text, put a marker in
 * place of null, and pass the text to toLog. toLog adds the calling file, method and line read
 * from the stack trace and splits long text into numbered chunks. log writes at info level; debug
 * writes at debug level and also adds the current thread.
 */
package com.fentebex.customermanagement.wtools.log;

import android.util.Log;

/**
 * <功能描述> Log 工具类 （Log减法）
 *
 *
 */
public class WLog {

    /**
     * Master switch checked by every public method; when it is false they write nothing and the
     * int-returning methods return 0.
     */
    public static boolean isShowLog = true;

    /**
     * Tag used by the one-argument methods, and so by all log and debug output.
     */
    public static String tag = "WLog";

    /**
     * debugPrefixesMsg copies this value when the class loads, so a later change affects the other
     * separators but not the leading "Debug" prefix.
     */
    public static String interval = ">>";

    /**
     * Text written in place of a null argument to log or debug.
     */
    public static String nullObject = "_null Object_";

    /**
     * Log.v
     *
     * @param tag
     *            Like: MainFragment.java
     */
    public static int v(String tag, String msg) {
        // Returns Log.v's own result when enabled, otherwise 0; the other level methods follow the
        // same pattern.
        if (isShowLog) {
            return Log.v(tag, msg);
        }
        return 0;
    }

    public static int v(String msg) {
        if (isShowLog) {
            return Log.v(tag, msg);
        }
        return 0;
    }

    /**
     * Log.d
     *
     * @param tag
     *            Like: MainFragment.java
     */
    public static int d(String tag, String msg) {
        if (isShowLog) {
            return Log.d(tag, msg);
        }
        return 0;
    }

    public static int d(String msg) {
        if (isShowLog) {
            return Log.d(tag, msg);
        }
        return 0;
    }

    /**
     * Log.i
     *
     * @param tag
     *            Like: MainFragment.java
     */
    public static int i(String tag, String msg) {
        if (isShowLog) {
            return Log.i(tag, msg);
        }
        return 0;
    }

    public static int i(String msg) {
        if (isShowLog) {
            return Log.i(tag, msg);
        }
        return 0;
    }

    /**
     * Log.w
     *
     * @param tag
     *            Like: MainFragment.java
     */
    public static int w(String tag, String msg) {
        if (isShowLog) {
            return Log.w(tag, msg);
        }
        return 0;
    }

    public static int w(String msg) {
        if (isShowLog) {
            return Log.w(tag, msg);
        }
        return 0;
    }

    /**
     * Log.e
     *
     * @param tag
     *            Like: MainFragment.java
     */
    public static int e(String tag, String msg) {
        if (isShowLog) {
            return Log.e(tag, msg);
        }
        return 0;
    }

    public static int e(String msg) {
        if (isShowLog) {
            return Log.e(tag, msg);
        }
        return 0;
    }

    /**
     * Log
     */
    public static void log() {
        if (!isShowLog) {
            return;
        }
        // The empty message still gets the caller prefix, so a bare log() call marks the calling
        // line.
        toLog("", false);
    }

    /**
     * Log
     */
    public static void log(Object object) {
        if (!isShowLog) {
            return;
        }
        toLog(object != null ? object.toString() : nullObject, false);
    }

    /**
     * Log
     */
    public static void log(String msg) {
        if (!isShowLog) {
            return;
        }
        toLog(msg == null ? nullObject : msg, false);
    }

    /**
     * Debug
     */
    public static void debug() {
        if (!isShowLog) {
            return;
        }
        toLog("", true);
    }

    /**
     * Debug
     */
    public static void debug(Object object) {
        if (!isShowLog) {
            return;
        }
        toLog(object != null ? object.toString() : nullObject, true);
    }

    /**
     * Debug
     */
    public static void debug(String msg) {
        if (!isShowLog) {
            return;
        }
        toLog(msg == null ? nullObject : msg, true);
    }

    /**
     * Debug
     */
    public static void debug(Object... objects) {
        if (!isShowLog) {
            return;
        }
        // Example: debug("id", null, 3) logs "id : _null Object_ : 3". A null array goes through
        // debug(String) instead, which adds one stack frame, so the reported location is this
        // method.
        if (objects != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < objects.length; i++) {
                builder.append(objects[i] != null ? objects[i].toString() : nullObject);
                if (i != objects.length - 1) {
                    builder.append(" : ");
                }
            }
            toLog(builder.toString(), true);
        } else {
            debug(nullObject);
        }
    }

    private static boolean isPrintDebug = true;
    /**
     * Log Prefixes
     */
    private static String debugPrefixesMsg = "Debug " + interval + " ";
    /**
     * Longest piece handed to a single Log call; toLog splits longer messages.
     */
    private static final int maxLength = 2000;

    /**
     * 输出日志，超过 maxLength 时分段输出
     */
    private static void toLog(String msg, boolean isDebug) {
        // Example with 4500 characters: the loop sends chunks 1 and 2 of 2000 characters each, and
        // the remaining 500 go out as chunk 3. A 4000-character message gives two full chunks, and
        // one of exactly 2000 characters takes the unsplit branch with no chunk number.
        if (msg.length() > maxLength) {
            int i = 1;
            while (msg.length() > maxLength) {
                if (isDebug) {
                    printDebug();
                    // Each chunk is numbered and carries its own caller prefix, so the pieces can
                    // be matched up in the log.
                    d(getPrefixes(true) + " " + (i) + " " + interval + ": " + msg.substring(0, maxLength));
                } else {
                    i(getPrefixes(false) + " " + (i) + " " + interval + ": " + msg.substring(0, maxLength));
                }
                msg = msg.substring(maxLength, msg.length());
                i++;
            }
            if (isDebug) {
                printDebug();
                d(getPrefixes(true) + " " + (i) + " " + interval + ": " + msg);
            } else {
                i(getPrefixes(false) + " " + (i) + " " + interval + ": " + msg);
            }
        } else {
            if (isDebug) {
                printDebug();
                d(getPrefixes(true) + msg);
            } else {
                i(getPrefixes(false) + msg);
            }
        }
    }

    /**
     * Log Prefixes
     */
    private static String getPrefixes(boolean isDebug) {
        // Debug output adds the current thread; both kinds then add the caller's file, method and
        // line.
        String msg = isDebug ? debugPrefixesMsg + Thread.currentThread() + " " + interval + " " : "";
        // Frame 4 counts the getCurrent helper (0), getPrefixes (1), toLog (2) and the log or
        // debug overload (3), which makes it the code that called WLog. Adding or removing a call
        // layer between that caller and getPrefixes shifts which frame is reported.
        msg += getCurrentFileName(4) + " " + interval + " " + getCurrentMethodName(4) + "(" + getCurrentLineNumber(4) + ") " + interval + ": ";
        return msg;
    }

    private static void printDebug() {
        if (isPrintDebug) {
            isPrintDebug = false;
        }
    }

    /**
     * 获得当前的方法名称
     */
    private static String getCurrentMethodName(int level) {
        // new Throwable() captures the stack at this point, and level counts frames outward from
        // this helper.
        return new Throwable().getStackTrace()[level].getMethodName();
    }

    /**
     * 获得当前的类名称
     */
    private static String getCurrentClassName(int level) {
        return new Throwable().getStackTrace()[level].getClassName();
    }

    /**
     * 获得当前的类文件名称
     */
    private static String getCurrentFileName(int level) {
        return new Throwable().getStackTrace()[level].getFileName();
    }

    /**
     * 获得当前文件行
     */
    private static int getCurrentLineNumber(int level) {
        return new Throwable().getStackTrace()[level].getLineNumber();
    }

}
