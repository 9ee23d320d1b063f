/*
 * Shows a sales report for one person, the whole company or one department, over a chosen year,
 * quarter, month or week. On start it loads the filter groups, then sends three requests in
 * parallel: achievement totals, sales report figures and rankings. Each request's callback fills
 * its own views: text fields, a progress bar, a pie chart and a twelve-month line chart. The scope
 * (mOrg, employee_id, team_id) and the period (type, mYear, mQuarter, mMonth, mWeek) live in
 * fields. Popup lists, the bottom-sheet radio groups and the department picker's activity result
 * all change these fields and then reissue all three requests. The order is initView, then
 * initData, then selectBean, whose response normally starts the first requests.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.RankingAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.AchieveBean;
import com.fentebex.customermanagement.model.RankingList;
import com.fentebex.customermanagement.model.SaleReportBean;
import com.fentebex.customermanagement.model.SelectBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.network.api.NetworkApi;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.PieChartInitUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.fentebex.customermanagement.widgets.MyRadioGroup;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportFragment2 extends BaseVfourFragment implements View.OnClickListener {
    /**
     * Each request method branches on this string and issues no request for any value other than
     * these three.
     */
    private String mOrg = "0"; // 0是个人 1是公司 2是部门
    /**
     * Stays 1 when userInfo is absent; a person picked in the department picker replaces it.
     */
    private int employee_id = 1;
    private TextView mTvTitle, mTime, mTvTime, mTvSeason, mTvMonth;
    private RelativeLayout mRlDepartment;
    private RelativeLayout mRlTime;
    private RelativeLayout mRlSeason;
    private RelativeLayout mRlMonth;
    /**
     * These are sent as strings with every request. initData turns missing bundle values into
     * empty strings, and selectBean later overwrites them with the serial of the entry marked "1",
     * which can be null if no entry is marked.
     */
    private String mMonth, mWeek, mYear, mQuarter, employeeName;
    private Intent intent;
    /**
     * When true, initData requests data at once with the bundle values and selectBean skips its
     * own first request; selectBean then sets it back to false.
     */
    private Boolean isFromNotification = false;
    // 左上角切换箭头
    private ImageView mIvTitleBack, mIvBack;
    private TextView mTvMySelf;
    /**
     * Each Str/Value pair is a parallel list: titles shown in a popup and the serials sent to the
     * server, at the same index. getListStr fills them once.
     */
    private List<String> listYearStr = new ArrayList<String>();
    private List<String> listYearValue = new ArrayList<String>();
    private List<String> listMonthStr = new ArrayList<String>();
    private List<String> listMonthValue = new ArrayList<String>();
    private List<String> listQuarterStr = new ArrayList<String>();
    private List<String> listQuarterValue = new ArrayList<String>();
    // 数据的view
    private LineChart mChart;
    private PieChart mPieChart;
    private YAxis leftAxis;
    private View mLine;
    // 组织，年，季度，月，周
    private TextView mTvOrg, mTvYear, mTvFinishPer, mTvGoalMoney, mTvDepartment, mTvRealMoney, mTvRest, mTvExpectMoney, mTvQuarter, mTvMouth, mTvSelectWeek, mTvCustomFollow, mTvCustomProjectFollow;
    private TextView mCustomGrowNum, mCustomProjectNum, mCustomContractNum;
    private ImageView mIvToMyself;
    private MyRadioGroup mRgOrg, mRgYear, mRgQuarter, mRgMouth, mRgWeek;
    // 个人报表集合，部门报表集合
    private RecyclerView mPersonalRv, mDepartmentRv;
    private RankingAdapter mAdapterPersonal, mAdapterTeam;

    // 进度条
    private ImageView mIvReal;
    private TextView mTvCustomNum, mTvA, mTvB, mTvC, mTvE, mTvD, mTvWeiZhi;

    // 任务总数，完成数，未完成数，项目数及金额，成交，成单，失单
    private TextView mTvTaskTotalNum, mTvTaskFinishNum, mTvTaskUnfinishNum, mTvProjectNum,
            mTvProjectMoney, mTvChengjiaoNum, mTvChengjiaoMoney, mTvChengdanNum, mTvChengdanMoney, mTvShidanNum, mTvShidanMoney;

    // 新增客户，跟进客户，超出一个月未跟进
    private TextView mTvAddCustom, mTvFollowAdd, mTvMoreThan;
    // 个人报表，部门报表，提交
    private TextView mPersonalPerformence, mDepartmentPerformence, mTvCommit;


    /**
     * In these server lists, a status of "1" marks the selected entry; the setState overloads
     * rewrite that marker so selections can be restored.
     */
    private List<SelectBean.DataBean.ListBean> mListMonth;
    /**
     * Period granularity sent with every request: 2 when a quarter is chosen, 1 when a month or
     * week is chosen. It is 0 when no arguments were given and no default was marked.
     */
    private int type;
    /**
     * Starts as the user's own team and is replaced when a department is picked.
     */
    private int team_id;
    private String mSelectMonth;
    //筛选栏选中的位置，-2表示未选
    private int tempOrg = -2;
    private int tempYear = -2;
    private int tempQuarter = -2;
    private int tempMonth = -2;
    private int tempWeek = -2;
    // false为个人报表，true为部门报表;默认为个人报表
    boolean flag = false;
    /**
     * Rebuilt on every showBottomSheetDialog call; the commit button dismisses it after sending
     * the requests.
     */
    private BottomSheetDialog dialog = null;

    /**
     * Null until selectBean gets a successful five-group response; showBottomSheetDialog checks
     * each list before building its row.
     */
    private List<SelectBean.DataBean.ListBean> mListYear, mListQuarter, mListWeek, mListOrg;
    private SelectBean.DataBean quarterBean, monthBean, weekBean, yearBean, orgBean;

    /**
     * These are passed to showWindow, which builds a window whenever the reference it receives is
     * null.
     */
    private MyPopupWindow yearPopWindow, quarterPopWindow, monthPopWindow;
    /**
     * Twelve zeros, one per month, that setData plots in place of any series that arrives empty.
     */
    private ArrayList<Integer> temp1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report2;
    }


    @Override
    public void initView(View view) {
        // Every lookup below must finish before initData, which adds listeners to these views and
        // writes the title.
        llContainer = view.findViewById(R.id.ll_container);
        mIvTitleBack = view.findViewById(R.id.iv_back);
        mTvMySelf = view.findViewById(R.id.tv_my_self);
        mTvFinishPer = view.findViewById(R.id.tv_finish_per);
        mTvRealMoney = view.findViewById(R.id.tv_read_money);
        mIvToMyself = view.findViewById(R.id.iv_to_myself);
        mTvGoalMoney = view.findViewById(R.id.tv_goal_money);
        mTvExpectMoney = view.findViewById(R.id.tv_depart_mon_money);
        //成果日志
        mCustomGrowNum = view.findViewById(R.id.custom_grow_num);
        mCustomProjectNum = view.findViewById(R.id.custom_project_num);
        mCustomContractNum = view.findViewById(R.id.custom_contract_num);

        mTvCustomFollow = view.findViewById(R.id.tv_custom_follow);
        mTvCustomProjectFollow = view.findViewById(R.id.tv_custom_project_follow);


        mPersonalPerformence = view.findViewById(R.id.personal_performence);
        mDepartmentPerformence = view.findViewById(R.id.department_performence);

        mPersonalRv = view.findViewById(R.id.personal_rv);
        mDepartmentRv = view.findViewById(R.id.department_rv);

        // charts
        mChart = view.findViewById(R.id.chart1);
        mPieChart = view.findViewById(R.id.chart2);

        mTvRest = view.findViewById(R.id.tv_rest);
        mIvReal = view.findViewById(R.id.iv_real);

        mIvBack = view.findViewById(R.id.iv_back);

        mTvTitle = view.findViewById(R.id.tv_sup_title);
        mTvCustomNum = view.findViewById(R.id.tv_custom_num);

        mTvA = view.findViewById(R.id.tv_A);
        mTvB = view.findViewById(R.id.tv_B);
        mTvC = view.findViewById(R.id.tv_C);
        mTvE = view.findViewById(R.id.tv_E);
        mTvD = view.findViewById(R.id.tv_D);
        mTvWeiZhi = view.findViewById(R.id.tv_weizhi);


        mTvTaskTotalNum = view.findViewById(R.id.tv_task_total_num);
        mTvTaskFinishNum = view.findViewById(R.id.tv_task_finish_num);
        mTvTaskUnfinishNum = view.findViewById(R.id.tv_task_unfinish_num);

        mTvProjectNum = view.findViewById(R.id.tv_project_num);
        mTvProjectMoney = view.findViewById(R.id.tv_project_money);
        mTvChengjiaoNum = view.findViewById(R.id.tv_chengjiao_num);
        mTvChengjiaoMoney = view.findViewById(R.id.tv_chengjiao_money);
        mTvChengdanNum = view.findViewById(R.id.tv_chengdan_num);
        mTvChengdanMoney = view.findViewById(R.id.tv_chengdan_money);
        mTvShidanNum = view.findViewById(R.id.tv_shidan_num);
        mTvShidanMoney = view.findViewById(R.id.tv_shidan_money);

        mTvAddCustom = view.findViewById(R.id.tv_add_custom_);
        mTvFollowAdd = view.findViewById(R.id.tv_follow_add_);
        mTvMoreThan = view.findViewById(R.id.tv_more_than_);
        mRlDepartment = view.findViewById(R.id.rl_department);
        mTvDepartment = view.findViewById(R.id.tv_department);
        mTime = view.findViewById(com.lxj.xpopup.R.id.time);
        mRlTime = view.findViewById(R.id.rl_year);
        mTvTime = view.findViewById(R.id.tv_time);
        mRlSeason = view.findViewById(R.id.rl_season);
        mTvSeason = view.findViewById(R.id.tv_season);
        mRlMonth = view.findViewById(R.id.rl_month);
        mTvMonth = view.findViewById(R.id.tv_month);
        // Anchor view below which showWindow drops the year, quarter and month lists.
        mLine = view.findViewById(com.vector.update_app.R.id.line);
        // Called last so every view field above is already assigned.
        initData();
    }


    /**
     * Reads launch arguments and user ids, starts the data and filter requests, then wires
     * listeners, adapters and the chart.
     */
    private void initData() {
        //获取通知跳转过来需要的数据
        Bundle arguments = getArguments();
        // Arguments are null when the fragment was not created through getInstance, so the fields
        // keep their defaults.
        if (arguments != null) {
            // getInt gives 0 when the key is absent.
            type = arguments.getInt("typeSelect");
            mMonth = arguments.getString("month");
            mWeek = arguments.getString("week");
            mYear = arguments.getString("year");
            mQuarter = arguments.getString("quarter");
            // getString returns null for missing keys; an empty string is kept instead so each
            // period field holds a string until selectBean replaces it.
            if (mQuarter == null) mQuarter = "";
            if (mMonth == null) mMonth = "";
            if (mWeek == null) mWeek = "";
            if (mYear == null) mYear = "";
            isFromNotification = arguments.getBoolean("isFromNotification");
            // Data from the bundle is always shown in personal scope.
            mOrg = "0";
        }

        // userInfo's ids replace the field defaults, so the first requests are for the signed-in
        // employee and their team.
        if (userInfo != null) {
            employee_id = userInfo.getEmployee_id();
            team_id = userInfo.getTeam_id();
        }

        // RxJava delivers the responses on the main thread, so the callbacks run only after
        // initData returns. By then the adapters, the leftAxis stored by initChart and temp1, all
        // created below, already exist.
        if (isFromNotification) {
            //数据
            getAchieveData(employee_id, type, mMonth, mWeek, mYear, mQuarter, mOrg);
            getSaleReportData(employee_id, type, mMonth, mWeek, mYear, mQuarter, mOrg);
            getRankingList(employee_id, type, mMonth, mWeek, mYear, mQuarter, mOrg);

            // 筛选栏数据
            selectBean();
        } else {
            // 默认筛选栏，然后获取数据
            selectBean();
        }


        mIvTitleBack.setOnClickListener(this);
        mTvMySelf.setOnClickListener(this);
        mIvToMyself.setOnClickListener(this);
        mRlTime.setOnClickListener(this);
        mRlSeason.setOnClickListener(this);
        mRlMonth.setOnClickListener(this);
        mRlDepartment.setOnClickListener(this);

        mPersonalPerformence.setOnClickListener(this);
        mDepartmentPerformence.setOnClickListener(this);

        mIvBack.setOnClickListener(this);

        // Default title; getRankingList and onActivityResult rewrite it when the scope changes.
        mTvTitle.setText(userInfo.getEmployee_name() + "的报表");

        // 适配器,个人报表
        LinearLayoutManager personManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Personal and team rankings get separate adapters and lists. getRankingList fills both
        // from one response, so switching tabs only swaps visibility.
        mAdapterPersonal = new RankingAdapter(getActivity(), 1);
        mPersonalRv.setLayoutManager(personManager);
        mPersonalRv.setAdapter(mAdapterPersonal);


        // 适配器, 部门报表
        LinearLayoutManager departmentManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapterTeam = new RankingAdapter(getActivity(), 2);
        mDepartmentRv.setAdapter(mAdapterTeam);
        mDepartmentRv.setLayoutManager(departmentManager);


        int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int statusBarHeight = getActivity().getResources().getDimensionPixelSize(resourceId);
        }


        // Shared intent for the iv_title_left branch of onClick, which adds type 10 before
        // starting it.
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);

        //初始化曲线图
        initChart();
        // Twelve entries because setData always plots twelve points.
        temp1 = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            temp1.add(0);
        }
    }


    /**
     * Sets up one generated radio button for a filter row. flag picks the row (0 org, 1 year, 2
     * quarter, 3 month, 4 week) and sets its size. listIndex is the entry's position in that row's
     * list, which the click handler reads back.
     */
    private void setRaidBtnAttribute(RadioButton btn, String txt, final int id, final int flag, String isSelected, final int listIndex) {
        if (btn == null) return;
        // The entry's status decides the initial check, which is how a selection saved earlier
        // through setState is shown again.
        if (isSelected.equals("1")) {
            btn.setChecked(true);
        }
        // Sizes are in dp and converted to pixels: 70x20 for org and week, 50x30 for year and
        // quarter, 40x20 for month.
        if (flag == 0) {
            btn.setWidth(ScreenUtil.dip2px(getActivity(), 70));
            btn.setHeight(ScreenUtil.dip2px(getActivity(), 20));
        } else if (flag == 1) {
            btn.setWidth(ScreenUtil.dip2px(getActivity(), 50));
            btn.setHeight(ScreenUtil.dip2px(getActivity(), 30));

        } else if (flag == 2) {
            btn.setWidth(ScreenUtil.dip2px(getActivity(), 50));
            btn.setHeight(ScreenUtil.dip2px(getActivity(), 30));
        } else if (flag == 3) {
            btn.setWidth(ScreenUtil.dip2px(getActivity(), 40));
            btn.setHeight(ScreenUtil.dip2px(getActivity(), 20));
        } else if (flag == 4) {
            btn.setWidth(ScreenUtil.dip2px(getActivity(), 70));
            btn.setHeight(ScreenUtil.dip2px(getActivity(), 20));
        }

        // A transparent drawable replaces the radio circle, so only the centered text shows.
        btn.setButtonDrawable(new ColorDrawable(0));
        btn.setTextSize(14.0F);

        // The id is the list index, unique only within its own group, for example 0..4 in a
        // five-entry row.
        btn.setId(id);
        btn.setText(txt);

        //居中显示
        btn.setGravity(Gravity.CENTER);

        // Records the pick in the period fields and the saved indexes but sends nothing; the
        // bottom sheet's commit button does that.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 0) {
                    mOrg = mListOrg.get(listIndex).serial;
                    tempOrg = listIndex;
                } else if (flag == 1) {
                    mYear = mListYear.get(listIndex).serial;
                    tempYear = listIndex;
                } else if (flag == 2) {
                    // Choosing a quarter sets type 2 and clears the checks and saved indexes of
                    // the month and week rows; mMonth and mWeek keep their earlier serials. This
                    // relies on mRgMouth and mRgWeek, which showBottomSheetDialog assigns before
                    // it creates these buttons.
                    mQuarter = mListQuarter.get(listIndex).serial;
                    type = 2;
                    mRgMouth.clearCheck();
                    mRgWeek.clearCheck();
                    tempQuarter = listIndex;
                    setState(mListMonth);
                    setState(mListWeek);
                    tempWeek = -2;
                    tempMonth = -2;
                } else if (flag == 3) {
                    // A month or week pick sets type 1 and clears only the quarter row, so a month
                    // and a week can both stay chosen.
                    mMonth = mListMonth.get(listIndex).serial;
                    type = 1;
                    mRgQuarter.clearCheck();
                    tempMonth = listIndex;
                    setState(mListQuarter);
                    tempQuarter = -2;
                } else if (flag == 4) {
                    mWeek = mListWeek.get(listIndex).serial;
                    type = 1;
                    mRgQuarter.clearCheck();
                    tempWeek = listIndex;
                    setState(mListQuarter);
                    tempQuarter = -2;
                }
            }
        });
        // addRadioGroupItem casts these params back to LinearLayout.LayoutParams after adding the
        // button, so they must stay of that family.
        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(getActivity(), 25));
        btn.setLayoutParams(flp);
    }

    @Override
    public void onClick(View v) {
        // Handles the back arrow, the two ranking tabs, the department picker and the three period
        // bars.
        switch (v.getId()) {
            // 返回按钮
            case R.id.iv_back: {
                getActivity().finish();
                break;
            }
            //个人绩效
            case R.id.personal_performence: {
                // Switching to personal: the left tab gets a filled background with white text,
                // the department list is hidden and the personal list is shown.
                if (flag) {
                    //设置背景色
                    mPersonalPerformence.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.empty_left_solid_ract));
                    mDepartmentPerformence.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.empty_left_ract_right));
                    //设置字体颜色
                    mPersonalPerformence.setTextColor(Color.parseColor("#ffffff"));
                    mDepartmentPerformence.setTextColor(Color.parseColor("#ff5200"));
                    // 个人报表，recycler显示
                    mDepartmentRv.setVisibility(View.GONE);
                    mPersonalRv.setVisibility(View.VISIBLE);
                    //切换状态
                    flag = !flag;

                }

                break;
            }
            //部门绩效
            case R.id.department_performence: {
                // Mirror image of the personal branch: the right tab is filled, and the department
                // list replaces the personal one.
                if (!flag) {

                    //设置背景色
                    mPersonalPerformence.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.empty_right_ract));
                    mDepartmentPerformence.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.empty_ract_right_solid));
                    //设置字体颜色
                    mPersonalPerformence.setTextColor(Color.parseColor("#ff5200"));
                    mDepartmentPerformence.setTextColor(Color.parseColor("#ffffff"));
                    // 部门报表，recycler显示
                    mDepartmentRv.setVisibility(View.VISIBLE);
                    mPersonalRv.setVisibility(View.GONE);
                    //切换状态
                    flag = !flag;
                }

                break;
            }

            // Reuses the intent built in initData.
            case R.id.iv_title_left: {
                intent.putExtra("type", 10);
                startActivity(intent);
                break;
            }
            // 部门选择
            case R.id.rl_department: {
                // The reply comes back to onActivityResult, which matches it by result code 20
                // rather than by this request code.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 134);
                intent.putExtra("team_id", userInfo.getTeam_id());
                intent.putExtra("team_name", userInfo.getTeam_name());
                intent.putExtra("isShow", true);
                startActivityForResult(intent, 20);
                break;
            }
            // Flags 1, 2 and 3 tell showWindow which field to write. Weeks have no popup here and
            // are chosen only in the bottom sheet.
            case R.id.rl_year: {
                showWindow(yearPopWindow, mLine, listYearStr, 1, null);
                break;

            }
            case R.id.rl_season: {
                showWindow(quarterPopWindow, mLine, listQuarterStr, 2, null);
                break;
            }
            case R.id.rl_month: {
                showWindow(monthPopWindow, mLine, listMonthStr, 3, null);
                break;
            }

        }
    }

    /**
     * BottomSheetDialog
     */
    private void showBottomSheetDialog() {
        // Every call inflates fresh content, so the group and title fields point at the new views.
        // Saved indexes are written into the lists' status markers before the buttons are built,
        // so the last picks show as checked.
        dialog = new BottomSheetDialog(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select, null);
        mTvOrg = contentView.findViewById(R.id.tv_org);
        mRgOrg = contentView.findViewById(R.id.rg_org);
        mTvYear = contentView.findViewById(R.id.tv_year);
        mRgYear = contentView.findViewById(R.id.rg_year);
        mRgQuarter = contentView.findViewById(R.id.rg_quarter);
        mTvMouth = contentView.findViewById(R.id.tv_mouth);
        mRgMouth = contentView.findViewById(R.id.rg_mouth);
        mRgWeek = contentView.findViewById(R.id.rg_week);
        mTvSelectWeek = contentView.findViewById(R.id.tv_select_week);
        mTvQuarter = contentView.findViewById(R.id.tv_quarter);

        // Commit sends all three requests with whatever the radio clicks left in the fields, then
        // closes the sheet.
        mTvCommit = contentView.findViewById(R.id.tv_commit);
        // 提交筛选条件
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAchieveData(employee_id, type, mMonth, mWeek, mYear, mQuarter, mOrg);
                getSaleReportData(employee_id, type, mMonth, mWeek, mYear, mQuarter, mOrg);
                getRankingList(employee_id, type, mMonth, mWeek, mYear, mQuarter, mOrg);
                dialog.dismiss();
            }
        });

        // A missing org list replaces that row's title with a network error message; the other
        // rows hide their title instead.
        if (mListOrg != null) {
            //恢复上次选中的项
            if (tempOrg != -2) {
                // A saved index of -2 means no pick yet, so the server's own status markers decide
                // the initial checks.
                setState(mListOrg, tempOrg);
            }
            addRadioGroupItem(mListOrg, mRgOrg, 0);
        } else {
            mTvOrg.setText("网络异常，请重试");
        }
        if (mListYear != null) {
            //恢复上次选中的项
            if (tempYear != -2) {
                setState(mListYear, tempYear);
            }
            addRadioGroupItem(mListYear, mRgYear, 1);
        } else {
            mTvYear.setVisibility(View.GONE);
        }
        if (mListQuarter != null) {
            //恢复上次选中的项
            if (tempQuarter != -2) {
                setState(mListQuarter, tempQuarter);
            }
            addRadioGroupItem(mListQuarter, mRgQuarter, 2);
        } else {
            mTvQuarter.setVisibility(View.GONE);
        }
        if (mListMonth != null) {
            //恢复上次选中的项
            if (tempMonth != -2) {
                setState(mListMonth, tempMonth);
            }
            addRadioGroupItem(mListMonth, mRgMouth, 3);
        } else {
            mTvMouth.setVisibility(View.GONE);
        }
        if (mListWeek != null) {
            //恢复上次选中的项
            if (tempWeek != -2) {
                setState(mListWeek, tempWeek);
            }
            addRadioGroupItem(mListWeek, mRgWeek, 4);
        } else {
            mTvSelectWeek.setVisibility(View.GONE);
        }
        // The content must be set before show so the sheet opens with the built rows.
        dialog.setContentView(contentView);

        // Row titles come from the beans only when all five are present; otherwise the layout's
        // own title texts stay.
        if (orgBean == null || yearBean == null || quarterBean == null || monthBean == null || weekBean == null) {
            dialog.show();
            return;
        }
        mTvOrg.setText(orgBean.title);
        mTvYear.setText(yearBean.title);
        mTvQuarter.setText(quarterBean.title);
        mTvMouth.setText(monthBean.title);
        mTvSelectWeek.setText(weekBean.title);
        dialog.show();
    }

    /**
     * Adds one radio button per entry; both its id and listIndex are the entry's position i.
     */
    private void addRadioGroupItem(List<SelectBean.DataBean.ListBean> list, RadioGroup rgGroup, int flag) {
        for (int i = 0; i < list.size(); i++) {
            RadioButton rbChoose = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.radio_group, null);
            setRaidBtnAttribute(rbChoose, list.get(i).title, i, flag, list.get(i).status, i);
            rgGroup.addView(rbChoose);

            //设置边距
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rbChoose.getLayoutParams();
            // Margins of 15dp on top and right; these are set after addView so they apply to the
            // params the group keeps.
            layoutParams.setMargins(0, ScreenUtil.dip2px(getActivity(), 15), ScreenUtil.dip2px(getActivity(), 15), 0);
            rbChoose.setLayoutParams(layoutParams);
        }
    }


    /**
     * 业绩报表
     */
    public void getAchieveData(int employee_id, int type, String month, String week, String year, String quarter, String org) {
        // Company scope passes the enterprise id to the same method used for one employee;
        // department scope uses the team variant with team_id.
        NetworkApi networkApi = NetworkRequest.getNetworkApi();
        Observable<AchieveBean> observable = null;
        if ("0".equals(org)) {
            observable = networkApi.getAchieveData(employee_id, type, month, week, year, quarter);
        } else if ("1".equals(org)) {
            observable = networkApi.getAchieveData(userInfo.getEnterprise_id(), type, month, week, year, quarter);
        } else if ("2".equals(org)) {
            observable = networkApi.getAchieveData_(team_id, type, month, week, year, quarter);
        }
        // No request is sent for an unknown scope value.
        if (observable == null) return;
        // All three request methods assign the shared disposable field, so after a refresh it
        // refers to whichever subscription started last.
        disposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<AchieveBean>() {
                                      @Override
                                      public void accept(AchieveBean achieveBean) throws Exception {
                                          // A non-zero code shows the server message when there is
                                          // one and leaves all views with their previous figures.
                                          if (achieveBean.code != 0) {
                                              // 不成功给出提示
                                              if (achieveBean.msg != null) {
                                                  Toast.makeText(BaseApplication.getApplication(), achieveBean.msg, Toast.LENGTH_SHORT).show();
                                              }
                                              return;
                                          }
                                          // 成功获取数据
                                          float sumMerit = achieveBean.data.sum_merit;
                                          float sumTarget = achieveBean.data.sum_target;
                                          float finishTemp;
                                          // Example: a target of 5000 with a merit of 1250 gives
                                          // 25. With a target of 0, the result is 0 when nothing
                                          // was earned and 100 otherwise, so there is no division
                                          // by zero.
                                          if (sumTarget != 0) {
                                              finishTemp = 100 * sumMerit / sumTarget;
                                          } else {
                                              if (sumMerit == 0) {
                                                  finishTemp = 0F;
                                              } else {
                                                  finishTemp = 100F;
                                              }
                                          }

                                          // The float is widened to its exact binary value and
                                          // rounded half-up to two places, so 33.333332 becomes
                                          // 33.33.
                                          BigDecimal b = new BigDecimal(finishTemp);
                                          double finish = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();


                                          // 设置数据, 目标金额
                                          mTvGoalMoney.setText((int) sumTarget + "￥");
                                          // 实际金额
                                          mTvRealMoney.setText((int) sumMerit + "￥");
                                          // 预计业绩
                                          mTvExpectMoney.setText("预计业绩：" + achieveBean.data.expect_merit + "￥");
                                          // 完成百分比
                                          mTvFinishPer.setText(finish + "%");

                                          // A merit above target gives a negative remainder, e.g.
                                          // 5000 - 6000 = -1000, which is shown as "0". Other
                                          // amounts are truncated by the int cast, so 1234.9 shows
                                          // as 1234.
                                          float rest = sumTarget - sumMerit;
                                          if (rest <= 0) {
                                              mTvRest.setText("0");
                                          } else {
                                              mTvRest.setText((int) rest + "");
                                          }

                                          //进度条动画
                                          AnimateUtil.animator(mIvReal, 0, (int) (ScreenUtil.dip2px(getActivity(), 280) * (finishTemp / 100)), false);
                                          //设置完成度
                                          if (finishTemp >= 100) {
                                              // Full width is 280dp converted to pixels. A result
                                              // of 25% animates to a quarter of it, while 150%
                                              // would go past it, so results of 100% or more are
                                              // capped at full width.
                                              AnimateUtil.animator(mIvReal, 0, ScreenUtil.dip2px(getActivity(), 280), false);
                                          } else {
                                              AnimateUtil.animator(mIvReal, 0, (int) (ScreenUtil.dip2px(getActivity(), 280) * (finishTemp / 100)), false);
                                          }
                                      }

                                  }

                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // On a network or parse failure only a toast appears; the
                                        // figures already shown stay.
                                        ToastUtil.showToast("数据加载失败");
                                    }

                                }
                        );
    }

    //将指定位置标记为选中，其余为未选中
    private void setState(List<SelectBean.DataBean.ListBean> list, int state) {
        // Leaves exactly one entry marked "1" when state is a valid index. A state of -2 or any
        // other index outside the list clears every entry.
        for (int i = 0; i < list.size(); i++) {
            if (i == state) {
                list.get(i).status = "1";
            } else {
                list.get(i).status = "0";
            }
        }
    }

    //将所有标记设为0，即未选中
    private void setState(List<SelectBean.DataBean.ListBean> list) {
        // Used when a quarter pick cancels month and week, or the reverse, so those rows open with
        // nothing checked next time.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).status = "0";
        }
    }


    /**
     * 排行列表
     */
    private void getRankingList(int employee_id, int type, String month, String week, String year, String quarter, String org) {
        // Besides choosing the endpoint, this writes the title: a person picked in the department
        // picker, otherwise the user, for personal scope, and "公司报表" for company scope. Department
        // scope keeps the name set by onActivityResult.
        NetworkApi networkApi = NetworkRequest.getNetworkApi();
        Observable<RankingList> observable = null;
        if ("0".equals(org)) {
            observable = networkApi.getRankingList(employee_id, type, month, week, year, quarter);
            if (employeeName == null) {
                mTvTitle.setText(userInfo.getEmployee_name() + "的报表");
            } else {
                mTvTitle.setText(employeeName + "的报表");
            }


        } else if ("1".equals(org)) {
            // The company ranking takes no id.
            observable = networkApi.getRankingList(type, month, week, year, quarter);
            mTvTitle.setText("公司报表");
        } else if ("2".equals(org)) {
            observable = networkApi.getRankingList_(team_id, type, month, week, year, quarter);
        }

        if (observable == null) return;
        disposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<RankingList>() {
                                      @Override
                                      public void accept(RankingList rankingList) throws Exception {
                                          if (rankingList.code != 0) {
                                              if (rankingList.msg != null) {
                                                  // 返回不成功，给出提示
                                                  Toast.makeText(BaseApplication.getApplication(), rankingList.msg, Toast.LENGTH_SHORT).show();
                                              }
                                              return;
                                          }
                                          // Both lists come from one response and both adapters
                                          // refresh together, so the hidden tab is current when
                                          // the user switches to it.
                                          List<RankingList.DataBean.EmployeeRankBean> personalList = rankingList.data.employee_rank;
                                          List<RankingList.DataBean.TeamRankBean> departmentList = rankingList.data.team_rank;
                                          // 更新数据
                                          mAdapterPersonal.setEmployeeRank(personalList);
                                          mAdapterTeam.setTeamRank(departmentList);
                                          mAdapterPersonal.notifyDataSetChanged();
                                          mAdapterTeam.notifyDataSetChanged();
                                      }

                                  }

                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        ToastUtil.showToast("数据加载失败");
                                    }

                                }
                        );

    }

    /**
     * 销售报表：客户分类、客户、项目、任务数量及项目曲线数据
     */
    private void getSaleReportData(int employee_id, int type, String month, String week, String year, String quarter, String org) {
        // Scope selection mirrors getAchieveData, except that company scope calls an overload with
        // no id.
        NetworkApi networkApi = NetworkRequest.getNetworkApi();
        Observable<SaleReportBean> saleReportBeanObservable = null;
        if ("0".equals(org)) {
            saleReportBeanObservable = networkApi.getSaleReportData(employee_id, type, month, week, year, quarter);
        } else if ("1".equals(org)) {
            saleReportBeanObservable = networkApi.getSaleReportData(type, month, week, year, quarter);
        } else if ("2".equals(org)) {
            saleReportBeanObservable = networkApi.getSaleReportData_(team_id, type, month, week, year, quarter);
        }
        if (saleReportBeanObservable == null) return;
        disposable = saleReportBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<SaleReportBean>() {
                                      @Override
                                      public void accept(SaleReportBean saleReportBean) throws Exception {
                                          if (saleReportBean.code != 0) {
                                              // 不成功，给出提示
                                              if (saleReportBean.msg != null) {
                                                  Toast.makeText(BaseApplication.getApplication(), saleReportBean.msg, Toast.LENGTH_SHORT).show();
                                              }
                                              return;
                                          }
                                          // 成功获取数据
                                          SaleReportBean.DataBean data = saleReportBean.data;

                                          // Customer counts per class A to E plus unknown. The
                                          // same six numbers go to a new PieChartInitUtil each
                                          // time, and that instance is not kept.
                                          mTvA.setText(data.A_sum + "");
                                          mTvB.setText(data.B_sum + "");
                                          mTvC.setText(data.C_sum + "");
                                          mTvD.setText(data.D_sum + "");
                                          mTvE.setText(data.E_sum + "");
                                          mTvWeiZhi.setText(data.weizhi_sum + "");
                                          //更新饼状图数据
                                          new PieChartInitUtil(mPieChart, data.A_sum, data.B_sum, data.C_sum, data.D_sum, data.E_sum, data.weizhi_sum);


                                          //客户
                                          mTvAddCustom.setText(data.sum_customer + "");
                                          // New customers, followed customers and the value of
                                          // last_month_add, shown as plain numbers.
                                          mTvFollowAdd.setText(data.sum_customer_follow + "");
                                          mTvMoreThan.setText(data.last_month_add + "");

                                          mTvProjectNum.setText(data.sum_project + "");
                                          mTvProjectMoney.setText(data.money_sum + "￥");

                                          mTvChengjiaoNum.setText(data.chengjiao_sum + "");
                                          mTvChengjiaoMoney.setText(data.money_chengjiao + "￥");

                                          mTvChengdanNum.setText(data.chengdan_sum + "");
                                          mTvChengdanMoney.setText(data.money_chengdan + "￥");

                                          mTvShidanNum.setText(data.shidan_sum + "");
                                          mTvShidanMoney.setText(data.money_shidan + "￥");

                                          // Unfinished tasks are derived here: 10 tasks with 7
                                          // finished shows "3".
                                          int total = data.sum_task;
                                          mTvTaskTotalNum.setText(total + "");
                                          mTvTaskFinishNum.setText(data.yiwancheng_sum + "");
                                          mTvTaskUnfinishNum.setText((total - data.yiwancheng_sum) + "");

                                          //更新曲线图
                                          List<SaleReportBean.DataBean.ProjectConutListBean> project_conut_list = data.project_conut_list;
                                          // Per-month project counts drive the line chart;
                                          // chartData needs the leftAxis stored by initChart.
                                          chartData(project_conut_list);
                                      }

                                  }

                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        ToastUtil.showToast("数据加载失败");
                                    }

                                }
                        );
    }


    private void selectBean() {
        // Loads the filter groups; on success it fills the lists and bar labels, picks the
        // defaults and, unless launched from a notification, sends the first three requests.
        disposable = NetworkRequest.getNetworkApi().getSelectBean()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SelectBean>() {
                    @Override
                    public void accept(SelectBean selectBean) throws Exception {
                        if (selectBean.code != 0) {
                            // 失败,有错误信息时给予提示
                            if (selectBean.msg != null) {
                                ToastUtil.showToast(selectBean.msg);
                            }
                            return;
                        }
                        // 成功,获取到筛选栏的数据
                        if (selectBean.data.size() == 5) {
                            // Only a response with exactly five groups is used: index 1 is year, 2
                            // quarter, 3 month and 4 week, and index 0 is not read. Any other size
                            // leaves the lists null and sends no data request.
                            yearBean = selectBean.data.get(1);
                            mListYear = yearBean.list;
                            // 年份选项，显示默认选中的年
                            getListStr(mListYear, listYearStr, listYearValue, mTvTime, mYear);

                            // The quarter list gets an extra "全部" entry with serial "-1" before
                            // getListStr runs, so the quarter popup offers it as its last choice.
                            quarterBean = selectBean.data.get(2);
                            mListQuarter = quarterBean.list;
                            SelectBean.DataBean.ListBean listBean = new SelectBean.DataBean.ListBean();
                            listBean.status = "0";
                            listBean.serial = "-1";
                            listBean.title = "全部";
                            mListQuarter.add(listBean);
                            // 季度选项，显示默认选中的季度
                            getListStr(mListQuarter, listQuarterStr, listQuarterValue, mTvSeason, mQuarter);
                            // The month list gets no "全部" entry.
                            monthBean = selectBean.data.get(3);
                            mListMonth = monthBean.list;
                            // 月份选项，显示默认选中的月
                            getListStr(mListMonth, listMonthStr, listMonthValue, mTvMonth, mMonth);
                            weekBean = selectBean.data.get(4);
                            mListWeek = weekBean.list;
                            // This local ListBean shadows the weekBean field, which already holds
                            // data.get(4) from the line above. The week list gets the same "全部"
                            // entry and has no popup strings.
                            SelectBean.DataBean.ListBean weekBean = new SelectBean.DataBean.ListBean();
                            weekBean.status = "0";
                            weekBean.serial = "-1";
                            weekBean.title = "全部";
                            mListWeek.add(weekBean);

                            //默认选中筛选栏
                            mYear = defaultState(mListYear, 1);
                            // Order matters because defaultState also sets type. When a quarter
                            // and a month are both marked, the later month call leaves type at 1.
                            // In the notification path these lines replace the bundle values after
                            // the first requests have gone out, so later refreshes use the server
                            // defaults.
                            mQuarter = defaultState(mListQuarter, 2);
                            mMonth = defaultState(mListMonth, 3);
                            mWeek = defaultState(mListWeek, 4);

                            // 请求数据
                            if (!isFromNotification) {
                                //数据
                                getAchieveData(employee_id, type, mMonth, mWeek, mYear, mQuarter, mOrg);
                                // Same three requests, in the same order, as every other refresh
                                // point.
                                getSaleReportData(employee_id, type, mMonth, mWeek, mYear, mQuarter, mOrg);
                                getRankingList(employee_id, type, mMonth, mWeek, mYear, mQuarter, mOrg);
                            }

                            // From here on the fragment behaves as if opened normally.
                            isFromNotification = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors here show the throwable through ToastUtil and leave every filter
                        // list null.
                        ToastUtil.showToast(throwable);
                    }
                });
    }

    /**
     * Fills the popup's parallel title and serial lists and shows the marked entry's title in the
     * bar.
     */
    private void getListStr(List<SelectBean.DataBean.ListBean> listBeaneYear, List<String>
            listStr, List<String> listValue, TextView textView, String currentValue) {
        // Runs only while the string list is empty, so a repeated call cannot duplicate entries.
        if (listBeaneYear != null && listStr.size() == 0) {
            for (int i = 0; i < listBeaneYear.size(); i++) {
                listStr.add(listBeaneYear.get(i).title);
                listValue.add(listBeaneYear.get(i).serial);
                // If several entries are marked "1", the last one's title stays on the bar; if
                // none is marked, the bar keeps its text.
                if ("1".equals(listBeaneYear.get(i).status)) {
                    String value = listBeaneYear.get(i).status;
                    textView.setText(listBeaneYear.get(i).title);
                }
            }
        }

    }


    /**
     * Returns the serial of the last entry marked "1", or null when none is marked.
     */
    private String defaultState(List<SelectBean.DataBean.ListBean> listBeaneYear, int flag) {
        String str = null;
        for (int i = 0; i < listBeaneYear.size(); i++) {
            if ("1".equals(listBeaneYear.get(i).status)) {
                str = listBeaneYear.get(i).serial;
                // Month and week imply type 1 and quarter implies 2; a year (flag 1) leaves type
                // unchanged.
                if (flag == 3 || flag == 4) {
                    type = 1;
                } else if (flag == 2) {
                    type = 2;
                }
            }
        }
        return str;
    }


    /**
     * 旋转动画效果
     */
    private void rotate(ImageView imageView) {
        // The rotation is relative, so two calls turn an arrow 180 degrees and back over 100ms
        // each.
        ViewCompat.animate(imageView).rotationBy(180).setDuration(100).start();
    }

    /**
     * The bundle keys here must match the ones initData reads; null strings are allowed and become
     * empty strings there.
     */
    public static ReportFragment2 getInstance(int typeSelect, String month, String week, String year, String quarter, boolean isFromNotification) {
        //在Fragment中通过Bundle传递数据，然后再通过setArguments(Bundle)方法设置给Fragment
        ReportFragment2 reportFragment2 = new ReportFragment2();
        //设置参数
        Bundle bundle = new Bundle();
        bundle.putInt("typeSelect", typeSelect);
        bundle.putString("month", month);
        bundle.putString("week", week);
        bundle.putString("year", year);
        bundle.putString("quarter", quarter);
        //设置标记 为true表示设置了数据
        bundle.putBoolean("isFromNotification", isFromNotification);

        //设置给Fragment
        reportFragment2.setArguments(bundle);
        // isFromNotification true makes initData request with these values at once, before the
        // filter groups arrive.
        return reportFragment2;
    }

    //曲线图数据
    private void chartData(List<SaleReportBean.DataBean.ProjectConutListBean> project_conut_list) {
        // Splits the per-month records into four parallel series and scales the left axis to the
        // largest value among them.
        ArrayList<Integer> shidan = new ArrayList<>();
        ArrayList<Integer> sum = new ArrayList<>();
        ArrayList<Integer> chengdan = new ArrayList<>();
        ArrayList<Integer> chengjiao = new ArrayList<>();

        // All maxima stay 0 for a null or empty list, so the axis maximum becomes 0 and setData
        // plots the zero series.
        int max = 0, sumMax = 0, chengdanMax = 0, shidanMax = 0;
        List<Integer> listMax = new ArrayList<>();
        if (project_conut_list != null && !project_conut_list.isEmpty()) {
            for (int i = 0; i < project_conut_list.size(); i++) {
                //项目成单数
                chengdan.add(project_conut_list.get(i).chengdan_sum);
                //成交单
                chengjiao.add(project_conut_list.get(i).chengjiao_sum);
                //项目总数
                sum.add(project_conut_list.get(i).sum);
                //失单数
                shidan.add(project_conut_list.get(i).shidan_sum);


            }

            //各项最大值
            max = Collections.max(chengjiao);
            // Collections.max is called only inside the non-empty branch, where every series has
            // at least one value.
            chengdanMax = Collections.max(chengdan);
            sumMax = Collections.max(sum);
            shidanMax = Collections.max(shidan);
        }
        listMax.add(max);
        listMax.add(chengdanMax);
        listMax.add(sumMax);
        listMax.add(shidanMax);
        // Example: chengjiao peaks at 4 and sum at 9, so the axis runs 0..9 and every line fits.
        // listMax always holds four values.
        int maxAxis = Collections.max(listMax);
        leftAxis.setAxisMaximum(maxAxis);
        // setData reads indexes 0..11 of every non-empty series, so a non-empty server list needs
        // at least twelve monthly records. The series map as chengjiao to 成交单数, chengdan to 成单数,
        // sum to 项目总数 and shidan to 失单数.
        setData(12, chengjiao, chengdan, sum, shidan);
    }

    //初始化曲线图
    private void initChart() {
        // Configures the line chart once and stores the left axis in leftAxis for chartData.
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragDecelerationFrictionCoef(0.9f);
        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);

        mChart.setHighlightPerDragEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        mChart.setBackgroundColor(Color.WHITE);

        XAxis xAxis;
        {
            // The 2500ms X animation plays when the chart is first shown.
            mChart.animateX(2500);

            // get the legend
            Legend l = mChart.getLegend();
            l.setForm(Legend.LegendForm.LINE);
            l.setTextSize(11f);
            l.setTextColor(Color.BLACK);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);

            xAxis = mChart.getXAxis();
            // The right axis is turned off, so all four series share the left one.
            mChart.getAxisRight().setEnabled(false);
            xAxis.setTextSize(11f);
            xAxis.setTextColor(Color.BLACK);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        }
        // Labels 1月 to 12月, where index 0 is January.
        ArrayList<String> monthList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            String suffix = "月";
            String temp = i + suffix;
            monthList.add(temp);
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is truncated to an index, so x = 0 shows "1月" and x = 11 shows
                // "12月".
                return monthList.get((int) value);
            }
        });
        // Forcing exactly twelve labels from a minimum of 0 puts one label on each monthly point.
        xAxis.setLabelCount(monthList.size(), true);
        xAxis.setAxisMinimum(0f);


        leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        // Counts start at 0, and granularity keeps labels from repeating when the maximum is
        // small.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
    }

    /**
     * Turns the four series into chart entries at x 0..count-1. On the first call it builds the
     * datasets; later it replaces their values in place.
     */
    private void setData(int count, ArrayList<Integer> dataSetX1, ArrayList<Integer> dataSetX2, ArrayList<Integer> dataSetX3, ArrayList<Integer> dataSetX4) {
        ArrayList<Entry> values1 = new ArrayList<>();
        // An empty series is drawn as twelve zeros from temp1 instead of being left out, so all
        // four lines and their legend entries always exist.
        if (dataSetX4.size() == 0) {
            for (int i = 0; i < count; i++) {
                float val = temp1.get(i);
                values1.add(new Entry(i, val));
            }
        } else {
            for (int i = 0; i < count; i++) {
                float val = dataSetX4.get(i);
                values1.add(new Entry(i, val));
            }
        }


        ArrayList<Entry> values2 = new ArrayList<>();
        // Same fallback for the project total series.
        if (dataSetX3.size() == 0) {
            for (int i = 0; i < count; i++) {
                float val = temp1.get(i);
                values2.add(new Entry(i, val));
            }
        } else {
            for (int i = 0; i < count; i++) {
                float val = dataSetX3.get(i);
                values2.add(new Entry(i, val));
            }
        }

        ArrayList<Entry> values3 = new ArrayList<>();
        // Same fallback for the 成交 series.
        if (dataSetX1.size() == 0) {
            for (int i = 0; i < count; i++) {
                float val = temp1.get(i);
                values3.add(new Entry(i, val));
            }
        } else {
            for (int i = 0; i < count; i++) {
                float val = dataSetX1.get(i);
                values3.add(new Entry(i, val));
            }
        }

        ArrayList<Entry> values4 = new ArrayList<>();
        // Same fallback for the 成单 series.
        if (dataSetX2.size() == 0) {
            for (int i = 0; i < count; i++) {
                float val = temp1.get(i);
                values4.add(new Entry(i, val));
            }
        } else {
            for (int i = 0; i < count; i++) {
                float val = dataSetX2.get(i);
                values4.add(new Entry(i, val));
            }
        }


        // 已有数据时只更新数值
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {

            // Datasets are fetched by index and must keep the creation order below (失单, 项目总数, 成交,
            // 成单), or the lines would get the wrong labels and colors.
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) mChart.getData().getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) mChart.getData().getDataSetByIndex(2);
            LineDataSet set4 = (LineDataSet) mChart.getData().getDataSetByIndex(3);

            //失单数
            set1.setValues(values1);
            //项目总数
            set2.setValues(values2);
            //成交单数
            set3.setValues(values3);
            //项目成单数
            set4.setValues(values4);

            // The data object recomputes its bounds, the chart recomputes its layout, and
            // invalidate redraws the chart.
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        } else {

            LineDataSet set1;
            LineDataSet set2;
            LineDataSet set3;
            LineDataSet set4;

            //失单数
            set1 = new LineDataSet(values1, "失单数");

            // Each series gets its own color for its line, circles and fill, plus a shared
            // highlight color.
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            //设置颜色
            set1.setColor(Color.parseColor("#FF7ACC31"));
            //设置点
            set1.setCircleColor(Color.parseColor("#FF7ACC31"));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            // A fill alpha of 65 out of 255 keeps the fill translucent.
            set1.setFillAlpha(65);
            set1.setFillColor(Color.parseColor("#FF7ACC31"));
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            //项目总数
            set2 = new LineDataSet(values2, "项目总数");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            //设置颜色
            set2.setColor(Color.parseColor("#FF1E9EFF"));
            //设置点
            set2.setCircleColor(Color.parseColor("#FF1E9EFF"));
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            set2.setFillAlpha(65);
            set2.setFillColor(Color.parseColor("#FF1E9EFF"));
            set2.setDrawCircleHole(false);
            set2.setHighLightColor(Color.rgb(244, 117, 117));
            //成交单数
            set3 = new LineDataSet(values3, "成交单数");
            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
            //设置颜色
            set3.setColor(Color.parseColor("#FFFCC73C"));
            //设置点
            set3.setCircleColor(Color.parseColor("#FFFCC73C"));
            set3.setLineWidth(1f);
            set3.setCircleRadius(3f);
            set3.setFillAlpha(65);
            set3.setFillColor(Color.parseColor("#FFFCC73C"));
            set3.setDrawCircleHole(false);

            set3.setHighLightColor(Color.rgb(244, 117, 117));
            //项目成单数
            set4 = new LineDataSet(values4, "成单数");
            set4.setAxisDependency(YAxis.AxisDependency.LEFT);
            //设置颜色
            set4.setColor(Color.parseColor("#FFFF5911"));
            //设置点
            set4.setCircleColor(Color.parseColor("#FFFF5911"));
            set4.setLineWidth(1f);
            set4.setCircleRadius(3f);
            set4.setFillAlpha(65);
            set4.setFillColor(Color.parseColor("#FFFF5911"));
            set4.setDrawCircleHole(false);
            set4.setHighLightColor(Color.rgb(244, 117, 117));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            dataSets.add(set2); // add the datasets
            dataSets.add(set3); // add the datasets
            dataSets.add(set4); // add the datasets

            // create a data object with the datasets
            LineData lineData = new LineData(dataSets);
            // The value text settings apply to all four datasets.
            lineData.setValueTextColor(Color.BLACK);
            lineData.setValueTextSize(9f);
            // set data
            mChart.setData(lineData);
        }
    }


    /**
     * Shows a dropdown for one period list. Choosing an entry updates the matching field and bar
     * label, resets the opposite label, and reissues all three requests.
     */
    private void showWindow(MyPopupWindow popWindow, View linearLayoutOrder, List<String> listStr, final int flag, ImageView imageView) {
        if (popWindow == null) {
            popWindow = new MyPopupWindow(getActivity(), linearLayoutOrder, listStr, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                    // A year pick keeps the current type and granularity.
                    if (flag == 1) {
                        // position indexes both parallel lists, so a title and its serial always
                        // match.
                        mYear = listYearValue.get(position);
                        mTvTime.setText(listYearStr.get(position));

                    } else if (flag == 2) {

                        // A quarter pick sets type 2 and resets the month label, but mMonth keeps
                        // its value.
                        mQuarter = listQuarterValue.get(position);
                        type = 2;
                        mTvSeason.setText(listQuarterStr.get(position));
                        mTvMonth.setText("月份");
                    } else if (flag == 3) {
                        // A month pick sets type 1 and resets the quarter label, but mQuarter
                        // keeps its value.
                        type = 1;
                        mMonth = listMonthValue.get(position);
                        mTvMonth.setText(listMonthStr.get(position));
                        // 季节重置
                        mTvSeason.setText("季节");
                    }
                    // 重新请求数据
                    getAchieveData(employee_id, type, mMonth, mWeek, mYear, mQuarter, mOrg);
                    // mWeek is sent unchanged, because no popup writes it.
                    getSaleReportData(employee_id, type, mMonth, mWeek, mYear, mQuarter, mOrg);
                    getRankingList(employee_id, type, mMonth, mWeek, mYear, mQuarter, mOrg);

                }

            });
        }
        // The dropdown opens below the anchor view.
        popWindow.showAsDropDown(linearLayoutOrder);

    }

    private LinearLayout llContainer;


    /**
     * Receives the department picker's reply: a department switches to department scope, a person
     * to personal scope.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Data is null when the picker returns without an intent, so nothing changes.
        if (data == null) return;
        // The reply is recognised by result code 20, whatever request code was used.
        if (resultCode == 20) {
            boolean isDepart = data.getBooleanExtra("is_depart", false);
            int id = data.getIntExtra("id", 0);
            String name = data.getStringExtra("name");
            mTvDepartment.setText(name);
            mTvTitle.setText(name + "的报表");

            // Company scope "1" is never set from here; the picker only switches between
            // department and personal scope.
            if (isDepart) {
                team_id = id;
                mOrg = "2";
            } else {
                // The name is kept so later getRankingList calls title the report after this
                // person rather than the user.
                employee_id = id;
                mOrg = "0";
                employeeName = name;
            }

            // 重新请求数据
            getAchieveData(employee_id, type, mMonth, mWeek, mYear, mQuarter, mOrg);
            // The period fields are unchanged, so the new scope is shown for the same period.
            getSaleReportData(employee_id, type, mMonth, mWeek, mYear, mQuarter, mOrg);
            getRankingList(employee_id, type, mMonth, mWeek, mYear, mQuarter, mOrg);

        }
    }

}
