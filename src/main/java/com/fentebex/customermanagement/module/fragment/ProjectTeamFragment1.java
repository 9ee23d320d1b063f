/*
 * Shows a team's projects as a scrolling list grouped by department. Above the list sits a header
 * with add and follow counts, outcome totals, a pie chart of the four project outcomes, and two
 * horizontal bar lists of project counts per team and per employee. initView binds the views and
 * calls initData, which settles the team id, builds the header through initAdapter and sends the
 * first list request. The time, stage, sort, search and people pickers all feed into
 * getProjectList, which merges each choice into one shared request map, refetches, and redraws the
 * totals, chart, bars and list together. getHead separately chains three requests whose results
 * fill the header's today, week and month counts.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.HorizontalSingleBarAdapter;
import com.fentebex.customermanagement.adapter.ProjectTeamAdapter1;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.CustomHeadBean;
import com.fentebex.customermanagement.model.EmployeeBean;
import com.fentebex.customermanagement.model.FourBarBean;
import com.fentebex.customermanagement.model.ProjectTeamListResult;
import com.fentebex.customermanagement.model.TeamProjectChildBean;
import com.fentebex.customermanagement.model.TeamProjectGroupBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.PieChartInitCompanyUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.RvItemDecoration;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.PieChart;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:升级项目部分析
 */
public class ProjectTeamFragment1 extends BaseVfourFragment  implements View.OnClickListener,HorizontalSingleBarAdapter.ClickBar {

