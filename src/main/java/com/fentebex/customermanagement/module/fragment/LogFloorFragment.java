/*
 * Hosts a ViewPager of log pages whose count depends on the user's charge value. With charge 1 it
 * shows a personal page, a team page and a two-tab switcher; otherwise it shows only the personal
 * page, hides the switcher and shows a label with the employee's name. The tab look follows the
 * pager from two sides: tapping a tab styles both tabs and moves the pager, and swiping fires
 * onPageSelected, which applies the same styles. The remaining taps close the activity or open
 * TwoStageNavigationActivity with type 7.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.widgets.PopupDialog;

import java.util.ArrayList;
import java.util.List;

public class LogFloorFragment extends BaseVfourFragment {
    private List<Fragment> fragmentList;
    private FragmentSupportAdapter adapter;
    PopupDialog addMissionDialog = null;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_log_team)
    TextView tvLogTeam;
    @BindView(R.id.ll_vp)
    LinearLayout mLlVp;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_log_fisrt_flool;
    }

    @Override
    public void initView(View view) {
        // The page list is built once here, and its size (one or two) decides which tab positions
        // exist.
        fragmentList = new ArrayList<>();
        // charge 为 1 时同时显示个人日志和团队日志页，否则只显示个人日志
        if (userInfo.getCharge() == 1) {
            LogVPFragment personalLog = new LogVPFragment();
            fragmentList.add(personalLog);
            DailyLogTeamPageVpFragment teamLog = new DailyLogTeamPageVpFragment();
            fragmentList.add(teamLog);
        } else {
            LogVPFragment personalLog = new LogVPFragment();
            // Hiding mLlVp removes the tab switcher, since a single page has nothing to switch to.
            mLlVp.setVisibility(View.GONE);
            tvLogTeam.setVisibility(View.VISIBLE);
            tvLogTeam.setText(userInfo.getEmployee_name() + "的日志");
            fragmentList.add(personalLog);
        }

        // Pages go through this fragment's child manager, not the activity's fragment manager.
        adapter = new FragmentSupportAdapter(getChildFragmentManager(), fragmentList, null);
        // The list is fixed after this point; the adapter receives it as built above.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are handled, matching the two pages added in the charge
                // == 1 case.
                switch (position) {
                    case 0:
                        tvPersonal.setBackgroundResource(R.drawable.task_left_white);
                        tvTeam.setBackgroundResource(R.drawable.task_right_orange);
                        // The selected tab gets orange text on a white background and the other
                        // gets white text on orange. changeToPersonal and changeToTeam repeat
                        // these exact values, so a style change has to be made in all three
                        // places.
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

    @OnClick(R.id.tv_personal)
    void changeToPersonal() {
        tvPersonal.setBackgroundResource(R.drawable.task_left_white);
        tvTeam.setBackgroundResource(R.drawable.task_right_orange);
        tvPersonal.setTextColor(Color.parseColor("#FF7723"));
        tvTeam.setTextColor(Color.parseColor("#ffffff"));
        // When the page actually changes, setCurrentItem also fires onPageSelected, which
        // reapplies the same styles.
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_team)
    void changeToTeam() {
        tvPersonal.setBackgroundResource(R.drawable.task_left_orange);
        tvTeam.setBackgroundResource(R.drawable.task_right_white);
        tvPersonal.setTextColor(Color.parseColor("#ffffff"));
        tvTeam.setTextColor(Color.parseColor("#FF7723"));
        // With only one page, ViewPager clamps 1 down to 0, so the pager stays on the personal
        // page.
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.iv_title_back)
    void back() {
        // finish closes the whole host activity, not just this fragment.
        getActivity().finish();

    }

    @OnClick(R.id.iv_add)
    void addProject() {
        Intent intent = new Intent(getActivity(), TwoStageNavigationActivity.class);
        // The value 7 is passed unchanged as the type extra.
        intent.putExtra("type", 7);
        getActivity().startActivity(intent);
    }

}
