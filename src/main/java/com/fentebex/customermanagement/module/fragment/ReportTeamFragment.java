/*
 * Shows a sales report for one of three scopes (personal, company or team) over a chosen year,
 * quarter, month or week. When the view is set up it reads its arguments, loads the filter
 * options, and from them picks default selections and fires three requests: target achievement,
 * sales report and ranking. A bottom-sheet dialog builds radio groups from those option lists.
 * Each tap writes into the shared fields mOrg, mYear, mQuarter, mMonth, mWeek and mType, and the
 * commit button reruns the three requests. Responses come back on the main thread and fill text
 * views, a percent ring, a pie chart, a twelve-month line chart and two ranking lists that two
 * tabs switch between.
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
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.tu.circlelibrary.CirclePercentBar;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own click listener, so the title-bar, edit and tab views registered in initData all
 * reach onClick and are told apart by view id.
 */
public class ReportTeamFragment extends BaseVfourFragment implements View.OnClickListener{
    private LineChart mChart;
    private PieChart mPieChart;
    private ImageView mIvTitleBack,mIvBack;
    private Intent intent;
    private TextView mPersonalPerformence,mTvSelectWeek,mTvTitle,mTvMouth,
                    mDepartmentPerformence,mTvMySelf,mTvYear,mTvQuarter;
    private LinearLayout llContainer;
    private RecyclerView mPersonalRv,mDepartmentRv;
    private RankingAdapter mAdapterPersonal,mAdapterTeam ;
    private  TextView mTvRealMoney,mTvGoalMoney,mTvGoal, mTvCustomNum, mCustomGrowNum, mCustomProjectNum, mCustomContractNum,
            mTvCustomFollow, mTvCustomProjectFollow,
    mTvA,	mTvB,	mTvC,	mTvE,	mTvD,	mTvWeiZhi,	mTvTaskTotalNum,
            mTvTaskFinishNum,	mTvTaskUnfinishNum,	mTvProjectNum,
            mTvProjectMoney,	mTvChengjiaoNum,	mTvChengjiaoMoney,
            mTvChengdanNum,	mTvChengdanMoney,	mTvShidanNum,	mTvShidanMoney,
            mTvAddCustom,	mTvFollowAdd,	mTvMoreThan;
    private ImageView mIvToMyself;
    /**
     * Scope code that picks the endpoint in every request method: "0" sends the employee id, "1"
     * sends no id, "2" sends the team id. Any other value makes the request methods return without
     * calling the network.
     */
    private String mOrg = "2";
    /**
     * Selected period serials, sent unchanged as request parameters. initData turns missing
     * arguments into empty strings, and defaultState can later set them to null when no option is
     * marked.
     */
    private String mMonth="", mWeek="",mYear="",mQuarter="";
    /**
     * Period granularity sent with every request: a quarter click sets 2 and a month or week click
     * sets 1. defaultState applies the same rule to the preselected options.
     */
    private int mType;
    /**
     * Falls back to 1 only when userInfo is absent at initData time.
     */
    private int employee_id = 1;
    private YAxis leftAxis;
    /**
     * True when the caller wants the report loaded straight from the arguments. selectBean uses it
     * to skip its own first load and then clears it.
     */
    private Boolean isFromNotification =false;
    private CirclePercentBar circleBar;
    /**
     * Remembered radio positions per group, restored into the lists' status each time the dialog
     * opens. -2 means nothing is remembered, so the server's status values are kept.
     */
    private int tempOrg=-2, tempYear =-2, tempQuarter=-2,tempMonth =-2, tempWeek =-2;
    private TextView mTvOrg,mTvSelect;
    private TextView mTvCommit;
    /**
     * Option lists shared between the dialog and the click handlers. A status of "1" marks the
     * entry whose radio button starts checked.
     */
    private List<SelectBean.DataBean.ListBean> mListOrg,mListYear,mListQuarter,mListMonth,mListWeek;
    private MyRadioGroup mRgOrg,mRgYear,mRgMouth,mRgQuarter,mRgWeek;
    /**
     * false while the personal ranking list is visible, true while the team list is visible.
     */
    boolean flag = false;

    /**
     * Rebuilt on every tv_select click, so the view fields bound in showBottomSheetDialog always
     * point at the newest dialog.
     */
    private BottomSheetDialog dialog = null;

