/*
 * Shows one employee's work-log entries as a paged, pull-to-refresh list fetched from the network,
 * filtered by log type and by a date range that can be stepped one period back or forward.
 * initView registers with EventBus, builds the list and refresh header, then initData works out
 * today's date fields, applies the fragment arguments, sets the period labels and calls getData.
 * Every filter change resets page to 1, clears the adapter and calls getData. getData writes the
 * date range and paging into the shared request map and routes the result to refreshCard or
 * loadMoreCard. The isOver flag blocks another previous/next step until the last request has
 * answered or failed.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.DailyLogAdapter1;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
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

public class DailyLogPageFragment1 extends BaseVfourFragment {

    /**
     * Page size sent as "rows" with every request.
     */
    private static final int rows = 20;
    private BottomSheetDialog setTypeDialog = null;
    /**
     * One-based page number sent with each request; reset to 1 on every filter change and advanced
     * only after a successful response with a non-empty list.
     */
    private int page = 1;
    /**
     * Cleared once a response or error cancels the waiting dialog, and set again by the EventBus
     * handler so the dialog shows on the next load.
     */
    private boolean firstTime = true;  //标志是否是第一次出现等待对话框
    private String mToday;//今天
    private String mData;//日期
    /**
     * Start and end of the requested range; empty at first, and tvNext can set both to null, in
     * which case null is still put into the request map.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    private String subToday;//截取的年月
    /**
     * Request parameters shared by every getData call: employee_id, log_type and type persist
     * between calls, while the date and paging keys are overwritten each time.
     */
    private HashMap<String, Object> mMap;
    /**
     * Selects which branch tvPer, tvNext and initData take (1 steps days, 2 weeks, 3 months, 4
     * years); setLogType can also set it to 5, which none of those switches handles.
     */
    private Integer log_type = 1;
    /**
     * Stays -1 until a report type is picked in setLogType, which then sets 1 or 2 and sends it as
     * "type".
     */
    private int type = -1;
    private List<String> typeList;
    /**
     * Date cursor moved by tvPer/tvNext; mMonth is 1-based, and mMonthDay holds the length of the
     * month as found in initData.
     */
    private int mYear,mMonth,mDay,mWeek,mMonthDay;
    /**
     * Set false by tvPer/tvNext when they send a request and back to true in both getData
     * callbacks, so repeated taps cannot stack requests.
     */
    private boolean isOver = true;
    private int employee_id;
    private View titleBar;
    private DailyLogAdapter1 adapter;

    RecyclerView recyclerview;
    TwinklingRefreshLayout refreshLayout;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvReportType;
    RelativeLayout mEmpty;

    TextView mTvTitle;

    TextView mTvPer;
    TextView mTvNext;
    TextView mTvData;
    RelativeLayout mRlDataSelect;


    /**
     * Sets no isFromTeam flag, so initData keeps the title bar state and date range it already
     * has.
     */
    public static DailyLogPageFragment1 newInstance(int log_type, int employee_id, String name) {

        Bundle bundle = new Bundle();
        bundle.putInt("log_type", log_type);
        bundle.putInt("id", employee_id);
        bundle.putString("name", name);
        DailyLogPageFragment1 mContentFragment = new DailyLogPageFragment1();
        mContentFragment.setArguments(bundle);
        return mContentFragment;
    }

    /**
     * These are the keys initData reads: log_type, id, name, start_date and isFromTeam.
     */
    public static DailyLogPageFragment1 newInstance(int log_type, int employee_id, String name, boolean isFromTeam, String date) {

        Bundle bundle = new Bundle();
        bundle.putInt("log_type", log_type);
        bundle.putInt("id", employee_id);
        bundle.putString("name", name);
        bundle.putString("start_date", date);
        bundle.putBoolean("isFromTeam", isFromTeam);
        DailyLogPageFragment1 mContentFragment = new DailyLogPageFragment1();
        mContentFragment.setArguments(bundle);
        return mContentFragment;
    }

    @Override
    public void initView(View view) {
        // setupRecyclerView must run before initData, because initData ends in getData and the
        // response handlers use the adapter and refresh layout.
        titleBar = view.findViewById(R.id.title_bar);
        EventBus.getDefault().register(this);
        setupRecyclerView();
        initData();
    }

    /**
     * Rebuilds mMap from scratch on each call, so a "type" chosen earlier is dropped and log_type
     * comes back from the arguments; the date cursor is reset to today, but mStartTime and
     * mEndTime keep their values unless the team branch replaces the start.
     */
    private void initData(){
        mMap = new HashMap<>();
        //拿到今天的时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        mToday = sdf.format(new Date());
        // Keeps the first seven characters of the yyyy-MM-dd string, the year-month prefix that
        // tvPer/tvNext compare against mData in month mode.
        subToday = mToday.substring(0, 7);
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;// MONTH:0~11
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mWeek = TimeUtil.getWeekAndDay();
        Date date = new Date();
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
        mData = sim.format(date);
        // Setting day 1 and then rolling back one day wraps within the same month to its last day
        // without changing the month, so a 30-day month yields 30; tvNext uses this as its day
        // limit.
        calendar.set(Calendar.DAY_OF_MONTH, 1);//将本月第一天设置为1号
        calendar.roll(Calendar.DAY_OF_MONTH, -1);//滚动到本月最后一天
        mMonthDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Default title uses the logged-in user's name; the team branch below replaces it with the
        // name from the arguments.
        mTvTitle.setText(userInfo.getEmployee_name()+"的工作日志");

        // Order matters: setLogType turns list position p into log_type p+1, and treats the last
        // item as the type-2 report.
        typeList = new ArrayList<>();
        typeList.add("日  报");
        typeList.add("周  报");
        typeList.add("月  报");
        typeList.add("年  报");
        typeList.add("业绩报表");
        employee_id = userInfo.getEmployee_id();

        Bundle bundle = getArguments();
        if (bundle != null) {
            log_type = bundle.getInt("log_type", 1);
            // A passed id replaces the logged-in user's employee_id; LogVPFragment passes 0 for the
            // user's own logs. Only the team view shows the title bar.
            if (bundle.getInt("id") != 0) {
                employee_id = bundle.getInt("id");
            }
            // In the team view the start date comes from the arguments, while the end date keeps
            // its previous value.
            if (bundle.getBoolean("isFromTeam")) {
                titleBar.setVisibility(View.VISIBLE);
                String name = bundle.getString("name");
                mTvTitle.setText(name);
                employee_id = bundle.getInt("id");
                mStartTime = bundle.getString("start_date");
                mTvTitle.setText(name+"的工作日志");
            }
        }
        // mMap is new on every initData call, so only these two keys are present before getData
        // adds dates and paging.
        mMap.put("employee_id", employee_id);
        mMap.put("log_type",log_type);

        // There is no default case, so a log_type outside 1 to 4 leaves the previous/next labels
        // and period text unchanged.
        switch (log_type){
            case 1:
                mTvPer.setText("前一天");
                mTvNext.setText("后一天");
                mTvData.setText(mData);
                break;
            case 2:
                mTvPer.setText("前一周");
                mTvNext.setText("后一周");
                Log.i("周",mWeek+"哈");
                mTvData.setText(mYear + " 年" + mMonth + " 月第 " + mWeek + " 周");
                HashMap<String, String> map1 = TimeUtil.getDateSection((mYear + "-" + mMonth),mWeek);// 年-月 格式  第几周
                break;
            case 3:
                mTvPer.setText("前一月");
                mTvNext.setText("后一月");
                mTvData.setText(mYear + "-" + mMonth);
                break;
            case 4:
                mTvPer.setText("前一年");
                mTvNext.setText("后一年 ");
                mTvData.setText(mYear + "");
                break;
        }

        if (bundle != null) {
            if (bundle.getBoolean("isFromTeam")) {
            }
        }
        // Uses the current page value; callers from EventBus set it to 1 first, and on first
        // creation it starts at 1.
        getData();
    }

    private void setupRecyclerView() {

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(llm);

        // The adapter is given this fragment as well as the activity.
        adapter = new DailyLogAdapter1(getActivity(),this);
        recyclerview.setAdapter(adapter);
        // 设置动画
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);

        recyclerview.setItemAnimator(animator);
        // 设置下拉刷新的样式（可选，但如果没有Header则无法下拉）
        ProgressLayout header = new ProgressLayout(getActivity());  // 谷歌样式下拉刷新

        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false); //是否启用越界回弹功能
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);

        // Pull-down clears the list and restarts from page 1; load-more just calls getData, whose
        // page was already advanced after the last non-empty response, so results are appended.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                if (adapter != null)
                    adapter.setDataList(null);
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * 刷新卡片
     */
    void refreshCard(List<DailyLogResult.DailyLog> data) {
        adapter.setDataList(data);
        if (data.size() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends the page to the items already shown; the empty-view state is left untouched.
     */
    void loadMoreCard(List<DailyLogResult.DailyLog> data) {
        adapter.addItems(data);
    }

    /**
     * 更新卡片
     */
    @Subscribe
    public void onEventMainThread(EventBusMsg msg) {
        if (msg.what == 1) {
            page = 1;
            firstTime = true;
            initData();
        } else if (msg.what == 10008) {
            page = 1;
            firstTime = true;
            initData();
        }
    }

    private StringListAdapter typeListAdapter;

    /**
     * The bottom sheet is built once and reused; typeList must already be filled by initData
     * before the first call.
     */
    void setLogType() {
        if (setTypeDialog == null) {
            setTypeDialog = new BottomSheetDialog(getActivity());
            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);

            RecyclerView recyclerview = (RecyclerView) rootView.findViewById(R.id.recycler_view);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(llm);

            typeListAdapter = new StringListAdapter(getActivity(), typeList);
            typeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvReportType.setText(typeListAdapter.getDatas().get(position));
                    // Maps position to log_type, for example tapping position 2 gives log_type 3;
                    // picking the type already active only updates the label and closes the sheet.
                    int l = position + 1;
                    if (log_type != l) {
                        log_type = l;
                        page = 1;
                        if (adapter != null)
                            adapter.setDataList(null);
                        // 最后一项为业绩报表
                        if (position == typeList.size() - 1) {
                            type = 2;
                            mMap.remove("log_type");
                        } else {
                            mMap.put("log_type", log_type);
                            type = 1;
                        }
                        mMap.put("type", type);
                        getData();
                    }
                    setTypeDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            recyclerview.setAdapter(typeListAdapter);

            setTypeDialog.setContentView(rootView);
        }
        setTypeDialog.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_log_page;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the register call in initView, which runs each time the
        // view is created.
        super.onDestroyView();
        unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    void finishPage() {
        getActivity().finish();
    }

    /**
     * The picker opens at the BaseApplication date; a start later than a set end date is rejected
     * with a toast, otherwise the start is stored and the list reloads from page 1.
     */
    void startTime() {
        TimeUtil util = new TimeUtil(getActivity());
        util.selectYearMonthDay(new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(String time) {
                if (!TextUtils.isEmpty(mEndTime)) {
                    if (TimeUtil.isDateOneBigger(time, mEndTime)) {
                        Toast.makeText(getContext(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                tvStartTime.setText(time);
                mStartTime = time;
                page = 1;
                if (adapter != null)
                    adapter.setDataList(null);
                getData();
            }

            @Override
            public void dismiss() {
            }
        }, BaseApplication.mYear, BaseApplication.mMonth, BaseApplication.mDay, BaseApplication.mYear, BaseApplication.mMonth, BaseApplication.mDay);
    }

    /**
     * Mirrors startTime: an end earlier than a set start date is rejected, otherwise the end is
     * stored and the list reloads from page 1.
     */
    void endTime() {
        TimeUtil util = new TimeUtil(getActivity());
        util.selectYearMonthDay(new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(String time) {
                if (!TextUtils.isEmpty(mStartTime)) {
                    if (TimeUtil.isDateOneBigger(mStartTime, time)) {
                        Toast.makeText(getContext(), "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                tvEndTime.setText(time);
                mEndTime = time;
                page = 1;
                if (adapter != null)
                    adapter.setDataList(null);
                getData();

            }

            @Override
            public void dismiss() {
            }
        }, BaseApplication.mYear, BaseApplication.mMonth, BaseApplication.mDay, BaseApplication.mYear, BaseApplication.mMonth, BaseApplication.mDay);
    }

    /**
     * Steps the period back by one unit of log_type, updates the labels and the range, then
     * reloads from page 1; nothing happens while isOver is false.
     */
    void tvPer(){
         switch (log_type){
             case 1:
                 // Stops at day 1, so day mode never crosses into the previous month.
                 if (mDay > 1 && isOver) {
                     mDay = mDay - 1;
                     // Month and day below 10 get a leading zero, so month 3 and day 9 print as 03
                     // and 09 while 11 and 12 print unchanged.
                     if (mDay < 10)
                         mData = mMonth < 10 ? mYear + "-0" + mMonth + "-0" + mDay : mYear + "-" + mMonth + "-0" + mDay;
                     else
                         mData = mMonth < 10 ? mYear + "-0" + mMonth + "-" + mDay : mYear + "-" + mMonth + "-" + mDay;

                     mStartTime = mData;
                     mEndTime = mData;
                     mTvData.setText(mData);
                     tvStartTime.setText(mData);
                     tvEndTime.setText(mData);
                     page = 1;
                     if (adapter != null){
                         adapter.setDataList(null);
                     }
                     getData();
                     isOver  = false;
                 }
                 break;
             case 2://周
                 if (isOver){
                     // Going back from week 1 moves to week 5 of the previous month; in January
                     // week 1 the method returns without changes, and no request is sent.
                     if (mWeek > 1){
                         mWeek = mWeek - 1;
                     }else{
                         if (mMonth == 1){
                             return;
                         }else{
                             mWeek = 5;
                             mMonth = mMonth - 1;
                         }
                     }
                     // TimeUtil.getDateSection takes a year-month string and a week number and
                     // returns the range under the keys start_date and end_date.
                     HashMap<String, String> map = TimeUtil.getDateSection((mYear + "-" + mMonth),mWeek);// 年-月 格式  第几周
                     mStartTime = map.get("start_date");
                     mEndTime = map.get("end_date");

                     mTvData.setText(mYear + " 年" + mMonth + " 月第 " + mWeek + " 周");
                     tvStartTime.setText(mStartTime);
                     tvEndTime.setText(mEndTime);
                     page = 1;
                     if (adapter != null){
                         adapter.setDataList(null);
                     }
                     getData();
                     isOver  = false;
                 }



                 break;
             case 3:
                 // Stops at month 1; the year never changes in month mode.
                 if (mMonth > 1 && isOver) {
                     mMonth = mMonth - 1;
                     if (mMonth < 10) {
                         mData = mYear + "-0" + mMonth;
                     } else {
                         mData = mYear + "-" + mMonth;
                     }
                     mTvData.setText(mData);
                     if (subToday.equals(mData)) {
                         mStartTime = null;
                         mEndTime = null;
                     } else {
                         mStartTime = mData + "-01";
                         mEndTime = MyUtils.getLastDayOfMonth(mData);
                     }
                     // The range sent is the first of the month through the value
                     // MyUtils.getLastDayOfMonth returns for mData.
                     mStartTime = mData + "-01";
                     mEndTime = MyUtils.getLastDayOfMonth(mData);
                     tvStartTime.setText(mStartTime);
                     tvEndTime.setText(mEndTime);
                     page = 1;
                     if (adapter != null){
                         adapter.setDataList(null);
                     }
                     getData();
                     isOver  = false;
                 }
                 break;
             case 4:
                 // Year mode has no bound and spans the first through the last day of the year.
                 if (isOver) {
                     mYear = mYear - 1;
                     mData = mYear + "";
                     mTvData.setText(mData);
                     mStartTime = mYear + "-01-01";
                     mEndTime = mYear + "-12-31";
                     tvStartTime.setText(mStartTime);
                     tvEndTime.setText(mEndTime);
                     page = 1;
                     if (adapter != null)
                         adapter.setDataList(null);
                     getData();
                     isOver  = false;
                 }
                 break;
         }
    }

    /**
     * Steps the period forward by one unit of log_type, with the same isOver gate, label updates
     * and page-1 reload as tvPer.
     */
    void tvNext(){
        switch (log_type){
            case 1:
                // Stops at mMonthDay, the last day of the month found in initData, so day mode
                // never crosses into the next month.
                if (mDay < mMonthDay && isOver) {
                    mDay = mDay + 1;
                    if (mDay < 10) {
                        if (mMonth < 10)
                            mData = mYear + "-0" + mMonth + "-0" + mDay;
                        else
                            mData = mYear + "-" + mMonth + "-0" + mDay;
                    } else
                        mData = mMonth < 10 ? mYear + "-0" + mMonth + "-" + mDay : mYear + "-" + mMonth + "-" + mDay;

                    // When the new day is today, start and end are sent as null while the labels
                    // still show the date.
                    if (mToday.equals(mData)) {//下一天的截止时间
                        mStartTime = null;
                        mEndTime = null;
                    } else {
                        mStartTime = mData;
                        mEndTime = mData;
                    }
                    mTvData.setText(mData);
                    tvStartTime.setText(mData);
                    tvEndTime.setText(mData);

                    page = 1;
                    if (adapter != null)
                        adapter.setDataList(null);
                    getData();
                    isOver  = false;
                }
                break;
            case 2:
                if (isOver){
                    // Going past week 5 moves to week 1 of the next month; in December week 5 the
                    // method returns without changes, and no request is sent.
                    if (mWeek < 5){
                        mWeek = mWeek + 1;
                    }else{
                        if (mMonth == 12){
                            return;
                        }else{
                            mWeek = 1;
                            mMonth = mMonth + 1;
                        }
                    }
                    HashMap<String, String> map = TimeUtil.getDateSection((mYear + "-" + mMonth),mWeek);// 年-月 格式  第几周
                    mStartTime = map.get("start_date");
                    mEndTime = map.get("end_date");

                    mTvData.setText(mYear + " 年" + mMonth + " 月第 " + mWeek + " 周");
                    tvStartTime.setText(mStartTime);
                    tvEndTime.setText(mEndTime);
                    page = 1;
                    if (adapter != null){
                        adapter.setDataList(null);
                    }
                    getData();
                    isOver  = false;
                }
                break;
            case 3:
                if (mMonth < 12 && isOver) {
                    mMonth = mMonth + 1;
                    if (mMonth < 10) {
                        mData = mYear + "-0" + mMonth;

                    } else {
                        mData = mYear + "-" + mMonth;
                    }
                    mTvData.setText(mData);
                    // The current month is sent with null start and end, though the labels still
                    // show its first and last day.
                    if (subToday.equals(mData)) {//下一月的截止时间
                        mStartTime = null;
                        mEndTime = null;
                    } else {
                        mStartTime = mData + "-01";
                        mEndTime = MyUtils.getLastDayOfMonth(mData);
                    }
                    tvStartTime.setText(mData + "-01");
                    tvEndTime.setText(MyUtils.getLastDayOfMonth(mData));
                    page = 1;
                    if (adapter != null)
                        adapter.setDataList(null);
                    getData();
                    isOver  = false;
                }
                break;
            case 4:

                // Year mode has no upper bound.
                if (isOver) {
                    mYear = mYear + 1;
                    mData = mYear + "";
                    mStartTime = mYear + "-01-01";
                    mEndTime = mYear + "-12-31";
                    mTvData.setText(mData);
                    tvStartTime.setText(mStartTime);
                    tvEndTime.setText(mEndTime);
                    page = 1;
                    if (adapter != null)
                        adapter.setDataList(null);
                    getData();
                    isOver  = false;
                }
                break;
        }
    }

    private void getData() {
        // Nothing is sent when userInfo is null, and isOver is then left as it was.
        if (userInfo != null) {
            // The waiting dialog is only shown while firstTime is set; it is created from build on
            // first use and reused afterwards.
            if (firstTime) {
                if (watingDialog == null)
                    watingDialog = build.show();
                else if (!watingDialog.isShowing())
                    watingDialog.show();
            }
            // Null or empty dates are put as they are, so each request carries whatever range the
            // last filter change left.
            mMap.put("start_date", mStartTime);
            mMap.put("end_date", mEndTime);
            mMap.put("page", page);
            mMap.put("rows", rows);

            // The request runs on the IO scheduler and its callbacks run on the main thread, so
            // they can touch views directly.
            disposable = NetworkRequest.getNetworkApi().getDailyLog( mMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DailyLogResult>() {
                        @Override
                        public void accept(DailyLogResult result) throws Exception {
                            // firstTime is cleared only when a dialog was actually showing, so
                            // later loads run without it.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            Log.i("反馈", gson.toJson(result));
                            if (result.code == 0) {
                                // An empty list changes neither the adapter nor page, so the next
                                // load-more asks for the same page again.
                                if (result.data.getList().size() > 0) {
                                    if (page <= 1)
                                        refreshCard(result.data.getList());
                                    else
                                        loadMoreCard(result.data.getList());
                                    // For example, page 1 with items calls refreshCard and moves
                                    // page to 2, so the next load-more requests page 2 and appends
                                    // it.
                                    page++;
                                }
                            } else
                                Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                            // Re-enables tvPer/tvNext whether the server accepted the request or
                            // not.
                            isOver = true;
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // The error toast only shows when page is 1 or less; failed load-more
                            // requests just stop the loading indicator.
                            if (page <= 1)
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            isOver = true;
                        }
                    });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 17 with non-null data triggers a reload, which clears the list and
        // starts again from page 1.
        if (data != null) {
            if (resultCode == 17) {
                page = 1;
                if (adapter != null)
                    adapter.setDataList(null);
                getData();
            }
        }
    }

}
