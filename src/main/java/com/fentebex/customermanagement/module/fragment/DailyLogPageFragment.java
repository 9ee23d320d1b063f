/*
 * Shows a paged list of work-log entries for one employee over a date window that the user steps
 * through by day, week, month or year, fetching each page from the network into a pull-to-refresh
 * list. initView registers with EventBus, builds the list and calls initData, which derives
 * today's date parts, sets the window for the navigation mode and calls getData. The previous and
 * next buttons, date pickers, type sheet, refresh gestures and bus events all change the shared
 * fields mStartTime, mEndTime, log_type and page, then call getData, mostly after resetting page
 * to 1 and clearing the adapter. isOver blocks further previous and next steps until a response
 * has been handled.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.DailyLogAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.DailyLogResult;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 日志分页界面
 */
public class DailyLogPageFragment extends BaseVfourFragment {

    private DailyLogAdapter adapter;//适配器
    /**
     * getData increments this only after a non-empty page arrives, so it stays 1 until the first
     * results land.
     */
    private int page = 1; //页数，从1 开始
    /**
     * Sent as the page size in every getData request.
     */
    private static final int rows = 20; //每页 显示条目的 个数
    /**
     * The response handlers set this false after cancelling the waiting dialog, and the bus
     * handler sets it true again before reloading, so the dialog shows only on those loads.
     */
    private boolean firstTime = true; //首次加载时为true,否则为false
    /**
     * The format depends on the path that set it: initData gives 2024-03-05, while stepping one
     * day back from the 6th gives 2024-3-05.
     */
    private String mData; //当前显示的日期
    private int mYear; //年
    private int mMonth; //月
    private int mDay;   //天
    /**
     * Kept between 1 and 5 by week stepping, and passed together with "year-month" to
     * TimeUtil.getDateSection.
     */
    private int mWeek;  //第几周
    /**
     * Computed once in initData for the month current at that time. Day navigation in tvNext uses
     * it as the last day.
     */
    private int mMonthDay;    //月天数

    /**
     * Taken from userInfo, then replaced by the "id" argument when the fragment is opened with
     * isFromTeam.
     */
    private int employee_id; //职员ID

