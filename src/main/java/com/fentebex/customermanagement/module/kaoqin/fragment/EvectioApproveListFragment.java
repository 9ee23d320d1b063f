/*
 * Shows a paged list of travel approval entries, filtered by a query type and a status from the
 * arguments and by a keyword that the host EvectionVpActivity pushes in through the RfNet
 * callback. getData builds each request from the current user, page and filters. Page 1 replaces
 * the adapter contents, later pages append, and page advances only after a successful response.
 * Pull-to-refresh, load-more, a keyword change and EventBus event 1004 all go through getData; the
 * refresh, keyword and event paths restart from page 1. The fragment registers on the default
 * EventBus in initView and unregisters in onDestroy.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EvectioApproveResult;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.module.kaoqin.activity.EvectionVpActivity;
import com.fentebex.customermanagement.module.kaoqin.adapter.EvectioApproveAdapter;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EvectioApproveListFragment extends BaseVfourFragment implements EvectionVpActivity.RfNet {
    RecyclerView recyclerView;
    TwinklingRefreshLayout refreshLayout;
    /**
     * Request parameters; the same map is cleared and refilled before each call.
     */
    private Map<String, Object> map;

    private EvectioApproveAdapter adapter;

    /**
     * Next page to fetch, starting at 1; each successful response advances it by one.
     */
    private int page = 1;
    /**
     * type and status are overwritten from the arguments, where a missing status reads as 1 rather
     * than this field's 0.
     */
    private int type = 1;
    private int status = 0;
    private String keyword = "";

    /**
     * Page size sent with each request.
     */
    private static final int rows = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leave_list;
    }

    @Override
    public void initView(View view) {
        refreshLayout = (TwinklingRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView=(RecyclerView)view.findViewById(R.id.fragment_list_rv);
        // This registration is paired with the unregister in onDestroy, and without it event 1004
        // would not reach this fragment. The host must be EvectionVpActivity, or the cast that
        // follows throws ClassCastException.
        EventBus.getDefault().register(this);

        ((EvectionVpActivity)getActivity()).setOnRfNetLitenter(this);
        Bundle bundle  = getArguments();
        if (bundle != null){
            type = bundle.getInt("type",1);
            status = bundle.getInt("status",1);
        }

        map = new HashMap<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EvectioApproveAdapter(getActivity());
        MyUtils.setRV(recyclerView,refreshLayout,adapter,getActivity());

        // Refresh restarts at page 1 and empties the list before fetching. Load-more fetches
        // whatever page is current, which is 2 after a successful first load.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                if (adapter != null) {
                    adapter.setDataList(null);
                }
                getData();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });

        getData();
    }



    /**
     * Replaces the whole list with the rows of one response.
     */
    void refreshCard(List<EvectioApproveResult.ListBean> list){
        adapter.setDataList(list);
    }
    /**
     * Appends a later page's rows below the existing ones.
     */
    void loadMoreCard(List<EvectioApproveResult.ListBean> list){
        adapter.addItems(list);
    }


    private void getData(){
        // On page 1 the old rows are cleared before the request, so a refresh or a new keyword
        // never shows stale results mixed with new ones.
        if(adapter != null && page == 1){
            adapter.clearDatas();
        }

        // Without user info no request is made and page stays unchanged.
        if (userInfo == null){
            return;
        }
        map.clear();
        map.put("employee_id",userInfo.getEmployee_id());
        map.put("enterprise_id",userInfo.getEnterprise_id());
        map.put("query_type",type);
        map.put("status",status);
        map.put("page",page);
        map.put("rows",rows);
        map.put("keyword",keyword);

        // The waiting dialog is shown only for page 1; later pages show no dialog.
        if (page ==1){
            //加载dialog
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }
        disposable = NetworkRequest.getNetworkApi().getravelApproveList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EvectioApproveResult>() {
                    @Override
                    public void accept(EvectioApproveResult result) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // Example: the first call, with page 1, replaces the list and sets page to
                        // 2. The next load-more then requests page 2 with 20 rows, appends the
                        // results and sets page to 3.
                        if (result.code == 0) {
                            if (page <=1){
                                refreshCard(result.data.list);
                            }else {
                                loadMoreCard(result.data.list);
                            }
                            page++;
                        }else {
                            // A non-zero code keeps page where it was, so the next load-more asks
                            // for the same page again.
                            Toast.makeText(getContext(), result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // Network errors also leave page unchanged. Only a first-page failure
                        // shows a toast; a failed load-more just ends the spinner.
                        if (page <=1){
                            Toast.makeText(getContext(), "获取数据失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Event 1004, which DangAnPhotoUploadFragment posts after a successful upload, reloads from
     * page 1; other event codes are ignored.
     */
    @Subscribe
    public void onEventMainThread(EventBusMsg eventMsg) {
        if (eventMsg.what == 1004) {
            page = 1;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the host with a search keyword. The keyword stays in use for later refreshes and
     * pages until it is replaced.
     */
    @Override
    public void setOnRfNet(String key) {
        keyword = key;
        page = 1;
        getData();
    }

    /**
     * type is sent as query_type and status as status in every request this fragment makes.
     */
    public static EvectioApproveListFragment getInstance(int type,int status) {
        EvectioApproveListFragment fragment = new EvectioApproveListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }
}
