/*
 * Collects a reason and submits an agree or reject decision for one business trip. initView reads
 * the decision (1 reject, 2 agree) and the trip id from the intent, then sets the title and hint
 * to match. The submit click sends the employee id, trip id, decision and text through connctNet.
 * On success it posts EventBus code 1004 so the detail screen reloads, then closes.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * @Describe 出差审批
 */
public class EvectionShenpiActivity extends BaseFragmentActivity {
    TextView mTvTitle;
    RelativeLayout rl_margin;
    EditText etBody;
    TextView mTvCommit;

    private int status;
    private int travel_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shenpi;
    }

    @Override
    public void initView() {
        marginTopBar(rl_margin);
        Intent intent = getIntent();
        if (intent != null){
            // Defaults are status 1 (reject) and trip id 0 when the extras are absent; if there is
            // no intent, status stays 0 and neither title branch runs.
            status = intent.getIntExtra("status",1);
            travel_id = intent.getIntExtra("travel_id",0);
        }
        if (status == 1){ //拒绝
            mTvTitle.setText("拒绝");
            etBody.setHint("拒绝理由...");
        }else if (status == 2){
            mTvTitle.setText("同意");
            etBody.setHint("同意理由...");
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit: //提交审批理由
                // Submit stays disabled until the request ends, so repeated taps cannot send the
                // decision twice; both failure paths enable it again.
                mTvCommit.setClickable(false);
                connctNet();

                break;
            case R.id.title_ll_back: //返回
                finish();
                break;
        }

    }

    private void connctNet(){
        // The text is sent exactly as typed, even when it is empty.
        String body = etBody.getText().toString();
        disposable = NetworkRequest.getNetworkApi().approvalEvection(userInfo.getEmployee_id(),travel_id,status,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        // On success the button stays disabled because the screen finishes.
                        if (result.code == 0){
                            EventBus.getDefault().post(new EventBusMsg(1004,null));
                            ToastUtil.showToast("操作成功");
                            finish();
                        }else {
                            mTvCommit.setClickable(true);
                            ToastUtil.showToast(result.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("操作失败");
                        mTvCommit.setClickable(true);
                    }
                });
    }
}
