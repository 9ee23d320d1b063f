/*
 * Shows one customer's cooperation records with paging. getInstance stores the customer id in the
 * arguments, and initView reads it, wires pull-to-refresh and load-more, and loads page 1 through
 * connectNet. Each successful page is appended to mDataList, and the header's total amount and
 * count are rewritten from the reply. The list, refresh layout and two header TextViews are
 * package-private so that CooperateRecordFragment_ViewBinding can assign them; initView
 * dereferences them, so the binding must run first.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.CooperateAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.CustomCooperateRecordBean;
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

public class CooperateRecordFragment extends BaseVfourFragment {
    RecyclerView mRv;
    TwinklingRefreshLayout rf;
    TextView tvSaleNum;
    TextView tvSaleMoney;

    /**
     * Stays 0 when the fragment has no arguments, for example when it is created without
     * getInstance.
     */
    private int customer_id;
    //数据来源
    private List<CustomCooperateRecordBean.DataBean.ListBean> mDataList;
    //适配器
    private CooperateAdapter mAdapter;
    //当前页
    private int mPage = 1;
    //总页数
    private int mTotalPage = 1;

    @Override
    public void initView(View view) {
        mDataList = new ArrayList<>();

        Bundle arguments = getArguments();
        if (null != arguments) {
            customer_id = arguments.getInt("customer_id");
        }

        ProgressLayout header = new ProgressLayout(getActivity());
        rf.setHeaderView(header);
        rf.setFloatRefresh(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new CooperateAdapter(getActivity());
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        rf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh restarts at page 1 and empties the list, so the reply replaces the shown
                // rows rather than extending them.
                mPage = 1;
                mDataList.clear();
                connectNet(customer_id, mPage);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // mTotalPage starts at 1, so a load-more before any reply ends at once with a
                // toast. With mTotalPage 2 and mPage 1, one more page loads; after that 2 >= 2 and
                // the gesture just finishes.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    rf.finishLoadmore();
                } else {
                    mPage++;
                    connectNet(customer_id, mPage);
                }
            }
        });
        connectNet(customer_id, mPage);
    }

    /**
     * 获取对应客户的合作记录
     */
    private void connectNet(final int customer_id, final int page) {
        disposable = NetworkRequest.getNetworkApi().customCooperateRecordList(customer_id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomCooperateRecordBean>() {
                    @Override
                    public void accept(CustomCooperateRecordBean bean) throws Exception {
                        //code 0 请求成功
                        if (bean.code != 0) {
                            if (null != bean.msg) {
                                ToastUtil.showToast(bean.msg);
                            }
                            // Both indicators are stopped on a rejected request too, so no spinner
                            // is left running.
                            rf.finishRefreshing();
                            rf.finishLoadmore();
                            return;
                        }
                        // data and data.count must be present in every successful reply. The
                        // header totals are overwritten from each page, not summed.
                        CustomCooperateRecordBean.DataBean data = bean.data;

                        //设置总页数
                        mTotalPage = data.totalPage;

                        //设置顶部总金额和总份数
                        tvSaleMoney.setText("￥" + data.count.sale_sum_money);
                        tvSaleNum.setText(data.count.sale_number + "");

                        // Every page is appended, including page 1 after a refresh; replacement
                        // relies on the clear done in onRefresh.
                        List<CustomCooperateRecordBean.DataBean.ListBean> dataList1 = data.list;

                        //加载更多时将数据添加到集合后面
                        mDataList.addAll(dataList1);

                        //设置适配器数据
                        mAdapter.setData(mDataList);

                        mAdapter.notifyDataSetChanged();
                        rf.finishRefreshing();
                        rf.finishLoadmore();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtil.showToast("加载合作记录失败");
                        // Rolls back a failed load-more: if page 3 fails while mPage is still 3,
                        // mPage becomes 2, so the next load-more retries page 3. The mPage == page
                        // check leaves the counter alone if a refresh reset it while the request
                        // was in flight, and a failed page 1 is never rolled back.
                        if (page > 1 && mPage == page) {
                            mPage = page - 1;
                        }
                        rf.finishRefreshing();
                        rf.finishLoadmore();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooperate;
    }

    /**
     * Building the fragment here puts customer_id into the arguments that initView reads.
     */
    public static CooperateRecordFragment getInstance(int customer_id) {
        CooperateRecordFragment cooperateRecordFragment = new CooperateRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("customer_id", customer_id);
        cooperateRecordFragment.setArguments(bundle);
        return cooperateRecordFragment;
    }
}
