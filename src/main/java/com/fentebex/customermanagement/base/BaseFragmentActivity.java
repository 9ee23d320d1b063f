/*
 * Abstract fragment-activity base that sets up the window, binds views and restores the saved user
 * before handing off to a subclass's initView, and that also runs an in-app update flow.
 * toCheckVersion fetches the server's latest version, checkVersionResult compares it with the
 * installed package and shows an update prompt, and updateApp downloads the APK into a cache or
 * downloads directory. For a forced update the finish callback then offers to install it, doing so
 * only if hasSameSigner matches the installed app's signatures. The fields resu, is_force and path
 * carry state between these steps, so those steps must run in that order. onDestroy tears down the
 * dialog and both subscriptions.
 */
package com.fentebex.customermanagement.base;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.UpdateInfo;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.network.NetModel;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.InstallApkUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.SpUtils;
import com.fentebex.customermanagement.utils.UpdateAppHttpUtil;
import com.fentebex.customermanagement.wtools.log.WLog;
import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;

public abstract class BaseFragmentActivity extends FragmentActivity {
    public Gson gson;
    public NetModel mNetModel;
    /**
     * Static, so one UserInfo is shared by every instance; onCreate overwrites it only when stored
     * data exists, and otherwise the value left by an earlier activity remains.
     */
    public static UserInfo userInfo;
    public  String strUserData;
    public MaterialDialog watingDialog;
    public MaterialDialog.Builder build;
    public Disposable disposable;

