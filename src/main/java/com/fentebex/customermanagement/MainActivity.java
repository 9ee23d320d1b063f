package com.fentebex.customermanagement;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chaychan.library.BottomBarLayout;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.module.fragment.MailListFragment;
import com.fentebex.customermanagement.module.fragment.NotificationCenterFragment3;
import com.fentebex.customermanagement.module.fragment.OperatingFloorFragment2;
import com.fentebex.customermanagement.module.fragment.PersonalFragment;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.TagAliasOperatorHelper;
import com.fentebex.customermanagement.widgets.HomeRightWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: the bottom bar's tabs (消息, 工作台, 通讯录, 我的) over a ViewPager with the workbench as the
 * default page, the version check, the push alias and the draggable "+" that opens the
 * HomeRightWindow drawer. MainActivity_ViewBinding assigns the five view fields.
 */
public class MainActivity extends BaseFragmentActivity {

    ViewPager viewPager;
    BottomBarLayout mBbl;
    ImageView mIvAdd;
    FrameLayout mRootView;
    RelativeLayout container;
    HomeRightWindow mRightWindow;

    private List<Fragment> fragmentList;
    private FragmentSupportAdapter adapter;

    // 拖动相关
    private long startTime;
    private int lastX;
    private int lastY;
    private boolean isclick;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        //注册EventBus
        EventBus.getDefault().register(this);

        toCheckVersion();

        if (userInfo != null) {
            //绑定别名和标签
            setJpushTagAndAlias(userInfo.getEmployee_id() + "", userInfo.getTeam_id() + "");
        }

        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new NotificationCenterFragment3());
        fragmentList.add(new OperatingFloorFragment2());
        fragmentList.add(new MailListFragment());
        fragmentList.add(new PersonalFragment());
        adapter = new FragmentSupportAdapter(getSupportFragmentManager(), fragmentList, null);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragmentList.size());
        mBbl.setViewPager(viewPager);
        //给ViewPager默认选中第二页作为首页
        viewPager.setCurrentItem(1);

        mRightWindow = new HomeRightWindow(this, this, userInfo);
        //右侧小气泡弹窗
        mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(MainActivity.this)
                        .popupPosition(PopupPosition.Right)
                        .hasStatusBarShadow(true)
                        .asCustom(mRightWindow)
                        .show();
            }
        });
        dragTheView(mIvAdd);
    }

    //极光推送绑定别名与标签
    private void setJpushTagAndAlias(String alias, String tag) {
        if (TextUtils.isEmpty(alias) || !ExampleUtil.isValidTagAndAlias(alias) || TextUtils.isEmpty(tag)) {
            return;
        }
        Set<String> tags = new LinkedHashSet<String>();
        for (String tagString : tag.split(",")) {
            if (!ExampleUtil.isValidTagAndAlias(tagString)) {
                return;
            }
            tags.add(tagString);
        }
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.tags = tags;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //注册订阅事件: 未读消息数量显示在消息页签上
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg e) {
        if (e.what == 10009) {
            mBbl.setUnread(0, (int) e.obj);
        }
    }

    // 拖动悬浮按钮, 不超出 fl_add 的边界; 短按才算点击
    private void dragTheView(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isclick = false;
                        startTime = System.currentTimeMillis();
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isclick = true;
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                        int left = Math.max(0, Math.min(view.getLeft() + (int) event.getRawX() - lastX, mRootView.getWidth() - view.getWidth()));
                        int top = Math.max(0, Math.min(view.getTop() + (int) event.getRawY() - lastY, mRootView.getHeight() - view.getHeight()));
                        layoutParams.gravity = 0;
                        layoutParams.leftMargin = left;
                        layoutParams.topMargin = top;
                        view.setLayoutParams(layoutParams);
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        isclick = System.currentTimeMillis() - startTime > 0.2 * 1000L;
                        break;
                }
                return isclick;
            }
        });
    }
}
