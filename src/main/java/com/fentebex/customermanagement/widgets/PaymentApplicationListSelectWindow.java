/*
 * Provides a drop-down filter panel with a partial shadow. It collects a status code and an
 * optional supplier or employee id into one map and hands the map to a ComfirmSelectListener. The
 * ButterKnife binding made in initPopupContent wires the views and sends every click to
 * onViewClicked, which updates the highlighted status button and the map. Selections made on
 * another screen come back through EventBus and are handled in onEvent. initPopupContent must run
 * before any click or event, because it creates mMap and the intent; unBind stops event delivery.
 */
package com.fentebex.customermanagement.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentApplicationListSelectWindow extends PartShadowPopupView {
    /**
     * These view fields are filled by the ButterKnife binding and are null until initPopupContent
     * runs.
     */
    TextView tv_all;
    TextView tv_agree;
    TextView tv_wait_shenpi;
    TextView tv_refuse;
    TextView tv_caigou;
    TextView tv_revoked;
    RelativeLayout rl_status;
    /**
     * Used as the starting context when the supplier row opens another screen.
     */
    private Activity mActivity;
    private UserInfo userInfo;
    private ConstraintLayout rootView;

    public PaymentApplicationListSelectWindow(Context context, Activity activity, UserInfo userInfo) {
        super(context);
        this.mActivity = activity;
        this.userInfo = userInfo;
    }


    private Intent mIntentView;
    private String mMonth;
    private Map<String, Object> mMap;
    private int store_id;

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Binds this view as both the target and the root to search. The fields and click routing
        // must exist before statusSelect below touches tv_all and rl_status.
        ButterKnife.bind(this, this);
        // EventBus throws if the same subscriber registers twice, so this check makes a repeated
        // initPopupContent call harmless.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mIntentView = new Intent();
        mMap = new HashMap<>();
        // Initial filter state: status -1, with the "all" button highlighted below.
        mMap.put("status", -1);
        mMap.put("store_id", store_id);
        statusSelect(tv_all);
    }

    /**
     * Clears the selected state and gray-colours the text of every child of rl_status, then marks
     * the given one. Every child must be a TextView or the cast fails.
     */
    private void statusSelect(TextView textView) {
        for (int i = 0; i < rl_status.getChildCount(); i++) {
            rl_status.getChildAt(i).setSelected(false);
            ((TextView) rl_status.getChildAt(i)).setTextColor(getResources().getColor(R.color.textGray));
        }
        textView.setSelected(true);
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Each status button replaces the status entry in the map. For example, tapping tv_refuse
     * highlights it and sets status to 1, with no callback until confirm or reset.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                statusSelect(tv_all);
                mMap.put("status", -1);
                break;
            case R.id.tv_agree:
                statusSelect(tv_agree);
                mMap.put("status", 2);
                break;
            case R.id.tv_wait_shenpi:
                statusSelect(tv_wait_shenpi);
                mMap.put("status", 0);
                break;
            case R.id.tv_refuse:
                statusSelect(tv_refuse);
                mMap.put("status", 1);
                break;
            case R.id.tv_revoked:
                statusSelect(tv_revoked);
                mMap.put("status", 3);
                break;
            // Opens another screen with type 40; its choice returns later through onEvent, not
            // through this method.
            case R.id.rl_caigou:
                mIntentView.setClass(mActivity, OneStageNavigationActivity.class);
                mIntentView.putExtra("type", 40);
                mActivity.startActivity(mIntentView);
                break;
            // Reset removes the employee, supplier and store entries and restores status -1 and
            // the label. It notifies the listener at once but leaves the window open.
            case R.id.bt_reset:
                statusSelect(tv_all);
                mMap.remove("employee_id");
                mMap.remove("supplier_id");
                mMap.remove("store_id");
                mMap.put("status", -1);
                tv_caigou.setText("\u8bf7\u9009\u62e9");
                if (listener != null) {
                    listener.onComfirmSelectListener(mMap);
                }

                break;
            // Confirm sends the current map, then closes the window.
            case R.id.bt_confirm:
                if (listener != null) {
                    listener.onComfirmSelectListener(mMap);
                }
                dismiss();
                break;
        }
    }

    /**
     * Optional; reset and confirm skip the notification when it is null.
     */
    private ComfirmSelectListener listener;

    public interface ComfirmSelectListener {
        void onComfirmSelectListener(Map<String, Object> map);
    }

    public void setOnComfirmSelectListener(ComfirmSelectListener listener) {
        this.listener = listener;
    }

    private int supplier_id;

    /**
     * Delivered on the main thread, so updating tv_caigou here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // what 155 carries a map with supplier_id and supplier_name, and each key is applied only
        // when present. supplier_id must be an Integer for the unboxing cast to succeed.
        if (msg.what == 155) {//供应商信息
            if (msg.obj != null) {
                HashMap dataMap = (HashMap) msg.obj;
                if (dataMap.get("supplier_id") != null) {
                    supplier_id = (int) dataMap.get("supplier_id");
                    mMap.put("supplier_id", supplier_id);
                }
                if (dataMap.get("supplier_name") != null) {
                    String supplier_name = (String) dataMap.get("supplier_name");
                    tv_caigou.setText(supplier_name);
                }
            }
        } else if (msg.what == 18) { //人员信息
            if (msg.obj != null) {
                Map map = (Map) msg.obj;
                mMap.put("employee_id", map.get("id"));
                tv_caigou.setText((String) map.get("name"));
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
    }

    /**
     * Unregisters only if registered, so calling it twice is harmless; it does not clear the view
     * fields.
     */
    public void unBind() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.window_payment_application_list_select;
    }
}
