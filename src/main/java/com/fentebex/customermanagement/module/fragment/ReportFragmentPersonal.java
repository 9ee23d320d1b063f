/*
 * Runs one employee's report screen. It has a month label and a week filter, views for achievement
 * figures, and a personal and a department ranking list that the user switches between with two
 * tabs. initView looks up every view and then calls initData, which wires the clicks, starts at
 * the current month with week -1, calls getAchieveData and getRankingList, and builds the two
 * ranking adapters. The chosen month and week live in mSelectMonth and mSelectWeek. Whichever
 * picker changes one of them calls both loaders again with both current values, so each request
 * uses the latest month and week together. rotate turns the arrow icons as the pickers open and
 * close.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.addapp.pickers.picker.DatePicker;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tu.circlelibrary.CirclePercentBar;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.RankingAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 个人报表
 */
public class ReportFragmentPersonal extends BaseVfourFragment implements View.OnClickListener {
    /**
     * false means the personal list counts as shown and true means the department list does. Each
     * tab acts only when it would change this, so tapping the tab already selected does nothing.
     */
    boolean flag = false;
    private ImageView mIvTitleBack;
    private ImageView mIvToMyself;
    private TextView mTvRealMoney;
    private CirclePercentBar circleBar;
    private TextView mTvGoalMoney;
    private TextView mCustomGrowNum;
    private TextView mCustomProjectNum;
    private TextView mCustomContractNum;
    private TextView mTvCustomFollow;
    private TextView mTvCustomProjectFollow;
    private TextView mTvYearMonth;
    private ImageView mIvSelectYear;
    private TextView mTvWeek;
    private ImageView mIvSelectWeek;
    private TextView mTvMySelf;
    private RelativeLayout rl_to_myself;
    private TextView mPersonalPerformence;
    private TextView mDepartmentPerformence;
    private RecyclerView mPersonalRv;
    private RecyclerView mDepartmentRv;
    private ImageView mIvBack;

