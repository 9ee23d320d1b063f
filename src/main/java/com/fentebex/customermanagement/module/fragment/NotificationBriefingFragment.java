/*
 * Shows report messages for the signed-in employee in pages of 20, filterable by report type
 * through a bottom sheet. initData is the only request path: it sends the employee id, the chosen
 * type index, page and rows, then replaces the list on page 1 or appends later pages and advances
 * page. Pull-to-refresh, load-more, a filter choice and a 10003 bus message carrying "report" all
 * lead into initData. firstTime decides whether the waiting dialog appears. EventBus is registered
 * in initView and unregistered in onDestroyView.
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
import com.fentebex.customermanagement.adapter.NotificationBriefingAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NotificationBriefingResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 报表消息列表界面
 */

public class NotificationBriefingFragment extends BaseVfourFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    /**
     * Page size sent with every request.
     */
    private static final int rows = 20;
    private NotificationBriefingAdapter adapter;
    private List<NotificationBriefingResult.NotificationBriefing> dataList;
    /**
     * One-based page to request next; it advances only after a successful, non-empty page.
     */
    private int page = 1;
    /**
     * True while the next request should show the waiting dialog. It becomes false only when a
     * callback cancels a dialog that was showing, and a filter change or a report bus message sets
     * it back to true.
     */
    private boolean firstTime = true;
    /**
     * Filter labels; a label's index in this list is what is sent as news_report_type.
     */
    private List<String> typeList;
    /**
     * Built on the first filter tap and reused afterwards.
     */
    private BottomSheetDialog setTypeDialog = null;
    private StringListAdapter typeListAdapter;
    /**
     * Index of the chosen filter label, 0 for the first entry; choosing 月 报 at index 2 sends 2.
     */
    private int news_report_type=0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_list;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("报表消息");
        EventBus.getDefault().register(this);
        // The filter row is made visible for this screen; tapping it opens the type sheet.
        rlFilter.setVisibility(View.VISIBLE);
        rlFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNewsTaskType();
            }
        });
        typeList = new ArrayList<>();
        typeList.add("全 部");
        typeList.add("周 报");
        typeList.add("月 报");
        typeList.add("季 报");
        typeList.add("年 报");
        // Created before setupRecyclerView, so the adapter is constructed with a non-null list.
        dataList = new ArrayList<>();
        setupRecyclerView();
        initData();
    }


    private void initData() {
        Log.i("开始", "开始abc");
        if (userInfo != null) {
            int employee_id = userInfo.getEmployee_id();
            // The dialog appears only when firstTime is true. A pull-to-refresh after the first
            // load resets page but not firstTime, so it shows only the refresh header.
            if (firstTime) {
                if (watingDialog == null) {
                    watingDialog = build.show();
                } else {
                    if (!watingDialog.isShowing()) {
                        watingDialog.show();
                    }
                }
            }
            disposable = NetworkRequest.getNetworkApi().getNotificationBriefingList(employee_id,news_report_type,page, rows).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<NotificationBriefingResult>() {
                @Override
                public void accept(NotificationBriefingResult notificationBriefingResult) throws Exception {
                    // firstTime is cleared only when a showing dialog is cancelled, so it stays
                    // true if no dialog was visible when the response arrived.
                    if (watingDialog != null && watingDialog.isShowing()) {
                        watingDialog.cancel();
                        firstTime = false;
                    }

                    refreshLayout.finishRefreshing();
                    refreshLayout.finishLoadmore();
                    Log.i("反馈",gson.toJson(notificationBriefingResult));
                    if (notificationBriefingResult.code == 0) {
                        // An empty page leaves page unchanged. For example, after two full pages
                        // page is 3, and an empty answer keeps it at 3 for the next load-more.
                        if (notificationBriefingResult.data.getList().size() > 0) {
                            if (page <= 1) {
                                refreshCard(notificationBriefingResult.data.getList());
                            } else {
                                loadMoreCard(notificationBriefingResult.data.getList());
                            }
                            page++;
                        }
                    } else {
                        Toast.makeText(getActivity(), notificationBriefingResult.msg, Toast.LENGTH_SHORT).show();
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
                    // Connection errors are reported only for the first page; a failed load-more
                    // just stops the footer.
                    if (page <= 1) {
                        Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(mLayoutManager);
        adapter = new NotificationBriefingAdapter(getActivity(), dataList);
        recycleView.setAdapter(adapter);
        DefaultItemAnimator dia = new DefaultItemAnimator();
        // Item add and remove animations each run for 1000 ms.
        dia.setAddDuration(1000);
        dia.setRemoveDuration(1000);
        recycleView.setItemAnimator(dia);
        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);// 设置刷新头 高度
        refreshLayout.setMaxHeadHeight(240);//设置最大头高度
        refreshLayout.setTargetView(recycleView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 without clearing the adapter first; the
                // response goes to setData through refreshCard only when it is non-empty.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    void back() {
        getActivity().finish();
    }

    void refreshCard(List<NotificationBriefingResult.NotificationBriefing> data) {
        adapter.setData(data);
    }

    void loadMoreCard(List<NotificationBriefingResult.NotificationBriefing> data) {
        if (dataList != null) {
            adapter.addData(data);
        }
    }

    void setNewsTaskType() {

            // The sheet, its list and its click handler are built once; later taps only show the
            // sheet again.
            if (setTypeDialog == null) {
                setTypeDialog = new BottomSheetDialog(getActivity());
                View view_sheet = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);//用来获取dialog的View
                RecyclerView lv_list = (RecyclerView) view_sheet.findViewById(R.id.recycler_view);
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
                layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                lv_list.setLayoutManager(layoutManager1);

                typeListAdapter = new StringListAdapter(getActivity(), typeList);
                typeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The position indexes typeList because the adapter was built from it, so
                        // the label in tvFilter and the type sent to the server come from the same
                        // entry.
                        tvFilter.setText(typeListAdapter.getDatas().get(position));
                        news_report_type = position;
                        setTypeDialog.dismiss();
                        // A filter change restarts paging with the dialog and empties the list
                        // before the request, so rows of the old type are not mixed with the new
                        // ones.
                        page = 1;
                        firstTime = true;
                        if (adapter != null) {
                            adapter.setData(null);
                        }
                        initData();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning true consumes long presses so they have no effect.
                        return true;
                    }
                });
                lv_list.setAdapter(typeListAdapter);

                setTypeDialog.setContentView(view_sheet);
            }
            setTypeDialog.show();
    }

    @Subscribe
    public void onEventMainThread(EventBusMsg msg) {
        // Only 10003 messages whose obj is the string "report" trigger a reload; a null obj, as
        // the attendance screen posts, is ignored.
        if (msg.what == 10003) {
            String type = (String) msg.obj;
            if (type == null) {
                return;
            }
            if (type.equals("report")) {
                firstTime = true;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the base unsubscribe before dropping the EventBus registration made in initView.
        unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
