// Stands in for the update library's download service; here only its callback, which UpdateAppManager.download drives.
package com.vector.update_app.service;

import java.io.File;

public final class DownloadService {

    private DownloadService() {
    }

    public interface DownloadCallback {
        void onStart();

        /** progress: the fraction done, 0 to 1; totalSize in bytes. */
        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** Returns true to have the downloaded APK installed. */
        boolean onFinish(File file);

        void onError(String msg);

        /** Returns true when the caller installs the APK itself. */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
