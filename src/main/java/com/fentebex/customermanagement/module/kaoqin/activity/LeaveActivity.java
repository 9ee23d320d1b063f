/*
 * Screen for filing a leave request. The user picks a leave type from a bottom sheet and start and
 * end times from a picker, types a reason, and submits. Submitting reads the approver and copy
 * recipients from BaseShenpiActivity state, checks the required fields, and posts the form through
 * addLeave on an IO thread. The reply is handled on the main thread. From tap until a validation
 * failure, reply or error, the commit button is disabled and a touch-absorbing progress overlay is
 * shown. The header action labelled 申请记录 opens LeaveVpActivity.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseShenpiActivity;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LeaveActivity extends BaseShenpiActivity {

    private RelativeLayout rootView;
    private TextView mTvCommit;
    private EditText mEtRaeson;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvLeaveType;
    private ArrayList <String> mListLeaveType;
    /**
     * Request body, created once in initViews and reused for every submit. Keys from an earlier
     * attempt stay unless overwritten.
     */
    private  Map <String,Object> mMap;
    /**
     * Defaults to the first entry of the type list, so a submit without choosing a type sends 事假.
     */
    private String leave_type = "事假";
    /**
     * Null until a time is picked. connectNet refuses to send while this or end_date is null or
     * empty.
     */
    private String start_date;
    private String end_date;
    private RelativeLayout rl_progress;
    private TextView tv_save;

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave;
    }

    @Override
    public void initViews() {
        mMap = new HashMap <>();
        mTitle.setText("请假");
        mTvCommit = findViewById(R.id.tv_commit_LeaveActivity);
        mEtRaeson = findViewById(R.id.et_leave_reason_LeaveActivity);
        rootView = findViewById(R.id.rl_root_view);
        tvStartTime = findViewById(R.id.tv_start_LeaveActivity);
        tvEndTime = findViewById(R.id.tv_end_LeaveActivity);
        tvLeaveType = findViewById(R.id.tv_leave_type_LeaveActivity);
        rl_progress = findViewById(R.id.progress_wheel);
        tv_save = findViewById(R.id.tv_save);
        tv_save.setText("申请记录");
        tv_save.setVisibility(View.VISIBLE);
        mTvCommit.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvLeaveType.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        marginTopBar(rootView);
        // The bottom sheet reports a position in this list, so the order here maps each choice
        // straight back to its label.
        mListLeaveType = new ArrayList <>();
        mListLeaveType.add("事假");
        mListLeaveType.add("年假");
        mListLeaveType.add("病假");
        mListLeaveType.add("产假");
        mListLeaveType.add("陪产假");
        mListLeaveType.add("婚假");
        mListLeaveType.add("例假");
        mListLeaveType.add("丧假");
        rl_progress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //解决点击穿透
                return true;
            }
        });
    }

    @Override
    public void onClickView(int id) {
        if(id == R.id.tv_commit_LeaveActivity){
            // Disabled before sending so repeated taps cannot post duplicates. Each early return
            // in connectNet and both subscriber callbacks re-enable it.
            mTvCommit.setClickable(false);
            rl_progress.setVisibility(View.VISIBLE);
            Log.d("点击请假","----");
            connectNet();
        }else if(id == R.id.tv_start_LeaveActivity){
            // The picked string is shown as is and later sent unchanged as start_date. The end
            // picker below does the same for end_date.
            TimeUtil timeUtil = new TimeUtil(this);
            timeUtil.selectYearMonthDayMin(new TimeUtil.SelectTime() {
                @Override
                public void getSelectTime(String time) {
                    tvStartTime.setText(time);
                    start_date = time;
                }

                @Override
                public void dismiss() {

                }
            });
        }else if(id == R.id.tv_end_LeaveActivity){
            TimeUtil timeUtil = new TimeUtil(this);
            timeUtil.selectYearMonthDayMin(new TimeUtil.SelectTime() {
                @Override
                public void getSelectTime(String time) {
                    tvEndTime.setText(time);
                    end_date = time;
                }

                @Override
                public void dismiss() {

                }
            });
        }else if(id == R.id.tv_leave_type_LeaveActivity){
            // The position indexes mListLeaveType, so the label and the submitted leave_type
            // change together.
            myUtils.setOnClickBottomWindowListener(mListLeaveType, this, new MyUtils.ClickBottomWindow() {
                @Override
                public void clickBottomWindowListener(int position) {
                    tvLeaveType.setText(mListLeaveType.get(position));
                    leave_type = mListLeaveType.get(position);
                }
            });
        }else if(id == R.id.tv_save){
            Intent intent = new Intent(this,LeaveVpActivity.class);
            // The history screen is opened with query_type 2 as its only extra.
            intent.putExtra("query_type",2);
            startActivity(intent);
        }
    }

    private void connectNet() {
        // The approver id and name come from the base class's selection, under the keys
        // paraApproverId and paraApproverName.
        HashMap <String, String> map = getParaApproverIdAndName();
        String approver_id = map.get("paraApproverId");
        String approver_name = map.get("paraApproverName");
        // Checks run in the order approver, reason, start, end. The first failure shows a toast,
        // hides the overlay, re-enables commit and returns without sending.
        if(TextUtils.isEmpty(approver_id)){
            ToastUtil.showToast("请选择审批人");
            rl_progress.setVisibility(View.GONE);
            mTvCommit.setClickable(true);
            return;
        }
        if(TextUtils.isEmpty(mEtRaeson.getText().toString())){
            ToastUtil.showToast("请填写请假理由");
            rl_progress.setVisibility(View.GONE);
            mTvCommit.setClickable(true);
            return;
        }
        if(TextUtils.isEmpty(start_date)){
            ToastUtil.showToast("请填写开始时间");
            rl_progress.setVisibility(View.GONE);
            mTvCommit.setClickable(true);
            return;
        }
        if(TextUtils.isEmpty(end_date)){
            ToastUtil.showToast("请填写结束时间");
            rl_progress.setVisibility(View.GONE);
            mTvCommit.setClickable(true);
            return;
        }
        mMap.put("enterprise_id", userInfo.getEnterprise_id());
        mMap.put("employee_id", userInfo.getEmployee_id());
        mMap.put("leave_type", leave_type);
        mMap.put("start_date", start_date);
        mMap.put("end_date", end_date);
        String reason = mEtRaeson.getText().toString();
        if(!TextUtils.isEmpty(reason))mMap.put("leave_body", reason);
        mMap.put("approvar_ids", approver_id);
        mMap.put("approvar_names", approver_name);
        // Copy recipients are added only when the base class holds a non-null id string.
        if(paraCopysId != null){
            mMap.put("copy_ids",paraCopysId);
            mMap.put("copy_names",paraCopysName);
        }
        // The subscription is stored in the base class's disposable. The request runs on io, and
        // both callbacks run on the main thread because they touch views.
        disposable = NetworkRequest.getNetworkApi().addLeave(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer <NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        ToastUtil.showToast(noDataResult.msg);
                        rl_progress.setVisibility(View.GONE);
                        mTvCommit.setClickable(true);
                        // Only code 0 closes the screen. Other codes show the server message and
                        // leave the form filled in for another try.
                        if(noDataResult.code == 0)finish();

                    }
                }, new Consumer <Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors show a fixed failure text instead of a server
                        // message.
                        ToastUtil.showToast("申请失败");
                        mTvCommit.setClickable(true);
                        rl_progress.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // A drag start is handed to the base class's mItemTouchHelper.
        mItemTouchHelper.startDrag(viewHolder);
    }
}
