/*
 * Shows a refreshable list of group warehouse entries. initView wires the RecyclerView, the
 * adapter and the pull-to-refresh layout, then calls connectNet, which fetches the data on an IO
 * thread and delivers it on the main thread. Results build up in mList, which goes to the adapter
 * after each successful response. The refresh callbacks and the response handler share page,
 * totoalPage and isClear, and these decide whether a response replaces the list or extends it.
 */
package com.fentebex.customermanagement.module.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.StoreJituanAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.StoreJituanBean;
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

public class StoreJituanActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    private StoreJituanAdapter mAdapter;
    private int page;
    private List<StoreJituanBean.DataBean> mList;
    /**
     * Upper bound for load-more. It is set to 1 in initView and not changed in this class, so with
     * page at 1 onLoadMore takes the no-more-data branch.
     */
    private int totoalPage;
    /**
     * When true, the next successful response clears mList first. It starts false and is set true
     * after every successful response, so the first load appends and later refreshes replace the
     * list; load-more sets it back to false so that it appends.
     */
    private boolean isClear;

    @Override
    public void initView() {
        // Screen title text, set in code rather than in the layout.
        mTvTitle.setText("集团仓库管理");
        marginTopBar(mRootView);

        mAdapter = new StoreJituanAdapter(this);
        mList = new ArrayList<>();
        totoalPage = 1;
        page = 1;

        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(mAdapter);

        ProgressLayout headerView = new ProgressLayout(this);
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page=1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (page >=totoalPage){
                    Toast.makeText(StoreJituanActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    // Ends the load-more animation here because no request is made that would end
                    // it.
                    mRf.finishLoadmore();
                }else {
                    page++;
                    isClear=false;
                    connectNet();
                }
            }
        });

        connectNet();
    }

    private void connectNet() {
        // The argument is fixed at -1 and does not depend on page. The subscription is kept in the
        // inherited disposable field.
        disposable = NetworkRequest.getNetworkApi().getStoreJituanBean(-1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StoreJituanBean>() {
                    @Override
                    public void accept(StoreJituanBean storeJituanBean) throws Exception {
                        // Both indicators are finished on every response, whichever gesture
                        // started the request, so neither spinner stays visible.
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                        // Only code 0 updates the list. Any other code leaves the list unchanged
                        // and shows no message.
                        if (storeJituanBean.code==0){
                            List<StoreJituanBean.DataBean> data = storeJituanBean.data;
                            if (isClear){
                                mList.clear();
                            }
                            isClear=true;
                            mList.addAll(data);
                            // The adapter gets the same mList instance each time and is then told
                            // to redraw all rows.
                            mAdapter.setData(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                        // A failure ends both indicators and shows a toast, leaving the current
                        // list in place.
                        ToastUtil.showToast("数据获取失败");
                    }
                });
    }


    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_jituan;
    }
}
