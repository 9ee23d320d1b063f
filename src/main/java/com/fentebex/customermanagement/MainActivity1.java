package com.fentebex.customermanagement;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.UpdateInfo;
import com.fentebex.customermanagement.module.fragment.NotificationCenterFragment2;
import com.fentebex.customermanagement.module.fragment.OperatingFloorFragment2;
import com.fentebex.customermanagement.module.fragment.OrganizationFirstFloorFragment;
import com.fentebex.customermanagement.module.fragment.PersonalFragment;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.InstallApkUtil;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.TagAliasOperatorHelper;
import com.fentebex.customermanagement.utils.UpdateAppHttpUtil;
import com.fentebex.customermanagement.widgets.BottomNavigationViewHelper;
import com.fentebex.customermanagement.widgets.HomeRightWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity1 extends BaseFragmentActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.root_view)
    FrameLayout mRootView;
    HomeRightWindow mRightWindow;

    //消息盒子图标
    private TextView badge;

    //消息数量
    private int mUnReadNum;

    private boolean animate = false;

    private List<Fragment>      fragmentList;
    private FragmentSupportAdapter adapter;

    // 点击相关
    private long    startTime;
    private long    endTime;
    private int     lastX;
    private int     lastY;
    private boolean isclick;

    // 版本更新相关
    private int is_force;
    private UpdateInfo resu;
    private MaterialDialog.Builder updateAppBuilder;
    private MaterialDialog updateAppMaterialDialog;
    MaterialDialog.Builder updateBuilder;
    private MaterialDialog waitDialog;

    String path;
    @Override
    public int getLayoutId() {
        return R.layout.activity_main1;
    }


    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.transparent);
        adjustNavigationIcoSize(navigation);
        MyUtils.getWifiInfo();

        //注册EventBus
        EventBus.getDefault().register(this);

        toCheckVersion();

        if (userInfo != null) {
            //绑定别名和标签
            setJpushTagAndAlias(userInfo.getEmployee_id() + "", userInfo.getTeam_id() + "");
        }

        fragmentList = new ArrayList<Fragment>();
        NotificationCenterFragment2         fragment1                = new NotificationCenterFragment2();
        OperatingFloorFragment2 fragment2 = new OperatingFloorFragment2();
        PersonalFragment     fragment3                = new PersonalFragment();
        PersonalFragment  fragment4                 = new PersonalFragment();
        PersonalFragment      fragment5                = new PersonalFragment();
        OrganizationFirstFloorFragment fragment = new OrganizationFirstFloorFragment();

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment4);
        fragmentList.add(fragment3);
        fragmentList.add(fragment5);

        adapter = new FragmentSupportAdapter(getSupportFragmentManager(), fragmentList, null);
        viewPager.setAdapter(adapter);
        //给ViewPager默认选中第二页作为首页
        viewPager.setCurrentItem(1);
        viewPager.setOffscreenPageLimit(5);
        //给ViewPager选中中间页作为首页
        navigation.setSelectedItemId(navigation.getMenu().getItem(1).getItemId());
        navigation.setOnNavigationItemSelectedListener(this);
        //去掉底部导航栏动画
        BottomNavigationViewHelper.disableShiftMode(navigation);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                navigation.setSelectedItemId(navigation.getMenu().getItem(position).getItemId());
            }
        });
        updataDialog();
        BottomNavigationItemView itemView = (BottomNavigationItemView)((BottomNavigationMenuView) navigation.getChildAt(0)).getChildAt(0);
        View badge = LayoutInflater.from(this).inflate(R.layout.badge, itemView, false);
        itemView.addView(badge);
        this.badge = (TextView) badge.findViewById(R.id.tv_badge);
        mIvAdd.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mIvAdd.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvAdd.getLayoutParams();
                int screenWidth = ScreenUtil.getScreenWidth(getApplicationContext());
                int ivAddWidth = mIvAdd.getWidth();
                layoutParams.leftMargin = screenWidth - mIvAdd.getWidth()
                        - ScreenUtil.dip2px(getApplicationContext(), 8);

                layoutParams.bottomMargin = ScreenUtil.dip2px(getApplicationContext(), navigation.getHeight());

                mIvAdd.setLayoutParams(layoutParams);
            }
        });

        //右侧小气泡弹窗
        mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(MainActivity1.this)
                        .popupPosition(PopupPosition.Right)
                        .hasStatusBarShadow(true)
                        .asCustom(mRightWindow)
                        .show();
            }
        });

        dragTheView(mIvAdd);
        mRightWindow = new HomeRightWindow(this,this,userInfo);

    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        item.setCheckable(true);
        if (badge.getVisibility() == View.VISIBLE) {
            if (item.getItemId() == R.id.navigation_home) {
                if (!animate) {
                    badge.setScaleX(.5f);
                    badge.setScaleY(.5f);
                    ViewCompat.animate(badge).scaleX(1).scaleY(1).setInterpolator(new OvershootInterpolator())
                            .setInterpolator(new BounceInterpolator()).setDuration(1200).start();
                }
                animate = true;
            } else {
                if (animate) {
                    badge.setScaleX(1);
                    badge.setScaleY(1);
                    ViewCompat.animate(badge).scaleX(0.7f).scaleY(0.7f).setInterpolator(new OvershootInterpolator())
                            .setInterpolator(new BounceInterpolator()).setDuration(1200).start();
                }
                animate = false;
            }
        }
        switch (item.getItemId()) {
            case R.id.navigation_dashboard:
                viewPager.setCurrentItem(1);
                break;
            case R.id.navigation_home:
                viewPager.setCurrentItem(0);
                if (badge.getVisibility() == View.VISIBLE) {
                    badge.setScaleX(.5f);
                    badge.setScaleY(.5f);
                    ViewCompat.animate(badge).scaleX(1).scaleY(1).setInterpolator(new OvershootInterpolator())
                            .setInterpolator(new BounceInterpolator()).setDuration(1500).start();
                }
                return true;
            case R.id.navigation_mail_list:
                viewPager.setCurrentItem(3);
                break;
            case R.id.navigation_notifications:
                viewPager.setCurrentItem(4);
                return true;
            case R.id.navigation_statistics:
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
        return true;
    }

    //极光推送绑定别名与标签
    private void setJpushTagAndAlias(String alias, String tag) {

        Set<String> tags = getInPutTags(tag);
        if (tags == null) {
            return;
        }
        String alia = getInPutAlias(alias);
        if (TextUtils.isEmpty(alia)) {
            return;
        }
        boolean isAliasAction = true;

        int action = 2;

        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = action;
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.tags = tags;
        tagAliasBean.isAliasAction = isAliasAction;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    private String getInPutAlias(String alias) {
        String aliasStr = alias;
        if (TextUtils.isEmpty(aliasStr)) {
            return null;
        }

        if (!ExampleUtil.isValidTagAndAlias(aliasStr)) {
            return null;
        }
        return aliasStr;
    }

    private Set<String> getInPutTags(String tag) {
        String tags = tag;
        if (TextUtils.isEmpty(tags)) {
            return null;
        }
        String[] strings = tags.split(",");
        Set<String> tagSet = new LinkedHashSet<String>();
        for (String tagString : strings) {
            String tag2 = tagString;

            if (!ExampleUtil.isValidTagAndAlias(tag2)) {
                return null;
            }
            tagSet.add(tag2);
        }

        if (tagSet.isEmpty()) {
            return null;
        }
        return tagSet;
    }

    private void toCheckVersion2() {
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        disposable = NetworkRequest.getNetworkApi().getAppVersionCheck("android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateInfo -> {
                    if (watingDialog != null && watingDialog.isShowing()) {
                        watingDialog.cancel();
                    }
                    resu = updateInfo;
                    if (updateInfo.code == 0) {
                        checkVersionResult(updateInfo.data);
                    } else {
                        Toast.makeText(MainActivity1.this, updateInfo.msg, Toast.LENGTH_SHORT).show();
                    }

                }, throwable -> {
                    if (watingDialog != null && watingDialog.isShowing()) {
                        watingDialog.cancel();
                    }
                    Toast.makeText(MainActivity1.this, "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                });
    }


    private void updataDialog() {
        updateBuilder = new MaterialDialog.Builder(this)
                .title("更新版本")
                .content("请等待...")
                .contentGravity(GravityEnum.CENTER)
                .progress(false, 100, false)
                .cancelable(false)
                .showListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        waitDialog = (MaterialDialog) dialog;
                    }
                });
    }

    private void checkVersionResult(UpdateInfo.Data result) {
        if (result == null) {
            return;
        }
        String version = getPackageInfo().versionName;
        String version_no = result.getVersion_no();

        //获取本地版本号
        int app_version_code = getPackageInfo().versionCode;
        //服务器版本号
        int nature_no = result.getNature_no();
        if (version_no == null) return;
        if (!version_no.equals(version) && nature_no > app_version_code) {
            String url = result.getUrl();
            is_force = result.getIs_force();
            if (updateAppMaterialDialog == null) {
                updateAppBuilder = new MaterialDialog.Builder(MainActivity1.this)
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
                            if (result.getIs_force() == 1) {
                                updateBuilder.show();
                            }
                            updateApp(url);
                        } else if (which == DialogAction.NEGATIVE) {
                            if (result.getIs_force() == 1) {
                                finish();
                            } else {
                                updateAppMaterialDialog.dismiss();
                            }

                        }
                    }

                });
            }
            updateAppMaterialDialog.show();
        }
    }


    private void updateApp(String url) {
        if (url == null) return;
        String apkUrl = "https://www.updates.example/sale" + url;
        Log.i("下载", apkUrl + "哈");
        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean
                //更新地址
                .setApkFileUrl(apkUrl);
        updateAppBean.setConstraint(true);

        path = "";
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && Environment.isExternalStorageRemovable()) {
            path = getCacheDir().getAbsolutePath();
        } else {
            try {
                path = getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(path)) {
                path = getCacheDir().getAbsolutePath();
            }
        }
        updateAppBean.setTargetPath(path);

        updateAppBean.setHttpManager(new UpdateAppHttpUtil());

        UpdateAppManager.download(this, updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(float v, long l) {
                Log.d("updata", "onProgress() called with: progress = [" + v + "], totalSize = [" + l + "]");
                if (waitDialog != null) {
                    waitDialog.setProgress((int) (v * 100));
                }
            }

            @Override
            public void setMax(long l) {

            }

            @Override
            public boolean onFinish(File file) {
                if (waitDialog != null) {
                    waitDialog.dismiss();
                }
                if (is_force != 0) {
                    new MaterialDialog.Builder(MainActivity1.this)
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
                                        File target = new File(path + File.separator + "null" + File.separator + "V" + resu.data.getVersion_no() + ".apk");
                                        if (target.exists()) {
                                            InstallApkUtil installApk = new InstallApkUtil(MainActivity1.this);
                                            installApk.installApk(target);
                                        } else {
                                            updateAppMaterialDialog.show();
                                        }
                                    }

                                }

                            }).build().show();
                }

                return true;
            }

            @Override
            public void onError(String msg) {
                Log.e("下载失败", "onError() called with: msg = [" + msg + "]");
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return false;
            }
        });

    }

    @Override
    protected PackageInfo getPackageInfo() {
        PackageInfo pi = null;

        try {
            pi = getPackageManager().getPackageInfo(getPackageName(),
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pi;
    }

    //小红点逻辑
    private void unReadBubble(int unreadCount) {

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) badge.getLayoutParams();
        if (unreadCount == 0) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
        }

        if (unreadCount > 99) {
            params.setMargins(0, ScreenUtil.dip2px(this, 5), ScreenUtil.dip2px(this, 10), 0);
            badge.setLayoutParams(params);
            badge.setTextSize(10);
            badge.setPadding(ScreenUtil.dip2px(this, 2), 0, ScreenUtil.dip2px(this, 2), 0);
            badge.setText("99+");
        } else {
            badge.setTextSize(12);
            badge.setText(unreadCount + "");
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    //注册订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg e) {

        switch (e.what) {

            // 未读消息数量
            case 10009:
                int mUnReadNumEvent = (int) e.obj;
                if (mUnReadNumEvent != mUnReadNum) {
                    unReadBubble(mUnReadNumEvent);
                    mUnReadNum = mUnReadNumEvent;
                }
                break;

        }
    }


    private void dragTheView(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN://val 0
                        isclick = false;
                        startTime = System.currentTimeMillis();
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE://val 2
                        isclick = true;
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();


                        int left = layoutParams.leftMargin + dx;
                        int top = layoutParams.topMargin + dy;
                        int bottom = mRootView.getHeight() - top - view.getHeight();
                        int right = mRootView.getWidth() - left - view.getWidth();
                        if (left < 0)    // 边界检测 左
                        {
                            left = 0;
                            right = mRootView.getWidth() - view.getWidth();
                        }

                        if (top < 0)    // 边界检测 上
                        {
                            top = 0;
                            bottom = mRootView.getHeight() - view.getHeight();
                        }

                        if (right < 0)    // 边界检测 右
                        {
                            right = 0;
                            left = mRootView.getWidth() - view.getWidth();
                        }

                        if (bottom < 0)   // 边界检测 下
                        {
                            bottom = 0;
                            top = mRootView.getHeight() - view.getHeight();
                        }
                        layoutParams.leftMargin = left;
                        layoutParams.topMargin = top;
                        layoutParams.bottomMargin = bottom;
                        layoutParams.rightMargin = right;

                        view.setLayoutParams(layoutParams);

                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        view.postInvalidate();
                        break;
                    case MotionEvent.ACTION_UP://val 1
                        endTime = System.currentTimeMillis();
                        if ((endTime - startTime) > 0.2 * 1000L) {
                            isclick = true;
                        } else {
                            isclick = false;
                        }
                        break;


                }

                return isclick;
            }
        });
    }


    /**
     * 设置状态栏颜色
     *
     * @param color
     */
    public void setWindowStatusBarColor(int color) {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void adjustNavigationIcoSize(BottomNavigationView navigation) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View itemView = menuView.getChildAt(i);
            View iconView = itemView.findViewById(R.id.icon);
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // set your height here
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
            // set your width here
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
            iconView.setLayoutParams(layoutParams);
        }
    }

}
