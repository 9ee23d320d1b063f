/*
 * Goal management screen. It finds its title bar, tab bar and pager by id, shows the add button,
 * and fills the pager with two GoalFragment pages through ViewPageGoalAdmin. The tab bar follows
 * the pager. setIndicator then uses reflection on TabLayout's private tab strip to give every tab
 * equal width and fixed side margins. Back finishes the host activity, and add opens
 * OneStageNavigationActivity with type 106.
 */
package com.fentebex.customermanagement.module.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ViewPageGoalAdmin;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 目标管理
 */

public class GoalAdminFragment extends BaseVfourFragment implements View.OnClickListener {
    private ImageView        mIvTitleBack;
    private TextView         mTitleTvTitle;
    private TextView         mTitleTvCount;
    private TextView         mTvSave;
    private ImageView        mIvTitleAdd;
    private TabLayout        mTb;
    private ViewPager        mViewPage;

    @Override
    public void initView(View view) {
        mIvTitleBack = (ImageView) view.findViewById(R.id.iv_title_back);
        mTitleTvTitle = (TextView) view.findViewById(R.id.title_tv_title);
        mTitleTvCount = (TextView) view.findViewById(R.id.title_tv_count);
        mTvSave = (TextView) view.findViewById(R.id.tv_save);
        mIvTitleAdd = (ImageView) view.findViewById(R.id.iv_title_add);
        mTb = (TabLayout) view.findViewById(R.id.tb);
        mViewPage = (ViewPager) view.findViewById(R.id.view_page);
        initData();
    }

    private void initData() {
        mTitleTvTitle.setText("目标管理");
        mIvTitleBack.setOnClickListener(this);
        mIvTitleAdd.setOnClickListener(this);
        mIvTitleAdd.setVisibility(View.VISIBLE);
        // The same class is listed twice, so the pager holds two GoalFragment pages; any
        // difference between them comes from ViewPageGoalAdmin.
        ArrayList<Class<? extends android.support.v4.app.Fragment>> fragmentList = new ArrayList<>();
        fragmentList.add(GoalFragment.class);
        fragmentList.add(GoalFragment.class);
        mViewPage.setAdapter(new ViewPageGoalAdmin(getChildFragmentManager(), getActivity(), fragmentList));
        // setupWithViewPager creates the tabs, so setIndicator has to run after it or it finds no
        // tab views to adjust.
        mTb.setupWithViewPager(mViewPage);
        setIndicator(getActivity(), mTb, 51, 51);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goal_admin;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.iv_title_add:
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 106);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reads TabLayout's private field mTabStrip, the LinearLayout holding the tab views, so it
     * relies on that field name being present in the TabLayout class in use.
     */
    private static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        Class tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels. For example, at density 3.0, 51 dp gives 153 px on each side; the
        // int cast drops any fraction.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes every tab take an equal share of the strip, with the
            // margins taken out of each share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        // The context must be an Activity, because the window manager is read from it; the only
        // caller passes getActivity().
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
