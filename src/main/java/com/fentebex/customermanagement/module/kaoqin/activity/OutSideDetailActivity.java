/*
 * Shows one outing request loaded by id and lets the viewer approve, reject, revoke or hand it to
 * another employee. initView reads goout_id and revoke from the launching Intent, sets up
 * pull-to-refresh and three lists, then calls connectNet, which fills every view from the server
 * reply. A pull-down or EventBus message 1004 reruns the same load. Approve and reject open
 * OutsideShenpiActivity, and revoke goes through DeleteRequestPresent with this activity as its
 * view. Transmit picks an employee in another screen, confirms in a dialog and calls
 * transmitApproval; the EventBus registration made in initView is undone in onDestroy.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter;
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.contract.BaseContract;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.OutSideBean;
import com.fentebex.customermanagement.model.PurchaseApproverBean;
import com.fentebex.customermanagement.model.RecordBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.present.DeleteRequestPresent;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外出申请单详情
 */
public class OutSideDetailActivity extends BaseFragmentActivity implements BaseContract.IView {

    /**
     * These view fields stay package-private so OutSideDetailActivity_ViewBinding, in the same
     * package, can assign them; its unbind sets them back to null.
     */
    TextView mTvTitle;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvLeaveReason;
    TextView tvTime;
    TextView tvName;
    TextView tvState;
    RecyclerView rvApprovalPerson;
    RecyclerView rvCopyTo;
    RecyclerView rvRecord;
    LinearLayout llAdd;
    RelativeLayout toolbar;
    ImageView ivHead;
    TwinklingRefreshLayout mRf;
    TextView tv_revoke;
    TextView tv_num;
    /**
     * Id of the outing request, 0 when the Intent lacks the extra; it is sent in the detail,
     * approve, reject, revoke and transmit calls.
     */
    private int goout_id;
    private ApprovalPeopleAdapter peopleAdapter;
    private ApprovalPeopleAdapter copyToAdapter;
    private ApprovalRecordAdapter recordAdapter;
    /**
     * Launch flag: when true the approver action bar llAdd stays hidden, and it is one of the
     * three conditions for showing tv_revoke.
     */
    private boolean revoke;

    @Override
    public int getLayoutId() {
        return R.layout.activity_outside_detail;
    }

