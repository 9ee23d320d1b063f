/*
 * Shows a sales report screen: a target-completion bar, customer and project counts, a pie chart
 * of customer grades, a twelve-month line chart, and personal and team ranking lists. initView
 * binds the views and calls initData, which reads the launch arguments, wires clicks and adapters
 * and configures the line chart, while selectBean fetches the filter groups and picks the server's
 * default entries. The shared filter fields (mType, mYear, mQuarter, mMonth, mWeek, mOrg) feed
 * three requests, getAchieveData, getSaleReportData and getRankingList, whose replies are written
 * to the views on the main thread. The bottom-sheet dialog rebuilds its radio groups from the
 * cached filter lists, radio clicks rewrite the filter fields at once, and its commit button
 * reruns the three requests.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.PieChartInitUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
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
import com.github.mikephil.charting.utils.ColorTemplate;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Uses the inherited userInfo and disposable fields and handles clicks for the title, tab and edit
 * views itself through onClick.
 */
public class ReportFragment extends BaseVfourFragment implements View.OnClickListener {


    private ImageView mIvTitleBack;
    /**
     * 查看个人完成情况
     */
    private TextView mTvMySelf;
    /**
     * Achievement views filled by getAchieveData: completion percent, actual amount, target amount
     * and expected amount.
     */
    private TextView mTvFinishPer;
    private TextView mTvRealMoney;
    private ImageView mIvToMyself;
    private TextView mTvGoalMoney;
    private TextView mTvExpectMoney;
    private TextView mCustomGrowNum;
    private TextView mCustomProjectNum;
    private TextView mCustomContractNum;
    private TextView mTvCustomFollow;
    private TextView mTvCustomProjectFollow;
    /**
     * Tab headers that switch between the personal and team ranking lists in onClick.
     */
    private TextView mPersonalPerformence;
    private TextView mDepartmentPerformence;
    private RecyclerView mPersonalRv;
    private RecyclerView mDepartmentRv;

    /**
     * Line chart configured once in initChart and refilled by setData with one point per month;
     * its left axis is kept in leftAxis so chartData can set the maximum.
     */
    private LineChart mChart;
    private TextView mTvCustomNum;
    /**
     * Pie chart handed to PieChartInitUtil with the six grade counts on each sales reply.
     */
    private PieChart mPieChart;
    private TextView mTvA;
    private TextView mTvB;
    private TextView mTvC;
    private TextView mTvE;
    private TextView mTvD;
    private TextView mTvWeiZhi;
    private TextView mTvTaskTotalNum;
    private TextView mTvTaskFinishNum;
    private TextView mTvTaskUnfinishNum;
    private TextView mTvProjectNum;
    private TextView mTvProjectMoney;
    private TextView mTvChengjiaoNum;
    private TextView mTvChengjiaoMoney;
    private TextView mTvChengdanNum;
    private TextView mTvChengdanMoney;
    private TextView mTvShidanNum;
    private TextView mTvShidanMoney;
    private TextView mTvMouth;
    /**
     * The radio groups and row labels below are reassigned from a freshly inflated layout each
     * time showBottomSheetDialog runs, so they refer to the latest dialog's views.
     */
    private MyRadioGroup mRgMouth;
    private TextView mTvSelect;
    /**
     * Twelve zeros, created at the end of initData, that setData plots for any series the server
     * sends empty, so the line chart still shows a point for every month.
     */
    private ArrayList<Integer> temp1;

    private RankingAdapter mAdapterPersonal;
    private RankingAdapter mAdapterTeam;
    /**
     * 选择个人业绩
     */
    boolean flag = false;
    /**
     * Progress image whose width getAchieveData animates in proportion to the completion percent,
     * out of a full length of 280dp.
     */
    private ImageView mIvReal;
    private ImageView mIvBack;
    private TextView mTvSelectWeek;
    private TextView mTvQuarter;
    /**
     * Left y axis of mChart; its minimum is set to 0 in initChart and chartData sets its maximum
     * from the data.
     */
    private YAxis leftAxis;
    private MyRadioGroup mRgYear;
    private TextView mTvYear;
    private MyRadioGroup mRgQuarter;
    private MyRadioGroup mRgWeek;
    private MyRadioGroup mRgOrg;
    private TextView mTvOrg;
    private TextView mTvCommit;
    private Intent intent;
    /**
     * Replaced by a new BottomSheetDialog on every open; the commit listener dismisses whichever
     * dialog this field holds at that moment.
     */
    private BottomSheetDialog dialog = null;
    /**
     * Period kind sent with every request; per the note on getInstance, 1 means month and 2 means
     * quarter. Radio clicks and defaultState set it: a quarter pick gives 2, a month or week pick
     * gives 1.
     */
    private int mType;
    /**
     * Filter values sent to the server. Null bundle values are turned into empty strings, and
     * selectBean later replaces them with the serial of each group's default item, which is null
     * when no item has status "1".
     */
    private String mMonth = "";
    private String mWeek = "";
    private String mYear = "";
    private String mQuarter = "";
    private String mSelectMonth;
    /**
     * Falls back to 1 when userInfo is null; otherwise initData replaces it with the logged-in
     * employee's id.
     */
    private int employee_id = 1;
    /**
     * True when launched from a notification; it makes initData fetch immediately and stops
     * selectBean from fetching a second time.
     */
    private Boolean isFromNotification = false;
    private TextView mTvTitle;
    /**
     * Index of the user's last pick in each filter list, or -2 when there is none.
     * showBottomSheetDialog uses any index other than -2 to rewrite the list statuses, so the pick
     * is checked again when the dialog is rebuilt.
     */
    private int tempOrg = -2, tempYear = -2, tempQuarter = -2, tempMonth = -2, tempWeek = -2;
    /**
     * Filter entries cached by selectBean; they stay null until a five-group reply arrives. An
     * entry with status "1" is the one that starts checked in the dialog.
     */
    private List<SelectBean.DataBean.ListBean> mListOrg;
    private List<SelectBean.DataBean.ListBean> mListYear;
    private List<SelectBean.DataBean.ListBean> mListQuarter;
    private List<SelectBean.DataBean.ListBean> mListMonth;
    private List<SelectBean.DataBean.ListBean> mListWeek;
    /**
     * Report scope: "0" queries by employee_id, "1" by enterprise id for achievement and with no
     * id for ranking and sales, "2" by team id. Any other value, null included, makes the three
     * request methods return without sending anything.
     */
    private String mOrg;

