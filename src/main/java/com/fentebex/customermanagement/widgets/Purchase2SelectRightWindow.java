/*
 * Shows a drawer that gathers purchase filter choices into one map and hands that map over on
 * confirm. The map holds a status code picked from a group of status views, along with supplier_id
 * and store_id. Those ids arrive through EventBus after the supplier or store row opens
 * OneStageNavigationActivity with type 155 or 56, and onEvent matches a message whose what value
 * is the same. initPopupContent must run before any click because it creates the map and the
 * Intent and registers for events. The owner calls unBind to undo that registration.
 */
package com.fentebex.customermanagement.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Purchase2SelectRightWindow extends DrawerPopupView {
    /**
     * The filter passed to the listener: status is set at init and on every status click or reset,
     * while the id keys are added at init, removed by reset and set again by onEvent.
     */
    private Map<String, Object> mMap;
    /**
     * One Intent is reused for both navigation rows.
     */
    private Intent mIntentView;
    private Activity mActivity;
    private UserInfo userInfo;
    private ComfirmSelectListener listener;
    private String mMonth;
    /**
     * The last ids received in onEvent; 0 until an event arrives.
     */
    private int supplier_id;
    private int store_id;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_wait_shenpi)
    TextView tv_wait_shenpi;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.tv_comfirm)
    TextView tv_comfirm;
    @BindView(R.id.tv_revoked)
    TextView tv_revoked;
    @BindView(R.id.rl_status)
    RelativeLayout rl_status;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.tv_store)
    TextView tv_store;

    private ConstraintLayout rootView;

    public Purchase2SelectRightWindow(Context context, Activity activity, UserInfo userInfo) {
        super(context);
        this.mActivity = activity;
        this.userInfo = userInfo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.window_purchase_select2;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Binds the @BindView fields and the @OnClick handler to this view; this must happen
        // before statusSelect uses tv_all and rl_status.
        ButterKnife.bind(this, this);
        // The isRegistered guard stops a second initPopupContent call from registering twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mIntentView = new Intent();
        mMap = new HashMap<>();
        mMap.put("status", -1);
        // Stores the current id fields, which are 0 unless an event arrived before this ran.
        mMap.put("supplier_id", supplier_id);
        mMap.put("store_id", store_id);
        // Starts with the all-status view selected, which matches status -1.
        statusSelect(tv_all);

        rootView = findViewById(R.id.rootView);
        // Top padding equal to the status-bar height keeps the content below the status bar.
        rootView.setPadding(0, ScreenUtil.getStatusBarHeight(getContext()),0,0);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // The drawer is three quarters of the screen width; the multiply comes before the integer
        // divide, so 1080 px and 1081 px both give 810 px.
        layoutParams.width = ScreenUtil.getScreenWidth(getContext()) * 3 / 4;
        rootView.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.tv_all, R.id.tv_wait_shenpi, R.id.tv_agree, R.id.tv_refuse,
            R.id.tv_comfirm, R.id.tv_revoked, R.id.tv_commitPriSelect, R.id.rl_supplier, R.id.rl_store, R.id.tv_reset})
    public void onViewClicked(View view) {
        // Each status view moves the highlight and stores its own code; for example tv_agree
        // stores 2 and tv_refuse stores 1, so the codes do not follow the view order.
        switch (view.getId()) {
            case R.id.tv_all:
                statusSelect(tv_all);
                mMap.put("status", -1);
                break;
            case R.id.tv_wait_shenpi:
                statusSelect(tv_wait_shenpi);
                mMap.put("status", 0);
                break;
            case R.id.tv_agree:
                statusSelect(tv_agree);
                mMap.put("status", 2);
                break;
            case R.id.tv_refuse:
                statusSelect(tv_refuse);
                mMap.put("status", 1);
                break;
            case R.id.tv_comfirm:
                statusSelect(tv_comfirm);
                mMap.put("status", 4);
                break;
            case R.id.tv_revoked:
                statusSelect(tv_revoked);
                mMap.put("status", 3);
                break;
            case R.id.tv_commitPriSelect:
                // Confirm passes the live map object itself, then dismisses whether or not a
                // listener is set.
                if (listener != null) {
                    listener.onComfirmSelectListener(mMap);
                }
                dismiss();
                break;
            case R.id.rl_supplier:
                // Type 155 pairs with the what value that onEvent matches for the supplier reply.
                mIntentView.setClass(mActivity,OneStageNavigationActivity.class);
                mIntentView.putExtra("type",155);
                mIntentView.putExtra("isShowBtn",true);
                mActivity.startActivity(mIntentView);
                break;
            case R.id.rl_store:
                mIntentView.setClass(mActivity,OneStageNavigationActivity.class);
                // Type 56 pairs with what 56 in onEvent; the store screen also receives the
                // enterprise id and name from userInfo.
                mIntentView.putExtra("type",56);
                mIntentView.putExtra("mEnterprise_id",userInfo.enterprise_id);
                mIntentView.putExtra("teamName",userInfo.enterprise_name);
                mIntentView.putExtra("isCheckStoreId",true);
                mActivity.startActivity(mIntentView);
                break;
            case R.id.tv_reset:
                statusSelect(tv_all);
                mMap.put("status", -1);
                // Reset removes the id keys rather than setting them to 0, so the listener then
                // finds no supplier_id or store_id; the id fields keep their old values until the
                // next event.
                mMap.remove("supplier_id");
                mMap.remove("store_id");
                tv_supplier.setText("请选择");
                tv_store.setText("请选择");
                break;
        }
    }

    /*判断是哪一个变色*/
    private void statusSelect(View v) {
        // Clears the selected state of every child of rl_status, so passing one of those children
        // leaves exactly one selected.
        for (int a = 0; a < rl_status.getChildCount(); a++) {
            rl_status.getChildAt(a).setSelected(false);
        }
        v.setSelected(true);
    }

    public void setOnComfirmSelectListener(ComfirmSelectListener listener) {
        this.listener = listener;
    }

    public interface ComfirmSelectListener {
        void onComfirmSelectListener(Map<String, Object> map);
    }

    /**
     * Runs on the main thread, so updating the TextViews here is allowed; msg.obj must be a
     * HashMap with Integer ids and String names, or the casts throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        if (msg.what == 155) {
            if (null != msg.obj) {
                HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
                if (map.get("supplier_id") != null) {
                    supplier_id = (int) map.get("supplier_id");
                    mMap.put("supplier_id", supplier_id);
                }
                if (map.get("supplier_name") != null) {
                    String supplierName = (String) map.get("supplier_name");
                    tv_supplier.setText(supplierName);
                }
            }
        }else if (msg.what == 56){
            if (null != msg.obj) {
                HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
                if (map.get("store_id") != null) {
                    store_id = (int) map.get("store_id");
                    mMap.put("store_id", store_id);
                }
                if (map.get("store_name") != null) {
                    String storeName = (String) map.get("store_name");
                    tv_store.setText(storeName);
                }
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
    }

    /**
     * Undoes the registration made in initPopupContent; nothing in this class calls it, so the
     * owner must.
     */
    public void unBind() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