    @Override
    public void initView() {
        marginTopBar(toolbar);
        mTvTitle.setText("\u5916\u51fa\u5355\u8be6\u60c5");
        Intent intent = getIntent();
        // Matched by unregister in onDestroy; while registered, onEven reloads the page when
        // message 1004 arrives.
        EventBus.getDefault().register(this);

        // Without an Intent both fields keep their defaults, 0 and false.
        if (intent != null) {
            goout_id = intent.getIntExtra("goout_id", 0);
            revoke = intent.getBooleanExtra("revoke", false);
        }
        ProgressLayout headerProgressView = new ProgressLayout(this);
        mRf.setHeaderView(headerProgressView);
        // The header floats over the content and load-more is off because the page holds a single
        // record; each pull calls connectNet, which stops the spinner on both success and failure.
        mRf.setFloatRefresh(true);
        mRf.setEnableLoadmore(false);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connectNet();
            }
        });

        // Approvers and copy-to people are laid out two per row, while records run in one vertical
        // column.
        GridLayoutManager layoutManager = new GridLayoutManager(OutSideDetailActivity.this, 2,
                GridLayoutManager.VERTICAL, false);
        peopleAdapter = new ApprovalPeopleAdapter(OutSideDetailActivity.this);
        rvApprovalPerson.setLayoutManager(layoutManager);
        rvApprovalPerson.setAdapter(peopleAdapter);

        //抄送人
        copyToAdapter = new ApprovalPeopleAdapter(OutSideDetailActivity.this, true);
        rvCopyTo.setLayoutManager(new GridLayoutManager(OutSideDetailActivity.this, 2,
                GridLayoutManager.VERTICAL, false));
        rvCopyTo.setAdapter(copyToAdapter);

        //审批记录
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(OutSideDetailActivity.this, GridLayoutManager.VERTICAL, false);
        recordAdapter = new ApprovalRecordAdapter(OutSideDetailActivity.this);
        rvRecord.setLayoutManager(mLayoutManager);
        rvRecord.setAdapter(recordAdapter);

        // The first load runs only after all three lists have adapters, because the success
        // callback writes into each of them.
        connectNet();
    }

    /**
     * Fetches the detail for the logged-in employee and goout_id on an IO thread and applies it on
     * the main thread; each call replaces disposable with the new subscription.
     */
    private void connectNet() {
        disposable = NetworkRequest.getNetworkApi().getOutsideDetail(userInfo.getEmployee_id(), goout_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OutSideBean>() {
                    @Override
                    public void accept(OutSideBean bean) throws Exception {
                        // Stopped first so that both success and server-error replies end the pull
                        // animation; a non-zero code changes nothing else on screen.
                        mRf.finishRefreshing();
                        if (bean.code == 0) {
                            OutSideBean.DataBean data = bean.data;
                            // The approval bar shows only when the server marks this user as an
                            // approver and revoke is false; for example, approver_boolean true
                            // with revoke true hides it.
                            if (data.approver_boolean && !revoke) {
                                llAdd.setVisibility(View.VISIBLE);
                            } else {
                                llAdd.setVisibility(View.GONE);
                            }
                            tv_num.setText(data.goout_number);
                            tvEndTime.setText(data.end_date);
                            tvStartTime.setText(data.start_date);
                            tvLeaveReason.setText(data.goout_body);
                            tvName.setText(data.create_name);
                            tvTime.setText(data.create_time);
                            // Status 0, 1 and 2 each set a label and a color (primary, red,
                            // green); any other value leaves the previous text and color in place.
                            switch (data.status) {
                                case 0:
                                    tvState.setText("\u5f85\u5ba1\u6279");
                                    tvState.setTextColor(getResources().getColor(R.color.colorPrimary));
                                    break;
                                case 1:
                                    tvState.setText("\u5df2\u62d2\u7edd");
                                    tvState.setTextColor(getResources().getColor(R.color.bgRed));
                                    break;
                                case 2:
                                    tvState.setText("\u5df2\u540c\u610f");
                                    tvState.setTextColor(getResources().getColor(R.color.green));
                                    break;
                            }
                            // The revoke button needs all three conditions: status 0, the request
                            // created by the logged-in employee, and the revoke flag; status 2
                            // hides it even for the creator.
                            if (data.status == 0 && userInfo.getEmployee_id() == data.employee_id && revoke) {
                                tv_revoke.setVisibility(View.VISIBLE);
                            } else {
                                tv_revoke.setVisibility(View.GONE);
                            }
                            List<RecordBean> record_list = data.record_list;
                            // The list goes to the adapter before the null check below, so the
                            // adapter receives it even when it is null.
                            recordAdapter.setData(record_list);
                            recordAdapter.notifyDataSetChanged();
                            // The header avatar comes from the last record's head_img appended to
                            // a fixed server prefix; a null or empty list leaves the previous
                            // image.
                            if (record_list != null && record_list.size() !=0 ){
                                String head_img = record_list.get(record_list.size() - 1).head_img;
                                GlideApp.with(OutSideDetailActivity.this).load("https://www.app-server.example/sale" + head_img).circleCrop().into(ivHead);
                            }

                            // The approver and copy-to lists are pushed to their adapters on every
                            // load, so a refresh fully redraws them.
                            List<PurchaseApproverBean> appList = data.appList;
                            peopleAdapter.setData(appList);
                            peopleAdapter.notifyDataSetChanged();

                            List<PurchaseApproverBean> ccpList = data.ccpList;
                            copyToAdapter.setData(ccpList);
                            copyToAdapter.notifyDataSetChanged();


                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse errors stop the spinner and show a toast, and the views
                        // keep their last values.
                        mRf.finishRefreshing();
                        ToastUtil.showToast("\u6570\u636e\u83b7\u53d6\u5931\u8d25");
                    }
                });

    }

    /**
     * updaUi and UrlRequestFail implement BaseContract.IView, the type this activity is passed as
     * when the revoke branch builds DeleteRequestPresent; on success it shows a toast and closes
     * the screen.
     */
    @Override
    public void updaUi(Object o) {
        ToastUtil.showToast("\u64cd\u4f5c\u6210\u529f");
        finish();
    }

    @Override
    public void UrlRequestFail() {
        ToastUtil.showToast("\u64cd\u4f5c\u5931\u8d25");
    }

    /**
     * A single click handler for the five views wired in OutSideDetailActivity_ViewBinding.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            // Agree and reject open the same screen and differ only by status: 2 for agree and 1
            // for reject, the same codes the status switch in connectNet shows in green and red.
            case R.id.tv_agree:
                Intent intent = new Intent(this, OutsideShenpiActivity.class);
                intent.putExtra("status", 2);
                intent.putExtra("goout_id", goout_id);
                startActivity(intent);
                break;
            case R.id.tv_reject:
                intent = new Intent(this, OutsideShenpiActivity.class);
                intent.putExtra("status", 1);
                intent.putExtra("goout_id", goout_id);
                startActivity(intent);
                break;
            // Revoke sends the employee id, the request id and a fixed type label, and the
            // presenter is given this activity as its view.
            case R.id.tv_revoke:
                Map<String, Object> map = new HashMap<>();
                map.put("employee_id", userInfo.getEmployee_id());
                map.put("id", goout_id);
                map.put("type", "\u5916\u51fa");
                new DeleteRequestPresent(map, this).doUrlRequest();
                break;
            // Opens the employee picker with type 40 and request code 18; onActivityResult handles
            // its answer.
            case R.id.tv_transmit:
                Intent transmitIntent = new Intent(this, OneStageNavigationActivity.class);
                transmitIntent.putExtra("type", 40);

                startActivityForResult(transmitIntent, 18);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Confirmation dialog state: the builder is created on the first pick and then reused, and a
     * new dialog is built for each pick. check_employee_id holds the latest picked id and is read
     * when the positive button is pressed.
     */
    public MaterialDialog.Builder transmitMissionBuilder;
    private MaterialDialog transmitDialog;
    private int check_employee_id;

    /**
     * Runs on the main thread and acts only on 1004 by reloading the detail; transmitApproval
     * posts that code after a successful hand-over, so this screen refreshes itself as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEven(EventBusMsg msg) {
        switch (msg.what) {
            case 1004:
                connectNet();
                break;
        }
    }


    /**
     * Hands the request to employeeId on the server. On code 0 the approval bar is hidden at once
     * and message 1004 goes out; otherwise the server's msg is shown.
     */
    private void transmitApproval(int employeeId) {
        disposable = NetworkRequest.getNetworkApi().transmitOutside(userInfo.getEmployee_id(), goout_id, employeeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        if (result.code == 0) {
                            llAdd.setVisibility(View.GONE);
                            EventBus.getDefault().post(new EventBusMsg(1004, null));
                            ToastUtil.showToast("\u64cd\u4f5c\u6210\u529f");
                        } else {
                            ToastUtil.showToast(result.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("\u64cd\u4f5c\u5931\u8d25");

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds only for a non-null Intent with result code 18; the request code is not
        // checked, and the picked id defaults to -1 when the extra is absent.
        if (data != null && resultCode == 18) {
            check_employee_id = data.getIntExtra("id", -1);
            String name = data.getStringExtra("name");

            // The callback is set only once and reads check_employee_id and transmitDialog at
            // click time, so later picks reuse it with the newest id and dialog.
            if (transmitDialog == null) {
                transmitMissionBuilder = new MaterialDialog.Builder(OutSideDetailActivity.this)
                        .title("\u63d0\u793a");
                transmitMissionBuilder.titleColor(Color.parseColor("#000000"));
                transmitMissionBuilder.contentColor(Color.parseColor("#000000"));

                transmitMissionBuilder.positiveText("\u8f6c\u4ea4");
                transmitMissionBuilder.positiveColor(Color.parseColor("#169AFF"));

                transmitMissionBuilder.titleGravity(GravityEnum.CENTER);
                transmitMissionBuilder.buttonsGravity(GravityEnum.START);

                transmitMissionBuilder.negativeText("\u53d6\u6d88");
                transmitMissionBuilder.negativeColor(Color.parseColor("#999999"));

                transmitMissionBuilder.cancelable(true);
                transmitMissionBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            transmitApproval(check_employee_id);
                        } else if (which == DialogAction.NEGATIVE) {
                            transmitDialog.dismiss();
                        }
                    }
                });
            }
            // The content is reset on each pick so the prompt names the newly chosen employee, and
            // then a fresh dialog is built and shown.
            transmitMissionBuilder.content("\u786e\u5b9a\u8f6c\u4ea4\u7ed9: " + name + " ?");
            transmitDialog = transmitMissionBuilder.build();
            transmitDialog.show();
        }
    }
}
