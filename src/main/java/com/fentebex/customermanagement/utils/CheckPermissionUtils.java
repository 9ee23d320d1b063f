/*
 * Collects, in a fixed order, which of the camera, write-storage and read-storage permissions the
 * app does not hold yet, so the caller can request only those.
 */
package com.fentebex.customermanagement.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查: camera and storage, for taking and picking photos.
 */
public class CheckPermissionUtils {

    private static final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * 返回尚未授予的权限; empty when all are held.
     */
    public static String[] checkPermission(Context context) {
        List<String> data = new ArrayList<>();
        for (String permission : permissions) {
            // ContextCompat also works below runtime permissions, where permissions from the
            // install report as granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                data.add(permission);
            }
        }
        // The result keeps the order of the permissions array.
        return data.toArray(new String[data.size()]);
    }
}
