/*
 * Searches the current employee's customers by name and shows them in a paged, pull-to-refresh
 * list whose rows open a customer detail screen. initView reads the chooseCustom flag, focuses the
 * search box and requests the keyboard, sets up the adapter and refresh layout, and loads page 1.
 * Text edits, the search button and pull-down refresh also request page 1. Load-more requests the
 * next page until totoalPage is reached. Every path ends in getCustomListData, whose callbacks use
 * isClear and page to decide whether to replace or append mList and how to roll back a failed
 * load-more.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.MyCustomListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.MyCustomListBean;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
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

public class SearchMyCustomFragment extends BaseVfourFragment implements MyCustomListAdapter.CustomDetailClick{
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout rf;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    /**
     * Used to request the keyboard in initView and released in onDestroyView.
     */
    private InputMethodManager mImm;
    private int page = 1;
    private MyCustomListAdapter adapter;
    /**
     * Taken from each successful response. Example: with totalPage 3 and page 3, load-more shows
     * the no-more-data toast and finishes without a request.
     */
    private int totoalPage = 1;
    /**
     * A single list owned by the fragment and handed to the adapter after each successful
     * response. It is cleared or appended in place.
     */
    private List<MyCustomListBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * When true, the next successful response replaces mList. Load-more sets it false for one
     * response, and every response sets it back to true.
     */
    private boolean isClear = true;
    /**
     * Name filter for the request. It stays null until the first text change, so the first load
     * from initView sends null for it.
     */
    private String customer_name;
    /**
     * Passed to the adapter. It is false unless the argument sets it.
     */
    private boolean chooseCustom;

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null){
            chooseCustom = bundle.getBoolean("chooseCustom");
        }
        // Focus moves to the search box before the keyboard is requested, so the input goes to
        // that box.
        etSearch.requestFocus();
        mImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mImm.showSoftInput(etSearch,InputMethodManager.SHOW_FORCED);
        mImm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        ProgressLayout header =new ProgressLayout(getContext());
        rf.setHeaderView(header);
        rf.setFloatRefresh(true);
        adapter = new MyCustomListAdapter(getActivity(), chooseCustom, userInfo);
        adapter.setOnCustomClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        rv.setLayoutManager(layoutManager);

        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);
        rf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // isClear is true unless a load-more is waiting, so the page-1 response replaces
                // mList.
                page = 1;
                getCustomListData(page);
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (page >= totoalPage) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    rf.finishLoadmore();
                    return;
                }
                // page is advanced before the request and is moved back if the request fails.
                page++;
                isClear = false;
                getCustomListData(page);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change queries from page 1. Because isClear is true, the
                // response replaces the list.
                customer_name = s.toString();
                page = 1;
                // A request is sent on every keystroke.
                getCustomListData(page);
                // The clear icon is shown only while the box has text.
                if (TextUtils.isEmpty(s)) {
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The first load uses page 1 with customer_name still null.
        getCustomListData(page);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_search, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_search:
                // The name filter is not re-read here; onTextChanged already keeps customer_name
                // in step with the box.
                page = 1;
                getCustomListData(page);
                break;
            case R.id.iv_clear:
                // Setting the text fires onTextChanged, which hides the icon and reloads page 1
                // with an empty name.
                etSearch.setText("");
                break;
        }
    }

    // 客户列表数据
    private void getCustomListData(final int page) {
        // The page parameter shadows the field. The callbacks use this captured value to roll the
        // field back, for example a failed request for page 3 sets the field to 2.
        disposable = NetworkRequest.getNetworkApi().getMyCustomListData(userInfo.getEmployee_id(), null, null, page, null, customer_name,userInfo.getTeam_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyCustomListBean>() {
                    @Override
                    public void accept(MyCustomListBean myCustomListBean) throws Exception {
                        if (myCustomListBean.code == 0) {
                            MyCustomListBean.DataBean bean = myCustomListBean.data;
                            totoalPage = bean.totalPage;
                            List<MyCustomListBean.DataBean.ListBean> list = bean.list;
                            // A replace happens for page-1 loads. An append happens only for the
                            // response to a load-more, which set isClear to false.
                            if (isClear) {
                                mList.clear();
                            }
                            isClear = true;
                            mList.addAll(list);
                            // The adapter always receives the same list object, followed by a full
                            // data-set refresh.
                            adapter.setData(mList);
                            adapter.notifyDataSetChanged();
                            rf.finishLoadmore();
                            rf.finishRefreshing();
                        } else {
                            if (myCustomListBean.msg != null)
                            Toast.makeText(getActivity(), myCustomListBean.msg, Toast.LENGTH_SHORT).show();
                            // The rollback applies only to a load-more, the one case where page
                            // was advanced before the request.
                            if (!isClear) SearchMyCustomFragment.this.page = page - 1;
                            isClear = true;
                            rf.finishLoadmore();
                            rf.finishRefreshing();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing failure shows a generic load-failed toast and takes
                        // the same rollback path as a server error.
                        Toast.makeText(getActivity(),"加载失败",Toast.LENGTH_SHORT).show();
                        if (!isClear) SearchMyCustomFragment.this.page = page - 1;
                        isClear = true;
                        rf.finishLoadmore();
                        rf.finishRefreshing();
                    }
                });
    }
    //进入客户详情页
    @Override
    public void toCustomInfoPage(int customKey, String customName) {
        // The detail screen is chosen by type 100 and receives the customer's id and name as
        // extras.
        Intent intent = new Intent(getActivity(), TwoStageNavigationActivity.class);
        intent.putExtra("type", 100);
        intent.putExtra("customer_id", customKey);
        intent.putExtra("customer_name", customName);
        startActivity(intent);
    }

    /**
     * The flag is stored under "chooseCustom", and initView reads it back.
     */
    public static SearchMyCustomFragment getInstance(boolean customSelect) {
        SearchMyCustomFragment customFragment = new SearchMyCustomFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("chooseCustom", customSelect);
        customFragment.setArguments(bundle);
        return customFragment;
    }

    @Override
    public void writeFollow() {}

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_my_custom;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the reference is dropped; the keyboard state is left unchanged.
        mImm = null;
    }
}
