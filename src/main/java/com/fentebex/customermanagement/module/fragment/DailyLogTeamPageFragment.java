/*
 * Shows a team's work logs for one day, week, month or year, grouped by team with each member's
 * log entries beneath. initView builds the list and calls initData, which works out today's period
 * from the BaseApplication date fields, picks the team id, applies any fragment arguments and then
 * calls getData. getData sends mTeamId, mStartTime, mEndTime and log_type in one request and
 * rebuilds the shared mList from the reply. The previous and next steps, the two type pickers, the
 * start and end date pickers, the department picker and the EventBus messages all work the same
 * way: they rewrite those range fields and then call getData again. The isOver flag keeps the
 * previous and next steps from starting a second request while one is still running.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.LogTeamAdapter2;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.DailyLogResult;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ExpandPersonBean;
import com.fentebex.customermanagement.model.ExpandTeamBean;
import com.fentebex.customermanagement.model.LogTeamBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

public class DailyLogTeamPageFragment extends BaseVfourFragment {

    private final static int rows = 20;

    private View titleBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_per)
    TextView mTvPer;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.ll_select)
    LinearLayout mLlSelect;
    @BindView(R.id.tv_report_type)
    TextView tvReportType;
    @BindView(R.id.start_time)
    TextView tvStartTime;
    @BindView(R.id.end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_data_select)
    RelativeLayout mRlDataSelect;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_empty)
    RelativeLayout mEmpty;
    @BindView(R.id.rl_department)
    RelativeLayout rlDepartment;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.iv_report)
    ImageView ivReport;

    /**
     * Label for the current period: "yyyy-MM-dd" in day mode, "yyyy-MM" in month mode and "yyyy"
     * in year mode.
     */
    private String mData;
    /**
     * mStartTime and mEndTime are the range that getData sends. Every path that changes the period
     * sets both of them before it calls getData.
     */
    private String mEndTime;
    private String mStartTime;
    /**
     * Two-digit day of the month. For example, day 7 becomes "07".
     */
    private String mDay;
    private BottomSheetDialog setTypeDialog = null;
    private List<String> typeList;
    private StringListAdapter typeListAdapter;
    /**
     * Set back to 1 whenever the range changes. getData's error handler shows its toast only while
     * page is at most 1.
     */
    private int page = 1;
    /**
     * While true, initData shows the waiting dialog. It is cleared when a response or an error
     * closes a dialog that is showing.
     */
    private boolean firstTime = true;
    /**
     * mMonth and mYear are the period being browsed and start from BaseApplication's mMonth and
     * mYear. The month counts from 1, since navigation compares it with 1 and 12.
     */
    private int mMonth;
    private int mYear;
    /**
     * 1 means day, 2 week, 3 month and 4 year. The value picks the switch branch that builds the
     * range, and it is also sent to the server.
     */
    private int log_type = 1;
    /**
     * Gate for the prev/next buttons: set false as soon as a step sends a request, and set back to
     * true when getData gets a response or an error.
     */
    private boolean isOver = true;
    /**
     * Result of MyUtils.getStartAndEndOnWeek, read through the "start_date" and "end_date" keys.
     * Week navigation treats null as meaning the week index is past the end of the month.
     */
    private HashMap<String, String> mapWeekOfMonth;
    /**
     * Always set to 1 by initData, so week mode opened through arguments or an event starts on
     * week 1.
     */
    private int mWeek;
    /**
     * Week index inside mMonth, starting from today's Calendar.WEEK_OF_MONTH (or mWeek when
     * initData opens week mode); week navigation moves this value, not mWeek.
     */
    private int intWeek;
    /**
     * The adapter holds this same instance. getData clears and refills it in place rather than
     * replacing it.
     */
    private List<MultiItemEntity> mList=new ArrayList<>();
    private LogTeamAdapter2 adapter;
    private boolean isClear=false;
    private ArrayList<String> reportTypeList;
    /**
     * Team whose logs are requested. It comes from BaseApplication.choose_id in team mode and from
     * the user's own team otherwise. The team_id argument replaces it in boss form, and so does
     * the department picker's result.
     */
    private int mTeamId;
    private MyPopupWindow mReportTypeWindow;
    private int employee_id;

    /**
     * Stores only log_type. isBossForm is therefore false, so initData leaves the title bar and
     * the select row in their layout state.
     */
    public static DailyLogTeamPageFragment newInstance(int logType) {

        Bundle args = new Bundle();
        args.putInt("log_type", logType);
        DailyLogTeamPageFragment fragment = new DailyLogTeamPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Boss-form variant. initData shows the title bar and the select row, titles the page
     * "<name>的日志", and requests team_id instead of the user's own team.
     */
    public static DailyLogTeamPageFragment newInstance(int logType, int team_id, String title, boolean isBossForm) {

        Bundle args = new Bundle();
        args.putInt("log_type", logType);
        args.putInt("team_id", team_id);
        args.putString("name", title);
        args.putBoolean("isBossForm", isBossForm);
        DailyLogTeamPageFragment fragment = new DailyLogTeamPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_log_page_team;
    }

    @Override
    public void initView(View view) {
        // Read before initData so the bottom-sheet week mode can start on the current week of the month.
        intWeek = Calendar.getInstance().get(Calendar.WEEK_OF_MONTH);
        // The title bar is found by id rather than bound, and initData makes it visible only in
        // boss form.
        titleBar =view.findViewById(R.id.title_bar);
        // EventBus throws if the same subscriber registers twice. The check lets initView run
        // again on a recreated view, and onDestroyView undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter and the refresh layout must be set up before initData calls getData, because
        // getData's callbacks use both of them.
        setupRecyclerView();
        initData();
    }

    /**
     * Resets the period to today for the current log_type and fetches it. The EventBus handler
     * calls it again, so it also resets mMonth and mYear, which navigation may have moved.
     */
    private void initData() {
        mMonth = BaseApplication.mMonth;
        mYear = BaseApplication.mYear;
        reportTypeList =new ArrayList<>();
        reportTypeList.add("日报");
        reportTypeList.add("周报");
        reportTypeList.add("月报");
        reportTypeList.add("年报");
        mWeek=1;
        if (BaseApplication.mDay < 10) {
            mDay = "0" + BaseApplication.mDay;
        } else {
            mDay = BaseApplication.mDay + "";
        }
        // The year part comes from mThisYear, not mYear. For month 3 and day 7 this gives
        // "<mThisYear>-03-07".
        if (BaseApplication.mMonth < 10) {
            mData = BaseApplication.mThisYear + "-0" + BaseApplication.mMonth + "-" + mDay;
        } else {
            mData = BaseApplication.mThisYear + "-" + BaseApplication.mMonth + "-" + mDay;
        }

        if (BaseApplication.isTeam){
            mTeamId = BaseApplication.choose_id;
        }else {
            mTeamId = userInfo.getTeam_id();
        }

        // Default title from the employee name. The boss-form branch below replaces it.
        mTvTitle.setText(userInfo.getEmployee_name() + "的工作日志");
        typeList = new ArrayList<>();
        typeList.add("日  报");
        typeList.add("周  报");
        typeList.add("月  报");
        typeList.add("年  报");

        // The dialog is created once from the base class's builder and shown again on later calls,
        // but only while firstTime is still set.
        if (userInfo != null){
            employee_id = userInfo.getEmployee_id();
            if (firstTime){
                if (watingDialog == null) {
                    watingDialog = build.show();
                }else {
                    if (!watingDialog.isShowing()){
                        watingDialog.show();
                    }
                }
            }
        }

        // The arguments override the type and, in boss form, the team chosen above.
        Bundle bundle = getArguments();
        if (bundle != null) {
            log_type = bundle.getInt("log_type", 1);
            if (bundle.getBoolean("isBossForm")){
                titleBar.setVisibility(View.VISIBLE);
                String name = bundle.getString("name");
                mTvTitle.setText(name);
                mTeamId = bundle.getInt("team_id");
                mTvTitle.setText(name + "的日志");
                mLlSelect.setVisibility(View.VISIBLE);
            }
        }
        // Builds the range for the chosen type. Day mode uses mData for both ends. Week mode asks
        // TimeUtil.getDateSection for week mWeek of "year-month" and copies mWeek into intWeek, so
        // navigation starts from the week shown. Month mode runs from day 01 to
        // Constants.getMonthLastDay(). Year mode covers January 1 to December 31.
        switch (log_type) {
            case 1: {
                mTvPer.setText("前一天");
                mTvNext.setText("后一天");
                mTvData.setText(mData);
                mEndTime = mStartTime = mData;
                break;
            }
            case 2: {
                mTvPer.setText("前一周");
                mTvNext.setText("后一周");
                mTvData.setText("第 " + mWeek + " 周");
                // Keeps intWeek in line with the label; otherwise the next week step would start
                // from today's week of the month.
                intWeek = mWeek;
                HashMap<String, String> map = TimeUtil.getDateSection(mYear + "-" + mMonth, mWeek);
                mStartTime = map.get("start_date");
                mEndTime = map.get("end_date");
                break;
            }
            case 3: {
                mTvPer.setText("前一月");
                mTvNext.setText("后一月");
                mStartTime = BaseApplication.mThisYear + "-" + mMonth + "-01";
                mEndTime = BaseApplication.mThisYear + "-" + mMonth + "-"+Constants.getMonthLastDay();
                mTvData.setText(mYear + "-" + mMonth);
                break;
            }
            case 4: {
                mTvPer.setText("前一年");
                mTvNext.setText("后一年 ");
                mStartTime = mYear + "-01-01";
                mEndTime = mYear + "-12-31";
                mTvData.setText(mYear+"");
                break;
            }
        }
        getData();
    }

    /**
     * Creates a vertical list bound to mList, a 1000 ms add and remove animation, and a
     * pull-to-refresh header around the RecyclerView.
     */
    private void setupRecyclerView() {
        LinearLayoutManager ll = new LinearLayoutManager(getActivity());
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(ll);
        // The adapter gets the activity only through a WeakReference, so the adapter does not keep
        // the activity alive by itself.
        WeakReference<Context> mContext=new WeakReference<>(getActivity());
        adapter =new LogTeamAdapter2(mList,mContext);
        recyclerview.setAdapter(adapter);

        DefaultItemAnimator dia6 = new DefaultItemAnimator();
        dia6.setAddDuration(1000);
        dia6.setRemoveDuration(1000);
        recyclerview.setItemAnimator(dia6);

        ProgressLayout mProgressView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(mProgressView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);
        // A pull-down reloads the same range. getData sends no page number, so load-more only
        // stops its indicator.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                isClear=true;
                getData();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore();

            }
        });
    }


    //根据列表是否为空切换空视图
    void refreshCard(List<DailyLogResult.DailyLog> mlist) {
        if (mlist.size() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    void loadMoreCard(List<DailyLogResult.DailyLog> mlist) {

    }

    /**
     * Message 1 restarts at today's period. Message 10008 carries a new log type in obj as an
     * Integer; any other type of object there would fail the cast.
     */
    @Subscribe
    public void onEventMainThread(EventBusMsg msg) {
        if (msg.what == 1) {
            page = 1;
            firstTime = true;
            initData();
        } else if (msg.what == 10008) {

            log_type = (int) msg.obj;
            // The type is written back into the arguments because initData reads log_type from the
            // bundle. Without this, initData would replace the new type with the old one.
            // newInstance always sets arguments.
            getArguments().putInt("log_type", log_type);
            page = 1;
            firstTime = true;
            initData();
        }
    }

    /**
     * The bottom sheet is built once and reused. Row position plus one gives log_type, so typeList
     * must stay in the order day, week, month, year. A new type resets the period to today's and
     * fetches it; picking the current type only closes the sheet.
     */
    void setLogType() {
        if (setTypeDialog == null) {
            setTypeDialog = new BottomSheetDialog(getActivity());
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            LinearLayoutManager ll = new LinearLayoutManager(getActivity());
            ll.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(ll);
            typeListAdapter = new StringListAdapter(getActivity(), typeList);
            typeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvReportType.setText(typeListAdapter.getDatas().get(position));
                    // For example, tapping "月  报" at position 2 gives temp 3, which is month mode.
                    int temp = position + 1;
                    if (log_type != temp) {
                        log_type = temp;
                        page = 1;
                        // Month and year go back to today's values so that the new type starts on
                        // the current period rather than on one reached by browsing.
                        mMonth=BaseApplication.mMonth;
                        mYear=BaseApplication.mYear;
                        if (BaseApplication.mDay < 10) {
                            mDay = "0" + BaseApplication.mDay;
                        } else {
                            mDay = BaseApplication.mDay + "";
                        }
                        switch (log_type) {
                            case 1: {
                                mTvPer.setText("前一天");
                                mTvNext.setText("后一天");
                                mStartTime = Constants.getToday();
                                mEndTime = Constants.getToday();
                                mTvData.setText(mStartTime);
                                break;
                            }
                            case 2: {
                                    // Uses whatever intWeek holds at this point. That is today's
                                    // week of the month unless week navigation or initData changed
                                    // it. If the lookup gives null or empty dates, getWeekOfDay
                                    // leaves the previous range in place.
                                    mapWeekOfMonth = MyUtils.getStartAndEndOnWeek(mYear+"-"+mMonth, intWeek);
                                    getWeekOfDay();
                                mTvPer.setText("前一周");
                                mTvNext.setText("后一周");
                                break;
                            }
                            case 3: {
                                mTvPer.setText("前一月");
                                mTvNext.setText("后一月");
                                // Pads single-digit months. Month 3 gives start
                                // "<mThisYear>-03-01".
                                if (BaseApplication.mMonth>9){
                                    mStartTime = BaseApplication.mThisYear + "-" + BaseApplication.mMonth + "-01";
                                    mEndTime = BaseApplication.mThisYear + "-" + BaseApplication.mMonth + "-"+Constants.getMonthLastDay();
                                }else {
                                    mStartTime = BaseApplication.mThisYear + "-0" + BaseApplication.mMonth + "-01";
                                    mEndTime = BaseApplication.mThisYear + "-0" + BaseApplication.mMonth + "-"+Constants.getMonthLastDay();
                                }
                                // Dropping the last three characters removes "-01", so the label
                                // becomes "<mThisYear>-03".
                                mTvData.setText(mStartTime.substring(0, mStartTime.length() - 3));
                                break;
                            }
                            case 4: {
                                mTvPer.setText("前一年");
                                mTvNext.setText("后一年");
                                mStartTime = BaseApplication.mThisYear + "-01-01";
                                mEndTime = BaseApplication.mThisYear + "-12-31";
                                mTvData.setText(BaseApplication.mThisYear + "");
                                break;
                            }
                        }
                        getData();
                    }
                    // Runs even when the type did not change, so picking the current type just
                    // closes the sheet.
                    setTypeDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            recyclerView.setAdapter(typeListAdapter);
            setTypeDialog.setContentView(view);
        }
        setTypeDialog.show();
    }

    void finishPage() {
        getActivity().finish();
    }

    /**
     * Opens TimeUtil's year-month-day picker with BaseApplication's year, month and day passed for
     * both sets of date arguments. The picked string becomes mStartTime, and the list reloads with
     * the existing mEndTime.
     */
    void startTime() {
        TimeUtil timeUtil = new TimeUtil(getActivity());
        timeUtil.selectYearMonthDay(new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(final String time) {

                    tvStartTime.setText(time);
                    mStartTime = time;
                    isClear=true;
                    getData();

            }

            @Override
            public void dismiss() {

            }
        }, BaseApplication.mYear, BaseApplication.mMonth, BaseApplication.mDay, BaseApplication.mYear, BaseApplication.mMonth, BaseApplication.mDay);
    }

    /**
     * Same as startTime, except that the picked date becomes mEndTime and mStartTime is kept.
     */
    void endTime() {
        TimeUtil timeUtil = new TimeUtil(getActivity());
        timeUtil.selectYearMonthDay(new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(final String time) {

                    tvEndTime.setText(time);
                    mEndTime = time;
                    isClear=true;
                    getData();

            }

            @Override
            public void dismiss() {

            }
        }, BaseApplication.mYear, BaseApplication.mMonth, BaseApplication.mDay, BaseApplication.mYear, BaseApplication.mMonth, BaseApplication.mDay);
    }

    /**
     * Moves the range back by one period of the current type. Each step runs only while isOver is
     * true, which limits the user to one request in flight.
     */
    void tvPer() {
        switch (log_type) {

            case 1: {
                if (isOver){
                    // Resets the picker labels to their placeholders. The response handler then
                    // writes the new range into them.
                    tvStartTime.setText("开始时间");
                    tvEndTime.setText("结束时间");
                    // Moves to the day before mStartTime and uses that day for both ends of the
                    // range.
                    mData = TimeUtil.getData(mStartTime,-1,0,0);
                    mStartTime=mData;mEndTime=mData;
                    mTvData.setText(mData);
                    page = 1;
                    // Clears the old day's rows at once, so they do not stay on screen while the
                    // new request runs.
                    mList.clear();
                    adapter.notifyDataSetChanged();
                    getData();
                    // Setting isOver after calling getData still works. The response is observed
                    // on the main thread, so it cannot run before this method returns.
                    isOver = false;
                }
                break;
            }
            case 2: {
                if (isOver){
                    // Within a month the week index just goes down by one. From week 1 it moves to
                    // the last week of the previous month. In January it returns with nothing
                    // changed, so week browsing never crosses into the year before.
                    if (intWeek> 1) {
                        intWeek--;
                        mapWeekOfMonth = MyUtils.getStartAndEndOnWeek(mYear + "-" + mMonth, intWeek);
                    } else {
                        if (mMonth==1){
                            return;
                        }else {
                            mMonth--;
                            // 从第 6 周往前找上个月最后一个有效的周
                            intWeek = 6;
                            mapWeekOfMonth = MyUtils.getStartAndEndOnWeek(mYear + "-" + mMonth, intWeek);
                            while(mapWeekOfMonth==null){
                                intWeek--;
                                mapWeekOfMonth = MyUtils.getStartAndEndOnWeek(mYear + "-" + mMonth, intWeek);
                            }
                        }
                    }
                    getWeekOfDay();
                    page = 1;
                    getData();
                    isOver = false;
                }

                break;
            }
            case 3: {
                // Month 10 goes to 9, which gives "yyyy-09", the start "yyyy-09-01" and an end
                // from MyUtils.getLastDayOfMonth. January wraps to December of the year before,
                // and 12 needs no padding.
                if (mMonth> 1) {
                    if (isOver){
                        mMonth--;
                        if (mMonth< 10) {
                            mData = mYear + "-0" + mMonth;
                        } else {
                            mData = mYear + "-" + mMonth;
                        }
                        mTvData.setText(mData);
                        mStartTime = mData + "-01";
                        mEndTime = MyUtils.getLastDayOfMonth(mData);
                        getData();
                        isOver = false;
                    }
                } else {
                    mMonth = 12;
                    mYear--;
                    mData = mYear + "-" + mMonth;
                    mTvData.setText(mData);
                    mStartTime = mData + "-01";
                    mEndTime = MyUtils.getLastDayOfMonth(mData);
                    getData();
                    isOver = false;
                }
                break;
            }
            // Moves back one whole year, from January 1 to December 31.
            case 4: {
                if (isOver){
                    mYear--;
                    mData = mYear+"";
                    mTvData.setText(mData);
                    mStartTime = mYear + "-01-01";
                    mEndTime = mYear + "-12-31";
                    mData = mYear+"";
                    mTvData.setText(mData);
                    page=1;
                    isClear=true;
                    getData();
                    isOver=false;
                }
                break;
            }
        }
    }

    /**
     * Moves the range forward by one period. It mirrors tvPer, with the same isOver gate.
     */
    void tvNext() {
        switch (log_type) {
            case 1: {
                if (isOver){
                    tvStartTime.setText("开始时间");
                    tvEndTime.setText("结束时间");
                    // The day after mStartTime becomes both ends of the range.
                    mData = TimeUtil.getData(mStartTime, 1, 0, 0);
                    mTvData.setText(mData);
                    mStartTime = mData;
                    mEndTime = mData;
                    page = 1;
                    isClear=true;
                    getData();
                    isOver = false;
                }
                break;
            }
            case 2: {
                if (isOver){
                    page = 1;
                    // When the month has no week with this index, the lookup gives null and the
                    // range moves to week 1 of the next month. In December it returns instead, so
                    // week browsing stays inside the year.
                    intWeek++;
                    mapWeekOfMonth = MyUtils.getStartAndEndOnWeek(mYear + "-" + mMonth, intWeek);
                    // 本月没有该周时跳到下个月的第一周
                    if (mapWeekOfMonth==null){
                        if (mMonth==12){
                            return;
                        }
                        mMonth++;
                        intWeek=1;
                        mapWeekOfMonth = MyUtils.getStartAndEndOnWeek(mYear + "-" + mMonth, intWeek);
                    }
                    getWeekOfDay();
                    getData();
                    isOver = false;
                }

                break;
            }
            case 3: {
                if (isOver){
                    // Month 9 goes to 10, which gives "yyyy-10". December wraps to January of the
                    // next year.
                    if (mMonth< 12) {
                        mMonth++;
                        if (mMonth< 10) {
                            mData = mYear + "-0" + mMonth;
                        } else {
                            mData = mYear + "-" + mMonth;
                        }
                        mStartTime = mData + "-01";
                        mEndTime = MyUtils.getLastDayOfMonth(mData);
                        mTvData.setText(mData);
                        getData();
                        isOver=false;
                    } else {
                        mMonth=1;
                        mYear++;
                        // mMonth is 1 here, so the fixed "-0" gives "yyyy-01".
                        mData = mYear + "-0" + mMonth;
                        mStartTime=mData+"-01";mEndTime=MyUtils.getLastDayOfMonth(mData);
                        mTvData.setText(mData);
                        getData();
                        isOver=false;
                    }
                }

                break;
            }
            case 4: {
                // Moves forward one whole year, from January 1 to December 31.
                if (isOver) {
                    mYear++;
                    mData = mYear + "";
                    mStartTime = mYear + "-01-01";
                    mEndTime = mYear + "-12-31";
                    mTvData.setText(mData);
                    page = 1;
                    isClear = true;
                    getData();
                    isOver = false;
                }
                break;
            }
        }
    }

    /**
     * Sends one request for the current team, range and type. The request runs on the io scheduler
     * and its result is handled on the main thread. The subscription is kept in the base class's
     * disposable field. Both the success and the error callback close the waiting dialog, stop the
     * refresh indicators and set isOver back to true.
     */
    private void getData() {
        disposable = NetworkRequest.getNetworkApi().getLogTeamBean(mTeamId,mStartTime,mEndTime, log_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LogTeamBean>() {
                    @Override
                    public void accept(LogTeamBean response) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                            firstTime = false;
                        }
                        // Shows the range that was actually requested in the start and end
                        // pickers.
                        tvStartTime.setText(mStartTime);
                        tvEndTime.setText(mEndTime);
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        gson.toJson(response);

                        // Code 0 means success. Any other code shows the server's msg and leaves
                        // the current list unchanged.
                        if (response.code==0){
                            List<LogTeamBean.DataBean> dataBeanlist=response.data;
                            // Clearing first stops repeated fetches from adding the same teams
                            // twice.
                            mList.clear();
                            // Each DataBean becomes an ExpandTeamBean holding the team's employee
                            // and finish counts. Each entry in its team_list.list becomes an
                            // ExpandPersonBean child. Both team_list and list must be present in
                            // every item.
                            for (int i=0;i<dataBeanlist.size();i++){
                                ExpandTeamBean teamBean=new ExpandTeamBean();
                                LogTeamBean.DataBean dataBean=dataBeanlist.get(i);
                                teamBean.team_id=dataBean.team_id;
                                teamBean.team_name=dataBean.team_name;
                                LogTeamBean.DataBean.TeamListBean teamListBean=dataBean.team_list;
                                teamBean.employee_sum=teamListBean.employee_sum;
                                teamBean.finish_sum=teamListBean.finish_sum;
                                List<LogTeamBean.DataBean.TeamListBean.ListBean> listBeans=teamListBean.list;
                                for (int j=0;j<listBeans.size();j++){
                                    LogTeamBean.DataBean.TeamListBean.ListBean listBean=listBeans.get(j);
                                    ExpandPersonBean personBean=new ExpandPersonBean();
                                    personBean.create_time=listBean.create_time;
                                    personBean.employee_id=listBean.employee_id;
                                    personBean.employee_name=listBean.employee_name;
                                    personBean.head_img=listBean.head_img;
                                    personBean.log_id=listBean.log_id;
                                    personBean.log_type=listBean.log_type;
                                    personBean.title=listBean.title;
                                    teamBean.addSubItem(personBean);
                                }
                                mList.add(teamBean);
                            }
                            // Gives the adapter the rebuilt list, which is the same instance it
                            // already holds.
                            adapter.setNewData(mList);
                        }else {
                            Toast.makeText(getActivity(),response.msg,Toast.LENGTH_SHORT).show();
                        }
                        // Re-enables the prev/next buttons after a response.
                        isOver=true;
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
                        // Shows the connection error only on the first page.
                        if (page <= 1) {
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                        isOver = true;
                    }
                });
    }
    /**
     * The department row opens OneStageNavigationActivity with type 33 and the user's own team,
     * using request code 11. The report row opens the report-type popup under the divider.
     */
    @OnClick({R.id.rl_department, R.id.rl_report})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_department:
                intent=new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type",33);
                intent.putExtra("team_id",userInfo.getTeam_id());
                intent.putExtra("team_name",userInfo.getTeam_name());
                intent.putExtra("isShow",true);
                startActivityForResult(intent,11);
                break;


            case R.id.rl_report:
                showWindow(mReportTypeWindow, line, reportTypeList, 1, ivReport);
                break;
        }
    }

    /**
     * The popup is created here if the passed reference is null. Flag 1 handles the report-type
     * choice. Showing the popup turns the arrow by 180 degrees, and closing it turns the arrow
     * back.
     */
    private void showWindow(MyPopupWindow popupWindow, View line, final List<String> list, final int flag, final ImageView imageView) {
        if (popupWindow == null) {
            popupWindow = new MyPopupWindow(getActivity(), line, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                    switch (flag) {
                        case 1: {
                            tvReport.setText(list.get(position));
                            // Position plus one is the log_type, so reportTypeList order must stay
                            // day, week, month, year. As in the bottom sheet, the range restarts on
                            // today's day, week, month or year of the new type.
                            log_type=position+1;
                            mMonth=BaseApplication.mMonth;
                            mYear=BaseApplication.mYear;
                            // For month 3 this gives "yyyy-03", which month mode uses for the
                            // first and last day.
                            mData = mMonth < 10 ? mYear + "-0" + mMonth : mYear + "-" + mMonth;
                            switch (log_type) {
                                case 1:
                                    mStartTime = mEndTime = Constants.getToday();
                                    mTvData.setText(mStartTime);
                                    mTvPer.setText("前一天");
                                    mTvNext.setText("后一天");
                                    break;
                                case 2:
                                    // As in the bottom sheet, this uses the current intWeek. If
                                    // the lookup fails, the previous range is kept.
                                    mapWeekOfMonth = MyUtils.getStartAndEndOnWeek(mYear + "-" + mMonth, intWeek);
                                    getWeekOfDay();
                                    mTvPer.setText("前一周");
                                    mTvNext.setText("后一周");
                                    break;
                                case 3:
                                    mStartTime = mData + "-01";
                                    mEndTime = MyUtils.getLastDayOfMonth(mData);
                                    mTvData.setText(mData);
                                    mTvPer.setText("前一月");
                                    mTvNext.setText("后一月");
                                    break;
                                case 4:
                                    mStartTime = mYear + "-01-01";
                                    mEndTime = mYear + "-12-31";
                                    mTvData.setText(mYear + "");
                                    mTvPer.setText("前一年");
                                    mTvNext.setText("后一年");
                                    break;
                            }
                            getData();
                            break;

                        }

                    }


                }
            });
        }
        popupWindow.showAsDropDown(line);
        rotate(imageView);
        windowDismiss(popupWindow, imageView);
    }

    /**
     * Turns the arrow relative to where it is now, so two calls bring it back to its starting
     * position.
     */
    private void rotate(ImageView imageView) {
        ViewCompat.animate(imageView).rotationBy(180).setDuration(100).start();
    }

    /**
     * Turns the arrow back whenever the popup closes, whether through a choice or by tapping
     * outside it.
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
     * Checks the result code 11, not the request code. The chosen team's id, which defaults to 0,
     * replaces mTeamId, and the current range is fetched again for that team.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null){
            if (resultCode==11){
                mTeamId=data.getIntExtra("heigher_id",0);
                String name=data.getStringExtra("heigher_name");
                tvDepartment.setText(name);
                mTvTitle.setText(name+"的工作日志");
                getData();
            }
        }
    }
    /**
     * Copies the week's dates from mapWeekOfMonth into the range and the label. For mMonth 3 and
     * intWeek 2 the label reads "yyyy-3 第2周". If the map is null or a date is empty, it returns
     * with the previous range and label left as they were.
     */
    private void getWeekOfDay() {
        if (mapWeekOfMonth==null){
            return;
        }
        String startTime =mapWeekOfMonth.get("start_date");
        String endTime =mapWeekOfMonth.get("end_date");
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime))return;
        mTvData.setText(mYear+"-"+mMonth+" 第"+intWeek+"周");
        mStartTime=startTime;
        mEndTime=endTime;

    }
    /**
     * Unregisters to pair with the registration in initView. A recreated view registers again
     * there.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
