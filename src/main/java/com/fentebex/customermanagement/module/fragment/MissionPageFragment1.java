/*
 * Shows a user's missions in three lists (executed by them, created by them, copied to them)
 * behind two tab bars kept in step, one in the collapsing header and one in the small toolbar.
 * Each list has its own adapter and page counter, and initData fetches one page for a mission type
 * code (1 execute, 3 create, 2 copies) using the current type and status filters. The response
 * replaces the list while the counter is 1 and appends otherwise. Pull-to-refresh resets the
 * active tab's counter and load-more keeps it, while a new type or status filter clears all three
 * lists and reloads them from page 1. Scrolling the app bar fades a mask over the title, shows the
 * small toolbar and turns pull refresh on or off. Setup runs in a fixed order: initView(View)
 * reads the argument, setupRecyclerView creates the adapters, and the private initView builds the
 * tabs and starts the first three loads.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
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
import com.fentebex.customermanagement.model.MissionListResult;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself on the app bar as its offset listener, so every scroll of the collapsing header
 * goes through onOffsetChanged.
 */
public class MissionPageFragment1 extends BaseVfourFragment implements AppBarLayout.OnOffsetChangedListener {

    private static final String USERDATA = "user_data";




    /**
     * Next 1-based page to request for each list. A value of 1 means the next response replaces
     * the list rather than appending to it.
     */
    private int pageExecute = 1;
    private int pageCreate = 1;
    private int pageCopys = 1;
    /**
     * Page size sent with every list request.
     */
    private static final int rows = 20;
    /**
     * Stays true until the first response or error cancels the waiting dialog, so only the initial
     * loads show that dialog.
     */
    private boolean firstTime = true;
    private String strUserData;
    PopupDialog addMissionDialog = null;

    /**
     * Taken from the "type" argument. It picks the page title and is handed to all three adapters
     * when they are built.
     */
    private int type = 1;
    /**
     * Set by the big tab listener (position 0 gives 1, 1 gives 3, 2 gives 2). initData and its
     * callbacks read their own parameter of the same name instead.
     */
    private int missionType = 1;

    private BottomSheetDialog setTypeDialog = null;
    private List<String> typeList;
    private StringListAdapter typeListAdapter;

    private BottomSheetDialog setStatusDialog = null;
    private List<String> statusList;
    private StringListAdapter statusListAdapter;

