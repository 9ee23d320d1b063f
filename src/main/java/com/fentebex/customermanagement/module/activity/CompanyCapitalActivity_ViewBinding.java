/*
 * Binds CompanyCapitalActivity's fields and click handlers to its layout. The constructor fills
 * thirteen TextView fields and attaches a listener to seven clickable views. Each listener
 * forwards to onViewClicked, which tells the views apart by id. Each clickable view is also kept
 * in its own field so unbind can detach it later. unbind nulls the activity's fields, removes the
 * listeners, and throws if it is called twice.
 */
package com.fentebex.customermanagement.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class CompanyCapitalActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private CompanyCapitalActivity target;

    /**
     * These seven fields each hold one clickable view, assigned in the constructor in this order:
     * title_image_back, rl_start_filter, rl_end_filter, rl_zhichu, ll_shouru, ll_piaoju and
     * ll_xianjin.
     */
    private View view2131297189;
    private View view2131297950;
    private View view2131297782;
    private View view2131298016;
    private View view2131297383;
    private View view2131297354;
    private View view2131297412;

    @UiThread
    public CompanyCapitalActivity_ViewBinding(CompanyCapitalActivity target) {
        // Using the decor view as the root lets lookups cover the entire window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyCapitalActivity_ViewBinding(final CompanyCapitalActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not a TextView, so all thirteen
        // views must exist in the layout.
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvYhuokuan = Utils.findRequiredViewAsType(source, R.id.tv_y_huokuan, "field 'tvYhuokuan'", TextView.class);
        target.tvDhuokuan = Utils.findRequiredViewAsType(source, R.id.tv_d_huokuan, "field 'tvDhuokuan'", TextView.class);
        target.tvYfeiyong = Utils.findRequiredViewAsType(source, R.id.tv_y_feiyong, "field 'tvYfeiyong'", TextView.class);
        target.tvDfeiyong = Utils.findRequiredViewAsType(source, R.id.tv_d_feiyong, "field 'tvDfeiyong'", TextView.class);
        target.tvYqita = Utils.findRequiredViewAsType(source, R.id.tv_y_qita, "field 'tvYqita'", TextView.class);
        target.tvDqita = Utils.findRequiredViewAsType(source, R.id.tv_d_qita, "field 'tvDqita'", TextView.class);
        target.tvShouru = Utils.findRequiredViewAsType(source, R.id.tv_shouru, "field 'tvShouru'", TextView.class);
        target.tvYingshou = Utils.findRequiredViewAsType(source, R.id.tv_yingshou, "field 'tvYingshou'", TextView.class);
        target.tvPiaoju = Utils.findRequiredViewAsType(source, R.id.tv_piaoju, "field 'tvPiaoju'", TextView.class);
        target.tvXianjin = Utils.findRequiredViewAsType(source, R.id.tv_xianjin, "field 'tvXianjin'", TextView.class);
        // The local view variable is reused for each clickable view; findRequiredView only checks
        // that the view exists, because these need no particular type.
        view = Utils.findRequiredView(source, R.id.title_image_back, "method 'onViewClicked'");
        view2131297189 = view;
        // Debouncing drops quick repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The start and end filters share one handler; the activity passes 1 or 2 to setDate
        // depending on the id.
        view = Utils.findRequiredView(source, R.id.rl_start_filter, "method 'onViewClicked'");
        view2131297950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_end_filter, "method 'onViewClicked'");
        view2131297782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four row views forward the same way, and the activity's switch decides where each
        // one navigates.
        view = Utils.findRequiredView(source, R.id.rl_zhichu, "method 'onViewClicked'");
        view2131298016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shouru, "method 'onViewClicked'");
        view2131297383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_piaoju, "method 'onViewClicked'");
        view2131297354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xianjin, "method 'onViewClicked'");
        view2131297412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy first lets target be cleared before the fields are released.
        CompanyCapitalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views of a layout that may be
        // discarded.
        target.titleTvTitle = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvYhuokuan = null;
        target.tvDhuokuan = null;
        target.tvYfeiyong = null;
        target.tvDfeiyong = null;
        target.tvYqita = null;
        target.tvDqita = null;
        target.tvShouru = null;
        target.tvYingshou = null;
        target.tvPiaoju = null;
        target.tvXianjin = null;

        // Each listener is removed in the order it was attached, and each view field is then
        // nulled.
        view2131297189.setOnClickListener(null);
        view2131297189 = null;
        view2131297950.setOnClickListener(null);
        view2131297950 = null;
        view2131297782.setOnClickListener(null);
        view2131297782 = null;
        view2131298016.setOnClickListener(null);
        view2131298016 = null;
        view2131297383.setOnClickListener(null);
        view2131297383 = null;
        view2131297354.setOnClickListener(null);
        view2131297354 = null;
        view2131297412.setOnClickListener(null);
        view2131297412 = null;
    }
}
