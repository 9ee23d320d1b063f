/*
 * Connects NotificationProjectDetailFragment's view fields and click handling to a layout. The
 * constructor finds each required view by id in source and assigns it to the matching fragment
 * field. Clicks on btn_to go to turnToProject and clicks on the back view go to back, both through
 * debouncing listeners. unbind sets every field it filled back to null, detaches both listeners,
 * and can be called only once.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.fentebex.customermanagement.R;

public class NotificationProjectDetailFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment; unbind sets it to null to mark the binding as released.
     */
    private NotificationProjectDetailFragment target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View btnToView;
    private View backView;

    public NotificationProjectDetailFragment_ViewBinding(final NotificationProjectDetailFragment target, View source) {
        this.target = target;

        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        // btn_to is both a field and a click source, so it is found once as a View, cast into
        // btnTo, and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.btn_to, "field 'btnTo' and method 'turnToProject'");
        target.btnTo = Utils.castView(view, R.id.btn_to, "field 'btnTo'", Button.class);
        btnToView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.turnToProject();
            }
        });
        // Each lookup fails if the id is missing from source or the view has another type, so a
        // layout change surfaces here.
        target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
        target.tvNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'tvNotificationTitle'", TextView.class);
        target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.mrl = Utils.findRequiredViewAsType(source, R.id.mrl, "field 'mrl'", MaterialRippleLayout.class);

        // The back view gets only a listener; the fragment holds no field for it.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {

        NotificationProjectDetailFragment target = this.target;
        // A repeated call throws IllegalStateException instead of clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTvTitle = null;
        target.btnTo = null;
        target.tvProjectTitle = null;
        target.tvNotificationTitle = null;
        target.tvCreateName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.mrl = null;
        // Detaching the listeners drops the views' references to the fragment.
        btnToView.setOnClickListener(null);
        btnToView = null;
        backView.setOnClickListener(null);
        backView = null;

    }
}
