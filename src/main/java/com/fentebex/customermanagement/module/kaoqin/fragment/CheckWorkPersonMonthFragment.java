/*
 * Shows one employee's attendance for a chosen day and month: a monthly summary of counts in the
 * header views, and that day's records in mRv through CheworkDayAdapter. initView resolves
 * enterprise_id and employee_id from the login data and the arguments, sets the day and month
 * strings, prepares the date picker and calls connectNet. Pull-to-refresh and each new picker
 * selection call connectNet again. connectNet first calls unsubscribe, then issues two independent
 * requests: one keyed by mMonth for the summary and one keyed by mMonthDay for the day list.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.addapp.pickers.picker.DatePicker;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.CheworkDayAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.CheckWorkPersonBean;
import com.fentebex.customermanagement.model.MonthCheckPersonBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CheckWorkPersonMonthFragment extends BaseVfourFragment {

    ImageView ivHeadImg;
    TextView tvTime;
    TextView tvName;
    RelativeLayout rlNotice;
    TextView tvWorkTimes;
    TextView tvLateTimes;
    TextView tvLeaveEarlyTimes;
    TextView tvLeaveLabel;
    TextView tvLeaveTimes;
    TextView tvLack;
    TextView tvLackTimes;
    TextView tvAbsenteeism;
    TextView tvAbsenteeismTimes;
    TextView tvOutwork;
    TextView tvOutworkTimes;
    TextView tvInworkTimes;
    TextView tvShouldWorkDays;
    TextView tvTitle;
    TwinklingRefreshLayout mRf;
    RecyclerView mRv;

    private int employee_id;
    private int enterprise_id;
    /**
     * Month sent with the summary request; whenever a date is given or picked, it is cut from that
     * same date string as mMonthDay.
     */
    private String mMonth;
    private CheworkDayAdapter mAdapter;
    private DatePicker mPicker;
    /**
     * Day shown in tvTime and sent with the day-record request.
     */
    private String mMonthDay;
    View mTitlebar;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_work_month;
    }

    @Override
    public void initView(View view) {
        mMonth = Constants.getMonth();
        mMonthDay = Constants.getToday();
        Bundle arguments = getArguments();
        mAdapter = new CheworkDayAdapter(getActivity());
        if (arguments != null) {
            // With arguments present, a power_type of 1 together with a non-zero
            // BaseApplication.choose_id selects the chosen enterprise; otherwise the logged-in
            // user's enterprise is used.
            if (userInfo.getPower_type() == 1 && BaseApplication.choose_id != 0) {
                enterprise_id = BaseApplication.choose_id;
            } else {
                enterprise_id = userInfo.getEnterprise_id();
            }
            if (arguments.getBoolean("showTitle")) {
                mTitlebar.setVisibility(View.VISIBLE);
            }
            // Defaults to 0 when the argument is absent.
            employee_id = arguments.getInt("employee_id", 0);
            String date = arguments.getString("date");
            // Both strings come from one date: substring(0, 7) keeps its first seven characters as
            // the month, so a ten-character date gives a seven-character month.
            if (!TextUtils.isEmpty(date)) {
                mMonthDay = date;
                mMonth = date.substring(0, 7);
            }
        }
        // Fallback when no enterprise was resolved: the employee becomes the logged-in user and
        // the enterprise comes from the enterprise_id argument, which is read only here.
        if (enterprise_id == 0) {
            employee_id = userInfo.getEmployee_id();
            enterprise_id = arguments.getInt("enterprise_id", 0);
        }
        tvTime.setText(mMonthDay);
        mPicker = new DatePicker(getActivity(), 0);
        new TimeUtil().selectYearMonthDay(mPicker, new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(String time) {
                // Drops the last three characters, so a ten-character pick yields the same seven
                // characters that substring(0, 7) takes in initView.
                mMonth = time.substring(0, time.length() - 3);
                mMonthDay = time;
                tvTime.setText(mMonthDay);
                connectNet();
            }

            @Override
            public void dismiss() {
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(mAdapter);
        connectNet();
        ProgressLayout header = new ProgressLayout(getContext());
        mRf.setHeaderView(header);
        mRf.setFloatRefresh(true);
        // Only pull-down refresh is offered; connectNet sends no page parameter, so there is
        // nothing to load more.
        mRf.setEnableLoadmore(false);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connectNet();
            }
        });
    }

    private void connectNet() {
        unsubscribe();
        Disposable monthDisposable = NetworkRequest.getNetworkApi().getMonthCheckPersonBean(employee_id, mMonth, enterprise_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MonthCheckPersonBean>() {
                    @Override
                    public void accept(MonthCheckPersonBean monthCheckPersonBean) throws Exception {
                        // Only this summary request ends the refresh animation. The day-record
                        // request leaves mRf alone, so the spinner can stop before the list
                        // updates.
                        mRf.finishRefreshing();
                        if (monthCheckPersonBean.code == 0) {
                            MonthCheckPersonBean.DataBean data = monthCheckPersonBean.data;
                            tvName.setText(data.employee_name);
                            // Each count is concatenated with an empty string so that setText
                            // receives text.
                            tvWorkTimes.setText("月出勤：" + data.chuqin + " 天");
                            tvLateTimes.setText(data.chidao + "");
                            tvLeaveEarlyTimes.setText(data.zaotui + "");
                            tvLeaveTimes.setText(data.qingjia + "");
                            tvLackTimes.setText(data.buka + "");
                            tvAbsenteeismTimes.setText(data.kuanggong + "");
                            tvOutworkTimes.setText(data.waiqin + "");
                            tvInworkTimes.setText(data.neiqin + "");
                            tvShouldWorkDays.setText("应出勤天数：" + data.sum_number);
                            // The avatar URL is a fixed prefix plus the head_img path, and the
                            // image is cropped to a circle.
                            GlideApp.with(getContext()).load("https://images.example/sale" + data.head_img).circleCrop().into(ivHeadImg);
                        } else {
                            // A non-zero code shows the server's message instead of updating the
                            // summary views.
                            ToastUtil.showToast(monthCheckPersonBean.msg + "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRf.finishRefreshing();
                        ToastUtil.showToast("加载失败");
                    }
                });
        Disposable dayDisposable = NetworkRequest.getNetworkApi().getCheckWorkPersonBean(employee_id, mMonthDay, enterprise_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckWorkPersonBean>() {
                    @Override
                    public void accept(CheckWorkPersonBean checkWorkPersonBean) throws Exception {
                        // A non-zero code is ignored here, leaving the previous title and list in
                        // place.
                        if (checkWorkPersonBean.code == 0) {
                            tvTitle.setText(checkWorkPersonBean.data.employee_name + "考勤记录");
                            List<CheckWorkPersonBean.DataBean.ListBean> list = checkWorkPersonBean.data.list;
                            mAdapter.setData(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("数据获取失败");
                    }
                });
        // Holds both subscriptions as one CompositeDisposable in the inherited disposable field,
        // so disposing it cancels whichever request is still running.
        disposable = new CompositeDisposable(monthDisposable, dayDisposable);
    }

    /**
     * Called by the view binding when tv_time is clicked; it opens the picker, whose selection
     * reloads both requests.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                mPicker.show();
                break;
        }
    }

    /**
     * mTime may be null or empty, in which case initView keeps the default day and month;
     * showTitle decides whether the title bar is made visible.
     */
    public static CheckWorkPersonMonthFragment getInstance(int enterprise_id, int employee_id, boolean mBoolean, String mTime) {
        CheckWorkPersonMonthFragment fragment = new CheckWorkPersonMonthFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("enterprise_id", enterprise_id);
        bundle.putInt("employee_id", employee_id);
        bundle.putBoolean("showTitle", mBoolean);
        bundle.putString("date", mTime);
        fragment.setArguments(bundle);
        return fragment;
    }
}