    /**
     * Group headers from the option response; their titles label the dialog sections.
     */
    private SelectBean.DataBean orgBean, yearBean, quarterBean, monthBean, weekBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    public void initView(View view) {
        // Binds every view before calling initData, which registers listeners on these fields and
        // so needs them to be non-null.
        llContainer= (LinearLayout) view.findViewById(R.id.ll_container);
        mIvTitleBack = (ImageView) view.findViewById(R.id.iv_title_back);
        mTvMySelf= (TextView) view.findViewById(R.id.tv_my_self);
        mTvRealMoney = (TextView) view.findViewById(R.id.tv_real_money);
        mIvToMyself= (ImageView) view.findViewById(R.id.iv_to_myself);

        circleBar= (CirclePercentBar) view.findViewById(R.id.circle_bar);
        mTvGoalMoney= (TextView) view.findViewById(R.id.tv_goal_money);

        mCustomGrowNum= (TextView) view.findViewById(R.id.custom_grow_num);
        mCustomProjectNum= (TextView) view.findViewById(R.id.custom_project_num);
        mCustomContractNum= (TextView) view.findViewById(R.id.custom_contract_num);
        mTvCustomFollow= (TextView) view.findViewById(R.id.tv_custom_follow);
        mTvCustomProjectFollow= (TextView) view.findViewById(R.id.tv_custom_project_follow);

        mPersonalPerformence= (TextView) view.findViewById(R.id.personal_performence);
        mDepartmentPerformence= (TextView) view.findViewById(R.id.department_performence);

        mPersonalRv= (RecyclerView) view.findViewById(R.id.personal_rv);
        mDepartmentRv= (RecyclerView) view.findViewById(R.id.department_rv);

        mChart= (LineChart) view.findViewById(R.id.chart1);
        mPieChart= (PieChart) view.findViewById(R.id.chart2);
        mTvGoal= (TextView) view.findViewById(R.id.tv1);


        // Looks up the same id as mIvTitleBack, so both fields refer to one view and its clicks
        // reach the iv_title_back case.
        mIvBack= (ImageView) view.findViewById(R.id.iv_title_back);
        mTvTitle= (TextView) view.findViewById(R.id.tv_title);
        mTvSelect= (TextView) view.findViewById(R.id.tv_select);


        mTvCustomNum= (TextView) view.findViewById(R.id.tv_custom_num);
        mTvA = (TextView)view.findViewById(R.id.tv_A);
        mTvB = (TextView)view.findViewById(R.id.tv_B);
        mTvC = (TextView)view.findViewById(R.id.tv_C);
        mTvE = (TextView)view.findViewById(R.id.tv_E);
        mTvD = (TextView)view.findViewById(R.id.tv_D);

        mTvWeiZhi = (TextView)view.findViewById(R.id.tv_weizhi);
        mTvTaskTotalNum = (TextView)view.findViewById(R.id.tv_task_total_num);
        mTvTaskFinishNum = (TextView)view.findViewById(R.id.tv_task_finish_num);
        mTvTaskUnfinishNum = (TextView)view.findViewById(R.id.tv_task_unfinish_num);
        mTvProjectNum = (TextView)view.findViewById(R.id.tv_project_num);
        mTvProjectMoney = (TextView)view.findViewById(R.id.tv_project_money);
        mTvChengjiaoNum = (TextView)view.findViewById(R.id.tv_chengjiao_num);
        mTvChengjiaoMoney = (TextView)view.findViewById(R.id.tv_chengjiao_money);
        mTvChengdanNum = (TextView)view.findViewById(R.id.tv_chengdan_num);
        mTvChengdanMoney = (TextView)view.findViewById(R.id.tv_chengdan_money);
        mTvShidanNum = (TextView)view.findViewById(R.id.tv_shidan_num);
        mTvShidanMoney = (TextView)view.findViewById(R.id.tv_shidan_money);
        mTvAddCustom = (TextView)view.findViewById(R.id.tv_add_custom_);
        mTvFollowAdd = (TextView)view.findViewById(R.id.tv_follow_add_);
        mTvMoreThan = (TextView)view.findViewById(R.id.tv_more_than_);

        initData();
    }

