/*
 * Lists attendance notifications for the logged-in employee in a vertical list, paged by a 1-based
 * page number with 20 rows per request. initView sets up the list, the adapter and the refresh
 * callbacks, then calls getData. getData builds the request map from userInfo, page and rows. Each
 * successful non-empty response replaces (page 1) or appends to the adapter contents, and then
 * increments page. Refresh and EventBus message 1004 reset page to 1. Every successful response
 * also posts EventBusMsg 10003. Registration with EventBus happens in initView and is undone in
 * onDestroy.
 */
package com.fentebex.customermanagement.module.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.AttendanceMessageAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NotificationAttendanceResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotificationAttendanceActivity extends BaseFragmentActivity {
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AttendanceMessageAdapter adapter;
    /**
     * One map is reused for every request and rebuilt from scratch in getData.
     */
    private Map<String, Object> map;
    /**
     * Starts at 1, not 0. The first-page checks below compare against 1.
     */
    private int page = 1;
    private static final int rows = 20;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.container)
    View container;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_attendance;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        titleTvTitle.setText("考勤通知");
        marginTopBar(container);
        map = new HashMap<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new AttendanceMessageAdapter(this);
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
                page = 1;
                if (adapter != null) {
                    // Passing null with true empties the list. getData clears it again because
                    // page is 1, which does no harm.
                    adapter.addItems(null,true);
                }
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        getData();
    }

    /**
     * true replaces the current items; loadMoreCard passes false to append.
     */
    void refreshCard(List<NotificationAttendanceResult.ListBean> list) {
        adapter.addItems(list, true);
    }

    void loadMoreCard(List<NotificationAttendanceResult.ListBean> list) {
        adapter.addItems(list,false);
    }

    private void getData() {
        // The first page clears the list even when the early return below then skips the request,
        // so the list can end up empty with nothing loading.
        if (adapter != null && page == 1) {
            adapter.addItems(null,true);
        }
        if (userInfo == null) {
            return;
        }
        // Clearing first keeps stale keys from an earlier request out of the map.
        map.clear();
        map.put("employee_id", userInfo.getEmployee_id());
        map.put("page", page);
        map.put("rows", rows);
        // The blocking dialog appears only for the first page and is reused if it already exists.
        if (page == 1) {
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }
        disposable = NetworkRequest.getNetworkApi().getNotificationAttendance(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<NotificationAttendanceResult>() {
            @Override
            public void accept(NotificationAttendanceResult notificationAttendanceResult) throws Exception {
                // Posted before the result code is checked, so it goes out on every delivered
                // response, including ones that carry an error code.
                EventBus.getDefault().post(new EventBusMsg(10003,null));
                if (watingDialog != null && watingDialog.isShowing()) {
                    watingDialog.cancel();
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // Success is the numeric code 0 here, and the items sit in data.list.
                if (notificationAttendanceResult.code == 0) {
                    // An empty list leaves both items and page unchanged, so the next load-more
                    // asks for the same page again.
                    if (notificationAttendanceResult.data.list.size() > 0) {
                        if (page <= 1) {
                            refreshCard(notificationAttendanceResult.data.list);
                        } else {
                            loadMoreCard(notificationAttendanceResult.data.list);
                        }
                        // Example: a refresh at page 1 replaces the list and sets page to 2, and
                        // the next load-more requests page 2 and appends.
                        page = page + 1;
                    }
                } else {
                    Toast.makeText(NotificationAttendanceActivity.this, notificationAttendanceResult.msg, Toast.LENGTH_SHORT).show();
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
                if (page <= 1) {
                    Toast.makeText(NotificationAttendanceActivity.this, "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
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

    @Subscribe
    public void onEventMainThread(EventBusMsg msg) {
        switch (msg.what) {
            case 1004:
                // Resetting to 1 makes getData clear the list and show the dialog before fetching.
                page = 1;
                getData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, so this destroyed activity no longer receives
        // posts.
        EventBus.getDefault().unregister(this);
    }
}