    /**
     * Shown only when the arguments say isFromTeam.
     */
    private View titleBar;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.mEmpty)
    RelativeLayout mEmpty;
    @BindView(R.id.mRlDataSelect)
    RelativeLayout mRlDataSelect;

    @BindView(R.id.mTvData)
    TextView mTvData;
    @BindView(R.id.mTvNext)
    TextView mTvNext;
    @BindView(R.id.mTvPer)
    TextView mTvPer;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvReportType)
    TextView tvReportType;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;

    private List<String> typeList;
    private BottomSheetDialog setTypeDialog = null;
    private StringListAdapter typeListAdapter;

    public DailyLogPageFragment() {
        // Required empty public constructor
    }


    private String mStartTime = "";//开始时间
    private String mEndTime = "";//截止时间
    /**
     * The navigation mode, read from the "type" argument; it decides what the previous and next
     * buttons step by.
     */
    private int type = 1;//报告类型，1：日报，2：周报，3：月报，4：年报

    /**
     * Sent as the log filter. It starts from the same "type" argument, but the type sheet and bus
     * message 10008 change it without touching the navigation mode.
     */
    private int log_type = 1;//日志类型

    /**
     * This form leaves out "isFromTeam", so initData keeps the signed-in user's id and title.
     */
    public static DailyLogPageFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        DailyLogPageFragment fragment = new DailyLogPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used to view another employee: id and name replace the user's, and start_date overrides the
     * window start computed in initData.
     */
    public static DailyLogPageFragment newInstance(int type, int id, String name,boolean isFromTeam,String startTime) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("id", id);
        args.putString("name", name);
        args.putString("start_date",startTime);
        args.putBoolean("isFromTeam",isFromTeam);
        DailyLogPageFragment fragment = new DailyLogPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_log_page;
    }

    @Override
    public void initView(View view) {
        titleBar = view.findViewById(R.id.title_bar);
        // This registration is paired with the unregister in onDestroyView, and it lets
        // onEventMainThread rerun initData.
        EventBus.getDefault().register(this);
        // setupRecyclerView must run before initData, because initData ends in getData, whose
        // callbacks use adapter and refreshLayout.
        setupRecyclerView();
        log_type = getArguments().getInt("type", 1);
        initData();
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();//获得当前日历对象
        mYear = calendar.get(Calendar.YEAR);//获取年份
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        mMonth = calendar.get(Calendar.MONTH) + 1;//获取月份
        mDay = calendar.get(Calendar.DATE);//获取日
        mWeek = TimeUtil.getWeekAndDay();    //第几周
        mData = new SimpleDateFormat("yyyy-MM-dd").format(new Date());//当天

        // Rolling DATE by -1 from the first day wraps within the same month instead of moving to
        // the previous one, which yields the last day; in February 2024 it lands on 29.
        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
        calendar.roll(Calendar.DATE, -1);//日期回滚一天，也就是本月最后一天
        mMonthDay = calendar.get(Calendar.DATE);

        mTvTitle.setText(userInfo.getEmployee_name() + "的工作日志");
        // The labels are kept in position order, so position + 1 in the sheet gives log types 1 to
        // 4.
        typeList = new ArrayList<>();
        typeList.add("日  报");
        typeList.add("周  报");
        typeList.add("月  报");
        typeList.add("年  报");

        if (userInfo != null) {
            employee_id = userInfo.getEmployee_id();
            // The waiting dialog is created once from the inherited builder and reused on later
            // loads.
            if (firstTime) {
                if (watingDialog == null) {
                    watingDialog = build.show();
                } else {
                    if (!watingDialog.isShowing()) {
                        watingDialog.show();
                    }
                }
            }
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 1);
            if (bundle.getBoolean("isFromTeam")) {
                titleBar.setVisibility(View.VISIBLE);
                String name = bundle.getString("name");
                mStartTime = bundle.getString("start_date");
                mTvTitle.setText(name);
                employee_id = bundle.getInt("id");
                mTvTitle.setText(name + "的工作日志");

            }
        }

        // Each mode sets the step labels and the initial window; for week mode, getDateSection
        // receives, for example, "2024-3" and week 2, and its start_date and end_date become the
        // bounds.
        switch (type) {
            case 1://日报
                mTvPer.setText("前一天");
                mTvNext.setText("后一天");
                mTvData.setText(mData);
                mStartTime = mData;
                mEndTime = mData;
                break;
            case 2://周报
                mTvPer.setText("前一周");
                mTvNext.setText("后一周");
                Log.i("周", mWeek + "哈");
                mTvData.setText(mYear + " 年" + mMonth + " 月第 " + mWeek + " 周");
                HashMap<String, String> map = TimeUtil.getDateSection(mYear + "-" + mMonth, mWeek);
                mStartTime = map.get("start_date");
                mEndTime = map.get("end_date");
                break;
            case 3://月报
                mTvPer.setText("前一月");
                mTvNext.setText("后一月");
                // For March 2024 this gives 2024-03-01 to 2024-03-31; months 10 to 12 need no
                // padding.
                if (mMonth < 10) {
                    mStartTime = mYear + "-0" + mMonth + "-01";
                    mEndTime = mYear + "-0" + mMonth + "-" + mMonthDay;
                } else {
                    mStartTime = mYear + "-" + mMonth + "-01";
                    mEndTime = mYear + "-" + mMonth + "-" + mMonthDay;
                }
                mTvData.setText(mYear + "-" + mMonth);
                break;
            case 4://年报
                mTvPer.setText("前一年");
                mTvNext.setText("后一年 ");
                // Only the start is set in year mode; mEndTime keeps the value it already held.
                mStartTime = mYear + "-01-01";
                mTvData.setText(mYear + "");
                break;
        }
        // This is applied after the switch, so a team view's start_date replaces the computed
        // start while the computed end is kept.
        if (bundle != null && bundle.getBoolean("isFromTeam")) {
            mStartTime = bundle.getString("start_date");
        }
        getData();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new DailyLogAdapter();
        recyclerview.setAdapter(adapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Items are animated in and out over 1000 ms.
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recyclerview.setItemAnimator(animator);

        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down restarts at page 1 and clears the list, so the response goes through
                // refreshCard instead of being appended.
                page = 1;
                if (adapter != null) {
                    adapter.setDataList(null);
                }
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more requests the current page, which the last non-empty response has
                // already advanced.
                getData();
            }
        });
    }

    /**
     * Replaces the list and switches between the empty view and the list; a zero-size list hides
     * the refresh layout entirely.
     */
    void refreshCard(List<DailyLogResult.DailyLog> loanList) {
        adapter.setDataList(loanList);
        if (loanList.size() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends a later page and leaves the empty view as it is.
     */
    void loadMoreCard(List<DailyLogResult.DailyLog> loanList) {
        adapter.addItems(loanList);
    }

    /**
     * Message 1 reloads with the current log type, and 10008 first takes a new log type from obj
     * as an Integer. Both rerun initData, which resets year, month, day and week to today and
     * shows the waiting dialog again.
     */
    @Subscribe
    public void onEventMainThread(EventBusMsg event) {
        if (event.what == 1) {
            page = 1;
            firstTime = true;
            initData();
        } else if (event.what == 10008) {
            Integer instance = (Integer) event.obj;
            log_type = instance.intValue();
            page = 1;
            firstTime = true;
            initData();
        }

    }

    @OnClick(R.id.tvReportType)
    void setLogType() {
        // The sheet is built on the first tap and reused afterwards, so later calls only show it.
        if (setTypeDialog == null) {
            setTypeDialog = new BottomSheetDialog(getActivity());
            View bView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView recyclerView = bView.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            typeListAdapter = new StringListAdapter(getActivity(), typeList);
            typeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvReportType.setText(typeListAdapter.getDatas().get(position));
                    // Positions 0 to 3 map to log types 1 to 4; choosing the type already in use
                    // only closes the sheet, without a request.
                    int report_type = position + 1;
                    if (log_type != report_type) {
                        log_type = report_type;
                        page = 1;
                        if (adapter != null) {
                            adapter.setDataList(null);
                        }
                        getData();
                    }
                    setTypeDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            recyclerView.setAdapter(typeListAdapter);
            setTypeDialog.setContentView(bView);
        }
        setTypeDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribe();
        // Ends the registration made in initView, so bus events stop reaching this fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.mIvTitleBack)
    void finishPage() {
        getActivity().finish();
    }

    /**
     * A picked start date replaces only mStartTime and refetches from page 1; the day, week, month
     * and year fields used for stepping stay unchanged.
     */
    @OnClick(R.id.tvStartTime)
    void startTime() {
        TimeUtil timeUtil = new TimeUtil(getActivity());
        timeUtil.selectYearMonthDay(new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(String time) {
                tvStartTime.setText(time);
                mStartTime = time;
                page = 1;
                if (adapter != null) {
                    adapter.setDataList(null);
                }
                getData();
            }

            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * Mirrors startTime for the end of the window.
     */
    @OnClick(R.id.tvEndTime)
    void endTime() {
        TimeUtil timeUtil = new TimeUtil(getActivity());
        timeUtil.selectYearMonthDay(new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(String time) {
                tvEndTime.setText(time);
                mEndTime = time;
                page = 1;
                if (adapter != null) {
                    adapter.setDataList(null);
                }
                getData();
            }

            @Override
            public void dismiss() {

            }
        });
    }

    /*
    前一（天、周、月、年）
     */
    @OnClick(R.id.mTvPer)
    void tvPer() {
        // Each branch acts only while isOver is true and sets it false after starting a request,
        // so taps made before the response is handled are ignored.
        switch (type) {
            case 1://日报
                // Day steps stay inside the month, and nothing happens at day 1. The month is
                // written unpadded, so from the 10th of March 2024 a tap gives 2024-3-09.
                if (mDay > 1 && isOver) {
                    mDay--;
                    if (mDay < 10) {
                        mData = mYear + "-" + mMonth + "-0" + mDay;
                    } else {
                        mData = mYear + "-" + mMonth + "-" + mDay;
                    }
                    mStartTime = mData;
                    mEndTime = mData;
                    mTvData.setText(mData);
                    tvStartTime.setText(mStartTime);
                    tvEndTime.setText(mEndTime);
                    page = 1;
                    if (adapter != null) {
                        adapter.setDataList(null);
                    }
                    getData();

                    isOver = false;
                }


                break;
            case 2://周报
                if (isOver) {
                    // Going back from week 1 moves to week 5 of the previous month; at week 1 of
                    // January the method returns, with no request and isOver left as it was.
                    if (mWeek > 1) {
                        --mWeek;
                    } else if (mMonth == 1) {
                        return;
                    } else {
                        mWeek = 5;
                        --mMonth;
                    }
                    HashMap<String, String> map = TimeUtil.getDateSection(mYear + "-" + mMonth, mWeek);
                    mStartTime = map.get("start_date");
                    mEndTime = map.get("end_date");
                    mTvData.setText(mYear + " 年" + mMonth + " 月第 " + mWeek + " 周");
                    tvStartTime.setText(mStartTime);
                    tvEndTime.setText(mEndTime);
                    page = 1;
                    if (adapter != null) {
                        adapter.setDataList(null);
                    }
                    getData();

                    isOver = false;
                }
                break;
            case 3://月报
                // Month steps stop at January; from month 11 a tap gives 2024-10, a start of
                // 2024-10-01 and an end from MyUtils.getLastDayOfMonth.
                if (mMonth > 1 && isOver) {
                    --mMonth;
                    if (mMonth < 10) {
                        mData = mYear + "-0" + mMonth;
                    } else {
                        mData = mYear + "-" + mMonth;
                    }
                    mTvData.setText(mData);
                    mStartTime = mData + "-01";
                    mEndTime = MyUtils.getLastDayOfMonth(mData);
                    tvStartTime.setText(mStartTime);
                    tvEndTime.setText(mEndTime);
                    page = 1;
                    if (adapter != null) {
                        adapter.setDataList(null);
                    }
                    getData();

                    isOver = false;
                }
                break;
            case 4://年报
                // Years have no bound, and the window is always the full calendar year.
                if (isOver) {
                    mYear--;
                    mData = mYear + "";
                    mTvData.setText(mData);
                    mStartTime = mYear + "-01-01";
                    mEndTime = mYear + "-12-31";
                    tvStartTime.setText(mStartTime);
                    tvEndTime.setText(mEndTime);
                    page = 1;
                    if (adapter != null) {
                        adapter.setDataList(null);
                    }
                    getData();

                    isOver = false;
                }
                break;
        }
    }

    /*
    后一（天、周、月、年）
     */
    @OnClick(R.id.mTvNext)
    void tvNext() {
        // Mirrors tvPer, gated by the same isOver flag, with the upper bounds each mode uses.
        switch (type) {
            case 1://日报
                // Forward day steps stop at mMonthDay, the length of the month that was current
                // when initData ran.
                if (mDay < mMonthDay && isOver) {
                    mDay++;
                    if (mDay < 10) {
                        mData = mYear + "-" + mMonth + "-0" + mDay;
                    } else {
                        mData = mYear + "-" + mMonth + "-" + mDay;
                    }
                    mTvData.setText(mData);
                    mStartTime = mData;
                    mEndTime = mData;
                    tvStartTime.setText(mStartTime);
                    tvEndTime.setText(mEndTime);
                    page = 1;
                    if (adapter != null) {
                        adapter.setDataList(null);
                    }
                    getData();

                    isOver = false;
                }
                break;
            case 2://周报
                if (isOver) {
                    // Week 5 moves to week 1 of the next month; at week 5 of December the method
                    // returns without a request.
                    if (mWeek < 5) {
                        mWeek++;
                    } else if (mMonth == 12) {
                        return;
                    } else {
                        mWeek = 1;
                        mMonth++;
                    }
                    HashMap<String, String> map = TimeUtil.getDateSection(mYear + "-" + mMonth, mWeek);
                    mStartTime = map.get("start_date");
                    mEndTime = map.get("end_date");
                    mTvData.setText(mYear + " 年" + mMonth + " 月第 " + mWeek + " 周");
                    tvStartTime.setText(mStartTime);
                    tvEndTime.setText(mEndTime);
                    page = 1;
                    if (adapter != null) {
                        adapter.setDataList(null);
                    }
                    getData();

                    isOver = false;
                }
                break;
            case 3://月报
                if (isOver) {
                    // The month is written without a leading zero here, for example 2024-3-01, and
                    // the end day is that month's last day.
                    if (mMonth < 12) {
                        mMonth++;
                        mData = mYear + "-" + mMonth;
                        mStartTime = mData + "-01";
                        mEndTime = MyUtils.getLastDayOfMonth(mData);
                        mTvData.setText(mData);
                        tvStartTime.setText(mStartTime);
                        tvEndTime.setText(mEndTime);
                        page = 1;
                        if (adapter != null) {
                            adapter.setDataList(null);
                        }
                        getData();

                        isOver = false;
                    }
                }
                break;
            case 4://年报
                if (isOver) {
                    mYear++;
                    mData = mYear + "";
                    mStartTime = mYear + "-01-01";
                    mEndTime = mYear + "-12-31";
                    mTvData.setText(mData);
                    tvStartTime.setText(mStartTime);
                    tvEndTime.setText(mEndTime);
                    page = 1;
                    if (adapter != null) {
                        adapter.setDataList(null);
                    }
                    getData();

                    isOver = false;
                }
                break;
        }
    }

    /**
     * The stepping methods set this false when they start a request, and only getData's success
     * handler sets it true again.
     */
    private boolean isOver = true;

    private void getData() {
        // Requests one page for employee_id, the current window, log_type, page and rows, with -1
        // as the last argument. The network work runs on an io thread, both handlers run on the
        // main thread, and the subscription is stored in the inherited disposable.
        disposable = NetworkRequest.getNetworkApi().getDailyLog(employee_id, mStartTime, mEndTime, log_type, page, rows, -1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DailyLogResult>() {
                    @Override
                    public void accept(DailyLogResult result) throws Exception {
                        // Both handlers cancel the waiting dialog if it is showing, clear
                        // firstTime, and end the refresh and load-more animations.
                        if (watingDialog != null) {
                            if (watingDialog.isShowing()) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                        }
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        Log.i("反馈", gson.toJson(result));
                        // Code 0 is treated as success; any other code shows the server's message.
                        if (result.code == 0) {
                            // Page 1 replaces the list and later pages append. page advances only
                            // for a non-empty list, so after a first page of 20 entries load-more
                            // asks for page 2, while an empty page leaves page unchanged.
                            if (result.data.getList().size() > 0) {
                                if (page <= 1) {
                                    refreshCard(result.data.getList());
                                } else {
                                    loadMoreCard(result.data.getList());
                                }
                                ++page;
                            }
                        } else {
                            Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                        }

                        // This runs after both a code 0 and a non-zero code response, which
                        // reopens stepping.
                        isOver = true;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null) {
                            if (watingDialog.isShowing()) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                        }
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // The connection toast shows only for first-page requests, so a failed
                        // load-more ends without a message.
                        if (page <= 1) {
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
