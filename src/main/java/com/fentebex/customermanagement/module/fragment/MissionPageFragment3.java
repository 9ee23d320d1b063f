/*
 * Shows a paged list of missions fetched from a network API, filtered by task type, mission
 * sub-type and status, with counts of total, completed, in-progress and cancelled tasks above it.
 * After the views are bound, initView(View) registers on EventBus, listens to the collapsing app
 * bar and builds the list adapter and refresh layout. The private initView then fills the picker
 * lists and starts the first fetch. Every fetch goes through initData, which reads the shared
 * page, type, missionType and paraStatus fields. Picker choices, activity results and EventBus
 * messages reset page to 1 and clear the adapter before calling it. The app bar offset decides
 * whether pull-to-refresh and load-more are enabled, and it fades the title masks.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.MissionAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.MissionListResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MissionPageFragment3 extends BaseVfourFragment implements AppBarLayout.OnOffsetChangedListener {
    private static final String USERDATA = "user_data";
    /**
     * Page size sent with every getMissionList request.
     */
    private static final int rows = 20;
    RecyclerView recyclerView;
    TwinklingRefreshLayout refreshLayout;
    AppBarLayout abl_bar;
    View v_title_big_mask;
    View v_toolbar_small_mask;
    View include_toolbar_small;
    View vView;
    TextView tvSmallTitle;
    TextView tvSum;
    TextView tvComplete;
    TextView tvConduct;
    TextView tvCancel;
    TextView tvTitle;
    ImageView ivAdd;
    TextView tvSmallType;
    TextView tvSmallMissionType;
    TextView tvSmallStatus;
    TextView tvType;
    TextView tvMissionType;
    TextView tvStatus;
    private MissionAdapter adapter;
    /**
     * 1-based number of the page to request next. It is reset to 1 for a fresh list and advanced
     * only after a successful, non-empty response.
     */
    private int page = 1;
    /**
     * Cleared by the first response, success or error, so the waiting dialog appears only for the
     * initial load.
     */
    private boolean firstTime = true;
    private String strUserData;
    PopupDialog addMissionDialog = null;
    /**
     * 1 shows the title "个人任务"; any other value shows "团队任务". It is sent to the API and passed to
     * the adapter.
     */
    private int type = 1;//任务类型
    /**
     * 1-based index into missionTypeList, sent to the API and passed to the adapter.
     */
    private int missionType = 1;//子任务类型
    private StringListAdapter typeListAdapter, missionTypeListAdapter, statusListAdapter;
    private List<String> typeList, missionTypeList, statusList;
    private BottomSheetDialog setTypeDialog = null, setMissionTypeDialog = null, setStatusDialog = null;
    /**
     * Position in statusList minus one, so "全部" gives -1, "进行中" 0, "已取消" 1 and "已完成" 2. The
     * default of -1 matches the first entry.
     */
    private int paraStatus = -1;
    private int tabType = 0;
    /**
     * White from resources. Only its alpha is varied when the masks are drawn.
     */
    private int mMaskColor;
    /**
     * Taken from the app bar on the first offset callback and kept from then on.
     */
    private int mMaxScrollSize = 0;
    /**
     * These two flags remember the last enabled state, so setEnableRefresh and setEnableLoadmore
     * are only called when the state flips.
     */
    private boolean isCanRefresh=true;
    private boolean isCanMore=true;

    /**
     * Stores the type under the "type" argument, which both initView overloads read back.
     */
    public static MissionPageFragment3 newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MissionPageFragment3 fragment = new MissionPageFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads "type" again with a default of 1, while initView(View) falls back to 0 if the key is
     * missing. typeList gets a single entry, so the type picker can only ever choose type 1.
     */
    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 1);
        }
        if (type == 1) {
            tvType.setText("个人任务");
        } else {
            tvType.setText("团队任务");
        }
        typeList = new ArrayList<>();
        typeList.add("个人任务");
        missionTypeList = new ArrayList<>();
        missionTypeList.add("我执行的");
        missionTypeList.add("抄送我的");
        missionTypeList.add("我创建的");
        missionTypeList.add("我转交的");
        statusList = new ArrayList<>();
        statusList.add("全部");
        statusList.add("进行中");
        statusList.add("已取消");
        statusList.add("已完成");
        ivAdd.setVisibility(View.VISIBLE);
        // Needs the adapter, so it has to run after setupRecyclerView.
        initData();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with the current filters. Later changes reach it through setType and
        // setMissionType.
        adapter = new MissionAdapter(this, missionType, type);
        recyclerView.setAdapter(adapter);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        //设置漂浮刷新
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);//设置头部刷新控件高度
        refreshLayout.setMaxHeadHeight(240);//设置最大为刷新控件高度
        refreshLayout.setTargetView(recyclerView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Going back to page 1 makes initData clear the adapter and replace the list.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // page already points past the last non-empty page, so this appends the next one.
                initData();
            }
        });
    }

    //查询任务列表
    private void initData() {
        // Empties the list before the request, so it stays empty until the response arrives.
        if (page == 1) {
            adapter.clearDatas();
        }
        Log.i("参数", missionType + "哈" + type + "呵" + paraStatus);
        // Without userInfo nothing is requested, and the refresh layout is never told to finish.
        if (userInfo != null) {
            int employeeId = userInfo.getEmployee_id();
            int teamId = userInfo.getTeam_id();
            if (firstTime) {
                if (watingDialog == null) {
                    watingDialog = build.show();
                } else if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            unsubscribe();
            // The request runs on the io scheduler. Both callbacks run on the main thread, because
            // they touch views.
            disposable = NetworkRequest.getNetworkApi().getMissionList(employeeId, teamId, missionType, type, paraStatus, page, rows).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MissionListResult>() {
                        @Override
                        public void accept(MissionListResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            // Both finish calls run on every response, whichever gesture started
                            // the fetch.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // Only code 0 fills the counts and the list. Any other code shows
                            // result.msg as a toast.
                            if (result.code == 0) {
                                if (result.data != null) {
                                    tvSum.setText(String.valueOf(result.data.getTask_sum()));
                                    tvComplete.setText(String.valueOf(result.data.getTask_complete()));
                                    tvConduct.setText(String.valueOf(result.data.getTask_conduct()));
                                    tvCancel.setText(String.valueOf(result.data.getTask_cancel()));
                                    // An empty page leaves page unchanged, so the next load-more
                                    // asks for the same page again. Example: if page 3 returns 0
                                    // rows, page stays 3.
                                    if (result.data.getList().size() > 0) {
                                        // Example: the page-1 response replaces the list and page
                                        // becomes 2. The next load-more requests page 2, appends
                                        // it and moves page to 3.
                                        if (page <= 1) {
                                            refreshData(result.data.getList());
                                        } else {
                                            loadMoreData(result.data.getList());
                                        }
                                        page++;
                                    }
                                }
                            } else {
                                Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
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
                            // Failures show a toast only for the first page. Load-more errors just
                            // stop the spinner.
                            if (page <= 1) {
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }


    void refreshData(List<MissionListResult.Mission> list) {
        adapter.setDataList(list);
    }

    void loadMoreData(List<MissionListResult.Mission> list) {
        adapter.addItems(list);
        // vView is hidden once any appended page arrives.
        vView.setVisibility(View.GONE);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if(mMaxScrollSize==0){
            mMaxScrollSize = appBarLayout.getTotalScrollRange();
        }
        // Pull-to-refresh is allowed only while the bar is fully expanded.
        if (verticalOffset >= 0) {
            if(!isCanRefresh){
                refreshLayout.setEnableRefresh(true);
            }
            isCanRefresh = true;
        } else {
            if(isCanRefresh){
                refreshLayout.setEnableRefresh(false);
            }
            isCanRefresh = false;
        }
        // Load-more is allowed only once the bar is fully collapsed.
        if (Math.abs(verticalOffset) >= mMaxScrollSize) {
            if(!isCanMore){
                refreshLayout.setEnableLoadmore(true);
            }
            isCanMore = true;
        } else {
            if(isCanMore){
                refreshLayout.setEnableLoadmore(false);
            }
            isCanMore = false;
        }

        int value = Math.abs(verticalOffset);
        int height = appBarLayout.getTotalScrollRange();
        if (height > 0) {
            // Example: with height 400 and value 100, mask = 63. At value 400 it reaches 255.
            int mask = value * 255 / height;//保证移动的过程中，透明度的值在（0，255）之间
            Log.i("颜色",value+"哈"+height+"呵呵"+mask);
            int bigColor = Color.argb(mask, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
            int bigColor2 = Color.argb(value * 2, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
            // Clamped at 0 and then doubled for the alpha. Example: value 150 gives 50 and alpha
            // 100; value 350 gives 0.
            int smallMask = 200 - value;//保证移动的过程中，透明度的值在（0，200）之间
            if(smallMask<0){
                smallMask = 0;
            }
            int smallColor = Color.argb(smallMask * 2, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
            // Example: with height 400 the small toolbar appears only after value passes 300. At
            // value 320, smallMask clamps to 0, so its mask alpha is 0.
            if (value <= height * 3 / 4) {
                include_toolbar_small.setVisibility(View.GONE);
            } else {
                include_toolbar_small.setVisibility(View.VISIBLE);
                v_toolbar_small_mask.setBackgroundColor(smallColor);
            }
            v_title_big_mask.setBackgroundColor(bigColor);
            v_title_big_mask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mission_page_3;
    }

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        if (type == 1) {
            tvTitle.setText("个人任务");
        } else {
            tvTitle.setText("团队任务");
        }
        abl_bar.addOnOffsetChangedListener(this);
        mMaskColor = getResources().getColor(R.color.white);
        // The adapter must exist before initView() calls initData.
        setupRecyclerView();
        initView();
    }

    /**
     * The small-toolbar row and the header row both open the same type picker.
     */
    void rl_small_type1() {
        rl_small_type();
    }

    void rl_small_type2() {
        rl_small_type();
    }

    private void rl_small_type() {
        // The bottom sheet and its adapter are built once on first use and reused after that.
        if (setTypeDialog == null) {
            setTypeDialog = new BottomSheetDialog(getActivity());
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView rc_view = (RecyclerView) view.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rc_view.setLayoutManager(layoutManager);
            typeListAdapter = new StringListAdapter(getActivity(), typeList);
            typeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvType.setText(typeListAdapter.getDatas().get(position));
                    tvSmallType.setText(typeListAdapter.getDatas().get(position));
                    setTypeDialog.dismiss();
                    // Row position plus one gives the type value. The list reloads only when the
                    // value actually changes.
                    if (type != position + 1) {
                        type = position + 1;
                        page = 1;
                        adapter.setType(type);
                        adapter.clearDatas();
                        initData();
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            rc_view.setAdapter(typeListAdapter);
            setTypeDialog.setContentView(view);
        }
        setTypeDialog.show();
    }

    void rl_small_mission_type1() {
        rl_small_mission_type();
    }

    void rl_small_mission_type2() {
        rl_small_mission_type();
    }

    /**
     * Same lazy picker for the sub-type. Rows map to 1 "我执行的", 2 "抄送我的", 3 "我创建的" and 4 "我转交的".
     */
    private void rl_small_mission_type() {
        if (setMissionTypeDialog == null) {
            setMissionTypeDialog = new BottomSheetDialog(getActivity());
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView rc_view = (RecyclerView) view.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rc_view.setLayoutManager(layoutManager);
            missionTypeListAdapter = new StringListAdapter(getActivity(), missionTypeList);
            missionTypeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvMissionType.setText(missionTypeListAdapter.getDatas().get(position));
                    tvSmallMissionType.setText(missionTypeListAdapter.getDatas().get(position));
                    setMissionTypeDialog.dismiss();
                    if (missionType != position + 1) {
                        missionType = position + 1;
                        page = 1;
                        adapter.setMissionType(missionType);
                        adapter.clearDatas();
                        initData();
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            rc_view.setAdapter(missionTypeListAdapter);
            setMissionTypeDialog.setContentView(view);
        }
        setMissionTypeDialog.show();
    }

    void rl_small_status1() {
        rl_small_status();
    }

    void rl_small_status2() {
        rl_small_status();
    }

    private void rl_small_status() {
        if (setStatusDialog == null) {
            setStatusDialog = new BottomSheetDialog(getActivity());
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView rc_view = (RecyclerView) view.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rc_view.setLayoutManager(layoutManager);
            statusListAdapter = new StringListAdapter(getActivity(), statusList);
            statusListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvStatus.setText(statusListAdapter.getDatas().get(position));
                    tvSmallStatus.setText(statusListAdapter.getDatas().get(position));
                    setStatusDialog.dismiss();
                    // Position minus one gives the status, so picking "全部" at row 0 sends -1. The
                    // status is only sent in the request and is never passed to the adapter.
                    if (paraStatus != position - 1) {
                        paraStatus = position - 1;
                        page = 1;
                        adapter.clearDatas();
                        initData();
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            rc_view.setAdapter(statusListAdapter);
            setStatusDialog.setContentView(view);
        }
        setStatusDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 24 or 7 with non-null data reloads from page 1. Any exception from the
        // reload is caught and ignored.
        if (data != null && (resultCode == 24 || resultCode == 7)) {
            try {
                page = 1;
                adapter.clearDatas();
                initData();
            } catch (Exception e) {
            }
        }
    }

    /**
     * @param msg EventBus消息
     *            收到 what 为 7 的消息时刷新数据
     */
    @Subscribe
    public void onEventMainThread(EventBusMsg msg) {
        if (msg.what == 7) {
            page = 1;
            adapter.clearDatas();
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribe();
        EventBus.getDefault().unregister(this);
    }
}
