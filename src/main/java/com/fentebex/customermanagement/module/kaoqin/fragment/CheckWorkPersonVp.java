/*
 * Hosts two tabs over one ViewPager for an employee's attendance: a day fragment and a month
 * fragment, both built with the same resolved enterprise_id. initView chooses the enterprise and
 * employee the same way CheckWorkPersonMonthFragment does, creates both fragments and hands them
 * with their titles to ViewPageLogAdapter through the child fragment manager. It then links the
 * TabLayout to the pager.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ViewPageLogAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.utils.MyUtils;

import java.util.ArrayList;

public class CheckWorkPersonVp extends BaseVfourFragment {

    TabLayout tabLayout;
    ViewPager mViewPager;
    private int enterprise_id;
    private int employee_id;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_work_vp;
    }

    @Override
    public void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (userInfo.getPower_type() == 1 && BaseApplication.choose_id != 0) {
                enterprise_id = BaseApplication.choose_id;
            } else {
                enterprise_id = userInfo.getEnterprise_id();
            }
            employee_id = arguments.getInt("employee_id", 0);
        }
        // Reached when the resolution above gave 0; the enterprise then comes from the argument
        // and the employee is the logged-in user.
        if (enterprise_id == 0) {
            enterprise_id = arguments.getInt("enterprise_id", 0);
            employee_id = userInfo.getEmployee_id();
        }
        // The titles are in the same order as the fragments added below, one per tab.
        String[] titles = new String[]{"日考勤", "月考勤"};
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(CheckWorkPersonDayFragment.Companion.getInstance(enterprise_id));
        // No title bar and a null date, so the month tab opens on its default day and month.
        list.add(CheckWorkPersonMonthFragment.getInstance(enterprise_id, employee_id, false, null));
        mViewPager.setAdapter(new ViewPageLogAdapter(getChildFragmentManager(), list, titles));
        tabLayout.setupWithViewPager(mViewPager);
        // Posted so that the indicator adjustment runs on a later pass of the UI thread, after
        // setupWithViewPager has created the tabs.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                MyUtils.showTabTextAdapteIndicator(tabLayout);
            }
        });
    }

    public static CheckWorkPersonVp getInstance(int enterprise_id, int employee_id) {
        CheckWorkPersonVp fragment = new CheckWorkPersonVp();
        Bundle bundle = new Bundle();
        bundle.putInt("enterprise_id", enterprise_id);
        bundle.putInt("employee_id", employee_id);
        fragment.setArguments(bundle);
        return fragment;
    }
}
