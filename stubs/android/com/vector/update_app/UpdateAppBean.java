// Stands in for the update library's description of an update: where the APK is, where it goes, and how to fetch it.
package com.vector.update_app;

public class UpdateAppBean {

    private String apkFileUrl;
    private boolean constraint;
    private String targetPath;
    private String newVersion;
    private HttpManager httpManager;

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    /** A forced update: the app cannot be used without it. */
    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public UpdateAppBean setTargetPath(String targetPath) {
        this.targetPath = targetPath;
        return this;
    }

    public String getTargetPath() {
        return targetPath;
    }

    /** The new version's name; the download goes into a folder of that name (none of the callers sets it). */
    public String getNewVersion() {
        return newVersion;
    }

    public UpdateAppBean setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }
}
