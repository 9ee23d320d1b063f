/*
 * Shows one request, chosen by the patch_id extra, with its date, time, reason, creator, number,
 * state, approvers, copy-to people and approval record, and lets the user approve, reject, revoke
 * or hand it to another approver. connectNet fetches the request for the current employee and
 * fills the text views and three adapters; pull-to-refresh and EventBus message 1004 both call it
 * again. Approve and reject open BukaShenpiActivity with status 2 or 1. Revoke sends a delete
 * request whose outcome arrives through updaUi or UrlRequestFail. Hand-over picks an employee in
 * another screen, confirms in a dialog and calls transmitApproval, which posts 1004 on success.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.fentebex.customermanagement.model.BukaDetailBean;
import com.fentebex.customermanagement.model.EventBusMsg;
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

public class BukaDetailActivity extends BaseFragmentActivity implements BaseContract.IView {
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_revoke)
    TextView tv_revoke;
    @BindView(R.id.tv_buka_reason)
    TextView tvBuReason;
    @BindView(R.id.mRf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.rv_approval_person)
    RecyclerView rvApprovalPerson;
    @BindView(R.id.rv_copy_to)
    RecyclerView rvCopyTo;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_patch_date)
    TextView tv_patch_date;
    @BindView(R.id.tv_patch_time)
    TextView tv_patch_time;
    private ApprovalRecordAdapter recordAdapter;
    private ApprovalPeopleAdapter peopleAdapter;
    private ApprovalPeopleAdapter copyToAdapter;
    /**
     * Id of the request shown, read from the patch_id extra; 0 when the extra is absent.
     */
    private int patch_id;
    /**
     * From the revoke extra. When true the approve/reject bar stays hidden and the revoke button
     * may appear; when false the revoke button never appears.
     */
    private boolean revoke;
    @Override
    public int getLayoutId() {
        return R.layout.activity_buka_detail;
    }

    @Override
    public void initView() {
        marginTopBar(toolbar);
        mTvTitle.setText("补卡单详情");
        Intent intent = getIntent();
        // Registered before the first load so a 1004 message can trigger a reload; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        if (intent != null) {
            patch_id = intent.getIntExtra("patch_id",0);
            revoke = intent.getBooleanExtra("revoke",false);
        }
        ProgressLayout headerView = new ProgressLayout(this);
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        // Only pull-down refresh is used, because the detail is a single record with no further
        // pages.
        mRf.setEnableLoadmore(false);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connectNet();
            }
        });
        // Approvers and copy-to people are both laid out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        peopleAdapter = new ApprovalPeopleAdapter(this);
        rvApprovalPerson.setLayoutManager(layoutManager);
        rvApprovalPerson.setAdapter(peopleAdapter);

        copyToAdapter = new ApprovalPeopleAdapter(this, true);
        rvCopyTo.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        rvCopyTo.setAdapter(copyToAdapter);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recordAdapter = new ApprovalRecordAdapter(this);
        rvRecord.setLayoutManager(layoutManager1);
        rvRecord.setAdapter(recordAdapter);
        connectNet();
    }

    private void connectNet() {
        // Fetches the request with patch_id for the current employee; the callbacks run on the
        // main thread.
        disposable =
                NetworkRequest.getNetworkApi().getBukaDetail(patch_id,userInfo.getEmployee_id())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BukaDetailBean>() {
                            @Override
                            public void accept(BukaDetailBean bukaDetailBean) throws Exception {
                                // The refresh indicator stops for every reply. A non-zero code
                                // leaves the screen unchanged and shows no message.
                                mRf.finishRefreshing();
                                if (bukaDetailBean.code == 0) {
                                    BukaDetailBean.DataBean dataBean = bukaDetailBean.data;
                                    // The approve/reject bar needs the server's approver flag and
                                    // a screen that was not opened for revoking.
                                    if (dataBean.approver_boolean && !revoke){
                                        llAdd.setVisibility(View.VISIBLE);
                                    }else{
                                        llAdd.setVisibility(View.GONE);
                                    }
                                    tv_patch_date.setText(dataBean.patch_date);
                                    tv_patch_time.setText(dataBean.patch_time);
                                    tvBuReason.setText(dataBean.patch_body);
                                    tvName.setText(dataBean.create_name);
                                    tvTime.setText(dataBean.create_time);
                                    tv_num.setText(dataBean.patch_number);
                                    // Statuses 0, 1 and 2 set the label and its color; any other
                                    // value leaves the previous label and color.
                                    switch (dataBean.status) {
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
                                        default:
                                            break;
                                    }
                                    // Revoke is offered only on a pending request, to its creator,
                                    // on a screen opened with revoke. Example: status 0, matching
                                    // employee ids and revoke true show the button, while status 2
                                    // hides it.
                                    if (dataBean.status == 0 && BukaDetailActivity.userInfo.getEmployee_id() == dataBean.employee_id && revoke) {
                                        tv_revoke.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_revoke.setVisibility(View.GONE);
                                    }
                                    List<RecordBean> recordBeans = dataBean.record_list;
                                    // The record list is handed over as received, even when it is
                                    // null, before the size check below.
                                    recordAdapter.setData(recordBeans);
                                    recordAdapter.notifyDataSetChanged();
                                    if (recordBeans != null && recordBeans.size() != 0) {
                                        // The header avatar comes from the last record's head_img,
                                        // appended to a fixed server base and cropped to a circle.
                                        String head_img = recordBeans.get(recordBeans.size() - 1).head_img;
                                        GlideApp.with(BukaDetailActivity.this)
                                                .load("https://www.app-server.example/sale" + head_img)
                                                .circleCrop()
                                                .into(ivHead);
                                    }
                                    List<PurchaseApproverBean> approverBeans = dataBean.appList;
                                    peopleAdapter.setData(approverBeans);
                                    peopleAdapter.notifyDataSetChanged();

                                    List<PurchaseApproverBean> ccpBeans = dataBean.ccpList;
                                    copyToAdapter.setData(ccpBeans);
                                    copyToAdapter.notifyDataSetChanged();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mRf.finishRefreshing();
                                // A network error only shows a failure toast and keeps the
                                // previous content.
                                ToastUtil.showToast("数据获取失败");
                            }
                        });
    }

    @OnClick({R.id.iv_back, R.id.tv_revoke, R.id.tv_agree, R.id.tv_reject, R.id.iv_transmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Approve and reject open the same screen; status 2 means agree and 1 means reject,
            // matching the labels set in connectNet.
            case R.id.tv_agree:
                Intent intent = new Intent(this, BukaShenpiActivity.class);
                intent.putExtra("status", 2);
                intent.putExtra("patch_id", patch_id);
                startActivity(intent);
                break;
            case R.id.tv_reject:
                Intent intent1 = new Intent(this, BukaShenpiActivity.class);
                intent1.putExtra("status", 1);
                intent1.putExtra("patch_id", patch_id);
                startActivity(intent1);
                break;
            case R.id.tv_revoke:
                //撤销
                Map<String, Object> map = new HashMap<>();
                map.put("employee_id", BukaDetailActivity.userInfo.getEmployee_id());
                map.put("id", patch_id);
                map.put("type", "补卡");
                new DeleteRequestPresent(map, this).doUrlRequest();
                break;
            case R.id.iv_back:
                finish();
                break;
            //转交
            case R.id.iv_transmit:
                Intent intent2 = new Intent(this, OneStageNavigationActivity.class);
                intent2.putExtra("type", 40);
                // The chosen employee comes back through onActivityResult.
                startActivityForResult(intent2, 18);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEven(EventBusMsg msg) {
        // transmitApproval posts 1004 itself, so a successful hand-over also reloads this screen.
        if (msg.what == 1004) {
            connectNet();
        }
    }
    //转交请求
    private void transmitApproval(int check_employee_id) {
        // Sends the hand-over from the current employee to check_employee_id for this request.
        disposable = NetworkRequest.getNetworkApi().transmitBuka(userInfo.getEmployee_id(), patch_id, check_employee_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        if (result.code == 0) {
                            // On success the bar is hidden at once, and then message 1004 makes
                            // every subscriber reload, this activity included.
                            llAdd.setVisibility(View.GONE);
                            EventBus.getDefault().post(new EventBusMsg(1004, null));
                            ToastUtil.showToast("操作成功");
                        } else {
                            ToastUtil.showToast(result.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("操作失败");
                    }
                });
    }

    //审批转交
    public MaterialDialog.Builder transmitMissionBuilder;
    /**
     * Built again on each pick from the shared builder; its null check only decides whether the
     * builder and its fixed styling still have to be set up.
     */
    private MaterialDialog transmitDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pick is accepted when the result code is 18 and data is present; the request code is
        // not checked.
        if (data != null&&resultCode==18) {
            // The id is -1 when the picker returns none.
            int check_employee_id = data.getIntExtra("id", -1);
            String check_employee_name = data.getStringExtra("name");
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
            }
            // Set on every pick so the callback uses the currently chosen employee
            transmitMissionBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    if (which == DialogAction.POSITIVE) {
                        transmitApproval(check_employee_id);
                    } else if (which == DialogAction.NEGATIVE) {
                        transmitDialog.dismiss();
                    }
                }
            });
            // The content is rewritten on each pick to name the chosen employee, and then a new
            // dialog is built and shown.
            transmitMissionBuilder.content("确定转交给: " + check_employee_name + " ?");
            transmitDialog = transmitMissionBuilder.build();
            transmitDialog.show();
        }
    }
    @Override
    public void updaUi(Object object) {
        // Success callback of the IView contract. The revoke is the only request given this view,
        // so success closes the screen.
        ToastUtil.showToast("操作成功");
        finish();
    }

    @Override
    public void UrlRequestFail() {
        ToastUtil.showToast("操作失败");
    }
}
