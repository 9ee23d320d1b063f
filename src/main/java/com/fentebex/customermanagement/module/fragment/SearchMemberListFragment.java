/*
 * Searches organization members by keyword within one enterprise and shows the results in a paged,
 * pull-to-refresh list. initView reads the id argument, sets up the list and refresh layout, and
 * watches the search box. Every edit restarts from page 1. The search button, pull-down refresh
 * and load-more all go through initData. initData reads the trimmed keyword and requests the
 * current page of 20 rows. On success it replaces the adapter's data for page 1, appends for later
 * pages, and then advances page. The fields page, firstTime and keyWord are shared between these
 * entry points and the response callbacks.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.SearchMemberAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.OrganizationSearchResult;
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

public class SearchMemberListFragment extends BaseVfourFragment {
    /**
     * Decides whether initData shows the waiting dialog. The search button sets it true. A text
     * edit, or the dialog being dismissed after a response, sets it false, so typing and
     * refreshing load without the dialog.
     */
    private boolean firstTime=true;
    /**
     * 1-based page sent with the next request. It advances only after a response whose list is
     * non-empty, so a load-more after an empty page asks for the same page again.
     */
    private int page = 1;    //定义页面
    private static final int rows = 20;//每页显示多少条
    /**
     * Sent as the last query parameter. It starts from the user's enterprise id and is replaced by
     * the "team_id" argument when one is given.
     */
    private int enterpriseId=0;
    private int team_id=-1;
    private String keyWord="";
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerview;
    @BindView(R.id.et_search)
    EditText etSearch;


    private SearchMemberAdapter adapter;
    //参数 team_id

    public static SearchMemberListFragment newInstance(int team_id) {
        Bundle args = new Bundle();
        args.putInt("team_id", team_id);
        SearchMemberListFragment fragment = new SearchMemberListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initView(View view) {
        enterpriseId=userInfo.getEnterprise_id();
        Bundle bundle=getArguments();
        if(bundle!=null){
            // getInt falls back to 1 only when the bundle exists but has no "team_id" key.
            enterpriseId=bundle.getInt("team_id",1);
        }
        // This creates the adapter and the refresh listener, so both exist before the first edit
        // can clear the list or trigger a load.
        setupRecyclerView();
        etSearch.addTextChangedListener(new TextWatcher() {//编辑框内容变化监听器
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including one that empties the box, resets to page 1, clears the
                // shown list and queries again without the waiting dialog.
                page=1;
                firstTime=false;
                if(adapter!=null){
                    adapter.clearDatas();
                }
                initData();
            }
        });
    }

    private void initData(){
        // The keyword is read from the box when the request is made, so refresh and load-more
        // reuse whatever is typed at that moment.
        keyWord=etSearch.getText().toString().trim();
        Log.i("keyword",keyWord);

        // When userInfo is null no request is sent, and the refresh layout's indicators are not
        // finished here.
        if(userInfo!=null){
            if(firstTime){
                if(watingDialog==null){
                    watingDialog = build.show();
                }else{
                    if(!watingDialog.isShowing()){
                        watingDialog.show();
                    }
                }
            }

            unsubscribe();
            // The request runs on the io scheduler, and its callbacks run on the main thread,
            // where the views and adapter are touched.
            disposable= NetworkRequest.getNetworkApi().getOrganizationSearch(keyWord,page, rows,enterpriseId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<OrganizationSearchResult>() {
                        @Override
                        public void accept(OrganizationSearchResult searchResult) throws Exception {

                            if(watingDialog!=null){
                                if(watingDialog.isShowing()){
                                    watingDialog.cancel();
                                    firstTime=false;
                                }
                            }
                            // Both finish calls run on every response, so whichever gesture
                            // started the request has its indicator stopped.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();

                            Log.i("啦啦啦数据",gson.toJson(searchResult));

                            if (searchResult.code == 0) {

                                // An empty list leaves both the adapter and page unchanged.
                                // Example: page 1 returns 20 members, so refreshCard replaces the
                                // data and page becomes 2; the next load-more requests page 2 and
                                // appends.
                                if(searchResult.data.getList().size()>0){
                                    if(page<=1){
                                        refreshCard(searchResult.data.getList());
                                    }else{
                                        loadMoreCard(searchResult.data.getList());
                                    }
                                    page++;
                                }

                            } else {
                                // A non-zero code shows the server's message, and page stays where
                                // it was.
                                Toast.makeText(getActivity(),searchResult.msg,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if(watingDialog!=null){
                                if(watingDialog.isShowing()){
                                    watingDialog.cancel();
                                    firstTime=false;
                                }
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();

                            // A failure on page 1 shows a connection toast. A failure while
                            // loading more is silent, and because page is unchanged the next
                            // load-more retries the same page.
                            if(page<=1){
                                Toast.makeText(getActivity(),"无法连接服务器，请重试",Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new SearchMemberAdapter();

        recyclerview.setAdapter(adapter);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Added and removed rows animate over 1000 ms each.
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        recyclerview.setItemAnimator(itemAnimator);

        ProgressLayout header =new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        // The header rests at 140 and can be pulled to at most 240.
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The adapter is not cleared here. A non-empty page-1 response replaces its data
                // through refreshCard.
                page=1;
                initData();
            }
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // There is no total-page check. Only an empty response stops page from growing.
                initData();
            }
        });
    }

    void refreshCard(List<OrganizationSearchResult.Member> datas) {
        adapter.setDataList(datas);
    }

    void loadMoreCard(List<OrganizationSearchResult.Member> datas) {
        adapter.addItems(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_member_list;
    }

    @OnClick(R.id.tv_search)
    void search(){
        // Unlike a text edit, the button sets firstTime so this search shows the waiting dialog.
        page=1;
        firstTime=true;
        if(adapter!=null){
            adapter.clearDatas();
        }
        initData();
    }

    @OnClick(R.id.iv_title_back)
    void back(){
        getActivity().finish();
    }
}
