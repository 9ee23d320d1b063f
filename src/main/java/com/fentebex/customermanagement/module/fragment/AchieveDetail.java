/*
 * Shows one employee's performance records as a paged, pull-to-refresh list with a total amount,
 * filtered by a start and end date and ordered by one of four sort options. Every filter, sort,
 * refresh and resume path writes the shared fields mStartTime, mEendTime, sort and sortType and
 * then calls connectNet, which fetches one page and either replaces or extends mList depending on
 * whether it is page 1. totalPage from the latest response bounds load-more. The employee and an
 * optional title bar come from arguments built by getInstance; without arguments the logged-in
 * user's employee id is used.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.AchieveDetailAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.AchievePersonBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//业绩详情
public class AchieveDetail extends BaseVfourFragment {


    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_total_perform)
    TextView tvTotalPerform;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    /**
     * Adapter fed with mList, which accumulates every page loaded since the last page-1 request.
     */
    private AchieveDetailAdapter mAdapter;
    /**
     * Last day number of the current month, used as the end of the this-month range.
     */
    private int mMonthDay;
    /**
     * Empty until a range is chosen; the reset paths set both back to empty strings.
     */
    private String mStartTime = "";
    private String mEendTime = "";
    private String mToday = "";
    /**
     * Default ordering matches the first sort option, newest creation date first.
     */
    private String sort = "create_date";
    private String sortType = "desc";
    /**
     * page is the next page to request; totalPage is replaced by each successful response and caps
     * load-more.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * isClear is set by connectNet and read when its response arrives to decide whether mList is
     * replaced; firstTime lets the first onResume pass without a second request.
     */
    private boolean isClear = true;
    private boolean firstTime = true;
    private int employee_id;
    private MyPopupWindow timePopWindow;
    private MyPopupWindow sortPopWindow;
    /**
     * 列表
     */
    private List<AchievePersonBean.DataBean.ListBean> mList = new ArrayList<>();
    private ArrayList<String> listSort;
    private String title;
    @BindView(R.id.rf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.iv_title_add)
    ImageView ivTitleAdd;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    private View toolbar;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_achieve_detail;
    }

    @Override
    public void initView(View view) {
        // In the calendar steps below, roll changes only the day field and wraps within the month,
        // so rolling -1 from day 1 lands on the month's last day, for example 28 in a non-leap
        // February, without moving to the previous month.
        toolbar = view.findViewById(R.id.title_bar);
        //获得月末
        Calendar calendar = Calendar.getInstance();
        //设置日历中月份的第1天
        calendar.set(Calendar.DATE, 1);
        //日期回滚一天，得到本月最后一天
        calendar.roll(Calendar.DATE, -1);
        //获得月末是几号
        mMonthDay = calendar.get(Calendar.DATE);
        // Labels in the order handled by the flag 2 branch of showWindow: positions 0 to 3 map to
        // date descending, date ascending, amount descending and amount ascending.
        listSort = new ArrayList<>();
        listSort.add("时间降序");
        listSort.add("时间升序");
        listSort.add("业绩降序");
        listSort.add("业绩升序");
        Bundle bundle = getArguments();
        // Arguments come from getInstance; only then can the title bar appear, and the add icon
        // additionally needs the user's finance type to be "1". Without arguments the logged-in
        // user's own employee id is used.
        if (bundle != null) {
            employee_id = bundle.getInt("employee_id");
            boolean isShowTitle = bundle.getBoolean("show_title");
            if (isShowTitle) {
                toolbar.setVisibility(View.VISIBLE);
                if ("1".equals(userInfo.getFinance_type()))
                    ivTitleAdd.setVisibility(View.VISIBLE);
                title = bundle.getString("title");
                titleTvTitle.setText(title + "的业绩");
            }
        } else {
            employee_id = userInfo.getEmployee_id();
        }
        String mMonthStr = "";
        String mDayStr = "";
        // Month and day are zero-padded to two digits, so month 3 and day 7 give "03" and "07" in
        // the year-month-day string used by the today time slot.
        if (BaseApplication.mMonth < 10) {
            mMonthStr = "0" + BaseApplication.mMonth;
        } else {
            mMonthStr = "" + BaseApplication.mMonth;
        }
        if (BaseApplication.mDay < 10) {
            mDayStr = "0" + BaseApplication.mDay;
        } else {
            mDayStr = "" + BaseApplication.mDay;
        }
        mToday = BaseApplication.mThisYear + "-" + mMonthStr + "-" + mDayStr ;
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new AchieveDetailAdapter(getActivity());
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(mAdapter);
        // Pull-down restarts from page 1 with the current filters, so the response replaces the
        // list.
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                connectNet(employee_id, mStartTime, mEendTime, sort, sortType, page);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is advanced before the check, so with totalPage 3 a load-more at page 3
                // becomes 4, exceeds the cap and ends the gesture without a request.
                page++;
                if (page > totalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                    return;
                }
                connectNet(employee_id, mStartTime, mEendTime, sort, sortType, page);
            }
        });
        // Initial load with the default sort and no dates.
        connectNet(employee_id, mStartTime, mEendTime, sort, sortType, page);

    }

    @OnClick({R.id.tv_achieve_downloaw, R.id.tv_time, R.id.tv_sort, R.id.tv_week, R.id.tv_today, R.id.iv_title_back, R.id.iv_title_add, R.id.ll_start_time, R.id.ll_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //重置时间筛选
            case R.id.tv_week:
                // Page 1 is requested so the response replaces the list instead of appending to
                // it.
                mStartTime = "";
                mEendTime = "";
                tvStartTime.setText("开始时间");
                tvEndTime.setText("结束时间");
                page = 1;
                connectNet(employee_id, mStartTime, mEendTime, sort, sortType, 1);
                break;
            //下载
            case R.id.tv_achieve_downloaw:
                // The title is only set when the title bar is shown, so otherwise null is passed
                // as the name extra.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("employee_id", employee_id);
                intent.putExtra("employe_name", title);
                intent.putExtra("type", 141);
                getActivity().startActivity(intent);
                break;
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.iv_title_add:
                // Opens the navigation activity with only a type extra; the icon is reachable only
                // when initView made it visible.
                Intent intent2 = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent2.putExtra("type", 39);
                getActivity().startActivity(intent2);
                break;
            // 开始时间
            case R.id.ll_start_time:
                // The picked day becomes the start while the end is kept, and page 1 is reloaded
                // right away; dismissing the picker changes nothing.
                TimeUtil util = new TimeUtil(getActivity());
                util.selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String day) {
                        mStartTime = day;
                        tvStartTime.setText(mStartTime);
                        page = 1;
                        connectNet(employee_id, mStartTime, mEendTime, sort, sortType, page);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            case R.id.ll_end_time:
                // Mirror of the start picker for the end date.
                TimeUtil util2 = new TimeUtil(getActivity());
                util2.selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String day) {
                        mEendTime = day;
                        tvEndTime.setText(mEendTime);
                        page = 1;
                        connectNet(employee_id, mStartTime, mEendTime, sort, sortType, page);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            //时间
            case R.id.tv_time:
                // flag 1 selects the time-range branch of showWindow and flag 2 the sort branch;
                // both popups drop down under the line view.
                showWindow(timePopWindow, line, Constants.getTimeSlot(), 1);
                break;
            //排序
            case R.id.tv_sort:
                showWindow(sortPopWindow, line, listSort, 2);
                break;
            //本月业绩
            case R.id.tv_today:
                // Sets the range to the whole current month: with month 2 and mMonthDay 28 this
                // gives -02-01 to -02-28 after the year, and mMonthDay is at least 28, so it needs
                // no padding.
                String mMonthStr = "";
                if (BaseApplication.mMonth < 10) {
                    mMonthStr = "0" + BaseApplication.mMonth;
                } else {
                    mMonthStr = "" + BaseApplication.mMonth;
                }
                mStartTime = BaseApplication.mThisYear + "-" + mMonthStr + "-01";
                mEendTime = BaseApplication.mThisYear + "-" + mMonthStr + "-" + mMonthDay;
                tvStartTime.setText(mStartTime);
                tvEndTime.setText(mEendTime);
                page = 1;
                connectNet(employee_id, mStartTime, mEendTime, sort, sortType, 1);
                break;
            default:
        }
    }


    private void connectNet(int employee_id, String mStartTime, String mEendTime, String sort, String sortType, int page) {
        // Only a page-1 request marks the response as replacing the list; later pages are
        // appended.
        isClear = page == 1;
        // The subscription is stored in the inherited disposable field; the request runs on the IO
        // scheduler and results are handled on the main thread, where views may be touched.
        disposable = NetworkRequest.getNetworkApi().getPersonAchieve(employee_id, mStartTime, mEendTime, sort, sortType,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AchievePersonBean>() {
                    @Override
                    public void accept(AchievePersonBean achievePersonBean) throws Exception {
                        int code = achievePersonBean.code;
                        // A non-zero code shows the server message, if any, ends the refresh and
                        // leaves the list and total untouched.
                        if (code != 0) {
                            if (achievePersonBean.msg != null) {
                                ToastUtil.showToast(achievePersonBean.msg);
                            }
                            mRf.finishLoadmore();
                            mRf.finishRefreshing();
                            return;
                        }
                        AchievePersonBean.DataBean data = achievePersonBean.data;
                        // The total is shown from every successful response, including one with an
                        // empty page.
                        tvTotalPerform.setText("总业绩：" + MyUtils.getBigNum(data.sum_money));
                        List<AchievePersonBean.DataBean.ListBean> list = data.list;
                        totalPage = data.totalPage;
                        // A null or empty list shows the empty view and hides the refresh layout
                        // whatever the page, while mList and the adapter keep their previous
                        // contents.
                        if (list != null && list.size() != 0) {
                            if (isClear) {
                                mList.clear();
                                isClear = true;
                            }
                            mList.addAll(list);
                            mAdapter.setData(mList);
                            mAdapter.notifyDataSetChanged();
                            rlEmpty.setVisibility(View.GONE);
                            mRf.setVisibility(View.VISIBLE);
                        } else {
                            rlEmpty.setVisibility(View.VISIBLE);
                            mRf.setVisibility(View.GONE);
                        }

                        // Both finish calls run on every path so neither the header nor the footer
                        // spinner stays visible.
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A failed request leaves the list and totalPage as they were; only the
                        // spinners are stopped.
                        ToastUtil.showToast("获取数据失败");
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                });
    }

    /**
     * 给其他界面提供的调用的方法
     */
    public static AchieveDetail getInstance(int employee_id, boolean isShowTitle, String title) {
        // The keys written here are the ones initView reads; isShowTitle controls the title bar,
        // and title is shown with a suffix.
        AchieveDetail achieveDetail = new AchieveDetail();
        Bundle bundle = new Bundle();
        bundle.putInt("employee_id", employee_id);
        bundle.putBoolean("show_title", isShowTitle);
        bundle.putString("title", title);
        achieveDetail.setArguments(bundle);
        return achieveDetail;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag; each later resume, such as returning from the
        // download or add screens, reloads page 1 with the current filters and sort.
        if (!firstTime) {
            page = 1;
            connectNet(employee_id, mStartTime, mEendTime, sort, sortType, 1);
        } else {
            firstTime = false;
        }
    }

    private void showWindow(MyPopupWindow window, View view, final List<String> list, final int flag) {
        // A popup is built only when the passed window is null; its listener closes over flag and
        // resets page to 1 before either branch runs.
        if (window == null) {
            window = new MyPopupWindow(getActivity(), view, list, new MyPopupWindow.ChooseItemListener1() {

                @Override
                public void choosedItem(int position) {
                    page = 1;
                    if (flag == 1) {
                        tvTime.setText(Constants.getTimeSlot().get(position));
                        // Time-slot positions: 0 clears both dates, 1 uses today for both ends, 2
                        // the current week of year via MyUtils, 3 the current month as in
                        // tv_today, and 4 the whole current year, while any other position keeps
                        // the existing dates.
                        if (position == 0) {
                            mStartTime = "";
                            mEendTime = "";
                        } else if (position == 1) {
                            mStartTime = mToday;
                            mEendTime = mToday;
                        } else if (position == 2) {
                            mStartTime = MyUtils.getStartDayOfWeekNo(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR));
                            mEendTime = MyUtils.getEndDayOfWeekNo(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR));
                        } else if (position == 3) {
                            String mMonthStr = "";
                            if (BaseApplication.mMonth < 10) {
                                mMonthStr = "0" + BaseApplication.mMonth;
                            } else {
                                mMonthStr = "" + BaseApplication.mMonth;
                            }
                            mStartTime = BaseApplication.mThisYear + "-" + mMonthStr + "-01";
                            mEendTime = BaseApplication.mThisYear + "-" + mMonthStr + "-" + mMonthDay;
                        } else if (position == 4) {
                            mStartTime = BaseApplication.mThisYear + "-" + "01-01";
                            mEendTime = BaseApplication.mThisYear + "-" + "12-31";
                        }
                        // Position 0 shows the placeholder labels because both dates are empty.
                        if (position == 0) {
                            tvStartTime.setText("开始时间");
                            tvEndTime.setText("结束时间");
                        } else {
                            tvStartTime.setText(mStartTime);
                            tvEndTime.setText(mEendTime);
                        }
                        connectNet(employee_id, mStartTime, mEendTime, sort, sortType, page);
                    } else if (flag == 2) {
                        tvSort.setText(listSort.get(position));
                        // Positions follow the order of listSort; a position outside 0 to 3 leaves
                        // sort and sortType unchanged but still reloads.
                        if (position == 0) {
                            sort = "create_date";
                            sortType = "desc";
                        } else if (position == 1) {
                            sort = "create_date";
                            sortType = "asc";
                        } else if (position == 2) {
                            sort = "money";
                            sortType = "desc";
                        } else if (position == 3) {
                            sort = "money";
                            sortType = "asc";
                        }
                        connectNet(employee_id, mStartTime, mEendTime, sort, sortType, page);
                    }


                }
            });
        }
        window.showAsDropDown(view);
    }
}
