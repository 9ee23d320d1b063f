/*
 * Shows the current employee's to-do list in a vertical list inside a pull-to-refresh layout.
 * initView sets the top padding, attaches the adapter and configures the refresh header, then
 * calls connectNet for the first load. connectNet fetches the list on an IO thread and handles the
 * result on the main thread. Each pull-down calls connectNet again, so every refresh reloads the
 * list from the server.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ToBeDoneAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.ToBeDoneBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ToBeDoneFragment extends BaseVfourFragment {

    @BindView(R.id.rf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.ll_top)
    LinearLayout container;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private ToBeDoneAdapter mAdapter;

    @Override
    public void initView(View view) {
        // Pushes the top bar down by the status bar height so its content is not drawn under the
        // status bar.
        container.setPadding(0, ScreenUtil.getStatusBarHeight(getActivity()), 0, 0);

        // The adapter gets the enterprise id and the whole inherited userInfo object.
        mAdapter = new ToBeDoneAdapter(getActivity(),userInfo.getEnterprise_id(),userInfo);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));
        mRv.setAdapter(mAdapter);

        //设置下拉样式
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        //允许浮动刷新
        mRf.setFloatRefresh(true);
        // Only pull-down refresh is used; load-more is switched off.
        mRf.setEnableLoadmore(false);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connectNet();
            }
        });

        connectNet();
    }

    private void connectNet() {
        // The subscription is stored in the inherited disposable field, replacing the previous one
        // on each refresh.
        disposable = NetworkRequest.getNetworkApi()
                .getToBeDoneBean(userInfo.getEmployee_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ToBeDoneBean>() {
                    @Override
                    public void accept(ToBeDoneBean bean) throws Exception {
                        // Both indicators are stopped before the code check, so the spinner ends
                        // whatever the server answered.
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                        // A non-zero code shows the server message and leaves the current list as
                        // it was.
                        if (bean.code!=0){
                            ToastUtil.showToast(bean.msg);
                        }else{
                            List<ToBeDoneBean.DataBean> data = bean.data;
                            mAdapter.setData(data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network or parsing failure only the indicators stop; the list keeps
                        // its old rows and no message is shown.
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_to_be_done;
    }
}
