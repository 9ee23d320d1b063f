/*
 * Shows the enterprise's attendance groups in a paged vertical list with pull-to-refresh and
 * load-more, and opens the add screen from the title bar. getData requests page `page` of 20 rows
 * for the logged-in user's enterprise. On success it replaces the adapter's list for page 1 or
 * appends to it for later pages, then advances page. Refresh and the EventBus message handled in
 * onEventMainThread both reset page to 1 and clear the list before fetching again, while load-more
 * fetches the current page. The activity registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.AttenceGroupResult;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.module.kaoqin.adapter.AttenceGroupAdapter;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AttenceGroupActivity extends BaseFragmentActivity {
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.iv_title_add)
    ImageView ivTitleAdd;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AttenceGroupAdapter adapter;
    /**
     * Next page to request, starting at 1. It advances only after a successful non-empty page, so
     * an empty reply leaves it unchanged and the next load-more asks for the same page again.
     */
    private int page=1;
    /**
     * Page size sent with every request.
     */
    private static final int rows=20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attence_group;
    }

    @Override
    public void initView() {
        titleTvTitle.setText("考勤组");
        ivTitleAdd.setVisibility(View.VISIBLE);
        // Paired with the unregister in onDestroy; without it onEventMainThread never receives
        // messages.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter=new AttenceGroupAdapter(this);
        recyclerView.setAdapter(adapter);
        ProgressLayout headerView=new ProgressLayout(this);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to page 1 and emptying the adapter first makes the reply take the
                // page<=1 branch, which replaces the list instead of appending to it.
                page=1;
                if (adapter!=null){
                    adapter.setDataList(null);
                }
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more reuses the current page value, which the last successful load already
                // moved past the rows on screen.
                getData();
            }
        });
        // Initial fetch of page 1.
        getData();
    }

    void refreshCard(List<AttenceGroupResult.ListBean> datas) {
        adapter.setDataList(datas);
    }
    void loadMoreCard(List<AttenceGroupResult.ListBean> datas) {
        adapter.addItems(datas);
    }
    private void getData() {
        // With no logged-in user nothing is requested.
        if (userInfo!=null) {
            // The blocking progress dialog is used only for the first page; load-more relies on
            // the refresh footer. The dialog is built once from build and shown again later if it
            // is hidden.
            if (page==1) {
                if (watingDialog == null) {
                    watingDialog = build.show();
                } else if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
        // The request runs on the io scheduler and its callbacks run on the main thread; the
        // subscription is kept in the inherited disposable field.
        disposable= NetworkRequest.getNetworkApi().getAttenceGroup(userInfo.getEnterprise_id(),""
                ,page,rows).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AttenceGroupResult>() {
                    @Override
                    public void accept(AttenceGroupResult result) throws Exception {
                        if(watingDialog!=null&&watingDialog.isShowing()){
                            watingDialog.cancel();
                        }
                        // Both finish calls run on every reply, so whichever gesture started the
                        // load stops its indicator.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        if (result.code==0){
                            // An empty list changes nothing and leaves page where it is. Example:
                            // 45 groups with rows=20 give pages 1, 2 and 3 (the last with 5
                            // items), and a fourth load-more gets an empty list.
                            if (result.data.list.size()>0){
                                if (page<=1){
                                    refreshCard(result.data.list);
                                }else {
                                    loadMoreCard(result.data.list);
                                }
                                page++;
                            }
                        }else {
                            // A non-zero code shows the server's message and keeps the current
                            // list.
                            Toast.makeText(AttenceGroupActivity.this,result.msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if(watingDialog!=null&&watingDialog.isShowing()){
                        watingDialog.cancel();
                    }
                    refreshLayout.finishRefreshing();
                    refreshLayout.finishLoadmore();
                    // A failure shows the connection toast only while loading the first page; a
                    // failed load-more just stops the footer.
                    if(page<=1) {
                        Toast.makeText(AttenceGroupActivity.this, "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                    }
                }
        });
        }
    }

    /**
     * Add opens AddOrEditAttenceGroupActivity; back finishes this screen.
     */
    @OnClick({R.id.iv_title_add, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_add:
                Intent intent=new Intent(this,AddOrEditAttenceGroupActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Subscribe
    public void onEventMainThread(EventBusMsg eventBusMsg){
        // Event 10029 reloads from page 1 with the list cleared first, as a refresh does.
        if (eventBusMsg.what== 10029){
            page=1;
            if (adapter!=null){
                adapter.setDataList(null);
            }
            getData();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
