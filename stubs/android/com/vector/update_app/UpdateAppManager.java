// Stands in for the update library's manager: downloads the APK through the bean's HttpManager into
// <target path>/<new version>/<file name of the URL>, passing progress and the outcome to the callback on the main
// thread; when onFinish asks for it and the caller does not install it itself, opens the system installer on the file.
package com.vector.update_app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.service.DownloadService;

import java.io.File;

public class UpdateAppManager {

    /**
     * Unlike the library, which binds its DownloadService to download in the background with a
     * progress notification, this stub calls the bean's HttpManager directly and shows no
     * notification.
     */
    public static void download(final Context context, UpdateAppBean bean, final DownloadService.DownloadCallback callback) {
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        String url = bean.getApkFileUrl();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        int query = fileName.indexOf('?');
        if (query >= 0) fileName = fileName.substring(0, query);
        String path = bean.getTargetPath() + File.separator + bean.getNewVersion();
        bean.getHttpManager().download(url, path, fileName, new HttpManager.FileCallback() {
            private boolean maxSent;

            @Override
            public void onBefore() {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStart();
                    }
                });
            }

            @Override
            public void onProgress(final float progress, final long total) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!maxSent) {
                            maxSent = true;
                            callback.setMax(total);
                        }
                        callback.onProgress(progress, total);
                    }
                });
            }

            @Override
            public void onError(final String error) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(error);
                    }
                });
            }

            @Override
            public void onResponse(final File file) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback.onFinish(file) && file != null && !callback.onInstallAppAndAppOnForeground(file)) {
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            app.startActivity(install);
                        }
                    }
                });
            }
        });
    }
}
