/*
 * Shows a paged list of customers with new follow-ups for a team or employee over a chosen period,
 * with per-rank counts and a pie chart, narrowed by search text, customer rank, region and period.
 * Every refresh, load-more, search and filter change goes through connectNet, which cancels the
 * request still running, fetches one page with the current filter fields, and replaces or appends
 * listData depending on isClear. Rank options arrive through the presenter's updaUi callback, and
 * getRegion fills listRegion for the region popup. initView must run before any click or callback,
 * because it creates the lists, presenter and adapter they use.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.CustomNewAddAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.contract.CustomTypeContract;
import com.fentebex.customermanagement.model.CustomNewAddBean;
import com.fentebex.customermanagement.model.Region;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.present.CustomTypePresent;
import com.fentebex.customermanagement.utils.PieChartInitUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.github.mikephil.charting.charts.PieChart;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CustomNewAddFollowFragment extends BaseVfourFragment implements CustomTypeContract.IView {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_search_tv)
    TextView tvSearchTv;
    @BindView(R.id.type)
    TextView tvType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.rl_region)
    RelativeLayout rlRegion;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.rl_depart)
    RelativeLayout rlDepart;
    @BindView(R.id.tv_custom_a)
    TextView tvCustomA;
    @BindView(R.id.tv_custom_b)
    TextView tvCustomB;
    @BindView(R.id.tv_custom_c)
    TextView tvCustomC;
    @BindView(R.id.tv_custom_d)
    TextView tvCustomD;
    @BindView(R.id.tv_custom_e)
    TextView tvCustomE;
    @BindView(R.id.tv_custom_z)
    TextView tvCustomZ;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.chart2)
    PieChart chart2;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rf)
    TwinklingRefreshLayout rf;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rl_pie)
    RelativeLayout rlPie;
    @BindView(R.id.iv_is_clear)
    ImageView ivIsClear;
    private CustomNewAddAdapter adapter;
    /**
     * Team whose customers are listed; it comes from the arguments or the user's team, and
     * onActivityResult can replace it.
     */
    private int teamId;
    private String employeeId;
    List<CustomNewAddBean.DataBean.PageBean.ListBean> listData;

    /**
     * One-based page to request next: refresh, search and filter changes reset it to 1, load-more
     * raises it, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Page count from the last successful reply; load-more stops once page reaches it.
     */
    private int totalPage = 1;

    /**
     * When true, the next successful reply replaces listData; when false, it appends. It starts
     * false, is set true after every success and for every page-1 request, and only load-more sets
     * it false.
     */
    private boolean isClear;
    private CustomTypePresent mCustomTypePresent;
    /**
     * Display names of the customer ranks; customTypeValue holds the value sent for the same
     * index, so both lists must keep the same length and order.
     */
    private List<String> customType;
    private List<String> customTypeValue;
    /**
     * Region names filled by getRegion; the region popup is given this same list object.
     */
    private List<String> listRegion;
    private List<String> listTime;
    /**
     * strRegion, customeRank and customName are filters sent with every list request, and each
     * stays null until the user picks or types one.
     */
    private String strRegion;
    private String customeRank;
    private String customName;
    /**
     * Sent with the region request; nothing here assigns it, so it keeps its default of 0.
     */
    private int type;
    /**
     * The three popups are built on their first click and then reused.
     */
    private MyPopupWindow regionPopWindow;
    private MyPopupWindow memberPopWindow;
    private MyPopupWindow timePopWindow;
    /**
     * Period code sent with the list request: 1, 2 or 3, equal to the picked listTime position
     * plus one.
     */
    private int timeType = 3;
    private boolean isTeam;
    /**
     * Handle of the list request in flight, which connectNet disposes before it starts another.
     */
    private Disposable listDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_new_add;
    }

    /**
     * Reads the arguments, builds the option lists, the list and refresh widgets and the search
     * listener, and then starts the rank request and the first page load.
     */
    @Override
    public void initView(View view) {
        titleTvTitle.setText("本月新增跟进客户");
        // Expects arguments set through getInstance; without them the bundle is null and the reads
        // below fail.
        Bundle bundle = getArguments();
        // Falls back to the logged-in user's team when no teamId argument was given.
        teamId = bundle.getInt("teamId", userInfo.getTeam_id());
        // A team's list comes without an employee, and its null is sent as such.
        employeeId =  bundle.getString("employeId");
        // The initial period is the caller's (today 1, this week 2); the title below is set to
        // match it and overrides the one for this month set above.
        timeType = bundle.getInt("timeType", 1);
        if (timeType == 1)
            titleTvTitle.setText("今天新增跟进客户");
        else if (timeType == 2)
            titleTvTitle.setText("本周新增跟进客户");
        mCustomTypePresent = new CustomTypePresent(this);
        customType = new ArrayList<>();
        customTypeValue = new ArrayList<>();
        listRegion = new ArrayList<>();
        listData = new ArrayList<>();
        listTime = new ArrayList<>();
        // Order matters: positions 0, 1 and 2 in the period popup map to timeType 1, 2 and 3.
        listTime.add("今天");
        listTime.add("本周");
        listTime.add("本月");
        //RecyclerView的布局方式
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new CustomNewAddAdapter(getActivity());
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);
        //刷新控件
        ProgressLayout headerView2 = new ProgressLayout(getActivity());
        rf.setHeaderView(headerView2);
        rf.setFloatRefresh(true);
        rf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh restarts at page 1. connectNet sets isClear for page 1, so the reply
                // replaces the list.
                page = 1;
                connectNet();
                // Repeats the rank request if an earlier one left the options empty.
                if (customType.size() == 0 || customTypeValue.size() == 0)
                    mCustomTypePresent.doUrlRequest();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: once page 3 of 3 is shown, page equals totalPage, so no request is sent
                // and the footer is closed at once.
                if (page >= totalPage) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    rf.finishLoadmore();
                } else {
                    // Append mode, so the next page goes below the rows already shown.
                    isClear = false;
                    page++;
                    connectNet();
                }
            }
        });

        tvSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a new page-1 request. Clearing the box sends an empty name
                // rather than null.
                customName = s.toString();
                page = 1;
                connectNet();
                // The pie area is hidden while a search is active, and the clear icon shows only
                // when there is text.
                if(TextUtils.isEmpty(s)){
                    rlPie.setVisibility(View.VISIBLE);
                    ivIsClear.setVisibility(View.GONE);
                }else {
                    rlPie.setVisibility(View.GONE);
                    ivIsClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The rank options and the first page are requested side by side; neither waits for the
        // other.
        mCustomTypePresent.doUrlRequest();
        connectNet();
    }

    @OnClick({R.id.iv_title_back, R.id.rl_type, R.id.rl_region, R.id.rl_depart,R.id.iv_is_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.rl_type:
                if (customType.size() == 0 || customTypeValue.size() == 0)
                    mCustomTypePresent.doUrlRequest();
                // The popup is built once per set of options, as updaUi drops it. Its handler
                // reads the fields at click time, so it uses whatever pair updaUi stored last.
                if(memberPopWindow == null){
                    memberPopWindow = new MyPopupWindow(getActivity(), line, customType, new MyPopupWindow.ChooseItemListener1() {
                        @Override
                        public void choosedItem(int position) {
                            Toast.makeText(BaseApplication.getApplication(), customType.get(position), Toast.LENGTH_SHORT).show();
                            tvType.setText(customType.get(position));
                            // Takes the same index from the value list, so the request gets the
                            // rank value, not its display name.
                            customeRank = customTypeValue.get(position);
                            page = 1;
                            connectNet();
                        }
                    });
                }
                memberPopWindow.showAsDropDown(line);
                break;
            case R.id.rl_region:
                // On first open with no regions yet, getRegion starts and the popup is built over
                // listRegion while it is still empty; getRegion then fills that same list object
                // in place.
                if(regionPopWindow == null){
                    if (listRegion.size() == 0)
                        getRegion();
                    regionPopWindow = new MyPopupWindow(getActivity(), line, listRegion, new MyPopupWindow.ChooseItemListener1() {
                        @Override
                        public void choosedItem(int position) {
                            tvRegion.setText(listRegion.get(position));
                            strRegion = listRegion.get(position);
                            page = 1;
                            connectNet();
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
            case R.id.rl_depart:
                if (timePopWindow == null) {
                    timePopWindow = new MyPopupWindow(getActivity(), line, listTime, new MyPopupWindow.ChooseItemListener1() {
                        @Override
                        public void choosedItem(int position) {
                            // Sets the same title for each position as initView does for timeType
                            // position + 1.
                            if (position == 0)
                                titleTvTitle.setText("今天新增跟进客户");
                            else if (position == 1)
                                titleTvTitle.setText("本周新增跟进客户");
                            else if (position == 2)
                                titleTvTitle.setText("本月新增跟进客户");
                            tvDepart.setText(listTime.get(position));
                            timeType = position + 1;
                            page = 1;
                            connectNet();
                        }
                    });
                }
                timePopWindow.showAsDropDown(line);
                break;
            case R.id.iv_is_clear:
                // Setting empty text fires onTextChanged, which reloads page 1 with no name and
                // shows the pie again.
                tvSearchTv.setText("");
                break;
        }
    }

    /**
     * Requests the current page with the current filters. A successful reply updates totalPage,
     * the rows, the rank counts and the chart, and every outcome ends the refresh and load-more
     * indicators.
     */
    private void connectNet() {
        // Page 1 always replaces the rows, whatever mode was set before.
        if (page == 1)
            isClear = true;
        // Cancels the earlier request, so rapid typing or filter changes show only the reply to
        // the latest one.
        if (listDisposable != null)
            listDisposable.dispose();
        listDisposable = NetworkRequest.getNetworkApi().getCustomNewAddFollowBean(teamId, customName, customeRank, strRegion, employeeId, page, timeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomNewAddBean>() {
                               @Override
                               public void accept(CustomNewAddBean bean) throws Exception {

                                       if (bean.code == 0) {
                                           CustomNewAddBean.DataBean.CountBean countBean = bean.data.count;
                                           CustomNewAddBean.DataBean.PageBean pageBean = bean.data.page;
                                           totalPage = pageBean.totalPage;
                                           List<CustomNewAddBean.DataBean.PageBean.ListBean> list = pageBean.list;
                                           // Example: a load-more for page 2 runs with isClear
                                           // false, so page 1's rows stay and page 2's rows are
                                           // added after them.
                                           if (isClear)
                                               listData.clear();
                                           isClear = true;
                                           listData.addAll(list);
                                           // The adapter is given the same listData object on
                                           // every reply.
                                           adapter.setData(listData);
                                           adapter.notifyDataSetChanged();
                                           // Joining each count with an empty string turns it into
                                           // text for the label.
                                           tvCustomA.setText(countBean.A_sum + "");
                                           tvCustomB.setText(countBean.B_sum + "");
                                           tvCustomC.setText(countBean.C_sum + "");
                                           tvCustomD.setText(countBean.D_sum + "");
                                           tvCustomE.setText(countBean.E_sum + "");
                                           tvCustomZ.setText(countBean.weizhi_sum + "");
                                           // Redraws the chart from the same six counts shown in
                                           // the labels.
                                           new PieChartInitUtil(chart2, countBean.A_sum, countBean.B_sum, countBean.C_sum, countBean.D_sum, countBean.E_sum, countBean.weizhi_sum);
                                           rf.finishRefreshing();
                                           rf.finishLoadmore();
                                       }else {
                                           // On a non-zero code the server's message is shown if
                                           // there is one, and the rows, counts and totalPage stay
                                           // as they were.
                                           if(bean.msg != null)
                                               ToastUtil.showToast(bean.msg);
                                           rf.finishRefreshing();
                                           rf.finishLoadmore();
                                       }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showToast("获取数据失败");
                                // A failed load-more runs with isClear false and steps page back,
                                // so the next load-more asks for the same page again. Example: a
                                // failed request for page 3 leaves page at 2. A failed page-1
                                // request leaves page at 1.
                                if (!isClear)
                                    page--;
                                rf.finishRefreshing();
                                rf.finishLoadmore();
                            }
                        });
        // Also stored in the inherited disposable field, which getRegion overwrites as well.
        disposable = listDisposable;
    }

    /**
     * Loads the region names for the team and employee and appends them to listRegion. On a
     * non-zero code or an error it drops regionPopWindow, so the next click rebuilds the popup and
     * requests the regions again.
     */
    private void getRegion() {
        disposable = NetworkRequest.getNetworkApi().getRegion(employeeId, teamId+"", type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Region>() {
                    @Override
                    public void accept(Region region) throws Exception {
                        if (region.code == 0) {
                            List<Region.DataBean> data = region.data;
                            // Appends rather than replaces; the only caller runs it while
                            // listRegion is empty.
                            for (int i = 0; i < data.size(); i++)
                                listRegion.add(data.get(i).region);
                        }else {
                            if(region.msg != null)
                                ToastUtil.showToast(region.msg);
                            regionPopWindow = null;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("地区信息获取失败");
                        regionPopWindow = null;
                    }
                });
    }

    /**
     * Presenter callback; stores the name and value lists as given, with matching indexes.
     */
    @Override
    public void updaUi(List<String> customType, List<String> customTypeValue) {
        this.customType = customType;
        this.customTypeValue = customTypeValue;
        memberPopWindow = null;
    }

    @Override
    public void UrlRequestFail() {

    }

    /**
     * Arguments are stored under these keys, and initView reads teamId, employeId and timeType back.
     */
    public static CustomNewAddFollowFragment getInstance(int teamId, boolean isTeam, String employeeId, int timeType) {
        CustomNewAddFollowFragment fragment = new CustomNewAddFollowFragment();
        Bundle bun = new Bundle();
        bun.putInt("teamId", teamId);
        bun.putInt("timeType", timeType);
        bun.putString("employeId", employeeId);
        bun.putBoolean("isTeam", isTeam);
        fragment.setArguments(bun);
        return fragment;
    }

    /**
     * Result code 11 with data switches the list to the returned team, shows the returned name in
     * tvDepart and reloads page 1; any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == 11) {
            // Uses team 0 if the extra is missing.
            teamId = data.getIntExtra("heigher_id", 0);
            String heigherName = data.getStringExtra("heigher_name");
            tvDepart.setText(heigherName);
            page = 1;
            connectNet();
        }
    }
}
