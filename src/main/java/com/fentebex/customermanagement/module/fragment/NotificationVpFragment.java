/*
 * Hosts three tabs under a TabLayout that is linked to a ViewPager, with each page a child
 * fragment. The top container is padded by the status bar height so the content starts below it.
 * Titles and fragments are handed to the FragmentAdapter in matching order, so the i-th title
 * labels the i-th fragment.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.FragmentAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class NotificationVpFragment extends BaseVfourFragment {


    TabLayout mTb;
    ViewPager mViewPage;
    LinearLayout container;

    @Override
    public void initView(View view) {

        container.setPadding(0, ScreenUtil.getStatusBarHeight(getActivity()), 0, 0);

        String[] mTitle = { "消息" , "待办" , "统计"};
        List< Fragment> fragments = new ArrayList<>();
        fragments.add(new NotificationCenterFragment2());
        fragments.add(new ToBeDoneFragment());
        fragments.add(new NotificationCenterFragment2());
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getChildFragmentManager());
        mFragmentAdapter.reset(mTitle);
        mFragmentAdapter.reset(fragments);
        mViewPage.setAdapter(mFragmentAdapter);
        // A limit of 3 keeps all three pages alive while switching tabs.
        mViewPage.setOffscreenPageLimit(3);
        // setupWithViewPager takes the tab labels from the adapter's page titles.
        mTb.setupWithViewPager(mViewPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_vp_fragment;
    }

}
