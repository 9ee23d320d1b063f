/*
 * Lets an employee approve or reject one payment with an optional reason. initView builds a
 * request map from the logged-in employee id and the "status" and "payment_id" intent extras, and
 * picks the title and hint from the status. Tapping commit disables the button and calls
 * connctNet. connctNet adds the typed text and sends the map through updatePaymentTwo, then
 * handles the reply on the main thread. The map is created only in initView, so initView must run
 * before any submit, and the map keeps entries from earlier attempts.
 */
package com.fentebex.customermanagement.module.activity;

import android.content.Intent;
import android.text.TextUtils;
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

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayabelHuokuanShenpiActivity extends BaseFragmentActivity {

    TextView mTvTitle;
    TextView mTvCommit;
    EditText etBody;
    RelativeLayout rl_margin;
    /**
     * Status 1 means reject and 2 means agree; any other value, including the default 0, leaves
     * the layout's title and hint unchanged.
     */
    private int status;
    private int payment_id;
    private Map<String, Object> mMap;

    @Override
    public void initView() {
        marginTopBar(rl_margin);
        mMap = new HashMap<>();
        mMap.put("employee_id",userInfo.getEmployee_id());
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as 0, so the request is still sent, with status 0 or
            // payment_id 0.
            status = intent.getIntExtra("status", 0);
            payment_id = intent.getIntExtra("payment_id", 0);
            mMap.put("employee_id",userInfo.getEmployee_id());
            mMap.put("status", status);
            mMap.put("payment_id", payment_id);
        }
        if (status == 1) {//拒绝
            mTvTitle.setText("拒绝");
            etBody.setHint("拒绝理由...");
        } else if (status == 2) {//同意
            mTvTitle.setText("同意");
            etBody.setHint("同意理由...");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shenpi;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit://拒绝或同意
                // Blocks repeated submits while a request is running; both failure paths in
                // connctNet make the button clickable again.
                mTvCommit.setClickable(false);
                connctNet();
                break;
        }
    }

    private void connctNet() {
        String content = etBody.getText().toString();
        // Empty text adds no "body" key, so the request carries no reason unless an earlier
        // attempt put one in.
        if (!TextUtils.isEmpty(content)){
            mMap.put("body",content);
        }
        // The request runs on an IO thread, and the result is observed on the main thread, because
        // both callbacks touch views and finish the activity.
        disposable = NetworkRequest.getNetworkApi().updatePaymentTwo(mMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<NoDataResult>() {
            @Override
            public void accept(NoDataResult noDataResult) throws Exception {
                int code = noDataResult.code;
                // Only code 0 counts as success; any other code shows the server's msg text and
                // lets the user submit again.
                if (code==0){
                    // Message 1004 goes to the default EventBus before finish(), so subscribers
                    // learn of the change while this screen closes.
                    EventBus.getDefault().post(new EventBusMsg(1004, null));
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