    private View view;
    private String path;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        gson = new Gson();
        mNetModel=new NetModel();
        // Reads through the application instance, so BaseApplication.getApplication must already
        // be non-null here.
        strUserData = SpUtils.getString(BaseApplication.getApplication(), "user_data_sp", "");
        if (!ExampleUtil.isEmpty(strUserData)) {
            userInfo = gson.fromJson(strUserData, UserInfo.class);
        }
        build = new MaterialDialog.Builder(this).content("请稍后...").widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0).cancelable(true).progressIndeterminateStyle(false);
        setWindowStatusBarColor(this,R.color.bgGray);
        // finishActivity looks up center_view, so it must follow setContentView.
        finishActivity();
        initView();

        // Runs after initView and setWindowStatusBarColor, so on API 21 and above these two flags
        // replace the light-status-bar flags set earlier and the status bar ends up transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }


    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismiss a showing dialog so it is not left attached to a destroyed window.
        if (watingDialog != null && watingDialog.isShowing()) {
            watingDialog.dismiss();
        }

        unsubscribe();
        // Also disposes any request held by NetModel, since subclasses can run requests through
        // mNetModel instead of disposable.
        Disposable disposable1 = mNetModel.getDisposable();
        if (disposable1!=null){
            disposable1.dispose();
        }

    }
    protected void unsubscribe() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    /**
     * 给标题栏增加上边距
     *
     * @param v 要增加边距的容器
     */
    protected void marginTopBar(View v) {
        // Pads the top by the status bar height so content laid out under the status bar stays
        // visible.
        v.setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
    }
    /**
     * 设置顶部状态栏颜色
     *
     * @param act
     * @param colorId
     */
    protected void setWindowStatusBarColor(Activity act, int colorId) {
        // The colour is applied to act's window only on API 21 and above; any exception, such as a
        // missing colour resource, is printed and ignored.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = act.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(act.getResources().getColor(colorId));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Layouts that contain center_view get a click handler that closes this activity; other
     * layouts are left unchanged.
     */
    private void finishActivity() {
        view = findViewById(R.id.center_view);
        if (view != null){
            view.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    BaseFragmentActivity.this.finish();
                }
            });

        }
    }

    /**
     * 检测版本更新
     */
    protected void toCheckVersion() {
        // The request runs on the IO scheduler and results arrive on the main thread, so dialogs
        // and toasts can be used; the subscription is kept in disposable so onDestroy can cancel
        // it.
        disposable = NetworkRequest.getNetworkApi().getAppVersionCheck("android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateInfo>() {
                    @Override
                    public void accept(UpdateInfo updateInfo) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // Kept for the install step, which builds the APK file name from
                        // resu.data's version number.
                        resu = updateInfo;
                        // Only code 0 counts as success; any other code shows the server's message
                        // instead.
                        if (updateInfo.code == 0) {
                            checkVersionResult(updateInfo.data);
                        } else {
                            Toast.makeText(BaseFragmentActivity.this, updateInfo.msg, Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network or parsing error the waiting dialog is closed and a fixed
                        // retry message is shown; no update prompt appears.
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Toast.makeText(BaseFragmentActivity.this, "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 版本更新检测结果处理
     */
    private void checkVersionResult(final UpdateInfo.Data result) {
        if (result == null) {
            return;
        }
        String versionName = getPackageInfo().versionName;
        String version_no = result.getVersion_no();
        int versionCode = getPackageInfo().versionCode;
        int nature_no = result.getNature_no();
        if (version_no == null) {
            return;
        }
        WLog.debug("Wei======url", result.getUrl());
        // An update is offered only when the version name differs and the server's nature_no is
        // above the installed versionCode. For example, installed 5 against server 6 with names
        // "1.1" and "1.2" shows the prompt, while server 5, or equal names, returns here.
        if (version_no.equals(versionName) || nature_no <= versionCode) {
            return;
        }
        final String downloadPath = result.getUrl();
        // Saved for the download finish callback, which shows the install prompt only when this is
        // nonzero.
        is_force = result.getIs_force();
        // The dialog is built once per activity and reused on later checks, keeping the text and
        // result captured the first time.
        if (updateAppMaterialDialog == null) {
            updateAppBuilder = new MaterialDialog.Builder(this)
                    .title("更新提示")
                    .titleColor(Color.parseColor("#000000"))
                    .content("发现新版本 V" + result.getVersion_no() + "，是否更新？")
                    .contentColor(Color.parseColor("#000000"))
                    .positiveText("更新")
                    .positiveColor(Color.parseColor("#169AFF"))
                    .titleGravity(GravityEnum.CENTER)
                    .cancelable(false)
                    .buttonsGravity(GravityEnum.START)
                    .negativeColor(Color.parseColor("#999999"));
            // A forced update (is_force 1) offers an exit button instead of a not-now button, and
            // because the dialog is not cancelable the user must press one of the two.
            if (result.getIs_force() == 1) {
                updateAppBuilder.negativeText("退出");
            } else {
                updateAppBuilder.negativeText("暂不");
            }
            updateAppMaterialDialog = updateAppBuilder.build();
            updateAppBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    if (which == DialogAction.POSITIVE) {
                        if (result.getIs_force() == 1 && updateBuilder != null) {
                            updateBuilder.show();

                        }
                        // Any positive press starts the download, forced or not.
                        updateApp(downloadPath);
                    } else if (which == DialogAction.NEGATIVE) {
                        // Declining a forced update closes this activity.
                        if (result.getIs_force() == 1) {
                            BaseFragmentActivity.this.finish();
                            return;
                        }
                        updateAppMaterialDialog.dismiss();
                    }
                }
            });
        }
        updateAppMaterialDialog.show();
    }

    /**
     * Returns null if the lookup throws NameNotFoundException.
     */
    protected PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        try {
            PackageManager pm = getPackageManager();
            pi = pm.getPackageInfo(getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }
    private UpdateInfo resu;
    private int is_force;
    private MaterialDialog updateAppMaterialDialog;
    private MaterialDialog.Builder updateAppBuilder;
    private MaterialDialog.Builder updateBuilder;
    private MaterialDialog waitDialog;

    /**
     * True only when the archive parses, carries signatures, has this app's package name and has a
     * signature array equal to the installed one element by element in order; any failed lookup
     * gives false.
     */
    private boolean hasSameSigner(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void updateApp(String downloadPath) {
        if (downloadPath == null) {
            return;
        }
        String NETWORK_URL="https://www.app-server.example/";
        // Example: downloadPath "/apk/a.apk" gives crm.web.url (default NETWORK_URL + "sale") + "/apk/a.apk".
        String apkUrl = System.getProperty("crm.web.url", NETWORK_URL + "sale") + downloadPath;
        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean
                .setApkFileUrl(apkUrl)
                .setConstraint(true);

        // path is a field because onFinish rebuilds the install file name from it.
        path = "";
        // External storage is used when it is mounted or not removable. If getExternalCacheDir
        // returns null, the call throws inside the try and leaves target empty, so the public
        // Downloads directory is used instead. In every other case the internal cache directory is
        // used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ||
                !Environment.isExternalStorageRemovable()) {
            String target = "";
            try {
                target = getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(target)) {
                target = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
            path = target;
        } else {
            path = getCacheDir().getAbsolutePath();
        }
        updateAppBean
                .setTargetPath(path);

        updateAppBean.setHttpManager(new UpdateAppHttpUtil());
        UpdateAppManager.download(this,updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
            }

            /**
             * @param max 最大值
             */
            @Override
            public void setMax(long max) {

            }

            @Override
            public void onProgress(float progress, long totalSize) {
                Log.d("updata", "onProgress() called with: progress = [" + progress + "], totalSize = [" + totalSize + "]");
                // progress is treated as a fraction, so 0.42 shows as 42 on the dialog; nothing is
                // shown unless waitDialog has been set.
                if (waitDialog != null) {
                    waitDialog.setProgress((int) (progress * 100));
                }
            }

            // The returned flag tells the update library whether the downloaded file is non-null
            // and signed like the installed app.
            @Override
            public boolean onFinish(File file) {
                if (waitDialog != null) {
                    waitDialog.dismiss();
                }
                // Only a forced update gets the install prompt; for an optional one nothing more
                // is shown here.
                if (is_force != 0) {
                    new MaterialDialog.Builder(BaseFragmentActivity.this)
                            .title("更新提示")
                            .titleColor(Color.parseColor("#000000"))
                            .content("下载完成")
                            .contentColor(Color.parseColor("#000000"))
                            .positiveText("安装")
                            .positiveColor(Color.parseColor("#169AFF"))
                            .titleGravity(GravityEnum.CENTER)
                            .cancelable(false)
                            .buttonsGravity(GravityEnum.START)
                            .negativeColor(Color.parseColor("#999999"))
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    if (which == DialogAction.POSITIVE) {
                                        // For example, path "/data/cache" and version "1.2" give
                                        // "/data/cache/null/V1.2.apk". The file must exist and
                                        // pass hasSameSigner, or else the update dialog is shown
                                        // again so the user can retry.
                                        String installPath = path+ File.separator+"null"+File.separator+"V"+resu.data.getVersion_no()+".apk";
                                        File file1 = new File(installPath);
                                        if (file1.exists() && hasSameSigner(file1)){
                                            new InstallApkUtil(BaseFragmentActivity.this).installApk(file1);
                                        }else {
                                            updateAppMaterialDialog.show();
                                        }
                                    } else if (which == DialogAction.NEGATIVE) {
                                    }
                                }
                            })
                            .build().show();
                }return file != null && hasSameSigner(file);
            }

            @Override
            public void onError(String msg) {
                // Failures are only logged here.
                Log.e("下载失败", "onError() called with: msg = [" + msg + "]");
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return false;
            }
        });
    }

}
