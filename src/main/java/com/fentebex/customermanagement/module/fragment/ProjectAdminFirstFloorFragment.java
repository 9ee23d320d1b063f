/*
 * Shows the current user's project pages in a ViewPager and picks which child fragments to add
 * from userInfo.getCharge(), BaseApplication.isTeam and the user's team index. initView reads the
 * view fields, so they must be bound before it is called. Two text tabs switch between page 0 and
 * page 1. Their colours and backgrounds are set both when a page is selected by swiping and when a
 * tab is clicked. The add icon opens OneStageNavigationActivity, and the back icon finishes the
 * host activity.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.ArrayList;
import java.util.List;

public class ProjectAdminFirstFloorFragment extends BaseVfourFragment {
    /**
     * View fields are package-visible so the binding class can assign them, and they are null
     * after unbind.
     */
    ViewPager viewPager;
    TextView tvPersonal;
    TextView tvTeam;
    LinearLayout mLlVp;
    TextView tvProjectTeam;
    ImageView ivAdd;


    /**
     * Pages in order; when two pages are added, index 0 and index 1 match the tvPersonal and
     * tvTeam tabs.
     */
    private List<Fragment> fragmentList;
    private FragmentSupportAdapter adapter;


    @Override
    public void initView(View view) {
        fragmentList = new ArrayList<>();
        // Charge 1 with isTeam gives ProjectTeamFragment1 only. Charge 1 without isTeam and a team
        // index of "-1" gives ProjectForBossFragment only. Any other charge-1 case gives
        // ProjectAdminFragment, then ProjectTeamFragment1. Any other charge gives
        // ProjectAdminFragment only. mLlVp is hidden in every one-page case and left as laid out
        // only in the two-page case.
        if (userInfo.getCharge() == 1) {
            ProjectTeamFragment1 projectTeamFragment = new ProjectTeamFragment1();
            if (BaseApplication.isTeam) {
                mLlVp.setVisibility(View.GONE);
                tvProjectTeam.setVisibility(View.VISIBLE);
                tvProjectTeam.setText(BaseApplication.chooseName + "的项目");
                fragmentList.add(projectTeamFragment);
            } else {
                // The comparison is written as "-1".equals, so a null team index falls to the else
                // branch instead of throwing.
                if ("-1".equals(userInfo.getTeam_index())) {//老板
                    ivAdd.setVisibility(View.GONE);
                    mLlVp.setVisibility(View.GONE);
                    tvProjectTeam.setVisibility(View.VISIBLE);
                    tvProjectTeam.setText(userInfo.getEnterprise_name() + "的项目");
                    ProjectForBossFragment projectForBossFragment = new ProjectForBossFragment();
                    fragmentList.add(projectForBossFragment);
                } else {
                    ProjectAdminFragment projectAdminFragment = new ProjectAdminFragment();
                    fragmentList.add(projectAdminFragment);
                    fragmentList.add(projectTeamFragment);
                }
            }

        } else {
            ProjectAdminFragment projectAdminFragment = new ProjectAdminFragment();
            mLlVp.setVisibility(View.GONE);
            tvProjectTeam.setVisibility(View.VISIBLE);
            tvProjectTeam.setText(userInfo.getEmployee_name() + "的项目");
            fragmentList.add(projectAdminFragment);
        }

        adapter = new FragmentSupportAdapter(getChildFragmentManager(), fragmentList, null);
        viewPager.setAdapter(adapter);
        // A limit of 3 is above the two pages at most, so every page stays alive while the other
        // is shown.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Only indexes 0 and 1 restyle the tabs; any other index leaves them unchanged.
                switch (i) {
                    case 0:
                        tvPersonal.setBackgroundResource(R.drawable.task_left_white);
                        tvTeam.setBackgroundResource(R.drawable.task_right_orange);
                        tvPersonal.setTextColor(Color.parseColor("#FF7723"));
                        tvTeam.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case 1:
                        tvPersonal.setBackgroundResource(R.drawable.task_left_orange);
                        tvTeam.setBackgroundResource(R.drawable.task_right_white);
                        tvPersonal.setTextColor(Color.parseColor("#ffffff"));
                        tvTeam.setTextColor(Color.parseColor("#FF7723"));

                        break;
                }
            }
        });
    }

    /**
     * Styles the tabs directly and then moves to page 0. setCurrentItem fires onPageSelected only
     * when the page actually changes, so the direct styling also covers a click on the tab already
     * shown.
     */
    void changeToPersonal() {
        tvPersonal.setBackgroundResource(R.drawable.task_left_white);
        tvTeam.setBackgroundResource(R.drawable.task_right_orange);
        tvPersonal.setTextColor(Color.parseColor("#FF7723"));
        tvTeam.setTextColor(Color.parseColor("#ffffff"));
        viewPager.setCurrentItem(0);
    }

    /**
     * Mirrors changeToPersonal for page 1. With a single page, ViewPager keeps the current page,
     * and mLlVp is hidden in every such case.
     */
    void changeToTeam() {
        tvPersonal.setBackgroundResource(R.drawable.task_left_orange);
        tvTeam.setBackgroundResource(R.drawable.task_right_white);
        tvPersonal.setTextColor(Color.parseColor("#ffffff"));
        tvTeam.setTextColor(Color.parseColor("#FF7723"));
        viewPager.setCurrentItem(1);
    }

    void back() {
        getActivity().finish();
    }

    /**
     * Starts OneStageNavigationActivity from the host activity with the int extra "type" set to
     * 110.
     */
    void addProject() {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 110);
        getActivity().startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_fisrt_flool;
    }
}
