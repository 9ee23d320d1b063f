/*
 * Shows a sales-goal screen for one person or team: the yearly target against achieved sales, the
 * current month's figures and a month-by-month list. initView binds the views and calls initData,
 * which merges the logged-in user with the fragment arguments, builds a shared navigation Intent
 * and starts the year-list and goal requests. mYear, mType and mId hold the current selection and
 * feed every reload: picking a year, an EventBus message with what 10012, or an activity result
 * all call getData again. Network results arrive on the main thread through RxJava and write
 * straight into the views.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.tu.circlelibrary.CirclePercentBar;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GoalMonthAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.GoalAdmin2Bean;
import com.fentebex.customermanagement.model.TeamBean;
import com.fentebex.customermanagement.model.YearBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 管理目标
 */
public class GoalAdminFragment2 extends BaseVfourFragment implements View.OnClickListener {

    private ImageView mIvTitleBack;
    private TextView mTitleTvTitle;
    private View toolbar;

    private CirclePercentBar mPercent;
    private ImageView mIvTitleAdd;
    private RelativeLayout mRlYear;
    private TextView mTvYear;
    private ImageView mIvYear;
    private TextView mTvGoal;
    private ImageView mIvGoal;
    private RecyclerView mRvMonth;

    private TextView mTvGoalMoney;
    private TextView mTvRealMoney;
    private TextView mTvExcessMoney;

    /**
     * Set to false in initData and to true in onResume.
     */
    private boolean mConnectNet;
    private View mLine;
    /**
     * Logged-in user's employee id, copied from userInfo in initData; stays 0 when userInfo is
     * null.
     */
    private int employee_id = 0;
    private GoalMonthAdapter mAdapter;
    private String name;

    /**
     * @Description: 选择年份的数据数组
     */
    private List<String> mYearList = new ArrayList<>();

    /**
     * mType:目标的类型，1个人，其他为团队
     */
    private int mType = 1;
    /**
     * Id sent with each goal request: the user's employee id, unless a nonzero employee_id
     * argument replaces it.
     */
    private int mId = 0;

    /**
     * 当前选择的年份
     */
    private int mYear;
    private TextView mTvMonth;
    /**
     * target_id of each monthly target, in the order the server lists them, handed to the adapter
     * with the monthly arrays.
     */
    private ArrayList<Integer> mTargetId = new ArrayList<>();
    /**
     * Team names and, by the same index, team ids in mTeamIdList, both refilled by getTeamName.
     */
    private ArrayList<String> mTeamNameList = new ArrayList<>();
    private ArrayList<Integer> mTeamIdList = new ArrayList<>();
    /**
     * Team taken from userInfo and sent as an extra on the shared intent; onActivityResult
     * replaces it with the chosen id.
     */
    private int team_id;
    private String team_name = "";
    private RelativeLayout mRlFinish;

