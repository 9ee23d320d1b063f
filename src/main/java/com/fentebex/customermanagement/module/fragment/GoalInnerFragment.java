/*
 * Shows one list of monthly goal rows. The static factory packs goal and actual-value arrays, a
 * flag, a team id, a year string and two integer lists into the fragment's arguments. When the
 * view is built, initData reads them back and hands them to a GoalMonthAdapter on a vertical
 * RecyclerView. The Bundle keys written in getInstance must match the ones read in initData,
 * because a mismatched key just yields null or 0.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GoalMonthAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;

import java.util.ArrayList;

/**
 * 这个代码展示数据任务设置和完成之间的联系
 */
public class GoalInnerFragment extends BaseVfourFragment {
    private RecyclerView mRvMonth;
    private int flag;
    private double[] goals;
    private double[] real;
    private GoalMonthAdapter mAdapter;//适配器
    private int team_id;
    private String year;
    /**
     * These start empty, so they are non-null when no arguments were set; when arguments exist,
     * initData replaces them with whatever the Bundle holds under the two list keys.
     */
    private ArrayList<Integer> mTargetId = new ArrayList<>();
    private ArrayList<Integer> mTargetNum = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goal_inner_vp;
    }


    @Override
    public void initView(View view) {
        mRvMonth = view.findViewById(R.id.rv_month);
        // Must run after the lookup above, because initData attaches the adapter to mRvMonth.
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        mAdapter = new GoalMonthAdapter(getActivity());
        // Without arguments the arrays and year stay null and flag and team_id stay 0, and these
        // defaults are still passed to the adapter below.
        if (bundle != null) {
            goals = bundle.getDoubleArray("goal");
            real = bundle.getDoubleArray("real");
            flag = bundle.getInt("flag");
            team_id = bundle.getInt("team_id");
            year = bundle.getString("year");
            mTargetId = bundle.getIntegerArrayList("arraylist_targetid");
            mTargetNum = bundle.getIntegerArrayList("arraylist_targetnum");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRvMonth.setLayoutManager(layoutManager);
        mRvMonth.setAdapter(mAdapter);
        // The adapter is already attached, so the setters only fill it and the notify call at the
        // end makes the list redraw with the new values.
        mAdapter.setData(goals, real, flag);
        mAdapter.setTeamId(team_id);
        mAdapter.setTime(year);
        mAdapter.setTargetId(mTargetId);
        mAdapter.setTargetNum(mTargetNum);
        mAdapter.notifyDataSetChanged();//更新数据到界面上

    }

    /**
     * Values go through arguments rather than a constructor so the fragment can be rebuilt from
     * them; for example, a team_id of 5 is stored under "team_id" and later reaches setTeamId.
     */
    public static GoalInnerFragment getInstance(double[] goal, double[] real, int flag, int team_id, String year, ArrayList<Integer> arraylist_targetid, ArrayList<Integer> arraylist_targetnum) {

        Bundle bundle = new Bundle();
        bundle.putDoubleArray("goal", goal);
        bundle.putDoubleArray("real", real);
        bundle.putInt("flag", flag);
        bundle.putInt("team_id", team_id);
        bundle.putString("year", year);
        bundle.putIntegerArrayList("arraylist_targetid", arraylist_targetid);
        bundle.putIntegerArrayList("arraylist_targetnum", arraylist_targetnum);
        GoalInnerFragment fragment = new GoalInnerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
