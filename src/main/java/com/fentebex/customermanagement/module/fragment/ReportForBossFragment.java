/*
 * Shows a group performance report for a chosen year plus either a quarter or a month, with
 * per-team bar and detail lists. initView sets up both RecyclerViews. When opened from a
 * notification, it also presets the period from the arguments. It then calls selectBean, whose
 * success handler fills the year, quarter and month option lists, picks default periods and only
 * then calls connectNet. connectNet fetches the report and refreshes the header figures, titles
 * and both adapters. Picking a dropdown option updates mYear, mQuarter, mMonth or mType and
 * reloads, and tapping a bar opens a team screen for the same period.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.HorizontalSingleBarAdapter;
import com.fentebex.customermanagement.adapter.ReportForBossAchieveAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.ReportForBossBean;
import com.fentebex.customermanagement.model.SelectBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 包含时间选择的报表
 */
public class ReportForBossFragment extends BaseVfourFragment implements HorizontalSingleBarAdapter.ClickBar {

    // 预计业绩
    TextView tv;
    //返回
    ImageView ivTitleBack;

    //标题
    TextView titleTvTitle;
    // 年份
    TextView tvTime;
    //title
    View toolbar;
    // 季度
    TextView tvSeason;
    // 月份
    TextView tvMonth;
    /**
     * Anchor view below which every period dropdown is shown.
     */
    View line;
    // 集团业绩
    TextView tvGourpAchieve;
    //完成集团
    TextView tvFinishJituan;
    //目标金额
    TextView tvGoalMoney;
    // 业绩柱状图
    RecyclerView rvBar;
    // 业绩明细
    RecyclerView rvAchieve;
    /**
     * Heading above the detail list; connectNet gives it the same text as the title.
     */
    TextView tvAchieveTip;

    private MyPopupWindow yearPopWindow;
    private MyPopupWindow quarterPopWindow;
    private MyPopupWindow monthPopWindow;
    // 数据
    private HorizontalSingleBarAdapter hBarAdapter;
    /**
     * Team names in report order; index i here matches realList, goalList and group_list.
     */
    private ArrayList<String> bottomList;
    /**
     * Each team's sum_merit, passed to the bar adapter; cleared and refilled on every report load.
     */
    private ArrayList<Double> realList;
    private ArrayList<Double> goalList;

    /**
     * Per-team customer counts and names taken from group_customer.list, rebuilt on every load.
     */
    private ArrayList<Double> customNumList;
    private ArrayList<String> customNameList;
    //业绩明细
    private ReportForBossAchieveAdapter achieveAdapter;
    /**
     * Kept from the last report so clickBarListener can map a bar position to its team_id; bars
     * are built in the same order as this list.
     */
    private List<ReportForBossBean.DataBean.GroupListBean> group_list;

    private SelectBean.DataBean yearBean;
    private SelectBean.DataBean quarterBean;
    private List<SelectBean.DataBean.ListBean> mListYear;
    private List<SelectBean.DataBean.ListBean> mListQuarter;

    /**
     * Parallel lists holding the titles shown in the year popup and the serials sent to the
     * server; a popup index reads both. They are filled only once, since getListStr skips a list
     * that is not empty.
     */
    private List<String> listYearStr = new ArrayList<>();
    private List<String> listYearValue = new ArrayList<>();


    private List<SelectBean.DataBean.ListBean> mListMonth;
    private SelectBean.DataBean monthBean;

    /**
     * Same title/serial pairing for months, including the appended "全部" entry with serial "-1".
     */
    private List<String> listMonthStr = new ArrayList<>();
    private List<String> listMonthValue = new ArrayList<>();


    /**
     * Current period as serial strings passed to getReportForBoss. They stay null until set by the
     * arguments, a server default or a popup choice.
     */
    private String mMonth;
    private String mYear;
    private String mQuarter; //季度数字
    /**
     * mType decides whether the title uses mMonth or mQuarter.
     */
    private int mType; // 报表类型：1 月份，2 季度

