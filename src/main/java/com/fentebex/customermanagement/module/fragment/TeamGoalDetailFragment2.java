/*
 * Shows one team's target amount, achieved amount, completion rate and remainder for a chosen year
 * and month, plus employee and group-company lists, and lets the user change the period. initView
 * uses the view fields at once, so TeamGoalDetailFragment2_ViewBinding must have filled them
 * before it runs. initView reads team_id, year and month from the arguments, wires both lists,
 * builds the month labels with their parallel request values and a five-year list, then sends the
 * first request. requestNet loads on the io scheduler and fills every figure, the progress bar and
 * both adapters on the main thread, and each of its handlers ends the pull-to-refresh animation. A
 * popup choice, a pull-down, or an activity result with code 106 and a true "refresh" extra
 * repeats the request with the current year, month and team_id.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.CompanyAdapter;
import com.fentebex.customermanagement.adapter.EmployeeAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.TeamGoalDetailBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TeamGoalDetailFragment2 extends BaseVfourFragment {
    /**
     * These are package-private rather than private because TeamGoalDetailFragment2_ViewBinding,
     * in the same package, assigns these fields directly and sets them back to null in unbind.
     */
    ImageView ivTitleBack;
    TextView titleTvTitle;
    ImageView ivSet;
    TextView tvYear;
    ImageView ivStage;
    RelativeLayout rlSelectYear;
    View line;
    TextView tvTime;
    ImageView ivTime;
    RelativeLayout rlMonth;
    TextView tvDepartMonMoney;
    TextView tvGoalMoney;
    TextView tvReadMoney;
    ImageView ivTotal;
    ImageView ivReal;
    TextView tvFinishPer;
    TextView tvRest;
    RecyclerView rvEmployee;
    RecyclerView rvDepart;
    TwinklingRefreshLayout rf;

    private EmployeeAdapter mEmpAdapter;
    private CompanyAdapter mComAdapter;
    private MyPopupWindow yearPopWindow;
    /**
     * These start from the arguments and are overwritten by popup choices. year holds the text
     * from listYear and month a value from listMonthValue, so later refreshes use the last choice.
     */
    private String year;
    private String month;
    private int team_id;
    private MyPopupWindow monthPopWindow;
    private ArrayList<String> listMonth;
    private ArrayList<String> listYear;
    private ArrayList<String> listMonthValue;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_goal_detail_2;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("团队目标详情");

        // Without arguments getArguments is null and the next line fails, so the fragment must
        // come from getInstance or carry an equivalent bundle.
        Bundle bundle = getArguments();
        team_id = bundle.getInt("team_id");
        year = bundle.getString("year");
        month = bundle.getString("month");

        // 员工  recyclerView   集团公司 recyclerView 下面的
        LinearLayoutManager employeeLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mEmpAdapter = new EmployeeAdapter(getActivity(),TeamGoalDetailFragment2.this);
        rvEmployee.setLayoutManager(employeeLayoutManager);
        rvEmployee.setAdapter(mEmpAdapter);

        LinearLayoutManager comLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mComAdapter = new CompanyAdapter(getActivity());
        rvDepart.setLayoutManager(comLayoutManager);
        rvDepart.setAdapter(mComAdapter);

        // listMonth holds the labels and listMonthValue the request values at matching indexes, 13
        // entries each. showWindow reads both with one position, so position 3 shows "3月" and
        // sends "03". The two lists must keep the same length and order.
        listMonth = new ArrayList<>();
        listYear = new ArrayList<>();
        listMonthValue = new ArrayList<>();
        listMonth.add("全年");
        listMonth.add("1月");
        listMonth.add("2月");
        listMonth.add("3月");
        listMonth.add("4月");
        listMonth.add("5月");
        listMonth.add("6月");
        listMonth.add("7月");
        listMonth.add("8月");
        listMonth.add("9月");
        listMonth.add("10月");
        listMonth.add("11月");
        listMonth.add("12月");

        listMonthValue.add("-1");//接口注的是 -1 表示全年
        listMonthValue.add("01");
        listMonthValue.add("02");
        listMonthValue.add("03");
        listMonthValue.add("04");
        listMonthValue.add("05");
        listMonthValue.add("06");
        listMonthValue.add("07");
        listMonthValue.add("08");
        listMonthValue.add("09");
        listMonthValue.add("10");
        listMonthValue.add("11");
        listMonthValue.add("12");

        try {
            // This local year shadows the field only inside the try block, so the request below
            // still uses the year from the arguments. For a parsed value Y the list holds Y-2
            // through Y+2 as strings. If mThisYear is not a number, the list stays empty and the
            // year popup offers nothing.
            int year = Integer.parseInt(BaseApplication.mThisYear);
            listYear.add(year - 2 + "");
            listYear.add(year - 1 + "");
            listYear.add(year + "");
            listYear.add(year + 1 + "");
            listYear.add(year + 2 + "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        requestNet(year, month, team_id);

        ProgressLayout progressLayout = new ProgressLayout(getActivity());
        rf.setHeaderView(progressLayout);
        // 是否设置悬浮样式
        rf.setFloatRefresh(true);
        // A pull-down repeats the request for the current period. requestNet's handlers, not this
        // listener, end the animation.
        rf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                requestNet(year, month, team_id);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more is ended at once because this screen loads no further pages.
                rf.finishLoadmore();
            }
        });

    }


    /**
     * This is reached through the click listeners that TeamGoalDetailFragment2_ViewBinding sets on
     * the three ids below. Both popups drop down from the line view, and each turns its own arrow
     * icon.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.rl_select_year:
                showWindow(yearPopWindow, line, listYear, 1, ivStage);
                break;
            case R.id.rl_month:
                showWindow(monthPopWindow, line, listMonth, 2, ivTime);
                break;
        }
    }

    private void requestNet(String year, String month, int team_id) {
        disposable = NetworkRequest.getNetworkApi().getTeamDetailData(year, month, team_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamGoalDetailBean>() {
                    @Override
                    public void accept(TeamGoalDetailBean teamGoalDetailBean) throws Exception {
                        // On a non-zero code, toast the message if present, stop the refresh and
                        // leave every other view unchanged.
                        if (teamGoalDetailBean.code != 0) {
                            if (teamGoalDetailBean.msg != null) {
                                Toast.makeText(BaseApplication.getApplication(), teamGoalDetailBean.msg, Toast.LENGTH_SHORT).show();
                            }
                            rf.finishRefreshing();
                            return;
                        }
                        TeamGoalDetailBean.DataBean data = teamGoalDetailBean.data;
                        // total is what tvReadMoney shows and target what tvGoalMoney shows. Both
                        // drive the rate, the remainder and the bar below.
                        double total = data.merit_month;
                        double target = data.target_money;
                        String s = data.target_month;

                        // 实时赋值
                        tvGoalMoney.setText(MyUtils.getBigNum(target) + "");
                        tvReadMoney.setText(total + "");
                        tvDepartMonMoney.setText(data.team_name + "  " + s);
                        // The first four characters of target_month become the year and everything
                        // from index 5 the month, so a value shaped like YYYY-MM fills both. A
                        // null or shorter value throws here, and the empty catch lets the rest of
                        // the update go on.
                        try {
                            tvYear.setText(s.substring(0, 4) + "年");
                            tvTime.setText(s.substring(5, s.length()) + "月");
                        } catch (Throwable throwable) {
                        }
                        // 完成率
                        double v = 0;
                        // A target of 0 leaves the rate at 0, because dividing by zero would give
                        // Infinity or NaN and new BigDecimal would then throw. For total 2500 and
                        // target 10000, v is 25.0.
                        if (target != 0) {
                            v = total * 100 / target;
                        }
                        // 剩余额度
                        double rest = target - total;
                        // The remainder stops at 0 once the goal is passed. Target 10000 and total
                        // 12000 give rest 0, while v stays 120.
                        if (rest < 0) {
                            rest = 0;
                        }
                        // The rate is rounded half up to two decimals for display, so total 1 and
                        // target 3 give v 33.333... and the text "33.33%".
                        BigDecimal b1 = new BigDecimal(v);
                        double data1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        tvFinishPer.setText(data1 + "%");
                        tvRest.setText(MyUtils.getBigNum(rest) + "");

                        // 图片
                        AnimateUtil.animator(ivReal, 0, (int) (ScreenUtil.dip2px(getContext(), 280) * (v / 100)), false);

                        // 员工
                        List<TeamGoalDetailBean.DataBean.ListBean> list = data.list;
                        // 集团
                        List<TeamGoalDetailBean.DataBean.TeamListBean> team_list = data.team_list;

                        // The adapters receive the new lists and are then told to redraw in full,
                        // since no changed item ranges are tracked.
                        mEmpAdapter.setData(list);
                        mComAdapter.setData(team_list);

                        mEmpAdapter.notifyDataSetChanged();
                        mComAdapter.notifyDataSetChanged();
                        rf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // Any failure shows the same fixed message rather than the error text,
                        // then ends the refresh.
                        Toast.makeText(BaseApplication.getApplication(), "数据连接失败", Toast.LENGTH_SHORT).show();
                        rf.finishRefreshing();
                    }
                });
    }

    public static TeamGoalDetailFragment2 getInstance(int team_id, String year, String month) {
        TeamGoalDetailFragment2 fragment = new TeamGoalDetailFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("team_id", team_id);
        bundle.putString("year", year);
        bundle.putString("month", month);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * flag 1 treats the list as years and stores the chosen text itself as year. flag 2 shows the
     * label from listMonth and stores the value from listMonthValue at the same position. A popup
     * is built only when the one passed in is null, and each choice sends a new request.
     */
    private void showWindow(MyPopupWindow myPopupWindow, View anchor, List<String> list, int flag, ImageView imageView) {
        if (myPopupWindow == null) {
            myPopupWindow = new MyPopupWindow(getActivity(), anchor, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                    if (flag == 1) {
                        // 选择年份
                        tvYear.setText(list.get(position));
                        year = list.get(position);
                        requestNet(year, month, team_id);
                    } else if (flag == 2) {
                        // 选择月份
                        tvTime.setText(listMonth.get(position));
                        month = listMonthValue.get(position);
                        requestNet(year, month, team_id);
                    }
                }
            });
        }
        // The popup opens below the anchor and the arrow turns at the same moment. The dismiss
        // listener set next turns it back.
        myPopupWindow.showAsDropDown(anchor);
        rotate(imageView);
        windowDismiss(myPopupWindow, imageView);
    }

    // 三角旋转
    private void rotate(ImageView imageView) {
        // rotationBy is relative, so the turn on show and the turn on dismiss add up to 360
        // degrees and leave the arrow where it started.
        ViewCompat.animate(imageView).rotationBy(180).setDuration(100).start();
    }

    private void windowDismiss(MyPopupWindow finalPop, ImageView finalImageView) {
        finalPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(finalImageView);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result with code 106 and the "refresh" extra set to true reloads. The
        // request code is not checked, and a missing extra counts as false.
        if (data != null) {
            if (resultCode == 106) {
                boolean isRefresh = data.getBooleanExtra("refresh", false);
                if (isRefresh) {
                    // 刷新
                    requestNet(year, month, team_id);
                }
            }
        }
    }
}
