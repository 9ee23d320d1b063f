/*
 * Shows the current user's work log list with pull-to-refresh and load-more, plus a title-bar
 * button that opens the add-log screen. initView sets the title, sets up the list in
 * setupRecyclerView, then calls initData. A pull, a load-more, or an add-log result that comes
 * back with resultCode 1 each call initData again after adjusting page or firstTime. initData
 * reads the employee id and shows the waiting dialog on first loads, while refreshCard and
 * loadMoreCard replace or append adapter items for a given list.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.DailyLogAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.DailyLogResult;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

public class DailyLogFragment extends BaseVfourFragment {
    private DailyLogAdapter adapter;
    TwinklingRefreshLayout refreshLayout;
    RecyclerView recyclerview;
    TextView titleTvTitle;
    ImageView ivTitleAdd;

    private static final int rows = 20;//分页数量
    private int page = 1;
    /**
     * While true, initData shows the blocking waiting dialog; it starts true and is set back to
     * true after an add-log result.
     */
    private boolean firstTime=true;

    @Override
    public void initView(View view) {
        ivTitleAdd.setVisibility(View.VISIBLE);
        titleTvTitle.setText("工作日志");

        setupRecyclerView();
        initData();
    }

    private void initData() {

        // initData does nothing while userInfo is null.
        if (null != userInfo) {
            int employeeId = userInfo.getEmployee_id();
            if (firstTime){
                // The dialog is built once from build and is reshown later only if it is not
                // already visible, so repeated calls reuse one dialog instead of stacking new
                // ones.
                if (null==watingDialog){
                    watingDialog = build.show();
                }else{
                    if (!watingDialog.isShowing()){
                        watingDialog.show();
                    }
                }
            }
        }

    }

    private void setupRecyclerView() {


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new DailyLogAdapter();
        recyclerview.setAdapter(adapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(1000);//RecyclerView添加删除item时间
        animator.setRemoveDuration(1000);
        recyclerview.setItemAnimator(animator);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);// 							//最大长度
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout1) {
                // A pull resets page to 1 but leaves firstTime alone, so it shows the waiting
                // dialog only if firstTime is still true.
                page = 1;
                initData();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout1) {
                initData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_log;
    }

    /**
     * 刷新页面 第一页
     */
    void refreshCard(List<DailyLogResult.DailyLog> list) {
        // Replaces the adapter contents, for first-page data.
        adapter.setDataList(list);
    }

    /**
     * 加载更多
     */
    void loadMoreCard(List<DailyLogResult.DailyLog> list) {
        // Appends to the existing items, for later pages.
        adapter.addItems(list);
    }

    //返回
    void back() {
        getActivity().finish();
    }
    //添加工作日志
    void turnAddLog() {
        Intent intent = new Intent(getActivity(), TwoStageNavigationActivity.class);
        // type 7 is the extra this add-log action passes to TwoStageNavigationActivity; request
        // code 1 is sent, but onActivityResult checks only the result code.
        intent.putExtra("type", 7);
        startActivityForResult(intent, 1);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only resultCode 1 with a non-null Intent reloads: page goes back to 1 and firstTime
            // to true, so the waiting dialog shows again.
            if (resultCode == 1) {
                page = 1;
                firstTime=true;
                initData();
            }
        }
    }
}
