/*
 * Shows a department's sales report for a chosen year and quarter or month, and lets the user
 * drill down into sub-teams and employees. initView wires the adapters and calls selectBean.
 * selectBean loads the year, quarter and month options, takes the entries whose status is "1" as
 * the default period, and only then calls connectNet to fetch the report. Each popup choice or
 * department pick calls connectNet again with the updated period. The fields mType, mYear,
 * mQuarter, mMonth and teamId are shared state: they drive every request and are copied into the
 * intents that open sub-team and employee reports in OneStageNavigationActivity, while the click
 * callbacks index into lists kept from the last report response.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.BarAdapter;
import com.fentebex.customermanagement.adapter.HorizontalSingleBarAdapter;
import com.fentebex.customermanagement.adapter.JianBaoAdapter;
import com.fentebex.customermanagement.adapter.ReportForDeparAchieveAdapter;
import com.fentebex.customermanagement.adapter.ReportForDepartRankAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.JianbaoBean;
import com.fentebex.customermanagement.model.ReportForDepartBean;
import com.fentebex.customermanagement.model.SelectBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.fentebex.customermanagement.widgets.RvItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is itself the click listener for its adapters, so the callbacks at the bottom of
 * the class read the lists that connectNet stored from the most recent response.
 */
public class ReportForDepartFragment extends BaseVfourFragment implements
        ReportForDeparAchieveAdapter.ClickItem, BarAdapter.ClickItem,ReportForDepartRankAdapter.ClickItemReportForDepartRankAdapter,HorizontalSingleBarAdapter.ClickBar{
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.rv_bar)
    RecyclerView rvBar;
    @BindView(R.id.rv_project)
    RecyclerView rvProject;
    @BindView(R.id.rv_employee_rank)
    RecyclerView rvEmployeeRank;
    @BindView(R.id.rv_dpart_rank)
    RecyclerView rvDpartRank;

    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_group_achieve)
    TextView tvGourpAchieve;
    @BindView(R.id.tv_finish_jituan)
    TextView tvFinishJituan;
    @BindView(R.id.tv_goal_money)
    TextView tvGoalMoney;
    @BindView(R.id.tv_contract_num)
    TextView tv_contract_num;
    @BindView(R.id.tv_custom_new_add)
    TextView tv_custom_new_add;
    @BindView(R.id.tv_person_task)
    TextView tvPersonTask;
    @BindView(R.id.tv_team_task)
    TextView tvTeamTask;

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.toobar)
    View toobar;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_season)
    TextView tvSeason;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    /**
     * Rebuilt on each successful response with ten summary tiles, then handed to mJianBaoAdapter.
     */
    private ArrayList<JianbaoBean> mListJianbao;
    private JianBaoAdapter mJianBaoAdapter;
    /**
     * When true, the period comes from the fragment arguments, and getListStr leaves mType and the
     * period fields untouched, so the server's default selections do not replace the parent
     * report's period.
     */
    private boolean isTeam; //是否是下级团队数据
    private int teamId; //团队id
    private String mMonth;  //月份值
    private String mYear;   //年份值
    private String mQuarter;    //季度值
    /**
     * Kept in step with the selectors: a quarter choice sets 2, a month choice sets 1, and the
     * month 全部 entry switches back to 2 with quarter "-1".
     */
    private int mType;  //1为月报表，2为季报表
    private ReportForDepartRankAdapter rankAdapterEmp;  //员工排名数据
    private ReportForDepartRankAdapter rankAdapterDepart; //直线部门排行
    private List<ReportForDepartBean.DataBean.GroupListBean> mGroup_list;   //下级团队信息
    private List<ReportForDepartBean.DataBean.GroupEmployeeListBean> group_employee_list;    //下级团队下的所有员工
    private List<ReportForDepartBean.DataBean.RankBean.TeamRankBean> team_rank; //下级团队排名

    /**
     * Each *Str list holds option titles for a popup, and the matching *Value list holds their
     * serials at the same index, so one popup index yields both the label shown and the value sent
     * to the server.
     */
    private List<String> listYearStr = new ArrayList<>();   //年
    private List<String> listYearValue = new ArrayList<>();
    private List<String> listMonthStr = new ArrayList<>();  //月
    private List<String> listMonthValue = new ArrayList<>();
    private List<String> listQuarterStr = new ArrayList<>();    //季节
    private List<String> listQuarterValue = new ArrayList<>();

    private SelectBean.DataBean yearBean;
    private List<SelectBean.DataBean.ListBean> mListYear;
    private SelectBean.DataBean quarterBean;
    private List<SelectBean.DataBean.ListBean> mListQuarter;
    private SelectBean.DataBean monthBean;
    private List<SelectBean.DataBean.ListBean> mListMonth;
    private MyPopupWindow yearPopWindow;
    private MyPopupWindow quarterPopWindow;
    private MyPopupWindow monthPopWindow;
    /**
     * Bar-chart series: the lists without a suffix hold sub-team values and the lists ending in 2
     * hold employee values, all filled from the report response.
     */
    private ArrayList<Double> realList;
    private ArrayList<Double> goalList;
    private ArrayList<String> bottomList;
    private ArrayList<Double> realList2;
    private ArrayList<Double> goalList2;
    private ArrayList<String> bottomList2;
    private HorizontalSingleBarAdapter barAdapter;
    /**
     * Enterprise name from the last response, used to build the title text.
     */
    private String mCompanyName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_for_depart;
    }

    /**
     * Team and period default to the logged-in user's team and to whatever selectBean later picks;
     * a sub-team screen created by getInstance overrides both from its arguments and shows its
     * toolbar.
     */
    @Override
    public void initView(View view) {
        mListJianbao = new ArrayList<>();
        teamId = userInfo.getTeam_id();
        Bundle arguments = getArguments();
        if (arguments != null) {
            isTeam = arguments.getBoolean("isTeam", false);
            if (isTeam) {
                teamId = arguments.getInt("teamId");
                mMonth = arguments.getString("mMonth");
                mYear = arguments.getString("mYear");
                mQuarter = arguments.getString("mQuarter");
                mType = arguments.getInt("mType");
                toobar.setVisibility(View.VISIBLE);
            }
        }

        barAdapter = new HorizontalSingleBarAdapter(getActivity(), false);
        // Registers this fragment with a type of 1; clickBarListener acts only when valueType is
        // 1.
        barAdapter.setOnClickBarListener(this,1);
        // The two rank adapters differ only by their second argument; only the department one gets
        // a click listener, which leads to onclickReportForDepartRankAdapter.
        rankAdapterEmp = new ReportForDepartRankAdapter(getActivity(), 1);
        rankAdapterDepart = new ReportForDepartRankAdapter(getActivity(), 2);
        rankAdapterDepart.setOnClickReportForDepartRankAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager manager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager manager4 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager manager5 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvBar.setAdapter(barAdapter);

        rvBar.setLayoutManager(manager);


        mJianBaoAdapter = new JianBaoAdapter(getActivity());
        // Summary tiles are laid out two per row, so the ten entries built in connectNet fill five
        // rows.
        rvProject.setLayoutManager(new GridLayoutManager(getContext(), 2,GridLayoutManager.VERTICAL,false));
        rvProject.setAdapter(mJianBaoAdapter);
        rvProject.addItemDecoration(new RvItemDecoration(0,1,1,1));
        rvEmployeeRank.setAdapter(rankAdapterEmp);
        rvEmployeeRank.setLayoutManager(manager4);
        rvDpartRank.setAdapter(rankAdapterDepart);
        rvDpartRank.setLayoutManager(manager5);
        realList = new ArrayList<>();
        goalList = new ArrayList<>();
        realList2 = new ArrayList<>();
        goalList2 = new ArrayList<>();
        bottomList = new ArrayList<>();
        bottomList2 = new ArrayList<>();
        // Kept last and not followed by connectNet: the report request depends on the period that
        // selectBean resolves, so it is issued from selectBean's callback instead.
        selectBean();
    }

    @OnClick({R.id.iv_title_back,R.id.rl_season, R.id.rl_month, R.id.tv_time,R.id.rl_department})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            // Each popup gets the type that choosedItem uses to decide which field to update: 2
            // for quarter, 3 for month, 1 for year.
            case R.id.rl_season:
                showWindow(quarterPopWindow, line, listQuarterStr,2,null);
                break;
            case R.id.rl_month:
                showWindow(monthPopWindow, line, listMonthStr,3,null);
                break;
            case R.id.tv_time:
                showWindow(yearPopWindow, line, listYearStr,1,null);
                break;
            // Opens a department picker seeded with the user's own team; the chosen team comes
            // back through onActivityResult, which checks for resultCode 11.
            case R.id.rl_department:
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type",33);
                intent.putExtra("team_id",userInfo.getTeam_id());
                intent.putExtra("team_name",userInfo.getTeam_name());
                intent.putExtra("isShow",true);
                startActivityForResult(intent,11);
                break;
        }
    }

    /**
     * Fetches the report for teamId and the given period, then fills every section from the
     * response: title, totals and completion rate, the sub-team bar chart, ten summary tiles,
     * customer counts, both rankings and the employee series.
     */
    private void connectNet(int type, String month, String year, String quarter) {
        disposable = NetworkRequest.getNetworkApi().getReportForDepartBean(teamId, type, month, year, quarter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReportForDepartBean>() {
                    @Override
                    public void accept(ReportForDepartBean bean) throws Exception {
                        // A non-zero code only shows the server message; every view keeps its
                        // previous contents.
                        if (bean.code == 0) {
                            ReportForDepartBean.DataBean.GroupInfoBean group_info = bean.data.group_info;
                            tvTeamName.setText(group_info.enterprise_name);
                            mCompanyName = group_info.enterprise_name;
                            // The title text uses the fragment's mType and period fields, not the
                            // parameters of this call; every caller passes those same fields. Any
                            // quarter other than "1" to "4", such as the "-1" of the 全部 entry, is
                            // labelled 全部.
                            if(mType ==2){
                                String season = "全部";
                                if("1".equals(mQuarter)){
                                    season = "春季";
                                }
                                if("2".equals(mQuarter)){
                                    season = "夏季";
                                }
                                if("3".equals(mQuarter)){
                                    season = "秋季";
                                }
                                if("4".equals(mQuarter)){
                                    season = "冬季";
                                }
                                titleTvTitle.setText(mCompanyName+mYear+"年"+season+"报表");
                                tvTeamName.setText(mCompanyName+mYear+"年"+season+"报表");
                            }else if(mType ==1){
                                titleTvTitle.setText(mCompanyName+mYear+"年"+mMonth+"月报表");
                                tvTeamName.setText(mCompanyName+mYear+"年"+mMonth+"月报表");
                            }

                            double sum_merit = group_info.sum_merit;
                            double achieve = group_info.sum_merit;
                            // sum_target is integral, so it is read both as a long for the
                            // formatted goal text and as a double for the division below.
                            long aLong = group_info.sum_target;
                            double sum_target = group_info.sum_target;
                            double expect_merit = group_info.expect_merit;
                            // The 100.0 start value is always replaced. Merit 750 against target
                            // 1000 gives 75.0; positive merit with no positive target counts as
                            // 100; zero or negative merit gives 0.
                            double percent = 100.0;
                            if (achieve > 0&&sum_target>0) {
                                percent =100.0 * (achieve / sum_target);
                            }else if(achieve>0&&sum_target<=0){
                                percent =100.0;
                            }else {
                                percent = 0;
                            }

                            // Rounds half up to two decimals, e.g. merit 200 of target 300 gives
                            // 66.666… and shows as 66.67%.
                            BigDecimal b = new BigDecimal(percent).setScale(2, BigDecimal.ROUND_HALF_UP);
                            double  percents = b.doubleValue();
                            // Replaces the period title set above with the bare enterprise name,
                            // so only tvTeamName keeps the year and period text.
                            titleTvTitle.setText(group_info.enterprise_name);
                            tvGourpAchieve.setText("￥" + MyUtils.getBigNum(sum_merit));
                            tvFinishJituan.setText(percents + "%");
                            tvGoalMoney.setText(MyUtils.getBigNum(aLong));
                            tv.setText(MyUtils.getBigNum(expect_merit));

                            //下级团队计简报表信息
                            ReportForDepartBean.DataBean.GroupProjectBean group_project = bean.data.group_project;
                            // Stored in a field because clickBarListener looks up the tapped team
                            // by its position in this list.
                            mGroup_list = bean.data.group_list;
                            //下级团队业绩柱状图信息
                            if(realList.size()!=0){
                                realList.clear();
                            }
                            if(bottomList.size()!=0){
                                bottomList.clear();
                            }
                            // Largest target or merit across all sub-teams, passed to the adapter
                            // with the merit series: targets 100 and 300 with merits 250 and 50
                            // give 300. It stays 0 when there are no sub-teams.
                            double maxValue = 0;
                            for (int i = 0; i < mGroup_list.size(); i++) {
                                ReportForDepartBean.DataBean.GroupListBean temp = mGroup_list.get(i);
                                double sum_target1 = temp.sum_target;
                                double sum_merit1 = temp.sum_merit;

                                //比较已达成和目标，用最大值来做图表的width的基值
                                if(sum_target1>maxValue){
                                    maxValue = sum_target1;
                                }
                                if(sum_merit1>maxValue){
                                    maxValue = sum_merit1;
                                }
                                // The bars receive only merit values; the targets go into
                                // goalList, which the adapter call below does not receive.
                                realList.add(temp.sum_merit);
                                goalList.add(sum_target1);
                                bottomList.add(temp.team_name);
                            }
                            //下级团队员工业绩柱状图信息
                            //下级团队成员业绩图表
                            ReportForDepartBean.DataBean.GroupEmployeeProjectBean group_employee_project = bean.data.group_employee_project;
                            // Index i of realList and bottomList matches index i of mGroup_list,
                            // which keeps bar positions aligned with the team lookup in
                            // clickBarListener.
                            barAdapter.setData(realList, bottomList, maxValue);
                            barAdapter.notifyDataSetChanged();


                            //客户信息
                            ReportForDepartBean.DataBean.GroupCustomerBean group_customer = bean.data.group_customer;
                            // Concatenating with an empty string turns the numeric counts into
                            // text; passing an int straight to setText would be treated as a
                            // string resource id.
                            tv_contract_num.setText(""+group_customer.customer_sum);
                            tv_custom_new_add.setText(""+group_customer.customer_follow_sum);


                            List<ReportForDepartBean.DataBean.GroupCustomerBean.LastListBean> lastList = bean.data.group_customer.last_list;
                            List<ReportForDepartBean.DataBean.GroupCustomerBean.ListBeanX> customerList = bean.data.group_customer.list;

                            //简报数据
                            mListJianbao.clear();
                            // Ten tiles in five amount-then-count pairs; the boolean is false for
                            // each amount tile and true for each count tile.
                            mListJianbao.add(new JianbaoBean(group_project.gs_money_sum, "新增项目总额(元)", false));
                            mListJianbao.add(new JianbaoBean(group_project.gs_sum, "新增项目数(个)", true));
                            mListJianbao.add(new JianbaoBean(group_project.gs_money_chengjiao, "成交总额(元)", false));
                            mListJianbao.add(new JianbaoBean(group_project.gs_chengjiao_sum, "成交单数(单)", true));
                            mListJianbao.add(new JianbaoBean(group_project.gs_money_chengdan, "成单总额(元)", false));
                            mListJianbao.add(new JianbaoBean(group_project.gs_chendan_sum, "成单单数(单)", true));
                            mListJianbao.add(new JianbaoBean(group_project.gs_money_qiatanzhong, "洽谈总额(元)", false));
                            mListJianbao.add(new JianbaoBean(group_project.gs_qiatanzhong_sum, "洽谈单数(单)", true));
                            mListJianbao.add(new JianbaoBean(group_project.gs_money_shidan, "失单总额(元)", false));
                            mListJianbao.add(new JianbaoBean(group_project.gs_shidan_sum, "失单单数(单)", true));

                            mJianBaoAdapter.setData(mListJianbao);
                            mJianBaoAdapter.notifyDataSetChanged();


                            //员工排名
                            List<ReportForDepartBean.DataBean.RankBean.EmployeeRankBean> employee_rank = bean.data.rank.employee_rank;
                            // A null list leaves the heading's visibility as it was; an empty list
                            // hides it and a non-empty list shows it.
                            if(employee_rank!=null){
                                if(employee_rank.size() == 0){
                                    tvPersonTask.setVisibility(View.GONE);
                                }else{
                                    tvPersonTask.setVisibility(View.VISIBLE);
                                }
                            }
                            //下级团队排名
                            team_rank = bean.data.rank.team_rank;
                            if (team_rank != null) {
                                if (team_rank.size() == 0) {
                                    tvTeamTask.setVisibility(View.GONE);
                                } else  {
                                    tvTeamTask.setVisibility(View.VISIBLE);
                                }
                            }


                            // Each rank adapter gets only its own list, with null in the other
                            // slot; team_rank stays in a field so
                            // onclickReportForDepartRankAdapter can find the tapped team by
                            // position.
                            rankAdapterEmp.setData(employee_rank,null);
                            rankAdapterEmp.notifyDataSetChanged();
                            rankAdapterDepart.setData(null, team_rank);
                            rankAdapterDepart.notifyDataSetChanged();
                            // The employee series is rebuilt from group_employee_list, whose
                            // positions clickItemListenerBarAdapter uses to find the tapped
                            // employee's id; maxValue2 is derived the same way as maxValue.
                            goalList2.clear();
                            realList2.clear();
                            bottomList2.clear();
                            double maxValue2 = 0;
                            group_employee_list = bean.data.group_employee_list;

                            for (int i = 0; i < group_employee_list.size(); i++) {
                                double sum_merit1 = group_employee_list.get(i).sum_merit;
                                double sum_target1 = group_employee_list.get(i).sum_target;

                                if(sum_merit1>maxValue2){
                                    maxValue2 = sum_merit1;
                                }
                                if(sum_target1>maxValue2){
                                    maxValue2 = sum_target1;
                                }

                                goalList2.add(sum_target1);
                                realList2.add(sum_merit1);
                                bottomList2.add(group_employee_list.get(i).employee_name);
                            }

                        }else{
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures end here with a fixed message, as does an
                        // exception thrown inside the success callback, since RxJava routes it to
                        // this error consumer.
                        ToastUtil.showToast("获取报表信息失败");
                    }
                });
    }
    /**
     * Loads the selector options and, only after they arrive, triggers the first report request.
     * The response must hold exactly five groups, read at positions 1, 2 and 3 as year, quarter
     * and month; with any other count no report is requested.
     */
    private void selectBean() {
        disposable = NetworkRequest.getNetworkApi()
                .getSelectBean()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SelectBean>() {
                    @Override
                    public void accept(SelectBean bean) throws Exception {
                        int code = bean.code;
                        if (code == 0) {
                            if (bean.data.size() ==5) {
                                yearBean = bean.data.get(1);
                                mListYear = yearBean.list;
                                quarterBean = bean.data.get(2);
                                mListQuarter = quarterBean.list;
                                //添加全部选项[全部,-1]
                                SelectBean.DataBean.ListBean listBean = new SelectBean.DataBean.ListBean();
                                listBean.status = "0";
                                listBean.serial = "-1";
                                listBean.title = "全部";
                                 mListQuarter.add(listBean);

                                monthBean = bean.data.get(3);
                                mListMonth = monthBean.list;
                                //添加全部选项[全部,-1]
                                SelectBean.DataBean.ListBean listBean2 = new SelectBean.DataBean.ListBean();
                                listBean2.status = "0";
                                listBean2.serial = "-1";
                                listBean2.title = "全部";
                                mListMonth.add(listBean2);
                                // Order matters outside sub-team mode: quarter is processed before
                                // month, so when both lists flag an entry with status "1", the
                                // month call runs last and leaves mType at 1.
                                getListStr(mListYear, listYearStr, listYearValue, tvTime, 1);
                                getListStr(mListQuarter, listQuarterStr, listQuarterValue, tvSeason, 2);
                                getListStr(mListMonth, listMonthStr, listMonthValue, tvMonth, 3);
                                // Uses whatever period getListStr resolved; in sub-team mode these
                                // are still the values read from the arguments.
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
     * Copies titles and serials into the parallel lists and shows the entry flagged with status
     * "1" in textView. It fills a list pair at most once: a null list or an already filled listStr
     * returns at once, so repeated calls add no duplicates.
     */
    private void getListStr(List<SelectBean.DataBean.ListBean> list,
                            List<String> listStr, List<String> listValue,  TextView textView, int type) {
        if (list == null || listStr.size() != 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            listStr.add(list.get(i).title);
            listValue.add(list.get(i).serial);
            if ("1".equals(list.get(i).status)) {
                textView.setText(list.get(i).title);
                // In sub-team mode the label still shows the server default, but the period fields
                // keep the values from the arguments.
                if (!isTeam) {
                    if(type ==2){
                        mType = 2;
                        mQuarter = list.get(i).serial;
                    }else if(type ==3){
                        mType = 1;
                        mMonth = list.get(i).serial;

                    }else if(type ==1){
                        mYear = list.get(i).serial;
                    }
                }
            }
        }


    }

    /*
     * 下拉选择地方
     * type 1是年份
     *      2是季节
     *      3是月份
     * */
    private void showWindow(MyPopupWindow monthPopWindow,  View v, List<String> list, int type,  ImageView ivArrow) {
        // Builds the popup over list when the passed window is null, then shows it below v.
        if (monthPopWindow == null) {
            monthPopWindow = new MyPopupWindow(getActivity(), v, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int index) {
                    // Type 1 changes only the year and keeps the current report kind; type 2
                    // switches to a quarterly report and resets the month label; type 3 picks a
                    // monthly report unless the 全部 entry ("-1") is chosen, which requests quarter
                    // "-1" as a quarterly report.
                    if (type ==1) {
                        mYear = listYearValue.get(index);
                        tvTime.setText(listYearStr.get(index));
                    }else if(type ==2){
                        mQuarter = listQuarterValue.get(index);
                        mType = 2;
                        tvSeason.setText(listQuarterStr.get(index));
                        tvMonth.setText("月份");
                    }else if(type == 3){
                        mMonth = listMonthValue.get(index);
                        //全部的时候表示是季报表
                        if("-1".equals(mMonth)){
                            mType = 2;
                            mQuarter = "-1";
                        }else{
                            mType = 1;
                        }
                        tvMonth.setText(listMonthStr.get(index));
                        tvSeason.setText("季节");
                    }
                    // Every choice refetches with the updated fields, e.g. picking month 全部 sends
                    // mType 2 with mMonth "-1" and mQuarter "-1".
                    connectNet(mType, mMonth, mYear, mQuarter);
                }
            });
        }
        monthPopWindow.showAsDropDown(v);
    }
    /**
     * @param teamId 下级团队的团队id
     * @param isTeam 是否是下级团队信息
     */
    public static ReportForDepartFragment getInstance(int teamId, boolean isTeam,String mMonth,String mYear,String mQuarter,int mType) {
        // The keys written here are the ones initView reads back when isTeam is true; with isTeam
        // false initView ignores the period values and waits for the selector defaults.
        ReportForDepartFragment fg = new ReportForDepartFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTeam", isTeam);
        bundle.putInt("teamId", teamId);
        bundle.putInt("mType",mType);
        bundle.putString("mMonth",mMonth);
        bundle.putString("mYear",mYear);
        bundle.putString("mQuarter",mQuarter);
        fg.setArguments(bundle);
        return fg;
    }
    /**
     * Opens the report screen with type 119 and isTeam true for the given team id, carrying the
     * current period and mType so the child report starts on the same period.
     */
    @Override
    public void clickItemListener(int entId) {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 119);
        intent.putExtra("teamId", entId);
        intent.putExtra("isTeam", true);
        intent.putExtra("mMonth", mMonth);
        intent.putExtra("mYear", mYear);
        intent.putExtra("mQuarter",mQuarter);
        intent.putExtra("mType",mType);
        getActivity().startActivity(intent);
    }

    /**
     * Accepts the picker's result only when resultCode is 11 and data is present. The chosen id
     * replaces teamId, falling back to 0 if the extra is missing, and the report reloads for the
     * current period.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data!=null&&resultCode==11){
            teamId = data.getIntExtra("heigher_id", 0);
            String heigher_name = data.getStringExtra("heigher_name");
            tvDepart.setText(heigher_name);
            connectNet(mType,mMonth,mYear,mQuarter);
        }
    }

    /**
     * Only valueType 2 is handled. position indexes group_employee_list from the last response,
     * and the employee screen receives its period under the keys typeSelect, month, year and
     * quarter, unlike the team screens.
     */
    @Override
    public void clickItemListenerBarAdapter(int position, int valueType) {
        //柱状图的type ：1为1级的，2为2级的
        //例子：点击2级柱状图跳到相应员工的报表
       if(valueType ==2){
           int employee_id = group_employee_list.get(position).employee_id; //被点击的员工id
           Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
           intent.putExtra("type", 113);
           intent.putExtra("typeSelect",mType);
           intent.putExtra("month",mMonth);
           intent.putExtra("year",mYear);
           intent.putExtra("quarter",mQuarter);
           intent.putExtra("employee_id",employee_id);
           getActivity().startActivity(intent);

       }

    }

    /**
     * position indexes team_rank from the last response; the extras match clickItemListener, so
     * the sub-team screen opens on the same period.
     */
    @Override
    public void onclickReportForDepartRankAdapter(int position) {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("teamId", team_rank.get(position).team_id);
        intent.putExtra("isTeam", true);
        intent.putExtra("mMonth", mMonth);
        intent.putExtra("mYear", mYear);
        intent.putExtra("mQuarter", mQuarter);
        intent.putExtra("mType",mType);
        intent.putExtra("type", 119);
        getActivity().startActivity(intent);
    }

    /**
     * Only valueType 1 is handled; position indexes mGroup_list, the list the sub-team bars were
     * built from in connectNet, and the extras carry the current period to the sub-team screen.
     */
    @Override
    public void clickBarListener(int position, int valueType) {
        if(valueType ==1){
            Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
            intent.putExtra("teamId", mGroup_list.get(position).team_id);
            intent.putExtra("isTeam", true);
            intent.putExtra("mMonth", mMonth);
            intent.putExtra("mYear", mYear);
            intent.putExtra("mQuarter", mQuarter);
            intent.putExtra("mType", mType);
            intent.putExtra("type", 119);
            getActivity().startActivity(intent);
        }

    }
}
