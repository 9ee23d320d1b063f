/*
 * Shows one supplier's cooperation record: a summary of purchase count and total amount, and a
 * paged, pull-to-refresh list of records. initView looks up the views and calls initData. initData
 * reads supplier_id from the arguments, wires the RecyclerView and the refresh layout, and loads
 * page 1. connectNet is the single request path: refresh and load-more set mPage and mIsClear
 * first, and the response either replaces or extends mList before the adapter redraws.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.SupplierCooperateAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.SupplierCooperateRecordListBean;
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

/***
 * 功能 供应商配合记录界面
 */

public class SupplierCooperateFragment extends BaseVfourFragment {

    private TextView mTvCaigouNum;
    private TextView mTvCaigouMoney;
    private RecyclerView mRv;
    private TwinklingRefreshLayout mRf;
    private SupplierCooperateAdapter mAdapter;
    private List<SupplierCooperateRecordListBean.DataBean.ListBean> mList;
    private int supplier_id;
    /**
     * mPage is the page last requested and mTotalPage the count reported by the last good
     * response.
     */
    private int mPage;
    private int mTotalPage;
    /**
     * True for a refresh and false for a load-more; mList is cleared only when it is true. It is
     * not reset after a load, so it stays false after a load-more until the next refresh. It
     * starts false, which only appends page 1 to an empty list.
     */
    private boolean mIsClear;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplier_cooperate;
    }

    @Override
    public void initView(View view) {
        mTvCaigouNum = view.findViewById(R.id.tv_caigou_num);
        mTvCaigouMoney
                = view.findViewById(R.id.tv_caigou_money);
        mRv = view.findViewById(R.id.rv);
        mRf = view.findViewById(R.id.rf);

        initData();
    }

    private void initData() {
        mPage = 1;
        mTotalPage = 1;
        mAdapter = new SupplierCooperateAdapter(getActivity());
        mList = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments!=null){
            // Without arguments supplier_id stays 0, and 0 is what the request sends.
            supplier_id = arguments.getInt("supplier_id");
        }
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(mAdapter);
        //设置刷新和加载
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsClear = true;
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Example: after a response with totalPage 2 and mPage 2, load-more only shows the
                // toast and stops the spinner. With mPage 1 it requests page 2 and appends the
                // rows.
                if (mPage >= mTotalPage) {//当前页码大于等于总页码
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                } else {
                    mIsClear = false;
                    mPage += 1;
                    connectNet();
                }
            }
        });

        connectNet();
    }

    /**
     * Sends supplier_id and mPage on the io scheduler, delivers on the main thread, and keeps the
     * Disposable in the inherited disposable field.
     */
    private void connectNet() {
        disposable = NetworkRequest.getNetworkApi()
                .supplierCooperateRecordList(supplier_id, mPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SupplierCooperateRecordListBean>() {
                               @Override
                               public void accept(SupplierCooperateRecordListBean baseBean) throws Exception {
                                   // The summary figures are rewritten from every successful page,
                                   // not only the first.
                                   if (baseBean.code == 0) {
                                       //总页数
                                       mTotalPage = baseBean.data.totalPage;
                                       //采购总额
                                       mTvCaigouMoney.setText("￥" + baseBean.data.count.purchase_sum_money);
                                       //采购总笔数
                                       mTvCaigouNum.setText(baseBean.data.count.purchase_number + "");
                                       List<SupplierCooperateRecordListBean.DataBean.ListBean> list = baseBean.data.list;
                                       //判断是否清除list
                                       if (mIsClear) {
                                           mList.clear();
                                       }
                                       mList.addAll(list);
                                       mAdapter.setData(mList);
                                       mAdapter.notifyDataSetChanged();
                                   } else {
                                       if (baseBean.msg != null) {
                                           ToastUtil.showToast(baseBean.msg);
                                       }
                                       // A rejected load-more rolls mPage back so a retry asks for
                                       // the same page: a failure on page 3 leaves mPage at 2. A
                                       // rejected refresh keeps page 1.
                                       if (!mIsClear && mPage > 1) mPage -= 1;
                                   }
                                   // Both spinners stop in every outcome.
                                   mRf.finishLoadmore();
                                   mRf.finishRefreshing();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Toast.makeText(getContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                                // Same rollback as for a non-zero code, after the failure toast.
                                if (!mIsClear && mPage > 1) mPage -= 1;
                                mRf.finishLoadmore();
                                mRf.finishRefreshing();
                            }
                        });
    }

    /**
     * Stores supplier_id in the arguments that initData reads back.
     */
    public static SupplierCooperateFragment getInstance(int supplier_id) {
        SupplierCooperateFragment fragment = new SupplierCooperateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("supplier_id", supplier_id);
        fragment.setArguments(bundle);
        return fragment;
    }
}
