/*
 * Shows a paged list of buka records for a fixed query_type and status, fetched through
 * NetworkRequest and drawn into mRv by BukaListAdapter. initView sets up the pull-to-refresh
 * layout and loads page 1. A pull-down, an EventBus message 1004, or a keyword sent from
 * BukaVpActivity through setOnRfNet each reset page to 1 and call connectNet, while load-more
 * steps page forward. connectNet rebuilds the request map from the current keyword, page and
 * arguments. Its callbacks use isClear and page together to decide whether results replace or
 * extend mList, and how to undo a failed load-more.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.BukaListBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.module.kaoqin.activity.BukaVpActivity;
import com.fentebex.customermanagement.module.kaoqin.adapter.BukaListAdapter;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BukaListFragment extends BaseVfourFragment implements BukaVpActivity.RfNet {

    RecyclerView mRv;
    TwinklingRefreshLayout mRf;
    private BukaListAdapter mAdapter;
    private List<BukaListBean.DataBean.ListBean> mList;
    private Map<String, Object> mMap;
    private MyPopupWindow stagePopWindow;
    private int query_type;
    private int status = 0;
    /**
     * When true, the next successful response replaces mList instead of appending to it. It is set
     * true after every success, a failed load-more and every reload from page 1; false only by
     * load-more.
     */
    private boolean isClear;
    /**
     * Page last requested, starting at 1. It is compared against mTotalPage before a load-more,
     * and the error callback steps it back when a load-more fails.
     */
    private int page;
    /**
     * Page count from the last successful response. It starts at 1, so a load-more before any
     * response arrives shows the no-more-data toast.
     */
    private int mTotalPage;
    /**
     * Search text sent with every request. It is empty until BukaVpActivity passes one through
     * setOnRfNet, and it is kept across refreshes and event reloads.
     */
    private String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leave_list;
    }

    @Override
    public void initView(View view) {
        ((BukaVpActivity) getActivity()).setOnRfNetLitenter(this);
        // Paired with the unregister in onDestroy; onEvent receives messages only between the two
        // calls.
        EventBus.getDefault().register(this);
        mList = new ArrayList<>();
        mMap = new HashMap<>();
        page = 1;
        mTotalPage = 1;
        Bundle bundle = getArguments();
        // Without arguments, query_type and status stay 0.
        if (bundle != null) {
            query_type = bundle.getInt("query_type");
            status = bundle.getInt("status");
        }
        mAdapter = new BukaListAdapter(mList, getActivity());
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(mAdapter);

        ProgressLayout header = new ProgressLayout(getContext());
        mRf.setHeaderView(header);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                isClear = true;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isClear = false;
                // Example: once page 2 of a totalPage of 3 has loaded, the next load-more requests
                // page 3. After page 3, page >= mTotalPage, so the footer is closed with a toast
                // and no request is made.
                if (page >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                } else {
                    page++;
                    connectNet();
                }
            }
        });
        connectNet();
    }

    private void connectNet() {
        // The same map is reused for every request, and all six keys are overwritten each time, so
        // the request reflects the fields as they are at call time.
        mMap.put("employee_id", userInfo.getEmployee_id());
        mMap.put("enterprise_id", userInfo.getEnterprise_id());
        mMap.put("keyword", keyword);
        mMap.put("query_type", query_type);
        mMap.put("status", status);
        mMap.put("page", page);
        disposable = NetworkRequest.getNetworkApi().getBukaListBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BukaListBean>() {
                    @Override
                    public void accept(BukaListBean bukaListBean) throws Exception {
                        // Both indicators are closed on every response, because the same callback
                        // serves refresh and load-more.
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                        // Any other code leaves mList, page and isClear unchanged and shows
                        // nothing.
                        if (bukaListBean.code == 0) {
                            BukaListBean.DataBean data = bukaListBean.data;
                            mTotalPage = data.totalPage;
                            List<BukaListBean.DataBean.ListBean> list = data.list;
                            if (isClear) {
                                mList.clear();
                            }
                            // Reset so that any later request replaces the list unless load-more
                            // sets it false again.
                            isClear = true;
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                        // Only a failed load-more needs a rollback: onLoadMore already incremented
                        // page, so decrementing it makes the next load-more ask for the same page
                        // again. A failed reload keeps page at 1.
                        if (!isClear) {
                            page--;
                            isClear = true;
                        }
                        ToastUtil.showToast("获取数据失败");
                    }
                });
    }

    /**
     * Message 1004 reloads from the first page using the current keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        if (msg.what == 1004) {
            page = 1;
            isClear = true;
            connectNet();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setOnRfNet(String content) {
        keyword = content;
        page = 1;
        isClear = true;
        connectNet();
    }

    /**
     * Stores query_type and status as arguments; initView reads them back into the fields that
     * connectNet sends.
     */
    public static BukaListFragment getInstance(int query_type, int status) {
        BukaListFragment fragment = new BukaListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("query_type", query_type);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }
}