    private ImageView ivSort;
    private ImageView mIvStage;
    private ImageView mIvTime;
    private RecyclerView mRv;
    private TextView mTvChengJiaoNum;
    private TextView mTvShiDanNum;
    private TextView mTvChengDanNum;
    private TextView mTvTodayAdd;
    private TextView mTvWeekAdd;
    private TextView mTvMonthAdd;
    private TextView mTvTodayFollow;
    private TextView mTvWeekFollow;
    private TextView mTvMonthFollow;
    private PieChart mPie;
    /**
     * Header blocks that are shown after a department is picked and hidden after a single person
     * is picked.
     */
    private RelativeLayout rlGOne1;
    private RelativeLayout rlGOne2;
    private ProjectTeamAdapter1 mAdapter;
    private int mPage = 1;
    /**
     * Stage picker labels; each index lines up with stateValue, so the two lists must keep the
     * same order and length.
     */
    private ArrayList<String> successRate = new ArrayList<>();
    /**
     * Filled alongside mEmployeeId by getEmployee: the name at an index belongs to the id at the
     * same index, and the last pair is the current user's own entry.
     */
    private ArrayList<String> mEmployeeName = new ArrayList<>();
    private ArrayList<Integer> mEmployeeId = new ArrayList<>();
    /**
     * Sort picker labels; positions 0 to 5 are turned into a field and a direction in the sort
     * sheet's click handler.
     */
    private ArrayList<String> sortList = new ArrayList<>();
    private TextView mState;
    private RelativeLayout mLlTime;
    private RelativeLayout mLlState;
    private RelativeLayout mLlPeople;
    private View mToolBar;
    private RelativeLayout mLlSort;
    private TextView mTvTime;
    private ImageView mIvEmployee;
    private RelativeLayout rlSearch;
    private LinearLayout llHead;
    private TextView tvSearchTv;
    private ImageView mIvBack;
    private TextView mTitle;
    private TextView mTvPerson;
    /**
     * Team whose projects are requested; it is set in initData and changed by a department pick in
     * onActivityResult.
     */
    private int team_id;
    /**
     * Sent only when nonzero, and assigned only from the fragment arguments.
     */
    private int follow_type;
    /**
     * Time filter code taken from dataValue or from the timeType argument; while it is null, no
     * date is put into the request map.
     */
    private String project_date;
    private String project_stage;
    /**
     * A nonzero value narrows both the list request and getHead to one employee; zero means the
     * whole team.
     */
    private int employee_id;
    /**
     * Search text returned by the search screen; while it is null, whatever keyword the shared map
     * already holds is sent again.
     */
    private String keyWord;
    /**
     * Replaced on every stage click; the click handler reads the chosen label back from it.
     */
    private StringListAdapter stageListAdapter;
    private StringListAdapter sortListAdapter;
    private List<EmployeeBean.DataBean> mEmployeeList = new ArrayList<>();
    private boolean isClear = false;
    /**
     * Time picker labels, index-aligned with dataValue.
     */
    private ArrayList<String> data = new ArrayList<>();
    private ArrayList<String> dataValue = new ArrayList<>();
    /**
     * Group rows handed to the list adapter, cleared and rebuilt on every successful list
     * response.
     */
    private List<MultiItemEntity> dataList = new ArrayList<>();
    /**
     * Pie slice values, refilled in the same order as listLabelStr so that each label sits on its
     * own count.
     */
    private ArrayList<Double> listLabelValue;
    private ArrayList<String> listLabelStr;
    /**
     * Default sort sent with the first request: entry date, newest first.
     */
    private String paraSort = "create_date";
    private String paraSortType = "desc";
    private boolean isFromJiTuan;
    /**
     * One Intent reused by the header links and the bar clicks; extras put by earlier clicks stay
     * on it unless they are overwritten.
     */
    private Intent intent;
    /**
     * Time picker sheet, built on first use and then kept; the stage and sort sheets are rebuilt
     * on every click instead.
     */
    BottomSheetDialog dataDialog = null;
    BottomSheetDialog setStageDialog = null;
    /**
     * Query parameters for getTeamProjectList, kept across calls so that each request carries
     * every filter chosen so far.
     */
    private Map<String,Object> map;
    /**
     * type is the step counter of the getHead chain; it runs from 1 to 3 and is reset to 1 when
     * the chain ends.
     */
    private int type = 1,timeType;
    /**
     * Header results in arrival order: index 0 comes from step 1, index 1 from step 2 and index 2
     * from step 3.
     */
    private List<CustomHeadBean.DataBean> listHead;
    /**
     * Stage codes, index-aligned with successRate.
     */
    private ArrayList<String> stateValue;
    /**
     * Per-team and per-employee rows from the latest response; bar clicks index into these, so
     * they line up with the bars drawn from the same response.
     */
    private List<FourBarBean> teamAnalysis;
    private List<FourBarBean> employeeAnalysis;
    /**
     * teamBar and teamBottom are parallel lists: the total for each team and that team's name.
     */
    private List<Double> teamBar;
    private List<String> teamBottom;
    private HorizontalSingleBarAdapter adapterTeam;
    private HorizontalSingleBarAdapter adapterEmployee;
    private List<String> employeeBottom;
    private List<Double> employeeBar;
    /**
     * Set when the arguments carry a nonzero timeType; initAdapter then hides the add and follow
     * block of the header.
     */
    private boolean hideHead;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_team_1;
    }


    @Override
    public void initView(View mView) {
        // map must exist before initData runs, because getProjectList writes into it
        // synchronously; the list fields are filled later by response callbacks.
        map = new HashMap<String,Object>();
        listLabelStr = new ArrayList<>();
        listLabelValue = new ArrayList<>();
        teamBar = new ArrayList<>();
        teamBottom = new ArrayList<>();
        employeeBottom = new ArrayList<>();
        employeeBar = new ArrayList<>();
        // Pie labels; their order must match the order in which getProjectList adds values to
        // listLabelValue.
        listLabelStr.add("成交项目");
        listLabelStr.add("成单项目");
        listLabelStr.add("洽谈项目");
        listLabelStr.add("失单项目");

        listHead = new ArrayList<>();
        mTitle = (TextView) mView.findViewById(R.id.toolbar_title);
        mIvBack = (ImageView) mView.findViewById(R.id.iv_back);
        mTvTime = (TextView) mView.findViewById(R.id.tv_time_project);
        mIvStage = mView.findViewById(R.id.iv_stage);
        mIvTime = mView.findViewById(R.id.iv_time);
        mIvEmployee = mView.findViewById(R.id.iv_people);
        ivSort = mView.findViewById(R.id.iv_sort);
        mRv = (RecyclerView) mView.findViewById(R.id.rv_project);
        mState = (TextView) mView.findViewById(R.id.tv_state_project);
        mTvPerson = (TextView) mView.findViewById(R.id.tv_person);
        mLlTime = (RelativeLayout) mView.findViewById(R.id.ll_time);
        mLlState = (RelativeLayout) mView.findViewById(R.id.ll_state);
        mLlPeople = (RelativeLayout) mView.findViewById(R.id.ll_people);
        mLlSort = (RelativeLayout) mView.findViewById(R.id.ll_sort);
        tvSort = (TextView) mView.findViewById(R.id.tv_sort);
        rlSearch = mView.findViewById(R.id.rl_search);
        tvSearchTv = (TextView) mView.findViewById(R.id.et_search_tv);

        mToolBar = mView.findViewById(R.id.title_bar);
        // The title bar is always shown with a back button and an add button; initData repeats
        // this for the group case and replaces the title.
        mToolBar.setVisibility(View.VISIBLE);
        mIvBack.setOnClickListener(this);
        mTitle.setText(BaseApplication.chooseName + "的项目");
        mView.findViewById(R.id.iv_add).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.iv_add).setOnClickListener(this);
        // Runs after every lookup above, because it registers listeners on these views and builds
        // the header that the list adapter needs.
        initData( mView);
    }

    /**
     * Writes the header counts from the three getHead results: entry 0 fills the today cells,
     * entry 1 the week cells and entry 2 the month cells. It needs at least three entries, which
     * getHead supplies only after its third step succeeds.
     */
    private void initHead(List<CustomHeadBean.DataBean> listHead) {
        CustomHeadBean.DataBean dataBean = listHead.get(0);
        // Concatenating with an empty string turns the number into text; a bare int passed to
        // setText would be read as a string resource id.
        mTvTodayAdd.setText(""+dataBean.add_number);
        mTvTodayFollow.setText(""+dataBean.follow_number);

        CustomHeadBean.DataBean dataBean1 = listHead.get(1);
        mTvWeekAdd.setText(""+dataBean1.add_number);
        mTvWeekFollow.setText(""+dataBean1.follow_number);

        CustomHeadBean.DataBean dataBean2 = listHead.get(2);
        mTvMonthAdd.setText(""+dataBean2.add_number);
        mTvMonthFollow.setText(""+dataBean2.follow_number);
    }

    private void initData(View mView) {
        mLlTime.setOnClickListener(this);
        mLlState.setOnClickListener(this);
        mLlPeople.setOnClickListener(this);
        mLlSort.setOnClickListener(this);
        rlSearch.setOnClickListener(this);

        // The team id starts from the application-wide choice when a team was picked there, and
        // otherwise from the user's own team; the group arguments below can override it.
        if (BaseApplication.isTeam) {
            team_id = BaseApplication.choose_id;
        } else {
            team_id = userInfo.getTeam_id();
        }
        mTvPerson.setText(userInfo.getTeam_name());

        // The arguments take effect only when isFromJiTuan is true; getInstance always writes all
        // of them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isFromJiTuan = bundle.getBoolean("isFromJiTuan", false);
            if (isFromJiTuan) {
                //项目部的话，需要传下面的参数，否则不用理他们，给默认属性即可
                int timeType = bundle.getInt("timeType");
                // A nonzero timeType becomes the initial time filter, for example 3 is sent as
                // project_date "3", and it also hides the header's count block.
                if (timeType!=0){
                    project_date = timeType+"";
                    hideHead = true;
                }
                // Missing keys read as 0 here, so an employee_id of 0 keeps the request team-wide.
                team_id = bundle.getInt("team_id");
                follow_type = bundle.getInt("follow_type");
                String title = bundle.getString("team_name");
                employee_id = bundle.getInt("employee_id");
                mToolBar = mView.findViewById(R.id.title_bar);
                mView.findViewById(R.id.iv_add).setOnClickListener(this);
                mToolBar.setVisibility(View.VISIBLE);
                mIvBack.setOnClickListener(this);
                mTitle.setText(title);
                mTvPerson.setText("部门 / 成员选择");
            }

        }
        // Built after team_id is final, so detail screens opened from header links or bars receive
        // the team that was in effect at load time.
        intent = new Intent(getActivity(),OneStageNavigationActivity.class);
        intent.putExtra("type", 33);
        intent.putExtra("team_id", team_id);
        intent.putExtra("team_name", userInfo.getTeam_name());
        intent.putExtra("isShow", true);

        // The header is inflated against the list's parent without being attached, then handed to
        // initAdapter; this must happen after hideHead is set above.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_fragment_project_team, (ViewGroup) mRv.getParent(), false);
        initAdapter(headView);
        mState.setText("全部");

        // The first load passes an empty stage, so project_stage is sent as empty; project_date is
        // sent only if the arguments supplied one.
        getProjectList(team_id,"",project_date,paraSort,paraSortType);

        // Starts the three-step header chain, using team_id and employee_id as they stand at this
        // point.
        getHead();
        // The picker lists are filled after the first requests have started; they are only read
        // when a picker is opened.
        data.add("当天");
        data.add("本周");
        data.add("本月");
        data.add("本季");
        data.add("本年");
        data.add("全部");
        // Codes sent as project_date for the labels above, by the same index: "本季" at index 3
        // sends "4", and "全部" sends an empty value.
        dataValue.add("1");
        dataValue.add("2");
        dataValue.add("3");
        dataValue.add("4");
        dataValue.add("5");
        dataValue.add("");

        successRate.add("成单");//这部分跟上面的顺序不可以调换
        successRate.add("失单");
        successRate.add("成交");
        successRate.add("洽谈中");
        successRate.add("全部");

        // Example: choosing "失单" at index 1 sends project_stage "1", and "全部" sends an empty
        // stage.
        stateValue = new ArrayList<>();
        stateValue.add("0");//这部分跟上面的顺序不可以调换
        stateValue.add("1");
        stateValue.add("2");
        stateValue.add("3");
        stateValue.add("");

        // Label order is tied to the case numbers in the sort sheet's click handler.
        sortList.add("录入时间降序");
        sortList.add("录入时间升序");
        sortList.add("成交概率降序");
        sortList.add("成交概率升序");
        sortList.add("项目金额降序");
        sortList.add("项目金额升序");
    }


    /**
     * Binds the header views, wires the two bar lists and attaches the header to the project list
     * adapter. The bar adapters are registered with tags 1 and 2, which come back as the type
     * argument of clickBarListener.
     */
    private void initAdapter(View headView) {
        mTvTodayAdd = (TextView) headView.findViewById(R.id.tv_today_add);
        mTvWeekAdd = (TextView) headView.findViewById(R.id.tv_week_add);
        mTvMonthAdd = (TextView) headView.findViewById(R.id.tv_month_add);
        mTvTodayFollow = (TextView) headView.findViewById(R.id.tv_today_follow);
        mTvWeekFollow = (TextView) headView.findViewById(R.id.tv_week_follow);
        mTvMonthFollow = (TextView) headView.findViewById(R.id.tv_month_follow);
        llHead = (LinearLayout) headView.findViewById(R.id.ll_head);

        // llHead holds the add and follow counts; hiding it does not stop getHead, so initHead
        // still writes into the hidden views.
        if (hideHead){
            llHead.setVisibility(View.GONE);
        }

        mPie = (PieChart) headView.findViewById(R.id.chart);
        rlGOne1 = (RelativeLayout) headView.findViewById(R.id.rl_gone1);
        rlGOne2 = (RelativeLayout) headView.findViewById(R.id.rl_gone2);
        mTvChengJiaoNum = (TextView) headView.findViewById(R.id.tv_chengjiao_num);
        mTvShiDanNum = (TextView) headView.findViewById(R.id.tv_shidan_num);
        mTvChengDanNum = (TextView) headView.findViewById(R.id.tv_chengdan_num);
        tvQiatanNum = (TextView) headView.findViewById(R.id.tv_qiatan_num);


        RecyclerView rvDepart = (RecyclerView) headView.findViewById(R.id.rv_bar_fenbu_depart);
        RecyclerView rvEmployee = (RecyclerView) headView.findViewById(R.id.rv_bar_fenbu_employee);

        adapterTeam = new HorizontalSingleBarAdapter(getContext(),true);
        adapterTeam.setOnClickBarListener(this,1);
        rvDepart.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        rvDepart.setAdapter(adapterTeam);

        adapterEmployee= new HorizontalSingleBarAdapter(getContext(),true);
        adapterEmployee.setOnClickBarListener(this,2);
        rvEmployee.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        rvEmployee.setAdapter(adapterEmployee);




        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // dataList is passed by reference; getProjectList clears and refills this same list and
        // then hands it back through setNewData.
        mAdapter = new ProjectTeamAdapter1(dataList, getActivity());
        mAdapter.addHeaderView(headView);
        // Adds 10 dp of bottom spacing under each item, converted to pixels for the device.
        RvItemDecoration itemDecoration = new RvItemDecoration(0, 0, 0, ScreenUtil.dip2px(getActivity(), 10));
        mRv.addItemDecoration(itemDecoration);

        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(mAdapter);


    }

    /**
     * Declared here but assigned in initView (the sort label) and initAdapter (the 洽谈 count).
     */
    private TextView tvSort;
    private TextView tvQiatanNum;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ll_time://时间选项
                // The arrow turns 180 degrees on open and again in the dismiss listener, so it
                // ends where it started however the sheet is closed.
                ViewCompat.animate(mIvTime).rotationBy(180).setDuration(150).start();
                // The time sheet is created only on the first click and reused afterwards, so its
                // listeners are registered once.
                if (dataDialog == null) {
                    dataDialog = new BottomSheetDialog(getActivity());
                    View mView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    //给Adapter添加点击事件
                    final StringListAdapter dataListAdapter = new StringListAdapter(getActivity(), data);
                    dataListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            mTvTime.setText(dataListAdapter.getDatas().get(position));
                            // The label's position picks the code; for example "本月" at index 2
                            // sends "3".
                            project_date = dataValue.get(position);
                            isClear = true;
                            getProjectList(team_id, project_stage, project_date, paraSort, paraSortType);
                            dataDialog.dismiss();

                        }

                        // Long presses are consumed and do nothing, here and in the other two
                        // sheets.
                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return true;
                        }
                    });
                    recyclerView.setAdapter(dataListAdapter);
                    dataDialog.setContentView(mView);
                    dataDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ViewCompat.animate(mIvTime).rotationBy(180).setDuration(150).start();
                        }
                    });
                }
                dataDialog.show();
                break;
            case R.id.ll_state://阶段选项
                ViewCompat.animate(mIvStage).rotationBy(180).setDuration(150).start();
                // Unlike the time sheet, a new stage sheet and adapter are built on every click.
                BottomSheetDialog setStageDialog = new BottomSheetDialog(getActivity());
                View mView1 = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                RecyclerView stageRecyclerView = mView1.findViewById(R.id.recycler_view);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                stageRecyclerView.setLayoutManager(layoutManager);
                //给Adapter添加点击事件
                stageListAdapter = new StringListAdapter(getActivity(), successRate);
                stageListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        mState.setText(stageListAdapter.getDatas().get(position));
                        project_stage = stateValue.get(position);
                        getProjectList(team_id, project_stage, project_date, paraSort, paraSortType);
                        setStageDialog.dismiss();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return true;
                    }
                });
                stageRecyclerView.setAdapter(stageListAdapter);
                setStageDialog.setContentView(mView1);
                setStageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ViewCompat.animate(mIvStage).rotationBy(180).setDuration(150).start();
                    }
                });
                setStageDialog.show();
                break;
            case R.id.iv_add:
                Intent intentAdd = new Intent(getActivity(), OneStageNavigationActivity.class);
                intentAdd.putExtra(
                        "type", 110);
                // Uses request code 23; onActivityResult refreshes the list when the result code
                // is 23.
                startActivityForResult(intentAdd, 23);
                break;
            case R.id.ll_people://部门、成员选项
                // The people picker always starts from the user's own team rather than the team
                // currently shown; its answer arrives under request code 20.
                Intent intentPeople = new Intent(
                        getActivity(),
                        OneStageNavigationActivity.class);
                intentPeople.putExtra("type", 134);
                intentPeople.putExtra("team_id", userInfo.getTeam_id());
                intentPeople.putExtra("team_name", userInfo.getTeam_name());
                intentPeople.putExtra("isShow", true);
                startActivityForResult(intentPeople, 20);
                break;
            case R.id.ll_sort://排序选项
                ViewCompat.animate(ivSort).rotationBy(180).setDuration(150).start();
                BottomSheetDialog setSortDialog = new BottomSheetDialog(getActivity());
                View sortView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                RecyclerView sortRecyclerView = sortView.findViewById(R.id.recycler_view);
                LinearLayoutManager sortLayoutManager = new LinearLayoutManager(getActivity());
                sortLayoutManager.setOrientation(RecyclerView.VERTICAL);
                sortRecyclerView.setLayoutManager(sortLayoutManager);
                //给Adapter添加点击事件
                sortListAdapter = new StringListAdapter(getActivity(), sortList);
                sortListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        tvSort.setText(sortListAdapter.getDatas().get(position));
                        // Example: position 3 sends sort deal_chance with sort_type asc; any other
                        // position leaves the previous sort in place.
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
                            default:
                                break;
                        }
                        getProjectList(team_id, project_stage, project_date, paraSort, paraSortType);
                        setSortDialog.dismiss();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return true;
                    }
                });
                sortRecyclerView.setAdapter(sortListAdapter);
                setSortDialog.setContentView(sortView);
                setSortDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ViewCompat.animate(ivSort).rotationBy(180).setDuration(150).start();
                    }
                });
                setSortDialog.show();


                break;
            case R.id.rl_search://搜索框
                Intent intent1 = new Intent(getActivity(), TwoStageNavigationActivity.class);
                intent1.putExtra("type", 16);
                // The search screen answers with result code 4 and a searchtext extra, which
                // onActivityResult handles.
                startActivityForResult(intent1, 4);
                break;
            case R.id.ll_customer_add://客户详情-新增客户
                // Both customer links reuse the shared intent, overwriting the extras they set and
                // keeping any others already on it.
                intent.putExtra("team_id", team_id);
                intent.putExtra("isFromJiTuan", true);
                intent.putExtra("timeType", timeType);
                intent.putExtra("follow_type", 0);
                intent.putExtra("type", 34);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_customer_follow://客户详情-新增跟进
                intent.putExtra("type", 34);
                // The title depends on timeType: 1 means today, 2 this week and 3 this month; any
                // other value gives an empty title.
                String str_title = "";
                if (timeType==1){
                    str_title = userInfo.getEmployee_name() + "今天新增跟进";
                }else if (timeType==2){
                    str_title = userInfo.getEmployee_name() + "本周新增跟进";
                }else if (timeType==3){
                    str_title = userInfo.getEmployee_name() + "本月新增跟进";
                }

                intent.putExtra("team_name", str_title);
                intent.putExtra("team_id", team_id);
                intent.putExtra("isFromJiTuan", true);
                intent.putExtra("timeType", timeType);
                intent.putExtra("follow_type", 2);//新增跟进
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }

    }


    /**
     * Filters are written into the `map` field, which is shared by every call. Only the employee
     * key is ever removed: a zero `employee_id` removes it. A null argument or a zero `follow_type`
     * leaves whatever an earlier call stored for that key. An empty string is still written, so choosing
     * "全部" for time or stage overwrites the earlier value.
     */
    private void getProjectList(int team_id, String stage, String date, String sort, String sortType) {
        map.put("team_id",team_id);
        if (stage != null) {
            map.put("project_stage",stage);
        }
        if (date != null) {
            map.put("project_date",date);
        }
        if (follow_type != 0) {
            map.put("follow_type",follow_type);
        }

        if (employee_id != 0) {
            map.put("employee_id",employee_id);
        } else {
            map.remove("employee_id");
        }

        if (keyWord != null) {
            map.put("keyword",keyWord);
        }

        if (sort != null) {
            map.put("sort",sort);
        }
        if (sortType != null) {
            map.put("sort_type",sortType);
        }
        // The result is delivered on the main thread and its subscription is stored in the
        // inherited disposable field, as getEmployee and getHead also do.
        disposable = NetworkRequest.getNetworkApi().getTeamProjectList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProjectTeamListResult>() {
                    @Override
                    public void accept(ProjectTeamListResult bean) throws Exception {
                        // A code of 0 means success; any other code shows the server message, if
                        // there is one, and leaves the screen as it was.
                        if (bean.code == 0) {
                            List<ProjectTeamListResult.DataBean.DataPageBean> data_page = bean.data.data_page;

                            ProjectTeamListResult.DataBean.DataCountBean data_count = bean.data.data_count;
                            // Counts arrive as doubles and are truncated to whole numbers for
                            // display; for example 12.0 shows as 12.
                            mTvChengJiaoNum.setText((int) data_count.chengjiao_sum+"");
                            mTvShiDanNum.setText((int) data_count.shidan_sum+"");
                            mTvChengDanNum.setText((int) data_count.chengdan_sum+"");
                            tvQiatanNum.setText((int) data_count.qiatanzhong_sum+"");

                            // Cleared so that it holds exactly four entries per response, in the
                            // same order as listLabelStr.
                            if (listLabelValue.size()!=0){
                                listLabelValue.clear();
                            }
                            listLabelValue.add(data_count.chengjiao_sum);
                            listLabelValue.add(data_count.chengdan_sum);
                            listLabelValue.add(data_count.qiatanzhong_sum);
                            listLabelValue.add(data_count.shidan_sum);
                            // Constructed with the chart and both lists; the returned object is
                            // not kept.
                            PieChartInitCompanyUtil pieChartUtil = new PieChartInitCompanyUtil(mPie, listLabelValue, listLabelStr,"项目总数");

                            // Each department becomes a group row that holds its projects, copied
                            // field by field, as sub items.
                            dataList.clear();
                            for (int i = 0; i < data_page.size(); i++) {
                                TeamProjectGroupBean department = new TeamProjectGroupBean();
                                department.project_sum  = data_page.get(i).project_sum;
                                department.team_id  = data_page.get(i).team_id;
                                department.team_name  = data_page.get(i).team_name;
                                for (int j = 0; j < data_page.get(i).list.size(); j++) {
                                    List<ProjectTeamListResult.DataBean.DataPageBean.ProjectData> list = data_page.get(i).list;
                                    TeamProjectChildBean projectBean = new TeamProjectChildBean();
                                    projectBean.project_money = list.get(j).project_money;
                                    projectBean.contract_date = list.get(j).contract_date;
                                    projectBean.product = list.get(j).product;
                                    projectBean.service_body = list.get(j).service_body;
                                    projectBean.deal_chance = list.get(j).deal_chance;
                                    projectBean.create_time = list.get(j).create_time;
                                    projectBean.business_body = list.get(j).business_body;
                                    projectBean.sign_date = list.get(j).sign_date;
                                    projectBean.employee_name = list.get(j).employee_name;
                                    projectBean.project_name = list.get(j).project_name;
                                    projectBean.project_remarks = list.get(j).project_remarks;
                                    projectBean.project_body= list.get(j).project_body;
                                    projectBean.payment_type= list.get(j).payment_type;
                                    projectBean.project_id= list.get(j).project_id;
                                    projectBean.project_stage= list.get(j).project_stage;
                                    projectBean.employee_id= list.get(j).employee_id;
                                    projectBean.customer_name= list.get(j).customer_name;
                                    projectBean.customer_id= list.get(j).customer_id;
                                    projectBean.create_date= list.get(j).create_date;

                                    department.addSubItem(projectBean);
                                }
                                dataList.add(department);
                            }

                            mAdapter.setNewData(dataList);
                            mAdapter.notifyDataSetChanged();


                            teamAnalysis = bean.data.data_count.team_analysis;
                            double max = 0;
                            List<FourBarBean> departmentDatas = bean.data.data_count.team_analysis;
                            teamBar.clear();
                            teamBottom.clear();
                            // A missing analysis list leaves the bars empty with a max of 0.
                            if (departmentDatas != null) {
                                for (int i = 0; i < departmentDatas.size(); i++) {
                                    FourBarBean departmentData = departmentDatas.get(i);
                                    // A bar's value is the sum of the four outcome counts: shidan
                                    // 1, qiatanzhong 2, chengjiao 3 and chengdan 4 give 10. max
                                    // keeps the largest total and is passed to the adapter
                                    // together with the bars.
                                    Double percent = (double) (departmentData.shidan_sum + departmentData.qiatanzhong_sum + departmentData.chengjiao_sum + departmentData.chengdan_sum);

                                    teamBar.add(percent);
                                    teamBottom.add(departmentData.team_name);
                                    if (max < percent) {
                                        max = percent;
                                    }
                                }
                            }
                            adapterTeam.setData(teamBar,teamBottom,max);
                            adapterTeam.notifyDataSetChanged();


                            employeeAnalysis = bean.data.data_count.employee_analysis;
                            double maxEmployee = 0;
                            // Same computation as for teams, labelled by employee name.
                            List<FourBarBean> employeeDatas = bean.data.data_count.employee_analysis;
                            employeeBar.clear();
                            employeeBottom.clear();
                            if (employeeDatas != null) {
                                for (int i = 0; i < employeeDatas.size(); i++) {
                                    FourBarBean departmentData = employeeDatas.get(i);
                                    Double percent = (double) (departmentData.shidan_sum + departmentData.qiatanzhong_sum + departmentData.chengjiao_sum + departmentData.chengdan_sum);

                                    employeeBar.add(percent);
                                    employeeBottom.add(departmentData.employee_name);
                                    if (maxEmployee < percent) {
                                        maxEmployee = percent;
                                    }
                                }
                            }
                            adapterEmployee.setData(employeeBar,employeeBottom,maxEmployee);
                            adapterEmployee.notifyDataSetChanged();




                        } else {
                            if (bean.msg!=null){
                                Toast.makeText(BaseApplication.getApplication(),bean.msg,Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures only show the throwable's text; nothing on
                        // screen is cleared.
                        Toast.makeText(BaseApplication.getApplication(),""+throwable,Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Loads the employees of team_id and appends their ids and names to the two parallel lists,
     * then adds the current user as "自己", using id 0 when userInfo is null. The lists are not
     * cleared first, so each successful call appends another full set. Errors are ignored
     * silently.
     */
    private void getEmployee() {
        disposable = NetworkRequest.getNetworkApi().getEmployeeData(team_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EmployeeBean>() {
                    @Override
                    public void accept(EmployeeBean bean) throws Exception {
                        if (bean.code == 0) {
                            mEmployeeList = bean.data;
                            for (int i = 0; i < mEmployeeList.size(); i++) {
                                int employee_id = mEmployeeList.get(i).employee_id;
                                String employee_name = mEmployeeList.get(i).employee_name;
                                mEmployeeId.add(employee_id);
                                mEmployeeName.add(employee_name);
                            }
                            int employeeId = 0;
                            if (userInfo!=null){
                                employeeId = userInfo.getEmployee_id();
                            }
                            mEmployeeName.add("自己");
                            mEmployeeId.add(employeeId);
                        }else {
                            if (bean.msg!=null){
                                ToastUtil.showToast(bean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == 23) {
                getProjectList(team_id, project_stage, project_date, paraSort, paraSortType);
            } else if (resultCode == 4) {
                String searchtext = data.getStringExtra("searchtext");
                keyWord = searchtext;
                // Empty text restores the placeholder; either way, keyWord has already been
                // replaced by the returned value.
                if (ExampleUtil.isEmpty(searchtext)) {
                    tvSearchTv.setText("搜索项目");
                } else {
                    tvSearchTv.setText(searchtext);
                }
                getProjectList(team_id, project_stage, project_date, paraSort, paraSortType);
            } else if (requestCode == 20) {
                isClear = true;
                boolean isTeam = data.getBooleanExtra("is_depart", false);
                int id = data.getIntExtra("id", 0);
                String name = data.getStringExtra("name");
                mTvPerson.setText(name);
                // Example: picking a department with id 7 sets team_id to 7 and employee_id to 0,
                // so getProjectList removes the employee key. Picking a person keeps the current
                // team_id and sends that employee.
                if (isTeam) {//team的话
                    employee_id = 0;
                    team_id = id;
                    rlGOne1.setVisibility(View.VISIBLE);
                    rlGOne2.setVisibility(View.VISIBLE);
                } else {
                    employee_id = id;
                    rlGOne1.setVisibility(View.GONE);
                    rlGOne2.setVisibility(View.GONE);
                }
                getProjectList(team_id, project_stage, project_date, paraSort, paraSortType);
            }
        }
    }

    /**
     * Packs the arguments that initData reads; initData ignores all of them unless isFromJiTuan is
     * true. A timeType of 0 leaves the time filter and the header unchanged.
     */
    public static ProjectTeamFragment1 getInstance(int team_id, boolean isFromJiTuan, String title, int follow_type, int employee_id,int timeType) {
        ProjectTeamFragment1 fragment = new ProjectTeamFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("team_id", team_id);
        bundle.putInt("follow_type", follow_type);
        bundle.putInt("employee_id", employee_id);
        bundle.putInt("timeType", timeType);
        bundle.putString("team_name", title);
        bundle.putBoolean("isFromJiTuan", isFromJiTuan);
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * 获取新增and新增跟进
     */
    private void getHead() {
        // The employee id is sent as text, or as null when it is zero so the header covers the
        // whole team.
        String employee_id_str = null;
        if (employee_id!=0){
            employee_id_str = employee_id+"";
        }
        // type selects the period reported by this step; each step starts only after the previous
        // one succeeds, so only one request is in flight at a time.
        disposable = NetworkRequest.getNetworkApi().getAddProject(team_id+"",employee_id_str,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CustomHeadBean>() {
            @Override
            public void accept(CustomHeadBean bean) throws Exception {
                // Each step appends its result, then either starts the next step or, after step 3,
                // resets type to 1 and fills the header. For example, steps 1, 2 and 3 add entries
                // 0, 1 and 2, which initHead shows as today, week and month. A nonzero code or an
                // error stops the chain, and initHead is then never called.
                if (bean.code == 0) {
                    listHead.add(bean.data);
                    if (type==3){
                        type = 1;
                        initHead(listHead);
                    }else if (type<3){
                        type = type+1;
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


    @Override
    public void clickBarListener(int position,int type) {
        if (type==1){
            // The first team bar opens nothing; every other team bar opens that team's customer
            // details with type 34.
            if (position!=0){
                // 跳转到带连个筛选条件的客户详情
                intent.putExtra("type",34);
                intent.putExtra("team_name",teamAnalysis.get(position).team_name);
                intent.putExtra("team_id",teamAnalysis.get(position).team_id);
                intent.putExtra("isFromJiTuan",true);
                getActivity().startActivity(intent);
            }
        }else if (type==2){
            // Employee bars switch the shared intent to type 172; extras such as team_name from
            // earlier team clicks stay on it.
            intent.putExtra("type",172);
            intent.putExtra("employee_id",employeeAnalysis.get(position).employee_id);
            intent.putExtra("isTeam",true);
            intent.putExtra("title",employeeAnalysis.get(position).employee_name);
            getActivity().startActivity(intent);
        }


    }

}