    public GoalAdminFragment2() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goal_admin_2;
    }

    /**
     * Registers for EventBus before any request starts; the isRegistered guard avoids a second
     * registration if the view is built again while the fragment lives. onDestroy unregisters it.
     */
    @Override
    public void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // If mThisYear is not numeric, mYear stays 0 unless the year argument sets it.
        try {
            mYear = Integer.parseInt(BaseApplication.mThisYear);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        mIvTitleBack = view.findViewById(R.id.iv_title_back);
        mTitleTvTitle = view.findViewById(R.id.title_tv_title);
        mPercent = view.findViewById(R.id.circle_bar);
        mPercentMoneth = view.findViewById(R.id.circle_bar_statistics_this_month);
        mRlYear = view.findViewById(R.id.rl_year);
        mTvYear = view.findViewById(R.id.tv_year);
        mIvYear = view.findViewById(R.id.iv_year);
        mTvGoal = view.findViewById(R.id.tv_goal);
        mTvExcessMoney = view.findViewById(R.id.tv_excess_money);
        mIvGoal = view.findViewById(R.id.iv_goal);
        //statistics
        mTvGoalMoney = view.findViewById(R.id.tv_goal_money);
        mTvRealMoney = view.findViewById(R.id.tv_read_money);
        //month
        mTvMonth = view.findViewById(R.id.tv_month);
        mRvMonth = view.findViewById(R.id.rv_month);
        //line
        mLine = view.findViewById(R.id.line);
        mRlFinish = view.findViewById(R.id.rl_finish_money);

        toolbar = view.findViewById(R.id.toolbar);
        tv_date = view.findViewById(R.id.tv_date);
        tv_this_month = view.findViewById(R.id.tv_this_month);
        tv_goal_money_this_month = view.findViewById(R.id.tv_goal_money_this_month);
        tv_read_money_this_month = view.findViewById(R.id.tv_read_money_this_month);
        tv_excess_money_this_month = view.findViewById(R.id.tv_excess_money_this_month);
        ll_this_month = view.findViewById(R.id.ll_this_month);
        tv_show = view.findViewById(R.id.tv_show);
        ll_month = view.findViewById(R.id.ll_month);

        iv_title_add = view.findViewById(R.id.iv_title_add);
        iv_title_add.setVisibility(View.VISIBLE);
        iv_title_add.setOnClickListener(this);

        // Runs last because initData uses the views bound above.
        initData();
    }

    /**
     * Order matters: user values are read first so arguments can override them, and the views and
     * adapter are set up before the first getData fills them.
     */
    private void initData() {
        mConnectNet = false;
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        if (userInfo != null) {
            employee_id = userInfo.getEmployee_id();
            mId = employee_id;
            name = userInfo.getEmployee_name();
            team_id = userInfo.getTeam_id();
            team_name = userInfo.getTeam_name();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // An employee_id argument of 0 (or none) keeps the user's own id.
            if (arguments.getInt("employee_id") != 0) {
                mId = arguments.getInt("employee_id");
            }
            name = arguments.getString("name");
            // getInt returns 0 when no year argument is given, replacing the parsed current year.
            mYear = arguments.getInt("year");
            mType = arguments.getInt("goal_type", 1);
            boolean showTitle = arguments.getBoolean("show_title");
            if (showTitle) {
                toolbar.setVisibility(View.VISIBLE);
                mTitleTvTitle.setText(name + "的目标");
            }else {
                toolbar.setVisibility(View.GONE);
            }
        }
        // Extras placed on the shared intent; the rl_department click opens it for result with
        // request code 11.
        intent.putExtra("type", 33);
        intent.putExtra("team_id", team_id);
        intent.putExtra("team_name", team_name);
        intent.putExtra("isShow", true);
        mIvTitleBack.setOnClickListener(this);
        mRlYear.setOnClickListener(this);
        mRlFinish.setOnClickListener(this);
        tv_show.setOnClickListener(this);

        // 月份目标
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mAdapter = new GoalMonthAdapter(getActivity());
        // A vertical manager is the one set on the month list; each adapter row is one month.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRvMonth.setLayoutManager(manager);
        mRvMonth.setAdapter(mAdapter);

        // Both requests run at once; the goal data does not wait for the year list.
        getYearData();
        getData(mYear, mType, mId);
    }

    private MyPopupWindow yearPopWindow;
    private MyPopupWindow typePopWindow;
    private CirclePercentBar mPercentMoneth;
    private LinearLayout ll_month;
    private TextView tv_show;
    private TextView tv_this_month;
    private TextView tv_goal_money_this_month;
    private TextView tv_read_money_this_month;
    private TextView tv_excess_money_this_month;
    private LinearLayout ll_this_month;

    @Override
    public void onClick(View v) {
        int i = v.getId();
        List<String> strings = new ArrayList<>();
        strings.add("text1");
        // Each branch is picked by the id of the clicked view; only views given this listener in
        // initView or initData reach it.
        if (i == R.id.iv_title_back) {
            getActivity().finish();
        } else if (i == R.id.rl_year) {
            // An empty year list starts a new request, but it finishes later, so this popup opens
            // with whatever the list holds now.
            if (mYearList.size() == 0) {
                getYearData();
            }
            showWindow(yearPopWindow, mRlYear, mYearList, 1, mIvYear);
        } else if (i == R.id.rl_department) {
            startActivityForResult(intent, 11);
        } else if (i == R.id.rl_finish_money) {
            intent.putExtra("type", 128);
            intent.putExtra("employee_id", mId);
            intent.putExtra("title", name);
            intent.putExtra("show_title", true);
            getActivity().startActivity(intent);
        } else if (i == R.id.tv_show) {
            // Toggles the month list between shown and hidden and sets the button text to match
            // each state.
            if (ll_month.getVisibility() == View.VISIBLE) {
                ll_month.setVisibility(View.GONE);
                tv_show.setText("收起");
            } else {
                ll_month.setVisibility(View.VISIBLE);
                tv_show.setText("展开查看详情");
            }
        } else if (i == R.id.iv_title_add) {
            // A separate local intent, so the shared one keeps its extras.
            Intent intent = new Intent(requireActivity(), OneStageNavigationActivity.class);
            intent.putExtra("type", 106);
            startActivity(intent);
        }
    }


    /**
     * Each call turns the arrow another 180 degrees over 100 ms; showing and then dismissing a
     * popup turns it back to where it started.
     */
    private void rotate(final ImageView imageView) {
        ViewCompat.animate(imageView).rotationBy(180).setDuration(100).start();
    }

    /**
     * Sets the popup's dismiss listener, replacing any earlier one, so the arrow turns back each
     * time the popup closes.
     */
    private void windowDismiss(MyPopupWindow popupWindow, final ImageView imageView) {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(imageView);
            }
        });
    }


    /**
     * @param year: 年份
     * @param type：类型
     * @param id：id
     * @Method: 获取数据的
     */
    private void getData(final int year, final int type, int id) {
        // The year label changes before the request, so it already shows the new year if the
        // request fails.
        mTvYear.setText(year + "");
        Observable<GoalAdmin2Bean> goalAdmin2Bean;
        // Type 1 uses the person endpoint; any other type uses the team endpoint with the same
        // arguments.
        if (type == 1) {
            goalAdmin2Bean = NetworkRequest.getNetworkApi().getGoalAdminPerson(year, type, id);
        } else {
            goalAdmin2Bean = NetworkRequest.getNetworkApi().getGoalAdminTeam(year, type, id);
        }
        disposable = goalAdmin2Bean.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoalAdmin2Bean>() {
                    @Override
                    public void accept(GoalAdmin2Bean goalAdmin2Bean) throws Exception {
                        // A nonzero code shows the server message and leaves every view as it was.
                        if (goalAdmin2Bean.code != 0) {
                            ToastUtil.showToast(goalAdmin2Bean.msg);
                            return;
                        }
                        tv_date.setText(year+" 年目标业绩");
                        List<GoalAdmin2Bean.DataBean> data = goalAdmin2Bean.data;
                        // Only the first entry is read; the response must contain at least one, or
                        // get(0) throws.
                        GoalAdmin2Bean.DataBean dataBean = data.get(0);
                        double sum_target = dataBean.sum_target;//目标
                        double sum_merit = dataBean.sum_merit;//实际

                        //百分比放大100倍
                        double percent = sum_merit * 100 / sum_target;
                        // With a target of 0 the division gives Infinity or NaN, so percent is
                        // reset to 0 before BigDecimal, whose double constructor rejects those
                        // values. Example: target 2000, achieved 2500 gives 125.
                        if (sum_target==0){
                            percent=0;
                        }
                        //差距

                        double distance = sum_target - sum_merit;
                        //达标与否
                        int isGoal = 0;
                        if (distance < 0) {
                            isGoal = -1;
                        } else if (distance == 0) {
                            isGoal = 0;
                        } else {
                            isGoal = 1;
                        }
                        // getBigNum formats the totals for display.
                        mTvGoalMoney.setText(MyUtils.getBigNum(sum_target));
                        mTvRealMoney.setText(MyUtils.getBigNum(sum_merit));

                        // Excess is shown only when achieved sales pass the target: 2500 against
                        // 2000 shows 500, and anything at or below target shows 0.
                        if (sum_target<sum_merit){
                            mTvExcessMoney.setText(MyUtils.getBigNum(sum_merit - sum_target));
                        }else{
                            mTvExcessMoney.setText("0");
                        }
                        BigDecimal b1 = new BigDecimal(percent);
                        float f1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        // The ring is capped at 999.9 percent, so any larger ratio draws as 999.9.
                        if (percent>999.9) {
                            mPercent.setPercentData(999.9f,new DecelerateInterpolator());
                        }else{
                            mPercent.setPercentData((float) percent,new DecelerateInterpolator());
                        }
                        // Monthly figures come as lists with a month field; they are copied into
                        // 12-slot arrays below.
                        List<GoalAdmin2Bean.DataBean.MonthMeritBean> month_merit = dataBean.month_merit;//实际每月
                        List<GoalAdmin2Bean.DataBean.MonthTargetBean> month_target = dataBean.month_target;//目标每月
                        // Slots 0 to 11 stand for months 1 to 12; a month missing from the
                        // response stays 0.
                        double[] target = new double[12];//12个月目标
                        double[] real = new double[12];//12个月实际

                        double thisMonthYeild=0;//当前月的实绩
                        // Cleared so a reload replaces the ids rather than adding to them.
                        mTargetId.clear();
                        //跟据月份分配到对应的 数组下标 里

                        for (int i = 0; i < month_merit.size(); i++) {
                            // The current-month section shows only for the current year; its
                            // visibility changes only when month_merit has entries.
                            if ((""+year).equals(BaseApplication.mThisYear)) {
                                ll_this_month.setVisibility(View.VISIBLE);
                                    // The current month is found by list position (i + 1), not by
                                    // the entry's month field.
                                    if (i+1==BaseApplication.mMonth)
                                    {
                                        tv_read_money_this_month.setText(MyUtils.getBigNum(month_merit.get(i).sum_money));
                                        // Saved for the target loop below, which needs this
                                        // month's achieved amount, so this loop must run first.
                                        thisMonthYeild = month_merit.get(i).sum_money;
                                    }
                            }else
                            {
                                ll_this_month.setVisibility(View.GONE);
                            }

                            // month must be 1 to 12; any other value indexes outside the array and
                            // throws.
                            real[month_merit.get(i).month - 1] = month_merit.get(i).sum_money;

                            if (month_merit.get(i).sum_money <= 0) {

                                continue;
                            }
                        }

                        // Same current-year and list-position rules as the loop above, now for
                        // targets.
                        for (int i = 0; i < month_target.size(); i++) {

                            if ((""+year).equals(BaseApplication.mThisYear)) {
                                if (i+1==BaseApplication.mMonth)
                                {
                                    tv_this_month.setText(BaseApplication.mMonth+" 月目标业绩");
                                    // Example: achieved 300 against a target of 200 shows an
                                    // excess of 100 and a ratio of 150.
                                    if (thisMonthYeild>month_target.get(i).sum_money){
                                        double excess =thisMonthYeild - month_target.get(i).sum_money;
                                        tv_excess_money_this_month.setText(MyUtils.getBigNum(excess));
                                    }else{
                                        tv_excess_money_this_month.setText("0");
                                    }
                                    // As with the yearly ratio, a target of 0 gives Infinity or
                                    // NaN here, so v is set to 0 on the next lines.
                                    double v = thisMonthYeild / month_target.get(i).sum_money * 100;
                                    if (month_target.get(i).sum_money == 0) {
                                        v = 0;
                                    }
                                    // Same 999.9 percent cap as the yearly ring.
                                    if (v>999.9) {
                                        mPercentMoneth.setPercentData(999.9f,new DecelerateInterpolator());
                                    }else{
                                        mPercentMoneth.setPercentData((float) v,new DecelerateInterpolator());
                                    }
                                    tv_goal_money_this_month.setText(MyUtils.getBigNum(month_target.get(i).sum_money));
                                }
                            }

                            // month - 1 maps months 1 to 12 onto slots 0 to 11.
                            target[month_target.get(i).month - 1] = month_target.get(i).sum_money;

                            mTargetId.add(month_target.get(i).target_id);
                            if (month_target.get(i).sum_money <= 0) {
                                continue;
                            }
                        }
                        // The adapter gets both arrays plus the goal type, then the ids, and is
                        // redrawn once after both loops.
                        mAdapter.setData(target, real, mType);
                        mAdapter.setTargetId(mTargetId);
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("加载失败");
                    }
                });

    }

    /**
     * Replaces the popup's year strings with the server list, in server order; a nonzero code
     * keeps the old list.
     */
    private void getYearData() {

        disposable = NetworkRequest.getNetworkApi().getYearBean()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YearBean>() {
                    @Override
                    public void accept(YearBean yearBean) throws Exception {
                        if (yearBean.code != 0) {
                            ToastUtil.showToast(yearBean.msg);
                            return;
                        }
                        List<YearBean.DataBean> dataBeanList = yearBean.data;
                        mYearList.clear();
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            mYearList.add(dataBeanList.get(i).year);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("时间加载失败");
                    }
                });
    }


    /**
     * Reads the child list of the first data entry and refills the team names and ids side by
     * side.
     */
    private void getTeamName(int team_id) {
        disposable = NetworkRequest.getNetworkApi().getTeamName(team_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamBean>() {
                    @Override
                    public void accept(TeamBean teamBean) throws Exception {
                        if (teamBean.code != 0) {
                            ToastUtil.showToast(teamBean.msg);
                            return;
                        }
                        List<TeamBean.DataBean> data = teamBean.data;
                        List<TeamBean.DataBean.ListBeanX> list = data.get(0).list;
                        mTeamIdList.clear();
                        mTeamNameList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            mTeamNameList.add(list.get(i).team_name);
                            mTeamIdList.add(list.get(i).team_id);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("部门信息加载失败");
                    }
                });
    }


    /**
     * @param list       ：要显示的数据
     * @param parent:    父控件
     * @param flag：弹出窗口的种类
     * @Method: showWindow
     */
    private void showWindow(MyPopupWindow popWindow, View parent, final List<String> list, final int flag, final ImageView imageView) {
        // A window is built here only when the passed reference is null; the selection callback
        // chooses what to reload from flag.
        if (popWindow == null) {
            popWindow = new MyPopupWindow(getActivity(), parent, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                    // Flag 1 takes the chosen string as the year and reloads; the string must
                    // parse as an integer, or parseInt throws.
                    if (flag == 1) {
                        mTvYear.setText(list.get(position));
                        mYear = Integer.parseInt(list.get(position));

                        getData(mYear, mType, mId);
                    } else if (flag == 2) {
                        // Flag 2 maps a 0-based position to goal type position + 1, so the first
                        // item is type 1.
                        mType = position + 1;
                        mTvGoal.setText(list.get(position));
                        getData(mYear, mType, mId);
                    }
                }
            });
        }
        // The arrow turns on opening, and the dismiss listener turns it back.
        popWindow.showAsDropDown(parent);
        rotate(imageView);
        windowDismiss(popWindow, imageView);
    }

    @Override
    public void onResume() {
        super.onResume();
        mConnectNet = true;
    }

    /**
     * Builds the fragment with the argument keys initData reads; an id of 0 keeps the logged-in
     * user's id.
     */
    public static GoalAdminFragment2 getInstance(String name, int id, int year, int style, boolean show_title) {
        GoalAdminFragment2 goalAdminFragment2 = new GoalAdminFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putInt("year", year);
        bundle.putInt("employee_id", id);
        bundle.putInt("goal_type", style);
        bundle.putBoolean("show_title", show_title);
        goalAdminFragment2.setArguments(bundle);
        return goalAdminFragment2;
    }

    /**
     * Shared navigation intent, built in initData and reused by the finish-money click and the
     * department request.
     */
    Intent intent;
    private ImageView iv_title_add;
    private TextView tv_date;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches result code 11 (not the request code) and reloads with the returned team id; mId
        // is left as it was, so later reloads go back to it.
        if (data != null && resultCode == 11) {
            team_id = data.getIntExtra("heigher_id", 0);
            data.getStringExtra("heigher_name");
            getData(mYear, mType, team_id);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // Message 10012 reloads with the current year, type and id; other messages are ignored.
        if (msg.what == 10012) {
            getData(mYear, mType, mId);
            return;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
