/*
 * Shows the task list of one team or of the logged-in employee inside a single-page ViewPager.
 * initView reads the team id and name from the arguments and then picks the page by userInfo's
 * power type. Type 1 gets a MissionTeamPageFragment for that team, and any other type gets a
 * MissionPageFragment3 for the employee. Each is headed by the name plus a fixed suffix. The
 * personal and team buttons restyle themselves and move the pager, and the page listener applies
 * the same styling on swipes. The add button opens the new-task screen with the team id and name.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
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

public class MissionListFragment1 extends BaseVfourFragment {


    @BindView(R.id.vp)
    ViewPager viewPager;

    private FragmentSupportAdapter adapter;
    private List<Fragment> fragmentList;
    private boolean isBossFrom;
    private TextView mTvMission;
    private LinearLayout mLlVp;
    /**
     * Both stay at 0 and null when the arguments carry neither the enterprise keys nor the team
     * keys.
     */
    private int teamId;
    private String teamName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mission_list_1;
    }

    @Override
    public void initView(View view) {
        Bundle arguments = getArguments();
        // The enterprise keys are read first, with the teamId/teamName keys written by the
        // three-argument getInstance as the fallback.
        if (arguments != null) {
            teamId = arguments.getInt("enterpriseId", arguments.getInt("teamId"));
            teamName = arguments.getString("enterpriseName", arguments.getString("teamName"));
        }
        mLlVp = (LinearLayout) view.findViewById(R.id.ll_vp);
        mTvMission = (TextView) view.findViewById(R.id.tv_mission);
        fragmentList = new ArrayList<>();


        // Both branches hide the ll_vp row and show the single heading instead, so only the
        // heading text and the page class differ.
        if (userInfo.getPower_type() == 1) {
            mLlVp.setVisibility(View.GONE);
            mTvMission.setVisibility(View.VISIBLE);
            mTvMission.setText(teamName + "的任务");
            mTvMission.setTextSize(18);
            // Page type 1 is handed on to the team page together with the team id and name.
            MissionTeamPageFragment team = MissionTeamPageFragment.newInstance(1,teamId,teamName);
            fragmentList.add(team);
        }else {
            mLlVp.setVisibility(View.GONE);
            mTvMission.setVisibility(View.VISIBLE);
            mTvMission.setText(userInfo.getEmployee_name() + "的任务");
            mTvMission.setTextSize(18);
            // The employee page gets only type 1 and no team data.
            MissionPageFragment3 team = MissionPageFragment3.newInstance(1);
            fragmentList.add(team);
        }

        // No titles are passed; the adapter holds only the one page added above.
        adapter = new FragmentSupportAdapter(getChildFragmentManager(), fragmentList,null);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 marks the personal button as selected: white background and orange
                // text, with the team button orange and its text white. Position 1 swaps the two,
                // the same styling the click handlers below apply.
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
                }
            }
        });


    }
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_team)
    TextView tvTeam;

    @OnClick(R.id.tv_personal)
    void changeToPersonal(){
        // Styles are set directly here as well as in the page listener, so the buttons change even
        // when the pager stays on its current page and no page-selected event fires.
        tvPersonal.setBackgroundResource(R.drawable.task_left_white);
        tvTeam.setBackgroundResource(R.drawable.task_right_orange);
        tvPersonal.setTextColor(Color.parseColor("#FF7723"));
        tvTeam.setTextColor(Color.parseColor("#ffffff"));
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_team)
    void changeToTeam(){
        tvPersonal.setBackgroundResource(R.drawable.task_left_orange);
        tvTeam.setBackgroundResource(R.drawable.task_right_white);
        tvPersonal.setTextColor(Color.parseColor("#ffffff"));
        tvTeam.setTextColor(Color.parseColor("#FF7723"));
        viewPager.setCurrentItem(1);
    }
    @OnClick(R.id.iv_title_add)
    void addMission(){
        Intent intent1 = new Intent(getActivity(), TwoStageNavigationActivity.class);
        intent1.putExtra("type", 14);
        // The team id and name from the arguments go out as the tempTeamId and tempTeamName
        // extras, with request code 7 as in MissionListFragment.
        intent1.putExtra("tempTeamId",teamId);
        intent1.putExtra("tempTeamName",teamName);
        startActivityForResult(intent1,7);
    }
    @OnClick(R.id.back)
    void back(){
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }



    PopupDialog addMissionDialog = null;




    /**
     * Writes the keys teamId, isBossFrom and teamName; initView reads teamId and teamName.
     */
    public static MissionListFragment1 getInstance(boolean isBossFrom, int teamId, String teamName) {
        MissionListFragment1 fragment = new MissionListFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("teamId", teamId);
        bundle.putBoolean("isBossFrom", isBossFrom);
        bundle.putString("teamName", teamName);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Writes enterpriseId and enterpriseName, the keys initView reads first into teamId and
     * teamName.
     */
    public static MissionListFragment1 getInstance(int enterpriseId,String enterpriseName) {
        MissionListFragment1 fragment = new MissionListFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("enterpriseId", enterpriseId);
        bundle.putString("enterpriseName", enterpriseName);
        fragment.setArguments(bundle);
        return fragment;
    }
}
