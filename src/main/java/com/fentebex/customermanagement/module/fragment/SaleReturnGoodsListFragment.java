/*
 * Shows the sale return orders of one enterprise as a paged list with filters. Every filter change
 * (the keyword, the status popup, or a store picked on another screen) and event 10029 reset mPage
 * to 1 and call connectNet. connectNet sends enterprise_id, status, store_id, keyword and mPage
 * together. mIsClear decides what a successful answer does to mList: true replaces the rows, while
 * false, set only by load-more, appends the next page. The EventBus registration made in initView
 * is undone in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment;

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
import com.fentebex.customermanagement.adapter.SaleReturnGoodsListAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.SaleReturnGoodsListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 销售退货单列表
 */
public class SaleReturnGoodsListFragment extends BaseVfourFragment {
    RecyclerView mRv;
    EditText etSearch;
    TwinklingRefreshLayout mRf;
    ImageView ivTitleAdd;
    ImageView ivTitleBack;
    TextView titleTvTitle;

    /**
     * 1-based page number sent with each request; load-more raises it, and every other trigger
     * sets it back to 1.
     */
    private int mPage = 1;
    /**
     * Last page reported by the server; load-more stops once mPage reaches it.
     */
    private int mTotalPage = 1;
    /**
     * False only before the first answer and while a load-more request is in flight; each answer
     * sets it back to true.
     */
    private boolean mIsClear;
    private SaleReturnGoodsListAdapter mAdapter;
    /**
     * Rows shown so far; the adapter is handed this list after each successful page.
     */
    private List<SaleReturnGoodsListBean.DataBean.ListBean> mList;
    private Intent mIntent;
    private MyPopupWindow statusWindow;
    private ArrayList<String> listStatus;
    View line;
    TextView tvStatus;
    /**
     * -1 asks for every status; 0 to 2 are the indices of the first three popup entries.
     */
    private int status = -1;

    /**
     * -1 until a store is picked; the store screen's answer replaces it.
     */
    private int store_id = -1;
    TextView tvStore;
    ImageView ivDelete;
    private String keyword;
    private int enterprise_id;

    public static SaleReturnGoodsListFragment getInstance(int enterprise_id) {
        SaleReturnGoodsListFragment fragment = new SaleReturnGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mEnterprise_id",enterprise_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase_return_goods_list;
    }

    @Override
    public void initView(View v) {
        EventBus.getDefault().register(this);
        mList = new ArrayList<>();

        listStatus = new ArrayList<>();
        listStatus.add("审核中");
        listStatus.add("已拒绝");
        listStatus.add("已通过");
        listStatus.add("全部");

        Bundle arguments = getArguments();
        if (arguments != null) {
            enterprise_id = arguments.getInt("mEnterprise_id");
        }

        // In team mode choose_id always overrides the argument. Otherwise a missing or 0 argument
        // falls back to the user's own enterprise: for example, an argument of 0 outside team mode
        // uses userInfo.getEnterprise_id().
        if(BaseApplication.isTeam){
            enterprise_id = BaseApplication.choose_id;
        }else  {
            if(enterprise_id == 0){
                enterprise_id = userInfo.getEnterprise_id();
            }
        }
        titleTvTitle.setText("销售退货单列表");
        ivTitleAdd.setVisibility(View.VISIBLE);
        // One intent serves both the add button and the store button; any extra set for one is
        // still on it when the other uses it.
        mIntent = new Intent(getActivity(), OneStageNavigationActivity.class);
        mAdapter = new SaleReturnGoodsListAdapter(getActivity());
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(mAdapter);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);/*头部超过了可视区域还能看到*/
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down reloads page 1; mIsClear is already true after the previous answer,
                // so the rows are replaced.
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with mPage 2 and mTotalPage 3 this fetches page 3; at 3 of 3 it only
                // shows the no-more toast and ends the load animation.
                if (mPage < mTotalPage) {
                    mIsClear = false;//设为false,表示不清除已有数据
                    mPage++;
                    connectNet();
                } else {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including clearing the field, sends page 1 again with the new
                // keyword; the delete icon shows only while there is text.
                keyword= s.toString();
                mPage = 1;
                connectNet();
                if(TextUtils.isEmpty(keyword)){
                    ivDelete.setVisibility(View.GONE);
                }else{
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // First load: mIsClear is still false, which has no effect because mList starts empty.
        connectNet();
    }

    private void connectNet() {
        disposable = NetworkRequest.getNetworkApi()
                .getSaleReturnGoodsListBean(enterprise_id, status, store_id, keyword, mPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaleReturnGoodsListBean>() {
                    @Override
                    public void accept(SaleReturnGoodsListBean bean) throws Exception {
                        if (bean.code == 0) {
                            SaleReturnGoodsListBean.DataBean data = bean.data;
                            mTotalPage = data.totalPage;
                            List<SaleReturnGoodsListBean.DataBean.ListBean> list = data.list;
                            // Replaces on refresh or filter change and appends on load-more.
                            // mIsClear then returns to true, so the next request that is not a
                            // load-more replaces again.
                            if (mIsClear) mList.clear();
                            mIsClear = true;
                            mList.addAll(list);
                            mAdapter.setData(mList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                            mIsClear = true;
                        }
                        // Both the refresh and the load-more animations end, whichever one started
                        // the request.
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取数据失败");
                        // A failed load-more takes back its page increment, so the next load-more
                        // asks for the same page again.
                        if (!mIsClear) mPage--;
                        mIsClear = true;
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.iv_title_add:
                mIntent.putExtra("type", 217);
                getActivity().startActivity(mIntent);
                break;
            case R.id.rl_audit:
                // The popup is built on the first tap and reused after that.
                if (statusWindow == null) {
                    statusWindow = new MyPopupWindow(getActivity(), line,
                            listStatus, new MyPopupWindow.ChooseItemListener1() {
                        @Override
                        public void choosedItem(int position) {
                            // The last entry, 全部, maps to -1; any other entry sends its own index,
                            // so 已通过 at index 2 sends status 2.
                            if (position == listStatus.size() - 1) {
                                tvStatus.setText("审核状态(全部)");//最后一个没有进入条目
                                status = -1;
                            } else {
                                tvStatus.setText(listStatus.get(position));
                                status = position;
                            }
                            mPage = 1;
                            connectNet();
                        }
                    });
                }
                statusWindow.showAsDropDown(line);
                break;
            case R.id.tv_store:
                // Opens the store picker; onActivityResult acts on its answer when the result code
                // is 184.
                mIntent.putExtra("type", 56);
                mIntent.putExtra("isCheckStoreId", true);
                mIntent.putExtra("mEnterprise_id", enterprise_id);
                startActivityForResult(mIntent, 184);
                break;
            case R.id.iv_clear:
                // Clearing the text fires the search watcher, which reloads page 1 with an empty
                // keyword.
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        switch (msg.what) {
            // Event 10029, which BorrowShenpiFragment also posts after an approval, reloads the
            // first page.
            case 10029://这类get方法刷新
                mPage = 1;
                connectNet();
                break;
        }
    }

    //returm data from startActivityForResult
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                // The switch is on resultCode, not requestCode, so the store picker's answer must
                // come back with 184.
                case 184://仓库列表
                    // A missing store_id extra gives 0, which is then sent as the store filter.
                    store_id = data.getIntExtra("store_id", 0);
                    tvStore.setText(data.getStringExtra("store_name"));
                    mPage = 1;
                    connectNet();
                    break;

            }
        }

    }
}
