/*
 * Shows a horizontally scrolling, snap-to-item list of team customer data for one team id, and
 * pulling to refresh reloads it. initView finds the refresh layout and the list, then hands off to
 * initData. initData reads the arguments and picks the team id from the app-wide selection or from
 * the user's own team. It then wires the adapter, snap helper and refresh callbacks and makes the
 * first request. connectNet runs the request on the io scheduler and handles the reply on the main
 * thread, where it fills the adapter, may scroll to the requested item and ends the refresh
 * animation. getInstance sets up the arguments that initData reads.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.CustomTeamVpAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.CustomTeamVpBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

//团队客户
public class CustomTeamVp extends BaseVfourFragment {
    private TwinklingRefreshLayout mRf;
    private RecyclerView mRv;
    private CustomTeamVpAdapter adapter;
    /**
     * Passed to the adapter, and also decides whether the list scrolls to position after each
     * successful load.
     */
    private boolean is_show_title;
    /**
     * Index of the item to scroll to after loading; stays 0 when the fragment has no arguments.
     */
    private int position = 0;
    /**
     * Resolved once in initData and reused by every pull-to-refresh.
     */
    private int team_id;
    @Override
    public void initView(View view) {
        mRf = view.findViewById(R.id.mRf);
        mRv = view.findViewById(R.id.mRv);
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null){
            is_show_title = bundle.getBoolean("is_show_title");
            // The key "positon" must match the one written in getInstance exactly, otherwise
            // getInt returns 0 and the list stays on the first item.
            position = bundle.getInt("positon");
        }
        // When the app-wide isTeam flag is set, the team chosen elsewhere (choose_id) wins over
        // the logged-in user's own team.
        if (BaseApplication.isTeam){
           team_id = BaseApplication.choose_id;
        }else {
            team_id = userInfo.getTeam_id();
        }
        // A horizontal layout together with the LinearSnapHelper below makes the list settle on
        // one item after a fling, like a pager.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        adapter = new CustomTeamVpAdapter(getActivity(),is_show_title,mRv);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(adapter);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(mRv);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connectNet(team_id);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // connectNet takes no page argument, so load-more makes no request and closes its
                // footer straight away.
                super.onLoadMore(refreshLayout);
                mRf.finishLoadmore();
            }
        });
        connectNet(team_id);
    }

    private void connectNet(int team_id) {

        // The subscription goes into the inherited disposable field, and each refresh overwrites
        // it with the latest request.
        disposable = NetworkRequest.getNetworkApi().getCustomTeamVp(team_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomTeamVpBean>() {
                    @Override
                    public void accept(CustomTeamVpBean customTeamVpBean) throws Exception {
                        // Code 0 means success; any other code shows the server's msg (when
                        // present) and leaves the adapter's current data untouched.
                        if (customTeamVpBean.code == 0) {
                            List<CustomTeamVpBean.DataBean> data = customTeamVpBean.data;
                            adapter.setData(data);
                            adapter.notifyDataSetChanged();
                            if (is_show_title){
                                // The scroll is posted 200 ms later so the new items have been
                                // laid out first; an exception from scrollToPosition becomes a
                                // toast instead of a crash.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            mRv.scrollToPosition(position);
                                        }catch (Exception e){
                                            ToastUtil.showToast(e);
                                        }

                                    }
                                },200);
                            }
                            // Every branch, the error consumer included, calls finishRefreshing so
                            // the header never stays spinning.
                            mRf.finishRefreshing();
                        } else {
                            if (customTeamVpBean.msg != null){
                                ToastUtil.showToast(customTeamVpBean.msg);
                            }
                            mRf.finishRefreshing();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures end here with a fixed toast, and the list
                        // keeps what it showed before.
                        ToastUtil.showToast("加载数据失败");
                        mRf.finishRefreshing();
                    }
                });
    }
    /**
     * For example, getInstance(true, 3) makes the list jump to item 3 about 200 ms after each
     * successful load.
     */
    public static CustomTeamVp getInstance(boolean is_show_title,int position){
        CustomTeamVp fragment = new CustomTeamVp();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_show_title",is_show_title);
        bundle.putInt("positon",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_team_vp;
    }
}
