/*
 * Shows one team's customers: six add and follow counters, a level pie chart and a region pie
 * chart, bar lists for sub-departments and employees, and below them a list of customer groups
 * with their sub-items. initView binds the views and hands over to initData, which fires the
 * detail, customer-type, region and head requests and then builds the list adapter with the
 * inflated header. Every filter change (search text, type popup, region popup, department or
 * employee picker result, EventBus refresh) goes through connetNet. connetNet reads the shared
 * filter fields mTeamId, customer_name, customer_rank, regionStrting and employee_check_id, and
 * its response redraws charts, bars and list on the main thread. getHead chains three requests
 * whose results fill the counters once all three have arrived.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.CustomTeamDetailAdapter;
import com.fentebex.customermanagement.adapter.PieLabelAdapter;
import com.fentebex.customermanagement.adapter.SingleBarAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.CustomHeadBean;
import com.fentebex.customermanagement.model.CustomTeamDetailBean;
import com.fentebex.customermanagement.model.CustomTypeBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.Region;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.PieChartInitCompanyUtil;
import com.fentebex.customermanagement.utils.PieChartInitUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.PieChart;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 团队客户详情
 */
public class CustomTeamDetailFragment extends BaseVfourFragment implements View.OnClickListener, SingleBarAdapter.ClickBar {


    private ImageView mIvTitleBack;
    private ImageView mIvAdd;
    private TextView mTitleTvTitle;
    /**
     * Anchor view below which both the type popup and the region popup drop down.
     */
    private View line;
    private RecyclerView mRv;
    private RelativeLayout mRlSearch;
    private RelativeLayout mRlType;
    private RelativeLayout mRlRegion;
    private RelativeLayout mRlDepartment;

