/*
 * Shows a paged, filterable list of projects together with a pie chart of four outcome counts and
 * a header of added and followed-up counts for today, this week and this month. The filter state
 * (employee, stage, date range, keyword, sort field and direction) lives in fields. Every picker,
 * search result, pull-to-refresh and matching EventBus message writes into those fields and then
 * calls getProjectList, which sends all of them with the request and, on success, redraws the
 * counts, the chart and the list. getHead runs three header requests one after another, counting
 * type from 1 to 3, and fills the header only once all three have answered. Arguments from
 * getInstance decide whether the fragment opens for a given employee with a title bar and a preset
 * date range, or for the logged-in user with an add button.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.PieLabelAdapter;
import com.fentebex.customermanagement.adapter.ProjectListAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.CustomHeadBean;
import com.fentebex.customermanagement.model.EmployeeBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ProjectListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.PieChartInitCompanyUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.github.mikephil.charting.charts.PieChart;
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
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles clicks for every registered view through the single onClick. userInfo and disposable are
 * used here but not declared in this class, so they are inherited from BaseVfourFragment.
 */
public class ProjectAdminFragment extends BaseVfourFragment implements View.OnClickListener {
    private ProjectListAdapter mAdapter;
    private RecyclerView mRv;
    /**
     * Current page, counted from 1. Every filter change, search, refresh and add result resets it
     * to 1, and each load-more raises it by one before requesting.
     */
    private int mPage = 1;
    /**
     * Total pages from the last successful list response. It is 0 until that first response, so a
     * load-more before then stops at once, because 1 >= 0.
     */
    private int mTotalPage;
    private TwinklingRefreshLayout mRf;
    private int employee_id;

    /**
     * Rows shown in the list. Page 1 responses replace its contents and later pages append to it,
     * and the same list object is handed to the adapter each time.
     */
    private List<ProjectListBean.DataBean.DataPageBean.ListBean> mList = new ArrayList<>();

    /**
     * Stage filter sent with every list request. It holds one of the stateValue entries and starts
     * as the empty string, the same value the stage picker's last option sends.
     */
    private String project_stage = "";
    /**
     * Date-range filter. It holds one of the dataValue entries, or the timeType argument turned
     * into a string in team mode.
     */
    private String project_date = "";
    /**
     * Stage picker labels. Index i pairs with stateValue index i, so both lists must keep the same
     * length and order.
     */
    private ArrayList<String> successRate = new ArrayList<>();

    /**
     * Employee picker names. Index i pairs with mEmployeeId index i, and getEmployee always fills
     * both together.
     */
    private ArrayList<String> mEmployeeName = new ArrayList<>();
    private ArrayList<Integer> mEmployeeId = new ArrayList<>();

    private ArrayList<String> data = new ArrayList<>();//时间选项
    /**
     * Date filter values parallel to data. Picking position 1 sends "2", and the last position
     * sends the empty string.
     */
    private ArrayList<String> dataValue = new ArrayList<>();

    private View mToolBar;
    private TextView mTitle;
    private ImageView mIvBack;

    private PieChart mPie;
    private PieLabelAdapter labelAdapter;
    private ArrayList<Double> listLabelValue = new ArrayList<>();
    private ArrayList<String> listLabelStr = new ArrayList<>();
    private TextView mState;
    private TextView mTvPerson;
    private RelativeLayout mLlTime;
    private RelativeLayout mRlPerson;
    private List<EmployeeBean.DataBean> mEmployeeList = new ArrayList<>();
    private TextView mTvTime;
    private boolean isClear = false;
    private RelativeLayout mLlSort;

    /**
     * Sort picker labels. Positions 0 to 5 map to paraSort and paraSortType in the sort picker's
     * switch, so a new entry needs a matching case there.
     */
    private ArrayList<String> sortList = new ArrayList<>();
    /**
     * Stage values parallel to successRate. The list is created and filled in initData.
     */
    private ArrayList<String> stateValue;

