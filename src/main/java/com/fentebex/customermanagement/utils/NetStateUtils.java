/*
 * Both checks ask the system ConnectivityManager for the active network and answer false when the
 * manager or the active network is missing; one reports whether that network is connected, the
 * other whether its type is Wi-Fi.
 */
package com.fentebex.customermanagement.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class NetStateUtils {

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 当前网络是否是 Wi-Fi
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Only the type decides here; the connection state is not checked.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
