/*
 * Lists task notifications page by page for the current employee, filtered by one of three types
 * picked from a bottom sheet. initData fetches the page numbered by page, with rows items per
 * page. A non-empty first page replaces the adapter's content, later pages are appended, and page
 * advances after each non-empty result. Pull-to-refresh resets page to 1 and load-more keeps it,
 * while a filter choice or an EventBus code 10003 carrying "task" resets both page and firstTime
 * before reloading. EventBus code 10001 asks the server to delete one notification and, on
 * success, removes that row from the adapter.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.NotificationMissionAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.NotificationMissionResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 任务消息列表
public class NotificationMissionFragment extends BaseVfourFragment {

    TextView titleTvTitle;

    TwinklingRefreshLayout refreshLayout;

    RecyclerView recycleView;

    RelativeLayout rlFilter;

    TextView tvFilter;

    /**
     * Page size sent with every list request.
     */
    private static final int rows = 20;
    /**
     * Starts at 1, rises by one after each non-empty result, and goes back to 1 on refresh, filter
     * change or the reload event; with 20 rows per page, two full loads leave it at 3.
     */
    private int page = 1;//当前页码
    /**
     * Decides whether initData shows the waiting dialog; pull-to-refresh and load-more leave it
     * false, so for them only the refresh indicators show progress.
     */
    private boolean firstTime = true;
    private NotificationMissionAdapter adapter;//任务消息适配器
    private List<NotificationMissionResult.NotificationMission> dataList;//数据列表
    /**
     * Index into typeList of the chosen filter, sent unchanged to the server; 0 is the first
     * entry.
     */
    private int news_task_type = 0; // 默认
    private List<String> typeList;
    private StringListAdapter typeListAdapter;
    /**
     * Built on first use in setNewsTaskType and reused after that.
     */
    private BottomSheetDialog setTypeDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_list;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("任务消息");
        rlFilter.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
        typeList = new ArrayList<>();
        typeList.add("全 部");
        typeList.add("我执行的");
        typeList.add("抄送我的");
        // dataList must exist before setupRecyclerView, because the adapter is built around it.
        dataList = new ArrayList<>();
        setupRecyclerView();
        initData();
    }

    private void initData() {
        Log.i("开始", "开始");
        // Without user info no request is sent, and a pending refresh or load-more gesture is not
        // finished here.
        if (userInfo != null) {
            int employee_id = userInfo.getEmployee_id();
            if (firstTime) {
                if (watingDialog == null) {
                    watingDialog = build.show();
                } else if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            // Each request overwrites disposable, so only the most recent subscription is held
            // there.
            disposable = NetworkRequest.getNetworkApi().getNotificationMissionList(employee_id,news_task_type, page, rows)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                            subscribe(new Consumer<NotificationMissionResult>() {
                                @Override
                                public void accept(NotificationMissionResult notificationMissionResult) throws Exception {
                                    if (watingDialog != null && watingDialog.isShowing()) {
                                        watingDialog.cancel();
                                        // firstTime is cleared only when this callback actually
                                        // cancelled a showing dialog, so if the dialog was closed
                                        // some other way, the next request shows it again.
                                        firstTime = false;
                                    }
                                    // Both the refresh and the load-more indicators are finished,
                                    // whichever gesture started the request.
                                    refreshLayout.finishRefreshing();
                                    refreshLayout.finishLoadmore();
                                    Log.i("反馈", gson.toJson(notificationMissionResult));
                                    if (notificationMissionResult.code == 0) {
                                        // An empty page changes nothing: page is not advanced and
                                        // the current rows stay, so the next load-more asks for
                                        // the same page again.
                                        if (notificationMissionResult.data.getList().size() > 0) {
                                            // Example: after a refresh page is 1, so 20 results
                                            // replace the list and page becomes 2; the next
                                            // load-more then sends 2 and its rows are appended.
                                            if (page <= 1) {
                                                refreshCard(notificationMissionResult.data.getList());
                                            } else {
                                                loadMoreCard(notificationMissionResult.data.getList());
                                            }
                                            page++;
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), notificationMissionResult.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (watingDialog != null && watingDialog.isShowing()) {
                                        watingDialog.cancel();
                                        firstTime = false;
                                    }
                                    refreshLayout.finishRefreshing();
                                    refreshLayout.finishLoadmore();
                                    // Connection errors are reported only for the first page; a
                                    // failed load-more just stops its indicator.
                                    if (page <= 1) {
                                        Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        // 设置适配器
        adapter = new NotificationMissionAdapter(getActivity(), dataList);
        recycleView.setAdapter(adapter);
        //设置下拉刷新样式
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recycleView.setItemAnimator(animator);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        // The header floats over the list while refreshing, rests at a height of 140 and can be
        // pulled to at most 240.
        refreshLayout.setFloatRefresh(true);
        // 关闭越界回弹
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recycleView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh starts again from the first page; load-more below keeps page where the
                // last non-empty result left it.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    void refreshCard(List<NotificationMissionResult.NotificationMission> data) {
        // Replaces the adapter's rows with the first page of results.
        adapter.setData(data);
    }

    void loadMoreCard(List<NotificationMissionResult.NotificationMission> data) {
        // Appends a later page through the adapter; nothing is added if dataList was never
        // created.
        if (dataList != null) {
            adapter.addData(data);
        }
    }

    /**
     * Deletes one notification on the server by its id; position is the row removed locally once
     * the server answers with code 0.
     */
    private void deleOneNotificationMission(int news_task_id, final int position) {
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        Log.i("删除",news_task_id+"删除"+position);
        disposable = NetworkRequest.getNetworkApi().getDeleOneNotificationMission(news_task_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<NoDataResult>() {
                            @Override
                            public void accept(NoDataResult result) throws Exception {
                                if (watingDialog != null && watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                                Log.i("删除",gson.toJson(result)+"结果");
                                if (result.code==0) {
                                    // Catching here stops an exception from removeOneData reaching
                                    // the Throwable consumer below, which would otherwise show the
                                    // connection toast.
                                    try {
                                        if (adapter != null) {
                                            adapter.removeOneData(position);
                                        }
                                    } catch (Exception e) {
                                    }
                                } else {
                                    Toast.makeText(getActivity(),""+result.msg,Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (watingDialog != null && watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * Opens the filter sheet, building it only once. Picking a row shows its text in tvFilter,
     * stores its index, clears the current rows and reloads from page 1 with the waiting dialog.
     * Long presses are consumed and do nothing.
     */
    void setNewsTaskType() {
        if (setTypeDialog==null) {
            setTypeDialog = new BottomSheetDialog(getActivity());
            View bottomSheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView recyclerView = (RecyclerView) bottomSheetView.findViewById(R.id.recycler_view);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            typeListAdapter = new StringListAdapter(getActivity(),typeList);
            typeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvFilter.setText(typeListAdapter.getDatas().get(position));
                    // The row index doubles as the type code: 0, 1 or 2 for the three entries of
                    // typeList.
                    news_task_type = position;
                    setTypeDialog.dismiss();
                    page = 1;
                    firstTime = true;
                    if (adapter!=null) {
                        adapter.setData(null);
                    }
                    initData();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            recyclerView.setAdapter(typeListAdapter);
            setTypeDialog.setContentView(bottomSheetView);
        }
        setTypeDialog.show();
    }

    @Subscribe
    public void onEventMainThread(EventBusMsg msg) {
        // The message object must be a Map holding Integer values under "news_task_id" and
        // "position"; a missing key fails when it is unboxed to int.
        if (msg.what == 10001) { //删除一条通知
            Map map = (Map) msg.obj;
            int news_task_id = (Integer) map.get("news_task_id");
            int position = (Integer) map.get("position");
            deleOneNotificationMission(news_task_id,position);
        } else if (msg.what == 10003) {
            String str = (String) msg.obj;
            if (str!=null && str.equals("task")) {
                firstTime = true;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribe();
        // This balances the register in initView. Without it, the next initView would register the
        // same object twice, which EventBus rejects with an exception, and events would keep
        // reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    void back() {
        getActivity().finish();
    }
}