    private void initData() {
        // The keys match the ones getInstance writes.
        Bundle arguments= getArguments();
        if(arguments!=null){
            mType= arguments.getInt("typeSelect");
            mMonth= arguments.getString("month");
            mWeek= arguments.getString("week");
            mYear= arguments.getString("year");
            mQuarter= arguments.getString("quarter");
            // Missing string arguments become empty strings, so the notification path below never
            // passes null period values to the requests.
            if(mQuarter==null){
                mQuarter="";
            }
            if(mMonth==null){
                mMonth="";
            }
            if(mWeek==null){
                mWeek="";
            }
            if(mYear==null){
                mYear="";
            }
            isFromNotification = arguments.getBoolean("isFromNotification");
            // Scope is always reset to team here, so a fragment built through getInstance starts
            // on team data.
            mOrg = "2";
        }
        if(userInfo != null) {
            employee_id= userInfo.getEmployee_id();
        }
        // On the notification path the three requests run at once with the argument period.
        // selectBean still runs afterwards, and it overwrites the period fields with the server
        // defaults, which a later commit will send.
        if(isFromNotification){
            getAchieveData(employee_id,mType,mMonth,mWeek,mYear,mQuarter,mOrg);

            getSaleReportData(employee_id,mType, mMonth, mWeek,  mYear,  mQuarter,mOrg);

            getRankingList(employee_id,mType,mMonth,mWeek,mYear,mQuarter,mOrg);
        }
        selectBean();

        mIvTitleBack.setOnClickListener(this);

        mTvMySelf.setOnClickListener(this);
        mIvToMyself.setOnClickListener(this);

        mPersonalPerformence.setOnClickListener(this);
        mDepartmentPerformence.setOnClickListener(this);

        mIvBack.setOnClickListener(this);
        mTvTitle.setText("团队报表");
        mTvSelect.setText("编 辑");
        mTvSelect.setVisibility(View.VISIBLE);
        mTvSelect.setOnClickListener(this);

        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager instance
        // cannot be attached to two RecyclerViews.
        LinearLayoutManager manager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
         // Both adapters receive the same ranking response; getRankingList gives this one the
         // employee list and mAdapterTeam the team list.
         mAdapterPersonal=new RankingAdapter(getActivity(),1);
        mPersonalRv.setLayoutManager(manager);
        mPersonalRv.setAdapter(mAdapterPersonal);

        LinearLayoutManager manager1=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
         mAdapterTeam=new RankingAdapter(getActivity(),2);
        mDepartmentRv.setAdapter(mAdapterTeam);
        mDepartmentRv.setLayoutManager(manager1);

        int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {  //根据资源ID获取响应的尺寸值
            getActivity().getResources().getDimensionPixelSize(resourceId);
        }

        // Target activity for the "type" 10 navigation in onClick.
        intent=new Intent(getActivity(), OneStageNavigationActivity.class);
        // Must run before any chartData call, because it assigns leftAxis. Network callbacks are
        // delivered on the main thread after initData returns, so leftAxis and temp1 are ready by
        // then.
        initChart();
        // Twelve zeros that setData draws for any series whose list is empty, one per month.
        temp1 = new ArrayList<>();
        for (int i=0;i<12;i++){
            temp1.add(0);
        }
    }

