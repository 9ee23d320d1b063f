/*
 * Shows a customer list with rank, time and region filters, two pie charts (customers per rank and
 * per region), and a header of today/week/month added and followed counts. initView looks up the
 * views and calls initData, which reads the fragment arguments, wires the adapters and starts four
 * requests: list page 1, region names, the header chain and the rank labels via the presenter.
 * Every list request runs through getCustomListData, which reads the shared filter fields and
 * page/isClear to decide whether rows replace or extend mList. All requests go into
 * compositeDisposable, and EventBus registration in initView is undone in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.MyCustomListAdapter;
import com.fentebex.customermanagement.adapter.PieLabelAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.contract.CustomTypeContract;
import com.fentebex.customermanagement.model.CustomHeadBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.MyCustomListBean;
import com.fentebex.customermanagement.model.PieLableBean;
import com.fentebex.customermanagement.model.Region;
import com.fentebex.customermanagement.module.activity.CustomTeamVp2;
import com.fentebex.customermanagement.module.activity.CustomerManageActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.present.CustomTypePresent;
import com.fentebex.customermanagement.utils.PieChartInitCompanyUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.github.mikephil.charting.charts.PieChart;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener, as the row-click callback of MyCustomListAdapter, and as the
 * presenter view that receives the rank filter labels.
 */
