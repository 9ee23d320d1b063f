/*
 * Lists attendance reminders for the signed-in employee in pages of 20, with pull-to-refresh and
 * load-more driven by a TwinklingRefreshLayout. getData is the single request path: it builds the
 * query from the employee id, page and rows. Its success callback replaces the list on page 1 or
 * appends otherwise, then advances page. Each successful response also posts an EventBusMsg with
 * what 10003, and a 1004 message from the bus forces a reload from page 1.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.NotificationAttendanceAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NotificationAttendanceResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 考勤提醒
 */

public class NotificationAttendanceFragment extends BaseVfourFragment {
    /**
     * Page size sent as rows, so a full page holds 20 items.
     */
    private static final int rows = 20;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private NotificationAttendanceAdapter adapter;
    /**
     * One-based page to request next; it advances only after a successful, non-empty page.
     */
    private int page = 1;
    /**
     * Reused for every request and cleared first, so no key from an earlier call survives.
     */
    private Map<String, Object> map;//列表请求参数


    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_attendance;
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroyView, giving one registration per view;
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        map = new HashMap<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new NotificationAttendanceAdapter(getActivity());
        recyclerView.setAdapter(adapter);


        ProgressLayout header = new ProgressLayout(getContext());
        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);// 设置刷新头 高度
        refreshLayout.setMaxHeadHeight(240);//设置最大头高度
        refreshLayout.setTargetView(recyclerView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Resets to the first page and empties the list at once, so old rows are not shown
                // while the request runs.
                page = 1;
                if (adapter != null) {
                    adapter.setDataList(null);
                }
                getData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Requests the current page, which the last successful non-empty response already
                // advanced.
                getData();

            }
        });

        getData();
    }

    void refreshCard(List<NotificationAttendanceResult.ListBean> data) {
        adapter.setDataList(data);
    }

    void loadMoreCard(List<NotificationAttendanceResult.ListBean> data) {
        adapter.addItems(data);
    }

    private void getData() {
        if (adapter != null) {
            // A page-1 load always starts from an empty adapter, whether it came from the first
            // load, a refresh or the 1004 event.
            if (page == 1) {
                adapter.clearDatas();
            }
        }

        // Without a signed-in user, nothing is requested.
        if (userInfo != null) {
            map.clear();
            map.put("employee_id", userInfo.getEmployee_id());
            map.put("page", page);
            map.put("rows", rows);
            // The blocking dialog is used only for page 1, reusing an existing dialog; load-more
            // relies on the refresh layout's own footer.
            if (page == 1) {
                if (watingDialog == null) {
                    watingDialog = build.show();
                } else {
                    if (!watingDialog.isShowing()) {
                        watingDialog.show();
                    }
                }
            }

            disposable = NetworkRequest.getNetworkApi().getNotificationAttendance(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<NotificationAttendanceResult>() {
                @Override
                public void accept(NotificationAttendanceResult notificationBriefingResult) throws Exception {
                    // Posted before the code is checked, so it fires on every successful response,
                    // even one with a non-zero code. NotificationBriefingFragment listens for
                    // 10003 but ignores it when obj is null, as here.
                    EventBus.getDefault().post(new EventBusMsg(10003, null));
                    if (watingDialog != null && watingDialog.isShowing()) {
                        watingDialog.cancel();
                    }

                    // Both indicators are stopped whichever gesture started the request.
                    refreshLayout.finishRefreshing();
                    refreshLayout.finishLoadmore();
                    if (notificationBriefingResult.code == 0) {
                        // An empty list leaves page unchanged, so the next load-more asks for the
                        // same page again. For example, page 1 returns 20 items, page becomes 2,
                        // and load-more then requests page 2 and appends it.
                        if (notificationBriefingResult.data.list.size() > 0) {
                            if (page <= 1) {
                                refreshCard(notificationBriefingResult.data.list);
                            } else {
                                loadMoreCard(notificationBriefingResult.data.list);
                            }
                            page++;
                        }
                    } else {
                        Toast.makeText(getContext(), notificationBriefingResult.msg, Toast.LENGTH_SHORT).show();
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
                    // Connection errors are reported only for the first page; a failed load-more
                    // just stops the indicator.
                    if (page <= 1) {
                        Toast.makeText(getContext(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    /**
     * With no threadMode, EventBus calls this on the posting thread; message 1004 restarts from
     * page 1.
     */
    @Subscribe
    public void onEventMainThread(EventBusMsg msg) {
        if (msg.what == 1004) {
            page = 1;
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