    /**
     * Group headers from the filter reply; their titles label the dialog rows.
     */
    private SelectBean.DataBean orgBean;
    private SelectBean.DataBean yearBean;
    private SelectBean.DataBean quarterBean;
    private SelectBean.DataBean monthBean;
    private SelectBean.DataBean weekBean;
    private LinearLayout llContainer;


    public ReportFragment() {
        // Required empty public constructor
    }

    @Override
    public void initView(View view) {
        // All views must be bound before initData runs, because initData attaches listeners to
        // them and may start requests whose callbacks write to them.
        llContainer = view.findViewById(R.id.ll_container);
        mIvTitleBack = view.findViewById(R.id.iv_title_back);
        mTvMySelf = view.findViewById(R.id.tv_my_self);
        mTvFinishPer = view.findViewById(R.id.tv_finish_per);
        mTvRealMoney = view.findViewById(R.id.tv_read_money);
        mIvToMyself = view.findViewById(R.id.iv_to_myself);
        mTvGoalMoney = view.findViewById(R.id.tv_goal_money);
        mTvExpectMoney = view.findViewById(R.id.tv_depart_mon_money);
        mCustomGrowNum = view.findViewById(R.id.custom_grow_num);
        mCustomProjectNum = view.findViewById(R.id.custom_project_num);
        mCustomContractNum = view.findViewById(R.id.custom_contract_num);
        mTvCustomFollow = view.findViewById(R.id.tv_custom_follow);
        mTvCustomProjectFollow = view.findViewById(R.id.tv_custom_project_follow);
        mPersonalPerformence = view.findViewById(R.id.personal_performence);
        mDepartmentPerformence = view.findViewById(R.id.department_performence);
        mPersonalRv = view.findViewById(R.id.personal_rv);
        mDepartmentRv = view.findViewById(R.id.department_rv);

        mChart = view.findViewById(R.id.chart1);
        mPieChart = view.findViewById(R.id.chart2);

        // mTvRest and the three customer-count views are declared further down, beside the request
        // methods that fill them.
        mTvRest = view.findViewById(R.id.tv_rest);
        mIvReal = view.findViewById(R.id.iv_real);
        mIvBack = view.findViewById(R.id.iv_title_back);
        mTvTitle = view.findViewById(R.id.tv_title_center);
        mTvSelect = view.findViewById(R.id.tv_right);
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
        initData();
    }

    private void initData() {

        // Arguments come from getInstance. Without them the filters keep their empty defaults and
        // mOrg stays null until selectBean sets it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("typeSelect");
            mMonth = bundle.getString("month");
            mWeek = bundle.getString("week");
            mYear = bundle.getString("year");
            mQuarter = bundle.getString("quarter");

            // Bundle.getString returns null for absent keys; empty strings keep the request
            // parameters non-null.
            if (mQuarter == null) {
                mQuarter = "";
            }
            if (mMonth == null) {
                mMonth = "";
            }
            if (mWeek == null) {
                mWeek = "";
            }
            if (mYear == null) {
                mYear = "";
            }
            isFromNotification = bundle.getBoolean("isFromNotification");
            // The arguments carry no scope, so an early notification fetch always uses the
            // personal scope "0".
            mOrg = "0";

        }
        if (userInfo != null) {
            employee_id = userInfo.getEmployee_id();
        }

        // From a notification the report is fetched at once with the passed period, and selectBean
        // then loads the filters; its callback sees isFromNotification true and skips a second
        // fetch. Otherwise the first fetch waits for selectBean's defaults.
        if (isFromNotification) {
            getAchieveData(employee_id, mType, mMonth, mWeek, mYear, mQuarter, mOrg);
            getSaleReportData(employee_id, mType, mMonth, mWeek, mYear, mQuarter, mOrg);
            getRankingList(employee_id, mType, mMonth, mWeek, mYear, mQuarter, mOrg);
            selectBean();
        } else {
            selectBean();
        }
        // mIvTitleBack and mIvBack are bound to the same view id, so both calls register on the
        // same view and onClick's back case handles it.
        mIvTitleBack.setOnClickListener(this);
        mTvMySelf.setOnClickListener(this);
        mIvToMyself.setOnClickListener(this);
        mPersonalPerformence.setOnClickListener(this);
        mDepartmentPerformence.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTvTitle.setText("个人报表");
        mTvSelect.setText("编 辑");
        mTvSelect.setVisibility(View.VISIBLE);
        mTvSelect.setOnClickListener(this);

