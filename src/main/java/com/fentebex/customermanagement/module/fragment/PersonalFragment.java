/*
 * Drives the personal tab: on view creation it binds views, fills the avatar, name, team and
 * position from the static BaseVfourFragment.userInfo, sizes the header to its background image,
 * and quietly asks the server for the Android version to mark whether an update exists. Menu
 * actions open other screens. A manual version check shows either an up-to-date popup or an update
 * dialog whose confirm button hands a download to UpdateAppManager. A photo picked through the
 * TakePhoto base class is uploaded as the avatar and written back into the user JSON cached in
 * SpUtils. Requests share the disposable and watingDialog fields, and the EventBus registration
 * made in onCreateView is undone in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.StringDataResult;
import com.fentebex.customermanagement.model.UpdateInfo;
import com.fentebex.customermanagement.module.activity.FeedBackActivity;
import com.fentebex.customermanagement.module.activity.LoginActivity;
import com.fentebex.customermanagement.module.activity.MonitorListActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PersonalMsgActivity;
import com.fentebex.customermanagement.module.activity.TeamSetActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.SpUtils;
import com.fentebex.customermanagement.utils.UpdateAppHttpUtil;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhotoFragment;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的 界面
 */
public class PersonalFragment extends TakePhotoFragment {
    /**
     * Holds the subscription of whichever request started last; checkVersion, toCheckVersion and
     * showImg each overwrite it.
     */
    public Disposable disposable;
    /**
     * Configured once in onCreateView with an indeterminate progress bar; calling show() on it the
     * first time produces watingDialog.
     */
    public MaterialDialog.Builder build;           //等待的dialog
    /**
     * Created lazily from build by the first request that needs it, then reshown; each success and
     * error callback cancels it only if it is currently showing.
     */
    public MaterialDialog watingDialog;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.r_l_jiankong)
    RelativeLayout rlJiankong;
    @BindView(R.id.tv_version)
    TextView tvVersion;//当前版本
    @BindView(R.id.v_v)
    View vUpdateTips;
    @BindView(R.id.v_view)
    View vViewGrzl;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    public Gson gson;
    public String strUserData;
    /**
     * Shared intent to OneStageNavigationActivity, created once in onCreateView; toAboutUs puts
     * its type extra on this same object before each start.
     */
    private Intent intent;
    /**
     * Created on the first logout request and reused afterwards, so its listener is attached only
     * once.
     */
    private PopupDialog exitDialog = null;//退出登录dialog
    private PopupDialog takePhotoDialog = null;
    /**
     * Built lazily by checkVersionResult and reshown on later checks.
     */
    private PopupDialog isNewestDialog = null;//当前已是最新版本的dialog
    /**
     * Receives the view clicked in the take-photo popup together with the TakePhoto instance and
     * starts the matching pick or capture.
     */
    private CustomHelper customHelper;
    /**
     * Builder and dialog are created only on the first update prompt; later prompts reshow the
     * same dialog object.
     */
    private MaterialDialog.Builder updateAppBuilder;
    private MaterialDialog updateAppMaterialDialog;

    /**
     * Order matters here: ButterKnife.bind must run before any bound view is touched, and build
     * must be assigned before toCheckVersion or showImg try to show watingDialog.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 获取fragment的布局
        View view = inflater.inflate(R.layout.fragment_personal_2, container, false);
        //注册 eventbus
        EventBus.getDefault().register(this);
        //绑定控件
        ButterKnife.bind(this, view);
        // Both pull gestures are switched off, so the refresh layout never starts a refresh or a
        // load-more.
        refresh.setEnableLoadmore(false);
        refresh.setEnableRefresh(false);
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        customHelper = CustomHelper.of(view, getActivity());
        gson = new Gson();
        // Reads the saved user JSON, defaulting to an empty string when nothing was stored.
        strUserData = SpUtils.getString(getContext(), "user_data_sp", "");
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(true)
                .progressIndeterminateStyle(false);
        // Fires the silent version check at once; its result only updates tvVersion and the update
        // marker view.
        checkVersion();
        // userInfo is a static shared with BaseVfourFragment; while it is null the name, team,
        // position and avatar keep their layout defaults.
        if (null != BaseVfourFragment.userInfo) {
            if (!ExampleUtil.isEmpty(BaseVfourFragment.userInfo.getHead_img())) {
                // head_img holds a server-relative path, so it is appended to the fixed site
                // prefix before Glide loads it.
                String imgUrl = "https://www.sales-portal.example/sale" + BaseVfourFragment.userInfo.getHead_img();
                Glide.with(getActivity())
                        .load(imgUrl)
                        .into(imgHead);
            }
            tvName.setText(BaseVfourFragment.userInfo.getEmployee_name());
            tv_company.setText(BaseVfourFragment.userInfo.getTeam_name());
            tvPosition.setText(BaseVfourFragment.userInfo.getPosition());
            // Only when the stored phone equals this one fixed number are the divider view and the
            // monitor row shown; every other account gets both set to GONE.
            if ("13800000000".equals(BaseVfourFragment.userInfo.getPhone())) {
                vViewGrzl.setVisibility(View.VISIBLE);
                rlJiankong.setVisibility(View.VISIBLE);
            } else {
                vViewGrzl.setVisibility(View.GONE);
                rlJiankong.setVisibility(View.GONE);
            }
        }

        // Keeps the header at the background image's aspect ratio across the full screen width: a
        // 750x400 bitmap on a 1080-pixel-wide screen gives 400*1080/750 = 576. Multiplying before
        // dividing keeps integer precision. The cast requires rl_top to sit inside a LinearLayout.
        LinearLayout.LayoutParams rlTopPra= (LinearLayout.LayoutParams) rl_top.getLayoutParams();
        Bitmap bitmap= null;
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.personal_bg);
        int imgH=bitmap.getHeight();
        int imgW=bitmap.getWidth();
        rlTopPra.height=imgH*ScreenUtil.getScreenWidth(getContext())/imgW;
        rl_top.setLayoutParams(rlTopPra);
        return view;
    }

    /**
     * Quiet variant of toCheckVersion: no waiting dialog, and an empty error handler, so a failed
     * request leaves tvVersion as the layout set it.
     */
    private void checkVersion() {
        disposable = NetworkRequest.getNetworkApi()
                .getAppVersionCheck("android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateInfo>() {
                    @Override
                    public void accept(@NonNull UpdateInfo updateInfo) throws Exception {
                        // Any reply with a nonzero code, no data or no version name leaves the
                        // views unchanged.
                        if (updateInfo.code == 0 && null != updateInfo.data && null != updateInfo.data.getVersion_no()) {
                            String versionName = updateInfo.data.getVersion_no();
                            int serverCode = updateInfo.data.getNature_no();
                            String localVersionName = getPackageInfo().versionName;
                            int localVersionCode = getPackageInfo().versionCode;
                            // An update counts only when the names differ and the server number is
                            // strictly greater: server 1.2.0 with nature_no 12 against local 1.1.0
                            // with versionCode 11 is new, while a differing name with an equal or
                            // smaller number is treated as current.
                            if (!versionName.equals(localVersionName) && serverCode > localVersionCode) {
                                // getPackageName here is the private helper below, which returns
                                // the installed versionName rather than the package id.
                                tvVersion.setText("发现新版本" + getPackageName());
                                vUpdateTips.setVisibility(View.VISIBLE);
                            } else {
                                tvVersion.setText("已是最新版本:" + getPackageName());
                                vUpdateTips.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 打开选择照片的dialog
     */
    void popTakePhotoDialog() {
        // The popup is created on the first call and reused; the chosen option reaches
        // customHelper, and its outcome comes back through takeSuccess, takeFail or takeCancel.
        if (null == takePhotoDialog) {
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
                @Override
                public void chooseOperation(View v) {
                    customHelper.onClick(v, getTakePhoto());
                }
            });
        }
        takePhotoDialog.show();
    }

    /**
     * 跳转关于我们界面
     */
    void toAboutUs() {
        // Puts type 20 on the shared intent; toSetting instead builds a fresh intent carrying type
        // 298.
        intent.putExtra("type", 20);
        startActivity(intent);
    }

    /**
     * 跳转到意见反馈界面
     */
    void toFeedback() {
        Intent intent = new Intent(getActivity(), FeedBackActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 个人资料
     */
    void toGerenZiliao() {
        Intent intent = new Intent(getActivity(), PersonalMsgActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 监控
     */
    void toJiankong() {
        Intent intent = new Intent(getActivity(), MonitorListActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到设置界面
     */
    void toSetting() {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 298);
        startActivity(intent);
    }

    /**
     * 团队设置
     */
    void teamSet() {
        Intent intent = new Intent(getActivity(), TeamSetActivity.class);
        startActivity(intent);
    }

    /**
     * 检查版本更新
     */
    void toCheckVersion() {
        // Shows the waiting dialog before the request: the first call creates it from build, later
        // calls reshow it only when hidden, so it never stacks.
        if (null == watingDialog) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        disposable = NetworkRequest.getNetworkApi()
                .getAppVersionCheck("android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateInfo>() {
                    @Override
                    public void accept(@NonNull UpdateInfo jsonInfo) throws Exception {
                        // The dialog is closed before the reply is inspected, so it is gone
                        // whatever the code says.
                        if (null != watingDialog && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // A nonzero code shows the server's msg as a toast; code 0 with null data
                        // shows nothing, since checkVersionResult returns early.
                        if (jsonInfo.code == 0) {
                            checkVersionResult(jsonInfo.data);
                        } else {
                            Toast.makeText(getActivity(), jsonInfo.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (null != watingDialog && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // Any transport or parsing error ends in the same generic connection
                        // toast.
                        Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 检查更新的结果
     *
     * @param data
     */
    private void checkVersionResult(UpdateInfo.Data data) {
        // Returns without any UI when data is null, and again further down when its version name
        // is null.
        if (null == data) {
            return;
        }
        String localVersionName = getPackageInfo().versionName;
        String versionName = "";
        String content = "";
        String downloadPath = "";
        versionName = data.getVersion_no();
        content = data.getContent();
        int localVersionCode = getPackageInfo().versionCode;
        int serverCode = data.getNature_no();
        if (null == versionName) {
            return;
        }
        // Same rule as checkVersion: names must differ and the server number must be strictly
        // greater, otherwise the up-to-date popup is shown and nothing else happens.
        if (!versionName.equals(localVersionName) && serverCode > localVersionCode) {
            downloadPath = data.getUrl();
        } else {
            if (null == isNewestDialog) {
                isNewestDialog = new PopupDialog(getActivity(), "当前已经是最新版本", true);
            }
            isNewestDialog.show();
            return;
        }
        // Only the first prompt builds the dialog, so its content text and the captured download
        // path stay those from that first build; later calls just show it again.
        if (null == updateAppMaterialDialog) {
            updateAppBuilder = new MaterialDialog.Builder(getActivity());
            updateAppBuilder.title("更新提示");
            updateAppBuilder.titleColor(Color.parseColor("#000000"));
            updateAppBuilder.content("发现新版本 V" + data.getVersion_no() + "，是否更新？\r\n" + content);
            updateAppBuilder.contentColor(Color.parseColor("#000000"));
            updateAppBuilder.positiveText("更新");
            updateAppBuilder.positiveColor(Color.parseColor("#169AFF"));
            updateAppBuilder.titleGravity(GravityEnum.CENTER);
            updateAppBuilder.buttonsGravity(GravityEnum.START);
            updateAppBuilder.negativeText("暂不");
            updateAppBuilder.negativeColor(Color.parseColor("#999999"));
            updateAppBuilder.cancelable(true);
            updateAppMaterialDialog = updateAppBuilder.build();
            // Copied into a final local so the anonymous button callback can capture it.
            final String downloadPathCopy = downloadPath;
            updateAppBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Positive starts the download and then dismisses; negative only dismisses;
                    // any other action falls through with the dialog left open.
                    if (which == DialogAction.POSITIVE) {
                        updateApp(downloadPathCopy);
                        updateAppMaterialDialog.dismiss();
                    } else if (which == DialogAction.NEGATIVE) {
                        updateAppMaterialDialog.dismiss();
                    }

                }

            });
        }
        updateAppMaterialDialog.show();
    }

    /**
     * 开始下载新版本的APP
     */
    private void updateApp(String path) {
        // A null path means the server gave no URL, so nothing is downloaded.
        if (null == path) {
            return;
        }
        // The server supplies a relative path, which is appended to the crm.web.url server prefix.
        String url = System.getProperty("crm.web.url", "https://www.sales-portal.example/sale") + path;
        Log.i("下载",url+"哈");
        UpdateAppBean updateAppBean=new UpdateAppBean();
        updateAppBean.setApkFileUrl(url);
        String target = "";
        /* 判断sd卡是否可用 */
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)
                || !Environment.isExternalStorageRemovable()) {
            // Prefers the external cache directory when storage is mounted or not removable; an
            // exception or an empty path falls back to the internal cache directory, which is also
            // used when external storage is unavailable.
            try {
                target = getActivity().getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(target)) {
                target = getActivity().getCacheDir().getAbsolutePath();
            }
        } else {
            target = getActivity().getCacheDir().getAbsolutePath();
        }
        updateAppBean.setTargetPath(target);
        // Network transfers for the download go through UpdateAppHttpUtil.
        updateAppBean.setHttpManager(new UpdateAppHttpUtil());
        // None of the download callbacks touch the UI; only the two boolean results are handed
        // back to the library: true from onFinish, false from onInstallAppAndAppOnForeground.
        UpdateAppManager.download(getActivity(), updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress, long totalSize) {
            }

            @Override
            public void setMax(long totalSize) {
            }

            @Override
            public boolean onFinish(File file) {
                return true;
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return false;
            }
        });
    }

    /**
     * 退出登录 对话框
     */
    void popExitDialog() {
        // Created once; only a confirmed choice does anything, and cancelling just closes the
        // popup.
        if (null == exitDialog) {
            exitDialog = new PopupDialog(getActivity(), new PopupDialog.ExitloginListener() {
                @Override
                public void exitLoginApp(boolean confirm) {
                    if (confirm) {//点了确定按钮
                        //清空当前登录用户的信息
                        SpUtils.putString(getContext(), "user_data_sp", "");
                        SpUtils.putString(getContext(), "user_name_sp", "");
                        NetworkRequest.resetToken();//对token进行重置
                        // The hosting activity is finished first, then LoginActivity is started
                        // from it, and finally message 10031 is posted on EventBus for any other
                        // subscribers.
                        getActivity().finish();//结束当前界面，返回到登录界面
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(intent);
                        //发送消息
                        EventBus.getDefault().post(new EventBusMsg(10031, null));
                    }
                }
            });
        }
        exitDialog.show();
    }

    /**
     * 取消选择图片
     */
    @Override
    public void takeCancel() {
        // Only delegates to TakePhotoFragment; a cancelled pick changes nothing here.
        super.takeCancel();
    }

    /**
     * 选择图片失败
     *
     * @param result
     * @param msg
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * 选择图片成功
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.i("选择图片","来了");
        // Only the first image is used, and its compressed path is what gets uploaded; a null or
        // empty list does nothing.
        if (null != result.getImages() && result.getImages().size() > 0) {
            TImage tImage = result.getImages().get(0);
            String filePath = tImage.getCompressPath();
            showImg(filePath);
        }
    }

    /**
     * 上传头像并显示
     *
     * @param filePath
     */
    private void showImg(String filePath) {
        // Nothing is uploaded while userInfo is null, since the user id for the request comes from
        // it.
        if (null != BaseVfourFragment.userInfo) {
            int user_id = BaseVfourFragment.userInfo.getUser_id();
            File file = new File(filePath);
            // The file goes into a multipart form under the field name imgfile; the built
            // MultipartBody is used only to get its parts list for the API call.
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            //添加要上传的文件
            builder.addFormDataPart("imgfile", file.getName(), requestFile);
            MultipartBody multipartBody = builder.build();
            List<MultipartBody.Part> partList = multipartBody.parts();
            if (null == watingDialog) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            disposable = NetworkRequest.getNetworkApi()
                    .uploadHeadImg(user_id, partList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StringDataResult>() {
                        @Override
                        public void accept(@NonNull StringDataResult stringDataResult) throws Exception {
                            if (null != watingDialog && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // data holds the new relative avatar path: the full URL is built from
                            // it for display, while the relative path is what gets stored.
                            String url="https://www.sales-portal.example/sale"+stringDataResult.data;
                            Log.i("头像",url+"呵");
                            // The server message is shown as a toast whatever the code; the avatar
                            // is only updated when the code is 0.
                            Toast.makeText(getActivity(), "" + stringDataResult.msg, Toast.LENGTH_SHORT).show();
                            if (0 == stringDataResult.code) {
                                Glide.with(getActivity())
                                        .load(url)
                                        .into(imgHead);
                                // Updates the shared userInfo, serializes it with Gson back into
                                // user_data_sp, and posts the plain integer 10030 on EventBus.
                                BaseVfourFragment.userInfo.setHead_img(stringDataResult.data);
                                String strJson = gson.toJson(BaseVfourFragment.userInfo);
                                SpUtils.putString(getContext(), "user_data_sp", strJson);
                                EventBus.getDefault().post(10030);
                                // Only when user_data_status_sp already holds content is every
                                // entry of userInfoArrayList given the new avatar path and the
                                // list written back under that key.
                                String strUserData = SpUtils.getString(getContext(), "user_data_status_sp", "");
                                if (!ExampleUtil.isEmpty(strUserData)) {
                                    for (int i = 0; i < BaseVfourFragment.userInfoArrayList.size(); i++) {
                                        BaseVfourFragment.userInfoArrayList.get(i).setHead_img(BaseVfourFragment.userInfo.getHead_img());
                                    }
                                    String strDataStatus = gson.toJson(BaseVfourFragment.userInfoArrayList);
                                    SpUtils.putString(getContext(), "user_data_status_sp", strDataStatus);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            if (null != watingDialog && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * 获取到APP的相关版本信息
     *
     * @return
     */
    protected PackageInfo getPackageInfo() {
        // Returns null when the package manager cannot find this app's own package, after printing
        // the stack trace.
        PackageInfo pi = null;
        try {
            PackageManager pm = getActivity().getPackageManager();
            pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
            return pi;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * 当前手机所安装APP的版本versionName
     *
     * @return
     */
    private String getPackageName() {
        // Gives the installed versionName rather than the package id: an empty string when
        // detached from an activity, and null if the lookup fails.
        if (null == getActivity()) {
            return "";
        }
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo pi = null;
        String packageName = null;
        try {
            pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
            packageName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageName;
    }

    @Override
    public void onDestroyView() {
        // Unregisters here so that each registration made in onCreateView is balanced when the
        // view is torn down and created again.
        super.onDestroyView();
        //解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * eventbus
     *
     * @param msg
     */
    @Subscribe
    public void onEventMainThread(EventBusMsg msg) {
        // Only message 10003 is handled: it reloads the avatar, name and position from userInfo,
        // but not the team name; the plain @Subscribe delivers on the thread that posts the
        // message.
        switch (msg.what) {
            case 10003:
                if (!ExampleUtil.isEmpty(BaseVfourFragment.userInfo.getHead_img())) {
                    String imgUrl = "https://www.sales-portal.example/sale" + BaseVfourFragment.userInfo.getHead_img();
                    Glide.with(getActivity())
                            .load(imgUrl)
                            .into(imgHead);
                }
                tvName.setText(BaseVfourFragment.userInfo.getEmployee_name());
                tvPosition.setText(BaseVfourFragment.userInfo.getPosition());
                break;
            default:
                break;
        }
    }

}
