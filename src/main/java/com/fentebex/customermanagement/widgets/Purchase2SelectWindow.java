/*
 * Drop-down filter panel for a purchase list. A row of status buttons writes a status code into a
 * shared filter map, and two rows launch OneStageNavigationActivity to pick a supplier or a store.
 * The picks come back as EventBus messages that fill the map and the labels. initPopupContent must
 * run first, because it binds the views, registers for events and creates the map and Intent that
 * later methods use. Confirm hands the map to the listener and closes the panel, reset clears the
 * map and hands it over without closing, and callers must invoke unBind to leave EventBus.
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

public class Purchase2SelectWindow extends PartShadowPopupView {
    private ConstraintLayout rootView;
    private Activity mActivity;
    private Intent mIntentView;
    private Map<String, Object> mMap;
    private String mMonth;
    /**
     * Last ids received through onEvent; they start at 0, and store_id is copied into the map once
     * at start-up.
     */
    private int store_id;
    private int supplier_id;

    TextView tv_store;
    TextView tv_supplier;

    TextView tv_all;
    TextView tv_agree;
    TextView tv_wait_shenpi;
    TextView tv_refuse;
    TextView tv_comfirm;
    TextView tv_quxiao;
    TextView tv_revoked;
    RelativeLayout rl_status;

    private UserInfo userInfo;
    /**
     * Optional; both call sites check for null, so without a listener confirm only dismisses.
     */
    private ComfirmSelectListener listener;

    public Purchase2SelectWindow(Context context, Activity activity, UserInfo userInfo) {
        super(context);
        this.mActivity = activity;
        this.userInfo = userInfo;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // Binding with the window as both target and root lets ButterKnife find
        // Purchase2SelectWindow_ViewBinding by name, which fills the view fields below and routes
        // clicks to onViewClicked.
        ButterKnife.bind(this, this);
        // The check keeps a repeated initialisation from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mIntentView = new Intent();
        mMap = new HashMap<>();
        // Starting state is status -1 with tv_all highlighted, and store_id holding its current
        // value, which is 0 on a fresh window.
        mMap.put("status", -1);
        mMap.put("store_id", store_id);
        statusSelect(tv_all);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.window_purchase_select2;
    }

    /**
     * Each status button maps to one code, for example tv_agree stores 2 and tv_refuse stores 1,
     * replacing the previous status; a case can only be reached from a view that the binding class
     * has given a listener.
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
            case R.id.tv_comfirm:
                statusSelect(tv_comfirm);
                mMap.put("status", 4);
                break;
            case R.id.tv_revoked:
                statusSelect(tv_revoked);
                mMap.put("status", 3);
                break;
            case R.id.tv_quxiao:
                statusSelect(tv_quxiao);
                mMap.put("status", 5);
                break;
            // mIntentView is one Intent reused for both pickers, so extras added by the store
            // branch stay on it when the supplier picker is launched later.
            case R.id.rl_supplier:
                mIntentView.setClass(mActivity, OneStageNavigationActivity.class);
                // The type values 155 and 56 match the what codes that onEvent checks, pairing
                // each launch with the message that returns its choice.
                mIntentView.putExtra("type", 155);
                mIntentView.putExtra("isShowBtn", true);
                mActivity.startActivity(mIntentView);
                break;
            case R.id.rl_store:
                mIntentView.setClass(mActivity, OneStageNavigationActivity.class);
                mIntentView.putExtra("type", 56);
                mIntentView.putExtra("mEnterprise_id", userInfo.enterprise_id);
                mIntentView.putExtra("teamName", userInfo.enterprise_name);
                mIntentView.putExtra("isCheckStoreId", true);
                mActivity.startActivity(mIntentView);
                break;
            case R.id.tv_reset:
                // reset all filters and notify the listener
                statusSelect(tv_all);
                // Removing the keys rather than zeroing them leaves supplier_id and store_id
                // absent from the map the listener receives, while status goes back to -1.
                mMap.remove("supplier_id");
                mMap.remove("store_id");
                mMap.put("status", -1);
                tv_supplier.setText("请选择");
                tv_store.setText("请选择");

                if (listener != null) {
                    listener.onComfirmSelectListener(mMap);
                }
                break;
            case R.id.tv_confirm:
                // confirm the selection
                if (listener != null) {
                    // The listener receives the live map, not a copy, so later changes made in
                    // this window show up in any reference it keeps.
                    listener.onComfirmSelectListener(mMap);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    private void statusSelect(TextView textView) {
        // Every child of rl_status is cast to TextView, so any other view type in that group
        // throws a ClassCastException; all children are greyed first, then the chosen one is
        // marked selected and turned white.
        for (int i = 0; i < rl_status.getChildCount(); i++) {
            rl_status.getChildAt(i).setSelected(false);
            ((TextView) rl_status.getChildAt(i)).setTextColor(getResources().getColor(R.color.textGray));
        }
        textView.setSelected(true);
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    public void setOnComfirmSelectListener(ComfirmSelectListener listener) {
        this.listener = listener;
    }

    public interface ComfirmSelectListener {
        void onComfirmSelectListener(Map<String, Object> map);
    }


    /**
     * Runs on the main thread because it updates TextViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventBusMsg msg) {

        if (msg.what == 155) {
            if (msg.obj != null) {
                // msg.obj must be a HashMap and the id values must be Integers, or the casts fail;
                // a missing key leaves the old value and label unchanged.
                HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
                if (map.get("supplier_id") != null) {
                    supplier_id = (int) map.get("supplier_id");
                    mMap.put("supplier_id", supplier_id);
                }
                if (map.get("supplier_name") != null) {
                    String supplier_name = (String) map.get("supplier_name");
                    tv_supplier.setText(supplier_name);
                }
                // The return ends the supplier branch early; the store branch below simply runs to
                // the end of the method.
                return;
            }

        } else if (msg.what == 56) {
            if (msg.obj != null) {
                HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
                if (map.get("store_id") != null) {
                    store_id = (int) map.get("store_id");
                    mMap.put("store_id", store_id);
                }
                if (map.get("store_name") != null) {
                    String store_name = (String) map.get("store_name");
                    tv_store.setText(store_name);
                }
            }

        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
    }

    /**
     * The isRegistered check makes a call on an unregistered window do nothing.
     */
    public void unBind() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
