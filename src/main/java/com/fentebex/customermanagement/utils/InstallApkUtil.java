/*
 * Builds a view intent with the apk MIME type and starts it from the held activity. On API 24 and
 * up the file goes through the app's FileProvider with read permission granted; below that it goes
 * as a plain file URI.
 */
package com.fentebex.customermanagement.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.fentebex.customermanagement.wtools.app.application.WApplication;

import java.io.File;

/**
 * 安装 apk: opens the system installer on a downloaded apk.
 */
public class InstallApkUtil {

    private Activity mActivity;

    public InstallApkUtil(Activity activity) {
        mActivity = activity;
    }

    public void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK opens the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority has to match the app's declared provider, and the file has to lie in a
            // path that provider shares.
            uri = FileProvider.getUriForFile(mActivity, WApplication.fileProviderName(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mActivity.startActivity(intent);
    }
}