    /**
     * Sort field and direction sent with every list request. The defaults match sortList position
     * 0.
     */
    private String paraSort = "create_date";
    private String paraSortType = "desc";
    private RelativeLayout rlSearch;
    /**
     * Search keyword sent with every list request. It is set only from the search screen's result
     * in onActivityResult.
     */
    private String keyWord = "";
    private TextView tvSearchTv;
    private List<View> views;
    private ImageView ivSort;
    private TextView tvSort;
    private TextView tvQiatanNum;//洽谈项目数量
    private RelativeLayout mRlSelect;
    private ImageView mIvStage;
    private ImageView mIvTime;
    private ImageView mIvAdd;
    private StringListAdapter employeeListAdapter;
    private StringListAdapter sortListAdapter;
    private TextView mTvLaybel_1;
    private TextView mTvChengJiaoNum;
    private TextView mTvShiDanNum;
    private TextView mTvChengDanNum;
    private TextView mTvTodayAdd;
    private TextView mTvWeekAdd;
    private TextView mTvMonthAdd;
    private TextView mTvTodayFollow;
    private TextView mTvWeekFollow;
    private TextView mTvMonthFollow;
    private ImageView mIvEmployee;
    /**
     * Period code passed to the two customer shortcut screens in onClick. The values 1, 2 and 3
     * there choose the follow-up title suffix.
     */
    private int timeType;
    /**
     * Header entries collected by the getHead chain, one per period in request order. initHead
     * reads indices 0 to 2, so the list must be cleared before the chain restarts.
     */
    private List<CustomHeadBean.DataBean> listHead;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_admin;
    }

    /**
     * Receives the inflated layout and looks up every view. It then calls initData before the
     * first list and header requests, because initData sets employee_id and project_date from the
     * arguments and creates mAdapter, which the list response writes into.
     */
    @Override
    public void initView(View view) {
        // The label order must match the order in which getProjectList adds the four counts to
        // listLabelValue, because the chart pairs labels and values by index.
        listLabelStr.add("成交项目");
        listLabelStr.add("成单项目");
        listLabelStr.add("洽谈项目");
        listLabelStr.add("失单项目");
        mPie = (PieChart) view.findViewById(R.id.chart);
        listHead = new ArrayList<>();
        views = new ArrayList<>();
        mTvTime = (TextView) view.findViewById(R.id.tv_time);
        mRlSelect = (RelativeLayout) view.findViewById(R.id.rl_select);
        mIvStage = (ImageView) view.findViewById(R.id.iv_stage);
        mIvTime = (ImageView) view.findViewById(R.id.iv_time);
        mIvAdd = (ImageView) view.findViewById(R.id.iv_add);
        mIvEmployee = (ImageView) view.findViewById(R.id.iv_people);
        mRv = (RecyclerView) view.findViewById(R.id.rv);
        mState = (TextView) view.findViewById(R.id.stage_text);
        mTvPerson = (TextView) view.findViewById(R.id.tv_person);
        mLlTime = (RelativeLayout) view.findViewById(R.id.ll_time);
        mRlPerson = (RelativeLayout) view.findViewById(R.id.rl_person);
        mRf = (TwinklingRefreshLayout) view.findViewById(R.id.rf);
        mLlSort = (RelativeLayout) view.findViewById(R.id.ll_sort);
        tvSort = (TextView) view.findViewById(R.id.tv_sort_type);
        tvQiatanNum = (TextView) view.findViewById(R.id.tv_qiatan_num);
        rlSearch = (RelativeLayout) view.findViewById(R.id.rl_search);
        tvSearchTv = (TextView) view.findViewById(R.id.tv_search_tv);
        ivSort = (ImageView) view.findViewById(R.id.iv_sort);
        mTvLaybel_1 = (TextView) view.findViewById(R.id.tv_laybel_1);
        mTvChengJiaoNum = (TextView) view.findViewById(R.id.tv_chengjiao_num);
        mTvShiDanNum = (TextView) view.findViewById(R.id.tv_shidan_num);
        mTvChengDanNum = (TextView) view.findViewById(R.id.tv_chengdan_num);
        mTvTodayAdd = (TextView) view.findViewById(R.id.tv_today_add);
        mTvWeekAdd = (TextView) view.findViewById(R.id.tv_week_add);
        mTvMonthAdd = (TextView) view.findViewById(R.id.tv_month_add);
        mTvTodayFollow = (TextView) view.findViewById(R.id.tv_today_follow);
        mTvWeekFollow = (TextView) view.findViewById(R.id.tv_week_follow);
        mTvMonthFollow = (TextView) view.findViewById(R.id.tv_month_follow);

        initData(view);
        getProjectList(employee_id, project_stage, project_date, 1);
        // This initial label matches the empty project_stage, which is the stage picker's last
        // option.
        mState.setText("全部");
        // Starts the three-request header chain with type at its initial value 1. listHead was
        // created above, so the first response has somewhere to go.
        getHead();
    }

    /**
     * Wires the click listeners, reads the arguments, sets up the list and refresh layout, starts
     * the employee fetch and fills the date, stage and sort option lists.
     */
    private void initData(View view) {
        // EventBus throws if the same subscriber registers twice. This check keeps a second pass
        // through initView from failing, and onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mIvAdd.setOnClickListener(this);
        mLlTime.setOnClickListener(this);
        mRlPerson.setOnClickListener(this);
        mLlSort.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        mRlSelect.setOnClickListener(this);

        // The default mode, for the logged-in user, shows the add button. The team-mode branch
        // below hides it again.
        mIvAdd.setVisibility(View.VISIBLE);
        mTvLaybel_1.setText("新增项目");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        labelAdapter = new PieLabelAdapter();
        Bundle bundle = getArguments();
        // Team mode, set through getInstance with isTeam true, shows a title bar with a back
        // button, hides the add button and filters by the passed employee.
        if (bundle != null && bundle.getBoolean("isTeam")) {
            mIvAdd.setVisibility(View.GONE);
            mTitle = (TextView) view.findViewById(R.id.tv_title);
            mTitle.setText(bundle.getString("title") + "的项目");

            employee_id = bundle.getInt("employee_id");
            // -1 marks a missing timeType key. Any other value becomes the date filter: for
            // example, 2 gives project_date "2", the same value the date picker's second option
            // sends.
            int t = bundle.getInt("timeType", -1);
            if (t != -1) {
                project_date = t + "";
            }
            // Only 1, 2 and 3 change the title suffix. Any other value keeps the plain title set
            // above.
            if (t == 1) {
                mTitle.setText(bundle.getString("title") + "今天的项目");
            } else if (t == 2) {
                mTitle.setText(bundle.getString("title") + "本周的项目");
            } else if (t == 3) {
                mTitle.setText(bundle.getString("title") + "本月的项目");
            }

            mToolBar = view.findViewById(R.id.title_bar);
            mIvBack = (ImageView) view.findViewById(R.id.iv_back);
            mIvBack.setOnClickListener(this);
            mToolBar.setVisibility(View.VISIBLE);
        }

        // Zero means no employee was passed, or team mode was off. In that case the list, employee
        // and header requests fall back to the logged-in user's id.
        if (employee_id == 0) {
            employee_id = userInfo.getEmployee_id();
        }

        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new ProjectListAdapter(getActivity());
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);

        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);//浮动刷新

        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh reloads page 1 with the current filters. It also restarts the
                // header chain from type 1 with an empty listHead, so initHead again finds today,
                // week and month at indices 0, 1 and 2.
                mList.clear();
                mPage = 1;
                getProjectList(employee_id, project_stage, project_date, mPage);
                listHead.clear();
                type = 1;
                getHead();
            }


            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with mTotalPage 3, pages 1 and 2 each allow one more request. At mPage
                // 3 the layout is closed and a toast is shown instead of asking for page 4.
                if (mPage >= mTotalPage) {
                    mRf.finishLoadmore();
                    Toast.makeText(BaseApplication.getApplication(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    // The page is raised before the request. Since page is no longer 1, the
                    // response is appended to the list.
                    mPage++;
                    getProjectList(employee_id, project_stage, project_date, mPage);
                }
            }
        });

        // Fetched here so the employee picker already has names when it is opened. The response
        // appends to mEmployeeName and mEmployeeId.
        getEmployee();

        data.add("当天");
        data.add("本周");
        data.add("本月");
        data.add("本季");
        data.add("本年");
        data.add("全部");

        dataValue.add("1");
        dataValue.add("2");
        dataValue.add("3");
        dataValue.add("4");
        dataValue.add("5");
        dataValue.add("");

        // Seven stage labels. The last one pairs with the empty stage value in stateValue.
        successRate.add("初步洽谈");
        successRate.add("流失商机");
        successRate.add("成交商机");
        successRate.add("需求确定");
        successRate.add("方案报价");
        successRate.add("合同谈判");
        successRate.add("全部");

        stateValue = new ArrayList<>();
        stateValue.add("0");
        stateValue.add("1");
        stateValue.add("2");
        stateValue.add("3");
        stateValue.add("4");
        stateValue.add("5");
        stateValue.add("");
        sortList.add("录入时间降序");//create_date desc
        sortList.add("录入时间升序");//create_date asc
        sortList.add("成交概率降序");//deal_chance desc
        sortList.add("成交概率升序");//deal_chance asc
        sortList.add("项目金额降序");//project_money desc
        sortList.add("项目金额升序");//project_money asc
    }

    /**
     * One handler for every view registered in initData, plus the back button in team mode. Each
     * picker case rotates its arrow icon by 180 degrees on open and by another 180 on dismiss, so
     * the icon ends where it started.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back button is wired only in team mode, and it closes the hosting activity.
                getActivity().finish();
                break;
            case R.id.ll_time:
                ViewCompat.animate(mIvTime)
                        .rotationBy(180)
                        .setDuration(150)
                        .start();
                // The date sheet is built on first use and kept in dataDialog. Later clicks reopen
                // the same sheet and adapter.
                if (dataDialog == null) {
                    dataDialog = new BottomSheetDialog(getActivity());
                    View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView mRvSetStateDialog = (RecyclerView) sheetView.findViewById(R.id.recycler_view);
                    RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
                    ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.VERTICAL);
                    mRvSetStateDialog.setLayoutManager(manager);
                    final StringListAdapter dataListAdapter = new StringListAdapter(getActivity(), data);
                    dataListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            mTvTime.setText(dataListAdapter.getDatas().get(position));
                            // The tapped position indexes both the label list and dataValue:
                            // position 0 sends "1", and position 5 sends the empty string.
                            project_date = dataValue.get(position);
                            // isClear together with page 1 makes the response replace the list
                            // rather than append to it.
                            isClear = true;
                            mPage = 1;
                            getProjectList(employee_id, project_stage, project_date, mPage);
                            dataDialog.dismiss();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return true;
                        }
                    });
                    mRvSetStateDialog.setAdapter(dataListAdapter);
                    dataDialog.setContentView(sheetView);
                    // Rotates the arrow back whenever the sheet closes, whether through an item
                    // tap or by dismissing the sheet.
                    dataDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ViewCompat.animate(mIvTime)
                                    .rotationBy(180)
                                    .setDuration(150)
                                    .start();
                        }
                    });
                }
                dataDialog.show();
                break;

            case R.id.rl_select:
                ViewCompat.animate(mIvStage)
                        .rotationBy(180)
                        .setDuration(150)
                        .start();
                // Built once and cached in setStageDialog, like the date sheet.
                if (setStageDialog == null) {
                    setStageDialog = new BottomSheetDialog(getActivity());
                    View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView mRvSetStateDialog = (RecyclerView) sheetView.findViewById(R.id.recycler_view);
                    RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
                    ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.VERTICAL);
                    mRvSetStateDialog.setLayoutManager(manager);
                    final StringListAdapter stageListAdapter = new StringListAdapter(getActivity(), successRate);
                    stageListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            mState.setText(stageListAdapter.getDatas().get(position));
                            // stateValue has the same seven positions as successRate. For example,
                            // position 2 sends stage "2", and position 6 sends the empty string.
                            project_stage = stateValue.get(position);
                            isClear = true;
                            mPage = 1;
                            getProjectList(employee_id, project_stage, project_date, mPage);
                            setStageDialog.dismiss();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return true;
                        }
                    });
                    mRvSetStateDialog.setAdapter(stageListAdapter);
                    setStageDialog.setContentView(sheetView);
                    setStageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ViewCompat.animate(mIvStage)
                                    .rotationBy(180)
                                    .setDuration(150)
                                    .start();
                        }
                    });
                }
                setStageDialog.show();
                break;

            case R.id.iv_add:
                // Opens the add screen with type 110 under request code 23. onActivityResult
                // reloads page 1 when result code 23 comes back with data.
                Intent addI = new Intent(getActivity(), OneStageNavigationActivity.class);
                addI.putExtra("type", 110);
                startActivityForResult(addI, 23);
                break;

            case R.id.rl_person:
                // The employees are fetched again only if the earlier fetch produced no entries.
                // That request is asynchronous, so the sheet below is built from whatever
                // mEmployeeName holds at this moment.
                if (mEmployeeList.size() == 0) {
                    getEmployee();
                }
                // Unlike the date and stage sheets, this sheet and its adapter are rebuilt on
                // every click.
                final BottomSheetDialog setEmployeeDialog = new BottomSheetDialog(getActivity());
                ViewCompat.animate(mIvEmployee)
                        .rotationBy(180)
                        .setDuration(150)
                        .start();
                View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                RecyclerView mRvSetStateDialog = (RecyclerView) sheetView.findViewById(R.id.recycler_view);
                RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
                ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.VERTICAL);
                mRvSetStateDialog.setLayoutManager(manager);
                employeeListAdapter = new StringListAdapter(getActivity(), mEmployeeName);
                employeeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        mTvPerson.setText(employeeListAdapter.getDatas().get(position));
                        // Names and ids are parallel lists, so the same position yields the chosen
                        // id. The last entry is the logged-in user, added by getEmployee.
                        employee_id = mEmployeeId.get(position);
                        isClear = true;
                        mPage = 1;
                        getProjectList(employee_id, project_stage, project_date, mPage);
                        setEmployeeDialog.dismiss();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return true;
                    }
                });
                mRvSetStateDialog.setAdapter(employeeListAdapter);
                setEmployeeDialog.setContentView(sheetView);

                setEmployeeDialog.show();
                // The listener is attached after show. It still takes effect, because it runs only
                // when the sheet is dismissed.
                setEmployeeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ViewCompat.animate(mIvEmployee)
                                .rotationBy(180)
                                .setDuration(150)
                                .start();
                    }
                });
                break;

            case R.id.ll_sort:
                ViewCompat.animate(ivSort)
                        .rotationBy(180)
                        .setDuration(150)
                        .start();
                // The sort sheet is also rebuilt on every click rather than cached.
                final BottomSheetDialog setSortDialog = new BottomSheetDialog(getActivity());
                View sheetView2 = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                RecyclerView mRvSort = (RecyclerView) sheetView2.findViewById(R.id.recycler_view);
                RecyclerView.LayoutManager manager2 = new LinearLayoutManager(getActivity());
                ((LinearLayoutManager) manager2).setOrientation(LinearLayoutManager.VERTICAL);
                mRvSort.setLayoutManager(manager2);

                sortListAdapter = new StringListAdapter(getActivity(), sortList);
                sortListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        tvSort.setText(sortListAdapter.getDatas().get(position));
                        // Even positions sort descending and odd positions ascending on the field
                        // of their pair: 0–1 creation date, 2–3 deal chance, 4–5 project money.
                        switch (position) {
                            case 0:
                                paraSort = "create_date";
                                paraSortType = "desc";
                                break;
                            case 1:
                                paraSort = "create_date";
                                paraSortType = "asc";
                                break;
                            case 2:
                                paraSort = "deal_chance";
                                paraSortType = "desc";
                                break;
                            case 3:
                                paraSort = "deal_chance";
                                paraSortType = "asc";
                                break;
                            case 4:
                                paraSort = "project_money";
                                paraSortType = "desc";
                                break;
                            case 5:
                                paraSort = "project_money";
                                paraSortType = "asc";
                                break;

                        }
                        // Sort changes do not set isClear. Page 1 alone makes the response clear
                        // the list before adding rows.
                        mPage = 1;
                        getProjectList(employee_id, project_stage, project_date, mPage);
                        setSortDialog.dismiss();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return true;
                    }
                });
                mRvSort.setAdapter(sortListAdapter);
                setSortDialog.setContentView(sheetView2);
                setSortDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ViewCompat.animate(ivSort)
                                .rotationBy(180)
                                .setDuration(150)
                                .start();
                    }
                });
                setSortDialog.show();
                break;

            case R.id.rl_search:
                // Opens the search screen with type 16 under request code 4. Its result carries
                // the keyword back to onActivityResult.
                Intent searchIntent = new Intent(getActivity(), TwoStageNavigationActivity.class);
                searchIntent.putExtra("type", 16);
                startActivityForResult(searchIntent, 4);
                break;

            case R.id.ll_customer_add:
                // The extras use the same keys that getInstance stores in its bundle: isTeam,
                // title, employee_id and timeType.
                Intent intentCus = new Intent(getActivity(), OneStageNavigationActivity.class);//项目
                intentCus.putExtra("type", 172);
                intentCus.putExtra("isTeam", true);
                intentCus.putExtra("title", userInfo.getEmployee_name());
                intentCus.putExtra("employee_id", userInfo.getEmployee_id());
                intentCus.putExtra("timeType", timeType);
                startActivity(intentCus);
                break;
            case R.id.ll_customer_follow:
                // team_name stays the empty string when timeType is not 1, 2 or 3.
                String team_name = "";
                if (timeType == 1) {
                    team_name = userInfo.getEmployee_name() + "今天新增跟进";
                } else if (timeType == 2) {
                    team_name = userInfo.getEmployee_name() + "本周新增跟进";
                } else if (timeType == 3) {
                    team_name = userInfo.getEmployee_name() + "本月新增跟进";
                }

                Intent intentFT = new Intent(getActivity(), OneStageNavigationActivity.class);
                intentFT.putExtra("type", 34);
                intentFT.putExtra("team_name", team_name);
                intentFT.putExtra("team_id", userInfo.getTeam_id());
                intentFT.putExtra("isFromJiTuan", true);
                intentFT.putExtra("follow_type", 2);
                intentFT.putExtra("timeType", timeType);
                intentFT.putExtra("employee_id", userInfo.getEmployee_id());
                startActivity(intentFT);
                break;
        }
    }

    /**
     * Requests one page using the given employee, stage, date and page, plus the keyWord and sort
     * fields. The call runs on the IO scheduler and its result is handled on the main thread,
     * where the views are touched. The returned Disposable is stored in the shared disposable
     * field, replacing whatever getEmployee or getHead stored there.
     */
    private void getProjectList(int employee_id, String stage, String date, final int page) {
        disposable = NetworkRequest.getNetworkApi().getProjectList(employee_id, stage, date, page, keyWord, paraSort, paraSortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProjectListBean>() {
                    @Override
                    public void accept(ProjectListBean projectListBean) throws Exception {
                        // Code 0 is the success case. Any other code only shows the server's msg,
                        // if there is one.
                        if (projectListBean.code == 0) {
                            // Both indicators are closed because this same method serves
                            // pull-to-refresh, load-more and filter changes.
                            mRf.finishRefreshing();
                            mRf.finishLoadmore();
                            // Stored for onLoadMore's end-of-data check.
                            mTotalPage = projectListBean.data.data_page.totalPage;

                            List<ProjectListBean.DataBean.DataPageBean.ListBean> list = projectListBean.data.data_page.list;
                            ProjectListBean.DataBean.DataCountBean dataCount = projectListBean.data.data_count;

                            // The counts come as double values and are cast to int for display,
                            // which drops any fraction: 12.0 shows as "12".
                            mTvChengJiaoNum.setText((int) dataCount.chengjiao_sum + "");
                            mTvShiDanNum.setText((int) dataCount.shidan_sum + "");
                            mTvChengDanNum.setText((int) dataCount.chengdan_sum + "");
                            tvQiatanNum.setText((int) dataCount.qiatanzhong_sum + "");
                            // Emptied before refilling, so the chart gets exactly four values in
                            // the same order as listLabelStr.
                            if (listLabelValue.size() != 0) {
                                listLabelValue.clear();
                            }
                            listLabelValue.add(dataCount.chengjiao_sum);
                            listLabelValue.add(dataCount.chengdan_sum);
                            listLabelValue.add(dataCount.qiatanzhong_sum);
                            listLabelValue.add(dataCount.shidan_sum);
                            // A new chart helper is created on each successful response, built
                            // from the fresh values and the four labels.
                            new PieChartInitCompanyUtil(mPie, listLabelValue, listLabelStr, "项目总数");

                            // Set by the date, stage and employee pickers. Those pickers reset
                            // mPage to 1, and this flag also makes their response replace the
                            // list instead of being appended to it.
                            if (isClear) {
                                mList.clear();
                            }
                            isClear = false;
                            // Page 1 also clears, so refresh, sort, search, add and event reloads
                            // replace the list. Only load-more pages, 2 and up, append.
                            if (page == 1) { //如果是第一页需要清空
                                mList.clear();
                            }

                            // Appending to the same list means 20 rows followed by a second page
                            // of 20 leaves 40 rows shown. The adapter is then told that the whole
                            // data set changed.
                            mList.addAll(list);
                            mAdapter.setData(mList);
                            mAdapter.notifyDataSetChanged();

                        } else {
                            if (projectListBean.msg != null) {
                                Toast.makeText(BaseApplication.getApplication(), projectListBean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network error only the indicators are closed. The list, counts and
                        // chart keep their previous values.
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                });
    }

    /**
     * Fetches the employees for the current employee_id and appends each name and id at matching
     * positions. It then appends one more entry for the logged-in user, so a response with two
     * employees gives three picker entries, with the user last.
     */
    private void getEmployee() {
        disposable = NetworkRequest.getNetworkApi().getEmployeeData(employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EmployeeBean>() {
                    @Override
                    public void accept(EmployeeBean employeeBean) throws Exception {
                        int id;
                        String name;

                        if (employeeBean.code == 0) {
                            // The response list replaces mEmployeeList, which the employee click
                            // handler checks for emptiness before fetching again.
                            mEmployeeList = employeeBean.data;
                            for (int i = 0; i < mEmployeeList.size(); i++) {
                                id = mEmployeeList.get(i).employee_id;
                                name = mEmployeeList.get(i).employee_name;
                                mEmployeeId.add(id);
                                mEmployeeName.add(name);
                            }
                            int temp = 0;
                            // The extra entry falls back to id 0 when userInfo is null.
                            if (userInfo != null) {
                                temp = userInfo.getEmployee_id();
                            }
                            mEmployeeName.add("自己");
                            mEmployeeId.add(temp);

                        } else {
                            if (employeeBean.msg != null) {
                                ToastUtil.showToast(employeeBean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast(throwable);
                    }
                });
    }

    /**
     * Expects at least three entries in period order. Index 0 fills the today views, 1 the week
     * views and 2 the month views, each with an added count and a follow-up count.
     */
    private void initHead(List<CustomHeadBean.DataBean> list) {
        CustomHeadBean.DataBean bean1 = list.get(0);
        mTvTodayAdd.setText(bean1.add_number + "");
        mTvTodayFollow.setText(bean1.follow_number + "");

        CustomHeadBean.DataBean bean2 = list.get(1);
        mTvWeekAdd.setText(bean2.add_number + "");
        mTvWeekFollow.setText(bean2.follow_number + "");

        CustomHeadBean.DataBean bean3 = list.get(2);
        mTvMonthAdd.setText(bean3.add_number + "");
        mTvMonthFollow.setText(bean3.follow_number + "");
    }

    /**
     * Sends one header request for the current type, with the team and employee ids as strings,
     * then recurses. Trace: type 1 succeeds, listHead holds 1 entry, type becomes 2 and the method
     * calls itself; type 2 adds the second entry; type 3 adds the third, resets type to 1 and
     * calls initHead. A non-zero code or an error ends the chain without updating the header.
     */
    private void getHead() {
        disposable = NetworkRequest.getNetworkApi().getAddProject(userInfo.getTeam_id() + "", employee_id + "", type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomHeadBean>() {
                    @Override
                    public void accept(CustomHeadBean bean) throws Exception {
                        if (bean.code == 0) {
                            listHead.add(bean.data);
                            // Resetting type here leaves it at 1, ready for the next full chain.
                            if (type == 3) {
                                type = 1;
                                initHead(listHead);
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
     * Acts only when an Intent came back, and branches on the result code. A result without an
     * Intent changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Result code 23, the same value the add screen is launched with, reloads page 1 with
            // the current filters.
            if (resultCode == 23) {
                mPage = 1;
                getProjectList(employee_id, project_stage, project_date, 1);
            } else if (resultCode == 4) {
                // The keyword stays in keyWord and is sent with every later request, including
                // load-more and filter changes, until another search result replaces it.
                keyWord = data.getStringExtra("searchtext");
                // An empty keyword puts the placeholder text back in the search bar.
                if (ExampleUtil.isEmpty(keyWord)) {
                    tvSearchTv.setText("搜索客户");
                } else {
                    tvSearchTv.setText(keyWord);
                }
                mPage = 1;
                getProjectList(employee_id, project_stage, project_date, 1);
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. Only messages whose what is 10011 act: they
     * reload page 1 and restart the header chain from an empty listHead, as pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        if (msg.what == 10011) {
            getProjectList(employee_id, project_stage, project_date, 1);
            listHead.clear();
            type = 1;
            getHead();
        }
    }

    /**
     * The cached date and stage sheets, created lazily in onClick and reused on later clicks.
     */
    BottomSheetDialog dataDialog = null;
    BottomSheetDialog setStageDialog = null;
    /**
     * Period number for the next getHead request, from 1 to 3. getHead advances it and resets it
     * to 1 after the third response, and refresh and the event also reset it.
     */
    private int type = 1;

    /**
     * Unregisters from EventBus, pairing with the registration in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the fragment with its arguments, which initData reads back under the same keys.
     * timeType is always stored, so initData's -1 default applies only to a fragment created
     * without this method. An employee_id of 0 makes initData fall back to the logged-in user.
     */
    public static ProjectAdminFragment getInstance(boolean isTeam, int employee_id, String title,int timeType) {
        ProjectAdminFragment projectAdminFragment = new ProjectAdminFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("employee_id", employee_id);
        bundle.putInt("timeType", timeType);
        bundle.putBoolean("isTeam", isTeam);
        bundle.putString("title", title);//就是name
        projectAdminFragment.setArguments(bundle);
        return projectAdminFragment;
    }

}
