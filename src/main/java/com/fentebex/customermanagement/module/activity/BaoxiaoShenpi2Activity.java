/*
 * Lets the user approve or refuse one payment with an optional reason and sends the decision to
 * the server. initView puts employee_id, plus payment_id and status from the launching intent,
 * into mMap and labels the screen to match. A tap on the commit view disables it and calls
 * connctNet, which adds the typed text and submits mMap. On success it posts an EventBus message
 * and closes; a failure reply or an error turns the commit view back on so the user can retry.
 */
package com.fentebex.customermanagement.module.activity;

import android.content.Intent;
import android.text.TextUtils;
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

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BaoxiaoShenpi2Activity extends BaseFragmentActivity {

    @BindView(R.id.title_tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.et_body)
    EditText etBody;
    @BindView(R.id.rl_margin)
    RelativeLayout rl_margin;
    /**
     * Request parameters, filled in initView and extended in connctNet; the map lives as long as
     * the activity, so a body added by one submit stays in it for the next one.
     */
    private Map<String, Object> mMap;
    /**
     * Read from the intent: 1 sets up the refuse screen and 2 the agree screen; any other value,
     * including the default 0, leaves the title and hint as the layout sets them.
     */
    private int status;
    private int payment_id;

    @Override
    public void initView() {
        marginTopBar(rl_margin);
        mMap = new HashMap<>();
        mMap.put("employee_id", userInfo.employee_id);

        Intent intent = getIntent();
        // Without an intent only employee_id is sent.
        if (intent != null) {
            status = intent.getIntExtra("status", 0);
            payment_id = intent.getIntExtra("payment_id", 0);
            mMap.put("payment_id", payment_id);
            mMap.put("status", status);
        }
        if (status == 1) {//拒绝
            mTvTitle.setText("拒绝");
            etBody.setHint("拒绝理由...");
        } else if (status == 2) {//同意
            mTvTitle.setText("同意");
            etBody.setHint("同意理由...");
        }
    }

    @OnClick({R.id.title_image_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_image_back:
                finish();
                break;
            case R.id.tv_commit:
                // Turned off before the request so repeated taps cannot send it twice; every
                // outcome except success turns it back on.
                mTvCommit.setClickable(false);
                connctNet();
                break;
        }
    }

    private void connctNet() {
        String body = etBody.getText().toString();
        // Empty text sends no body key at all, not an empty string.
        if (!TextUtils.isEmpty(body)) {
            mMap.put("body", body);
        }

        disposable = NetworkRequest.getNetworkApi().baoxiaoShenpi2(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        if (result.code == 0) {
                            // Posted before finish, so subscribers receive code 1004 while this
                            // screen closes.
                            EventBus.getDefault().post(new EventBusMsg(1004, null));
                            ToastUtil.showToast("操作成功");
                            finish();
                        } else {
                            mTvCommit.setClickable(true);
                            ToastUtil.showToast(result.msg);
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_shenpi;
    }

}
