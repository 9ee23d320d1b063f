/*
 * Shows one business-trip request and lets the user act on it. initView reads the trip id and
 * revoke flag from the intent, sets up three lists (approvers, copied people and approval records)
 * and calls getData. getData fetches the details on an IO thread and renders them on the main
 * thread through initView(DataBean). Agree and reject open EvectionShenpiActivity; hand-over picks
 * a person through OneStageNavigationActivity, confirms in a dialog and calls transmit; revoke
 * goes through DeleteRequestPresent, which reports back through updaUi or UrlRequestFail. An
 * EventBus message with code 1004, posted after an approval or a hand-over, makes the screen
 * reload.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter;
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.contract.BaseContract;
import com.fentebex.customermanagement.model.EvectionDetailResult;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.PurchaseApproverBean;
import com.fentebex.customermanagement.model.RecordBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.present.DeleteRequestPresent;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Describe 出差申请详情
 */
public class EvectionDetailActivity extends BaseFragmentActivity implements BaseContract.IView {
    /**
     * View fields are filled by EvectionDetailActivity_ViewBinding and cleared by its unbind; they
     * are null before binding.
     */
    TextView mTvTitle;
    TextView tvName;
    TextView tvTime; //提交时间
    TextView btnTransmit;  //转交
    /**
     * Container for the agree, reject and hand-over buttons; shown only to an approver when the
     * screen is not in revoke mode.
     */
    View ll_add;
    TextView btnReject; //拒绝
    TextView btnAgree; //同意
    TextView tvStatus;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvStartCity; //出发地
    TextView tvEndCity; //目的地
    TextView tvTogether; //同行人员
    TextView tvBody; //出差内容
    RecyclerView rvApprovalPerson;
    RecyclerView rvRecord;
    RecyclerView rvCopyTo;
    ImageView iv_head;
    TextView tv_revoke;
    private ApprovalPeopleAdapter peopleAdapter;
    private ApprovalPeopleAdapter copyToAdapter;
    private ApprovalRecordAdapter recordAdapter;
    //转交
    public MaterialDialog.Builder transmitMissionBuilder;
    private MaterialDialog transmitDialog;
    /**
     * Person chosen for hand-over; the dialog callback reads it when the button is pressed, so it
     * holds the latest choice.
     */
    private int check_employee_id;
    /**
     * Request parameters for getData, cleared and refilled on each call.
     */
    private Map<String,Object>map;
    /**
     * Last successfully loaded details; null until the first response with code 0.
     */
    private EvectionDetailResult.DataBean mDataBean;
    /**
     * Stays -1 when the intent carries no travel_id; the value is sent to the server unchanged.
     */
    private int travel_id = -1;
    /**
     * True when the screen is opened so the applicant can revoke; it hides the approval buttons
     * and allows the revoke button.
     */
    private boolean revoke;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evection_detail;
    }

    @Override
    public void initView() {
        // Undone in onDestroy; without this registration the 1004 reload message would not arrive.
        EventBus.getDefault().register(this);
        mTvTitle.setText("出差详情");
        travel_id = getIntent().getIntExtra("travel_id",-1);
        revoke = getIntent().getBooleanExtra("revoke",false);
        map = new HashMap<>();
        getData();
        // Approvers and copied people are laid out two per row; records appear in a single
        // vertical list.
        rvApprovalPerson.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        peopleAdapter = new ApprovalPeopleAdapter(this);
        rvApprovalPerson.setAdapter(peopleAdapter);

        // The second constructor argument selects the copy-to variant of the same adapter.
        copyToAdapter = new ApprovalPeopleAdapter(this,true);
        rvCopyTo.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        rvCopyTo.setAdapter(copyToAdapter);

        rvRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new ApprovalRecordAdapter(this);
        rvRecord.setAdapter(recordAdapter);

    }

    private void getData() {
        // Without user info no request is made and the screen stays empty.
        if (userInfo != null){
            map.clear();
            map.put("travel_id",travel_id);
            map.put("employee_id",userInfo.getEmployee_id());
            // The waiting dialog is created once and shown again on later reloads, so a 1004
            // reload also shows it.
            if (watingDialog == null) {
                watingDialog = build.show();
            }else if(!watingDialog.isShowing()){
                watingDialog.show();
            }
            disposable = NetworkRequest.getNetworkApi().getTravelInfo(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<EvectionDetailResult>() {
                        @Override
                        public void accept(EvectionDetailResult evectionDetailResult) throws Exception {
                            if (watingDialog!=null&&watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // Code 0 means success; any other code shows the server's message and
                            // leaves the current content as it is.
                            if (evectionDetailResult.code == 0){
                                initView(evectionDetailResult.data);
                                mDataBean = evectionDetailResult.data;
                            }else {
                                Toast.makeText(EvectionDetailActivity.this, evectionDetailResult.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog!=null&&watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // Network or parsing failures only show a "cannot connect" toast;
                            // nothing is retried.
                            Toast.makeText(EvectionDetailActivity.this, "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Fills every view from one response; a null body leaves the screen unchanged.
     */
    private void initView(EvectionDetailResult.DataBean data) {
        if (data == null){
            return;
        }
        tvName.setText(data.employee_name + "·出差申请");
        // Example: an approver who opens the screen with revoke false sees the buttons; the same
        // approver with revoke true does not.
        if (data.approver_boolean && !revoke){
            ll_add.setVisibility(View.VISIBLE);
        }else {
            ll_add.setVisibility(View.GONE);
        }
        // Status 0 is under review, 1 is rejected and 2 is completed; any other value keeps the
        // previous text and color.
        switch (data.status){
            case 0:
                tvStatus.setText("审核中");
                tvStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                tvStatus.setText("已拒绝");
                tvStatus.setTextColor(getResources().getColor(R.color.bgRed));
                break;
            case 2:
                tvStatus.setText("已完成");
                tvStatus.setTextColor(getResources().getColor(R.color.green));
                break;
        }
        // The revoke button needs three conditions at once: the request is still under review, the
        // signed-in employee is the applicant, and the screen was opened in revoke mode.
        if (data.status == 0 && userInfo.getEmployee_id() == data.employee_id && revoke){
            tv_revoke.setVisibility(View.VISIBLE);
        }else {
            tv_revoke.setVisibility(View.GONE);
        }

        //提交时间
        tvTime.setText(data.create_date);
        //开始时间
        tvStartTime.setText(data.start_date);
        //结束时间
        tvEndTime.setText(data.end_date);
        //出发地
        tvStartCity.setText(data.start_city);
        //目的地
        tvEndCity.setText(data.end_city);
        //同行人员
        tvTogether.setText(data.peer_name);
        //出差内容
        tvBody.setText(data.travel_body);

        //审批记录
        List<RecordBean> record_list = data.record_list;
        // The adapter receives the list even when it is null or empty; only the header image
        // depends on there being records.
        recordAdapter.setData(record_list);
        recordAdapter.notifyDataSetChanged();
        // With three records, index 2 supplies the avatar; its image path is appended to a fixed
        // server prefix and cropped to a circle.
        if (record_list != null && record_list.size() != 0){
            //取最后一条记录中的审批头像
            String head_img = record_list.get(record_list.size()-1).head_img;
            GlideApp.with(this)
                    .load("https://server.example/sale"+head_img)
                    .circleCrop()
                    .into(iv_head);


        }

        //审批人
        List<PurchaseApproverBean> appList = data.appList;
        peopleAdapter.setData(appList);
        peopleAdapter.notifyDataSetChanged();
        //抄送人
        List<PurchaseApproverBean> ccpList = data.ccpList;
        copyToAdapter.setData(ccpList);
        copyToAdapter.notifyDataSetChanged();

    }

    /**
     * Dispatches the bound clicks by view id; agree passes 2 and reject passes 1, matching the
     * status values EvectionShenpiActivity reads.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                //同意
                oppration(2);
                break;
            case R.id.btn_reject:
                //拒绝
                oppration(1);
                break;
            case R.id.btn_transmit:
                //转交
                Intent intent2 = new Intent(this, OneStageNavigationActivity.class);
                intent2.putExtra("type",40);
                // Uses request code 18; the reply is handled in onActivityResult, which checks the
                // result code for the same value.
                startActivityForResult(intent2,18);
                break;
            case R.id.title_ll_back:
                //返回
                finish();
                break;
            case R.id.tv_revoke:
                //撤销
                Map<String,Object>map = new HashMap<>();
                map.put("employee_id",userInfo.getEmployee_id());
                map.put("id",travel_id);
                map.put("type","出差");
                DeleteRequestPresent present = new DeleteRequestPresent(map,this);
                present.doUrlRequest();
                break;
        }
    }

    /**
     * Only code 1004 is handled, and it reloads the details whichever screen posted it, including
     * this one just before it finishes after a hand-over.
     */
    @Subscribe
    public void onEventMainThread(EventBusMsg eventBusMsg) {
        switch (eventBusMsg.what) {
            case 1004:
                getData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts the approval screen without waiting for a result; the refresh comes back through the
     * 1004 event.
     */
    private void oppration(int status){
        Intent intent = new Intent(this,EvectionShenpiActivity.class);
        intent.putExtra("status",status);
        intent.putExtra("travel_id",travel_id);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply is accepted only when it carries data and a result code of 18; the chosen
        // person's id defaults to -1 when missing.
        if (data != null && resultCode == 18) {
            check_employee_id = data.getIntExtra("id", -1);
            String check_name = data.getStringExtra("name");
            //转交审批人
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
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The callback reads check_employee_id at click time, so it uses the
                        // latest chosen person even though it was created for the first one; the
                        // negative branch dismisses whichever dialog the field holds, which is the
                        // one built last.
                        if (which == DialogAction.POSITIVE) {
                            //转交
                            transmit(check_employee_id);
                        } else if (which == DialogAction.NEGATIVE) {
                            transmitDialog.dismiss();
                        }
                    }
                });
            }
            transmitMissionBuilder.content("确定转交给: " + check_name + " ?");
            // A new dialog is built for each result so the updated content text appears.
            transmitDialog = transmitMissionBuilder.build();
            transmitDialog.show();
        }
    }
    /**
     * Hands the approval to check_id; on success it hides the action buttons, posts 1004 so lists
     * reload, and closes the screen, while failures only show a toast.
     */
    private void transmit(int check_id){
        disposable = NetworkRequest.getNetworkApi().transmitTravel(userInfo.getEmployee_id(),travel_id,check_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        if (result.code == 0){
                            ll_add.setVisibility(View.GONE);
                            EventBus.getDefault().post(new EventBusMsg(1004,null));
                            ToastUtil.showToast("操作成功");
                            finish();
                        }else {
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

    /**
     * Success callback of the IView contract that this activity passes to DeleteRequestPresent
     * when revoking; it closes the screen.
     */
    @Override
    public void updaUi(Object t) {
        ToastUtil.showToast("操作成功");
        finish();
    }

    @Override
    public void UrlRequestFail() {
        ToastUtil.showToast("操作失败");
    }
}
