/*
 * Shows the performance (业绩) of a team, or of one person in it, over an optional date range and in
 * a chosen sort order. Every reload goes through connectNet, which reads the shared filter fields
 * (team_id, employee_id, mStartTime, mEendTime, sort, sortType) and rebuilds a two-level
 * expandable list: one entry per team, with that team's achievement records as its sub items. The
 * click handlers, the pop-up choices and onActivityResult change those fields first and then call
 * connectNet. initView must run before any of them, because it sets mToday and mMonthDay, which
 * the date shortcuts use later.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.AchieveTeamAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.AchieveTeamBean;
import com.fentebex.customermanagement.model.AchieveTeamFirstBean;
import com.fentebex.customermanagement.model.AchieveTeamSecBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Describe:团队业绩
 */
public class AchieveTeamFragment extends BaseVfourFragment implements AchieveTeamAdapter.ClickDetail {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.ll_choose_depart)
    LinearLayout llChooseDepart;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_depart_achieve)
    TextView tvDepartAchieve;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.rf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.line)
    View line;

    /**
     * Title bar. It is made visible only when the arguments ask for a title.
     */
    private View toolbar;
    private List<MultiItemEntity> mList = new ArrayList<>();
    private AchieveTeamAdapter mAdatper;
    private String mStartTime = "", mEendTime = "";//开始时间，结束时间
    private MyPopupWindow timePopWindow;//时间段选择
    private MyPopupWindow sortPopWindow;//排序切换
    private ArrayList<String> listSort;//排序切换
    /**
     * Today as yyyy-MM-dd, built in initView from BaseApplication's year, month and day. Empty
     * until initView runs.
     */
    private String mToday = "";
    private int team_id;//团队id

    /**
     * Default order is newest first. It matches the first entry of listSort, and the server
     * receives the pair as its sort field and direction.
     */
    private String sort = "create_date";
    private String sortType = "desc";

    private String team_name;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_achieve_team;
    }

    @Override
    public void initView(View view) {

        toolbar = view.findViewById(R.id.title_bar);
        // The order of these labels matters: showWindow maps pop-up position 0 to 3 onto
        // date/money and desc/asc in exactly this order.
        listSort = new ArrayList<>();
        listSort.add("时间降序");
        listSort.add("时间升序");
        listSort.add("业绩降序");
        listSort.add("业绩升序");

        // Zero-pads the month and day so the dates read yyyy-MM-dd. For example, month 3 becomes
        // "03" and day 12 stays "12".
        String month = "";
        String day = "";
        if (BaseApplication.mMonth < 10) {
            month = 0 + "" + BaseApplication.mMonth;
        } else {
            month = BaseApplication.mMonth + "";
        }
        if (BaseApplication.mDay < 10) {
            day = 0 + "" + BaseApplication.mDay;
        } else {
            day = BaseApplication.mDay + "";
        }
        mToday = BaseApplication.mThisYear + "-" + month + "-" + day;

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);//1号
        // Rolling day 1 back by one wraps to the last day of the same month without changing the
        // month. In a 30-day month this gives 30; in February of a non-leap year it gives 28.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);//向前滚动一天-1，本月最后一天
        mMonthDay = calendar.get(Calendar.DAY_OF_MONTH);

        // With arguments, the team comes from getInstance. Without them, initView falls back to
        // the logged-in user's own team. team_name is set from the arguments only when show_title
        // is true.
        Bundle bundle = getArguments();
        if (bundle != null) {
            team_id = bundle.getInt("team_id");

            boolean show_title = bundle.getBoolean("show_title");
            if (show_title) {
                String title = bundle.getString("title");
                toolbar.setVisibility(View.VISIBLE);
                titleTvTitle.setText(title + "的业绩");
                team_name = title;
            }
        } else {
            team_name = userInfo.getTeam_name();
            team_id = userInfo.getTeam_id();
        }

        ProgressLayout mProgressLayout = new ProgressLayout(getActivity());
        mRf.setHeaderView(mProgressLayout);
        // Float refresh keeps the list in place while the progress header shows above it.
        mRf.setFloatRefresh(true);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mAdatper = new AchieveTeamAdapter(mList, getActivity());
        mRv.setAdapter(mAdatper);
        mRv.setLayoutManager(manager);
        // Tapping a row in the adapter calls back into onClickDetailListener below.
        mAdatper.setOnclickDetailListener(this);

        //刷新事件
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh reloads with whatever filters are currently set, so the chosen
                // range and sort survive a refresh.
                connectNet(team_id, mStartTime, mEendTime, employee_id, sort, sortType);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // There is no paging; load-more is closed at once and the full list always comes
                // from a single request.
                mRf.finishLoadmore();
            }


        });

        // First load: no date limits (both times empty), no person filter (-1) and the default
        // sort.
        connectNet(team_id, mStartTime, mEendTime, employee_id, sort, sortType);

    }

    /**
     * @param team_id   部门ID
     * @param starttime 开始时间
     * @param endtime   结束时间
     * @param sort      排序
     * @param sortType  排序规则
     */
    private void connectNet(int team_id, String starttime, String endtime, int employee_id, String sort, String sortType) {

        // Runs the request on the IO scheduler and delivers the result on the main thread, so the
        // views can be touched directly in the consumers. The subscription is kept in the
        // disposable field.
        disposable = NetworkRequest.getNetworkApi()
                .getTeamAchieve(team_id, starttime, endtime, employee_id, sort, sortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AchieveTeamBean>() {
                    @Override
                    public void accept(AchieveTeamBean bean) throws Exception {
                        // Code 0 marks success; any other code takes the else branch.
                        if (bean.code == 0) {
                            List<AchieveTeamBean.DataBean.ListBeanX> list = bean.data.list;
                            // titleName stays empty until a department or person has been picked
                            // in onActivityResult. Until then the generic department label is
                            // shown.
                            if (TextUtils.isEmpty(titleName)) {
                                tvDepartAchieve.setText("部门业绩：" + MyUtils.getBigNum(bean.data.team_sum_achievement) + "￥");
                            } else {
                                tvDepartAchieve.setText(titleName + "业绩：" + MyUtils.getBigNum(bean.data.team_sum_achievement) + "￥");
                            }
                            // On an empty result, mList keeps its previous entries, but the
                            // refresh layout holding the list is hidden and the empty view is
                            // shown instead.
                            if (list == null || list.size() == 0) {
                                mRf.setVisibility(View.GONE);
                                rlEmpty.setVisibility(View.VISIBLE);

                            } else {
                                mRf.setVisibility(View.VISIBLE);
                                rlEmpty.setVisibility(View.GONE);
                                // The list is cleared before rebuilding, so repeated reloads
                                // replace the entries rather than append to them.
                                mList.clear();
                                for (int i = 0; i < list.size(); i++) {
                                    AchieveTeamFirstBean firstBean = new AchieveTeamFirstBean();
                                    firstBean.team_id = list.get(i).team_id;
                                    firstBean.team_name = list.get(i).team_name;
                                    firstBean.achievement_sum = list.get(i).achievement_sum;
                                    // subNum records how many records the team has, and is 0 when
                                    // the server sends no inner list. Example: a team with 3
                                    // records gets subNum 3 and three sub items.
                                    firstBean.subNum = list.get(i).list == null ? 0 : list.get(i).list.size();
                                    if (list.get(i).list != null) {
                                        for (int j = 0; j < list.get(i).list.size(); j++) {
                                            List<AchieveTeamBean.DataBean.ListBeanX.ListBean> allSubList = list.get(i).list;
                                            AchieveTeamSecBean secBean = new AchieveTeamSecBean();
                                            secBean.achievement_id = allSubList.get(j).achievement_id;
                                            secBean.create_date = allSubList.get(j).create_date;
                                            secBean.create_time = allSubList.get(j).create_time;
                                            secBean.employee_id = allSubList.get(j).employee_id;
                                            secBean.employee_name = allSubList.get(j).employee_name;
                                            secBean.customer_name = allSubList.get(j).customer_name;
                                            secBean.money = allSubList.get(j).money;
                                            secBean.project_id = allSubList.get(j).project_id;
                                            secBean.project_name = allSubList.get(j).project_name;
                                            // Each record becomes a second-level item attached to
                                            // its team entry, so the adapter can expand it under
                                            // that team.
                                            firstBean.addSubItem(secBean);
                                        }
                                    }
                                    mList.add(firstBean);

                                }
                                // The adapter is handed the rebuilt list only after every team has
                                // been added.
                                mAdatper.setNewData(mList);

                            }

                        } else {
                            // A non-zero code shows the server message when there is one. It
                            // ends the refresh before returning.
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                            mRf.finishRefreshing();
                            return;
                        }
                        // Reached only on success, because the failure branch returns early. Both
                        // paths therefore stop the refresh spinner.
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network or parse error, the spinner stops and a generic
                        // load-failure toast is shown; the current list is left as it was.
                        mRf.finishRefreshing();
                        ToastUtil.showToast("加载业绩失败");
                    }
                });

    }

    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.ll_choose_depart, R.id.ll_choose_person, R.id.tv_time, R.id.tv_week, R.id.ll_today, R.id.ll_month, R.id.tv_sort, R.id.iv_second_navigation, R.id.iv_title_back, R.id.rl_department, R.id.tv_achieve_downloaw})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_start_time:
                // Picking a start time changes only the start. The end keeps its current value,
                // which may be empty, meaning no upper limit.
                new TimeUtil(getActivity()).selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String time) {
                        mStartTime = time;
                        tvStartTime.setText(mStartTime);
                        connectNet(team_id, mStartTime, mEendTime, employee_id, sort, sortType);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            case R.id.ll_end_time:
                // Same as the start picker, but for the end of the range only.
                new TimeUtil(getActivity()).selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String time) {
                        mEendTime = time;
                        tvEndTime.setText(mEendTime);
                        connectNet(team_id, mStartTime, mEendTime, employee_id, sort, sortType);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            case R.id.ll_choose_depart:
                Intent departIntent = new Intent(getActivity(), OneStageNavigationActivity.class);
                // Opens the department picker (type 33) for the user's own team, not the team
                // currently shown. It passes the current team_name. The result comes back through
                // onActivityResult.
                departIntent.putExtra("type", 33);
                departIntent.putExtra("team_id", userInfo.getTeam_id());
                departIntent.putExtra("team_name", team_name);
                departIntent.putExtra("isShow", true);
                // Request code 11. onActivityResult switches on the result code, so only results
                // returned with code 20 take effect.
                startActivityForResult(departIntent, 11);
                break;
            case R.id.ll_choose_person:
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 40);
                // Person picker (type 40), started with request code 18.
                startActivityForResult(intent, 18);
                break;

            case R.id.tv_week:
                // Both times are cleared, so this button reloads without date limits and puts the
                // placeholder labels back.
                mStartTime = "";
                mEendTime = "";
                tvStartTime.setText("开始时间");
                tvEndTime.setText("结束时间");
                connectNet(team_id, mStartTime, mEendTime, employee_id, sort, sortType);
                break;

            case R.id.ll_today:
                // Today's range uses the same date as both start and end.
                mStartTime = mToday;
                mEendTime = mToday;
                tvStartTime.setText(mToday);
                tvEndTime.setText(mToday);
                connectNet(team_id, mStartTime, mEendTime, employee_id, sort, sortType);
                break;
            case R.id.ll_month:
                String month = "";
                if (BaseApplication.mMonth < 10) {
                    month = 0 + "" + BaseApplication.mMonth;
                } else {
                    month = BaseApplication.mMonth + "";
                }
                mStartTime = BaseApplication.mThisYear + "-" + month + "-" + "01";
                // mMonthDay is not padded, but it is always 28 or more, so the date still has two
                // digits.
                mEendTime = BaseApplication.mThisYear + "-" + month + "-" + mMonthDay;
                tvStartTime.setText(mStartTime);
                tvEndTime.setText(mEendTime);
                connectNet(team_id, mStartTime, mEendTime, employee_id, sort, sortType);

                break;
            case R.id.tv_time:
                // Time-slot pop-up (flag 1), anchored under the line view. Its options come from
                // Constants.getTimeSlot().
                showWindow(timePopWindow, line, Constants.getTimeSlot(), 1);
                break;
            case R.id.tv_sort:
                // Sort pop-up (flag 2), using the labels built in initView.
                showWindow(sortPopWindow, line, listSort, 2);
                break;

            case R.id.rl_department:
                Intent intent1 = new Intent(getActivity(), OneStageNavigationActivity.class);
                // Department selection for assessment (type 134), rooted at the user's own team.
                // It uses request code 20, and the same number is the result code handled in
                // onActivityResult.
                intent1.putExtra("type", 134);
                intent1.putExtra("team_id", userInfo.getTeam_id());
                intent1.putExtra("team_name", userInfo.getTeam_name());
                intent1.putExtra("isShow", true);
                startActivityForResult(intent1, 20);
                break;
            case R.id.tv_achieve_downloaw:
                //二级导航栏下载业绩文件

                Intent downLowIntent = new Intent(getActivity(), OneStageNavigationActivity.class);
                downLowIntent.putExtra("type", 142);
                // The download screen receives the team currently shown, not the user's own team,
                // under the keys team_id and team_Name.
                downLowIntent.putExtra("team_id",team_id);
                downLowIntent.putExtra("team_Name",team_name);
                downLowIntent.putExtra("isBossFrom",true);
                getActivity().startActivity(downLowIntent);

                break;
            case R.id.iv_title_back:
                // Back arrow in this fragment's own title bar closes the hosting activity.
                getActivity().finish();
                break;
            case R.id.iv_second_navigation:
                Intent SecondnavigationIntent = new Intent(getActivity(), OneStageNavigationActivity.class);
                // Opens the second-level navigation screen (type 39); no result is expected.
                SecondnavigationIntent.putExtra("type",39);
                getActivity().startActivity(SecondnavigationIntent);
                break;
        }


    }

    /**
     * 返回本fragment的实例
     *
     * @param team_id    团队id
     * @param show_title 是否显示标题
     * @param title      标题名称
     * @return AchieveTeamFragment  返回改fragment，实例化参数从bundle中取
     */
    public static AchieveTeamFragment getInstance(int team_id, boolean show_title, String title) {
        // The keys set here must match the ones initView reads from getArguments.
        AchieveTeamFragment fragment = new AchieveTeamFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("team_id", team_id);
        bundle.putBoolean("show_title", show_title);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClickDetailListener(int IndexTeamId, boolean isShowTitle, String showTitle) {
        // Opens the detail screen (type 129) for the tapped team, passing the same team_id,
        // show_title and title keys that getInstance writes.
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 129);
        intent.putExtra("team_id", IndexTeamId);
        intent.putExtra("show_title", isShowTitle);
        intent.putExtra("title", showTitle);
        getActivity().startActivity(intent);
    }

    private void showWindow(MyPopupWindow windowPop, View view1, List<String> list, final int flag) {
        // Uses the window passed in when it is not null. Otherwise it builds a new one whose
        // callback is chosen by flag: 1 for time slots, 2 for sort order.
        MyPopupWindow popup = windowPop == null ? new MyPopupWindow(getActivity(), view1, list, new MyPopupWindow.ChooseItemListener1() {
            @Override
            public void choosedItem(int position) {
                if (flag == 1) {
                    tvTime.setText(Constants.getTimeSlot().get(position));
                    // Positions follow the order of Constants.getTimeSlot(): 0 all time, 1 today,
                    // 2 this week, 3 this month, 4 this year.
                    if (position == 0) {
                        //全部时间
                        mStartTime = "";
                        mEendTime = "";
                    } else if (position == 1) {
                        //今天
                        mStartTime = mToday;
                        mEendTime = mToday;
                    } else if (position == 2) {
                        //本周
                        mStartTime = MyUtils.getStartDayOfWeekNo(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR));
                        mEendTime = MyUtils.getEndDayOfWeekNo(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR));
                    } else if (position == 3) {
                        //本月
                        String month = "";
                        if (BaseApplication.mMonth < 10) {
                            month = 0 + "" + BaseApplication.mMonth;
                        } else {
                            month = BaseApplication.mMonth + "";
                        }
                        mStartTime = BaseApplication.mThisYear + "-" + month + "-" + "01";
                        mEendTime = BaseApplication.mThisYear + "-" + month + "-" + mMonthDay;
                    } else if (position == 4) {
                        //本年
                        mStartTime = BaseApplication.mThisYear + "-" + "01" + "-" + "01";
                        mEendTime = BaseApplication.mThisYear + "-" + "12" + "-" + "31";
                    }

                    // All-time leaves both fields empty, so the placeholder labels are shown
                    // instead of empty text.
                    if (position == 0) {
                        tvStartTime.setText("开始时间");
                        tvEndTime.setText("结束时间");
                    } else {
                        tvStartTime.setText(mStartTime);
                        tvEndTime.setText(mEendTime);
                    }
                    connectNet(team_id, mStartTime, mEendTime, employee_id, sort, sortType);
                } else if (flag == 2) {
                    tvSort.setText(listSort.get(position));

                    // Sort positions 0 to 3 give date desc, date asc, money desc and money asc,
                    // matching the order of the listSort labels.
                    if (position == 0) {
                        sort = "create_date";
                        sortType = "desc";
                        connectNet(team_id, mStartTime, mEendTime, employee_id, sort, sortType);
                    } else if (position == 1) {
                        sort = "create_date";
                        sortType = "asc";
                        connectNet(team_id, mStartTime, mEendTime, employee_id, sort, sortType);
                    } else if (position == 2) {
                        sort = "money";
                        sortType = "desc";
                        connectNet(team_id, mStartTime, mEendTime, employee_id, sort, sortType);
                    } else if (position == 3) {
                        sort = "money";
                        sortType = "asc";
                        connectNet(team_id, mStartTime, mEendTime, employee_id, sort, sortType);
                    }
                }
            }
        }) : windowPop;
        popup.showAsDropDown(view1);
    }

    /**
     * -1 means no person filter; the request then covers the whole team.
     */
    private int employee_id = -1;//此处代表人员id

    /**
     * Days in the current month, computed once in initView.
     */
    private int mMonthDay;//本月天数

    /**
     * Name of the department or person last picked. It replaces the generic label in the total
     * line.
     */
    private String titleName;//小标题名称

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data is ignored, so backing out of a picker changes nothing.
        if (data != null) {
            switch (resultCode) {
                case 20://选择的受考核人,选择部门时

                    // is_depart tells whether the returned id names a department or a person. Both
                    // are read from the same "id" extra, which defaults to 0.
                    boolean isDepart = data.getBooleanExtra("is_depart", false);
                    int team_id1 = data.getIntExtra("id", 0);
                    String name1 = data.getStringExtra("name");
                    tvDepart.setText(name1);
                    titleName = name1;
                    titleTvTitle.setText(name1 + "的业绩");
                    // A department replaces team_id and clears any person filter.
                    if (isDepart) {
                        team_id = team_id1;
                        employee_id = -1;
                    } else {
                        // A person keeps the current team_id and narrows the request to that
                        // employee.
                        employee_id = team_id1;
                    }
                    // Reloads with the new target, keeping the current date range and sort.
                    connectNet(team_id, mStartTime, mEendTime, employee_id, sort, sortType);

                    break;
            }
        }
    }
}
