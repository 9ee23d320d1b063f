/*
 * Shows the signed-in user's own monthly attendance and, for users with power type 1 or 2 or with
 * charge set to 1, adds team daily and team monthly statistics pages. initView reads the
 * enterprise id from the launching intent and sets the title and back handling. It then builds the
 * fragment list and the tab names together, so both have the same length. Privileged users get the
 * tab bar and a separate back icon with the toolbar hidden; everyone else sees one page, no tab
 * bar and the toolbar.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ViewPageLogAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.utils.MyUtils;

import java.util.ArrayList;

public class CheckWorkTeamVp2 extends BaseFragmentActivity {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.root_view)
    View rootView;

    @BindView(R.id.iv_title_back)
    ImageView mIvBack;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.title_tv_title)
    TextView mTvTitle;

    @BindView(R.id.toolbar)
    View toolbar;
    private int teamId;
    private String teamName;

    private int enterprise_id;
    private String enterprise_name;
    private boolean showTitle;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_work_vp;
    }

    @Override
    public void initView() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // Falls back to the user's own enterprise id when the intent carries no such extra.
            enterprise_id = mIntent.getIntExtra("enterprise_id", userInfo.getEnterprise_id());
            showTitle = mIntent.getBooleanExtra("showTitle", false);

            mTvTitle.setText("统计签到");
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            marginTopBar(rootView);



            // The personal month page always sits at index 0, matching the first tab name in both
            // branches.
            ArrayList<Fragment> fragments = new ArrayList<>();
            fragments.add(CheckWorkPersonMonthFragment.getInstance(enterprise_id, userInfo.getEmployee_id(), false, null));
            // Privileged path: three pages and three tab names, in the order personal, team day,
            // team month.
            if (userInfo.getPower_type() == 1 || userInfo.getCharge() == 1||userInfo.getPower_type()==2) {
                String[] tabName;
                if (userInfo.getPower_type() == 1) {
                    fragments.add(CheckWorkTeamDayFragment2.Companion.getInstance(userInfo.getEnterprise_id(), userInfo.getEnterprise_name()));
                    tabName = new String[]{"我的考勤", "团队日统计", "团队月统计"};

                } else {
                    fragments.add(CheckWorkTeamDayFragment2.Companion.getInstance(userInfo.getEnterprise_id(), userInfo.getEnterprise_name()));
                    tabName = new String[]{"我的考勤", "团队日统计", "团队月统计"};

                }
                // Third page: team month statistics, with the user's enterprise id passed as its
                // last argument.
                fragments.add(CheckWorkTeamMonthFragment.getInstance(enterprise_id, enterprise_name, userInfo.getEnterprise_id()));

                mViewPager.setAdapter(new ViewPageLogAdapter(getSupportFragmentManager(), fragments, tabName));
                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // With tabs showing, this separate back icon stands in for the hidden toolbar and
                // finishes the activity, just as the toolbar arrow does.
                iv_back.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
            } else {
                // Single-page path: the tab bar is hidden because there is only one page to show.
                tabLayout.setVisibility(View.GONE);
                String[] tabName = new String[]{"我的考勤"};
                mViewPager.setAdapter(new ViewPageLogAdapter(getSupportFragmentManager(), fragments, tabName));
                iv_back.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
            }
            // Neither branch has more than three pages, so a limit of 3 keeps every page alive
            // once it has been created.
            mViewPager.setOffscreenPageLimit(3);
            tabLayout.setupWithViewPager(mViewPager);
            MyUtils.showTabTextAdapteIndicator(tabLayout);
        }

    }


}
