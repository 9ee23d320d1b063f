/*
 * Shows a searchable, paged list fetched from the network for the current user's team, with
 * pull-to-refresh and load-more. initView sets up the list and the refresh and search listeners,
 * and each of these paths ends in connectNet. connectNet sends the team id, keyword and page, then
 * handles the reply on the main thread. The shared fields mPage, mKeyword and mIsClear decide what
 * is requested and whether a successful reply replaces the shown rows or is added after them. A
 * failed or rejected reply stops both refresh indicators and steps back the page a load-more had
 * taken.
 */
package com.fentebex.customermanagement.module.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.DangAnListAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.DangAnListBean;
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

public class DangAnListActivity extends BaseFragmentActivity {

    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.et_search_tv)
    EditText etSearchTv;
    @BindView(R.id.m_rv)
    RecyclerView mRv;
    @BindView(R.id.m_rf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.m_iv_clear)
    ImageView mIvClear;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    /**
     * Request parameters, reused for every call; connectNet overwrites the same three keys each
     * time.
     */
    private Map<String, Object> mMap;
    private int mPage;
    private DangAnListAdapter mAdapter;
    /**
     * Page count from the last successful reply; starting at 1 makes load-more report that there
     * is no more data until a reply has arrived.
     */
    private int mTotalPage;
    private List<DangAnListBean.DataBean.ListBean> mList;
    /**
     * When true, the next successful reply replaces mList; when false, it is appended. It starts
     * false, which does no harm because mList is still empty before the first reply.
     */
    private boolean mIsClear;
    private String mKeyword;


    @Override
    public void initView() {

        marginTopBar(rootView);

        titleTvTitle.setText("员工档案");

        mMap = new HashMap<>();
        mList = new ArrayList<>();

        mPage = 1;
        mTotalPage = 1;
        mKeyword = "";

        // The reply is delivered through the main-thread scheduler, so it cannot be handled before
        // initView returns and mAdapter is assigned below.
        connectNet();

        mAdapter = new DangAnListAdapter(this);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(mAdapter);

        ProgressLayout headerView = new ProgressLayout(this);
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh reloads from page 1; mIsClear is normally still true at this point, so
                // the shown rows are replaced rather than added to.
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // With totalPage 3 and page 3 already loaded, nothing is requested and only the
                // load-more footer is closed.
                if (mPage >= mTotalPage) {
                    mRf.finishLoadmore();
                    ToastUtil.showToast("没有更多数据了");
                } else {
                    mPage++;
                    mIsClear = false;
                    connectNet();
                }
            }
        });

        etSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchText = s.toString();
                if (TextUtils.isEmpty(searchText)) {
                    mKeyword = "";
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mKeyword = searchText;
                    mIvClear.setVisibility(View.VISIBLE);
                }
                // Every text change, including the clear icon setting the text to empty, restarts
                // at page 1 with the new keyword and sends a new request.
                mPage = 1;
                connectNet();
            }
        });
    }

    private void connectNet() {
        mMap.put("team_id", userInfo.getTeam_id());
        mMap.put("keyword", mKeyword);
        mMap.put("page", mPage);
        disposable = NetworkRequest.getNetworkApi().getDangAnList(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DangAnListBean>() {
                    @Override
                    public void accept(DangAnListBean dangAnListBean) throws Exception {
                        // Any other code leaves the list and mTotalPage unchanged: what this
                        // throws goes to the failure handler below, which stops the refresh
                        // indicators and takes back a load-more's page.
                        if (dangAnListBean.code == 0) {
                            mRf.finishRefreshing();
                            mRf.finishLoadmore();
                            mTotalPage = dangAnListBean.data.totalPage;

                            List<DangAnListBean.DataBean.ListBean> list = dangAnListBean.data.list;

                            // Only a load-more sets this to false, so refresh and search replace
                            // the rows while load-more appends its page to them.
                            if (mIsClear) {
                                mList.clear();
                            }

                            // Reset so that the next request replaces the list unless another
                            // load-more clears the flag first.
                            mIsClear = true;
                            mList.addAll(list);
                            // The adapter is handed the whole accumulated list, not just the page
                            // that just arrived.
                            mAdapter.setData(mList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            throw new IllegalStateException("获取数据失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                        // Takes back the increment of a failed load-more: if page 3 fails, mPage
                        // returns to 2, so the next load-more asks for page 3 again. At page 1 the
                        // page is left as it is.
                        if (mPage > 1) {
                            mPage--;
                            mIsClear = true;
                        }
                        ToastUtil.showToast("获取数据失败");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dang_an_list;
    }


    @OnClick({R.id.back, R.id.m_iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.m_iv_clear:
                etSearchTv.setText("");
                break;
        }
    }
}
