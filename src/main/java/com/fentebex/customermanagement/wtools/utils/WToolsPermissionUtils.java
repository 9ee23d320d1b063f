/*
 * Wraps Android runtime permission requests with callback objects. checkAuthority first drops
 * permissions that are already granted. If none are left, it calls onAllow and onFinal(true) at
 * once. Otherwise it queues the listener in a static list, tags it with a fresh request code and
 * asks the system. The host activity must forward its onRequestPermissionsResult to the static
 * method here, which matches the listener by code, reports the outcome and removes it. The
 * Fragment overload just uses the fragment's activity.
 */
package com.fentebex.customermanagement.wtools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检测
 */

public class WToolsPermissionUtils {
    /**
     * Listeners waiting for a system result. The list is created lazily on the first queued
     * listener, and an entry is removed once its result is handled.
     */
    private static List<OnRequestPermissionsResultListener> mListeners;
    /**
     * Incremented after every request, even one without a listener, so each pending listener gets
     * a distinct code.
     */
    private static int REQUEST_CODE = 118;

    public static void checkAuthority(Fragment fragment, String[] permissions, OnRequestPermissionsResultListener listener) {
        checkAuthority(fragment.getActivity(), permissions, listener);
    }

    public static void checkAuthority(Activity activity, String[] permissions, OnRequestPermissionsResultListener listener) {
        permissions = removeAllowAuthority(activity, permissions);
        if (permissions.length == 0) {
            if (listener != null) {
                listener.onAllow();
                listener.onFinal(true);
            }
        } else {
            if (listener != null) {
                if (mListeners == null)
                    mListeners = new ArrayList<>();
                mListeners.add(listener);
                // The code is stored on the listener so the later result can be matched back to
                // it.
                listener.requestCode = REQUEST_CODE;
            }
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            REQUEST_CODE++;
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mListeners != null && mListeners.size() > 0) {
            for (int i = 0; i < mListeners.size(); i++) {
                OnRequestPermissionsResultListener listener = mListeners.get(i);
                if (listener != null) {
                    if (requestCode == listener.requestCode) {
                        // An empty grantResults triggers no callback, but the listener is still
                        // removed below.
                        if (grantResults.length > 0) {
                            boolean isAllow = true;
                            // Allowed only if every result is granted; a single denial sends the
                            // full arrays to onRefuse.
                            for (int result : grantResults)
                                if (result != PackageManager.PERMISSION_GRANTED) {
                                    isAllow = false;
                                    break;
                                }
                            if (isAllow)
                                listener.onAllow();
                            else
                                listener.onRefuse(permissions, grantResults);
                            listener.onFinal(isAllow);
                        }
                        // Only the first listener with a matching code is served per result.
                        mListeners.remove(i);
                        break;
                    }
                } else {
                    // After removing a null entry, the index is stepped back so the element that
                    // shifted into this slot is not skipped. When it was the last slot, the loop
                    // ends anyway.
                    mListeners.remove(i);
                    if (i != mListeners.size())
                        i--;
                }
            }
        }
    }

    private static String[] removeAllowAuthority(Activity activity, String[] permissions) {
        if (permissions == null)
            return new String[0];

        // Marks each permission as granted (1) or not (-1 or 0). Only granted ones are filtered
        // out, and order is kept. For example, CAMERA granted and STORAGE not gives ["STORAGE"].
        int[] jbFlags = new int[permissions.length];
        int jbCount = 0;
        for (int i = 0; i < permissions.length; i++) {
            if (isAllow(activity, permissions[i]))
                jbFlags[i] = 1;
            else {
                if (isRefuse(activity, permissions[i]))
                    jbFlags[i] = -1;
                else
                    jbFlags[i] = 0;
                jbCount++;
            }
        }

        String[] permissionsNew = new String[jbCount];
        int fillRes = 0;
        for (int i = 0; i < jbFlags.length; i++) {
            if (jbFlags[i] != 1) {
                permissionsNew[fillRes] = permissions[i];
                fillRes++;
            }
        }

        return permissionsNew;
    }

    /**
     * @return 是否允许
     * 检查权限是否允许
     */
    private static boolean isAllow(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @return 是否拒绝并不再提示
     * 查询是否拒绝权限
     * 注意： 拒绝后调用
     */
    private static boolean isRefuse(Activity activity, String permission) {
        // True whenever the system would not show a rationale, which also holds before the
        // permission was ever requested, so it means "refused for good" only after a denial.
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * 权限检测结果监听
     */
    public static abstract class OnRequestPermissionsResultListener {
        /**
         * Set only when the listener is queued; a listener whose permissions were all granted
         * keeps the default 0.
         */
        private int requestCode;

        public abstract void onAllow();

        public void onRefuse(String[] permissions, int[] grantResults) {
        }

        public void onFinal(boolean isAllow) {
        }
    }
}
