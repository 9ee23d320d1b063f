/*
 * Shows per-company customer counts for the user's enterprise. initView sets up a horizontal bar
 * list and a vertical company list, then connectNet fetches the counts once. The request runs on
 * the IO scheduler and its result is handled on the main thread. There the enterprise name and
 * total fill two text views, and the same row list goes to both adapters. rvBar, rvCompany,
 * tvDepart and tvTotalNum are assigned by the companion binding class and must be set before
 * initView runs.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.CustomCompanyCountAdapter;
import com.fentebex.customermanagement.adapter.CustomCompanyCountBarAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.CustomCopanyCountBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CusomCompanyCountFragment extends BaseVfourFragment {
    RecyclerView rvBar;
    RecyclerView rvCompany;
    TextView tvDepart;
    TextView tvTotalNum;

    private CustomCompanyCountBarAdapter mBarAdapter;
    private CustomCompanyCountAdapter mCompanyAapter;

    @Override
    public void initView(View v) {

        mBarAdapter = new CustomCompanyCountBarAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvBar.setLayoutManager(manager);
        rvBar.setAdapter(mBarAdapter);

        mCompanyAapter = new CustomCompanyCountAdapter(getActivity());
        LinearLayoutManager tempManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvCompany.setAdapter(mCompanyAapter);
        rvCompany.setLayoutManager(tempManager);
        // The lists are fetched only here, so nothing in this class refreshes them afterwards.
        connectNet();
    }

    private void connectNet() {
        // The subscription is kept in the inherited disposable field.
        disposable = NetworkRequest.getNetworkApi().getCustomCompanyCount(userInfo.getEnterprise_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomCopanyCountBean>() {
                    @Override
                    public void accept(final CustomCopanyCountBean bean) throws Exception {
                        // Any non-zero code counts as failure. Its msg is shown when present, and
                        // the views keep their previous content.
                        if (bean.code != 0) {
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                            return;
                        }
                        CustomCopanyCountBean.DataBean data = bean.data;
                        tvDepart.setText(data.enterprise_name);
                        // customer_sum is appended to the label as text, so 25 gives 客户总数：25.
                        tvTotalNum.setText("客户总数：" + data.customer_sum);
                        final List<CustomCopanyCountBean.DataBean.ListBean> list = data.list;
                        // Both adapters receive the same list instance, and each is told to redraw
                        // its whole list after setData.
                        mBarAdapter.setData(list);
                        mBarAdapter.notifyDataSetChanged();
                        mCompanyAapter.setData(list);
                        mCompanyAapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Network and parsing errors land here and only show a fixed toast. The
                        // text views keep what they showed before.
                        ToastUtil.showToast("获取数据失败");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_all_company_count;
    }


}
