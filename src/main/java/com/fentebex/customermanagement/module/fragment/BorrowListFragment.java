/*
 * Shows a paged, searchable list of borrow records for the user's enterprise. connectNet fetches
 * page mPage with the current keyword and either replaces or extends mList, depending on the clear
 * flag. It then updates mTotalPage and stops both refresh indicators. Pull to refresh, a change to
 * the search text and the EventBus message posted after a transfer all restart from page 1, while
 * load more advances mPage until it reaches mTotalPage. Each new request disposes the previous
 * one, so only the latest page or keyword reaches the list.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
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

public class BorrowListFragment extends BaseVfourFragment {

    /**
     * mStore_id and mStatus stay at -1 in this class and are sent unchanged with every request.
     */
    private int mStore_id = -1;
    /**
     * The page currently or last requested. mTotalPage starts at 1, so load more is refused until
     * a response has set a larger total.
     */
    private int mPage = 1;
    private int mStatus = -1;
    private int mTotalPage = 1;
    /**
     * Null until the search text first changes. After the box is cleared it is the empty string.
     */
    private String mKeyword;

    ImageView ivTitleBack;
    TextView titleTvTitle;
    ImageView ivTitleAdd;
    ImageView ivClear;
    EditText etSearch;
    RecyclerView mRv;
    TwinklingRefreshLayout mRf;

    private BorrowAdapter mAdapter;
    private Intent mIntent;

    /**
     * The list handed to the adapter. It grows as pages are added and is emptied when a page 1
     * response arrives.
     */
    private List<BorrowListBean.DataBean.ListBean> mList;

    /**
     * True when the next successful response should replace mList. onLoadMore sets it false, and
     * connectNet forces it true whenever mPage is 1.
     */
    private boolean clear;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_borrow_list;
    }

    @Override
    public void initView(View rootView) {
        EventBus.getDefault().register(this);

        mList = new ArrayList<>();
        titleTvTitle.setText("借测单列表");
        etSearch.setHint("搜索借测单编号");
        ivTitleAdd.setVisibility(View.VISIBLE);

        // Reused by the add button, which sets type 219 each time.
        mIntent = new Intent(getActivity(),OneStageNavigationActivity.class);

        mAdapter = new BorrowAdapter(getActivity());
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(new RvItemDecoration(0,0,8,0));

        // Loads page 1 immediately. The refresh listener below handles all later loads.
        connectNet();

        //刷新控件
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resets the page. connectNet sets clear for page 1, so the refreshed page
                // replaces the list.
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Stops at the last page: with totalPage 3 and mPage 3, this ends loading and
                // shows the no-more toast without sending a request.
                if (mTotalPage <= mPage) {
                    mRf.finishLoadmore();
                    ToastUtil.showToast("没有更多数据了");
                    return;
                }
                // clear is set false before mPage++, so the next response is appended and a
                // failure can roll the page back.
                clear = false;
                mPage++;
                connectNet();
            }
        });

        //按借测单编号搜索
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box contains text.
                if (TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                // Every edit starts a fresh page 1 search. connectNet disposes the previous
                // request, so fast typing does not mix results from different keywords.
                mKeyword = s.toString();
                mPage = 1;
                connectNet();
            }
        });
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.iv_title_add:
                mIntent.putExtra("type",219);
                getActivity().startActivity(mIntent);
                break;
            case R.id.iv_clear:
                // Setting empty text fires afterTextChanged, which hides the icon and reloads page
                // 1 with an empty keyword.
                etSearch.setText("");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // 10029 is the code BorrowDetailFragment posts after a successful transfer, and the list
        // reloads from page 1 when it arrives.
        if (msg.what == 10029) {
            mPage = 1;
            connectNet();
        }
    }

    private void connectNet() {
        // Cancelling the in-flight request keeps an older response from landing after a newer one.
        if (disposable != null) {
            disposable.dispose();
        }
        if (mPage == 1) {
            clear = true;
        }
        disposable = NetworkRequest.getNetworkApi().getBorrowList(userInfo.getEnterprise_id(), mStatus, mStore_id,
                mPage, mKeyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BorrowListBean>() {
                    @Override
                    public void accept(BorrowListBean borrowListBean) throws Exception {
                        // Only the indicators are stopped here; mList and mPage are left
                        // unchanged.
                        if (borrowListBean.code != 0){
                            mRf.finishRefreshing();
                            mRf.finishLoadmore();
                            return;
                        }
                        BorrowListBean.DataBean data =borrowListBean.data;
                        List<BorrowListBean.DataBean.ListBean> list = data.list;
                        if (clear){
                            mList.clear();
                        }
                        // Resetting clear means only a load more, which sets it false again, makes
                        // a later response append instead of replace.
                        clear = true;
                        mList.addAll(list);
                        // The adapter gets the same mList object each time and is then told to
                        // redraw all rows.
                        mAdapter.setData(mList);
                        mAdapter.notifyDataSetChanged();

                        // Updated after each successful page, so onLoadMore always compares
                        // against the latest total.
                        mTotalPage = data.totalPage;
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a failed load more leaves clear false. It steps mPage back, for
                        // example from 3 to 2, so the next load more asks for page 3 again.
                        if (!clear) {
                            mPage--;
                        }
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call at the start of initView.
        EventBus.getDefault().unregister(this);
    }
}