    private MaterialDialog.Builder mBuilder;
    private MaterialDialog mMaterialDialog;
    /**
     * Entries for the week dialog. Their positions are mapped to week numbers in selectWeek.
     */
    private List<String> customType = new ArrayList<String>();
    private DatePicker mPick;
    /**
     * Starts in the yyyy-MM form from initData. After a pick it is the year and month strings from
     * the date picker joined by a dash.
     */
    private String mSelectMonth;
    /**
     * -1 means all weeks of the month, and 1 to 4 mean a single week.
     */
    private int mSelectWeek;
    /**
     * Stays 0 when userInfo was null in initData, and that 0 is then passed to every loader.
     */
    private int employee_id;
    private RankingAdapter mAdapterPersonal;
    private RankingAdapter mAdapterTeam;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_personal;
    }

    @Override
    public void initView(View mFragmentView) {
        // Every lookup must finish before initData, because initData uses these fields straight
        // away.
        mIvTitleBack = (ImageView) mFragmentView.findViewById(R.id.iv_title_back);
        mTvYearMonth = (TextView) mFragmentView.findViewById(R.id.tv_year_month);
        mIvSelectYear = (ImageView) mFragmentView.findViewById(R.id.iv_select_year);
        mTvWeek = (TextView) mFragmentView.findViewById(R.id.tv_week);
        mIvSelectWeek = (ImageView) mFragmentView.findViewById(R.id.iv_select_week);
        mTvMySelf = (TextView) mFragmentView.findViewById(R.id.tv_my_self);
        mTvRealMoney = (TextView) mFragmentView.findViewById(R.id.tv_real_money);
        mIvToMyself = (ImageView) mFragmentView.findViewById(R.id.iv_to_myself);
        circleBar = (CirclePercentBar) mFragmentView.findViewById(R.id.circle_bar);
        mTvGoalMoney = (TextView) mFragmentView.findViewById(R.id.tv_goal_money);
        mCustomGrowNum = (TextView) mFragmentView.findViewById(R.id.custom_grow_num);
        mCustomProjectNum = (TextView) mFragmentView.findViewById(R.id.custom_project_num);
        mCustomContractNum = (TextView) mFragmentView.findViewById(R.id.custom_contract_num);
        mTvCustomFollow = (TextView) mFragmentView.findViewById(R.id.tv_custom_follow);
        mTvCustomProjectFollow = (TextView) mFragmentView.findViewById(R.id.tv_custom_project_follow);
        mPersonalPerformence = (TextView) mFragmentView.findViewById(R.id.personal_performence);
        mDepartmentPerformence = (TextView) mFragmentView.findViewById(R.id.department_performence);
        mPersonalRv = (RecyclerView) mFragmentView.findViewById(R.id.personal_rv);
        mDepartmentRv = (RecyclerView) mFragmentView.findViewById(R.id.department_rv);
        rl_to_myself = (RelativeLayout) mFragmentView.findViewById(R.id.rl_to_myself);
        mIvBack = (ImageView) mFragmentView.findViewById(R.id.iv_title_left);
        initData();
    }

    private void initData() {
        // userInfo comes from the base fragment. Without it the id keeps its default of 0.
        if (userInfo != null) {
            employee_id = userInfo.getEmployee_id();
        }
        mIvTitleBack.setOnClickListener(this);
        mTvYearMonth.setOnClickListener(this);
        mIvSelectYear.setOnClickListener(this);
        mTvWeek.setOnClickListener(this);
        mIvSelectWeek.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mPersonalPerformence.setOnClickListener(this);
        mDepartmentPerformence.setOnClickListener(this);
        // yyyy-MM produces a four-digit year, a dash and a two-digit month, which becomes both the
        // first request value and the label text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        mSelectMonth = dateFormat.format(curDate);// 获取当前月，
        // -1 selects the whole month, which matches the last week choice.
        mSelectWeek = -1;
        mTvYearMonth.setText(mSelectMonth);
        getAchieveData(employee_id, mSelectMonth, mSelectWeek);
        getRankingList(employee_id, mSelectMonth, mSelectWeek);

        // Order matters: selectWeek turns positions 0 to 3 into weeks 1 to 4, and the fifth entry
        // stands for all weeks.
        customType.add("第一周");
        customType.add("第二周");
        customType.add("第三周");
        customType.add("第四周");
        customType.add("周(全部)");
        // One picker instance is made here and reused, and reconfigured, by every selectMonth
        // call.
        mPick = new DatePicker(getActivity(), 1);


        // Each RecyclerView gets its own LinearLayoutManager because one manager can be attached
        // to only one RecyclerView.
        LinearLayoutManager personalManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapterPersonal = new RankingAdapter(getActivity(), 1);
        mPersonalRv.setLayoutManager(personalManager);
        mPersonalRv.setAdapter(mAdapterPersonal);


        LinearLayoutManager departManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapterTeam = new RankingAdapter(getActivity(), 2);
        mDepartmentRv.setAdapter(mAdapterTeam);
        mDepartmentRv.setLayoutManager(departManager);
    }

    @Override
    public void onClick(View v) {
        // One handler serves every registered view. The text and the arrow next to it share a
        // case, so either one opens the same picker.
        switch (v.getId()) {
            case R.id.iv_title_left:    //返回
                getActivity().finish();
                break;
            case R.id.tv_year_month:
            case R.id.iv_select_year:   //选择年月
                selectMonth();
                // The arrow turns as the picker opens. The picker's own listeners turn it again
                // when it closes.
                rotate(mIvSelectYear);
                break;
            case R.id.tv_week:
            case R.id.iv_select_week:
                selectWeek();
                rotate(mIvSelectWeek);
                break;
            case R.id.personal_performence: //排行榜个人
                // Switching to personal swaps the tab backgrounds and text colours, shows the
                // personal list and hides the department list. It then flips flag so a second tap
                // is ignored.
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
            case R.id.department_performence://排行榜部门
                // This mirrors the personal case: it runs only while personal is selected, then
                // flips flag.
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

        }
    }

    /**
     * 获取排行榜数据
     */
    private void getRankingList(int employee_id, String selectMonth, int selectWeek) {

    }

    /**
     * 选择周类型
     */
    private void selectWeek() {
        // The builder and dialog are built on the first call only. Later calls reuse the same
        // dialog, so its callbacks are registered once.
        if (mBuilder == null) {
            mBuilder = new MaterialDialog.Builder(getActivity());
            mBuilder.titleGravity(GravityEnum.CENTER);
            mBuilder.autoDismiss(true);
            mBuilder.items(customType);
            mBuilder.itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                    mTvWeek.setText(text);
                    // For example, tapping the third entry gives which 2 and so mSelectWeek 3. The
                    // fifth entry, which 4, gives -1 for the whole month.
                    if (which == 4) {
                        mSelectWeek = -1;
                    } else {
                        mSelectWeek = which + 1;
                    }
                    // Both loaders are called with the current month, so changing the week keeps
                    // the month already chosen.
                    getAchieveData(employee_id, mSelectMonth, mSelectWeek);
                    getRankingList(employee_id, mSelectMonth, mSelectWeek);
                }
            });
            mMaterialDialog = mBuilder.build();
            // autoDismiss closes the dialog once an item is picked, and that also lands here, so
            // the arrow turns back whether the user picks an item or cancels.
            mMaterialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    rotate(mIvSelectWeek);
                }
            });
        }
        mMaterialDialog.show();


    }

    /**
     * 获取达成率数据
     */
    public void getAchieveData(int employee_id, String month, int mSelectWeek) {


    }

    /**
     * 选择月份
     */
    private void selectMonth() {

        // The picker is set up again on every call, so each show replaces the previous listeners
        // rather than adding to them.
        mPick.setGravity(Gravity.CENTER);
        mPick.setWidth((int) (mPick.getScreenWidthPixels() * 0.8));
        // The range runs from two years before BaseApplication.mThisYear to five years after it.
        // mThisYear is a String, so parseInt throws if it is not numeric.
        mPick.setRangeStart(Integer.parseInt(BaseApplication.mThisYear) - 2, 10, 14);
        mPick.setRangeEnd(Integer.parseInt(BaseApplication.mThisYear) + 5, 11, 11);
        // The wheel opens on the current year and BaseApplication.mMonth, not on the month chosen
        // last.
        mPick.setSelectedItem(Integer.parseInt(BaseApplication.mThisYear), BaseApplication.mMonth);//初始化时显示的数据
        mPick.setCanLinkage(true);//设置可联动
        mPick.setWeightEnable(true);//设置权重
        mPick.setWheelModeEnable(true);//设置滚轮风格
        mPick.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // Rebuilds the request month from the picked year and month. The label shows it
                // inside its own prefix text.
                mSelectMonth = year + "-" + month;
                mTvYearMonth.setText("年月：(" + mSelectMonth + ")");
                // Both loaders run with the new month and the week already chosen.
                getAchieveData(employee_id, mSelectMonth, mSelectWeek);
                getRankingList(employee_id, mSelectMonth, mSelectWeek);
                rotate(mIvSelectYear);
            }
        });
        mPick.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rotate(mIvSelectYear);
            }
        });

        mPick.show();
    }

    private void rotate(ImageView view) {
        // rotationBy is relative, so two calls bring the icon back to where it started. Each turn
        // is 180 degrees over 50 ms.
        ViewCompat.animate(view).rotationBy(180).setDuration(50).start();
    }
}
