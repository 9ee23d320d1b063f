/*
 * Shows a paged, pull-to-refresh list of the employee's customers to pick for follow-up, with a
 * search row that narrows the list. initView sets the title, wires the RecyclerView and
 * TwinklingRefreshLayout, then calls initData for the first page. A pull-down resets page to 1 and
 * a pull-up keeps the current page; both go through initData. initData requests rows items for
 * page with paraSearchText, replaces the adapter data on page 1 and appends otherwise, then
 * advances page. Search text arrives in onActivityResult after toSearch opens another screen,
 * which resets paging and reloads.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.MyCustomBeforeFollowUpAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.MyCustomListBean;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FollowUpCustomListFragment extends BaseVfourFragment {


    TextView titleTvTitle;
    ImageView ivTitleAdd;
    TwinklingRefreshLayout refreshLayout;
    RecyclerView recycleView;
    TextView tvSearchTv;
    private MyCustomBeforeFollowUpAdapter adapter;
    /**
     * Search filter sent with every request; it stays empty until a search result comes back in
     * onActivityResult.
     */
    private String paraSearchText = "";
    /**
     * Next page to request, counted from 1. It only advances after a non-empty page, so an empty
     * or failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private static final int rows = 20;
    /**
     * Limits the waiting dialog to the start: it is cleared once the first response or error
     * closes a showing dialog.
     */
    private boolean firstTime = true;

    @Override
    public void initView(View view) {
        titleTvTitle.setText("选择跟进客户");
        setupRecyclerView();
        initData();
    }

    private void initData() {
        // No request is made while userInfo is null.
        if (userInfo != null) {
            int gid = userInfo.getEmployee_id();
            if (firstTime) {
                // The first show creates the dialog through build; later calls show the same
                // dialog again instead of creating another.
                if (watingDialog == null) {
                    watingDialog = build.show();
                } else {
                    if (!watingDialog.isShowing()) {
                        watingDialog.show();
                    }
                }
            }
            // The request runs on an IO thread and both callbacks run on the main thread, so they
            // can touch views directly; the Disposable is kept in the base class field disposable.
            disposable = NetworkRequest.getNetworkApi().getMyCustomBeforeFollowUp(gid, paraSearchText,
                    page, rows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MyCustomListBean>() {
                        @Override
                        public void accept(MyCustomListBean bean) throws Exception {
                            if (null != watingDialog && watingDialog.isShowing()) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            // Both spinners are stopped on every response, since the same path
                            // serves refresh and load-more.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            Log.i("反馈", gson.toJson(bean));
                            if (bean.code == 0) {
                                List<MyCustomListBean.DataBean.ListBean> lists = bean.data.list;
                                if (lists.size() > 0) {
                                    // Example: a first load of 20 rows replaces the list and sets
                                    // page to 2; the next pull-up fetches page 2, appends it and
                                    // sets page to 3.
                                    if (page <= 1) {
                                        refreshCard(lists);
                                    } else {
                                        loadMoreCard(lists);
                                    }
                                    page++;
                                }
                            } else {
                                // A nonzero code shows the server's message and leaves the list
                                // and page unchanged.
                                Toast.makeText(getActivity(), bean.msg, Toast.LENGTH_SHORT).show();
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            if (null != watingDialog && watingDialog.isShowing()) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // A connection error is only reported for the first page; a failed
                            // load-more just stops its spinner.
                            if (page <= 1) {
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(llm);
        adapter = new MyCustomBeforeFollowUpAdapter();
        recycleView.setAdapter(adapter);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // New and removed rows animate over 1000 ms each.
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        recycleView.setItemAnimator(itemAnimator);

        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        // The header rests at 140 and can be pulled to at most 240.
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recycleView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-down restarts from page 1, so the response replaces the list instead of
                // appending to it.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Pull-up asks for whatever page the last non-empty response left in page.
                initData();
            }
        });
    }

    void refreshCard(List<MyCustomListBean.DataBean.ListBean> response) {
        adapter.setDataList(response);
    }

    void loadMoreCard(List<MyCustomListBean.DataBean.ListBean> response) {
        adapter.addItems(response);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_follow_up_custom_list;
    }

    void toSearch() {
        Intent intent = new Intent(getActivity(), TwoStageNavigationActivity.class);
        // Starts the next screen with request code 2. onActivityResult acts only on results with
        // code 2 that carry data.
        intent.putExtra("type", 3);
        startActivityForResult(intent, 2);
    }

    void back() {
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 is what FollowUpCustomSearchFragment.resultCode returns, with the chosen
        // text under "searchtext".
        if (data != null && resultCode == 2) {
            String searchtextString = data.getStringExtra("searchtext");
            tvSearchTv.setText(searchtextString);
            // Old rows are cleared before reloading. page is reset so initData replaces the list
            // instead of appending.
            adapter.setDataList(null);
            paraSearchText = searchtextString;
            page = 1;
            initData();
        }

    }
}