public class MyCustomListFragment extends BaseVfourFragment implements View.OnClickListener,
        MyCustomListAdapter.CustomDetailClick, CustomTypeContract.IView {
    private MyCustomListAdapter adapter;
    private TwinklingRefreshLayout rf;
    private RecyclerView rv;
    /**
     * Page count from the last successful list response; onLoadMore stops once page reaches it.
     */
    private int totoalPage = 1;
    /**
     * Page sent with the next list request; every filter change, refresh, event reload and team
     * pick resets it to 1.
     */
    private int page = 1;
    /**
     * Rows gathered across pages; this same instance is handed to the adapter after each response.
     */
    private List<MyCustomListBean.DataBean.ListBean> mList = new ArrayList<>();
    private TextView mTvTime, mTvType;
    private PopupWindow popupWindow;
    private MyPopupWindow memberPopWindow;
    private MyPopupWindow timePopWindow;
    /**
     * Stays 3 in this class and is only forwarded to the add and follow screens.
     */
    private int timeType = 3;
    /**
     * Read from the "intent_flag" argument; 1 means the list belongs to the employee named in the
     * arguments.
     */
    private int mFlag;
    private View line;
    /**
     * Whose customers are requested; replaced by the argument when mFlag is 1 and by the team
     * picker, which sets -1 when a department is chosen.
     */
    private int employee_id = 1;
    private RelativeLayout frameLayout;
    /**
     * Parallel to customTypeValue: the label at index i is shown, and the value at the same index
     * is sent as customer_rank.
     */
    private List<String> customType = new ArrayList<>();
    private List<String> customTypeValue = new ArrayList<>();
    /**
     * From the arguments; when true the header block is hidden and the flag is passed on to the
     * adapter and the search screen.
     */
    private boolean chooseCustom;

    private List<String> timeList = new ArrayList<>();

    /**
     * Filters stay null until the user picks one, and every list request sends their current
     * values.
     */
    private String customer_rank;
    private String follow_date;
    private RelativeLayout rlType;
    private RelativeLayout rlTime;
    private RecyclerView rvLabel;
    private ImageView ivTitleBack;
    private String position;
    private PieChart mPie;
    private PieChart mPieRegion;
    private PieLabelAdapter labelAdapter;
    private Disposable disposable;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Region name picked from the region popup; null until then.
     */
    private String strRegion;
    private TextView mTvRegion;
    private RelativeLayout rlRegion;
    /**
     * Region names for the region popup, appended to in place by getRegion.
     */
    private List<String> listRegion = new ArrayList<>();
    private ImageView ivTitleAdd;
    private MyPopupWindow regionPopWindow;
    private String customer_name;
    private RecyclerView rvRegion;
    private TextView titleTvTitle;
    private RelativeLayout rlSearch;
    private PieLabelAdapter adapterRegion;
    /**
     * listLabelValue and listLabelStr are parallel: the six rank counts and their six labels, in
     * the same order.
     */
    private ArrayList<Double> listLabelValue = new ArrayList<>();
    private ArrayList<String> listLabelStr = new ArrayList<>();
    /**
     * Parallel region names and counts, rebuilt from each list response for the region pie and its
     * legend.
     */
    private ArrayList<Double> listRegionValue = new ArrayList<>();
    private ArrayList<String> listRegionStr = new ArrayList<>();
    private ArrayList<PieLableBean> listRegionBean = new ArrayList<>();
    /**
     * When true, the next successful list response clears mList before adding rows, so a changed
     * filter replaces the list instead of extending it.
     */
    private boolean isClear = false;

    private LinearLayout mLlType;

    private CustomTypePresent mCustomTypePresent;
    private LinearLayout llHead;
    private TextView mTvTodayAdd;
    private TextView mTvWeekAdd;
    private TextView mTvMonthAdd;
    private TextView mTvTodayFollow;
    private TextView mTvWeekFollow;
    private TextView mTvMonthFollow;
    /**
     * Header results in arrival order, so type 1, 2, 3 land at index 0, 1, 2, which initHead reads
     * as today, week and month.
     */
    private List<CustomHeadBean.DataBean> listHead;
    /**
     * Which header statistic the next getHead call requests; it runs 1 to 3 and goes back to 1
     * after the third.
     */
    private int type = 1;
    private String employeeName;
    /**
     * Team sent with list and header requests; starts as the user's team and is replaced when a
     * department is picked.
     */
    private int team_id;
    private TextView mTvTeam;
    private RelativeLayout rl_team;
    /**
     * True after a department was picked in the team screen; forwarded to the add and follow
     * screens.
     */
    private boolean isTeam;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_costom_list;
    }

    /**
     * Registers with EventBus first; onDestroyView unregisters, so each created view has exactly
     * one registration and EventBus never sees a duplicate register.
     */
    @Override
    public void initView(View view) {

        EventBus.getDefault().register(this);

        rlType = (RelativeLayout) view.findViewById(R.id.rl_type);
        rlRegion = (RelativeLayout) view.findViewById(R.id.rl_region);
        rlSearch = (RelativeLayout) view.findViewById(R.id.rl_search);
        rl_team = (RelativeLayout) view.findViewById(R.id.rl_team);
        llHead = (LinearLayout) view.findViewById(R.id.ll_head);

        rlType.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        rl_team.setOnClickListener(this);
        view.findViewById(R.id.iv_statistics).setOnClickListener(this);

        // Users with charge or power_type equal to 1 get the distribute icon and the team picker;
        // for others both keep their layout visibility.
        if (userInfo.getCharge() == 1 || userInfo.getPower_type() == 1) {
            ImageView ivFenPei = (ImageView) view.findViewById(R.id.iv_to_fenpei);
            ivFenPei.setOnClickListener(this);
            ivFenPei.setVisibility(View.VISIBLE);

            rl_team.setVisibility(View.VISIBLE);
        }

        rlRegion.setOnClickListener(this);
        rlTime = (RelativeLayout) view.findViewById(R.id.rl_time);
        mLlType = (LinearLayout) view.findViewById(R.id.ll_type);

        rlTime.setOnClickListener(this);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        rvLabel = (RecyclerView) view.findViewById(R.id.rv_lable);
        rf = (TwinklingRefreshLayout) view.findViewById(R.id.rf);
        rvRegion = (RecyclerView) view.findViewById(R.id.rv_lable_region);
        ivTitleBack = (ImageView) view.findViewById(R.id.iv_title_back);
        ivTitleBack.setOnClickListener(this);
        if (userInfo != null) {
            position = userInfo.getPosition();

        }
        titleTvTitle = (TextView) view.findViewById(R.id.title_tv_title);

        line = view.findViewById(R.id.line);
        frameLayout = (RelativeLayout) view.findViewById(R.id.no_data);
        mTvTime = (TextView) view.findViewById(R.id.time);
        mTvType = (TextView) view.findViewById(R.id.type);
        ivTitleAdd = (ImageView) view.findViewById(R.id.iv_title_add);
        ivTitleAdd.setOnClickListener(this);

        mPie = (PieChart) view.findViewById(R.id.chart);
        mPieRegion = (PieChart) view.findViewById(R.id.chart_region);

        mTvRegion = (TextView) view.findViewById(R.id.tv_region);

        mTvTeam = (TextView) view.findViewById(R.id.tv_team);

        // Default team for requests until the team picker replaces it.
        team_id = userInfo.getTeam_id();

        mTvTodayAdd = (TextView) view.findViewById(R.id.tv_today_add);
        mTvWeekAdd = (TextView) view.findViewById(R.id.tv_week_add);
        mTvMonthAdd = (TextView) view.findViewById(R.id.tv_month_add);
        mTvTodayFollow = (TextView) view.findViewById(R.id.tv_today_follow);
        mTvWeekFollow = (TextView) view.findViewById(R.id.tv_week_follow);
        mTvMonthFollow = (TextView) view.findViewById(R.id.tv_month_follow);

        // Must run last because initData uses the views looked up above (llHead, mLlType,
        // titleTvTitle, rf, rv and the label lists).
        initData();

    }

    /**
     * Needs at least three entries ordered today, week, month as getHead builds them; a shorter
     * list makes get throw.
     */
    private void initHead(List<CustomHeadBean.DataBean> list) {

        CustomHeadBean.DataBean today = list.get(0);
        // Appending "" turns the count into text before it is shown.
        mTvTodayAdd.setText(today.add_number + "");
        mTvTodayFollow.setText(today.follow_number + "");

        CustomHeadBean.DataBean week = list.get(1);
        mTvWeekAdd.setText(week.add_number + "");
        mTvWeekFollow.setText(week.follow_number + "");

        CustomHeadBean.DataBean month = list.get(2);
        mTvMonthAdd.setText(month.add_number + "");
        mTvMonthFollow.setText(month.follow_number + "");

    }

    /**
     * getArguments is null unless arguments were set, so the bundle read below relies on the
     * fragment being made through getInstance.
     */
    private void initData() {
        employee_id = userInfo.getEmployee_id();
        listHead = new ArrayList<>();
        employeeName = userInfo.getEmployee_name();
        Bundle bundle = getArguments();
        mFlag = bundle.getInt("intent_flag", 0);
        chooseCustom = bundle.getBoolean("chooseCustom");
        if (chooseCustom) {
            llHead.setVisibility(View.GONE);

        }
        //1：直接请求employee_id下的客户信息
        if (mFlag == 1) {
            mLlType.setVisibility(View.GONE);

            // Replaces the logged-in employee with the one passed in; -1 if the argument is
            // missing.
            employee_id = bundle.getInt("employee_id", -1);
            String string = bundle.getString("title_name", "");
            titleTvTitle.setText(string + "客户列表");

            titleTvTitle.setClickable(false);
            //不是本人的客户列表时隐藏新增按钮
            if (employee_id != userInfo.getEmployee_id()) {
                ivTitleAdd.setVisibility(View.GONE);
            } else {
                ivTitleAdd.setVisibility(View.VISIBLE);
            }
        } else {
            titleTvTitle.setText("我的客户");
            ivTitleAdd.setVisibility(View.VISIBLE);
        }
        // The position in this list is what the time popup sends as follow_date, so the order must
        // stay as is.
        timeList.add("全部");
        timeList.add("当天");
        timeList.add("本周");
        timeList.add("本月");
        timeList.add("本季");
        timeList.add("本年");

        // Six labels in the same order as the six counts getCustomListData adds (A to E, then
        // unknown).
        listLabelStr.add("A-战略客户");
        listLabelStr.add("B-重要客户");
        listLabelStr.add("C-次要客户");
        listLabelStr.add("D-潜在客户");
        listLabelStr.add("E-绝地求生");
        listLabelStr.add("Z-未知等级");

        ProgressLayout headerView = new ProgressLayout(getActivity());
        rf.setHeaderView(headerView);
        rf.setFloatRefresh(true);
        // The presenter reports back through updaUi with the rank labels and values.
        mCustomTypePresent = new CustomTypePresent(this);
        adapter = new MyCustomListAdapter(getActivity(), chooseCustom,userInfo);
        adapter.setOnCustomClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManagerLabel = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        labelAdapter = new PieLabelAdapter();
        rvLabel.setLayoutManager(linearLayoutManagerLabel);
        rvLabel.setAdapter(labelAdapter);

        //地区表
        LinearLayoutManager linearLayoutManagerLabelRegion = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapterRegion = new PieLabelAdapter();
        rvRegion.setLayoutManager(linearLayoutManagerLabelRegion);
        rvRegion.setAdapter(adapterRegion);

        rf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout mrf) {
                super.onRefresh(mrf);
                // Refresh clears mList directly instead of setting isClear, and resets type and
                // listHead so the header chain starts again from today.
                page = 1;
                mList.clear();
                listHead.clear();
                type = 1;
                getCustomListData(employee_id, customer_rank, follow_date, page, strRegion);
                getHead();
                // The rank labels are fetched again only if an earlier fetch left them empty.
                if (customType.size() == 0 || customTypeValue.size() == 0) {
                    mCustomTypePresent.doUrlRequest();
                }


            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout mrf) {
                super.onLoadMore(mrf);
                // With totoalPage 3, pulling up on page 3 only shows the toast and ends the
                // spinner; on page 2 it requests page 3, and since isClear is false the rows are
                // appended.
                if (page >= totoalPage) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    rf.finishLoadmore();
                } else {
                    page++;
                    getCustomListData(employee_id, customer_rank, follow_date, page, strRegion);
                }

            }
        });

        // The four startup requests run independently; the header chain and list can finish in any
        // order.
        getCustomListData(employee_id, customer_rank, follow_date, page, strRegion);
        getRegion();
        getHead();

        mCustomTypePresent.doUrlRequest();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_type:
                // The labels are requested again if still empty, but the reply arrives later, so
                // this opening can show an empty list.
                if (customType.size() == 0 || customTypeValue.size() == 0) {
                    mCustomTypePresent.doUrlRequest();
                }

                // Built once and kept; it holds customType, which updaUi refills in place rather
                // than replacing.
                if (memberPopWindow == null) {
                    memberPopWindow = new MyPopupWindow(getActivity(), line, customType, new MyPopupWindow.ChooseItemListener1() {
                        @Override
                        public void choosedItem(int item) {
                            // Ignores a pick with no matching value; with an empty customTypeValue
                            // every pick returns here.
                            if (item > customTypeValue.size() - 1) {
                                return;
                            }
                            Toast.makeText(BaseApplication.getApplication(), customType.get(item), Toast.LENGTH_SHORT).show();
                            mTvType.setText(customType.get(item));
                            customer_rank = customTypeValue.get(item);
                            // isClear makes the page-1 response replace the current rows.
                            isClear = true;
                            page = 1;
                            getCustomListData(employee_id, customer_rank, follow_date, page, strRegion);
                        }
                    });
                }
                memberPopWindow.showAsDropDown(line);
                break;
            case R.id.rl_time:

                if (timePopWindow == null) {
                    timePopWindow = new MyPopupWindow(getActivity(), line, timeList, new MyPopupWindow.ChooseItemListener1() {
                        @Override
                        public void choosedItem(int item) {
                            Toast.makeText(BaseApplication.getApplication(), timeList.get(item), Toast.LENGTH_SHORT).show();
                            mTvTime.setText(timeList.get(item));
                            // The chosen index is sent as text, e.g. the third entry sends "2".
                            follow_date = item + "";
                            isClear = true;
                            page = 1;
                            getCustomListData(employee_id, customer_rank, follow_date, page, strRegion);
                        }
                    });
                }
                timePopWindow.showAsDropDown(line);
                break;
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.iv_title_add:
                Intent intentAdd = new Intent(getActivity(), OneStageNavigationActivity.class);
                intentAdd.putExtra("type", 5);
                startActivity(intentAdd);
                break;
            case R.id.rl_region:
                if (regionPopWindow == null) {
                    // If names have not arrived yet, getRegion is called again; its results are
                    // added later to the same listRegion the popup is built with.
                    if (listRegion.size() == 0) {
                        getRegion();
                    }
                    regionPopWindow = new MyPopupWindow(getActivity(), line, listRegion, new MyPopupWindow.ChooseItemListener1() {
                        @Override
                        public void choosedItem(int item) {
                            mTvRegion.setText(listRegion.get(item));
                            strRegion = listRegion.get(item);
                            page = 1;
                            isClear = true;
                            getCustomListData(employee_id, customer_rank, follow_date, page, strRegion);
                        }
                    });
                    regionPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    });

                }

                regionPopWindow.showAsDropDown(line);
                break;
            case R.id.rl_search:
                Intent intentSearch = new Intent(getActivity(), OneStageNavigationActivity.class);
                intentSearch.putExtra("type", 136);
                intentSearch.putExtra("chooseCustom", chooseCustom);
                getActivity().startActivity(intentSearch);
                break;

            case R.id.ll_customer_add://新增客户

                // Opens the added-customers screen for the current employee or team, with the
                // fixed timeType.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 137);
                intent.putExtra("employeId", employee_id);
                intent.putExtra("timeType", timeType);

                intent.putExtra("teamId", team_id);
                intent.putExtra("isTeam", isTeam);

                getActivity().startActivity(intent);

                break;
            case R.id.ll_customer_follow://跟进客户

                // Same parameters as the add case, but for the follow-up screen (type 139).
                Intent intentFollow = new Intent(getActivity(), OneStageNavigationActivity.class);
                intentFollow.putExtra("type", 139);
                intentFollow.putExtra("timeType", timeType);
                intentFollow.putExtra("employeId", employee_id);

                intentFollow.putExtra("teamId", team_id);
                intentFollow.putExtra("isTeam", isTeam);

                getContext().startActivity(intentFollow);

                break;
            case R.id.iv_statistics://查看统计详情
                Intent intentLook = new Intent(getActivity(), CustomerManageActivity.class);
                intentLook.putExtra("employeeName", employeeName);
                intentLook.putExtra("employee_id", employee_id);
                intentLook.putExtra("teamId", team_id);

                getContext().startActivity(intentLook);

                break;
            // Only reachable for users shown the distribute icon in initView.
            case R.id.iv_to_fenpei:
                startActivity(new Intent(getActivity(), CustomTeamVp2.class));
                break;

            case R.id.rl_team://团队

                // The picked team or employee comes back in onActivityResult under request code
                // 20.
                Intent intentTeam = new Intent(getActivity(), OneStageNavigationActivity.class);
                intentTeam.putExtra("type", 134);
                intentTeam.putExtra("team_id", userInfo.getTeam_id());
                intentTeam.putExtra("team_name", userInfo.getTeam_name());
                intentTeam.putExtra("isShow", true);

                startActivityForResult(intentTeam, 20);

                break;
        }
    }

    /**
     * Fetches one page for the given employee, rank, time and region, plus the customer_name and
     * team_id fields as they are at call time. A response with non-zero code shows its msg and
     * only stops the spinners. A success redraws the rank pie and legend, rebuilds the region pie
     * and legend, then appends or replaces rows according to isClear and toggles the empty view.
     */
    private void getCustomListData(int employee_id, String customer_rank, String follow_date, int page, String region) {
        disposable = NetworkRequest.getNetworkApi().getMyCustomListData(employee_id, customer_rank, follow_date, page, region, customer_name, team_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyCustomListBean>() {
                    @Override
                    public void accept(MyCustomListBean jsonString) throws Exception {
                        if (jsonString.code != 0) {
                            if (jsonString.msg != null) {
                                Toast.makeText(getActivity(), jsonString.msg, Toast.LENGTH_SHORT).show();
                            }
                            // Both spinners are stopped because the call may have come from a
                            // refresh or a load more.
                            rf.finishLoadmore();
                            rf.finishRefreshing();
                            return;
                        }
                        //饼状图
                        MyCustomListBean.DataBean dataLabel = jsonString.data;
                        // Stored for onLoadMore's last-page check.
                        totoalPage = dataLabel.totalPage;
                        if (listLabelValue.size() != 0) {
                            listLabelValue.clear();
                        }
                        // Added in the same order as listLabelStr, so each count lines up with its
                        // label.
                        listLabelValue.add(dataLabel.A_sum);
                        listLabelValue.add(dataLabel.B_sum);
                        listLabelValue.add(dataLabel.C_sum);
                        listLabelValue.add(dataLabel.D_sum);
                        listLabelValue.add(dataLabel.E_sum);
                        listLabelValue.add(dataLabel.weizhi_sum);

                        // The legend adapter is refreshed before PieChartInitCompanyUtil draws the
                        // rank chart.
                        initPie();
                        new PieChartInitCompanyUtil(mPie, listLabelValue, listLabelStr, "客户总数");
                        //地区
                        List<MyCustomListBean.DataBean.RegionGroupBean> regionGroupList = dataLabel.region_group;
                        // Region names and counts are cleared and rebuilt, so each response
                        // replaces the region chart and legend.
                        if (listRegionStr.size() != 0) {
                            listRegionStr.clear();
                        }
                        if (listRegionValue.size() != 0) {
                            listRegionValue.clear();
                        }
                        for (int i = 0; i < regionGroupList.size(); i++) {
                            listRegionStr.add(regionGroupList.get(i).region);
                            listRegionValue.add(regionGroupList.get(i).customer_number);
                            PieLableBean bean = new PieLableBean();
                            bean.num = regionGroupList.get(i).customer_number;
                            bean.lableName = regionGroupList.get(i).region;
                            listRegionBean.add(bean);
                        }
                        adapterRegion.setData(listRegionStr, listRegionValue);
                        adapterRegion.notifyDataSetChanged();
                        new PieChartInitCompanyUtil(mPieRegion, listRegionValue, listRegionStr, "客户总数");

                        //列表
                        List<MyCustomListBean.DataBean.ListBean> listAll = dataLabel.list;
                        // Cleared before the add, and isClear reset right after, so only the first
                        // response after a filter change replaces rows; later pages append.
                        if (isClear) {
                            mList.clear();
                        }
                        isClear = false;
                        mList.addAll(listAll);

                        // The empty-data view is shown only when no rows have been gathered at
                        // all.
                        if (mList.size() == 0) {
                            frameLayout.setVisibility(View.VISIBLE);
                        } else {
                            frameLayout.setVisibility(View.GONE);
                        }
                        adapter.setData(mList);
                        adapter.notifyDataSetChanged();
                        rf.finishLoadmore();
                        rf.finishRefreshing();


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();

                        rf.finishLoadmore();
                        rf.finishRefreshing();

                    }
                });
        // Kept so onDestroyView can cancel it; the disposable field only holds the latest request.
        compositeDisposable.add(disposable);

    }

    /**
     * Hands the current rank labels and counts to the legend adapter and redraws it.
     */
    private void initPie() {
        labelAdapter.setData(listLabelStr, listLabelValue);
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    public void toCustomInfoPage(int customerId, String customerName) {
        Intent intent = new Intent(getActivity(), TwoStageNavigationActivity.class);
        intent.putExtra("type", 100);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("customer_name", customerName);
        startActivity(intent);
    }

    @Override
    public void UrlRequestFail() {

    }

    /**
     * Packs the values initData reads: flag 1 makes it use employeeId and title_name; otherwise
     * both are ignored and the user's own list is shown.
     */
    public static MyCustomListFragment getInstance(int flag, String title_name, int employeeId, boolean chooseCustom) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_flag", flag);//绑定bundle值
        bundle.putInt("employee_id", employeeId);//绑定bundle值
        bundle.putString("title_name", title_name);//绑定bundle值
        bundle.putBoolean("chooseCustom", chooseCustom);//绑定bundle值
        MyCustomListFragment f = new MyCustomListFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void updaUi(List<String> types, List<String> typeValues) {
        customType.clear();
        customType.addAll(types);
        customTypeValue.clear();
        customTypeValue.addAll(typeValues);
    }

    @Override
    public void writeFollow() {

    }

    @Override
    public void onDestroyView() {
        // Every request is added to compositeDisposable, so all running requests are cleared
        // here.
        compositeDisposable.clear();
        // The presenter's own request is cancelled too, since it is not in compositeDisposable.
        mCustomTypePresent.unsubscribe();

        // Mirrors the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    @Subscribe
    public void onEventMainThread(EventBusMsg msg) {
        if (msg.what == 5 || msg.what == 10019) {//刷新列表
            isClear = true;
            page = 1;
            getCustomListData(employee_id, customer_rank, follow_date, 1, strRegion);
            type = 1;
            listHead.clear();
            getHead();
        }

        if (msg.what == 10022) {//刷新头部

            type = 1;
            listHead.clear();
            getHead();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 20:  //团队选择

                    boolean is_depart = data.getBooleanExtra("is_depart", false);

                    int id = data.getIntExtra("id", 0);
                    String name = data.getStringExtra("name");
                    // The picked name becomes both the team label and the title, e.g. name "X"
                    // shows "X的客户".
                    employeeName = name;

                    mTvTeam.setText(name);
                    titleTvTitle.setText(employeeName + "的客户");
                    page = 1;
                    // A department pick lists the whole team (employee -1 with that team id); an
                    // employee pick changes only employee_id and leaves team_id as it was.
                    if (is_depart) {
                        employee_id = -1;
                        team_id = id;
                        isTeam = true;
                    } else {
                        employee_id = id;
                        isTeam = false;
                    }
                    // The new selection replaces the rows when page 1 arrives.
                    isClear = true;

                    getCustomListData(employee_id, customer_rank, follow_date, 1, strRegion);

                    break;
            }
        }


    }

    /**
     * Fetches region names for the logged-in user's own employee and team ids, not the currently
     * shown selection, and appends them to listRegion.
     */
    private void getRegion() {


        disposable = NetworkRequest.getNetworkApi().getRegion(userInfo.getEmployee_id() + "", userInfo.getTeam_id() + "", 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Region>() {
                    @Override
                    public void accept(Region jsonString) throws Exception {

                        if (jsonString.code != 0) {
                            if (jsonString.msg != null) {
                                ToastUtil.showToast(jsonString.msg);
                            }
                            return;
                        }


                        List<Region.DataBean> list = jsonString.data;
                        for (int i = 0; i < list.size(); i++) {
                            listRegion.add(list.get(i).region);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        ToastUtil.showToast("地区信息获取失败");
                    }
                });
        compositeDisposable.add(disposable);
    }

    // 依次请求 type 1~3 的头部统计，取齐后再显示
    private void getHead() {

        // Sends the current type; each successful reply is appended to listHead. On type 3 it
        // resets type and shows the three entries; below 3 it increments type and calls itself. A
        // non-zero code or an error ends the chain silently, leaving type where it stopped, so
        // callers reset type to 1 and clear listHead before starting again.
        disposable = NetworkRequest.getNetworkApi().ApiCustomHead(team_id + "", employee_id + "", type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomHeadBean>() {
                    @Override
                    public void accept(CustomHeadBean jsonString) throws Exception {

                        if (jsonString.code != 0) {
                            return;
                        }


                        listHead.add(jsonString.data);

                        if (type == 3) {
                            type = 1;
                            initHead(listHead);
                            return;
                        }
                        if (type < 3) {
                            type++;
                            getHead();

                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        compositeDisposable.add(disposable);
    }


}
