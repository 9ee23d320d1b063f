/*
 * Sends a refuse or agree decision, with optional text, for one outside record, and closes on
 * success. initView reads status and goout_id from the intent and sets the title and hint for
 * status 1 or 2. Tapping commit disables the button and calls connctNet. On success it posts
 * EventBusMsg 1004, which OutsideListActivity handles by reloading, and then finishes. A server
 * error or a failed request re-enables the button and shows a toast.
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
 * 外出同意拒绝页
 */

public class OutsideShenpiActivity extends BaseFragmentActivity {

    EditText etBody;
    TextView mTvTitle;
    TextView mTvCommit;
    RelativeLayout rl_margin;

    private int status;//1.拒绝 2.同意
    private int goout_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shenpi;
    }

    @Override
    public void initView() {
        marginTopBar(rl_margin);
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras default to 0 when missing; a status other than 1 or 2 leaves the title
            // and hint unchanged but is still sent.
            status = intent.getIntExtra("status", 0);
            goout_id = intent.getIntExtra("goout_id", 0);
        }
        if (status == 1) {//拒绝
            mTvTitle.setText("拒绝");
            etBody.setHint("拒绝理由...");
        } else if (status == 2) {//同意
            mTvTitle.setText("同意");
            etBody.setHint("同意理由...");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Disabling the button blocks duplicate submissions until a response returns; only
                // the failure paths turn it back on, since success finishes the activity.
                mTvCommit.setClickable(false);
                connctNet();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private void connctNet() {
        // The text is sent as typed and may be empty.
        String etString = etBody.getText().toString();
        disposable = NetworkRequest.getNetworkApi()
                .approvalOutside(userInfo.getEmployee_id(), goout_id, status, etString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        if (noDataResult.code == 0) {
                            // 1004 must match the value that OutsideListActivity.onEvent checks.
                            EventBus.getDefault().post(new EventBusMsg(1004, null));
                            ToastUtil.showToast("操作成功");
                            finish();
                        } else {
                            mTvCommit.setClickable(true);
                            ToastUtil.showToast(noDataResult.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mTvCommit.setClickable(true);
                        ToastUtil.showToast("操作失败");
                    }
                });
    }
}
