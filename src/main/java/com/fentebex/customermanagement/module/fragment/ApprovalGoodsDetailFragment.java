/*
 * Shows one payment approval, chosen by payment_id, and lets the user pay, edit, agree, reject or
 * transfer it. initView sets up the transmit presenter and three lists, then connectNet fetches
 * the detail on an IO thread and fills the status, approver grid and record list on the main
 * thread. Clicks arrive in onViewClicked from the binding class, which opens navigation screens
 * through one shared Intent. Their results come back in onActivityResult, and a transfer goes
 * through a confirm dialog to the presenter. Any success, and EventBus messages 10013 or 10003,
 * call connectNet again, so the screen is reloaded rather than patched.
 */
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
import com.fentebex.customermanagement.adapter.ApprovalGoodsDetailAdapter;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalGoodsDetailFragment extends BaseVfourFragment implements ApprovalTransmitPresent.TransmitSuccess {

    /**
     * These view fields are filled by ApprovalGoodsDetailFragment_ViewBinding. That class sets
     * them back to null on unbind, so code that runs late must not assume they are set.
     */
    ImageView ivTitleBack;
    TextView titleTvTitle;
    ImageView ivSeal;
    ImageView ivHead;
    TextView tvApproveName;
    TextView tvCreateTime;
    TextView tvApproveState;
    TextView tvApproveNum;
    TextView tvBeloneDepart;
    TextView tvBaoxiaoMoney;
    TextView tvPayWay;
    TextView tvPayData;
    TextView tvPayDuixiaong;
    TextView tvKaihuhang;
    TextView tvBankNum;
    TextView tvDanjuNum;
    TextView tvJingShouRen;
    RecyclerView rvGoodsDetail;
    RecyclerView rvApprovalPerson;
    RecyclerView rvRecord;
    LinearLayout llAdd;
    TextView tvPay;
    TextView tvEdit;


    /**
     * Read from the "payment_id" argument. It stays 0 when no arguments were supplied, and then
     * the fetch and all actions use id 0.
     */
    private int payment_id;

    /**
     * One Intent is shared by every navigation click, so extras from an earlier click stay on it.
     * For example, pressing edit after pay still carries payment_id and rest.
     */
    private Intent intent;

    private double rest;
    /**
     * Holds the last payload fetched with code 0. It is null before that, and it is passed whole
     * as "enity" to the edit screen.
     */
    private AppprovalDetailBean.DataBean data;
    private ApprovalGoodsDetailAdapter goodsDetailAdapter;
    private ApprovalPeopleAdapter peopleAdapter;
    private ApprovalRecordAdapter recordAdapter;
    /**
     * The logged-in employee. It is sent as the requester when fetching and transferring, and a
     * picked transfer target equal to it is refused.
     */
    private int employee_id;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval_goods_detail;
    }



    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroyView. EventBus throws when the same subscriber
        // registers twice, so that pairing must be kept.
        EventBus.getDefault().register(this);
        // Shown before the first fetch. Every result path in connectNet cancels it only if it is
        // still showing, so repeated reloads do not fail on it.
        watingDialog = build.show();
        present = new ApprovalTransmitPresent();
        present.setOnTransmitSuccessListenner(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            payment_id = arguments.getInt("payment_id");
        }
        employee_id = userInfo.getEmployee_id();

        intent = new Intent(getActivity(), OneStageNavigationActivity.class);

        // A layout manager can belong to only one RecyclerView, which is why each list gets its
        // own manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        goodsDetailAdapter = new ApprovalGoodsDetailAdapter(getActivity());
        rvGoodsDetail.setLayoutManager(linearLayoutManager);
        rvGoodsDetail.setAdapter(goodsDetailAdapter);

        // Approvers are laid out in a two-column vertical grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        peopleAdapter = new ApprovalPeopleAdapter(getActivity());
        rvApprovalPerson.setLayoutManager(gridLayoutManager);
        rvApprovalPerson.setAdapter(peopleAdapter);


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recordAdapter = new ApprovalRecordAdapter(getActivity());
        rvRecord.setLayoutManager(linearLayoutManager2);
        rvRecord.setAdapter(recordAdapter);


        // The fetch starts only after all adapters are attached, so the callback can hand its
        // lists straight to them.
        connectNet();

    }

    private void connectNet() {

        // The subscription is kept in the inherited disposable field, and each reload overwrites
        // it.
        disposable = NetworkRequest.getNetworkApi().getApprovalDetailBean(employee_id, payment_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppprovalDetailBean>() {
                    @Override
                    public void accept(AppprovalDetailBean bean) throws Exception {
                        // A non-zero code is treated as failure: the waiting dialog is closed and
                        // nothing else on screen is updated.
                        if(bean.code != 0 ) {
                            if(watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            if(bean.data!= null) {
                                ToastUtil.showToast(bean.msg);
                            }
                            return;
                        }
                        data = bean.data;
                        tvApproveNum.setText(data.payment_number + "");

                        // Editing is offered only for pay_status 1. For example, status 0 hides
                        // tvEdit, while status 1 leaves its visibility as it was.
                        if(data.pay_status != 1){
                            tvEdit.setVisibility(View.GONE);
                        }

                        // Statuses 2 and 3 share the same seal image. A value outside 0 to 3
                        // leaves the previous label and seal in place.
                        switch (data.pay_status) {
                            case 0:
                                tvApproveState.setText("待审批");
                                GlideApp.with(getContext()).load(R.drawable.jinxingz).into(ivSeal);
                                break;
                            case 1:
                                tvApproveState.setText("被拒绝");
                                GlideApp.with(getContext()).load(R.drawable.yiquxia).into(ivSeal);
                                break;
                            case 2:
                                tvApproveState.setText("已同意");
                                GlideApp.with(getContext()).load(R.drawable.yiwc).into(ivSeal);
                                break;
                            case 3:
                                tvApproveState.setText("已放款");
                                GlideApp.with(getContext()).load(R.drawable.yiwc).into(ivSeal);
                                break;
                        }
                        tvCreateTime.setText(data.create_date);
                        List<PurchaseApproverBean> appList = data.appList;
                        // setData followed by notifyDataSetChanged makes each list redraw with the
                        // newly fetched entries.
                        peopleAdapter.setData(appList);
                        peopleAdapter.notifyDataSetChanged();

                        List<RecordBean> record_list = data.record_list;
                        recordAdapter.setData(record_list);
                        recordAdapter.notifyDataSetChanged();

                        // llAdd is visible only when the server reports approver_boolean as true
                        // for this employee.
                        if(data.approver_boolean) {
                            llAdd.setVisibility(View.VISIBLE);
                        } else {
                            llAdd.setVisibility(View.GONE);
                        }

                        // Worked case: pay_status 2 shows tvPay and hides tvEdit, and pay_status 1
                        // hides tvPay.
                        if(data.pay_status == 2) {
                            tvPay.setVisibility(View.VISIBLE);
                        } else {
                            tvPay.setVisibility(View.GONE);
                        }
						// The dialog is closed only after every view has been updated.
						if(watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
						if(watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // Network or parsing errors end here with a generic toast, and the views
                        // keep whatever they showed before.
                        ToastUtil.showToast("获取数据失败");
                    }
                });


    }

    /**
     * Wired to six views by the binding class and dispatched on the view id. Request code 164
     * covers agree and reject, and 18 covers picking a transfer target.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_pay:
                intent.putExtra("payment_id", payment_id);
                intent.putExtra("rest", rest);
                intent.putExtra("type", 202);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_edit:
                intent.putExtra("type", 51);
                intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                intent.putExtra("enity", data);
                startActivity(intent);
                break;
            // Agree and reject open the same screen with the same request code. They differ only
            // in "status", 2 or 1, the same values connectNet reads as pay_status.
            case R.id.tv_agree:
                intent.putExtra("type", 164);
                intent.putExtra("payment_id", payment_id);
                intent.putExtra("status", 2);
                startActivityForResult(intent, 164);
                break;
            case R.id.tv_reject:
                intent.putExtra("type", 164);
                intent.putExtra("payment_id", payment_id);
                intent.putExtra("status", 1);
                startActivityForResult(intent, 164);
                break;
            case R.id.tv_transfer:
                intent.putExtra("type", 40);//选择人员
                startActivityForResult(intent, 18);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from request 164 reloads the detail, whatever the result code.
        if (requestCode == 164) {
            connectNet();
        } else if (resultCode == 18) {
            check_employee_id = data.getIntExtra("id", -1);
            if (check_employee_id == employee_id) {
                ToastUtil.showToast("自己不能转交给自己，请重新选择");
                return;
            }
            comfirtWindow("转交", "确认转交给 " + data.getStringExtra("name") + " ?");
        }
    }

    /**
     * Puts payment_id into the arguments bundle, where initView reads it.
     */
    public static ApprovalGoodsDetailFragment getInstance(int payment_id) {
        ApprovalGoodsDetailFragment f = new ApprovalGoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("payment_id", payment_id);
        f.setArguments(bundle);
        return f;
    }


    private ApprovalTransmitPresent present;
    private int check_employee_id;

    /**
     * The positive button sends the transfer using check_employee_id, which onActivityResult
     * stored. The negative button only closes the dialog.
     */
    private void comfirtWindow(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setIcon(R.mipmap.ic_launcher_round);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                present.transmitApproval(employee_id, payment_id, check_employee_id);
            }
        });
        builder.setNegativeButton("取消", null);

        builder.create().show();
        // On dismiss it reloads, hides llAdd and posts 10013, doing the same steps as
        // transmitSuccessListenner.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                connectNet();
                llAdd.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventBusMsg(10013, null));
            }
        });
    }

    /**
     * Called by the presenter after a transfer succeeds. llAdd is hidden so the action cannot be
     * repeated at once. Because this fragment also subscribes to 10013, the post triggers a second
     * connectNet through onEvent.
     */
    @Override
    public void transmitSuccessListenner() {
        connectNet();
        llAdd.setVisibility(View.GONE);
        EventBus.getDefault().post(new EventBusMsg(10013, null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread because it touches views through connectNet. Both codes reload the
     * detail, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        switch (msg.what) {
            case 10013:
            case 10003:
                connectNet();
                break;
        }
    }

}
