/*
 * Shows monitor entries in a two-column grid, loaded page by page from the network API, with
 * pull-to-refresh and load-more handled by a TwinklingRefreshLayout. initView sets up the grid,
 * the adapter and the refresh callbacks, then calls getData for the first page. Each successful
 * non-empty response either replaces the adapter contents (pageStart 0) or appends to them, and
 * then advances pageStart. pageStart is the shared cursor: refresh and EventBus message 10029
 * reset it to 0, while load-more uses it as it stands. EventBus registration in initView is paired
 * with unregistration in onDestroy.
 */
package com.fentebex.customermanagement.module.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.MonitorAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.MonitorListResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 监控列表
 */
public class MonitorListActivity extends BaseFragmentActivity {
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private MonitorAdapter adapter;
    /**
     * Sent with every request. pageStart is a zero-based counter that grows by one after each
     * non-empty response, not by pageSize.
     */
    private static final int pageSize = 20;
    private int pageStart = 0;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attence_group;
    }

    @Override
    public void initView() {
        titleTvTitle.setText("监控列表");
        // Registration is needed for onEventMainThread to receive messages, and onDestroy must
        // undo it.
        EventBus.getDefault().register(this);
        // Two columns, so items fill rows of two from top to bottom.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new MonitorAdapter(this);
        recyclerView.setAdapter(adapter);
        ProgressLayout header = new ProgressLayout(this);

        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resets the cursor and empties the list before fetching. Because pageStart is now
                // 0, getData shows the blocking dialog and the response goes through refreshCard.
                pageStart = 0;
                if (adapter != null) {
                    adapter.setDataList(null);
                }
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Requests the page pageStart already points at. If the previous page came back
                // empty, the cursor did not advance, so the same page is requested again.
                getData();
            }
        });
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces the adapter's whole list. Used only for the first page.
     */
    void refreshCard(List<MonitorListResult.DataBean> list) {
        adapter.setDataList(list);
    }

    /**
     * Appends to the adapter's list. Used for every page after the first.
     */
    void loadMoreCard(List<MonitorListResult.DataBean> list) {
        adapter.addItems(list);
    }

    private void getData() {
        // With no userInfo the method returns without any request, and the refresh layout is left
        // as it is.
        if (userInfo == null) {
            return;
        }
        // The blocking dialog appears only for the first page and is reused if it already exists.
        // Load-more relies on the refresh layout's own indicator.
        if (pageStart == 0) {
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }
        // The request runs on the io scheduler, and both callbacks run on the main thread so they
        // can touch views. The subscription is kept in the shared disposable field.
        disposable = NetworkRequest.getNetworkApi().getMonitorList(pageStart, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MonitorListResult>() {
            @Override
            public void accept(MonitorListResult monitorListResult) throws Exception {
                // Both the success and error paths close the dialog and end both refresh and
                // load-more states, because it is not tracked which one started the request.
                if (watingDialog != null && watingDialog.isShowing()) {
                    watingDialog.cancel();
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // Success is the string code "200" here.
                if ("200".equals(monitorListResult.code)) {
                    // Stores the returned token in the static Constants.HKWSAccessToken, so it is
                    // shared process-wide.
                    Constants.HKWSAccessToken = monitorListResult.accessToken;
                    // An empty page leaves both the list and the cursor unchanged. For example,
                    // pageStart stays at 2 if page 2 returns nothing.
                    if (monitorListResult.data.size() > 0) {
                        if (pageStart <= 0) {
                            refreshCard(monitorListResult.data);
                        } else {
                            loadMoreCard(monitorListResult.data);
                        }
                        // Example: a refresh at 0 fills the list and sets pageStart to 1, then
                        // load-more requests 1, appends, and sets it to 2.
                        pageStart = pageStart + 1;
                    }
                } else {
                    Toast.makeText(MonitorListActivity.this, monitorListResult.msg, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (watingDialog != null && watingDialog.isShowing()) {
                    watingDialog.cancel();
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // Connection errors are reported only on the first page. A failed load-more only
                // stops the indicator.
                if (pageStart <= 0) {
                    Toast.makeText(MonitorListActivity.this, "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * No threadMode is set, so EventBus calls this on the posting thread, whatever the method name
     * suggests.
     */
    @Subscribe
    public void onEventMainThread(EventBusMsg msg) {
        switch (msg.what) {
            // Unlike onRefresh, the adapter is not emptied first. The first non-empty response
            // replaces the list through refreshCard because pageStart is 0.
            case 10029:
                pageStart = 0;
                getData();
                break;
        }
    }
}
