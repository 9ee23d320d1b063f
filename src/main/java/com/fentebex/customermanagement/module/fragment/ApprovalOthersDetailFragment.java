package com.fentebex.customermanagement.module.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ApprovalBaoXiaoDetailAdapter;
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter;
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.AppprovalDetailBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.PurchaseApproverBean;
import com.fentebex.customermanagement.model.RecordBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.present.ApprovalTransmitPresent;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalOthersDetailFragment extends BaseVfourFragment implements ApprovalTransmitPresent.TransmitSuccess{


    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_approve_name)
    TextView tvApproveName;
    @BindView(R.id.tv_approve_num)
    TextView tvApproveNum;
    @BindView(R.id.tv_beloneDepart)
    TextView tvBeloneDepart;
    @BindView(R.id.rv_approvalPerson)
    RecyclerView rvApprovalPerson;
    @BindView(R.id.tv_approve_state)
    TextView tvApproveState;
    @BindView(R.id.tv_baoxiao_money)
    TextView tvBaoxiaoMoney;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.rv_baoxiao_detail)
    RecyclerView rvBaoxiaoDetail;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_seal)
    ImageView ivSeal;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    private int payment_id;
    private int employee_id;
    private String where_from;
    private Intent intent;
    private ApprovalPeopleAdapter peopleAdapter;
    private ApprovalRecordAdapter recordAdapter;
    private ApprovalBaoXiaoDetailAdapter baoXiaoAdapter;
    private AppprovalDetailBean.DataBean data;
    private double rest;
    private ApprovalTransmitPresent present;
    private int check_employee_id;

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroyView; keep the pair in these two callbacks
        // so a rebuilt view does not register twice.
        EventBus.getDefault().register(this);
        //显示加载框
        watingDialog = build.show();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, payment_id stays 0 and where_from stays null.
            payment_id = arguments.getInt("payment_id");
            where_from = arguments.getString("where_from");
        }
        employee_id = userInfo.getEmployee_id();
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);


        present = new ApprovalTransmitPresent();
        present.setOnTransmitSuccessListenner(this);

        //设置审批人适配器布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false);
        peopleAdapter = new ApprovalPeopleAdapter(getActivity());
        rvApprovalPerson.setLayoutManager(gridLayoutManager);
        rvApprovalPerson.setAdapter(peopleAdapter);
        //设置审批记录适配器布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recordAdapter = new ApprovalRecordAdapter(getActivity());
        rvRecord.setLayoutManager(layoutManager);
        rvRecord.setAdapter(recordAdapter);
        //设置报销详情适配器布局
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        baoXiaoAdapter = new ApprovalBaoXiaoDetailAdapter(getActivity());
        rvBaoxiaoDetail.setLayoutManager(layoutManager1);
        rvBaoxiaoDetail.setAdapter(baoXiaoAdapter);

        connectNet();
    }

    private void connectNet() {
        disposable = NetworkRequest.getNetworkApi().getApprovalDetailBean(employee_id, payment_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppprovalDetailBean>() {
                    @Override
                    public void accept(AppprovalDetailBean bean) throws Exception {
                        if (bean.code == 0) {
                            data = bean.data;
                            rest = data.payment_money;
                            // approver_boolean decides whether the approve entry is shown. It is
                            // set on every reload, so it overrides the hide in
                            // transmitSuccessListenner once the response arrives.
                            if (data.approver_boolean) {
                                llAdd.setVisibility(View.VISIBLE);
                            } else {
                                llAdd.setVisibility(View.GONE);
                            }
                            // The pay button appears only for pay_status 2, which is shown as
                            // "已同意".
                            if (data.pay_status == 2) {
                                tvPay.setVisibility(View.VISIBLE);
                            } else {
                                tvPay.setVisibility(View.GONE);
                            }
                            baoXiaoAdapter.notifyDataSetChanged();
                            List<PurchaseApproverBean> appList = data.appList;
                            peopleAdapter.setData(appList);
                            peopleAdapter.notifyDataSetChanged();
                            List<RecordBean> record_list = data.record_list;
                            recordAdapter.setData(record_list);
                            recordAdapter.notifyDataSetChanged();
                            // This only ever hides the edit button. Nothing here shows it again,
                            // so after a reload away from status 1 it stays hidden.
                            if (data.pay_status != 1) {
                                tvEdit.setVisibility(View.GONE);
                            }
                            // Status mapping: 0 pending (in-progress seal), 1 rejected, 2
                            // approved, 3 paid out. 2 and 3 share a seal. Any other value leaves
                            // the previous text and seal in place.
                            switch (data.pay_status) {
                                case 0:
                                    tvApproveState.setText("待审批");
                                    GlideApp.with(getContext())
                                            .load(R.drawable.jinxingz)
                                            .into(ivSeal);
                                    break;
                                case 1:
                                    tvApproveState.setText("被拒绝");
                                    GlideApp.with(getContext())
                                            .load(R.drawable.yiquxia)
                                            .into(ivSeal);
                                    break;
                                case 2:
                                    tvApproveState.setText("已同意");
                                    GlideApp.with(getContext())
                                            .load(R.drawable.yiwc)
                                            .into(ivSeal);
                                    break;
                                case 3:
                                    tvApproveState.setText("已放款");
                                    GlideApp.with(getContext())
                                            .load(R.drawable.yiwc)
                                            .into(ivSeal);
                                    break;

                            }
                            //关闭加载框
                            if (watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        } else {
                            if (bean.data != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //网络请求报错，关闭加载框
                        if (watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        ToastUtil.showToast("获取数据失败");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval_others_detail;
    }

    /**
     * Keys must match those read in initView: "payment_id" and "where_from".
     */
    public static ApprovalOthersDetailFragment getInstance(int payment_id, String where_from) {
        ApprovalOthersDetailFragment fragment = new ApprovalOthersDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("payment_id", payment_id);
        bundle.putString("where_from", where_from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.iv_title_back, R.id.tv_pay, R.id.tv_edit, R.id.tv_agree, R.id.tv_refuse, R.id.tv_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_edit:
            case R.id.tv_agree:
                if ("PayablePageAdapter1".equals(where_from)) {

                } else {

                }
                // Edit, agree and refuse open screen type 164 with request code 164. status 2 agrees
                // and status 1 refuses, and either result triggers a reload.
                intent.putExtra("type", 164);
                intent.putExtra("payment_id", payment_id);
                intent.putExtra("status", 2);
                startActivityForResult(intent, 164);
                break;
            case R.id.tv_pay:
                // This is started from the activity, not the fragment, so no result comes back to
                // onActivityResult.
                intent.putExtra("payment_id", payment_id);
                intent.putExtra("rest", rest);
                intent.putExtra("type", 202);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_refuse:
                intent.putExtra("type", 164);
                intent.putExtra("payment_id", payment_id);
                intent.putExtra("status", 1);
                startActivityForResult(intent, 164);
                break;
            case R.id.iv_head:
                intent.putExtra("type", 53);
                intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                intent.putExtra("enity", data);
                startActivity(intent);
                break;
            case R.id.tv_transfer:
                intent.putExtra("type", 40);
                startActivityForResult(intent, 18);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 164 reloads whatever the result code is, including a cancel.
        if (requestCode == 164) {
            //重新请求网络接口刷新页面
            connectNet();
        }else if(resultCode==18){
            check_employee_id = data.getIntExtra("id",-1);
            // Transferring to oneself is rejected before any dialog is shown, and
            // check_employee_id keeps the rejected value.
            if(check_employee_id==employee_id){
                ToastUtil.showToast("自己不能转交给自己，请重新选择");
                return;
            }else{
                comfirtWindow("转交","确认转交给 " + data.getStringExtra("name") + " ?");
            }
        }
    }

    /**
     * Confirm dialog: the positive button sends the transfer with the stored check_employee_id and
     * shows the loading dialog. Cancel does nothing.
     */
    private void comfirtWindow(String title,String content){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setIcon(R.mipmap.ic_launcher_round);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                present.transmitApproval(employee_id,payment_id,check_employee_id);
                watingDialog.show();
            }
        });
        builder.setNegativeButton("取消",null);
        builder.create().show();
    }

    @Override
    public void transmitSuccessListenner() {
        // connectNet is asynchronous, so the hide below takes effect first and the reload's
        // approver_boolean then decides the final visibility.
        connectNet();
        llAdd.setVisibility(View.GONE);
        // Event 10013 tells other listeners that a transfer happened.
        EventBus.getDefault().post(new EventBusMsg(10013,null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg eventBusMsg){
        if(eventBusMsg.what==10018){
            connectNet();
        }
    }
}