    private MyPopupWindow memberPopWindow;
    private CustomTeamDetailAdapter mAdapter;
    /**
     * Backing list of the main adapter; connetNet clears and refills this same instance on each
     * successful response before passing it to setNewData.
     */
    private List<MultiItemEntity> mList = new ArrayList<>();
    private TextView mType;
    private TextView mTvRegion;
    private TextView mTvDepartment;
    private EditText mEtSearch;
    private ImageView mIvClear;
    private PieChart mPieRank; /*级别客户占比饼图*/
    private PieChart mPieRegion; /*地区客户占比饼图*/
    private RecyclerView mRvRank; /*级别对应名称*/
    private RecyclerView mRvRegion; /*地区对应名称*/
    private RecyclerView mRvDepartBar;/*下级部门统计*/
    private RecyclerView mRvEmployeeBar;/*下级员工统计*/
    private PieLabelAdapter mRankAdapter;
    private PieLabelAdapter mRegionAdapter;
    private SingleBarAdapter deartBarAdaper;
    private SingleBarAdapter employeeBarAdaper;
    private ArrayList<String> listRankStr; // ABC.../-未知 的级别名称String
    private ArrayList<Double> listRankValue;// ABC.../未知 级别所对应的数量
    private ArrayList<String> listRegionStr; // 地区名称
    private ArrayList<Double> listRegionValue; // 地区对应的数量
    private ArrayList<Double> listDeparValue; //柱形图所对应的值
    private ArrayList<Double> listEmployeeValue; //员工柱形图所对应的值
    private ArrayList<String> listDeparBottom; //柱形图左边的名称
    private ArrayList<String> listEmployeeBottom; //员工图
    private View top;
    /**
     * Region names for the region popup; getRegion refills this same instance in place, so the
     * popup built on the first response keeps referencing this list object.
     */
    private List<String> listRegion = new ArrayList<>();
    private MyPopupWindow regionPopWindow;
    /**
     * Region filter sent with every detail request; it stays null until a region is chosen in the
     * popup and is not reset anywhere in this class.
     */
    private String regionStrting;
    /**
     * Set only by a tap on the region row, so a region response opens the popup only when the user
     * asked for it; the response clears it again.
     */
    private boolean showRegionWindow;
    /**
     * True while the current scope is a department; the picker result sets it and the assign
     * button reads it to choose which id to send.
     */
    private boolean is_depart = true;
    /**
     * Employee filter; the picker result sets it to null when a department is chosen, so detail
     * and region requests then send null for it.
     */
    private String employee_check_id;
    private TextView mTvTodayAdd;
    private TextView mTvWeekAdd;
    private TextView mTvMonthAdd;
    private TextView mTvTodayFollow;
    private TextView mTvWeekFollow;
    private TextView mTvMonthFollow;
    /**
     * Only assigned here, so every add or follow intent built below carries 3.
     */
    private int timeType = 3;
    private String customer_name; // 搜索输入框的东西
    /**
     * Doubles as the step counter of the getHead chain: values 1 to 3 are requested in order, and
     * initHead shows the first result in the today views, the second in the week views and the
     * third in the month views.
     */
    private int type = 1; //用来开关对获取头部数据的控制
    /**
     * Level filter taken from customTypeValue at the index chosen in the type popup; null until a
     * choice is made.
     */
    private String customer_rank;
    private ArrayList<String> customTypeValue; //客户级别
    private ArrayList<String> customType;  //客户类型名称
    /**
     * Head results collected by the getHead chain; it must be empty when a chain starts, because
     * initHead reads indexes 0 to 2.
     */
    private List<CustomHeadBean.DataBean> listHead;
    /**
     * Read and cleared at the start of connetNet, so it affects only the one request sent right
     * after it is set.
     */
    private boolean noRefreshPiechart;
    /**
     * Increases by one per detail request; a response is applied only if its own id still equals
     * this value.
     */
    private int connetNetRequestId;
    /**
     * Team id kept as a String because it arrives in the argument Bundle as text; the picker
     * result replaces it.
     */
    private String mTeamId;
    private ImageView mIvToFenpei; //主管可以分配客户给下属去管理,普通员工不可以
    /**
     * Kept from the last detail response so a tapped bar position can be mapped back to its team.
     */
    private List<CustomTeamDetailBean.DataBean.CountBean.TeamAnalysisBean> teamList;
    /**
     * Kept from the last detail response so a tapped bar position can be mapped back to its
     * employee.
     */
    private List<CustomTeamDetailBean.DataBean.CountBean.EmployeeAnalysisBean> employeeList;
    private View toolBar;
    /**
     * Team or person name shown in the title; both the picker result and each detail response
     * overwrite it, and the assign intent sends it on.
     */
    private String name;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_team_detail;
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroyView, so refresh events reach this fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
        mIvTitleBack = (ImageView) view.findViewById(R.id.iv_title_back);
        mIvAdd = (ImageView) view.findViewById(R.id.iv_add);
        mTitleTvTitle = (TextView) view.findViewById(R.id.title_tvTitle);
        line = view.findViewById(R.id.line);
        mRv = (RecyclerView) view.findViewById(R.id.rv);
        mRlSearch = (RelativeLayout) view.findViewById(R.id.rl_search);
        mRlType = (RelativeLayout) view.findViewById(R.id.rl_type);
        mRlRegion = (RelativeLayout) view.findViewById(R.id.rl_region);
        mRlDepartment = (RelativeLayout) view.findViewById(R.id.rl_department);
        mType = (TextView) view.findViewById(R.id.type);
        mTvRegion = (TextView) view.findViewById(R.id.tv_region);
        mTvDepartment = (TextView) view.findViewById(R.id.tv_department);
        mEtSearch = (EditText) view.findViewById(R.id.et_search);
        mIvClear = (ImageView) view.findViewById(R.id.iv_clear);
        mIvToFenpei = (ImageView) view.findViewById(R.id.iv_to_fenpei);
        toolBar = view.findViewById(R.id.titlebar);
        // Must run after every findViewById above, because initData sets listeners and visibility
        // on these views.
        initData();

    }


    /**
     * Binds the header's charts, counters and bar lists and attaches their adapters. It has to run
     * before any detail or head response arrives, since those callbacks write into these fields.
     */
    private void initAdapter(View inflate) {
        mPieRank = (PieChart) inflate.findViewById(R.id.chart);
        mPieRegion = (PieChart) inflate.findViewById(R.id.chart_region);
        mRvRank = (RecyclerView) inflate.findViewById(R.id.rv_lable);
        mRvRegion = (RecyclerView) inflate.findViewById(R.id.rv_lable_region);
        mRvDepartBar = (RecyclerView) inflate.findViewById(R.id.rv_depart_bar);
        mRvEmployeeBar = (RecyclerView) inflate.findViewById(R.id.rv_employee_bar);
        mTvTodayAdd = (TextView) inflate.findViewById(R.id.tv_today_add);
        mTvWeekAdd = (TextView) inflate.findViewById(R.id.tv_week_add);
        mTvMonthAdd = (TextView) inflate.findViewById(R.id.tv_month_add);
        mTvTodayFollow = (TextView) inflate.findViewById(R.id.tv_today_follow);
        mTvWeekFollow = (TextView) inflate.findViewById(R.id.tv_week_follow);
        mTvMonthFollow = (TextView) inflate.findViewById(R.id.tv_month_follow);
        // The add and follow counters open their lists.
        mTvTodayAdd.setOnClickListener(this);
        mTvWeekAdd.setOnClickListener(this);
        mTvMonthAdd.setOnClickListener(this);
        mTvTodayFollow.setOnClickListener(this);
        mTvWeekFollow.setOnClickListener(this);
        mTvMonthFollow.setOnClickListener(this);
        mRankAdapter = new PieLabelAdapter();
        mRegionAdapter = new PieLabelAdapter();
        // Level labels form a single vertical column, while region labels are laid out two to a
        // row by the grid manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        mRvRegion.setAdapter(mRegionAdapter);
        mRvRegion.setLayoutManager(gridLayoutManager);
        mRvRank.setAdapter(mRankAdapter);
        mRvRank.setLayoutManager(layoutManager);
        /**每个部门的客户统计*/
        deartBarAdaper = new SingleBarAdapter(getActivity(), true);
        /**每个员工的客户统计*/
        employeeBarAdaper = new SingleBarAdapter(getActivity(), true);
        // The second argument comes back as viewType in clickBarListener: 1 for department bars, 2
        // for employee bars.
        deartBarAdaper.setOnClickBarListener(this, 1);
        employeeBarAdaper.setOnClickBarListener(this, 2);
        // Each RecyclerView needs its own LayoutManager instance, because one manager cannot be
        // attached to two RecyclerViews; both bar lists scroll horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager linerLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvDepartBar.setAdapter(deartBarAdaper);
        mRvDepartBar.setLayoutManager(linearLayoutManager);
        mRvEmployeeBar.setAdapter(employeeBarAdaper);
        mRvEmployeeBar.setLayoutManager(linerLayout);
    }


    /**
     * Prepares the chart lists, reads the arguments, fires the first requests and then builds the
     * list and header. The responses arrive on the main thread and cannot run until initView has
     * returned, so the adapters and header views created later in this method exist by the time
     * they are used.
     */
    private void initData() {
        listHead = new ArrayList<>();
        customTypeValue = new ArrayList<>();
        customType = new ArrayList<>();
        listRankStr = new ArrayList<>();
        listRankValue = new ArrayList<>();
        listRegionStr = new ArrayList<>();
        listRegionValue = new ArrayList<>();
        listDeparValue = new ArrayList<>();
        listEmployeeValue = new ArrayList<>();
        listDeparBottom = new ArrayList<>();
        listEmployeeBottom = new ArrayList<>();
        // Six fixed labels whose order matches the six level sums that connetNet adds to
        // listRankValue: A, B, C, D, E and then weizhi_sum.
        String rankStr1 = "A-战略客户";
        String rankStr2 = "B-重要客户";
        String rankStr3 = "C-次要客户";
        String rankStr4 = "D-潜在客户";
        String rankStr5 = "E-绝地求生";
        String rankStr6 = "Z-未知等级";
        listRankStr.add(rankStr1);
        listRankStr.add(rankStr2);
        listRankStr.add(rankStr3);
        listRankStr.add(rankStr4);
        listRankStr.add(rankStr5);
        listRankStr.add(rankStr6);
        // Without arguments mTeamId stays null, and the toolbar keeps the visibility set in the
        // layout.
        Bundle args = getArguments();
        if (args != null) {
            mTeamId = args.getString("team_id");
            boolean showTitle = args.getBoolean("showTitle", false);
            if (showTitle) {
                toolBar.setVisibility(View.VISIBLE);
            }
        }
        // The assign button stays visible only when power_type is 1.
        if (userInfo.getPower_type() != 1) {
            mIvToFenpei.setVisibility(View.GONE);
        }
        // First detail request, sent with every filter still null except the team id.
        connetNet(mTeamId, customer_rank, regionStrting, employee_check_id); //全部的客户阶级
        getCustomType();
        // With showRegionWindow still false, this fills listRegion and builds the region popup
        // without showing it.
        getRegion(mTeamId + "");
        getHead();
        mIvTitleBack.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
        mRlSearch.setOnClickListener(this);
        mRlType.setOnClickListener(this);
        mRlRegion.setOnClickListener(this);
        mRlDepartment.setOnClickListener(this);
        mIvClear.setOnClickListener(this);
        mIvToFenpei.setOnClickListener(this);
        // Created after the requests above have been fired; this works because their callbacks are
        // queued on the main thread behind this method.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new CustomTeamDetailAdapter(mList, getActivity());
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(mAdapter);
        // Inflated with the list's parent so layout params are resolved, but not attached (false);
        // addHeaderView attaches it to the adapter instead.
        top = getLayoutInflater().inflate(R.layout.fragment_custom_team_detail_head, (ViewGroup) mRv.getParent(), false);
        initAdapter(top);
        mAdapter.addHeaderView(top);
        /**监听输入框的文字变化*/
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored in a field rather than passed, because connetNet reads customer_name when
                // it builds the request.
                customer_name = s.toString();
                // Each keystroke marks the next response as search-only, so the pie charts and
                // their labels keep their unfiltered figures while only the list and bars change.
                // The flag is cleared when the request is sent, so any later filter request
                // rebuilds the charts again.
                noRefreshPiechart = true;
                connetNet(mTeamId, customer_rank, regionStrting, employee_check_id);
                // Empty text shows the chart header again; any text hides it so the filtered list
                // is shown alone.
                if (TextUtils.isEmpty(s)) {
                    mIvClear.setVisibility(View.GONE);
                    top.setVisibility(View.VISIBLE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                    top.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view; each branch either starts another screen,
        // opens a popup, or changes a filter and re-requests.
        int id = v.getId();
        if (id == R.id.iv_title_back) {
            getActivity().finish();
        } else if (id == R.id.rl_search) {

        } else if (id == R.id.ll_customer_add || id == R.id.tv_today_add || id == R.id.tv_week_add || id == R.id.tv_month_add) { // 客户新增
            // The add and follow branches differ only in the type extra (137 or 139); both send
            // the logged-in employee id, the team id and isTeam true.
            Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
            intent.putExtra("type", 137);
            intent.putExtra("employeId", userInfo.getEmployee_id() + "");
            intent.putExtra("timeType", timeType);
            intent.putExtra("teamId", mTeamId);
            intent.putExtra("isTeam", true);
            getActivity().startActivity(intent);
        } else if (id == R.id.ll_customer_follow || id == R.id.tv_today_follow || id == R.id.tv_week_follow || id == R.id.tv_month_follow) { // 客户跟进
            Intent intentFollow = new Intent(getActivity(), OneStageNavigationActivity.class);
            intentFollow.putExtra("type", 139);
            intentFollow.putExtra("timeType", timeType);
            intentFollow.putExtra("isTeam", true);
            intentFollow.putExtra("teamId", mTeamId);
            intentFollow.putExtra("employeId", userInfo.getEmployee_id() + "");
            getContext().startActivity(intentFollow);
        } else if (id == R.id.rl_type) {
            // When the types have not been loaded yet, another fetch starts; the popup below is
            // still built right away on the same list instances that getCustomType fills.
            if (customType.size() == 0 || customTypeValue.size() == 0) {
                getCustomType();
            }
            // The popup is created once and reused, so its listener keeps reading customType and
            // customTypeValue as they are when an item is chosen.
            if (memberPopWindow == null) {
                MyPopupWindow.ChooseItemListener1 listener = new MyPopupWindow.ChooseItemListener1() {
                    @Override
                    public void choosedItem(int position) {
                        // Name and value come from the same index, because getCustomType appends
                        // to both lists together for each entry.
                        String typeName = customType.get(position);
                        mType.setText(typeName);
                        customer_rank = customTypeValue.get(position);
                        connetNet(mTeamId, customer_rank, regionStrting, employee_check_id);
                    }
                };
                memberPopWindow = new MyPopupWindow(getActivity(), line, customType, listener);
                memberPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
            }
            memberPopWindow.showAsDropDown(line);
        } else if (id == R.id.rl_region) {
            // The popup opens from the getRegion response, so it always shows a freshly fetched
            // region list.
            showRegionWindow = true;
            getRegion(mTeamId + "");
        } else if (id == R.id.rl_department) {
            // Opens the department picker; onActivityResult expects the answer with resultCode 20.
            Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
            intent.putExtra("type", 134);
            intent.putExtra("team_id", userInfo.getTeam_id());
            intent.putExtra("team_name", userInfo.getTeam_name());
            intent.putExtra("isShow", true);
            startActivityForResult(intent, 20);
        } else if (id == R.id.iv_clear) {
            // Clearing the text fires the TextWatcher, which sends a new request without a name
            // filter and shows the header again.
            mEtSearch.setText("");
        } else if (id == R.id.iv_to_fenpei) {// 分配客户
            Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
            intent.putExtra("type", 138);
            // Sends the department id when a department is selected, otherwise the selected
            // employee id, both under teamId; for example an employee id of "42" becomes 42. If
            // parsing fails, 0 is sent.
            int teamIdInt = 0;
            try {
                teamIdInt = is_depart ? Integer.parseInt(mTeamId) : Integer.parseInt(employee_check_id);
            } catch (Exception e) {

            }
            intent.putExtra("teamId", teamIdInt);
            intent.putExtra("teamName", name);
            getActivity().startActivity(intent);
        } else if (id == R.id.iv_add) {
            Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
            intent.putExtra("type", 5);
            // If mTeamId is not a number, a toast is shown and the activity still starts, without
            // the mEnterprise_id extra.
            try {
                intent.putExtra("mEnterprise_id", Integer.valueOf(mTeamId));
            } catch (Exception e) {
                ToastUtil.showToast("id 异常");
            }
            startActivity(intent);
        }
    }

    /**
     * 网络连接
     */
    private void connetNet(String team_id, String customer_rank, String region_name, String employee_check_id) {
        // Snapshots and clears the flag first, so only this request skips the pie charts and the
        // next one redraws them unless the flag is set again.
        final boolean skipPiechart = noRefreshPiechart;
        noRefreshPiechart = false;
        // Example: typing "ab" sends requests 1 and 2; if response 1 arrives after request 2 was
        // sent, the check in the callback drops it, so the list always matches the latest filters.
        final int requestId = ++connetNetRequestId;
        disposable = NetworkRequest.getNetworkApi().getCustomTeamDetai(team_id, customer_name, customer_rank, region_name, employee_check_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomTeamDetailBean>() {
                    @Override
                    public void accept(CustomTeamDetailBean customTeamDetailBean) throws Exception {
                        if (requestId != connetNetRequestId) {
                            return;
                        }
                        // On a non-zero code nothing on screen changes, and the server message, if
                        // any, is shown as a toast.
                        if (customTeamDetailBean.code != 0) {
                            if (customTeamDetailBean.msg != null) {
                                ToastUtil.showToast(customTeamDetailBean.msg);
                            }
                            return;
                        }
                        CustomTeamDetailBean.DataBean.CountBean count = customTeamDetailBean.data.count;
                        List<CustomTeamDetailBean.DataBean.ListBeanX> list = customTeamDetailBean.data.list;
                        // The title follows the team name from the response, overwriting any name
                        // set by the picker.
                        name = count.team_name;
                        mTitleTvTitle.setText(name + "的客户");
                        List<CustomTeamDetailBean.DataBean.CountBean.RegionGroupBean> region_group = count.region_group; //按地区分类返回的数据对象
                        // Pie charts and their labels are redrawn only for filter requests, not
                        // for search-text requests.
                        if (!skipPiechart) {
                            if (listRegionStr.size() != 0) {
                                listRegionStr.clear();
                            }
                            if (listRegionValue.size() != 0) {
                                listRegionValue.clear(); // 避免叠加
                            }
                            // Names and counts are appended by the same index, keeping both lists
                            // parallel for the region chart and its labels.
                            for (int i = 0; i < region_group.size(); i++) {
                                listRegionValue.add(region_group.get(i).customer_number);
                                listRegionStr.add(region_group.get(i).region);
                            }
                            if (listRankValue.size() != 0) {
                                listRankValue.clear();
                            }
                            // Appended in the same order as the labels in listRankStr, so each
                            // label lines up with its count.
                            listRankValue.add(count.A_sum);
                            listRankValue.add(count.B_sum);
                            listRankValue.add(count.C_sum);
                            listRankValue.add(count.D_sum);
                            listRankValue.add(count.E_sum);
                            listRankValue.add(count.weizhi_sum);
                            double a_sum = count.A_sum;
                            double b_sum = count.B_sum;
                            double c_sum = count.C_sum;
                            double d_sum = count.D_sum;
                            double e_sum = count.E_sum;
                            double weizhi_sum = count.weizhi_sum;
                            // The sums are cast to int before charting, which drops any fraction
                            // (12.7 becomes 12). Both chart helpers are created only for their
                            // constructors; the instances are not stored.
                            PieChartInitUtil pieChartInitUtil = new PieChartInitUtil(mPieRank, (int) a_sum, (int) b_sum, (int) c_sum, (int) d_sum, (int) e_sum, (int) weizhi_sum);
                            PieChartInitCompanyUtil pieChartInitCompany = new PieChartInitCompanyUtil(mPieRegion, listRegionValue, listRegionStr, "客户总数");
                            // The adapters receive the same list instances that were just
                            // refilled, then are told to redraw.
                            mRankAdapter.setData(listRankStr, listRankValue);
                            mRankAdapter.notifyDataSetChanged();
                            mRegionAdapter.setData(listRegionStr, listRegionValue);
                            mRegionAdapter.notifyDataSetChanged();
                        }

                        /** 为了能够获取到每个子ITEM的具体信息一开始先add进刚创建的MULTIITEMENTITY----LIST*/
                        mList.clear();
                        // Every group gets its child entries added with addSubItem before the
                        // groups go to the adapter.
                        for (int i = 0; i < list.size(); i++) {
                            CustomTeamDetailBean.DataBean.ListBeanX listBean = list.get(i);
                            List<CustomTeamDetailBean.DataBean.ListBeanX.ListBean> listEach = listBean.list;
                            for (int j = 0; j < listEach.size(); j++) {
                                CustomTeamDetailBean.DataBean.ListBeanX.ListBean listBean1 = listEach.get(j);
                                listBean.addSubItem(listBean1);
                            }
                        }
                        // The list is rebuilt on every successful response, so the previous groups
                        // are replaced, not kept.
                        mList.addAll(list);
                        mAdapter.setNewData(mList);
                        teamList = count.team_analysis;
                        // The largest sum is passed to the bar adapter together with the values;
                        // with sums 3, 8 and 5 it is 8. With no teams or no sum above 0 it stays
                        // 0.0.
                        Double departMaxnum = 0.0;
                        if (listDeparBottom.size() != 0) {
                            listDeparBottom.clear();
                        }
                        if (listDeparValue.size() != 0) {
                            listDeparValue.clear(); //避免叠加
                        }
                        // A null team_analysis leaves both lists empty, so the department bars
                        // clear.
                        if (teamList != null) {
                            for (int i = 0; i < teamList.size(); i++) {
                                listDeparBottom.add(teamList.get(i).team_name);
                                listDeparValue.add(teamList.get(i).sum);
                                if (teamList.get(i).sum > departMaxnum) {
                                    departMaxnum = teamList.get(i).sum;
                                }
                            }
                        }
                        // Bars are reset even for search requests, unlike the pie charts.
                        deartBarAdaper.setData(listDeparValue, listDeparBottom, departMaxnum);
                        deartBarAdaper.notifyDataSetChanged();
                        employeeList = count.employee_analysis;
                        // Same maximum logic as for departments, applied to the employee sums.
                        Double employeeMaxnum = 0.0;
                        if (listEmployeeBottom.size() != 0) {
                            listEmployeeBottom.clear();
                        }
                        if (listEmployeeValue.size() != 0) {
                            listEmployeeValue.clear();
                        }
                        if (employeeList != null) {
                            for (int i = 0; i < employeeList.size(); i++) {
                                listEmployeeBottom.add(employeeList.get(i).employee_name);
                                listEmployeeValue.add(employeeList.get(i).sum);
                                if (employeeList.get(i).sum > employeeMaxnum) {
                                    employeeMaxnum = employeeList.get(i).sum;
                                }
                            }
                        }
                        // Employee values and names are paired by index, matching the order of
                        // employeeList that clickBarListener indexes into.
                        employeeBarAdaper.setData(listEmployeeValue, listEmployeeBottom, employeeMaxnum);
                        employeeBarAdaper.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network error the current charts and list stay as they were.
                        ToastUtil.showToast("获取数据失败");
                    }
                });
    }

    /**
     * Loads the level names and values that feed the type popup; they are appended to customType
     * and customTypeValue by the same index.
     */
    private void getCustomType() {
        disposable = NetworkRequest.getNetworkApi().getCustomType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomTypeBean>() {
                    @Override
                    public void accept(CustomTypeBean customTypeBean) throws Exception {
                        int code = customTypeBean.code;
                        if (code != 0) {
                            if (customTypeBean.msg != null) {
                                Toast.makeText(getActivity(), customTypeBean.msg, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        // Appends only while a list is still empty, so repeated calls after a
                        // successful load do not duplicate entries.
                        if (customType.size() == 0 || customTypeValue.size() == 0) {
                            for (int i = 0; i < customTypeBean.data.size(); i++) {
                                String name = customTypeBean.data.get(i).name; //客户等级名称
                                String value = customTypeBean.data.get(i).value; // 客户等级
                                customType.add(name);
                                customTypeValue.add(value);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getActivity(), "加载失败：" + throwable, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sends the current employee filter, the given team id and a constant 1, and rebuilds
     * listRegion from the response.
     */
    private void getRegion(String teamId) {
        disposable = NetworkRequest.getNetworkApi().getRegion(employee_check_id, teamId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Region>() {
                    @Override
                    public void accept(Region region) throws Exception {
                        if (region.code != 0) {
                            if (region.msg != null) {
                                ToastUtil.showToast(region.msg);
                            }
                            return;
                        }
                        List<Region.DataBean> data = region.data;
                        // Cleared and refilled in place so the existing popup keeps referencing
                        // the same list object.
                        listRegion.clear();
                        for (int i = 0; i < data.size(); i++) {
                            listRegion.add(data.get(i).region);
                        }
                        // The popup and its listener are created on the first successful response
                        // only; later responses just refresh listRegion.
                        if (regionPopWindow == null) {
                            MyPopupWindow.ChooseItemListener1 listener = new MyPopupWindow.ChooseItemListener1() {
                                @Override
                                public void choosedItem(int position) {
                                    // The chosen region is both shown in the row and stored as the
                                    // filter for the new request.
                                    String typeName = listRegion.get(position);
                                    mTvRegion.setText(typeName);
                                    regionStrting = listRegion.get(position);
                                    connetNet(mTeamId, customer_rank, regionStrting, employee_check_id);
                                }
                            };
                            regionPopWindow = new MyPopupWindow(getActivity(), line, listRegion, listener);
                            regionPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                }
                            });
                        }
                        // A response to the initial load stays silent; only one triggered by the
                        // region row opens the popup.
                        if (showRegionWindow) {
                            regionPopWindow.showAsDropDown(line);
                            showRegionWindow = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("地区信息获取失败");
                    }
                });
    }

    /**
     * Handles the department picker result. A department switches the scope to that team and
     * reloads the head counters; an employee keeps the team scope from the result and filters by
     * that employee.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Tested against resultCode, not requestCode, so any answer carrying resultCode 20 and
            // data is taken as a picker choice.
            if (resultCode == 20) {
                is_depart = data.getBooleanExtra("is_depart", false);
                int id = data.getIntExtra("id", 0);
                name = data.getStringExtra("name");
                mTvDepartment.setText(name);
                mTitleTvTitle.setText(name + "的客户");
                // The head counters are reloaded only when a department is chosen; an employee
                // choice leaves them as they were.
                if (is_depart) {
                    employee_check_id = null;
                    mTeamId = id + "";
                    listHead.clear();
                    getHead();
                } else {
                    employee_check_id = id + "";
                    int team_id = data.getIntExtra("team_id", 0);
                    mTeamId = team_id + "";
                }
                // Sent after all filter fields are updated, since connetNet reads them at call
                // time.
                connetNet(mTeamId, customer_rank, regionStrting, employee_check_id);
            }
        }
    }

    /**
     * One step of a three-request chain: each success appends its data and calls getHead again
     * with type raised by one. On type 3 it resets type to 1 and hands the three results to
     * initHead. On a non-zero code or an error the chain stops and the counters are not updated.
     */
    private void getHead() {
        disposable = NetworkRequest.getNetworkApi().ApiCustomHead(mTeamId + "", null, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomHeadBean>() {
                    @Override
                    public void accept(CustomHeadBean customHeadBean) throws Exception {
                        if (customHeadBean.code == 0) {
                            listHead.add(customHeadBean.data);
                            // The request for type 3 is the last one, so after it listHead holds
                            // exactly three entries when the list started empty.
                            if (type == 3) {
                                type = 1;
                                initHead(listHead);
                                return;
                            } else if (type < 3) {
                                type++;
                                getHead();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Needs at least three entries in list and fills today, week and month from indexes 0, 1 and
     * 2.
     */
    private void initHead(List<CustomHeadBean.DataBean> list) {
        CustomHeadBean.DataBean dataBean = list.get(0);
        mTvTodayAdd.setText(dataBean.add_number + "");
        mTvTodayFollow.setText(dataBean.follow_number + "");
        CustomHeadBean.DataBean dataBean1 = list.get(1);
        mTvWeekAdd.setText(dataBean1.add_number + "");
        mTvWeekFollow.setText(dataBean1.follow_number + "");
        CustomHeadBean.DataBean dataBean2 = list.get(2);
        mTvMonthAdd.setText(dataBean2.add_number + "");
        mTvMonthFollow.setText(dataBean2.follow_number + "");
    }

    /**
     * The team id is stored as text because initData reads it with getString; showTitle decides
     * whether the toolbar is made visible.
     */
    public static CustomTeamDetailFragment getInstance(int team_id, boolean showTitle) {
        CustomTeamDetailFragment fragment = new CustomTeamDetailFragment();
        Bundle extras = new Bundle();
        extras.putString("team_id", team_id + "");
        extras.putBoolean("showTitle", showTitle);
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Unregisters before the view is torn down, matching the register call in initView.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Events 5 and 10019 reload the detail data and restart the head chain; other events are
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(EventBusMsg event) {
        if (event.what == 5 || event.what == 10019) {
            connetNet(mTeamId, customer_rank, regionStrting, employee_check_id); //全部的客户阶级
            // type and listHead are reset first, so the new chain begins with the first period and
            // initHead reads fresh entries.
            type = 1;
            listHead.clear();
            getHead();
        }
    }

    /**
     * viewType 1 comes from the department bars and 2 from the employee bars; positionItem indexes
     * teamList or employeeList, whose order matches the bar data.
     */
    @Override
    public void clickBarListener(int positionItem, int viewType) {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        if (viewType == 1) {
            // A tap on the department bar at position 0 does nothing.
            if (positionItem != 0) {
                intent.putExtra("type", 131);
                intent.putExtra("team_id", teamList.get(positionItem).team_id);
                getActivity().startActivity(intent);
            }
        } else if (viewType == 2) { //去往员工信息
            // Opens the employee screen with that employee's name and id taken from the last
            // detail response.
            intent.putExtra("type", 1);
            intent.putExtra("title_name", employeeList.get(positionItem).employee_name);
            intent.putExtra("intent_flag", 1);
            intent.putExtra("employee_id", employeeList.get(positionItem).employee_id);
            getActivity().startActivity(intent); //员工信息
        }
    }
}