    /**
     * Filters sent with each request. paraType is the picked type entry's position plus 1 (1 or
     * 2), and paraStatus is the picked status position minus 1, so the first entry gives -1 and
     * the others give 0 to 2.
     */
    private int paraType = 1;
    private int paraStatus = -1;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.appbar)
    AppBarLayout abl_bar;
    @BindView(R.id.recyclerview_execute)
    RecyclerView recyclerviewExecute;
    @BindView(R.id.recyclerview_create)
    RecyclerView recyclerviewCreate;
    @BindView(R.id.recyclerview_copys)
    RecyclerView recyclerviewCopys;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.v_title_big_mask)
    View v_title_big_mask;

    @BindView(R.id.v_toolbar_small_mask)
    View v_toolbar_small_mask;

    //任务状态
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_conduct)
    TextView tvConduct;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.v)
    View vView;

    @BindView(R.id.include_toolbar_small)
    View include_toolbar_small;

    @BindView(R.id.tv_small_status)
    TextView tvSmallStatus;

    @BindView(R.id.tv_small_type)
    TextView tvSmallType;

    @BindView(R.id.tv_title_small)
    TextView tvSmallTitle;

    @BindView(R.id.small_tab_layout)
    TabLayout smallTabLayout;

    private MissionAdapter adapterExecute;
    private MissionAdapter adapterCreate;
    private MissionAdapter adapterCopys;
    /**
     * Resolved to the white resource in initView(View). Only its RGB parts are used, with the
     * alpha computed from the header offset.
     */
    private int mMaskColor;

    /**
     * Position 0 to 2 of the selected tab, written by both tab listeners. The refresh callbacks
     * use it to pick which list to reload.
     */
    private int tabType = 0;

    /**
     * Puts the type into the arguments, where initView(View) reads it back after the view is
     * bound.
     */
    public static MissionPageFragment1 newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MissionPageFragment1 fragment = new MissionPageFragment1();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Needs the adapters from setupRecyclerView to exist, because the loads it starts at the end
     * call into them from their responses.
     */
    private void initView() {
        typeList = new ArrayList<>();
        typeList.add("个人任务");
        typeList.add("团队任务");

        statusList = new ArrayList<>();
        statusList.add("全部");
        statusList.add("进行中");
        statusList.add("已取消");
        statusList.add("已完成");

        ivAdd.setVisibility(View.VISIBLE);

        tabLayout.addTab(tabLayout.newTab().setText("我执行的"));
        tabLayout.addTab(tabLayout.newTab().setText("我创建的"));
        tabLayout.addTab(tabLayout.newTab().setText("抄送我的"));

        smallTabLayout.addTab(smallTabLayout.newTab().setText("我执行的"));
        smallTabLayout.addTab(smallTabLayout.newTab().setText("我创建的"));
        smallTabLayout.addTab(smallTabLayout.newTab().setText("抄送我的"));

        // The big tab bar drives everything: it mirrors the selection into the small bar, shows
        // only the matching list, points the refresh layout at that list and records the mission
        // type code.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("change", "啥");
                tabType = tab.getPosition();
                // Selecting the small tab fires the small listener, which finds this tab already
                // selected and does not select it again, so the two listeners do not call each
                // other in a loop.
                smallTabLayout.getTabAt(tabType).select();

                // Pull refresh is switched off here and comes back on only when onOffsetChanged
                // next reports the header fully expanded.
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableOverScroll(false);
                switch (tabType) {
                    case 0:
                        recyclerviewExecute.setVisibility(View.VISIBLE);
                        recyclerviewCreate.setVisibility(View.GONE);
                        recyclerviewCopys.setVisibility(View.GONE);


                        refreshLayout.setTargetView(recyclerviewExecute);
                        missionType = 1;
                        break;
                    case 1:
                        recyclerviewExecute.setVisibility(View.GONE);
                        recyclerviewCreate.setVisibility(View.VISIBLE);
                        recyclerviewCopys.setVisibility(View.GONE);

                        refreshLayout.setTargetView(recyclerviewCreate);
                        missionType = 3;

                        break;
                    case 2:
                        recyclerviewExecute.setVisibility(View.GONE);
                        recyclerviewCreate.setVisibility(View.GONE);
                        recyclerviewCopys.setVisibility(View.VISIBLE);

                        refreshLayout.setTargetView(recyclerviewCopys);
                        missionType = 2;
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Forwards a small-bar pick to the big bar, and only when the big bar does not already
        // hold it, which stops the two listeners from bouncing.
        smallTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabType = tab.getPosition();
                if (!tabLayout.getTabAt(tabType).isSelected()) {
                    tabLayout.getTabAt(tabType).select();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // All three lists load at once, so each tab already has data before it is first shown.
        initData(1);
        initData(2);
        initData(3);
    }

    /**
     * Builds one vertical list and adapter per tab, each given the same mission type code that the
     * tab mapping and initData use (execute 1, create 3, copies 2). The refresh layout starts on
     * the execute list because tab 0 is the default.
     */
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewExecute.setLayoutManager(linearLayoutManager1);
        adapterExecute = new MissionAdapter(MissionPageFragment1.this, 1, type);
        recyclerviewExecute.setAdapter(adapterExecute);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewCreate.setLayoutManager(linearLayoutManager2);
        adapterCreate = new MissionAdapter(MissionPageFragment1.this, 3, type);
        recyclerviewCreate.setAdapter(adapterCreate);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity());
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewCopys.setLayoutManager(linearLayoutManager3);
        adapterCopys = new MissionAdapter(MissionPageFragment1.this, 2, type);
        recyclerviewCopys.setAdapter(adapterCopys);

        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);

        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140f);
        refreshLayout.setMaxHeadHeight(240f);

        refreshLayout.setTargetView(recyclerviewExecute);

        // Refresh sets the active tab's counter back to 1, so its response replaces the list.
        // Load-more leaves the counter as it is, so the response is appended as the next page.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                switch (tabType) {
                    case 0:
                        pageExecute = 1;
                        initData(1);
                        break;
                    case 1:
                        pageCreate = 1;
                        initData(3);
                        break;
                    case 2:
                        pageCopys = 1;
                        initData(2);
                        break;
                }

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                switch (tabType) {
                    case 0:
                        initData(1);
                        break;
                    case 1:
                        initData(3);
                        break;
                    case 2:
                        initData(2);
                        break;
                }
            }
        });
    }

    /**
     * Requests one page for the given mission type and applies it on the main thread. The page and
     * both filters are captured before the call, and the response is used only if all three still
     * match when it arrives. For example, if the status changes while a page-2 request is in
     * flight, the counter is reset to 1, reqPage 2 no longer matches, and the late page is
     * dropped.
     */
    private void initData(int missionType) {
        Log.i("missionType数据", missionType + "哈哈");
        // With no user info no request is sent, and the list, counters and refresh indicators are
        // left as they are.
        if (userInfo == null) {
            return;
        }
        int employeeId = userInfo.getEmployee_id();
        int teamId = userInfo.getTeam_id();
        // The dialog comes from the base fragment's builder on first use and is shown again later
        // only while firstTime is still set.
        if (firstTime) {
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }


        // Captured values used to detect a stale response in the success callback.
        final int reqPage = pageOf(missionType);
        final int reqType = paraType;
        final int reqStatus = paraStatus;
        // Each call overwrites this field, so after the three back-to-back loads it refers to the
        // last subscription only.
        disposable = NetworkRequest.getNetworkApi()
                .getMissionList(employeeId, teamId, missionType, paraType, paraStatus, reqPage, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MissionListResult>() {
                    @Override
                    public void accept(MissionListResult t) throws Exception {

                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                            firstTime = false;
                        }
                        // Both indicators are finished whichever gesture started the request,
                        // since the callback does not know which one it was.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        gson.toJson(t);
                        // Code 0 is handled as success. Any other code shows the server's message
                        // and leaves the lists unchanged.
                        if (t.code == 0) {
                            if (t.data != null && reqType == paraType && reqStatus == paraStatus
                                    && reqPage == pageOf(missionType)) {
                                // The four summary figures are written by whichever list's
                                // response is applied last, since all three mission types update
                                // the same views.
                                tvSum.setText(String.valueOf(t.data.getTask_sum()));
                                tvComplete.setText(String.valueOf(t.data.getTask_complete()));
                                tvConduct.setText(String.valueOf(t.data.getTask_conduct()));
                                tvCancel.setText(String.valueOf(t.data.getTask_cancel()));

                                // The counter advances only after a non-empty page. An empty
                                // load-more page changes nothing, so the next load-more asks for
                                // the same page again.
                                if (t.data.getList().size() > 0) {
                                    if (missionType == 1) {
                                        // A counter of 1 means a first page or a refresh, which
                                        // replaces the list. A higher counter appends. Responses
                                        // for a stale page or filter never reach this point.
                                        if (pageExecute <= 1) {
                                            refreshExecute(t.data.getList());
                                        } else {
                                            loadMoreExecute(t.data.getList());
                                        }
                                        pageExecute++;
                                    } else if (missionType == 2) {
                                        if (pageCopys <= 1) {
                                            refreshCopys(t.data.getList());
                                        } else {
                                            loadMoreCopys(t.data.getList());
                                        }
                                        pageCopys++;
                                    } else if (missionType == 3) {
                                        if (pageCreate <= 1) {
                                            refreshCreate(t.data.getList());
                                        } else {
                                            loadMoreCreate(t.data.getList());
                                        }
                                        pageCreate++;
                                    }
                                } else if (reqPage <= 1) {
                                    // An empty first page still replaces the list.
                                    if (missionType == 1) {
                                        refreshExecute(t.data.getList());
                                    } else if (missionType == 2) {
                                        refreshCopys(t.data.getList());
                                    } else if (missionType == 3) {
                                        refreshCreate(t.data.getList());
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), t.msg, Toast.LENGTH_SHORT).show();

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
                        if (missionType == 1) {
                            if (pageExecute <= 1) {
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                        } else if (missionType == 2) {
                            if (pageCopys <= 1) {
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                        } else if (missionType == 3) {
                            if (pageCreate <= 1) {
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
    }


    /**
     * The page counter of a mission type; any type other than 2 or 3 uses the execute counter.
     */
    private int pageOf(int missionType) {
        switch (missionType) {
            case 2:
                return pageCopys;
            case 3:
                return pageCreate;
            default:
                return pageExecute;
        }
    }

    /**
     * Pads short lists with blank missions up to five rows and then replaces the adapter's data.
     * For example, two missions get three blanks at indices 2, 3 and 4, and an empty list becomes
     * five blanks. The padding is added to the list passed in.
     */
    void refreshExecute(List<MissionListResult.Mission> data) {
        Log.i("啥啥啥", data.size() + "size");
        if (data != null && data.size() < 5) {
            MissionListResult t = new MissionListResult();
            for (int i = data.size(); i < 5; i++) {
                Log.i("循环", i + "哈哈");
                MissionListResult.Mission mission = t.new Mission();
                mission.setBlank(true);
                data.add(mission);
            }
        }

        adapterExecute.setDataList(data);
    }

    /**
     * Appends a further page after what is already shown and hides the view bound to R.id.v.
     */
    void loadMoreExecute(List<MissionListResult.Mission> data) {
        adapterExecute.addItems(data);
        vView.setVisibility(View.GONE);
    }


    /**
     * Same five-row padding as refreshExecute, applied to the created-by list.
     */
    void refreshCreate(List<MissionListResult.Mission> data) {
        if (data != null && data.size() < 5) {
            MissionListResult t = new MissionListResult();
            for (int i = data.size(); i < 5; i++) {
                MissionListResult.Mission mission = t.new Mission();
                mission.setBlank(true);
                data.add(mission);
            }
        }
        adapterCreate.setDataList(data);
    }

    /**
     * Appends to the created-by list and hides the same view as loadMoreExecute.
     */
    void loadMoreCreate(List<MissionListResult.Mission> data) {
        adapterCreate.addItems(data);
        vView.setVisibility(View.GONE);
    }

    /**
     * Same five-row padding as refreshExecute, applied to the copied-to list.
     */
    void refreshCopys(List<MissionListResult.Mission> data) {
        if (data != null && data.size() < 5) {
            MissionListResult t = new MissionListResult();
            for (int i = data.size(); i < 5; i++) {
                Log.i("循环", i + "哈哈");
                MissionListResult.Mission mission = t.new Mission();
                mission.setBlank(true);
                data.add(mission);
            }
        }
        adapterCopys.setDataList(data);
    }

    /**
     * Appends to the copied-to list and hides the same view as loadMoreExecute.
     */
    void loadMoreCopys(List<MissionListResult.Mission> data) {
        adapterCopys.addItems(data);
        vView.setVisibility(View.GONE);
    }


    /**
     * AppBarLayout reports 0 when fully expanded and negative values as it collapses, so pull
     * refresh is allowed only at full expansion. Overscroll is off in both branches.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Log.i("哈哈哈verticalOffset", verticalOffset + "哈");
        if (verticalOffset >= 0) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableOverScroll(false);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableOverScroll(false);
        }


        // offset runs from 0 up to the total scroll range.
        int offset = Math.abs(verticalOffset);
        int maxScroll = appBarLayout.getTotalScrollRange();

        // The guard avoids dividing by zero when the header cannot scroll.
        if (maxScroll > 0) {
            // Big mask alpha grows linearly with collapse. With maxScroll 400 and offset 200 it is
            // 200 * 255 / 400 = 127 after integer division.
            int alpha = offset * 255 / maxScroll;
            Log.i("颜色", offset + "哈" + maxScroll + "呵呵" + alpha);
            int a = Color.argb(alpha, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
            Color.argb(offset * 2, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
            // small toolbar mask fades out as the offset grows, never below zero alpha
            int smallAlpha = 200 - offset;
            // The small mask alpha is (200 - offset) clamped at 0, then doubled. For example,
            // offset 150 gives 100, and offset 320 gives 0.
            int b = Color.argb((smallAlpha < 0 ? 0 : smallAlpha) * 2, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
            // The small toolbar appears past three quarters of the range. With maxScroll 400 that
            // means an offset above 300.
            if (offset > maxScroll * 3 / 4) {
                include_toolbar_small.setVisibility(View.VISIBLE);
                v_toolbar_small_mask.setBackgroundColor(b);
            } else {
                include_toolbar_small.setVisibility(View.GONE);
            }

            v_title_big_mask.setBackgroundColor(a);
            v_title_big_mask.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without arguments the type stays 1. With arguments but no "type" key, getInt returns 0 and
     * the second title is used. The listener is registered and the adapters are created before the
     * private initView starts any request.
     */
    @Override
    public void initView(View view) {
        Bundle arg = getArguments();
        if (arg != null) {
            Bundle bundle = getArguments();
            type = bundle.getInt("type");
        }
        if (type == 1) {
            tvTitle.setText("我的任务");
        } else {
            tvTitle.setText("团队任务");
        }

        abl_bar.addOnOffsetChangedListener(this);
        mMaskColor = getResources().getColor(R.color.white);

        setupRecyclerView();

        initView();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mission_page_1;
    }

    /**
     * Both type rows, in the big header and the small toolbar, open the same type sheet.
     */
    @OnClick(R.id.rl_status1)
    void rl_small_type1() {
        rl_small_type();
    }

    @OnClick(R.id.rl_status2)
    void rl_small_type2() {
        rl_small_type();
    }

    /**
     * Builds the type sheet once and reuses it on later clicks. Picking entry n sets paraType to n
     * + 1, and only a real change updates the adapters, clears all three lists, resets every
     * counter and reloads all three types. Picking the current type only rewrites the two labels.
     */
    private void rl_small_type() {
        if (setTypeDialog == null) {
            setTypeDialog = new BottomSheetDialog(getActivity());
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            typeListAdapter = new StringListAdapter(getActivity(), typeList);
            typeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvType.setText(typeListAdapter.getDatas().get(position));
                    tvSmallType.setText(typeListAdapter.getDatas().get(position));
                    setTypeDialog.dismiss();
                    if (paraType != position + 1) {
                        paraType = position + 1;
                        adapterCopys.setType(paraType);
                        adapterExecute.setType(paraType);
                        adapterCreate.setType(paraType);

                        adapterCopys.clearDatas();
                        adapterCreate.clearDatas();
                        adapterExecute.clearDatas();

                        pageExecute = 1;
                        pageCopys = 1;
                        pageCreate = 1;
                        initData(1);
                        initData(2);
                        initData(3);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            recyclerView.setAdapter(typeListAdapter);
            setTypeDialog.setContentView(view);
        }
        setTypeDialog.show();

    }

    /**
     * Both status rows open the same status sheet.
     */
    @OnClick(R.id.rl_small_status1)
    void rl_small_status1() {
        rl_small_status();
    }

    @OnClick(R.id.rl_small_status2)
    void rl_small_status2() {
        rl_small_status();
    }


    /**
     * Built once like the type sheet. A pick maps position p to paraStatus p - 1, so the first
     * entry gives -1, and only a change clears and reloads all three lists. Unlike the type pick,
     * the adapters are not told about the status.
     */
    private void rl_small_status() {
        if (setStatusDialog == null) {
            setStatusDialog = new BottomSheetDialog(getActivity());
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            statusListAdapter = new StringListAdapter(getActivity(), statusList);
            statusListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvStatus.setText(statusListAdapter.getDatas().get(position));
                    tvSmallStatus.setText(statusListAdapter.getDatas().get(position));
                    setStatusDialog.dismiss();
                    if (paraStatus != position - 1) {
                        paraStatus = position - 1;
                        adapterCopys.clearDatas();
                        adapterCreate.clearDatas();
                        adapterExecute.clearDatas();

                        pageExecute = 1;
                        pageCopys = 1;
                        pageCreate = 1;
                        initData(1);
                        initData(2);
                        initData(3);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            recyclerView.setAdapter(statusListAdapter);
            setStatusDialog.setContentView(view);
        }
        setStatusDialog.show();

    }

    /**
     * Closes the host activity, not just this fragment.
     */
    @OnClick(R.id.iv_finish)
    public void finishPage() {
        getActivity().finish();
    }

    /**
     * Opens the two-stage navigation screen with type 14, using request code 7.
     */
    @OnClick(R.id.iv_add)
    void addMission() {
        Intent intent = new Intent(getActivity(), TwoStageNavigationActivity.class);
        intent.putExtra("type", 14);
        startActivityForResult(intent, 7);
    }


}
