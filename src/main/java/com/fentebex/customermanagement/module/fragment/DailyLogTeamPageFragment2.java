/*
 * Shows a paged list of team daily logs for one team and one day, today by default. It reloads on
 * pull-to-refresh, load-more, a picked date or the all-dates choice. All request parameters live
 * in mMap: each trigger updates the keys it changes, then connetNet sends the whole map. The
 * response either replaces or extends the adapter's list, depending on isClear. mPage and
 * mTotalPage limit load-more, and each successful response resets isClear to true.
 */
package com.fentebex.customermanagement.module.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.NewTeamLogListAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.NewTeamLogListBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 团队日志
 */
public class DailyLogTeamPageFragment2 extends BaseVfourFragment {


    TextView mTvTitle;
    TextView mTvDate;
    RecyclerView recyclerView;

    TwinklingRefreshLayout mRf;

    /**团队id*/
    private int team_id;
    /**
     * When true, the next response replaces the list; when false, it is appended. Only onLoadMore
     * sets it to false.
     */
    private boolean isClear;
    private String end_date;
    private String start_date;
    private DatePickerDialog mDialog;
    /**
     * Day shown by the picker. mMonth is 1-based while DatePickerDialog expects 0-based months,
     * hence the -1 wherever it is passed in.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    private NewTeamLogListAdapter mAdapter;
    /**
     * Request parameters reused by every connetNet call: team_id, start_date, end_date, log_type
     * and page.
     */
    private HashMap<String, Object> mMap;
    private View titleBar;
    /**
     * Current page, and the total page count from the last successful response. Both start at 1,
     * so load-more does nothing until a response reports more pages.
     */
    private int mPage = 1;
    private int mTotalPage = 1;
    private String log_type = "1";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_log_page_team_2;
    }

    @Override
    public void initView(View inflate) {
        // 默认今天
        mYear = BaseApplication.mYear;
        mMonth = BaseApplication.mMonth;
        mDay = BaseApplication.mDay;
        start_date = Constants.getToday();
        end_date = Constants.getToday();
        // mTvDate must already be bound here, since it is written before anything else in this
        // method.
        mTvDate.setText("日期选中：" + start_date);


        titleBar = inflate.findViewById(R.id.title_bar);


        // Without arguments, team_id stays 0 and that 0 is sent as the team.
        Bundle arguments = getArguments();
        if (arguments != null) {
            team_id = getArguments().getInt("team_id");
        }


        mAdapter = new NewTeamLogListAdapter(getActivity(), this, userInfo);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        // The map is filled after team_id is read, so the first request carries it.
        mMap = new HashMap<>();
        mMap.put("team_id",team_id);
        mMap.put("start_date",start_date);
        mMap.put("end_date",end_date);
        mMap.put("log_type",log_type);
        mMap.put("page",mPage);
        connetNet();
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setTargetView(recyclerView);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                // clear
                mPage = 1;
                // Page 1 with isClear true makes the response replace the list instead of adding
                // to it.
                isClear = true;
                mMap.put("page",mPage);
                connetNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: after page 3 of 3, mPage 3 >= mTotalPage 3, so the spinners stop and no
                // request is sent.
                if (mPage >= mTotalPage) {
                    mRf.finishLoadmore();
                    mRf.finishRefreshing();
                    ToastUtil.showToast("没有更多了");
                    return;
                }
                // mPage is raised before the request, and the error handler steps it back if the
                // request fails.
                mPage++;
                isClear = false;
                mMap.put("page",mPage);
                connetNet();
            }
        });
        mDialog = new DatePickerDialog(getContext(), (DatePicker view, int year, int monthOfYear, int dayOfMonth) -> {
            mYear = year;
            // monthOfYear is 0-based: 2 becomes mMonth 3 and is padded to 03, and days below 10
            // are padded the same way, giving year-MM-dd for start_date.
            mMonth = monthOfYear + 1;
            mDay = dayOfMonth;
            String finalMonth;
            String finalDay;
            if (mMonth < 10) {
                finalMonth = "0" + mMonth;
            } else {
                finalMonth = "" + mMonth;
            }
            if (mDay < 10) {
                finalDay = "0" + mDay;
            } else {
                finalDay = "" + mDay;
            }
            start_date =  mYear+"-"+ finalMonth+"-"+ finalDay;
            // A picked date queries a single day, so start and end are the same.
            end_date = start_date;
            mTvDate.setText("日期选中："+ start_date);
            mPage = 1;
            isClear = true;
            mMap.put("page",mPage);
            mMap.put("start_date",start_date);
            mMap.put("end_date",end_date);
            connetNet();
            // Converting back to a 0-based month makes the dialog open on the chosen day next
            // time.
            mDialog.updateDate(mYear, mMonth - 1, mDay);
        }, mYear,mMonth-1,mDay);

    }


    /**
     * Receives the clicks that the binding routes here for finish, tv_choose_all and tv_date, and
     * tells them apart by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish:
                getActivity().finish();
                break;

            case R.id.tv_choose_all: // 所有
                mTvDate.setText("日期选中：全部");
                // Empty start and end dates are sent for the all-dates query. isClear is not set
                // here; the list is replaced because each completed success response leaves it
                // true.
                start_date = "";
                end_date = "";
                mPage = 1;
                mMap.put("start_date","");
                mMap.put("end_date",end_date);
                mMap.put("page",mPage);
                connetNet();
                break;

            case R.id.tv_date:
                mDialog.show();
                break;
        }
    }

    private void connetNet() {
        // Sends mMap on an io thread and handles the result on the main thread. The subscription
        // is kept in the disposable field.
        disposable = NetworkRequest.getNetworkApi().getNewTeamLogListBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NewTeamLogListBean>() {
                    @Override
                    public void accept(NewTeamLogListBean bean) throws Exception {
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                        // A non-zero code shows the server message and leaves the list, mTotalPage
                        // and mPage as they are.
                        if (bean.code != 0) {
                            ToastUtil.showToast(bean.msg);
                            return;
                        }
                        //员工数,完成数
                        int employee_sum = bean.data.employee_sum;
                        int finish_sum = bean.data.finish_sum;
                        mTotalPage = bean.data.totalPage;
                        List<NewTeamLogListBean.DataBean.ListBeanX> list = bean.data.list;
                        // Refresh, a date pick and the first load replace the list; only load-more
                        // appends.
                        if (isClear) {
                            mAdapter.setDataList(list);
                        } else {
                            mAdapter.addItems(list);
                        }
                        // Resetting to true makes any later request that doesn't set isClear
                        // replace the list.
                        isClear = true;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the spinners stop and a failed load-more steps mPage back so
                        // the same page is requested again. The list and mTotalPage keep their
                        // current values.
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                        // Example: a failed load-more of page 3 sets mPage back to 2, so the next
                        // load-more asks for page 3 again.
                        if (!isClear && mPage > 1) {
                            mPage--;
                            mMap.put("page",mPage);
                            isClear = true;
                        }
                    }
                });

    }


    /**
     * 静态工厂方法
     */
    public static DailyLogTeamPageFragment2 getInstance(int deptId) {
        // Stores deptId under the team_id key that initView reads.
        DailyLogTeamPageFragment2 fragment = new DailyLogTeamPageFragment2();
        Bundle args = new Bundle();
        args.putInt("team_id", deptId);
        fragment.setArguments(args);
        return fragment;
    }


}
