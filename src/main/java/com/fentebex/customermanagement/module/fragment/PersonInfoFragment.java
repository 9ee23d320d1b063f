/*
 * Shows one employee's profile. initView sets up the pull-to-refresh layout, picks which employee
 * to load from the fragment arguments or the logged-in user, and calls connctNet. connctNet
 * fetches the profile on an IO thread and fills the text views and avatar on the main thread. A
 * pull-down runs the same fetch again. getInstance stores the id in the arguments that initView
 * reads, and tapping the phone row opens a dialog for the number currently shown.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.MyInfo;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人信息
 * class         PersonInfoFragment
 */
public class PersonInfoFragment extends BaseVfourFragment {
    @BindView(R.id.iv_head)
    ImageView ivHead;//头像
    @BindView(R.id.tv_name)
    TextView tvName;//名字
    @BindView(R.id.tv_depart)
    TextView tvDepart;//部门
    @BindView(R.id.tv_position)
    TextView tvPosition;//职位
    @BindView(R.id.tv_num)
    TextView tvNum;//工号
    @BindView(R.id.tv_sex)
    TextView tvSex;//性别
    @BindView(R.id.tv_bir)
    TextView tvBir;//生日
    @BindView(R.id.tv_class)
    TextView tvClass;//职务
    @BindView(R.id.tv_phone)
    TextView tvPhone;//手机
    @BindView(R.id.tv_mail)
    TextView tvMail;//邮箱
    @BindView(R.id.tv_hobby)
    TextView tvHobby;//兴趣
    @BindView(R.id.tv_contracts)
    TextView tvContracts;//联系人
    @BindView(R.id.tv_contracts_phone)
    TextView tvContractsPhone;//联系人电话
    @BindView(R.id.m_rf)
    TwinklingRefreshLayout mRf;
    private PopupDialog telDialog;
    /**
     * Id of the employee whose profile is fetched; 0 means none was given, and initView replaces
     * it with the logged-in user's id.
     */
    private int employee_id;


    @Override
    public void initView(View view) {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        // Only pull-down refresh is used; load-more is off because the page holds a single record.
        mRf.setEnableLoadmore(false);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connctNet();
            }
        });
        // getArguments is null when the fragment was built without getInstance, and Bundle.getInt
        // returns 0 for a missing key; either way employee_id stays 0 and takes the fallback
        // below.
        Bundle bundle = getArguments();
        if (bundle!=null){
            employee_id = bundle.getInt("employee_id");
        }
        // 未传入员工 id 时显示当前登录用户
        if (employee_id==0){
            employee_id = userInfo.getEmployee_id();
        }

        // Initial load; later loads come only from the refresh listener set above.
        connctNet();

    }

    private void connctNet() {
        // The subscription is assigned to disposable, so each refresh replaces the reference held
        // from the previous call.
        disposable = NetworkRequest.getNetworkApi().getMyInfoBean(employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myInfo -> {
                    // The refresh always finishes; only code 0 fills the views.
                    mRf.finishRefreshing();
                    if (myInfo.code == 0) {
                        MyInfo.DataBean dataBean = myInfo.data;
                        // The avatar URL is a fixed prefix followed by the server's head_img path;
                        // if loading fails, the reny drawable is shown instead.
                        GlideApp.with(getContext()).load("https://www.customer-portal.example/sale" + dataBean.head_img).error(R.drawable.reny).into(ivHead);
                        // Appending an empty string turns phone into a String whatever its type; a
                        // null reference would show as the word null.
                        tvPhone.setText(dataBean.phone + "");
                        tvClass.setText(dataBean.duty);
                        tvContracts.setText(dataBean.contacts_name);
                        tvContractsPhone.setText(dataBean.contacts_phone);
                        tvName.setText(dataBean.employee_name);
                        tvPosition.setText(dataBean.position);
                        tvNum.setText(dataBean.employee_number);
                        tvBir.setText(dataBean.birthday);
                        tvSex.setText(dataBean.sex);
                        tvMail.setText(dataBean.email);
                        tvHobby.setText(dataBean.interest);
                    } else {
                        ToastUtil.showToast("个人信息获取失败");
                    }
                }, throwable -> {
                    // Network or parsing errors also end the refresh, so the header does not keep
                    // spinning, and they show the same failure toast as a non-zero code.
                    mRf.finishRefreshing();
                    ToastUtil.showToast("个人信息获取失败");
                });
    }

    /**
     * Factory for viewing a given employee; passing 0 shows the logged-in user through the
     * fallback in initView.
     */
    public static PersonInfoFragment getInstance(int employee_id) {
        PersonInfoFragment fragment = new PersonInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("employee_id",employee_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.rl_phone})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_phone) {
            // The number is read back from what tvPhone displays, so an empty text makes the tap
            // do nothing.
            String phone = tvPhone.getText().toString();
            if (TextUtils.isEmpty(phone))
                return;
            // The dialog is built once, with the number shown at the first tap, and reused for
            // every later tap.
            if (telDialog == null) {
                telDialog = new PopupDialog(getActivity(), phone);
            }
            telDialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_info;
    }
}
