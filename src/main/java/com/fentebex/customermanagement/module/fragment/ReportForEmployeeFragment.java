/*
 * Shows a sales report for one employee over a chosen year plus month or quarter: earnings against
 * target, customer counts by grade in a pie chart, and a grid of project amounts and counts.
 * initView reads the period and employee from arguments, then either loads the report at once or
 * waits for the period options from selectBean. selectBean fills parallel title/value lists for
 * year, quarter and month, and can pick default selections from them. The popups and the employee
 * picker update the shared period fields (mYear, mMonth, mQuarter, mType) and employee_id, then
 * call connectNet again to redraw every view from the response.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.JianBaoAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.JianbaoBean;
import com.fentebex.customermanagement.model.ReportForEmployeeBean;
import com.fentebex.customermanagement.model.SelectBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.PieChartInitUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.fentebex.customermanagement.widgets.RvItemDecoration;
import com.github.mikephil.charting.charts.PieChart;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ReportForEmployeeFragment extends BaseVfourFragment {

    @BindView(R.id.rv_jianbao)
    RecyclerView rvJianbao;
    @BindView(R.id.chart2)
    PieChart chart2;
    @BindView(R.id.tv_group_achieve)
    TextView tvGourpAchieve;
    @BindView(R.id.tv_finish_jituan)
    TextView tvFinishJituan;
    @BindView(R.id.tv_goal_money)
    TextView tvGoalMoney;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_new_add)
    TextView tvNewAdd;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_customA)
    TextView tvCustomA;
    @BindView(R.id.tv_customB)
    TextView tvCustomB;
    @BindView(R.id.tv_customC)
    TextView tvCustomC;
    @BindView(R.id.tv_customD)
    TextView tvCustomD;
    @BindView(R.id.tv_customE)
    TextView tvCustomE;
    @BindView(R.id.tv_customZ)
    TextView tvCustomZ;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_season)
    TextView tvSeason;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_employee)
    TextView tvEmployee;
    @BindView(R.id.rl_employee)
    RelativeLayout rlEmployee;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.toolbar)
    View toolbar;

    /**
     * The four deal counts from the latest report (closed, ordered, negotiating, lost), refilled
     * on each response.
     */
    private List<Integer> listProject;
    /**
     * Each option kind keeps two lists with matching indexes: the ...Str list holds the titles
     * shown in a popup, the ...Value list the serial sent to the server, so position i in a popup
     * maps to the value at index i.
     */
    private List<String> listYearStr = new ArrayList<>();
    private List<String> listYearValue = new ArrayList<>();
    private List<String> listMonthStr = new ArrayList<>();
    private List<String> listMonthValue = new ArrayList<>();
    private List<String> listQuarterStr = new ArrayList<>();
    private List<String> listQuarterValue = new ArrayList<>();
    /**
     * Four status labels set in initView; nothing else in this class reads them.
     */
    private List<String> listBottom;
    private String mMonth;
    private String mYear;
    private String mQuarter;
    /**
     * Selects the report period: 1 means month (mMonth is used), 2 means quarter (mQuarter is
     * used, with "-1" standing for the whole year as set by the appended "全部" entries).
     */
    private int mType;
    private MyPopupWindow yearPopWindow;
    private MyPopupWindow monthPopWindow;
    private MyPopupWindow quarterPopWindow;
    private List<SelectBean.DataBean.ListBean> mListYear;
    private List<SelectBean.DataBean.ListBean> mListMonth;
    private List<SelectBean.DataBean.ListBean> mListQuarter;
    private SelectBean.DataBean yearBean;
    private SelectBean.DataBean monthBean;
    private SelectBean.DataBean quarterBean;
    private JianBaoAdapter mJianBaoAdapter;
    private ArrayList<JianbaoBean> mListJianbao;
    private String mCompanyName;
    /**
     * When true, getListStr keeps the period passed in the arguments instead of replacing it with
     * the server's default selections.
     */
    private boolean isFromNotification;
    /**
     * True when no year came in the arguments, so the first report request is deferred until
     * selectBean has chosen defaults.
     */
    private boolean selectB;
    /**
     * Employee whose report is loaded; 0 from the arguments falls back to the current user, and
     * the picker result replaces it.
     */
    private int employee_id;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_for_employee;
    }

    @Override
    public void initView(View view) {
        mJianBaoAdapter = new JianBaoAdapter(getActivity());
        // Two columns, so each amount tile sits beside its matching count tile in the order
        // connectNet adds them.
        rvJianbao.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        rvJianbao.setAdapter(mJianBaoAdapter);
        rvJianbao.addItemDecoration(new RvItemDecoration(0,1,1,0));
        if (userInfo.getCharge() == 1) {
            rlEmployee.setVisibility(View.VISIBLE);
        } else {
            rlEmployee.setVisibility(View.GONE);
        }
        listProject = new ArrayList<>();
        listBottom = new ArrayList<>();
        mListJianbao = new ArrayList<>();
        listBottom.add("成交数");
        listBottom.add("成单数");
        listBottom.add("洽谈中");
        listBottom.add("失单数");
        Bundle arguments = getArguments();
        if (arguments != null) {
            isFromNotification = arguments.getBoolean("isFromNotification", false);
            titleTvTitle.setText("报表");
            toolbar.setVisibility(View.VISIBLE);
            mMonth = arguments.getString("month");
            mYear = arguments.getString("year");
            mType = arguments.getInt("typeSelect");
            mQuarter = arguments.getString("quarter");
            employee_id = arguments.getInt("employee_id");
            tvTime.setText(mYear);
            // typeSelect 1 fills the month label, and any other value fills the quarter label.
            if (mType == 1) {
                tvMonth.setText(mMonth + "月");
            } else {
                tvSeason.setText(mQuarter + "季");
            }
        }
        // getInt returns 0 when the key is missing or no arguments exist, so both cases use the
        // user's own id.
        if (employee_id == 0) {
            employee_id = userInfo.getEmployee_id();
        }
        // With a year given, the report loads right away; without one, selectB makes selectBean's
        // response trigger the first load after it sets default values.
        if (TextUtils.isEmpty(mYear)) {
            selectB = true;
        } else {
            toolbar.setVisibility(View.VISIBLE);
            connectNet(mType, mMonth, mYear, mQuarter);
        }
        // Always requested, since the popups need the option lists even when the period came in
        // the arguments.
        selectBean();
    }

    @OnClick({R.id.iv_title_back, R.id.rl_season, R.id.tv_month, R.id.tv_time, R.id.rl_employee})
    public void onViewClicked(View view) {
        // Retries loading the options when the year list is still empty; the request is
        // asynchronous, so its lists fill only once the response arrives.
        if (listYearStr.size() == 0) {
            selectBean();
        }
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_time:
                showWindow(yearPopWindow, line, listYearStr, 1, null);
                break;
            case R.id.rl_season:
                showWindow(quarterPopWindow, line, listQuarterStr, 2, null);
                break;
            case R.id.tv_month:
                showWindow(monthPopWindow, line, listMonthStr, 3, null);
                break;
            case R.id.rl_employee:
                // Opens the employee chooser with type 40 and request code 18; the choice comes
                // back through onActivityResult.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 40);
                startActivityForResult(intent, 18);
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if(resultCode==18){
                employee_id = data.getIntExtra("id", -1);
                String name = data.getStringExtra("name");
                tvEmployee.setText(name);
                connectNet(mType, mMonth, mYear, mQuarter);
            }
        }
    }

    /**
     * Requests the employee report on an io thread and fills all views on the main thread; the
     * title and the rate read the fields mType, mMonth, mYear and mQuarter rather than the
     * parameters.
     */
    private void connectNet(int type, String month, String year, String quarter) {
        disposable = NetworkRequest.getNetworkApi().getReportEmployeeBean(employee_id,type, month, year, quarter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReportForEmployeeBean>() {
                    @Override
                    public void accept(ReportForEmployeeBean bean) throws Exception {
                        if (bean.code == 0) {
                            ReportForEmployeeBean.DataBean.EmployeeInfoBean employee_info = bean.data.employee_info;
                            tvTeamName.setText(employee_info.employee_name);
                            mCompanyName = employee_info.employee_name;
                            // For quarters, "1" through "4" get season names, and any other value,
                            // such as "-1", keeps the "全部" label set in the else branch.
                            if (mType == 2) {
                                String quarter="";
                                if("1".equals(mQuarter)){
                                    quarter="春季";
                                }else{
                                    quarter="全部";
                                }
                                if("2".equals(mQuarter)){
                                    quarter="夏季";
                                }
                                if("3".equals(mQuarter)){
                                    quarter="秋季";
                                }
                                if("4".equals(mQuarter)){
                                    quarter="冬季";
                                }
                                titleTvTitle.setText(mCompanyName + mYear + "年" +quarter+ "报表");
                                tvTeamName.setText(mCompanyName + mYear + "年" + quarter + "报表");
                            } else if (mType == 1) {
                                titleTvTitle.setText(mCompanyName + mYear + "年" + mMonth + "月报表");
                                tvTeamName.setText(mCompanyName + mYear + "年" + mMonth + "月报表");
                            }
                            // Rate = earnings / target × 100; e.g. 5000 of a 20000 target gives
                            // 25.0. Positive earnings with no target count as 100, and zero or
                            // negative earnings stay at 0 whatever the target, since rate2 starts
                            // at 0.
                            double performance = employee_info.sum_merit;
                            double performance2 = employee_info.sum_merit;
                            double target = employee_info.sum_target;
                            double target2 = employee_info.sum_target;
                            double get_other_merit = employee_info.expect_merit;
                            double rate2 = 0.0f;
                            if (performance2 > 0 && target2 > 0) {
                                performance2 = (performance2 / target2) * 100;
                                rate2 = performance2;
                            } else if (performance2 > 0 && target2 <= 0) {
                                rate2 = 100;
                            } else if (performance2 <= 0 && target2 <= 0) {
                                rate2 = 0;
                            }
                            // Rounds to two decimals with half-up, so 1000 of 3000 (33.333…) shows
                            // as "33.33%".
                            BigDecimal resultRate = new BigDecimal(rate2);
                            rate2 = resultRate.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tvGourpAchieve.setText("￥" + MyUtils.getBigNum(performance));
                            tvFinishJituan.setText(rate2 + "%");
                            tvGoalMoney.setText(MyUtils.getBigNum(target));
                            tv.setText(MyUtils.getBigNum(get_other_merit));
                            ReportForEmployeeBean.DataBean.EmployeeCustomerBean employee_customer = bean.data.employee_customer;//客户
                            tvNewAdd.setText(employee_customer.last_month_add + "");
                            tvFollow.setText(employee_customer.sum_customer_follow + "");
                            // Gets the six grade counts, A through E plus ungraded, for the pie
                            // chart; the same counts also fill the six labels below.
                            PieChartInitUtil chartUtil = new PieChartInitUtil(chart2, employee_customer.A_sum, employee_customer.B_sum, employee_customer.C_sum, employee_customer.D_sum, employee_customer.E_sum, employee_customer.weizhi_sum);
                            tvCustomA.setText(employee_customer.A_sum + "");
                            tvCustomB.setText(employee_customer.B_sum + "");
                            tvCustomC.setText(employee_customer.C_sum + "");
                            tvCustomD.setText(employee_customer.D_sum + "");
                            tvCustomE.setText(employee_customer.E_sum + "");
                            tvCustomZ.setText(employee_customer.weizhi_sum + "");
                            // Only the first entry of the project list is read.
                            List<ReportForEmployeeBean.DataBean.EmployeeProjectBean.ListBean> list = bean.data.employee_project.list;
                            ReportForEmployeeBean.DataBean.EmployeeProjectBean.ListBean bean2 = list.get(0);
                            // Ten tiles in amount/count pairs; the boolean is true for count tiles
                            // and false for money tiles, and clearing first keeps reloads from
                            // stacking entries.
                            mListJianbao.clear();
                            mListJianbao.add(new JianbaoBean(bean2.money_sum, "新增项目总额(元)", false));
                            mListJianbao.add(new JianbaoBean(bean2.project_sum, "新增项目数(个)", true));
                            mListJianbao.add(new JianbaoBean(bean2.money_chengjiao, "成交总额(元)", false));
                            mListJianbao.add(new JianbaoBean(bean2.chengjiao_sum, "成交单数(单)", true));
                            mListJianbao.add(new JianbaoBean(bean2.money_chengdan, "成单总额(元)", false));
                            mListJianbao.add(new JianbaoBean(bean2.chengdan_sum, "成单单数(单)", true));
                            mListJianbao.add(new JianbaoBean(bean2.money_qiatanzhong, "洽谈总额(元)", false));
                            mListJianbao.add(new JianbaoBean(bean2.qiatanzhong_sum, "洽谈单数(单)", true));
                            mListJianbao.add(new JianbaoBean(bean2.money_shidan, "失单总额(元)", false));
                            mListJianbao.add(new JianbaoBean(bean2.shidan_sum, "失单单数(单)", true));
                            mJianBaoAdapter.setData(mListJianbao);
                            mJianBaoAdapter.notifyDataSetChanged();
                            if (listProject.size() != 0) {
                                listProject.clear();
                            }
                            // Collects the four deal counts in status order, and the loop below
                            // finds the largest of them.
                            listProject.add(bean2.chengjiao_sum);
                            listProject.add(bean2.chengdan_sum);
                            listProject.add(bean2.qiatanzhong_sum);
                            listProject.add(bean2.shidan_sum);
                            int max = 0;
                            for (int i = 0; i < listProject.size(); i++) {
                                if (max < listProject.get(i)) {
                                    max = listProject.get(i);
                                }
                            }
                        } else {
                            // A non-zero code shows the server message when one is given; a failed
                            // request shows a fixed failure toast instead.
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取报表信息失败");
                    }
                });
    }

    /**
     * Loads the selector options, then builds the year, quarter and month lists and, when selectB
     * is set, requests the first report with the chosen defaults.
     */
    private void selectBean() {
        disposable = NetworkRequest.getNetworkApi().getSelectBean()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SelectBean>() {
                    @Override
                    public void accept(SelectBean bean) throws Exception {
                        if (bean.code == 0) {
                            // Only a five-entry response is used: index 1 holds years, 2 quarters
                            // and 3 months; any other size stops here without filling lists or
                            // loading the report.
                            if(bean.data.size()!=5){
                                return;
                            }
                            yearBean = bean.data.get(1);
                            mListYear = yearBean.list;
                            getListStr(mListYear, listYearStr, listYearValue, tvTime, 1);
                            quarterBean = bean.data.get(2);
                            mListQuarter = quarterBean.list;
                            // Appends a "全部" option with serial "-1" to both the quarter and month
                            // lists, so the whole year can be picked; showWindow handles "-1" from
                            // the month list.
                            SelectBean.DataBean.ListBean listBean = new SelectBean.DataBean.ListBean();
                            listBean.status = "0";
                            listBean.serial = "-1";
                            listBean.title = "全部";
                            mListQuarter.add(listBean);
                            getListStr(mListQuarter, listQuarterStr, listQuarterValue, tvSeason, 2);
                            monthBean = bean.data.get(3);
                            mListMonth = monthBean.list;
                            listBean = new SelectBean.DataBean.ListBean();
                            listBean.status = "0";
                            listBean.serial = "-1";
                            listBean.title = "全部";
                            mListMonth.add(listBean);
                            getListStr(mListMonth, listMonthStr, listMonthValue, tvMonth, 3);
                            // Runs after all three lists are processed, so the call uses any
                            // default year, quarter and month getListStr has set.
                            if (selectB) {//没有传入消息  然后调接口
                                connectNet(mType, mMonth, mYear, mQuarter);
                            }
                        } else {
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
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
     * Copies titles and serials into the given lists, only when listStr is still empty so repeat
     * calls add no duplicates. Unless opened from a notification, an option with status "1"
     * becomes the current choice and its title is shown in tv.
     */
    private void getListStr(List<SelectBean.DataBean.ListBean> list, List<String> listStr, List<String> listValue, TextView tv, int flag) {
        if (list == null) {
            return;
        }
        if (listStr.size() == 0) {
            for (int i = 0; i < list.size(); i++) {
                listStr.add(list.get(i).title);
                listValue.add(list.get(i).serial);
                if (!isFromNotification) {
                    if ("1".equals(list.get(i).status)) {
                        tv.setText(list.get(i).title);
                        // Flag 2 sets quarter mode and flag 3 month mode; since months are handled
                        // after quarters, a month default wins and leaves mType at 1.
                        if (flag == 2) {
                            mType = 2;
                            mQuarter = list.get(i).serial;
                        } else if (flag == 3) {
                            mType = 1;
                            mMonth = list.get(i).serial;
                        } else if (flag == 1) {
                            mYear = list.get(i).serial;
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a list popup under viewLine; the chosen position indexes the matching Value and Str
     * lists for the flag, updates the period fields and labels, and reloads the report.
     */
    private void showWindow(MyPopupWindow window, View viewLine, List<String> listdata, int flag, ImageView iv) {
        if (window == null) {
            window = new MyPopupWindow(getActivity(), viewLine, listdata, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                    if (flag == 1) {
                        mYear = listYearValue.get(position);
                        tvTime.setText(listYearStr.get(position));
                    } else if (flag == 2) {
                        mQuarter = listQuarterValue.get(position);
                        mType = 2;
                        tvSeason.setText(listQuarterStr.get(position));
                        tvMonth.setText("月份");
                    } else if (flag == 3) {
                        mMonth = listMonthValue.get(position);
                        // The appended "全部" month carries "-1", which switches to quarter mode
                        // with quarter "-1" for the whole year; any other month uses month mode.
                        if ("-1".equals(mMonth)) {
                            mType = 2;
                            mQuarter = "-1";
                        }else{
                            mType = 1;
                        }
                        tvMonth.setText(listMonthStr.get(position));
                        tvSeason.setText("季节");
                    }
                    connectNet(mType, mMonth, mYear, mQuarter);
                }
            });
        }
        window.showAsDropDown(viewLine);
    }

    /**
     * Packs the arguments under the keys initView reads; passing employee_id 0 makes the fragment
     * use the current user.
     */
    public static ReportForEmployeeFragment getInstance(int type, String month, String year, String quarter, boolean isFromNotification, int employee_id) {
        ReportForEmployeeFragment fragment = new ReportForEmployeeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromNotification", isFromNotification);
        bundle.putInt("typeSelect", type);
        bundle.putString("month", month);
        bundle.putString("year", year);
        bundle.putString("quarter", quarter);
        bundle.putInt("employee_id", employee_id);
        fragment.setArguments(bundle);
        return fragment;
    }
}
