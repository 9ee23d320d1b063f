/*
 * Shows two swipeable pages, one with achievements for the logged-in employee and one for that
 * employee's team, and lets the user switch between them with two header tabs or by swiping.
 * initView builds both child pages from userInfo and keeps the tab styling in step with the
 * current page through a page-change listener. onClick handles taps on the back arrow, the two
 * tabs and the add icon. The add icon becomes visible and clickable only when at least one of two
 * userInfo checks passes.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.ArrayList;
import java.util.List;

public class AchieveFragment extends BaseVfourFragment implements View.OnClickListener {
    private ImageView mIvTitleBack;
    private ImageView mIvTitleAdd;
    private LinearLayout mLlVp;
    private TextView mTvPersonal;
    private TextView mTvTeam;
    private TextView mTvAchieve;
    private ViewPager mViewPager;
    private List fragmentList;
    private FragmentSupportAdapter adapter;

    @Override
    public void initView(View view) {
        mIvTitleBack = view.findViewById(R.id.iv_title_back);
        mIvTitleBack.setOnClickListener(this);
        mIvTitleAdd = view.findViewById(R.id.iv_title_add);
        // The two checks are independent, and either one turns the add icon on. If neither passes,
        // no click listener is attached, so onClick never receives iv_title_add.
        if ("1".equals(userInfo.getFinance_type())) {
            mIvTitleAdd.setVisibility(View.VISIBLE);
            mIvTitleAdd.setOnClickListener(this);
        }
        if (userInfo.getPower_type() == 1) {
            mIvTitleAdd.setVisibility(View.VISIBLE);
            mIvTitleAdd.setOnClickListener(this);
        }

        mLlVp = view.findViewById(R.id.ll_vp);
        mTvPersonal = view.findViewById(R.id.tv_personal);
        mTvPersonal.setOnClickListener(this);
        mTvTeam = view.findViewById(R.id.tv_team);
        mTvTeam.setOnClickListener(this);
        mTvAchieve = view.findViewById(R.id.tv_achieve);
        mViewPager = view.findViewById(R.id.view_pager);
        fragmentList = new ArrayList<>();
        // Page order is fixed: index 0 is the personal page and index 1 is the team page, which is
        // what onPageSelected and the tab clicks assume.
        fragmentList.add(AchieveDetail.getInstance(userInfo.getEmployee_id(), false, userInfo.getEmployee_name()));
        fragmentList.add(AchieveTeamFragment.getInstance(userInfo.getTeam_id(), false, userInfo.getTeam_name()));
        // The child fragment manager ties both pages to this fragment's lifecycle rather than to
        // the activity's.
        adapter = new FragmentSupportAdapter(getChildFragmentManager(), fragmentList, null);
        mViewPager.setAdapter(adapter);
        // Tab styling changes only when the page changes, so the starting look for page 0 must
        // come from the layout itself.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The two cases swap the background drawables and text colours, so the selected
                // tab always looks the reverse of the other one.
                switch (position) {
                    case 0:
                        mTvPersonal.setBackgroundResource(R.drawable.task_left_white);
                        mTvTeam.setBackgroundResource(R.drawable.task_right_orange);
                        mTvPersonal.setTextColor(Color.parseColor("#FF7723"));
                        mTvTeam.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case 1:
                        mTvPersonal.setBackgroundResource(R.drawable.task_left_orange);
                        mTvTeam.setBackgroundResource(R.drawable.task_right_white);
                        mTvPersonal.setTextColor(Color.parseColor("#ffffff"));
                        mTvTeam.setTextColor(Color.parseColor("#FF7723"));
                        break;

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                // Back closes the whole host activity rather than popping this fragment.
                getActivity().finish();
                break;
            case R.id.tv_personal:
                // When the page actually changes, setCurrentItem fires onPageSelected, so the tab
                // styling follows without any extra code here.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_team:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.iv_title_add:
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                // The target activity receives the int extra "type" set to 39.
                intent.putExtra("type", 39);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_achive;
    }

}
