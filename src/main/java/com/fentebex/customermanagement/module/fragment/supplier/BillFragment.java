/*
 * Shows a paged, searchable list of bills for one team inside a pull-to-refresh layout. initView
 * reads the enterprise id, employee id and team name that getInstance put in the arguments, wires
 * the refresh, load-more and search-box listeners, and makes the first request. Each trigger
 * adjusts mPage (and, for load-more, isClear) and then calls connectNet. The success handler in
 * connectNet either replaces or appends to mList, depending on isClear. Coming back from the add
 * screen with result code 171 reloads page one.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.BillAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.BillBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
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

/**
 * 票据
 */

public class BillFragment extends BaseVfourFragment {

    /**
     * Each bound field is assigned by BillFragment_ViewBinding from the inflated layout and set
     * back to null on unbind, so these are only usable between binding and unbinding.
     */
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.iv_title_add)
    ImageView ivTitleAdd;
    @BindView(R.id.et_search_tv)
    EditText etSearchTv;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.m_rv)
    RecyclerView mRv;
    @BindView(R.id.m_rf)
    TwinklingRefreshLayout mRf;

    /**
     * Page number sent with the next request, counted from 1. Refresh, search and the add-result
     * path reset it to 1, and load-more increments it.
     */
    private int mPage = 1;
    /**
     * Rows gathered across the loaded pages. After every successful response the adapter is given
     * this same list.
     */
    private List<BillBean.DataBean.ListBeanX> mList;
    private BillAdapter mAdapter;
    /**
     * Total page count from the last successful response. Load-more stops once mPage reaches it.
     */
    private int mTotalPage = 1;
    /**
     * When true, the next successful response empties mList before adding rows. It starts false,
     * so the first response just fills the empty list. Every successful response sets it back to
     * true, and only load-more sets it to false so that its page appends.
     */
    private boolean isClear;
    /**
     * Search text sent with every request. It is null until the box is first edited.
     */
    private String mKeyWord;
    private int enterprise_id;
    private int employee_id;
    private String teamName;

    @Override
    public void initView(View view) {
        mList = new ArrayList<>();
        ivTitleAdd.setVisibility(View.VISIBLE);
        mAdapter = new BillAdapter(getActivity());
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(mAdapter);
        //获取参数
        Bundle arguments = getArguments();
        // Without arguments, both ids stay 0 and teamName stays null.
        if (arguments != null) {
            enterprise_id = arguments.getInt("enterprise_id");
            employee_id = arguments.getInt("employee_id");
            teamName = arguments.getString("teamName");
        }
        titleTvTitle.setText(teamName + "票据");
        //上下拉刷新
        final ProgressLayout headerProgressView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerProgressView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            //刷新
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down reloads from the first page. isClear is left unchanged, and after any
                // earlier successful response it is true, so the list is replaced.
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with mTotalPage 3 and mPage 3, no request is made. The toast says there
                // is no more data, and the footer is closed so it does not keep spinning.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                    return;
                }
                // Append mode: the next successful response adds the page to mList instead of
                // replacing it.
                isClear = false;
                mPage += 1;
                connectNet();
            }
        });
        //搜索框监听器
        etSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change, including emptying the box, sends a new page-1 request with the
                // current text. The clear icon is shown only while text is present.
                mKeyWord = charSequence.toString();
                mPage = 1;
                if (TextUtils.isEmpty(mKeyWord)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                connectNet();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Initial load with page 1 and no keyword.
        connectNet();
    }

    //实例化
    public static BillFragment getInstance(int enterprise_id, int employee_id, String name) {
        // The values are stored in a Bundle under the same keys that initView reads back.
        BillFragment fragment = new BillFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("enterprise_id", enterprise_id);
        bundle.putInt("employee_id", employee_id);
        bundle.putString("teamName", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.iv_clear, R.id.iv_title_add, R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Emptying the text fires onTextChanged, which hides this icon and reloads page
                // one with an empty keyword.
                etSearchTv.setText("");
                break;
            case R.id.iv_title_add:
                //增加
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                // Opens the navigation activity with this enterprise id and type 171, and waits
                // for a result so the list can reload.
                intent.putExtra("mEnterprise_id", enterprise_id);
                intent.putExtra("type", 171);
                //添加票据成功刷新数据
                startActivityForResult(intent, 171);
                break;
            case R.id.iv_title_back:
                getActivity().finish();
                break;
        }
    }

    //网络请求
    private void connectNet() {
        // Fetches one page for the enterprise, employee, keyword and page number on the io
        // scheduler and handles the reply on the main thread. The subscription is kept in
        // disposable.
        disposable = NetworkRequest.getNetworkApi().getBillBean(enterprise_id, employee_id, mKeyWord, mPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BillBean>() {
                    @Override
                    public void accept(BillBean billBean) throws Exception {
                        // A non-zero code shows the server message, if there is one, and closes
                        // both refresh indicators, leaving mList unchanged.
                        if (billBean.code != 0) {
                            if (billBean.msg != null) ToastUtil.showToast(billBean.msg);
                            mRf.finishLoadmore();
                            mRf.finishRefreshing();
                            return;
                        }
                        // Success path: record the page count, clear or append according to
                        // isClear, then set isClear again so the next response that is not from
                        // load-more replaces the list.
                        mTotalPage = billBean.data.totalPage;
                        List<BillBean.DataBean.ListBeanX> list = billBean.data.list;
                        if (isClear) mList.clear();
                        isClear = true;
                        // A null list adds nothing, so after a clear the list is left empty.
                        if (list != null) mList.addAll(list);
                        mAdapter.setData(mList);
                        mAdapter.notifyDataSetChanged();
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request only shows a toast. Both indicators are
                        // closed so the layout can be pulled again.
                        ToastUtil.showToast("获取票据数据失败");
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. A value of 171 reloads from page one with the current
        // keyword.
        if (resultCode == 171) {
            mPage = 1;
            connectNet();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill;
    }
}
