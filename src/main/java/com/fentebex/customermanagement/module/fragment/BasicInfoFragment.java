/*
 * Shows a customer's basic details. initView registers with EventBus and binds the text views;
 * initData then reads customer_id and starts two requests. One request loads the customer record
 * and fills the views through setText. The other fetches follow-up data and only republishes its
 * totalRow as an EventBus message with what 1000. The record is reloaded when a message with what
 * 10019 arrives, or when an activity result returns data with result code 16.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.CustomFollowBean;
import com.fentebex.customermanagement.model.CustomInfoBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.network.NetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasicInfoFragment extends BaseVfourFragment {


    private TextView tvManager;
    private TextView tvRelayName;
    private TextView tvCapital;
    private TextView mTvCustomName;
    private TextView mTvCustomType;
    private TextView mTvCustomIndustry;
    private TextView mTvCustomAddress;
    private TextView mTvCustomRegion;
    private TextView mTvCustomStatus;
    private TextView mTvCustomRemark;
    private TextView tvEdit;
    private int customer_id;


    @Override
    public void initView(View view) {
        // Registered before any request starts and unregistered in onDestroyView, so events are
        // received only while the view exists.
        EventBus.getDefault().register(this);

        tvManager = (TextView) view.findViewById(R.id.tv_manager);
        tvRelayName = (TextView) view.findViewById(R.id.tv_relay_name);
        tvCapital = (TextView) view.findViewById(R.id.tv_capital);
        mTvCustomName = (TextView) view.findViewById(R.id.tv_custom_name);
        mTvCustomType = (TextView) view.findViewById(R.id.tv_custom_type);
        mTvCustomIndustry = (TextView) view.findViewById(R.id.tv_custom_industry);
        mTvCustomAddress = (TextView) view.findViewById(R.id.tv_custom_address);
        mTvCustomRegion = (TextView) view.findViewById(R.id.tv_custom_region);
        mTvCustomStatus = (TextView) view.findViewById(R.id.tv_custom_status);
        mTvCustomRemark = (TextView) view.findViewById(R.id.tv_custom_remark);
        tvEdit = (TextView) view.findViewById(R.id.tv_edit);
        // Runs after every view is bound, because the request callbacks write into these views.
        initData();
    }

    private void initData() {
        // Relies on getInstance having set the arguments; if the fragment is created without them,
        // getArguments() returns null and this line throws.
        customer_id = getArguments().getInt("customer_id");
        // When no user is logged in, -1 is sent as the employee id.
        getCustomFollowData(userInfo != null ? userInfo.getEmployee_id() : -1, customer_id);
        getCustomInfo(customer_id);
    }

    /**
     * Holds the most recently loaded record; setText updates it on every successful load.
     */
    CustomInfoBean.DataBean entity;

    private void setText(CustomInfoBean.DataBean entity) {
        this.entity = entity;
        mTvCustomName.setText(entity.customer_name);
        // The value "-1" is shown as "未知"; any other rank is shown as it is.
        mTvCustomType.setText("-1".equals(entity.customer_rank) ? "未知" : entity.customer_rank);
        mTvCustomIndustry.setText(entity.industry);
        mTvCustomAddress.setText(entity.address);
        mTvCustomRegion.setText(entity.region);
        mTvCustomStatus.setText(entity.status);
        mTvCustomRemark.setText(entity.remarks);
        tvManager.setText(entity.employee_name);
        tvCapital.setText(entity.capital);
        tvRelayName.setText(entity.related_company);
    }

    /**
     * Only the latest subscription is kept: each request overwrites this field, so onDestroyView
     * disposes only the last one started.
     */
    private Disposable disposable;

    /**
     * 获取客户信息
     *
     * @param customer_id
     */
    private void getCustomInfo(int customer_id) {

        // The request runs on the IO scheduler and its callbacks run on the main thread, so
        // setText and the toasts touch views safely.
        disposable = NetworkRequest.getNetworkApi().getCustomInfo(customer_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomInfoBean>() {
                    @Override
                    public void accept(CustomInfoBean customerBean) throws Exception {
                        // Code 0 means success. Any other code shows the server msg when it is
                        // present. A network or parse failure goes to the second consumer, which
                        // shows the throwable's text.
                        if (customerBean.code == 0) {
                            CustomInfoBean.DataBean data = customerBean.data;
                            List<CustomInfoBean.DataBean.ContactsBean> contacts = data.contacts;
                            setText(data);
                        } else if (customerBean.msg != null) {
                            Toast.makeText(BaseApplication.getApplication(), customerBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(BaseApplication.getApplication(), "" + throwable, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * 获取跟进年月列表数据
     *
     * @param employee_id
     * @param customer_id
     */
    private void getCustomFollowData(int employee_id, int customer_id) {

        disposable = NetworkRequest.getNetworkApi().getCustomFollowData(employee_id, customer_id, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomFollowBean>() {
                    @Override
                    public void accept(CustomFollowBean customFollowBean) throws Exception {
                        if (customFollowBean.code == 0) {
                            CustomFollowBean.DataBean data = customFollowBean.data;
                            // Only totalRow is used here; it is posted with what 1000 for other
                            // subscribers to read.
                            EventBus.getDefault().post(new EventBusMsg(1000, data.totalRow));
                        } else if (customFollowBean.msg != null) {
                            Toast.makeText(BaseApplication.getApplication(), customFollowBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(BaseApplication.getApplication(), "" + throwable, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Creates the fragment with customer_id in its arguments, which initData requires.
     */
    public static BasicInfoFragment getInstance(int customer_id) {
        Bundle bunlde = new Bundle();
        bunlde.putInt("customer_id", customer_id);
        BasicInfoFragment fragment = new BasicInfoFragment();
        fragment.setArguments(bunlde);
        return fragment;
    }


    @Override
    public void onDestroyView() {
        // The latest request is disposed before unregistering, so no callback or event reaches
        // views that are being destroyed.
        disposable.dispose();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread; only what 10019 triggers a reload, and every other message is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        if (msg.what == 10019) {
            getCustomInfo(customer_id);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload needs both a non-null result Intent and result code 16; the request code is not
        // checked.
        if (data != null) {
            if (resultCode == 16) {
                getCustomInfo(customer_id);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customs_basic_info;
    }
}
