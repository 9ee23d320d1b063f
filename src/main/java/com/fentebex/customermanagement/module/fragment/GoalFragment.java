/*
 * Shows a paged, pull-to-refresh list of goals for the logged-in employee and team, filtered by
 * the goal_type passed in the fragment arguments. initView finds the views and calls initData,
 * which starts the first request and sets up the adapter and the refresh and load-more callbacks.
 * getMyGoalList puts each page into the adapter and stops both refresh indicators. onResume asks
 * again for the current page, and a tapped item opens OneStageNavigationActivity with a screen
 * type chosen from goal_type.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GoalListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.MyGoalListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GoalFragment extends BaseVfourFragment implements GoalListAdapter.ItemClick {

    private RecyclerView mRv;
    private GoalListAdapter adapter;
    private int employee_id;
    private int team_id;
    private int goal_type;
    /**
     * totalPage comes from the last response and bounds load-more; page is the page most recently
     * requested.
     */
    private int totalPage = 1;
    private int page = 1;
    private TwinklingRefreshLayout mRf;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goal;
    }

    @Override
    public void initView(View v) {
        mRf = (TwinklingRefreshLayout) v.findViewById(R.id.tkfresh);
        mRv = (RecyclerView) v.findViewById(R.id.rv);
        initData();
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (userInfo != null) {
            employee_id = userInfo.getEmployee_id();
            team_id = userInfo.getTeam_id();
        }
        // Arguments must be set on this fragment; a missing goal_type key reads as 0, which the
        // adapter receives and itemClick maps to no screen type.
        goal_type = arguments.getInt("goal_type");
        // The request starts before the adapter exists; its result is posted to the main thread,
        // so it arrives after initData has assigned the adapter.
        getMyGoalList(employee_id, team_id, goal_type, page);
        adapter = new GoalListAdapter(getActivity(), goal_type);
        adapter.setOnClick(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(adapter);
        mRf.setOnRefreshListener(new RefreshListenerAdapter()
        {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout)
            {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh always goes back to page 1.
                page = 1;
                getMyGoalList(employee_id, team_id, goal_type, page);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout)
            {
                super.onLoadMore(refreshLayout);
                // Stops at the last page the server reported: with totalPage 3 and page 3, a toast
                // is shown instead of a request.
                if (page >= totalPage) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    page++;
                    getMyGoalList(employee_id, team_id, goal_type, page);
                }
            }
        });
    }

    private void getMyGoalList(int employee_id, int team_id, int goal_type, int page) {
        disposable = NetworkRequest.getNetworkApi().getMyGoalList(employee_id, team_id, goal_type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyGoalListBean>()
                {
                    @Override
                    public void accept(MyGoalListBean myGoalListBean) throws Exception
                    {
                        // A non-zero code with a null msg falls through to the success branch and
                        // reads data as if the call had succeeded.
                        if (myGoalListBean.code != 0 && myGoalListBean.msg != null) {
                            Toast.makeText(getActivity(), myGoalListBean.msg, Toast.LENGTH_SHORT).show();
                        } else {
                            MyGoalListBean.DataBean dataBean = myGoalListBean.data;
                            // Each page passes its list to adapter.setData and updates totalPage
                            // from that response.
                            totalPage = dataBean.totalPage;
                            List<MyGoalListBean.DataBean.ListBean> list = dataBean.list;
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                        }
                        // Both indicators are stopped on success and on failure, so neither
                        // spinner stays on after any response.
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        Toast.makeText(getActivity(), throwable + "", Toast.LENGTH_SHORT).show();
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Requests the current page again each time the fragment resumes, including the first time
        // after initView.
        getMyGoalList(employee_id, team_id, goal_type, page);
    }

    @Override
    public void itemClick(int target_id) {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        // Goal type 1 opens screen 107, type 2 opens 112, and any other type sends only the target
        // id.
        if (goal_type == 1) {
            intent.putExtra("type", 107);
        } else if (goal_type == 2) {
            intent.putExtra("type", 112);
        }
        intent.putExtra("target_id", target_id);
        getActivity().startActivity(intent);
    }
}
