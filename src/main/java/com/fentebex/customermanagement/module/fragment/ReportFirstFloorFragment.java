/*
 * Builds the report screen from the user's role by choosing which report fragments the ViewPager
 * shows. A two-tab personal/team switcher is kept only when both an employee page and a team page
 * are added. In every other case the switcher is hidden and one title names whose report is shown.
 * The view fields are filled, and the tab and back clicks routed here, by
 * ReportFirstFloorFragment_ViewBinding, so those fields must be bound before initView runs. Tab
 * taps move the pager, and swipes restyle the tabs through the page listener.
 */
package com.fentebex.customermanagement.module.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;

import java.util.ArrayList;
import java.util.List;

public class ReportFirstFloorFragment extends BaseVfourFragment {

    TextView tvPersonal;
    TextView tvTeam;
    LinearLayout mLlVp;
    ViewPager viewPager;

    TextView tvProjectTeam;


    private List<Fragment> fragmentList;
    private FragmentSupportAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_fisrt_flool;
    }

    @Override
    public void initView(View view) {

        fragmentList = new ArrayList<>();

        // Role selection: a charge of 1 with team mode set shows only the department report. A
        // charge of 1 with team index "-1" shows only the boss report. Any other charge-1 user
        // gets employee and team pages with the switcher. Users whose charge is not 1 get only
        // their own employee report.
        if (userInfo.getCharge() == 1) {
            ReportForDepartFragment forTeamFragment = new ReportForDepartFragment();
            if (BaseApplication.isTeam) {
                mLlVp.setVisibility(View.GONE);
                tvProjectTeam.setVisibility(View.VISIBLE);
                tvProjectTeam.setText(BaseApplication.chooseName + "的报表");
                fragmentList.add(forTeamFragment);
            } else {
                // The constant is compared first, so a null team index falls through to the
                // two-page branch without a NullPointerException.
                if ("-1".equals(userInfo.getTeam_index())) {
                    mLlVp.setVisibility(View.GONE);
                    tvProjectTeam.setVisibility(View.VISIBLE);
                    tvProjectTeam.setText(BaseApplication.chooseName + "的报表");
                    ReportForBossFragment bossFragment = new ReportForBossFragment();
                    fragmentList.add(bossFragment);
                } else {
                    ReportForEmployeeFragment employeeFragment = new ReportForEmployeeFragment();
                    fragmentList.add(employeeFragment);
                    // Page order matters: the employee page must be index 0 and the team page
                    // index 1, matching the tab positions used below and in changeToPersonal and
                    // changeToTeam.
                    fragmentList.add(forTeamFragment);
                }
            }
        } else {
            ReportForEmployeeFragment employeeFragment = new ReportForEmployeeFragment();
            mLlVp.setVisibility(View.GONE);
            tvProjectTeam.setVisibility(View.VISIBLE);
            tvProjectTeam.setText(userInfo.getEmployee_name() + "的报表");
            fragmentList.add(employeeFragment);
        }


        adapter = new FragmentSupportAdapter(getChildFragmentManager(), fragmentList, null);
        viewPager.setAdapter(adapter);

        //监听ViewPager
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the personal tab and position 1 the team tab, so swiping
                // keeps the tab styling in step with the visible page.
                switch (position) {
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
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Runs when the personal tab is tapped; it styles the tabs, then moves the pager to page 0.
     * That move also triggers onPageSelected when the page actually changes.
     */
    void changeToPersonal() {
        tvPersonal.setBackgroundResource(R.drawable.task_left_white);
        tvTeam.setBackgroundResource(R.drawable.task_right_orange);
        tvPersonal.setTextColor(Color.parseColor("#FF7723"));
        tvTeam.setTextColor(Color.parseColor("#787777"));
        viewPager.setCurrentItem(0);
    }

    /**
     * Moves to page 1, which exists only in the two-page layout; in single-page layouts the tabs
     * are hidden, so this path is not reachable from them.
     */
    void changeToTeam() {
        tvPersonal.setBackgroundResource(R.drawable.task_left_orange);
        tvTeam.setBackgroundResource(R.drawable.task_right_white);
        tvPersonal.setTextColor(Color.parseColor("#787777"));
        tvTeam.setTextColor(Color.parseColor("#FF7723"));
        viewPager.setCurrentItem(1);
    }

    /**
     * Finishes the whole host activity rather than just removing this fragment.
     */
    void back() {
        getActivity().finish();
    }

}
