/*
 * Wires NotificationMissionDetailFragment to its layout. The constructor fills the fragment's
 * eight view fields by id and attaches click listeners that call turnToMission and back. It also
 * keeps the two clicked views so that unbind can detach their listeners. The fragment's initView
 * writes to these fields, so binding must finish before it runs.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.fentebex.customermanagement.R;

public class NotificationMissionDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already
     * released.
     */
    private NotificationMissionDetailFragment target;

    private View viewBtnTo;
    private View viewBack;

    public NotificationMissionDetailFragment_ViewBinding(final NotificationMissionDetailFragment target, View source) {
        this.target = target;

        View view;
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTvTitle'", TextView.class);
        // The button is looked up once as a plain View, so one reference serves the btnTo field
        // (after castView checks that it is a TextView), the click listener and viewBtnTo.
        view = Utils.findRequiredView(source, R.id.btn_to, "field 'btnTo' and method 'turnToMission'");
        target.btnTo = Utils.castView(view, R.id.btn_to, "field 'btnTo'", TextView.class);
        viewBtnTo = view;
        // The debouncing listener drops a click that closely follows another, so a double tap does
        // not start the mission screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.turnToMission();
            }
        });
        target.tvMissionTitle = Utils.findRequiredViewAsType(source, R.id.tv_missionTitle, "field 'tvMissionTitle'", TextView.class);
        target.tvNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'tvNotificationTitle'", TextView.class);
        target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.mrl = Utils.findRequiredViewAsType(source, R.id.mrl, "field 'mrl'", MaterialRippleLayout.class);
        // The back view has no field in the fragment; it is kept only here, so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationMissionDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTvTitle = null;
        target.btnTo = null;
        target.tvMissionTitle = null;
        target.tvNotificationTitle = null;
        target.tvCreateName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.mrl = null;

        // Without this, a click after unbind would still call turnToMission or back on the
        // fragment.
        viewBtnTo.setOnClickListener(null);
        viewBtnTo = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
