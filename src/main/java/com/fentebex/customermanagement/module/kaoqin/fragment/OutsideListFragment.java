/*
 * Shows a paged, pull-to-refresh list of outside-work records, filtered by `query_type` and
 * `status` from the arguments and by a keyword the host activity supplies. In `initView` the
 * fragment registers itself as the activity's `RfNet` listener and with EventBus, then loads page
 * 1. Three triggers reload from page 1 and replace the list: pull-to-refresh, `setOnRfNet` and
 * event 1004. Load-more moves to the next page and appends instead. `connectNet` writes every
 * query parameter into the shared `mMap` before each request; a successful reply updates
 * `mTotalPage` and merges the rows, and a failed load-more moves `page` back one step.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.OutsideListBean;
import com.fentebex.customermanagement.module.kaoqin.activity.OutsideVpActivity;
import com.fentebex.customermanagement.module.kaoqin.adapter.OutsideListAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutsideListFragment extends BaseVfourFragment implements OutsideVpActivity.RfNet {


    RecyclerView mRv;
    TwinklingRefreshLayout mRf;
    private int query_type;
    private int status;
    /**
     * The 1-based page number of the most recent request.
     */
    private int page;
    private List<OutsideListBean.DataBean.ListBean> mList;
    /**
     * Reused for every request; `connectNet` overwrites all six keys each time, so no value from
     * an older query lingers.
     */
    private Map<String,Object> mMap;
    /**
     * The page count from the last successful reply; it starts at 1, so load-more before the first
     * reply just reports that there is no more data.
     */
    private int mTotalPage;
    private String keyword="";
    /**
     * When true, the next successful reply replaces the list; when false, it appends. Both
     * response handlers set it back to true afterwards.
     */
    private boolean isClear;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leave_list;
    }

    @Override
    public void initView(View view) {
        ((OutsideVpActivity)getActivity()).setOnRfNetLitenter(this);
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // `initView` from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mList = new ArrayList<>();
        mMap =new HashMap<>();
        page=1;
        mTotalPage=1;
        Bundle arguments = getArguments();
        if(arguments!=null){
            // Without arguments, both filters keep their default of 0.
            status=arguments.getInt("status");
            query_type=arguments.getInt("query_type");
        }
        mAdapter = new OutsideListAdapter(mList, getActivity());
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(mAdapter);
        ProgressLayout header = new ProgressLayout(getContext());
        mRf.setHeaderView(header);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page=1;
                isClear = true;
                connectNet();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // For example, with page 3 of 3 loaded, load-more shows a toast and closes the
                // footer without making a request.
                if(page>=mTotalPage){
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                }else {
                    // The page is raised before the request, and the error handler lowers it again
                    // if this request fails.
                    page++;
                    isClear = false;
                    connectNet();
                }
            }
        });
        connectNet();
    }

    private void connectNet() {
        // `userInfo` must already be set, because it is read here without a null check.
        mMap.put("employee_id",userInfo.getEmployee_id());
        mMap.put("enterprise_id",userInfo.getEnterprise_id());
        mMap.put("keyword",keyword);
        mMap.put("query_type",query_type);
        mMap.put("status",status);
        mMap.put("page",page);
        Log.d("keyword",keyword+"p");
        disposable = NetworkRequest.getNetworkApi().outsideList(mMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OutsideListBean>() {
                    @Override
                    public void accept(OutsideListBean outsideListBean) throws Exception {
                        // Both indicators are closed on every reply, because the same handler
                        // serves refresh and load-more.
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                        if(outsideListBean.code == 0){
                            OutsideListBean.DataBean data = outsideListBean.data;
                            mTotalPage = data.totalPage;
                            List<OutsideListBean.DataBean.ListBean> list = data.list;
                            // The mode is chosen by the caller: refresh, keyword and event paths
                            // set `isClear` true, and load-more sets it false.
                            if (isClear) {
                                mList.clear();//刷新清除数据
                            }
                            isClear = true;
                            mList.addAll(list);
                            // The adapter is given the same `mList` instance that the fragment
                            // clears and appends to.
                            mAdapter.setList(mList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                        // Only a failed load-more rolls back. For example, going from page 2 to 3
                        // and failing sets `page` back to 2, so the next load-more asks for 3
                        // again; a failed refresh stays on page 1.
                        if (!isClear) {
                            page--;
                            isClear = true;
                        }
                        ToastUtil.showToast("获取数据失败");
                    }
                });
    }
    private OutsideListAdapter mAdapter;

    /**
     * Delivered on the main thread, so the reload can update views. Only `what` 1004 causes a
     * reload, and every other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        switch (msg.what) {
            // Event 1004 reloads from page 1 with the current keyword and replaces the list.
            case 1004:
                page=1;
                isClear = true;
                connectNet();
                break;
            default:
                break;
        }
    }
    /**
     * Pairs with the registration in `initView`, so events stop reaching the fragment once it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The filters go into the arguments Bundle, which `initView` reads, so the fragment should be
     * created through this method rather than the bare constructor.
     */
    public static OutsideListFragment getInstance(int query_type, int status){
        OutsideListFragment waiQinMeetingFragment=new OutsideListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("query_type",query_type);
        bundle.putInt("status",status);
        waiQinMeetingFragment.setArguments(bundle);
        return waiQinMeetingFragment;
    }

    /**
     * Called by the host activity with a new keyword; it becomes part of every later request,
     * including refreshes and load-more, until it is replaced.
     */
    @Override
    public void setOnRfNet(String s) {
        keyword=s;
        Log.d("keyword",keyword+"u");
        page=1;
        isClear = true;
        connectNet();
    }
}
