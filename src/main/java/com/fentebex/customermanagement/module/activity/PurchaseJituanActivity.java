/*
 * Shows a vertical list of group purchase entries for the current year, fetched from the network
 * API, inside a pull-to-refresh layout. initView sets up the adapter, the paging state and the
 * year range, registers refresh and load-more callbacks, then issues the first request. Every
 * request goes through connectNet. Its success handler either replaces or extends mList, depending
 * on isClear, and then hands the whole list to the adapter.
 */
package com.fentebex.customermanagement.module.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.PurchaseJituanAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.PurchaseJituanBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PurchaseJituanActivity extends BaseFragmentActivity {

    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_purchase_jituan)
    RecyclerView mRv;
    @BindView(R.id.rf_purchase_jituan)
    TwinklingRefreshLayout mRf;
    private PurchaseJituanAdapter mAdapter;
    /**
     * Holds every loaded entry; the same list instance is given to the adapter after each
     * successful response.
     */
    private List<PurchaseJituanBean.DataBean> mList;
    /**
     * Upper page bound checked by load-more, which requests only while page is below it.
     */
    private int totoalPage;
    private int page;
    private String start_date;
    private String end_date;
    /**
     * When true, the next successful response replaces mList; when false, it is appended. The
     * field starts false, so the first response simply fills the empty list.
     */
    private boolean isClear;

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_jituan;
    }

    @Override
    public void initView() {
        mTvTitle.setText("集团采购管理");
        marginTopBar(mRootView);
        mAdapter = new PurchaseJituanAdapter(this);
        mList = new ArrayList<>();
        totoalPage = 1;
        page = 1;
        // Built by string concatenation onto mThisYear, giving the first and last day of that year
        // as the request range.
        start_date = BaseApplication.mThisYear + "-01-01";
        end_date = BaseApplication.mThisYear + "-12-31";
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(mAdapter);

        ProgressLayout headerView = new ProgressLayout(this);
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh restarts from page 1. It relies on isClear being true, as every
                // successful response leaves it, so the result replaces the list.
                page = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Past the last page no request is made, but finishLoadmore must still be called
                // or the load-more indicator keeps spinning.
                if(page >= totoalPage){
                    Toast.makeText(PurchaseJituanActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    mRf.finishLoadmore();
                }else{
                    page++;
                    // Setting isClear to false makes the next response add to the entries already
                    // shown.
                    isClear = false;
                    connectNet();
                }
            }
        });
        connectNet();
    }

    private void connectNet() {
        // Runs the request on the IO scheduler and both callbacks on the main thread, where views
        // may be touched; the subscription is stored in the inherited disposable field.
        disposable = NetworkRequest.getNetworkApi().getPurchaseJituan(-1, start_date, end_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PurchaseJituanBean>() {
                    @Override
                    public void accept(PurchaseJituanBean purchaseJituanBean) throws Exception {
                        // Both indicators are stopped because the same handler serves the initial
                        // load, refresh and load-more.
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                        // A non-zero code leaves the list unchanged.
                        if(purchaseJituanBean.code == 0){
                            List<PurchaseJituanBean.DataBean> data = purchaseJituanBean.data;
                            if(isClear){
                                mList.clear();
                            }
                            // Reset to true so a later refresh replaces the list, unless load-more
                            // sets it to false again.
                            isClear = true;
                            mList.addAll(data);
                            mAdapter.setData(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure also stops both indicators before showing a short message.
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                        ToastUtil.showToast("数据获取失败");
                    }
                });
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
