/*
 * Shows the logged-in employee's notification index in a RecyclerView under a pull-to-refresh
 * header. The @BindView fields and the inherited userInfo must be set before initView runs,
 * because it uses them at once. The adapter reads the enterprise id, and the request reads the
 * employee id. initView builds the adapter and calls connectNet, and each pull calls connectNet
 * again. A successful response hands result.data to the adapter, which replaces what it shows.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.NotificationCenterAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.NotificationIndexResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 消息：the current employee's notification index (appnews/getNewsIndex). Pull-to-refresh reloads
 * it, and load-more is turned off.
 */
public class NotificationCenterFragment2 extends BaseVfourFragment {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.ll_top)
    LinearLayout container;
    private NotificationCenterAdapter mAdapter;

    @Override
    public void initView(View view) {
        // The top padding equals the status bar height, so the header is not drawn under the
        // status bar.
        container.setPadding(0, ScreenUtil.getStatusBarHeight(getActivity()), 0, 0);

        // Created once per view with the enterprise id and the whole userInfo. Later reloads only
        // replace its data through setData.
        mAdapter = new NotificationCenterAdapter(getActivity(), userInfo.getEnterprise_id(), userInfo);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));
        mRv.setAdapter(mAdapter);

        //设置下拉样式
        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        //允许浮动刷新
        refreshLayout.setFloatRefresh(true);
        // Load-more stays off because the index arrives in one response; connectNet sends no page
        // argument.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connectNet();
            }
        });

        connectNet();
    }

    private void connectNet() {
        // Each call overwrites the shared disposable with the newest request.
        disposable = NetworkRequest.getNetworkApi()
                .getNotificationIndex(userInfo.getEmployee_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NotificationIndexResult>() {
                    @Override
                    public void accept(NotificationIndexResult result) throws Exception {
                        // The header is stopped first, in both callbacks, so a failed pull never
                        // leaves it spinning.
                        refreshLayout.finishRefreshing();
                        // On a non-zero code only the message is shown, and the list already on
                        // screen stays as it was.
                        if (result.code != 0) {
                            ToastUtil.showToast(result.msg);
                        } else {
                            mAdapter.setData(result.data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are silent: only the header stops, and the list keeps its last
                        // data.
                        refreshLayout.finishRefreshing();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_center2;
    }
}
