/*
 * Screen to approve or reject an overtime or tiao_xiu request. The intent's status selects the
 * title and hint, and its shenpi_type selects which presenter to create. Each presenter is built
 * with mMap, the request parameter map, and reports back through updaUi or UrlRequestFail.
 * Submitting adds the typed body, when there is one, and asks the presenter to send the request.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.contract.BaseContract;
import com.fentebex.customermanagement.present.TiaoxiuTimePresent;
import com.fentebex.customermanagement.present.WorkOverTimePresent;
import com.fentebex.customermanagement.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 审批（同意/拒绝）
 */
public class ShenpiActivity extends BaseFragmentActivity implements BaseContract.IView {
    TextView mTvTitle;
    TextView mTvCommit;
    EditText etBody;
    RelativeLayout rl_margin;


    /**
     * 1 gives the "拒绝" title and 2 gives "同意"; any other value leaves the layout's title and hint
     * unchanged.
     */
    private int status;
    private int id;

    /**
     * Parameter map handed to the presenter at construction; the id key and the optional body are
     * put into it after that.
     */
    private Map<String, Object> mMap;
    private BaseContract.IPresent mPresent;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shenpi;
    }

    @Override
    public void initView() {
        mMap = new HashMap<>();
        marginTopBar(rl_margin);
        Intent intent = getIntent();
        if (intent != null) {
            status = intent.getIntExtra("status", 0);
            id = intent.getIntExtra("id", 0);
            mMap.put("status", status);
            mMap.put("employee_id", userInfo.getEmployee_id());
            String leiXing = intent.getStringExtra("shenpi_type");
            // An unknown or missing type leaves mPresent null, and submitting then only re-enables
            // the button.
            if ("work_over_time".equals(leiXing)) {
                mPresent = new WorkOverTimePresent(mMap, this);
                mMap.put("work_overtime_id", id);
            } else if ("tiao_xiu".equals(leiXing)) {
                mPresent = new TiaoxiuTimePresent(mMap, this);
                mMap.put("adjust_rest_id", id);
            }
        }
        if (status == 1) {
            mTvTitle.setText("拒绝");
            etBody.setHint("拒绝理由...");
        } else if (status == 2) {
            mTvTitle.setText("同意");
            etBody.setHint("同意理由...");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_commit:
                //请求网络
                mTvCommit.setClickable(false);
                String body = etBody.getText().toString();
                // Empty text adds no "body" key.
                if (!TextUtils.isEmpty(body)) {
                    mMap.put("body", body);
                }
                if (mPresent != null) {
                    mPresent.doUrlRequest();
                } else {
                    mTvCommit.setClickable(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter cancel its pending request when the screen closes.
        if (mPresent != null) {
            mPresent.unsubscribe();
        }
    }

    @Override
    public void updaUi(Object object) {
        ToastUtil.showToast("操作成功");
        finish();
    }

    @Override
    public void UrlRequestFail() {
        ToastUtil.showToast("操作失败");
        mTvCommit.setClickable(true);
    }
}
