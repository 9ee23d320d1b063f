/*
 * Shows the current employee's log reminders in a paged list with pull-to-refresh and load-more.
 * initView binds the views and calls initData, which registers on the default EventBus, wires the
 * refresh callbacks and requests page 1. Every request goes through getData, whose success handler
 * merges the page into mList according to mIsClear and hands the whole list to the adapter. The
 * refresh callbacks, the 10010 event and getData share mPage, mTotalPage and mIsClear, and each
 * response, success or error, ends both refresh animations. The EventBus registration made in
 * initData is undone in onDestroy.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.LogListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.LogBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.wtools.log.WLog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LogFragment extends BaseVfourFragment implements View.OnClickListener {

    private ImageView mIvTitleBack;
    private TextView mTitleTvTitle;
    private RecyclerView mRv;
    private TwinklingRefreshLayout mRf;
    /**
     * Total pages reported by the last successful response; starting at 1 means a load-more before
     * any response only shows the no-more toast.
     */
    private int mTotalPage = 1;
    private int mPage = 1;
    /**
     * When true, the next successful response replaces mList instead of appending. It starts
     * false, is set true after every success and is set false only by load-more, so only load-more
     * responses are appended.
     */
    private boolean mIsClear;
    private List<LogBean.DataBean.ListBean> mList;
    private LogListAdapter logListAdapter;
    private int employee_id;

    @Override
    public void initView(View view) {
        mIvTitleBack = view.findViewById(R.id.iv_title_back);
        mTitleTvTitle = view.findViewById(R.id.title_tv_title);
        mRf = view.findViewById(R.id.rf);
        mRv = view.findViewById(R.id.rv);
        initData();
    }

    private void initData() {
        // Paired with the unregister in onDestroy; onEventMainThread receives events only while
        // this registration holds.
        EventBus.getDefault().register(this);
        employee_id = userInfo.getEmployee_id();
        mTitleTvTitle.setText("日志提醒");
        mIvTitleBack.setOnClickListener(this);
        mList = new ArrayList<>();
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mPage = 1;
                mList.clear();
                getData(employee_id, 1);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with mTotalPage 3 and mPage 2, mPage becomes 3 and page 3 is requested;
                // at mPage 3 the toast shows and the footer is closed here because no request will
                // close it.
                if (mPage < mTotalPage) {
                    mPage++;
                    mIsClear = false;
                    getData(employee_id, mPage);
                } else {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        logListAdapter = new LogListAdapter(getContext());
        mRv.setLayoutManager(manager);
        mRv.setAdapter(logListAdapter);
        getData(employee_id, 1);
    }

    private void getData(int employee_id, final int page) {
        WLog.debug("Wei=============", "日志提醒", employee_id);
        disposable = NetworkRequest.getNetworkApi().getLogBean(employee_id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LogBean>() {
                    @Override
                    public void accept(LogBean logBean) throws Exception {
                        // A non-zero code counts as a failed request whose msg, when present, is
                        // shown instead of changing the list.
                        if (logBean.code == 0) {
                            mTotalPage = logBean.data.totalPage;
                            List<LogBean.DataBean.ListBean> list = logBean.data.list;
                            if (mIsClear) {
                                mList.clear();
                            }
                            mIsClear = true;
                            mList.addAll(list);
                            logListAdapter.refreshData(mList);
                            // Notify once if any log is still unread
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).see_status == 0) {
                                    EventBus.getDefault().post(new EventBusMsg(10004, null));
                                    break;
                                }
                            }
                        } else {
                            if (logBean.msg != null)
                                ToastUtil.showToast(logBean.msg);
                        }
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("网络异常，获取数据失败");
                        // Roll back only the load-more request that advanced the counter, so the
                        // next load-more asks for the same page again: mPage goes 2 to 3, page 3
                        // fails, mPage returns to 2. Page 1 loads are never rolled back.
                        if (page > 1 && page == mPage) {
                            mPage--;
                        }
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_log;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_title_back) {
            getActivity().finish();

        }
    }

    @Subscribe
    public void onEventMainThread(EventBusMsg msg) {// 响应事件
        // Event 10010 discards the current items and reloads page 1.
        if (msg.what == 10010) {
            mList.clear();
            getData(employee_id, 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
