/*
 * Shows a paged list of DangAnImgListBean items for one employee and type, with pull-to-refresh
 * and load-more. getInstance stores employee_id and type as arguments, and initView reads them,
 * sets up the list and refresh layout, and loads page 1. connectNet sends employee_id, type and
 * page, then either replaces or extends the list depending on mIsClear. EventBus messages whose
 * what is 1004 reload from page 1. The confirm button opens OneStageNavigationActivity with the
 * same employee and type.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.DangAnPhotoAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.DangAnImgListBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;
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

public class DangAnPhotoFragment extends BaseVfourFragment {

    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.mRf)
    TwinklingRefreshLayout mRf;
    /**
     * mPage is the last page requested. mTotalPage comes from the latest successful response and
     * caps load-more. mIsClear chooses whether the next successful response replaces or extends
     * mList.
     */
    private int mEmployee_id;
    private Map<String, Object> mMap;
    private List<DangAnImgListBean.DataBean.ListBean> mList;
    private DangAnPhotoAdapter mAdapter;
    private int mPage, mTotalPage, mType;
    private boolean mIsClear;

    @Override
    public void initView(View view) {
        // The guard avoids registering twice if initView runs again on this instance; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // mTotalPage starts at 1, so a load-more before any response just stops with the
        // no-more-data toast.
        mPage = 1;
        mTotalPage = 1;
        mMap = new HashMap<>();
        mList = new ArrayList<>();
        Bundle arguments = getArguments();
        // Without arguments, employee_id and type stay 0.
        if (arguments != null) {
            mEmployee_id = arguments.getInt("employee_id");
            mType = arguments.getInt("mType");
        }
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        mAdapter = new DangAnPhotoAdapter(getActivity());
        mRv.setAdapter(mAdapter);
        //设置刷新样式
        ProgressLayout headerView = new ProgressLayout(getContext());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        //监听刷新和加载更多
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh goes back to page 1 and replaces the list.
                mPage = 1;
                mIsClear = true;
                connectNet();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // For example, if mPage and mTotalPage are both 3, loading stops; if mPage is 2
                // and mTotalPage is 3, page 3 is requested and appended.
                if (mPage >= mTotalPage) {
                    mRf.finishLoadmore();
                    ToastUtil.showToast("没有更多数据了");
                } else {
                    mPage += 1;
                    mIsClear = false;
                    connectNet();
                }
            }
        });
        connectNet();
    }

    /**
     * 请求网络
     */
    private void connectNet() {
        // The same map is reused, and put overwrites these three keys on every call.
        mMap.put("employee_id", mEmployee_id);
        mMap.put("type", mType);
        mMap.put("page", mPage);
        // Snapshot of the requested page, so the callbacks know which page they answer even if
        // mPage changed meanwhile.
        final int page = mPage;
        disposable = NetworkRequest.getNetworkApi()
                .getDangAnImgList(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DangAnImgListBean>() {
                    @Override
                    public void accept(final DangAnImgListBean dangAnImgListBean) throws Exception {
                        if (dangAnImgListBean.code == 0) {
                            // Both finish calls run on every outcome, so the spinner stops
                            // whichever gesture started the request.
                            mRf.finishLoadmore();
                            mRf.finishRefreshing();
                            // Updated on every success, including refreshes, so load-more always
                            // checks against the latest total.
                            mTotalPage = dangAnImgListBean.data.totalPage;
                            if (mIsClear) {
                                mList.clear();
                            }
                            // Reset after each success, so any later request replaces the list
                            // unless onLoadMore sets it to false just before.
                            mIsClear = true;
                            List<DangAnImgListBean.DataBean.ListBean> list = dangAnImgListBean.data.list;
                            mList.addAll(list);
                            mAdapter.setData(mList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mRf.finishLoadmore();
                            mRf.finishRefreshing();
                            // Rolls back a failed load-more: mPage going 2→3 and failing ends at
                            // 2, so the next load-more asks for page 3 again. The mPage == page
                            // check skips this if a refresh already set mPage to 1 during the
                            // request.
                            if (page > 1 && mPage == page) {
                                mPage = page - 1;
                            }
                            ToastUtil.showToast("加载失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                        // Same rollback for network errors, which show no toast.
                        if (page > 1 && mPage == page) {
                            mPage = page - 1;
                        }
                    }
                });
    }

    /**
     * Factory that puts employee_id and type into the arguments bundle, where initView reads them
     * back.
     */
    public static DangAnPhotoFragment getInstance(final int employee_id, final int type) {
        DangAnPhotoFragment fragment = new DangAnPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("employee_id", employee_id);
        bundle.putInt("mType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 233);
        intent.putExtra("employee_id", mEmployee_id);
        intent.putExtra("mType", mType);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so views can be touched. It reloads from page 1 and replaces
     * the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // Messages with any other what value are ignored.
        if (msg.what == 1004) {
            mPage = 1;
            mIsClear = true;
            connectNet();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_an_photo;
    }
}
