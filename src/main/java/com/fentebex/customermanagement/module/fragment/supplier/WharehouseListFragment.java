/*
 * Shows a searchable, paged warehouse list for one enterprise, with pull-to-refresh, load-more and
 * an add button. initView works out the enterprise from the arguments, falling back to the
 * logged-in user, then sets up the list and refresh layout and fires the first request. Every
 * later fetch goes through getData, triggered by typing in the search box, refresh gestures, or a
 * result from the add screen. The page and keyWord fields are shared state: callers reset page to
 * 1 to start over, and getData advances it after each non-empty successful page. Page 1 results
 * replace the adapter contents; later pages are appended.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.WharehouseAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.WharehouseListResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 仓库列表
 */
public class WharehouseListFragment extends BaseVfourFragment {


    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.iv_title_add)
    ImageView ivTitleAdd;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerview;
    @BindView(R.id.et_search)
    EditText etSearch;
    private WharehouseAdapter adapter;
    /**
     * page is the next page to request and starts at 1; rows is the fixed page size sent with
     * every request.
     */
    private int page = 1, rows = 20;
    /**
     * Stays true until a response finds the waiting dialog still showing and closes it; while
     * true, getData shows the dialog before each request.
     */
    private boolean firstTime = true;
    /**
     * -1 means no enterprise was supplied; initView replaces -1 or 0 with the current user's
     * enterprise.
     */
    private int enterprise_id=-1;
    private String keyWord="",teamName;
    private boolean isCheckStoreId;
/**
 * Puts the three values in the argument bundle under the keys initView reads back, so the key
 * strings must match on both sides.
 */