        // Both ranking lists use RankingAdapter, told apart by the second constructor argument;
        // getRankingList gives the personal adapter employee ranks and the team adapter team
        // ranks.
        LinearLayoutManager gridLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapterPersonal = new RankingAdapter(getActivity(), 1);

        mPersonalRv.setLayoutManager(gridLayoutManager1);
        mPersonalRv.setAdapter(mAdapterPersonal);


        LinearLayoutManager gridLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapterTeam = new RankingAdapter(getActivity(), 2);
        mDepartmentRv.setAdapter(mAdapterTeam);
        mDepartmentRv.setLayoutManager(gridLayoutManager2);
        int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getActivity().getResources().getDimensionPixelSize(resourceId);
        }

        // Reused by the iv_title_left case in onClick, which adds the extra type 10 before
        // starting OneStageNavigationActivity.
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        // Requests started above deliver on the main thread, so their callbacks run only after
        // this method returns, by which time leftAxis and temp1 exist.
        initChart();
        temp1 = new ArrayList<Integer>();
        for (int i = 0; i < 12; i++) {
            temp1.add(0);
        }

    }


    /**
     * 动态设置一个RadioButton的属性
     *
     * @param rb  要设置的RadioButton
     * @param str 该RadioButton的值
     * @param id  RadioButton的id 根据RadioButton在RadioGroup的索引位置自定义
     */
    private void setRaidBtnAttribute(RadioButton rb, String str, int id, int category, String status, int i) {
        // Styles a button inflated by addRadioGroupItem. Status "1" checks it; category chooses
        // the size (0 and 4 give 70x20dp, 1 and 2 give 50x30dp, 3 gives 40x20dp). The id equals
        // the list index, so ids run from 0 to n-1 within each group.
        if (rb == null) {
            return;
        }
        if (status.equals("1")) {
            rb.setChecked(true);
        }
        if (category == 0) {
            rb.setWidth(ScreenUtil.dip2px(getActivity(), 70));
            rb.setHeight(ScreenUtil.dip2px(getActivity(), 20));
        } else if (category == 1) {
            rb.setWidth(ScreenUtil.dip2px(getActivity(), 50));
            rb.setHeight(ScreenUtil.dip2px(getActivity(), 30));
        } else if (category == 2) {
            rb.setWidth(ScreenUtil.dip2px(getActivity(), 50));
            rb.setHeight(ScreenUtil.dip2px(getActivity(), 30));
        } else if (category == 3) {
            rb.setWidth(ScreenUtil.dip2px(getActivity(), 40));
            rb.setHeight(ScreenUtil.dip2px(getActivity(), 20));
        } else if (category == 4) {
            rb.setWidth(ScreenUtil.dip2px(getActivity(), 70));
            rb.setHeight(ScreenUtil.dip2px(getActivity(), 20));
        }

        // A transparent button drawable hides the radio circle, leaving only the centred text as
        // the selectable item.
        rb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        rb.setTextSize(14);
        rb.setId(id);
        rb.setText(str);
        rb.setGravity(Gravity.CENTER);
        // Each click writes the matching serial into the shared filter field straight away, not on
        // commit, so closing the dialog without committing still keeps the change for the next
        // request.
        rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (category == 0) {         //对应orgBean
                    mOrg = mListOrg.get(i).serial;
                    tempOrg = i;
                } else if (category == 1) {
                    mYear = mListYear.get(i).serial;
                    tempYear = i;
                } else if (category == 2) {
                    mQuarter = mListQuarter.get(i).serial;
                    mType = 2;
                    mRgMouth.clearCheck();
                    mRgWeek.clearCheck();
                    tempQuarter = i;
                    setState(mListMonth);
                    setState(mListWeek);
                    tempWeek = -2;
                    tempMonth = -2;
                } else if (category == 3) {
                    mMonth = mListMonth.get(i).serial;
                    mType = 1;
                    mRgQuarter.clearCheck();
                    tempMonth = i;
                    setState(mListQuarter);
                    tempQuarter = -2;

                } else if (category == 4) {
                    mWeek = mListWeek.get(i).serial;
                    mType = 1;
                    mRgQuarter.clearCheck();
                    tempWeek = i;
                    setState(mListQuarter);
                    tempQuarter = -2;
                }


            }
        });

        // These must be LinearLayout params, because addRadioGroupItem reads them back with that
        // cast to add margins; the height is 25dp whatever the category sized above.
        rb.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtil.dip2px(getActivity(), 25)));

    }

    @Override
    public void onClick(View v) {
        // Only the ids listed here react. The back id covers both title-back fields, and the edit
        // button opens the filter dialog.
        switch (v.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            // flag is false while the personal list is visible; each tab acts only when it is not
            // already active, swaps the two backgrounds and text colours, toggles the lists'
            // visibility and flips flag.
            case R.id.personal_performence:
                if (flag) {
                    mPersonalPerformence.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.empty_left_solid_ract));
                    mDepartmentPerformence.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.empty_left_ract_right));
                    mPersonalPerformence.setTextColor(Color.parseColor("#ffffff"));
                    mDepartmentPerformence.setTextColor(Color.parseColor("#ff5200"));
                    mDepartmentRv.setVisibility(View.GONE);
                    mPersonalRv.setVisibility(View.VISIBLE);
                    flag = !flag;
                }
                break;
            case R.id.department_performence:
                if (!flag) {
                    mPersonalPerformence.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.empty_right_ract));
                    mDepartmentPerformence.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.empty_ract_right_solid));
                    mPersonalPerformence.setTextColor(Color.parseColor("#ff5200"));
                    mDepartmentPerformence.setTextColor(Color.parseColor("#ffffff"));
                    mDepartmentRv.setVisibility(View.VISIBLE);
                    mPersonalRv.setVisibility(View.GONE);
                    flag = !flag;
                }
                break;
            case R.id.iv_title_left:
                intent.putExtra("type", 10);
                startActivity(intent);
                break;
            // selectBean is asynchronous, so when the lists are still null the dialog opened right
            // after shows the retry text on the organisation row and hides the other labels; the
            // fetched lists appear on a later open.
            case R.id.tv_right:     //编辑
                if (mListOrg == null) {
                    selectBean();
                }
                showBottomSheetDialog();
                break;
        }

    }

    private void showBottomSheetDialog() {
        // A new dialog and layout are built each time, and the radio buttons are recreated from
        // the cached lists, so what is checked comes from the list statuses rather than from the
        // previous dialog.
        dialog = new BottomSheetDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select, null);
        mTvOrg = view.findViewById(R.id.tv_org);
        mRgOrg = view.findViewById(R.id.rg_org);

        mTvYear = view.findViewById(R.id.tv_year);
        mRgYear = view.findViewById(R.id.rg_year);

        mRgQuarter = view.findViewById(R.id.rg_quarter);


        mTvMouth = view.findViewById(R.id.tv_mouth);
        mRgMouth = view.findViewById(R.id.rg_mouth);

        mRgWeek = view.findViewById(R.id.rg_week);
        mTvSelectWeek = view.findViewById(R.id.tv_select_week);
        mTvQuarter = view.findViewById(R.id.tv_quarter);

        mTvCommit = view.findViewById(R.id.tv_commit);

        // Commit sends the current filter fields to all three requests and then closes the dialog;
        // the replies arrive later on the main thread.
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAchieveData(employee_id, mType, mMonth, mWeek, mYear, mQuarter, mOrg);
                getSaleReportData(employee_id, mType, mMonth, mWeek, mYear, mQuarter, mOrg);
                getRankingList(employee_id, mType, mMonth, mWeek, mYear, mQuarter, mOrg);
                dialog.dismiss();
            }
        });


        // For each row, a saved pick index first rewrites the statuses so addRadioGroupItem checks
        // that button. A missing list hides the row label, except organisation, which shows a
        // retry message instead.
        if (mListOrg != null) {
            if (tempOrg != -2) {
                setState(mListOrg, tempOrg);
            }
            addRadioGroupItem(mListOrg, mRgOrg, 0);
        } else {
            mTvOrg.setText("网络异常，请重试");
        }

        if (mListYear != null) {
            if (tempYear != -2) {
                setState(mListYear, tempYear);
            }
            addRadioGroupItem(mListYear, mRgYear, 1);
        } else {
            mTvYear.setVisibility(View.GONE);
        }

        if (mListQuarter != null) {
            if (tempQuarter != -2) {
                setState(mListQuarter, tempQuarter);
            }
            addRadioGroupItem(mListQuarter, mRgQuarter, 2);
        } else {
            mTvQuarter.setVisibility(View.GONE);
        }

        if (mListMonth != null) {
            if (tempMonth != -2) {
                setState(mListMonth, tempMonth);
            }
            addRadioGroupItem(mListMonth, mRgMouth, 3);
        } else {
            mTvMouth.setVisibility(View.GONE);
        }

        if (mListWeek != null) {
            if (tempWeek != -2) {
                setState(mListWeek, tempWeek);
            }
            addRadioGroupItem(mListWeek, mRgWeek, 4);
        } else {
            mTvSelectWeek.setVisibility(View.GONE);
        }


        dialog.setContentView(view);
        // Row titles are set only when all five group headers were cached; otherwise the labels
        // keep their layout text.
        if (orgBean != null && yearBean != null && quarterBean != null && monthBean != null && weekBean != null) {
            mTvOrg.setText(orgBean.title);
            mTvYear.setText(yearBean.title);
            mTvQuarter.setText(quarterBean.title);
            mTvMouth.setText(monthBean.title);
            mTvSelectWeek.setText(weekBean.title);
        }
        dialog.show();
    }

    private void addRadioGroupItem(List<SelectBean.DataBean.ListBean> selectBeans, RadioGroup group, int type) {
        // Adds one button per list entry in list order, passing index i both as the view id and as
        // the click index into the cached list. Top and right margins of 15dp space the buttons
        // out.
        for (int i = 0; i < selectBeans.size(); i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.radio_group, null);
            setRaidBtnAttribute(rb, selectBeans.get(i).title, i, type, selectBeans.get(i).status, i);
            group.addView(rb);
            // RadioGroup.addView keeps the LinearLayout params set in setRaidBtnAttribute, so the
            // cast here succeeds and the margins are added to them.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rb.getLayoutParams();
            lp.setMargins(0, ScreenUtil.dip2px(getActivity(), 15), ScreenUtil.dip2px(getActivity(), 15), 0);
            rb.setLayoutParams(lp);
        }

    }


    /**
     * 获取报表数据
     */


    public void getAchieveData(int employee_id, int type,
                                String month, String week, String year, String quarter, String org) {

        // Picks the endpoint from org: "0" sends employee_id, "1" sends the enterprise id through
        // the same method, and "2" sends the team id through getAchieveData_.
        Observable<AchieveBean> achieveBeanObservable = null;
        if ("0".equals(org)) {
            achieveBeanObservable = NetworkRequest.getNetworkApi().getAchieveData(employee_id, type, month, week, year, quarter);
        } else if ("1".equals(org)) {
            achieveBeanObservable = NetworkRequest.getNetworkApi().getAchieveData(userInfo.getEnterprise_id(), type, month, week, year, quarter);
        } else if ("2".equals(org)) {
            achieveBeanObservable = NetworkRequest.getNetworkApi().getAchieveData_(userInfo.getTeam_id(), type, month, week, year, quarter);
        }

        if (achieveBeanObservable == null) {
            return;
        }
        // Each request overwrites the shared disposable, so the field refers only to the most
        // recent of the three subscriptions.
        disposable = achieveBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AchieveBean>() {
                    @Override
                    public void accept(AchieveBean achieveBean) throws Exception {
                        // A non-zero code shows the server message when present and leaves all
                        // views unchanged.
                        if (achieveBean.code != 0) {
                            if (achieveBean.msg != null) {
                                Toast.makeText(BaseApplication.getApplication(), achieveBean.msg, Toast.LENGTH_SHORT).show();
                            }

                            return;
                        }
                        float sum_target;
                        float finishPer;
                        float sum_merit;
                        sum_merit = achieveBean.data.sum_merit;
                        sum_target = achieveBean.data.sum_target;
                        // Percent of target reached; a zero target counts as 100. Example:
                        // sum_merit 7500 and sum_target 10000 give 750000 / 10000 = 75.
                        if (sum_target != 0) {
                            finishPer = (sum_merit * 100) / sum_target;
                        } else {
                            finishPer = 100;
                        }
                        // Rounds to two decimals for display. Example: a ratio of 2/3 gives
                        // 66.666..., shown as 66.67%.
                        BigDecimal b = new BigDecimal(finishPer);
                        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                        // Amounts are truncated by the int cast, so 9999.9 is shown as 9999.
                        mTvGoalMoney.setText((int) sum_target + "￥");
                        mTvRealMoney.setText((int) sum_merit + "￥");
                        mTvExpectMoney.setText("预计业绩：" + achieveBean.data.expect_merit + "￥");
                        mTvFinishPer.setText(f1 + "%");
                        // Remaining amount to reach the target, floored at 0 for display. Example:
                        // target 10000 and merit 7500 leave 2500; merit 12000 shows 0.
                        int rest = (int) (sum_target - sum_merit);
                        if (rest <= 0) {
                            mTvRest.setText("0");
                        } else {
                            mTvRest.setText(rest + "");
                        }
                        AnimateUtil.animator(mIvReal, 0, (int) (ScreenUtil.dip2px(getActivity(), 280) * (finishPer / 100)), false);

                        // The bar is capped at the full 280dp once completion reaches 100; below
                        // that it scales, so 75 gives 210dp converted to pixels.
                        if (finishPer >= 100 ) {
                            AnimateUtil.animator(mIvReal, 0, ScreenUtil.dip2px(getActivity(), 280), false);

                        }
                        else{
                              AnimateUtil.animator(mIvReal, 0, (int) (ScreenUtil.dip2px(getActivity(), 280) * (finishPer/100)), false);

                            }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport or parsing failure only shows a toast; the previous figures
                        // stay on screen.
                        ToastUtil.showToast("数据加载失败");
                    }
                });

    }

    /**
     * Marks only the entry at the given index with status "1" and all others "0"; an index outside
     * the list, such as -2, clears every entry.
     */
    private void setState(List<SelectBean.DataBean.ListBean> mListQuarter, int tempQuarter) {
        for (int i = 0; i < mListQuarter.size(); i++) {
            if (i == tempQuarter) {
                mListQuarter.get(i).status = "1";
            } else {
                mListQuarter.get(i).status = "0";

            }
        }
    }

    /**
     * Clears every status, so addRadioGroupItem checks no button in that group.
     */
    private void setState(List<SelectBean.DataBean.ListBean> mListQuarter) {
        for (int i = 0; i < mListQuarter.size(); i++) {
            mListQuarter.get(i).status = "0";

        }
    }

    private void getRankingList(int employee_id, int type,
                                String month, String week, String year, String quarter, String org) {
        // Same scope mapping as getAchieveData, except that "1" calls the overload without an id.
        // The title switches to the personal or company heading for "0" and "1", while "2" leaves
        // the current title.
        Observable<RankingList> rankingListObservable = null;

        if ("0".equals(org)) {
            rankingListObservable = NetworkRequest.getNetworkApi().getRankingList(employee_id, type, month, week, year, quarter);
            mTvTitle.setText("个人报表");
        } else if ("1".equals(org)) {
            rankingListObservable = NetworkRequest.getNetworkApi().getRankingList(type, month, week, year, quarter);
            mTvTitle.setText("公司报表");
        } else if ("2".equals(org)) {
            rankingListObservable = NetworkRequest.getNetworkApi().getRankingList_(userInfo.getTeam_id(), type, month, week, year, quarter);
        }

        if (rankingListObservable == null) {
            return;
        }

        disposable = rankingListObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RankingList>() {
                    @Override
                    public void accept(RankingList rankingList) throws Exception {
                        if (rankingList.code != 0) {
                            if (rankingList.msg != null) {
                                Toast.makeText(BaseApplication.getApplication(), rankingList.msg, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        // Both adapters get their lists and are refreshed, although only the list
                        // selected by flag is visible.
                        List<RankingList.DataBean.EmployeeRankBean> employeeRank = rankingList.data.employee_rank;
                        List<RankingList.DataBean.TeamRankBean> teamRank = rankingList.data.team_rank;
                        mAdapterPersonal.setEmployeeRank(employeeRank);
                        mAdapterTeam.setTeamRank(teamRank);
                        mAdapterPersonal.notifyDataSetChanged();
                        mAdapterTeam.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("数据加载失败");
                    }
                });
    }

    /**
     * Declared here but bound in initView; filled by getAchieveData and getSaleReportData.
     */
    private TextView mTvRest;
    private TextView mTvMoreThan;
    private TextView mTvFollowAdd;
    private TextView mTvAddCustom;

    private void getSaleReportData(int employee_id, int type,
                                   String month, String week, String year, String quarter, String org) {

        // Picks the sales endpoint by scope like getRankingList: employee id for "0", no id for
        // "1", team id for "2".
        Observable<SaleReportBean> rankingListObservable = null;

        if ("0".equals(org)) {
            rankingListObservable = NetworkRequest.getNetworkApi().getSaleReportData(employee_id, type, month, week, year, quarter);
        } else if ("1".equals(org)) {
            rankingListObservable = NetworkRequest.getNetworkApi().getSaleReportData(type, month, week, year, quarter);
        } else if ("2".equals(org)) {
            rankingListObservable = NetworkRequest.getNetworkApi().getSaleReportData_(userInfo.getTeam_id(), type, month, week, year, quarter);
        }

        if (rankingListObservable == null) {
            return;
        }
        disposable = rankingListObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaleReportBean>() {
                    @Override
                    public void accept(SaleReportBean saleReportBean) throws Exception {
                        if (saleReportBean.code != 0) {
                            if (saleReportBean.msg != null) {
                                Toast.makeText(BaseApplication.getApplication(), saleReportBean.msg, Toast.LENGTH_SHORT).show();
                            }

                            return;
                        }
                        SaleReportBean.DataBean data = saleReportBean.data;
                        int A_sum = data.A_sum;
                        int B_sum = data.B_sum;
                        int C_sum = data.C_sum;
                        int E_sum = data.E_sum;
                        int D_sum = data.D_sum;
                        int weizhi_sum = data.weizhi_sum;
                        mTvA.setText(A_sum + "");
                        mTvB.setText(B_sum + "");
                        mTvC.setText(C_sum + "");
                        mTvD.setText(D_sum + "");
                        mTvE.setText(E_sum + "");
                        mTvWeiZhi.setText(weizhi_sum + "");

                        // A new PieChartInitUtil is built for each reply with the six grade counts
                        // in the order A, B, C, D, E and weizhi.
                        new PieChartInitUtil(mPieChart, A_sum, B_sum, C_sum, D_sum, E_sum, weizhi_sum);

                        mTvAddCustom.setText(data.sum_customer + "");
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

                        // Unfinished tasks are the difference of the two counts: sum_task 10 with
                        // yiwancheng_sum 4 shows 6.
                        int sum_task = data.sum_task;
                        mTvTaskTotalNum.setText(sum_task + "");
                        mTvTaskFinishNum.setText(data.yiwancheng_sum + "");
                        mTvTaskUnfinishNum.setText((sum_task - data.yiwancheng_sum) + "");

                        // The per-month rows feed the line chart; chartData also copes with a null
                        // list.
                        List<SaleReportBean.DataBean.ProjectConutListBean> project_conut_list = data.project_conut_list;
                        chartData(project_conut_list);


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("数据加载失败");
                    }
                });

    }

    private void selectBean() {
        // Fetches the filter groups in the order described below. Success fills the caches, and
        // unless launched from a notification it starts the first report fetch with the defaults.
        Observable<SelectBean> selectBeanObservable = null;
        selectBeanObservable = NetworkRequest.getNetworkApi().getSelectBean();

        //data
        //list0  公司部门           --    orgBean
        //list1   年份            --    yearBean
        //list2   季度            --    quarterBean 末尾加入serial为-1的“全部”
        //list3   月份            --    monthBean
        //list4   周数            --    weekBean 末尾加入serial为-1的“全部”

        disposable = selectBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SelectBean>() {
                    @Override
                    public void accept(SelectBean selectBean) throws Exception {
                        if (selectBean.code != 0) {
                            if (selectBean.msg != null) {
                                ToastUtil.showToast(selectBean.msg);
                            }
                            return;
                        }

                        // Only a reply with exactly five groups is used; any other size leaves the
                        // caches and filters unchanged and keeps isFromNotification as it was.
                        if (selectBean.data.size() == 5) {
                            orgBean = selectBean.data.get(0);
                            mListOrg = orgBean.list;
                            yearBean = selectBean.data.get(1);
                            mListYear = yearBean.list;

                            quarterBean = selectBean.data.get(2);
                            mListQuarter = quarterBean.list;
                            // The extra "全部" entry has serial "-1" and status "0", so defaultState
                            // never returns it; choosing it sends "-1" as the quarter.
                            SelectBean.DataBean.ListBean listBean = new SelectBean.DataBean.ListBean();
                            listBean.status = "0";
                            listBean.serial = "-1";
                            listBean.title = "全部";
                            mListQuarter.add(listBean);

                            monthBean = selectBean.data.get(3);
                            mListMonth = monthBean.list;

                            weekBean = selectBean.data.get(4);
                            mListWeek = weekBean.list;
                            SelectBean.DataBean.ListBean listBean1 = new SelectBean.DataBean.ListBean();
                            listBean1.status = "0";
                            listBean1.serial = "-1";
                            listBean1.title = "全部";
                            mListWeek.add(listBean1);

                            // Order matters, because defaultState also sets mType: the quarter
                            // call may set 2, and a later month or week default resets it to 1.
                            // Example: defaults in both the quarter and month lists leave mType at
                            // 1.
                            mOrg = defaultState(mListOrg, 0);
                            mYear = defaultState(mListYear, 1);
                            mQuarter = defaultState(mListQuarter, 2);
                            mMonth = defaultState(mListMonth, 3);
                            mWeek = defaultState(mListWeek, 4);

                            if (!isFromNotification) {
                                getAchieveData(employee_id, mType, mMonth, mWeek, mYear, mQuarter, mOrg);
                                getSaleReportData(employee_id, mType, mMonth, mWeek, mYear, mQuarter, mOrg);
                                getRankingList(employee_id, mType, mMonth, mWeek, mYear, mQuarter, mOrg);
                            }
                            // Cleared after the first successful reply, so later calls from the
                            // edit button fetch the report again.
                            isFromNotification = false;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast(throwable);
                    }
                });

    }

    private String defaultState(List<SelectBean.DataBean.ListBean> listBeans, int types) {
        // Scans every entry without breaking, so the serial of the last entry with status "1"
        // wins; returns null when none is marked. Example: statuses 0, 1, 1 return the serial at
        // index 2. Org and year groups never change mType.
        String s = null;
        for (int i = 0; i < listBeans.size(); i++) {
            if ("1".equals(listBeans.get(i).status)) {
                s = listBeans.get(i).serial;

                if (types == 2) {
                    mType = 2;

                } else if (types == 3 || types == 4) {
                    mType = 1;
                }
            }
        }
        return s;

    }


    private void rotate(ImageView view) {
        // rotationBy adds 180 degrees to the current rotation over 100 ms, so two calls bring the
        // view back to its starting angle.
        ViewCompat.animate(view).rotationBy(180).setDuration(100).start();
    }


    /**
     * fragment静态实例
     *
     * @return fragment
     */
    //type - 类型(1月  2季)
    //month - 月份
    //week - 周
    //year - 年度
    //quarter - 季
    public static ReportFragment getInstance(int mType, String mMonth, String mWeek, String mYear, String mQuarter, boolean isFromNotification) {
        // The bundle keys must match the ones read in initData. No scope is passed, so a
        // notification fetch uses the personal scope "0".
        ReportFragment mFragment = new ReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeSelect", mType);
        bundle.putString("month", mMonth);
        bundle.putString("week", mWeek);
        bundle.putString("year", mYear);
        bundle.putString("quarter", mQuarter);
        bundle.putBoolean("isFromNotification", isFromNotification);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    private void chartData(List<SaleReportBean.DataBean.ProjectConutListBean> projectConutListBean) {


        // Splits the per-month rows into four series in row order and sets the y-axis maximum to
        // the largest value in any series, so every line fits. Example: series maxima 3, 5, 9 and
        // 2 set the maximum to 9.
        ArrayList<Integer> chengjiao_sum = new ArrayList<>();
        ArrayList<Integer> chengdan_sum = new ArrayList<>();
        ArrayList<Integer> sum = new ArrayList<>();
        ArrayList<Integer> shidan_sum = new ArrayList<>();
        ArrayList<Integer> sum_max = new ArrayList<>();

        int chengjiao_sum_max = 0;
        int chengdan_sum_max = 0;
        int sum_max1 = 0;
        int shidan_sum_max = 0;

        // A null list leaves the series empty and every maximum at 0, so the axis maximum becomes
        // 0 and setData plots temp1's zeros for all four lines.
        if (projectConutListBean != null) {
            for (int i = 0; i < projectConutListBean.size(); i++) {
                chengdan_sum.add(projectConutListBean.get(i).chengdan_sum);
                chengjiao_sum.add(projectConutListBean.get(i).chengjiao_sum);
                sum.add(projectConutListBean.get(i).sum);
                shidan_sum.add(projectConutListBean.get(i).shidan_sum);
            }
            chengjiao_sum_max = Collections.max(chengjiao_sum);
            chengdan_sum_max = Collections.max(chengdan_sum);
            sum_max1 = Collections.max(sum);
            shidan_sum_max = Collections.max(shidan_sum);
        }
        sum_max.add(chengjiao_sum_max);
        sum_max.add(chengdan_sum_max);
        sum_max.add(sum_max1);
        sum_max.add(shidan_sum_max);
        int i = Collections.max(sum_max);
        leftAxis.setAxisMaximum(i);
        setData(12, chengjiao_sum, chengdan_sum, sum, shidan_sum);
    }


    private void initChart() {

        // Configures the line chart once: touch, drag and pinch zoom, a white background, a 2.5
        // second x animation, a bottom-left legend, month labels on the x axis and no right axis.
        mChart.getDescription().setEnabled(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragDecelerationFrictionCoef(0.9f);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        // set an alternative background color
        mChart.setBackgroundColor(Color.WHITE);

        mChart.animateX(2500);

        // get the legend
        Legend l = mChart.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        XAxis xAxis = mChart.getXAxis();

        mChart.getAxisRight().setEnabled(false);

        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Labels "1月" to "12月" at indexes 0 to 11; the formatter truncates the axis value to an
        // index, so 3.0 shows "4月".
        final List<String> month6 = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            month6.add(i + "月");
        }
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return month6.get((int) (value));
            }
        };
        xAxis.setValueFormatter(formatter);
        // Twelve forced labels starting at x 0 line up with the twelve points that setData adds at
        // x 0 to 11.
        xAxis.setLabelCount(12, true);
        xAxis.setAxisMinimum(0f);

        // Kept in a field so chartData can set the maximum after each sales reply.
        leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);


        leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);


    }


    private void setData(int count, ArrayList<Integer> chengjiao_sum, ArrayList<Integer> chengdan_sum, ArrayList<Integer> sum, ArrayList<Integer> shidan_sum) {

        // Builds four series of count points, using temp1's zeros for any empty input; a non-empty
        // input must hold at least count values, because each is read by index.
        ArrayList<Entry> values4 = new ArrayList<>();

        if (shidan_sum.size() == 0) {
            for (int i = 0; i < count; i++) {
                values4.add(new Entry(i, temp1.get(i)));
            }
        } else {
            for (int i = 0; i < count; i++) {
                values4.add(new Entry(i, shidan_sum.get(i)));

            }
        }
        ArrayList<Entry> values3 = new ArrayList<>();
        if (sum.size() == 0) {

            for (int i = 0; i < count; i++) {
                values3.add(new Entry(i, temp1.get(i)));
            }
        } else {
            for (int i = 0; i < count; i++) {
                values3.add(new Entry(i, sum.get(i)));
            }
        }

        ArrayList<Entry> values2 = new ArrayList<>();
        if (chengjiao_sum.size() == 0) {
            for (int i = 0; i < count; i++) {
                values2.add(new Entry(i, temp1.get(i)));
            }
        } else {
            for (int i = 0; i < count; i++) {
                values2.add(new Entry(i, chengjiao_sum.get(i)));
            }
        }
        ArrayList<Entry> values1 = new ArrayList<>();
        if (chengdan_sum.size() == 0) {

            for (int i = 0; i < count; i++) {
                values1.add(new Entry(i, temp1.get(i)));
            }
        } else {
            for (int i = 0; i < count; i++) {
                values1.add(new Entry(i, chengdan_sum.get(i)));
            }
        }

        // set1 holds values4 (shidan_sum), set2 values3 (sum), set3 values2 (chengjiao_sum) and
        // set4 values1 (chengdan_sum).
        LineDataSet set1, set2, set3, set4;

        // Once the chart has data, the existing sets are updated by index, relying on the creation
        // order in the else branch; the notify calls let the chart recompute ranges and invalidate
        // redraws it.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set2 = (LineDataSet) mChart.getData().getDataSetByIndex(1);
            set3 = (LineDataSet) mChart.getData().getDataSetByIndex(2);
            set4 = (LineDataSet) mChart.getData().getDataSetByIndex(3);
            set1.setValues(values4);
            set2.setValues(values3);
            set3.setValues(values2);
            set4.setValues(values1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values4, "失单数");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#FF7ACC31"));
            set1.setCircleColor(Color.parseColor("#FF7ACC31"));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(Color.parseColor("#FF7ACC31"));
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);


            set2 = new LineDataSet(values3, "项目总数");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(Color.parseColor("#FF1E9EFF"));
            set2.setCircleColor(Color.parseColor("#FF1E9EFF"));
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            set2.setFillAlpha(65);
            set2.setFillColor(Color.parseColor("#FF1E9EFF"));
            set2.setDrawCircleHole(false);
            set2.setHighLightColor(Color.rgb(244, 117, 117));

            // create a dataset and give it a type
            set3 = new LineDataSet(values2, "成交单数");
            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
            set3.setColor(Color.parseColor("#FFFCC73C"));
            set3.setCircleColor(Color.parseColor("#FFFCC73C"));
            set3.setLineWidth(1f);
            set3.setCircleRadius(3f);
            set3.setFillAlpha(65);
            set3.setFillColor(Color.parseColor("#FFFCC73C"));
            set3.setDrawCircleHole(false);
            set3.setHighLightColor(Color.rgb(244, 117, 117));

            set4 = new LineDataSet(values1, "成单数");
            set4.setAxisDependency(YAxis.AxisDependency.LEFT);
            set4.setColor(Color.parseColor("#FFFF5911"));
            set4.setCircleColor(Color.parseColor("#FFFF5911"));
            set4.setLineWidth(1f);
            set4.setCircleRadius(3f);
            set4.setFillAlpha(65);
            set4.setFillColor(Color.parseColor("#FFFF5911"));
            set4.setDrawCircleHole(false);
            set4.setHighLightColor(Color.rgb(244, 117, 117));


            // create a data object with the data sets
            LineData data = new LineData(set1, set2, set3, set4);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);

            // set data
            mChart.setData(data);
        }

    }


    @Override
    public int getLayoutId() {
        // Layout inflated for this fragment; it must contain every id looked up in initView.
        return R.layout.fragment_report;
    }
}
