/*
 * Shows one leave request, fetched from the server by the leave_id extra, and lets the viewer act
 * on it. initView registers with EventBus, sets up the pull-to-refresh header and three lists,
 * then calls connectNet, which fills every view from the response. Pulling down, or any
 * EventBusMsg whose what is 1004, runs connectNet again. Agree and reject open
 * LeaveShenpiActivity, and transfer picks a person in OneStageNavigationActivity and confirms in a
 * dialog before transmitApproval runs. Revoke sends a DeleteRequestPresent that is given this
 * activity as its view, and updaUi and UrlRequestFail handle the outcome.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter;
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.contract.BaseContract;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.LeaveDetailBean;
import com.fentebex.customermanagement.model.NoDataResult;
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
 * 请假单详情
 */
public class LeaveDetailActivity extends BaseFragmentActivity implements BaseContract.IView {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_leave_reason)
    TextView tvLeaveReason;
    @BindView(R.id.tv_time_LeaveDetail)
    TextView tvTime;
    @BindView(R.id.tv_revoke)
    TextView tv_revoke;
    @BindView(R.id.tv_name_LeaveDetail)
    TextView tvName;
    @BindView(R.id.tv_state_LeaveDetail)
    TextView tvState;
    @BindView(R.id.rv_approval_person)
    RecyclerView rvApprovalPerson;
    @BindView(R.id.rv_copy_to)
    RecyclerView rvCopyTo;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.iv_head_img_LeaveDetail)
    ImageView ivHead;
    @BindView(R.id.rf)
    TwinklingRefreshLayout mRf;

    /**
     * peopleAdapter feeds rvApprovalPerson from data.appList, and copyToAdapter feeds rvCopyTo
     * from data.ccpList; each successful load replaces both lists.
     */
    private ApprovalPeopleAdapter peopleAdapter,copyToAdapter;
    /**
     * Leave id read from the launching intent, or 0 when the extra is absent; it is sent with
     * every detail, transfer and revoke request and is passed on to LeaveShenpiActivity.
     */
    private int leave_id;
    private ApprovalRecordAdapter recordAdapter;
    /**
     * Holds the last dialog built in onActivityResult; it stays null until the first selection,
     * and that null check is what makes the builder get set up only once.
     */
    private MaterialDialog transmitDialog;
    /**
     * True when the page was opened with the revoke extra; it hides the approval bar and is
     * required before the revoke button can appear.
     */
    private boolean revoke;
    /**
     * Employee chosen for transfer; the dialog callback reads this field at click time, so it
     * sends the latest selection, or -1 when the result carried no id.
     */
    private int check_employee_id;
    /**
     * The builder is kept across selections, so its styling and button callback are set once while
     * only the content text changes.
     */
    public MaterialDialog.Builder transmitMissionBuilder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_detail;
    }

    @Override
    public void initView() {
        marginTopBar(toolbar);
        mTvTitle.setText("请假单详情");
        Intent intent = getIntent();
        // Registered before the first load, so a 1004 message posted later reaches onEven;
        // onDestroy undoes this.
        EventBus.getDefault().register(this);
        if (intent!=null){
            // Missing extras fall back to leave id 0 and revoke false.
            leave_id = intent.getIntExtra("leave_id",0);
            revoke = intent.getBooleanExtra("revoke",false);
        }
        ProgressLayout header = new ProgressLayout(this);
        mRf.setHeaderView(header);
        mRf.setFloatRefresh(true);
        // Only pull-down refresh is used; the detail is a single record with no paging, so
        // load-more is turned off.
        mRf.setEnableLoadmore(false);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down reloads the whole detail; connectNet stops the spinner on both success
                // and error.
                connectNet();
            }
        });
        // Approvers and the second list both lay out two people per row, while the record list
        // below is a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        peopleAdapter = new ApprovalPeopleAdapter(this);
        rvApprovalPerson.setLayoutManager(gridLayoutManager);
        rvApprovalPerson.setAdapter(peopleAdapter);

        copyToAdapter = new ApprovalPeopleAdapter(this,true);
        GridLayoutManager copyLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        rvCopyTo.setLayoutManager(copyLayoutManager);
        rvCopyTo.setAdapter(copyToAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recordAdapter = new ApprovalRecordAdapter(this);
        rvRecord.setLayoutManager(linearLayoutManager);
        rvRecord.setAdapter(recordAdapter);
        // The first load runs here, after all three adapters are attached, so the response has
        // lists to fill.
        connectNet();
    }

    /**
     * Fetches the detail for the current employee and leave_id on the io scheduler and applies it
     * on the main thread. On code 0 every text view and list is overwritten. On any other code
     * nothing changes, and on an error only a toast shows. Both callbacks stop the refresh spinner
     * first.
     */
    private void connectNet() {
        disposable = NetworkRequest.getNetworkApi().getLeaveDetail(userInfo.getEmployee_id(),leave_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LeaveDetailBean>() {
                    @Override
                    public void accept(LeaveDetailBean leaveDetailBean) throws Exception {
                        mRf.finishRefreshing();
                        int code = leaveDetailBean.code;
                        if (code==0){
                            LeaveDetailBean.DataBean data = leaveDetailBean.data;
                            boolean approver_boolean = data.approver_boolean;
                            // The approval bar needs both the server's approver_boolean and a page
                            // not opened in revoke mode; for example, approver_boolean true with
                            // revoke true keeps it hidden.
                            if (approver_boolean && !revoke){
                                llAdd.setVisibility(View.VISIBLE);
                            }else {
                                llAdd.setVisibility(View.GONE);
                            }
                            mTvNum.setText(data.leave_number);
                            tvTime.setText(data.create_time);
                            tvEndTime.setText(data.end_date);
                            tvStartTime.setText(data.start_date);
                            tvLeaveReason.setText(data.leave_body);
                            tvName.setText(data.create_name);
                            int status = data.status;
                            // Maps 0 to pending in the primary colour, 1 to rejected in red and 2
                            // to agreed in green; any other status leaves the previous text and
                            // colour in place.
                            switch (status){
                                case 0:
                                    tvState.setText("待审批");
                                    tvState.setTextColor(getResources().getColor(R.color.colorPrimary));
                                    break;
                                case 1:
                                    tvState.setText("已拒绝");
                                    tvState.setTextColor(getResources().getColor(R.color.bgRed));
                                    break;
                                case 2:
                                    tvState.setText("已同意");
                                    tvState.setTextColor(getResources().getColor(R.color.green));
                                    break;
                            }
                            // Revoke shows only for a pending request (status 0) created by the
                            // current employee in revoke mode; every other combination hides it,
                            // so a reload after approval removes the button.
                            if (data.status==0&&userInfo.getEmployee_id()==data.employee_id&&revoke){
                                tv_revoke.setVisibility(View.VISIBLE);
                            }else {
                                tv_revoke.setVisibility(View.GONE);
                            }
                            List<RecordBean> record_list = data.record_list;
                            recordAdapter.setData(record_list);
                            recordAdapter.notifyDataSetChanged();
                            if (record_list!=null&&record_list.size()!=0){
                                // The header image comes from the last record entry; with a null
                                // or empty record list the image view keeps whatever it showed
                                // before. The relative head_img path is appended to a fixed base
                                // string and cropped to a circle.
                                String head_img = record_list.get(record_list.size() - 1).head_img;
                                GlideApp.with(LeaveDetailActivity.this).load("https://www.crm-server.example/sale"+head_img).circleCrop().into(ivHead);
                            }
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
                        mRf.finishRefreshing();
                        ToastUtil.showToast("数据获取失败");
                    }
                });
    }

    /**
     * Handles the five bound clicks; agree and reject both open LeaveShenpiActivity and differ
     * only in the status extra, 2 for agree and 1 for reject, which that page sends to the server
     * as the decision.
     */
    @OnClick({R.id.iv_back, R.id.submit_leave_approval, R.id.refuse_leave_approval, R.id.transmit_leave_approval, R.id.tv_revoke})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.submit_leave_approval://同意审批
                intent = new Intent(LeaveDetailActivity.this, LeaveShenpiActivity.class);
                intent.putExtra("status",2);
                intent.putExtra("leave_id",leave_id);
                startActivity(intent);
                break;
            case R.id.refuse_leave_approval://拒绝审批
                intent = new Intent(LeaveDetailActivity.this, LeaveShenpiActivity.class);
                intent.putExtra("status",1);
                intent.putExtra("leave_id",leave_id);
                startActivity(intent);
                break;
            case R.id.transmit_leave_approval://转交审批
                intent = new Intent(this, OneStageNavigationActivity.class);
                intent.putExtra("type", 40);
                // The picker starts with type 40 and request code 18, and the chosen person comes
                // back through onActivityResult.
                startActivityForResult(intent, 18);
                break;
            case R.id.tv_revoke://撤销
                // Revoke parameters are the current employee, this leave_id and the type string
                // for leave.
                Map<String, Object> map = new HashMap<>();
                map.put("employee_id", userInfo.getEmployee_id());
                map.put("id", leave_id);
                map.put("type", "请假");
                new DeleteRequestPresent(map, LeaveDetailActivity.this).doUrlRequest();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep holding this
        // activity and calling onEven after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEven(EventBusMsg msg){
        int what = msg.what;
        if (what==1004){
            connectNet();
        }
    }

    /**
     * 向服务器请求转交流程
     *
     * @param employee_id
     */
    private void transmitApproval(int employee_id) {
        // On code 0 the approval bar is hidden at once and a 1004 message is posted, which this
        // registered activity also receives, so the detail reloads. A non-zero code shows the
        // server's msg and leaves the bar as it was.
        disposable = NetworkRequest.getNetworkApi().transmitLeave(userInfo.getEmployee_id(),leave_id,employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        int code = noDataResult.code;
                        if (code==0){
                            llAdd.setVisibility(View.GONE);
                            EventBus.getDefault().post(new EventBusMsg(1004,null));
                            ToastUtil.showToast("操作成功");
                        }else {
                            ToastUtil.showToast(noDataResult.msg);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("操作失败");
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                // 选择员工
                case 18:
                    check_employee_id = data.getIntExtra("id", -1);
                    String checkedPeopleName = data.getStringExtra("name");
                    // The builder and its onAny callback are created on the first selection only,
                    // and later selections reuse them.
                    if (transmitDialog == null) {
                        transmitMissionBuilder = new MaterialDialog.Builder(this);
                        transmitMissionBuilder.title("提示");
                        transmitMissionBuilder.titleColor(Color.parseColor("#000000"));
                        transmitMissionBuilder.contentColor(Color.parseColor("#000000"));
                        transmitMissionBuilder.positiveText("转交");
                        transmitMissionBuilder.positiveColor(Color.parseColor("#169AFF"));
                        transmitMissionBuilder.titleGravity(GravityEnum.CENTER);
                        transmitMissionBuilder.buttonsGravity(GravityEnum.START);
                        transmitMissionBuilder.negativeText("取消");
                        transmitMissionBuilder.negativeColor(Color.parseColor("#999999"));
                        transmitMissionBuilder.cancelable(true);
                        transmitMissionBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Positive sends the transfer for check_employee_id; negative
                                // dismisses whatever dialog transmitDialog holds, which is the one
                                // just shown.
                                switch (which) {
                                    case POSITIVE:
                                        transmitApproval(check_employee_id);
                                        break;
                                    case NEGATIVE:
                                        transmitDialog.dismiss();
                                        break;
                                    default:
                                }
                            }
                        });
                    }
                    // The content is reset and a new dialog built on every selection, so the
                    // prompt names the person just picked; choosing someone else after cancelling
                    // replaces the earlier name.
                    transmitMissionBuilder.content("确定转交给: " + checkedPeopleName + " ?");
                    transmitDialog = transmitMissionBuilder.build();
                    transmitDialog.show();
                    break;
            }
        }
    }

    @Override
    public void updaUi(Object response) {
        ToastUtil.showToast("操作成功");
        finish();
    }

    @Override
    public void UrlRequestFail() {
        ToastUtil.showToast("操作失败");
    }
}