public static WharehouseListFragment getInstansce(int enterprise_id,String teamName,boolean isCheckStoreId ){
        WharehouseListFragment wharehouseDetailFragment = new WharehouseListFragment();
        Bundle args = new Bundle();
        args.putInt("mEnterprise_id",enterprise_id);
        args.putString("teamName",teamName);
        args.putBoolean("isCheckStoreId",isCheckStoreId);
        wharehouseDetailFragment.setArguments(args);
        return wharehouseDetailFragment;
        }
    @Override
    public void initView(View view) {
        ivTitleAdd.setVisibility(View.VISIBLE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt without a default returns 0 when the key is absent, and the check below
            // treats 0 the same as -1.
            enterprise_id=bundle.getInt("mEnterprise_id");
            teamName=bundle.getString("teamName");
            isCheckStoreId=bundle.getBoolean("isCheckStoreId",false);
        }
        // With no usable enterprise id the list is the current user's own, so that enterprise's
        // name also replaces any team name that was passed in.
        if(enterprise_id==-1||enterprise_id==0){
            enterprise_id=userInfo.getEnterprise_id();
            teamName=userInfo.getEnterprise_name();
        }
        // Covers a valid id passed with a null or empty name, which would otherwise be
        // concatenated into the title as "null".
        if(TextUtils.isEmpty(teamName)){
            teamName=userInfo.getEnterprise_name();
        }
        titleTvTitle.setText(teamName+"仓库");
        // The adapter is built here from the values resolved above, so this has to run after the
        // argument handling and before getData, which uses the adapter.
        setupRecyclerView();
        getData();

        etSearch.setHint("搜索仓库名称");
        //编辑EditText不能包含空格
        InputFilter edtFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an insertion that is exactly one space is dropped, because returning ""
                // rejects it and null keeps the input; longer inserted text is accepted as it is.
                if (source.equals(" ")){
                    return "";
                }
                return null;
            }
        };

        etSearch.setFilters(new InputFilter[]{edtFilter});
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts the search at page 1 with the trimmed text, so each
                // keystroke sends a request; the clear icon shows only while there is a keyword.
                keyWord=s.toString().trim();

                if(TextUtils.isEmpty(keyWord)){
                    ivClear.setVisibility(View.GONE);
                }
                else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                page=1;
                getData();
            }
        });

    }

    private void setupRecyclerView() {
        // Setup your RecyclerView with a LinearLayoutManager, and a custom Adapter
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // The int and boolean are passed by value, so later changes to these fields do not reach
        // the adapter.
        adapter = new WharehouseAdapter(getActivity(), this,enterprise_id,isCheckStoreId,teamName);
        recyclerview.setAdapter(adapter);

        ProgressLayout progressLayout = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(progressLayout);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        // The progress header refreshes at a height of 140 and can be pulled down as far as 240.
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the adapter straight away, so old rows
                // are gone before the reply arrives.
                page = 1;
                if(adapter!=null) {
                    adapter.setDataList(null);
                }
                getData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Load-more requests the current page, which the last non-empty success has
                // already advanced.
                getData();
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_wharehouse_list;
    }


    private void getData() {
        // The list is cleared before the request is sent, so a failed first page leaves it empty.
        if(page==1) {
            adapter.clearDatas();
        }
        if (userInfo != null) {
            if (firstTime) {
                if (watingDialog == null) {
                    watingDialog = build.show();
                } else if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            // unsubscribe() runs before the new subscription is stored in disposable, so that
            // field holds only the latest request.
            unsubscribe();
            // The request runs on the io scheduler and its results arrive on the main thread, so
            // the callbacks below can update views directly.
            disposable= NetworkRequest.getNetworkApi().getWharehouseList(enterprise_id,keyWord,page,rows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<WharehouseListResult>() {
                        @Override
                        public void accept(WharehouseListResult resultl) throws Exception {
                            // firstTime is cleared only if the dialog was still showing when the
                            // reply came.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            // Both indicators are finished whichever gesture started the request.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            gson.toJson(resultl);
                            if (resultl.code == 0) {
                                // An empty page changes nothing and leaves page unchanged. For
                                // example, page 1 returns 20 rows and page becomes 2; page 2 then
                                // returns 0 rows and page stays 2, so the next load-more asks for
                                // page 2 again.
                                if (resultl.data.getList().size() > 0) {
                                    if (page <= 1) {
                                        refreshCard(resultl.data.getList());
                                    } else {
                                        loadMoreCard(resultl.data.getList());
                                    }
                                    page++;
                                }
                            } else {
                                // A non-zero code shows the server's message and keeps the current
                                // list and page.
                                Toast.makeText(getActivity(), resultl.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                                firstTime = false;
                            }

                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // Failures are reported only for a first-page request; a failed
                            // load-more leaves page unchanged, so the next load-more asks for the
                            // same page.
                            if (page <= 1) {
                                Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

     void refreshCard(List<WharehouseListResult.Wharehouse> list) {
        adapter.setDataList(list);
    }

     void loadMoreCard(List<WharehouseListResult.Wharehouse> list) {
        adapter.addItems(list);
    }

    /**
     * The back, add and clear views share this handler, wired up by the generated binding class.
     */
    @OnClick({R.id.title_tv_back,R.id.iv_title_add,R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv_back:
                getActivity().finish();
                break;
            case R.id.iv_title_add:
                // Opens the add screen with type 58 and store_id -1 under request code 33; the
                // list reloads when that screen returns result code 33.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type",58);
                intent.putExtra("isEditable",true);
                intent.putExtra("isAdd",true);
                intent.putExtra("mEnterprise_id",enterprise_id);
                intent.putExtra("store_id",-1);
                startActivityForResult(intent, 33);
                break;
            case R.id.iv_clear:
                // Clearing the text fires afterTextChanged, which hides this icon and reloads page
                // 1 with no keyword.
                etSearch.setText("");
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, and a null data intent skips the
        // reload even when the result is 33.
        if (data != null) {
            if (resultCode ==33) {
                try {
                    page=1;
                    getData();
                } catch (Exception e) {
                }
            }
        }
    }
}
