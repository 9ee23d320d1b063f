/*
 * Sends an agree or reject decision on a leave request, with an optional typed reason. initView
 * reads status (1 reject, 2 agree) and leave_id from the intent and sets the title and hint to
 * match. The commit button sends them through approvalLeave. On success it posts EventBusMsg 1004
 * so a listening detail page reloads, then closes; otherwise it enables the button again for
 * another try.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class LeaveShenpiActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.et_body)
    EditText etBody;
    @BindView(R.id.rl_margin)
    RelativeLayout rl_margin;
    /**
     * Both default to 0 when the intent lacks the extra; status is sent to the server unchanged as
     * the decision.
     */
    private int status,leave_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shenpi;
    }

    @Override
    public void initView() {
        marginTopBar(rl_margin);
        Intent intent = getIntent();
        if (intent != null) {
            status = intent.getIntExtra("status", 0);
            leave_id = intent.getIntExtra("leave_id",0);
        }
        // Any status other than 1 or 2, including the default 0, keeps the layout's own title and
        // hint.
        if (status == 1) {
            mTvTitle.setText("拒绝");
            etBody.setHint("拒绝理由...");
        } else if (status == 2) {
            mTvTitle.setText("同意");
            etBody.setHint("同意理由...");
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit://提交
                // Disabled before the request so further taps do not send the decision again; both
                // failure paths enable it again.
                mTvCommit.setClickable(false);
                connctNet();
                break;
        }
    }

    private void connctNet() {
        // The reason can be empty and is sent exactly as typed.
        String body = etBody.getText().toString();
        disposable = NetworkRequest.getNetworkApi().approvalLeave(userInfo.getEmployee_id(),leave_id,status,body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        int code = noDataResult.code;
                        if (code==0){
                            // Posted before finish, so a detail page still registered with
                            // EventBus reloads with the new status.
                            EventBus.getDefault().post(new EventBusMsg(1004,null));
                            ToastUtil.showToast("操作成功");
                            finish();
                        }else {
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