    private List<String> listQuarterStr = new ArrayList<>();
    private List<String> listQuarterValue = new ArrayList<>();
    /**
     * When true, getListStr keeps the period from the arguments instead of applying the server
     * defaults.
     */
    private boolean isFromNotification;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_for_boss;
    }

    @Override
    public void initView(View view) {
        // Bar clicks come back to clickBarListener.
        hBarAdapter = new HorizontalSingleBarAdapter(getActivity(), false);
        hBarAdapter.setOnClickBarListener(this, 1);
        achieveAdapter = new ReportForBossAchieveAdapter(getActivity());
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager lmachieve = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvBar.setLayoutManager(lm);
        rvBar.setAdapter(hBarAdapter);
        rvAchieve.setAdapter(achieveAdapter);
        rvAchieve.setLayoutManager(lmachieve);
        realList = new ArrayList<>();
        goalList = new ArrayList<>();
        customNumList = new ArrayList<>();
        bottomList = new ArrayList<>();
        customNameList = new ArrayList<>();
        // Arguments are read only for notification entry; otherwise the period comes from the
        // defaults chosen in selectBean.
        Bundle bundle = getArguments();
        if (null != bundle) {
            isFromNotification = bundle.getBoolean("isFromNotification", false);
            if (isFromNotification) {
                titleTvTitle.setText("报表");
                toolbar.setVisibility(View.VISIBLE);
                mMonth = bundle.getString("month");
                mYear = bundle.getString("year");
                mType = bundle.getInt("typeSelect");
                mQuarter = bundle.getString("quarter");
                tvTime.setText(mYear);
                // Only the label of the active mode is set; the other label is left unchanged.
                if (mType == 1) {
                    tvMonth.setText(mMonth + "月");
                } else {
                    tvSeason.setText(mQuarter + "季");
                }
            }
        }
        // Loads the options first; the report request is issued from its success handler.
        selectBean();

    }

    /**
     * Called by the binding class for the back icon and the three selector rows. Flags 1, 2 and 3
     * tell showWindow which lists and fields a choice updates.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.rl_year:
                showWindow(yearPopWindow, line, listYearStr, 1, null);
                break;
            case R.id.rl_season:
                showWindow(quarterPopWindow, line, listQuarterStr, 2, null);
                break;
            case R.id.rl_month:
                showWindow(monthPopWindow, line, listMonthStr, 3, null);
                break;
            default:
                break;
        }
    }

    /**
     * 集团业绩报表数据
     *
     * @param type
     * @param month
     * @param year
     * @param quarter
     */
    private void connectNet(int type, String month, String year, final String quarter) {
        // Stores the subscription in the inherited disposable field, replacing whatever it held.
        // The request runs on an io thread, and results are handled on the main thread.
        disposable = NetworkRequest.getNetworkApi().getReportForBoss(BaseApplication.choose_id, type, month, year, quarter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReportForBossBean>() {
                    @Override
                    public void accept(ReportForBossBean reportForBossBean) throws Exception {
                        // A nonzero code shows the server message, if any, and leaves every view
                        // as it was.
                        if (reportForBossBean.code != 0) {
                            if (null != reportForBossBean.msg) {
                                ToastUtil.showToast(reportForBossBean.msg);
                            }
                            return;
                        }
                        ReportForBossBean.DataBean.GroupInfoBean group_info = reportForBossBean.data.group_info;
                        BigDecimal sum_merit = group_info.sum_merit;
                        BigDecimal sum_merit1 = group_info.sum_merit;
                        float sum_target = group_info.sum_target;
                        float sum_target1 = group_info.sum_target; //总目标

                        float expect_merit = group_info.expect_merit;
                        mCompanyName = group_info.enterprise_name;
                        // In quarter mode, serials "1" to "4" become 春季, 夏季, 秋季 and 冬季; any other
                        // value, such as "-1", keeps 全部. For example, mQuarter "3" yields the
                        // company name, the year, then "年秋季报表".
                        if (mType == 2) {
                            String season = "全部";
                            if ("1".equals(mQuarter)) season = "春季";
                            if ("2".equals(mQuarter)) season = "夏季";
                            if ("3".equals(mQuarter)) season = "秋季";
                            if ("4".equals(mQuarter)) season = "冬季";
                            titleTvTitle.setText(mCompanyName + mYear + "年" + season + "报表");
                            tvAchieveTip.setText(mCompanyName + mYear + "年" + season + "报表");
                        } else if (mType == 1) {
                            titleTvTitle.setText(mCompanyName + mYear + "年" + mMonth + "月报表");
                            tvAchieveTip.setText(mCompanyName + mYear + "年" + mMonth + "月报表");
                        }

                        // 目标完成百分比；无目标但有业绩时按100%计
                        BigDecimal aa = new BigDecimal(0);
                        // Percent of target reached is computed by dividing to two decimals, then
                        // scaling by 100. Example: merit 1234 and target 5000 give 0.2468, rounded
                        // half-up to 0.25, then 25.00. A positive merit with a target of zero or
                        // less counts as 100, and a merit of zero or less leaves 0.
                        if (sum_merit1.compareTo(new BigDecimal(0)) > 0 && sum_target1 > 0) {
                            aa = sum_merit1.divide(new BigDecimal(sum_target1), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
                        } else if (sum_merit1.compareTo(new BigDecimal(0)) > 0 && sum_target1 <= 0) {
                            aa = new BigDecimal(100);
                        }
                        // Converting to double turns 25.00 into 25.0, so the label reads "25.0%".
                        double percent = aa.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        // Grouped two-decimal format, e.g. 1234567.8 becomes "1,234,567.80".
                        DecimalFormat df = new DecimalFormat("#,##0.00");
                        System.out.println();
                        tvGourpAchieve.setText("￥" + df.format(sum_merit));
                        tvFinishJituan.setText(percent + "%");
                        tvGoalMoney.setText("" + df.format(sum_target));
                        tv.setText("" + df.format(expect_merit));
                        ReportForBossBean.DataBean.GroupProjectBean group_project = reportForBossBean.data.group_project;//项目，不用了
                        group_list = reportForBossBean.data.group_list;

                        //业绩明细
                        double max = 0;
                        // Clearing keeps a reload from appending to the previous report's rows.
                        if (realList.size() != 0) realList.clear();
                        if (goalList.size() != 0) goalList.clear();
                        if (bottomList.size() != 0) bottomList.clear();
                        for (int i = 0; i < group_list.size(); i++) {
                            ReportForBossBean.DataBean.GroupListBean groupListBean = group_list.get(i);
                            double target_sum = groupListBean.sum_target;
                            double sum_merit2 = groupListBean.sum_merit;
                            if (sum_merit2 > max) {
                                max = sum_merit2;
                            }
                            realList.add(groupListBean.sum_merit);
                            goalList.add(target_sum);
                            bottomList.add(groupListBean.team_name);
                        }
                        // The adapters get the new lists and are then notified so the
                        // RecyclerViews redraw.
                        hBarAdapter.setData(realList, bottomList, max);
                        hBarAdapter.notifyDataSetChanged();
                        achieveAdapter.setData(group_list);
                        achieveAdapter.notifyDataSetChanged();

                        //客户数量
                        List<ReportForBossBean.DataBean.GroupCustomerBean.ListBeanX> list = reportForBossBean.data.group_customer.list;
                        // Same clear-then-refill pattern for the customer counts.
                        if (customNumList.size() != 0)
                            customNumList.clear();
                        if (customNameList.size() != 0)
                            customNameList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            ReportForBossBean.DataBean.GroupCustomerBean.ListBeanX listBeanX = list.get(i);
                            customNumList.add(listBeanX.customer_sum);
                            customNameList.add(listBeanX.team_name);
                        }
                        List<ReportForBossBean.DataBean.GroupProjectBean.ListBean> listBeans = reportForBossBean.data.group_project.list;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取报表信息失败");
                    }
                });
    }

    private void selectBean() {
        disposable = NetworkRequest.getNetworkApi().getSelectBean()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SelectBean>() {
                    @Override
                    public void accept(SelectBean selectBean) throws Exception {
                        if (selectBean.code != 0) {
                            if (null != selectBean.msg) {
                                ToastUtil.showToast(selectBean.msg);
                            }
                            return;
                        }
                        // Only a five-entry response is used, with entries 1, 2 and 3 as the year,
                        // quarter and month options. Any other size sets nothing, and no report is
                        // requested.
                        if (selectBean.data.size() == 5) {
                            yearBean = selectBean.data.get(1);
                            mListYear = yearBean.list;
                            getListStr(mListYear, listYearStr, listYearValue, tvTime, 1);
                            quarterBean = selectBean.data.get(2);
                            mListQuarter = quarterBean.list;
                            // Appends a "全部" choice with serial "-1"; its status "0" means it is
                            // never picked as a default.
                            SelectBean.DataBean.ListBean listquarterBean = new SelectBean.DataBean.ListBean();
                            listquarterBean.status = "0";
                            listquarterBean.serial = "-1";
                            listquarterBean.title = "全部";
                            mListQuarter.add(listquarterBean);
                            getListStr(mListQuarter, listQuarterStr, listQuarterValue, tvSeason, 2); // 季度
                            monthBean = selectBean.data.get(3);
                            mListMonth = monthBean.list;
                            SelectBean.DataBean.ListBean listquarterBean1 = new SelectBean.DataBean.ListBean();
                            listquarterBean1.status = "0";
                            listquarterBean1.serial = "-1";
                            listquarterBean1.title = "全部";
                            mListMonth.add(listquarterBean1);
                            getListStr(mListMonth, listMonthStr, listMonthValue, tvMonth, 3);
                            // Runs after all three getListStr calls so the defaults are already in
                            // place.
                            connectNet(mType, mMonth, mYear, mQuarter); //判断状态，来加载数据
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
     * 填充选项的文字和值；不是从通知进入时，按默认选中项设置显示和年/季度/月份
     *
     * @param list
     * @param listStr
     * @param listValue
     * @param tvType
     * @param type      1 年，2 季度，3 月份
     */
    private void getListStr(List<SelectBean.DataBean.ListBean> list,
                            List<String> listStr, List<String> listValue, TextView tvType, int type) {
        // Fills the lists only while listStr is empty. Each entry with status "1" sets the label
        // and the matching field: a year sets only mYear, a quarter sets mType 2 and a month sets
        // mType 1. Quarter is processed before month, so when both have a default, month mode
        // wins. Without any status "1" entry, the fields keep their earlier values.
        if (list != null && listStr.size() == 0) {
            for (int i = 0; i < list.size(); i++) {
                SelectBean.DataBean.ListBean listBean = list.get(i);
                listStr.add(listBean.title);
                listValue.add(listBean.serial);
                if (isFromNotification) continue;
                if ("1".equals(listBean.status)) {
                    tvType.setText(listBean.title);
                    if (type == 2) {
                        mType = 2;
                        mQuarter = listBean.serial;
                    } else if (type == 3) {
                        mType = 1;
                        mMonth = listBean.serial;
                    } else if (type == 1) {
                        mYear = listBean.serial;
                    }
                }
            }
        }
    }

    /**
     * @param window 目标pop
     * @param view   基准view
     * @param list   选择值
     * @param flag   年月季度的标记
     */
    private void showWindow(MyPopupWindow window, View view, List<String> list, final int flag
            , ImageView ivType) {
        // A window passed as null gets a new popup whose listener maps the chosen index into the
        // matching value list.
        if (window == null) {
            window = new MyPopupWindow(getActivity(), view, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int index) {
                    if (flag == 1) {
                        mYear = listYearValue.get(index);
                        tvTime.setText(listYearStr.get(index));
                    } else if (flag == 2) {
                        mQuarter = listQuarterValue.get(index);
                        mType = 2;
                        tvSeason.setText(listQuarterStr.get(index));
                        tvMonth.setText("月份");
                    } else if (flag == 3) {
                        mType = 1;
                        mMonth = listMonthValue.get(index);
                        tvMonth.setText(listMonthStr.get(index));
                        tvSeason.setText("季节");
                        if ("-1".equals(mMonth)) mType = 2;
                    }
                    // A year choice keeps the current mode; every choice reloads the report.
                    connectNet(mType, mMonth, mYear, mQuarter);
                }
            });
        }
        window.showAsDropDown(view);
    }


    /**
     * Keys must match those read in initView; type 1 is month mode and type 2 is quarter mode.
     */
    public static ReportForBossFragment getInstance(int type, String month, String year, String quarter, boolean isFromNotification) {
        ReportForBossFragment fragment = new ReportForBossFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromNotification", isFromNotification);
        bundle.putInt("typeSelect", type);
        bundle.putString("month", month);
        bundle.putString("year", year);
        bundle.putString("quarter", quarter);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * enterprise_name from the last report, used as the prefix of the title and the detail
     * heading.
     */
    private String mCompanyName;

    @Override
    public void clickBarListener(int position, int legend) {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 119);
        intent.putExtra("teamId", group_list.get(position).team_id);
        intent.putExtra("isTeam", true);
        intent.putExtra("mMonth", mMonth);
        intent.putExtra("mYear", mYear);
        intent.putExtra("mQuarter", mQuarter);
        intent.putExtra("mType", mType);
        getActivity().startActivity(intent);
    }
}
