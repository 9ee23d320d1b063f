/*
 * Shows one task list in a RecyclerView wrapped in a TwinklingRefreshLayout, with the mission type
 * taken from the arguments. Pull-to-refresh resets page to 1 and calls initData, and load-more
 * calls initData with page unchanged. An EventBus message with what 7 resets firstTime and page
 * and then reloads. refreshCard replaces the adapter's items and loadMoreCard appends to them. The
 * fragment registers with EventBus in initView and unregisters in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.MissionAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.MissionListResult;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MissionPageFragment extends BaseVfourFragment {
    private MissionAdapter adapter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private boolean firstTime = true;
    /**
     * Page number for the next initData call. Both refresh and the what-7 event set it back to 1.
     */
    private int page = 1;
    private static final int rows = 20;
    private int missionType = 1;//1:我执行的 2：抄送我的 3：我创建的


    public static MissionPageFragment newInstance(int missionType) {
        Bundle bundle = new Bundle();
        bundle.putInt("missionType", missionType);
        MissionPageFragment fragment = new MissionPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mission_page;
    }

    @Override
    public void initView(View view) {
        // Registration is paired with unregister in onDestroyView. EventBus throws if the same
        // object registers twice, so a recreated view that skipped that unregister would fail
        // here.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Falls back to type 1 when the key is missing.
            missionType = arguments.getInt("missionType",1);
            Log.i("missionType顶",missionType+"哈哈");
        }
        setupRecyclerView();
        initData();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // The adapter is created after missionType is read, so it gets the type from the arguments
        // and not the field's default.
        adapter = new MissionAdapter(this, missionType, 1);
        recyclerview.setAdapter(adapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recyclerview.setItemAnimator(animator);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140.0F);
        refreshLayout.setMaxHeadHeight(240.0F);
        // Points the refresh layout at the RecyclerView as its scrolling child.
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Unlike onRefresh, this handler does not reset page, so load-more runs with the
                // current page value.
                initData();
            }
        });
    }

    void refreshCard(List<MissionListResult.Mission> list){
        adapter.setDataList(list);
    }
    void loadMoreCard(List<MissionListResult.Mission> list){
        adapter.addItems(list);
    }


    @Subscribe
    public void onEventMainThread(EventBusMsg eventBusMsg) {
        if (eventBusMsg.what == 7) {
            // firstTime and page are reset before initData so the reload starts again from the
            // first page.
            firstTime = true;
            page = 1;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unsubscribe runs after the superclass has torn down the view and before the EventBus
        // unregister.
        unsubscribe();
        EventBus.getDefault().unregister(this);
    }


    private void initData() {
    }
}
