/*
 * Lists quotations for an enterprise, with search, pull-to-refresh and paging. connectNet fetches
 * one page using the current enterprise id, status, store, page and keyword. Its callback replaces
 * or appends to mList depending on the clear flag, hands the whole list to the adapter and records
 * the total page count. Refresh, text changes and bus event 10029 restart at page 1, while
 * load-more advances only while mPage is below the last known total. The enterprise id comes from
 * the arguments, then the logged-in user, then the team selection, each later source overriding
 * the earlier.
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
import com.fentebex.customermanagement.adapter.BorrowAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.BorrowListBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.RvItemDecoration;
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

public class OfferListFragment extends BaseVfourFragment {
    ImageView ivTitleBack;
    TextView titleTvTitle;
    ImageView ivTitleAdd;
    RecyclerView mRv;
    TwinklingRefreshLayout mRf;
    EditText etSearch;
    ImageView ivClear;

    private BorrowAdapter mAdapter;
    private List<BorrowListBean.DataBean.ListBean> mList;
    private Intent mIntent;
    private int enterprise_id;
    /**
     * mStore_id and mStatus stay -1 and are sent unchanged in every request.
     */
    private int mStore_id = -1;
    /**
     * Current page: load-more increments it before requesting, while refresh, search and the
     * reload event reset it to 1.
     */
    private int mPage = 1;
    /**
     * Null until the search text first changes.
     */
    private String mKeyword;
    private int mStatus = -1;
    /**
     * Starts false, so the first response appends to the empty list. It becomes true after every
     * response, so each later page-1 response replaces mList. Load-more sets it false so its page
     * is appended.
     */
    private boolean clear;
    /**
     * Total page count from the last successful response. It starts at 1, so load-more is refused
     * until a response reports more pages.
     */
    private int mTotalPage = 1;

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        mList = new ArrayList<>();
        titleTvTitle.setText("报价单列表");
        etSearch.setHint("搜索报价单编号");
        ivTitleAdd.setVisibility(View.VISIBLE);
        mIntent = new Intent(getActivity(), OneStageNavigationActivity.class);
        // The adapter is filled through setData with mList after each response.
        mAdapter = new BorrowAdapter(getActivity());
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(new RvItemDecoration(0, 0, 8, 0));

        // Arguments come from getInstanse; a fragment created any other way falls back to the
        // user's enterprise.
        Bundle bundle = getArguments();

        if (bundle != null) {
            enterprise_id = bundle.getInt("enterprise_id");
        }

        // 0 is getInt's default when no argument was given, so the logged-in user's enterprise is
        // used; userInfo must be non-null here.
        if (enterprise_id==0) {
            enterprise_id = userInfo.getEnterprise_id();
        }
        // Team mode overrides both sources with the chosen id.
        if (BaseApplication.isTeam) {
            enterprise_id = BaseApplication.choose_id;
        }

        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with totalPage 3, load-more moves from page 1 to 2 and then to 3; at
                // page 3 the check 3 <= 3 stops with a toast.
                if (mTotalPage <= mPage) {
                    mRf.finishLoadmore();
                    ToastUtil.showToast("没有更多数据了");
                } else {
                    // clear must be false so the callback keeps the existing items and appends
                    // this page.
                    clear = false;
                    mPage += 1;
                    connectNet();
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
                // The clear icon shows only while the field has text.
                if (TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                // Every edit, including emptying the field, restarts at page 1 with the new
                // keyword; after the first edit an empty string is sent instead of null.
                mKeyword = s.toString();
                mPage = 1;
                connectNet();
            }
        });
        // Initial load of page 1; clear is still false, so the items are appended to the empty
        // list.
        connectNet();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_add:
                // The shared mIntent is reused for each add click, and its type extra is
                // overwritten each time.
                mIntent.putExtra("type", 229);
                getActivity().startActivity(mIntent);
                break;
            case R.id.iv_clear:
                // Emptying the text triggers afterTextChanged, which reloads page 1 with an empty
                // keyword.
                etSearch.setText("");
                break;
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            default:
                break;
        }

    }
    /**
     * Stores the enterprise id in the arguments, where initView reads it.
     */
    public static OfferListFragment getInstanse(int enterpriseId) {
        OfferListFragment fragment = new OfferListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("enterprise_id", enterpriseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * MAIN mode delivers on the UI thread, so the reload starts from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        switch (msg.what) {
            // Resets to page 1 and reloads; clear is true after any earlier response, so the list
            // is replaced.
            case 10029:
                mPage = 1;
                connectNet();
                break;
            default:
                break;

        }

    }

    private void connectNet() {
        // The request uses the enterprise_id resolved in initView.
        disposable = NetworkRequest.getNetworkApi().getBorrowList(enterprise_id, mStatus, mStore_id, mPage, mKeyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BorrowListBean>() {
                    @Override
                    public void accept(BorrowListBean borrowListBean) throws Exception {
                        // On a non-zero code the list stays as it is, but clear is set so the next
                        // response replaces the list.
                        if (borrowListBean.code != 0) {
                            clear = true;
                            return;
                        }
                        BorrowListBean.DataBean data = borrowListBean.data;
                        List<BorrowListBean.DataBean.ListBean> list = data.list;
                        if(clear){
                            mList.clear();
                        }
                        // Set after use, so only a following load-more, which sets it false,
                        // appends.
                        clear = true;
                        mList.addAll(list);
                        // The whole list is handed over and redrawn each time, not only the new
                        // page.
                        mAdapter.setData(mList);
                        mAdapter.notifyDataSetChanged();
                        mTotalPage = data.totalPage;
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // After an error the next response replaces the list.
                        clear = true;
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_offer_list;
    }


}
