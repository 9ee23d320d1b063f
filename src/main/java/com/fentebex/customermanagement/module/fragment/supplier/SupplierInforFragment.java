/*
 * Shows one supplier's details. getInstance stores the supplier id in the arguments, and initView
 * reads it, sets up the contacts list and loads the supplier from the network. The response fills
 * the text views and the contacts adapter, and the record is kept in entity so the edit button can
 * pass it on. An EventBus message whose what is 10029 triggers a reload, and the registration made
 * in initView is undone in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.SupplierInfoConnectorAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.SupplierInfoBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供应商信息fragment
 */
public class SupplierInforFragment extends BaseVfourFragment {

    /**
     * The view fields are package-private so SupplierInforFragment_ViewBinding can assign them;
     * they are null until that binding runs and become null again after unbind.
     */
    TextView tvSupplierName;
    TextView tvCategory;
    RecyclerView mRv;
    TextView tvSupplierRemark;
    TextView tvAddress;
    TextView tvPhone;
    TextView tv_region;
    /**
     * Read from the "supplier_id" argument; it stays 0 when the fragment has no arguments, and
     * that 0 is then sent as the request id.
     */
    private int supplier_id;
    private SupplierInfoConnectorAdapter adapter;
    /**
     * Last successfully loaded supplier record, null until the first response with code 0 arrives;
     * onViewClicked passes it to the edit screen as it is.
     */
    private SupplierInfoBean.DataBean entity;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplier_info;
    }

    @Override
    public void initView(View view) {
        Bundle args = getArguments();
        // Registered here and unregistered in onDestroyView, so initView and onDestroyView have to
        // run in pairs for the subscription to stay balanced.
        EventBus.getDefault().register(this);
        if (args != null) {
            supplier_id = args.getInt("supplier_id");
        }
        adapter = new SupplierInfoConnectorAdapter(getActivity());
        LinearLayoutManager mLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(mLayout);
        mRv.setAdapter(adapter);
        // The request starts only after the adapter is attached, because the success callback
        // calls setData on it and fills the bound text views.
        connectNet();
    }

    /**
     * Click target of the edit icon wired up in the binding class; it opens
     * OneStageNavigationActivity with type 48, the user's enterprise id and the current entity,
     * which is still null if no load has succeeded yet.
     */
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 48);
        intent.putExtra("enterprise_id", userInfo.getEnterprise_id());
        intent.putExtra("entity", entity);
        startActivityForResult(intent, 27);
    }

    private void connectNet() {
        // Fetches on the io scheduler and delivers on the main thread because the callbacks touch
        // views; each call replaces the inherited disposable field, so a reload overwrites the
        // previous handle.
        disposable = NetworkRequest.getNetworkApi().getSupplierInfo(supplier_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SupplierInfoBean>() {
                    @Override
                    public void accept(SupplierInfoBean bean) throws Exception {
                        // Only code 0 counts as success; any other code shows the server's msg, or
                        // nothing at all when msg is null.
                        if (bean.code == 0) {
                            entity = bean.data;
                            tvSupplierName.setText(entity.supplier_name);
                            tvCategory.setText(entity.type);
                            tvSupplierRemark.setText(entity.remarks);
                            tvAddress.setText(entity.address);
                            tvPhone.setText(entity.phone);
                            tv_region.setText(entity.region);
                            List<SupplierInfoBean.DataBean.ContactsListBean> datas = entity.contacts_list;
                            adapter.setData(datas);
                            // notifyDataSetChanged redraws every contact row after the new list is
                            // handed to the adapter.
                            adapter.notifyDataSetChanged();
                        } else {
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures show a fixed message and leave the values
                        // shown before in place.
                        ToastUtil.showToast("获取供应商信息失败");
                    }
                });
    }

    /**
     * Factory that puts supplier_id in the arguments Bundle, which Android restores when it
     * recreates the fragment.
     */
    public static SupplierInforFragment getInstance(int supplier_id) {
        SupplierInforFragment largeAreaProjectsFragment = new SupplierInforFragment();
        Bundle args = new Bundle();
        args.putInt("supplier_id", supplier_id);
        largeAreaProjectsFragment.setArguments(args);
        return largeAreaProjectsFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        switch (msg.what) {
            // Event code 10029 reloads the supplier from the network; every other code is ignored.
            case 10029:
                connectNet();
                break;
        }
    }
}
