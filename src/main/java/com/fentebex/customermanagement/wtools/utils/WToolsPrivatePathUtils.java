/*
 * Resolves names and paths inside the app's private database directory through
 * Context.getDatabasePath.
 */
package com.fentebex.customermanagement.wtools.utils;

import android.content.Context;

import java.io.File;

/**
 * 内部私有文件Utils
 */

public class WToolsPrivatePathUtils {
    /**
     * @Description: 获取内部数据库目录路径（以/结尾）
     */
    public static String getPrivatePath(Context context) {
        // Asks for the path of the one-character name "a" and cuts that character off, leaving the
        // directory with a trailing separator, e.g. ".../databases/a" becomes ".../databases/".
        File file = context.getDatabasePath("a");
        String path = file.getPath();
        return path.substring(0, path.length() - 1);
    }

    public static String getPrivateDatabasePath(Context context, String dbName) {
        File file = context.getDatabasePath(dbName);
        String path = file.getPath();
        return path;
    }

    public static File getPrivateDatabaseFile(Context context, String dbName) {
        return context.getDatabasePath(dbName);
    }
}
