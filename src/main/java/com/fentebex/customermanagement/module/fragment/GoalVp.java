/*
 * Hosts a two-page ViewPager with a personal goal page at index 0 and a team goal page at index 1,
 * plus two tab TextViews kept in step with the pager. The view fields are package-private because
 * GoalVp_ViewBinding assigns them and routes clicks to clickPerson, clickTeam, finishPage and
 * addGoal. Tab clicks only move the pager, and the page-change listener then restyles both tabs,
 * so clicking and swiping share one styling path.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.ArrayList;
import java.util.List;

public class GoalVp extends BaseVfourFragment {
    ViewPager viewPager;
    TextView tvPersonal;
    TextView tvTeam;
    private FragmentSupportAdapter adapter;
    private List<Fragment> fragmentList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goal_vp;
    }


    @Override
    public void initView(View view) {
        fragmentList = new ArrayList<>();
        GoalAdminFragment2 fragmentPersonal = new GoalAdminFragment2();
        GoalAdminFragmentTeam2 fragmentTeam = new GoalAdminFragmentTeam2();
        fragmentList.add(fragmentPersonal);
        fragmentList.add(fragmentTeam);
        // Pages are managed by the activity's fragment manager, and their list order fixes the
        // indexes used by clickPerson, clickTeam and the switch below.
        adapter = new FragmentSupportAdapter(getActivity().getSupportFragmentManager(), fragmentList, null);
        viewPager.setAdapter(adapter);
        //翻页时让上面的tab样式跟着viewpager改变
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist; the selected tab gets the white drawable and
                // #FF7723 text, while the other gets the orange drawable and black text.
                switch (position) {
                    case 0:
                        tvPersonal.setBackgroundResource(R.drawable.task_left_white);
                        tvTeam.setBackgroundResource(R.drawable.task_right_orange);
                        tvPersonal.setTextColor(Color.parseColor("#FF7723"));
                        tvTeam.setTextColor(Color.parseColor("#000000"));
                        break;
                    case 1:
                        tvPersonal.setBackgroundResource(R.drawable.task_left_orange);
                        tvTeam.setBackgroundResource(R.drawable.task_right_white);
                        tvPersonal.setTextColor(Color.parseColor("#000000"));
                        tvTeam.setTextColor(Color.parseColor("#FF7723"));
                        break;
                }
            }
        });
    }

    void clickPerson() {
        // Selecting a page fires onPageSelected, which swaps the tab styles; the swap happens only
        // if the page actually changes.
        viewPager.setCurrentItem(0);
    }

    void clickTeam() {
        viewPager.setCurrentItem(1);
    }

    void finishPage() {
        getActivity().finish();
    }

    void addGoal() {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        // The activity receives 106 under the "type" extra.
        intent.putExtra("type", 106);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the pager's child views and drops the reference only after the base class has run
        // its own teardown.
        viewPager.removeAllViews();
        viewPager = null;
    }
}