    /**
     * type selects the group (0 org, 1 year, 2 quarter, 3 month, 4 week). position indexes the
     * matching list, and id equals that index, so button ids restart at 0 in each group.
     */
    private void setRaidBtnAttribute(RadioButton raidBtn, String name, int id, final int type, String status, final int position) {
        if (raidBtn == null) {
            return;
        }

        // Only a status of "1" checks the button; any other value leaves it in its inflated state.
        if (status.equals("1")){
            raidBtn.setChecked(true);
        }

        // Width and height depend on the group, from 40×20dp for months up to 70×20dp for org and
        // week.
        if (type == 0){
            raidBtn.setWidth(ScreenUtil.dip2px(getActivity(),70));
            raidBtn.setHeight(ScreenUtil.dip2px(getActivity(),20));
        }else if (type == 1){
            raidBtn.setWidth(ScreenUtil.dip2px(getActivity(),50));
            raidBtn.setHeight(ScreenUtil.dip2px(getActivity(),30));
        }else if (type == 2){
            raidBtn.setWidth(ScreenUtil.dip2px(getActivity(),50));
            raidBtn.setHeight(ScreenUtil.dip2px(getActivity(),30));
        }else if (type == 3){
            raidBtn.setWidth(ScreenUtil.dip2px(getActivity(),40));
            raidBtn.setHeight(ScreenUtil.dip2px(getActivity(),20));
        }else if (type == 4){
            raidBtn.setWidth(ScreenUtil.dip2px(getActivity(),70));
            raidBtn.setHeight(ScreenUtil.dip2px(getActivity(),20));
        }

        // A transparent drawable replaces the radio circle, so only the centred text shows.
        raidBtn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        raidBtn.setTextSize(14);
        raidBtn.setId(id);
        raidBtn.setText(name);

        //必须居中显示
        raidBtn.setGravity(Gravity.CENTER);
        // Writes the choice straight into the shared selection fields. Nothing is requested until
        // the dialog's commit button is pressed.
        raidBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0){
                    // Only the scope changes; mType and the period fields stay as they were.
                    mOrg = mListOrg.get(position).serial;
                    tempOrg = position;
                } else if (type == 1){
                    mYear = mListYear.get(position).serial;
                    tempYear = position;
                } else if (type == 2){
                    // A quarter excludes months and weeks. It switches mType to 2, unchecks the
                    // month and week groups, zeroes their statuses and forgets their positions.
                    // mMonth and mWeek keep their old serials and are still sent.
                    mQuarter = mListQuarter.get(position).serial;
                    mType = 2;
                    // mRgMouth and mRgWeek are bound in showBottomSheetDialog, and this listener
                    // only fires while that dialog is on screen.
                    mRgMouth.clearCheck();
                    mRgWeek.clearCheck();
                    tempQuarter = position;
                    setState(mListMonth);
                    setState(mListWeek);
                    tempWeek = -2;
                    tempMonth = -2;
                } else if (type == 3){
                    // A month excludes a quarter but not a week, so a month and a week can be
                    // checked together. Example: picking position 5 sets mMonth to that entry's
                    // serial, sets mType to 1, remembers 5 and resets tempQuarter to -2.
                    mMonth = mListMonth.get(position).serial;
                    mType = 1;
                    mRgQuarter.clearCheck();
                    tempMonth = position;
                    setState(mListQuarter);
                    tempQuarter = -2;
                }else if (type == 4){
                    // The same as the month case: a week also sets mType 1 and clears only the
                    // quarter choice, leaving any month selection in place.
                    mWeek = mListWeek.get(position).serial;
                    mType = 1;
                    mRgQuarter.clearCheck();
                    tempWeek = position;
                    setState(mListQuarter);
                    tempQuarter = -2;
                }
            }
        });
        // Height is 25dp with wrap-content width. addRadioGroupItem later adds margins to these
        // same params after the button is added to its group.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(getActivity(),25));
        raidBtn.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Tab clicks, title-bar back, navigation and the edit button are told apart by id. Ids
        // without a case are ignored.
        switch (v.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.personal_performence:
                // Switches only when the other tab is active; tapping the tab already shown does
                // nothing, so flag flips exactly once per real switch.
                if (flag){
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
                if (!flag){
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
                intent.putExtra("type",10);
                startActivity(intent);
                break;

            case R.id.tv_select:
                // If the options were never loaded, for example after a failed request, this
                // starts another load. The dialog still opens right away with the lists as they
                // are now, because that result arrives later.
                if (mListOrg == null){
                    selectBean();
                }
                showBottomSheetDialog();
                break;
        }
    }

    private void showBottomSheetDialog() {
        // Inflated with a null parent; setContentView then supplies the dialog's container.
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
        // Commit sends the three requests with the current shared fields, then closes the dialog.
        // The dialog's view references stay in the fields until the next one is built.
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAchieveData(employee_id,mType,mMonth,mWeek,mYear,mQuarter,mOrg);

                getSaleReportData(employee_id,mType, mMonth, mWeek,  mYear,  mQuarter,mOrg);

                getRankingList(employee_id,mType,mMonth,mWeek,mYear,mQuarter,mOrg);
                dialog.dismiss();
            }
        });
        if (mListOrg != null){
            // The remembered position is written into the list's status before the buttons are
            // built, so setRaidBtnAttribute checks that entry. Without a remembered position, the
            // server statuses or earlier setState results decide.
            if (tempOrg != -2){
                setState(mListOrg,tempOrg);
            }
            addRadioGroupItem(mListOrg,mRgOrg,0);
        }else {
            // Without org options the org header shows a retry message instead, and the block at
            // the end leaves it in place because orgBean is also null.
            mTvOrg.setText("网络异常，请重试");
        }
        if (mListYear != null){
            if (tempYear != -2){
                setState(mListYear,tempYear);
            }
            addRadioGroupItem(mListYear,mRgYear,1);
        }else {
            mTvYear.setVisibility(View.GONE);
        }
        if (mListQuarter != null){
            if (tempQuarter != -2){
                setState(mListQuarter,tempQuarter);
            }
            addRadioGroupItem(mListQuarter,mRgQuarter,2);
        }else {
            mTvQuarter.setVisibility(View.GONE);
        }
        if (mListMonth != null){
            if (tempMonth != -2){
                setState(mListMonth,tempMonth);
            }
            addRadioGroupItem(mListMonth,mRgMouth,3);
        }else {
            mTvMouth.setVisibility(View.GONE);
        }
        if (mListWeek != null){
            if (tempWeek != -2){
                setState(mListWeek,tempWeek);
            }
            addRadioGroupItem(mListWeek,mRgWeek,4);
        }else {
            mTvSelectWeek.setVisibility(View.GONE);
        }
        dialog.setContentView(view);
        // Headers are relabelled only when all five groups were loaded; otherwise the layout's
        // default texts stay, apart from the org retry message.
        if (orgBean != null && yearBean != null && quarterBean != null &&monthBean != null && weekBean != null){
            mTvOrg.setText(orgBean.title);
            mTvYear.setText(yearBean.title);
            mTvQuarter.setText(quarterBean.title);
            mTvMouth.setText(monthBean.title);
            mTvSelectWeek.setText(weekBean.title);
        }
        dialog.show();
    }

    /**
     * One button per list entry, in list order. i is the group type that setRaidBtnAttribute uses
     * for sizing and click handling.
     */
    private void addRadioGroupItem(List<SelectBean.DataBean.ListBean> list, RadioGroup group,int i) {
        for (int j = 0;j < list.size();j++){
            // Inflated without a parent, so the radio_group layout's root attributes do not become
            // layout params. setRaidBtnAttribute installs its own params first.
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.radio_group,null);
            setRaidBtnAttribute(radioButton,list.get(j).title,j,i,list.get(j).status,j);
            group.addView(radioButton);

            // Margins are set after addView, on the params the button holds at that point: 15dp
            // above and 15dp to the right of each button.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
            layoutParams.setMargins(0,ScreenUtil.dip2px(getActivity(),15),ScreenUtil.dip2px(getActivity(),15),0);
            radioButton.setLayoutParams(layoutParams);
        }
    }

    /**
     * 获取目标达成数据
     */
    public void getAchieveData(int employee_id, int type, String month, String week, String year, String quarter,String org) {
        // Requests achievement totals for the chosen scope; the endpoint and its arguments depend
        // on org.
        Observable<AchieveBean> achieveBeanObservable = null;
        if ("0".equals(org)){
            achieveBeanObservable = NetworkRequest.getNetworkApi().getAchieveData(employee_id,type,month,week,year,quarter);
        }else if ("1".equals(org)){
            achieveBeanObservable = NetworkRequest.getNetworkApi().getAchieveData(type,month,week,year,quarter);
        }else if ("2".equals(org)){
            achieveBeanObservable = NetworkRequest.getNetworkApi().getAchieveData_(userInfo.getTeam_id(),type,month,week,year,quarter);
        }
        if (achieveBeanObservable == null){
            return;
        }
        // Each request method reassigns the shared disposable field, so it always holds only the
        // latest subscription.
        disposable = achieveBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AchieveBean>() {
                    @Override
                    public void accept(AchieveBean achieveBean) throws Exception {
                        // A non-zero code is a server-side failure: its message is shown if one
                        // exists, and the views keep their previous values.
                        if (achieveBean.code != 0){
                            if (achieveBean.msg != null){
                                Toast.makeText(BaseApplication.getApplication(),achieveBean.msg,Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        int sum_merit = achieveBean.data.sum_merit;
                        int sum_target = achieveBean.data.sum_target;
                        // A target of 0 is replaced by 1 so the division below cannot throw. The
                        // displayed target then reads 1.
                        if (sum_target == 0){
                            sum_target = 1;
                        }

                        // Integer arithmetic, so the result is truncated: merit 4500 and target
                        // 6000 give 450000 / 6000 = 75. The product sum_merit * 100 is an int, so
                        // it wraps once sum_merit passes 21474836.
                        int percent = sum_merit * 100 / sum_target;

                        mTvGoalMoney.setText("目标金额"+  sum_target  +"￥");
                        mTvRealMoney.setText("实际金额"+ sum_merit  +"￥");
                        // Caps the ring value. Example: merit 300 against a target of 0 (treated
                        // as 1) gives 30000, and the ring is drawn at 999.9.
                        if (percent > 999.9){
                            circleBar.setPercentData(999.9f, new DecelerateInterpolator());
                        }else {
                            circleBar.setPercentData(percent, new DecelerateInterpolator());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request or from the callback above, such as a null
                        // data field, is shown as the throwable's string.
                        Toast.makeText(BaseApplication.getApplication(),"" +throwable,Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Marks exactly the entry at position as "1" and all others as "0". A position outside the
     * list leaves every entry at "0".
     */
    private void setState(List<SelectBean.DataBean.ListBean> list,int position){
        for (int i = 0; i < list.size();i++){
            if (i == position){
                list.get(i).status = "1";
            }else {
                list.get(i).status = "0";
            }
        }
    }

    /**
     * Unmarks every entry. The click handlers use it so a cleared group reopens with nothing
     * checked.
     */
    private void setState(List<SelectBean.DataBean.ListBean> list ){
        for (int i = 0; i < list.size();i++){
            list.get(i).status = "0";
        }
    }

    /**
     * 团队排行
     */
    private void getRankingList(int employee_id, int type, String month, String week, String year, String quarter,String org) {
        // Besides fetching rankings, sets the page title and chart heading to match the scope,
        // even if the request later fails.
        Observable<RankingList> rankingListObservable = null;
        if ("0".equals(org)){
            rankingListObservable =  NetworkRequest.getNetworkApi().getRankingList(employee_id,type,month,week,year,quarter);
            mTvGoal.setText("个人业绩");
            mTvTitle.setText("个人报表");
        }else if ("1".equals(org)){
            rankingListObservable =  NetworkRequest.getNetworkApi().getRankingList(type,month,week,year,quarter);
            mTvGoal.setText("公司业绩");
            mTvTitle.setText("公司报表");
        }else if("2".equals(org)){
            mTvGoal.setText("团队业绩");
            mTvTitle.setText("团队报表");
            rankingListObservable =  NetworkRequest.getNetworkApi().getRankingList_(userInfo.getTeam_id(),type,month,week,year,quarter);
        }
        if (rankingListObservable == null){
            return;
        }
        disposable = rankingListObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RankingList>() {
                    @Override
                    public void accept(RankingList rankingList) throws Exception {
                        if (rankingList.code != 0){
                            if (rankingList.msg != null){
                                Toast.makeText(BaseApplication.getApplication(),rankingList.msg,Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        // Both adapters get their list from every response; the tab state only
                        // decides which RecyclerView is visible.
                        List<RankingList.DataBean.EmployeeRankBean> employee_rank = rankingList.data.employee_rank;
                        List<RankingList.DataBean.TeamRankBean> team_rank = rankingList.data.team_rank;
                        mAdapterPersonal.setEmployeeRank(employee_rank);
                        mAdapterTeam.setTeamRank(team_rank);
                        mAdapterPersonal.notifyDataSetChanged();
                        mAdapterTeam.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(BaseApplication.getApplication(),"" + throwable,Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取销售报表
     * @param month
     * @param week
     * @param year
     * @param quarter
     */
    private void getSaleReportData(int employee_id, int type, String month, String week, String year,String quarter, String org) {
        // Requests the sales breakdown, using the same scope-to-endpoint rule as getAchieveData.
        Observable<SaleReportBean> saleReportBeanObservable = null;
        if ("0".equals(org)){
            saleReportBeanObservable =  NetworkRequest.getNetworkApi().getSaleReportData(employee_id,type,month,week,year,quarter);
        }else if ("1".equals(org)){
            saleReportBeanObservable =  NetworkRequest.getNetworkApi().getSaleReportData(type,month,week,year,quarter);
        }else if ("2".equals(org)){
            saleReportBeanObservable =  NetworkRequest.getNetworkApi().getSaleReportData_(userInfo.getTeam_id(),type,month,week,year,quarter);
        }
        if (saleReportBeanObservable == null){
            return;
        }
        disposable = saleReportBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaleReportBean>() {
                    @Override
                    public void accept(SaleReportBean saleReportBean) throws Exception {
                        if (saleReportBean.code != 0){
                            if (saleReportBean.msg != null){
                                Toast.makeText(BaseApplication.getApplication(),saleReportBean.msg,Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        SaleReportBean.DataBean data = saleReportBean.data;
                        mTvA.setText(data.A_sum + "");
                        mTvB.setText(data.B_sum + "");
                        mTvC.setText(data.C_sum + "");
                        mTvD.setText(data.D_sum + "");
                        mTvE.setText(data.E_sum + "");
                        mTvWeiZhi.setText(data.weizhi_sum + "");
                        // The helper receives the pie chart together with the six class counts
                        // shown in the text views above.
                        PieChartInitUtil pieChartInitUtil = new PieChartInitUtil(mPieChart, data.A_sum, data.B_sum, data.C_sum, data.D_sum, data.E_sum, data.weizhi_sum);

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

                        int task_sum = data.sum_task;
                        mTvTaskTotalNum.setText(task_sum + "");
                        mTvTaskFinishNum.setText(data.yiwancheng_sum + "");
                        // The subtraction runs before the string concatenation, so totals of 10
                        // and 7 finished display "3", not "107".
                        mTvTaskUnfinishNum.setText(task_sum - data.yiwancheng_sum + "");
                        List<SaleReportBean.DataBean.ProjectConutListBean> project_conut_list = data.project_conut_list;
                        // The per-month project counts feed the line chart and also set the left
                        // axis range.
                        chartData(project_conut_list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(BaseApplication.getApplication(),"" + throwable,Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Loads the five filter groups, sets the default selections, and on the normal path also
     * triggers the first report load.
     */
    private void selectBean() {   //标签下拉列表选择后台返回数据处理
        disposable = NetworkRequest.getNetworkApi().getSelectBean()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SelectBean>() {
                    @Override
                    public void accept(SelectBean selectBean) throws Exception {
                        if (selectBean.code != 0){
                            if (selectBean.msg != null){
                                ToastUtil.showToast(selectBean.msg);
                            }
                            return;
                        }
                        // Only a response with exactly five groups, in the order org, year,
                        // quarter, month, week, is used; any other count is ignored without a
                        // message.
                        if (selectBean.data.size() == 5){
                            orgBean = selectBean.data.get(0);
                            mListOrg = orgBean.list;
                            // The server's org statuses are overwritten so that serial "2" starts
                            // checked, which matches the team scope held in mOrg.
                            for (int i = 0; i < mListOrg.size();i++){
                                if ("2".equals(mListOrg.get(i).serial)){
                                    mListOrg.get(i).status = "1";
                                }else {
                                    mListOrg.get(i).status = "0";
                                }
                            }

                            yearBean = selectBean.data.get(1);
                            mListYear = yearBean.list;

                            quarterBean = selectBean.data.get(2);
                            mListQuarter = quarterBean.list;
                            // Appends an "全部" entry with serial "-1" to the quarter list; the week
                            // list gets the same entry below. The year and month lists get none.
                            SelectBean.DataBean.ListBean listall = new SelectBean.DataBean.ListBean();
                            listall.status = "0";
                            listall.serial="-1";
                            listall.title="全部";
                            mListQuarter.add(listall);

                            monthBean = selectBean.data.get(3);
                            mListMonth = monthBean.list;

                            weekBean = selectBean.data.get(4);
                            mListWeek = weekBean.list;
                            SelectBean.DataBean.ListBean listallWeek = new SelectBean.DataBean.ListBean();
                            listallWeek.status = "0";
                            listallWeek.serial="-1";
                            listallWeek.title="全部";
                            mListWeek.add(listallWeek);

                            // The order matters for mType: the month and week calls run after the
                            // quarter call, so if a quarter and a month are both marked, mType
                            // ends up 1. If a group has no marked entry, its field becomes null.
                            mYear = defaultState(mListYear,1);
                            mQuarter = defaultState(mListQuarter,2);
                            mMonth = defaultState(mListMonth,3);
                            mWeek = defaultState(mListWeek,4);
                            // Skipped when initData already requested with the argument period.
                            // The flag is then cleared, so a later reload through tv_select does
                            // fire the requests.
                            if(!isFromNotification){
                                getAchieveData(employee_id,mType,mMonth,mWeek,mYear,mQuarter,mOrg);

                                getSaleReportData(employee_id,mType, mMonth, mWeek,  mYear,  mQuarter,mOrg);

                                getRankingList(employee_id,mType,mMonth,mWeek,mYear,mQuarter,mOrg);
                            }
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

    /**
     * Scans the whole list, so if several entries are marked "1" the last one wins. Level 1
     * returns the year serial without touching mType.
     */
    private String defaultState(List<SelectBean.DataBean.ListBean> list,int level){
        String res = null;
        for (int i = 0; i < list.size();i++){
            if ("1".equals(list.get(i).status)){
                res = list.get(i).serial;
                if (level == 2){
                    mType = 2;
                }else if (level == 3 || level == 4){
                    mType = 1;
                }
            }
        }
        return res;
    }



    //执行顶部按钮旋转
    private void rotate(ImageView image) {
        // Rotates by 180 degrees relative to the current angle over 100 ms, so repeated calls
        // alternate between up and down.
        ViewCompat.animate(image).rotationBy(180).setDuration(100).start();
    }

    /**
     * Period strings may be null; initData turns them into empty strings. Scope is not an
     * argument, so every instance starts on team data.
     */
    public static ReportTeamFragment getInstance(int i,String month, String week, String year, String quarter,boolean isFromNotification){
        ReportTeamFragment reportFragment = new ReportTeamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeSelect",i);
        bundle.putString("month",month);
        bundle.putString("week",week);
        bundle.putString("year",year);
        bundle.putString("quarter",quarter);
        bundle.putBoolean("isFromNotification",isFromNotification);
        reportFragment.setArguments(bundle);
        return reportFragment;
    }
    /**
     * Splits the per-month list into four series, sets the left axis maximum to the largest value
     * of any series, and redraws the chart. With a null or empty list every maximum is 0 and all
     * four series fall back to zeros.
     */
    private void chartData(List<SaleReportBean.DataBean.ProjectConutListBean> project_conut_list) {
        int max_chengdan_i = 0;
        int max_project_i = 0;
        int max_chengjiao_i = 0;
        int max_shidan_i = 0;
        ArrayList<Integer> temp2 = new ArrayList<>();
        ArrayList<Integer> temp3 = new ArrayList<>();
        ArrayList<Integer> temp4 = new ArrayList<>();
        ArrayList<Integer> temp5 = new ArrayList<>();
        ArrayList<Integer> temp6 = new ArrayList<>();

        // Each entry adds one value to each series: temp2 holds the chengdan counts, temp3 the
        // chengjiao counts, temp4 the project totals and temp5 the shidan counts.
        if (project_conut_list != null && !project_conut_list.isEmpty()){
            for (int i = 0; i < project_conut_list.size();i++){
                temp2.add(project_conut_list.get(i).chengdan_sum);
                temp3.add(project_conut_list.get(i).chengjiao_sum);
                temp4.add(project_conut_list.get(i).sum);
                temp5.add(project_conut_list.get(i).shidan_sum);
            }
            // Collections.max would throw on an empty list, which is why these calls sit inside
            // the non-empty check.
            max_chengjiao_i = Collections.max(temp3);
            max_chengdan_i = Collections.max(temp2);
            max_project_i = Collections.max(temp4);
            max_shidan_i = Collections.max(temp5);
        }
        // Example: series maxima 4, 7, 12 and 2 give an axis maximum of 12. With no data all four
        // are 0, so the axis runs from 0 to 0.
        temp6.add(max_chengjiao_i);
        temp6.add(max_chengdan_i);
        temp6.add(max_project_i);
        temp6.add(max_shidan_i);
        int max = Collections.max(temp6);

        leftAxis.setAxisMaximum(max);
        // Always plots twelve points. A non-empty list is read at indices 0 to 11, so the server
        // must send at least twelve entries, one per month.
        setData(12,temp3,temp2,temp4,temp5);
    }

    /**
     * 折线图处理
     */
    private void initChart() {
        mChart.getDescription().setEnabled(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        mChart.setDragDecelerationFrictionCoef(0.9f);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        // set an alternative background color
        mChart.setBackgroundColor(Color.WHITE);

        // The animation starts when initChart runs, before any data is set.
        mChart.animateX(2500);

        Legend l = mChart.getLegend();

        // draw legend entries as lines
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        XAxis xAxis = mChart.getXAxis();
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //自定义x轴的值
        final List<String> xValueof = new ArrayList<>();
        for (int i=1;i<13;i++){
            xValueof.add(i + "月");
        }

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return xValueof.get((int)value);
            }
        });
        xAxis.setLabelCount(12,true);
        xAxis.setAxisMinimum(0);
        //设置左边显示的值
        leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
    }

    /**
     * Set in initData; stays at twelve zeros and is shared as the fallback by all four series.
     */
    private ArrayList<Integer> temp1 ;
    /**
     * Builds four twelve-point series. An empty input list falls back to temp1's zeros, and a
     * non-empty one must have at least count entries.
     */
    private void setData(int count, ArrayList<Integer> temp3, ArrayList<Integer> temp2, ArrayList<Integer> temp4, ArrayList<Integer> temp5) {

        //失单数
        ArrayList<Entry> values2 = new ArrayList<>();
        if (temp5.size() == 0){
            for (int i = 0; i < count; i++) {
                values2.add(new Entry(i, temp1.get(i)));
            }
        }else{
            for (int i = 0; i < count; i++) {
                values2.add(new Entry(i, temp5.get(i)));
            }
        }

        //项目总数
        ArrayList<Entry> values3 = new ArrayList<>();
        if (temp4.size() == 0){
            for (int i = 0; i < count; i++) {
                values3.add(new Entry(i, temp1.get(i)));
            }
        }else{
            for (int i = 0; i < count; i++) {
                values3.add(new Entry(i, temp4.get(i)));
            }
        }

        //成交单数
        ArrayList<Entry> values4 = new ArrayList<>();
        if (temp3.size() == 0){
            for (int i = 0; i < count; i++) {
                values4.add(new Entry(i, temp1.get(i)));
            }
        }else{
            for (int i = 0; i < count; i++) {
                values4.add(new Entry(i, temp3.get(i)));
            }
        }

        //成单数
        ArrayList<Entry> values5 = new ArrayList<>();
        if (temp2.size() == 0){
            for (int i = 0; i < count; i++) {
                values5.add(new Entry(i, temp1.get(i)));
            }
        }else{
            for (int i = 0; i < count; i++) {
                values5.add(new Entry(i, temp2.get(i)));
            }
        }


        // On later calls the four data sets are updated in place by index, so their order must
        // match the LineData built in the else branch: lost deals, project total, closed deals,
        // completed orders.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) mChart.getData().getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) mChart.getData().getDataSetByIndex(2);
            LineDataSet set4 = (LineDataSet) mChart.getData().getDataSetByIndex(3);

            set1.setValues(values2);
            set2.setValues(values3);
            set3.setValues(values4);
            set4.setValues(values5);

            // Both the data object and the chart are notified so axis ranges are recomputed before
            // the redraw; without this the old values stay drawn.
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

            mChart.invalidate();
        }else{
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values2, "失单数");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#FF7ACC31"));
            set1.setCircleColor(Color.parseColor("#FF7ACC31"));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(Color.parseColor("#FF7ACC31"));
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            //项目总数
            LineDataSet set2 = new LineDataSet(values3, "项目总数");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(Color.parseColor("#FF1E9EFF"));
            set2.setCircleColor(Color.parseColor("#FF1E9EFF"));
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            set2.setFillAlpha(65);
            set2.setFillColor(Color.parseColor("#FF1E9EFF"));
            set2.setDrawCircleHole(false);
            set2.setHighLightColor(Color.rgb(244, 117, 117));
            //成交单数
            LineDataSet set3 = new LineDataSet(values4, "成交单数");
            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
            set3.setColor(Color.parseColor("#FFFCC73C"));
            set3.setCircleColor(Color.parseColor("#FFFCC73C"));
            set3.setLineWidth(1f);
            set3.setCircleRadius(3f);
            set3.setFillAlpha(65);
            set3.setFillColor(Color.parseColor("#FFFCC73C"));
            set3.setDrawCircleHole(false);
            set3.setHighLightColor(Color.rgb(244, 117, 117));
            //成单数
            LineDataSet set4 = new LineDataSet(values5, "成单数");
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
}
