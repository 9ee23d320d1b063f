/*
 * Lets the user reject or approve one record with a typed reason, then sends that decision through
 * approvalBuka. initView reads the decision and the record id from the launching Intent and sets
 * the title and hint to match, and a tap on commit sends the request. On a zero result code it
 * posts EventBusMsg 1004, which BukaListActivity uses to reload, and then closes.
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
 * 补卡审批
 */
public class BukaShenpiActivity extends BaseFragmentActivity {
    TextView mTvTitle;
    TextView mTvCommit;
    EditText etBody;
    RelativeLayout rl_margin;

    // 1拒绝 2同意
    private int status, leave_id;

    @Override
    public void initView() {
        marginTopBar(rl_margin);
        Intent intent = getIntent();
        if (intent != null) {
            status = intent.getIntExtra("status", 0);
            leave_id = intent.getIntExtra("patch_id", 0);
        }
        // Any other status, including the default 0, keeps the layout's own title and hint, but
        // the value is still sent unchanged on commit.
        if (status == 1) {// 拒绝
            mTvTitle.setText("拒绝");
            etBody.setHint("拒绝理由...");
        } else if (status == 2) {// 同意
            mTvTitle.setText("同意");
            etBody.setHint("同意理由...");
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_commit:
                // Disabled before the request so a second tap cannot send the decision twice; only
                // the error consumer enables it again.
                mTvCommit.setClickable(false);
                connctNet();
                break;
        }
    }

    private void connctNet() {
        // The reason may be empty; it is sent exactly as typed, with no trimming or length check.
        String body = etBody.getText().toString();
        disposable = NetworkRequest.getNetworkApi().approvalBuka(userInfo.getEmployee_id(), leave_id, status, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        if (result.code == 0) {
                            // Posted before finish, so the list screen reloads page 1 while this
                            // screen closes.
                            EventBus.getDefault().post(new EventBusMsg(1004, null));
                            ToastUtil.showToast("操作成功");
                            finish();
                        } else {
                            // Shows the server's message and keeps the screen open.
                            ToastUtil.showToast(result.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Re-enabled after a failed request so the user can submit again.
                        mTvCommit.setClickable(true);
                        ToastUtil.showToast("操作失败");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shenpi;
    }
}
