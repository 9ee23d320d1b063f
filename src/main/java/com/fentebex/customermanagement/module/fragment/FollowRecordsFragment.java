/*
 * Shows a paged list of follow records for one customer, whose id comes from the arguments set in
 * getInstance. Records are fetched page by page for the current employee, with pull-to-refresh and
 * load-more. mPage, mTotalPage and mClear decide whether a response replaces mList or extends it.
 * The fragment registers with EventBus in initData and unregisters in onDestroyView. A message
 * with what 10022 reloads from page 1, and each successful load posts message 1000 carrying the
 * total row count.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.FollowRecordsAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.CustomFollowBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowRecordsFragment extends BaseVfourFragment {
    private RecyclerView mRv;
    private List<CustomFollowBean.DataBean.ListBean> mList;
    private FollowRecordsAdapter mAdapter;
    /**
     * Page to request next, 1-based.
     */
    private int mPage = 1;
    private int customer_id;
    /**
     * When true, the next successful response replaces mList. The success handler resets it to
     * true after every load, so only onLoadMore's false makes a response append.
     */
    private boolean mClear;
    private TwinklingRefreshLayout mRf;
    /**
     * Taken from the latest response; it starts at 1, so a load-more before the first response
     * only shows the no-more toast.
     */
    private int mTotalPage = 1;
    /**
     * Stays 0 when there is no userInfo.
     */
    private int employee_id = 0;
    /**
     * Shown when the list is empty, hidden otherwise.
     */
    private RelativeLayout mRlEmpty;

    @Override
    public void initView(View view) {
        mRv = (RecyclerView) view.findViewById(R.id.recycle);
        mRlEmpty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        mRf = (TwinklingRefreshLayout) view.findViewById(R.id.record_rf);
        initData();
    }

    private void initData() {
        // EventBus rejects a second registration of the same object, so this must stay paired with
        // the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        mList = new ArrayList<>();
        // Relies on getInstance having set the arguments.
        customer_id = arguments.getInt("customer_id");
        if (userInfo != null) {
            employee_id = userInfo.getEmployee_id();
        }
        // The response is delivered through the main thread's queue, so it cannot arrive before
        // mAdapter is created below in this same call.
        getCustomFollowData(employee_id, customer_id);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new FollowRecordsAdapter(getActivity(),1);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(manager);
        ProgressLayout progressLayout = new ProgressLayout(getContext());
        mRf.setHeaderView(progressLayout);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh restarts at page 1 and asks for the list to be replaced.
                mPage = 1;
                mClear = true;
                getCustomFollowData(employee_id, customer_id);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mClear = false;
                // For example, with totalPage 3, pulls load pages 2 and 3; after that mPage equals
                // 3, and further pulls only toast and stop the spinner.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                } else {
                    mPage++;
                    getCustomFollowData(employee_id, customer_id);
                }

            }
        });
    }

    public static FollowRecordsFragment getInstance(int customer_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("customer_id", customer_id);
        FollowRecordsFragment fragment = new FollowRecordsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getCustomFollowData(int employee_id, int customer_id) {
        disposable = NetworkRequest.getNetworkApi().getCustomFollowData(employee_id, customer_id, mPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomFollowBean>() {
                               @Override
                               public void accept(CustomFollowBean customFollowBean) throws Exception {
                                   // Both indicators are finished on every response, so whichever
                                   // gesture started the load stops spinning.
                                   mRf.finishLoadmore();
                                   mRf.finishRefreshing();
                                   if (customFollowBean.code != 0) {
                                       if (customFollowBean.msg != null) {
                                           Toast.makeText(BaseApplication.getApplication(), customFollowBean.msg, Toast.LENGTH_SHORT).show();
                                       }
                                   } else {
                                       CustomFollowBean.DataBean data = customFollowBean.data;
                                       // totalPage is refreshed on each response, so load-more
                                       // limits follow the server.
                                       mTotalPage = data.totalPage;

                                       // Reads the list through customFollowBean.data, the same
                                       // object as data.
                                       List<CustomFollowBean.DataBean.ListBean> dataList = customFollowBean.data.list;
                                       if (mClear) {
                                           mList.clear();
                                       }
                                       // Resets to the default so later loads replace the list
                                       // unless onLoadMore sets it false again.
                                       mClear = true;
                                       mList.addAll(dataList);
                                       // Posted on every successful load, including appends, with
                                       // what 1000 and the server's totalRow.
                                       EventBus.getDefault().post(new EventBusMsg(1000, data.totalRow));
                                       mAdapter.setData(mList);
                                       mAdapter.notifyDataSetChanged();

                                       // Decided by the size of the accumulated list, not by the
                                       // size of the latest page.
                                       if (mList.size() == 0) {
                                           mRlEmpty.setVisibility(View.VISIBLE);
                                       } else {
                                           mRlEmpty.setVisibility(View.GONE);
                                       }
                                   }

                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Failures show a generic toast through the application
                                   // context.
                                   Toast.makeText(BaseApplication.getApplication(), "加载失败", Toast.LENGTH_SHORT).show();
                               }
                           }
                );
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_follow_record;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // 10022 reloads from page 1 and replaces the current list; other message codes are
        // ignored.
        if (msg.what == 10022) {
            mPage = 1;
            mClear = true;
            getCustomFollowData(employee_id, customer_id);
        }
    }
}
