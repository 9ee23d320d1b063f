/*
 * Hosts four tabbed pages of team logs, one per period, each a DailyLogTeamPageFragment created
 * with a type from 1 to 4.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ViewPageLogAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;

import java.util.ArrayList;

public class LogTeamVPFragment extends BaseVfourFragment {

    private TabLayout mTb;
    private ViewPager mViewPage;

    @Override
    public void initView(View view) {
        mTb = view.findViewById(R.id.tb);
        mViewPage = view.findViewById(R.id.view_page);
        initData();
    }

    private void initData() {
        mViewPage.setOffscreenPageLimit(5);
        String[] titles = new String[]{"日", "周", "月", "年"};
        ArrayList<Fragment> list = new ArrayList<>();
        // Pages and titles go to the adapter in the same order, so type 1 sits under the first
        // title and type 4 under the last. The offscreen limit of 5 exceeds the page count, which
        // keeps all four pages alive.
        list.add(DailyLogTeamPageFragment.newInstance(1));
        list.add(DailyLogTeamPageFragment.newInstance(2));
        list.add(DailyLogTeamPageFragment.newInstance(3));
        list.add(DailyLogTeamPageFragment.newInstance(4));
        mViewPage.setAdapter(new ViewPageLogAdapter(getChildFragmentManager(), list, titles));
        mTb.setupWithViewPager(mViewPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_log_vp;
    }
}
