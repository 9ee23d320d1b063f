/*
 * Binds NotificationMissionFragment's title, refresh container, list, filter row and filter label
 * from the inflated view. It routes taps on the filter row to setNewsTaskType and taps on the back
 * view to back. unbind nulls those fields and detaches both listeners; after that the binding is
 * spent and a second call throws.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class NotificationMissionFragment_ViewBinding implements Unbinder {
    private NotificationMissionFragment target;

    private View viewRlFilter;
    private View viewBack;

    public NotificationMissionFragment_ViewBinding(final NotificationMissionFragment target, View source) {
        this.target = target;

        View view;
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTvTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleView'", RecyclerView.class);
        // The filter row is fetched once as a View, so one reference backs the rlFilter field, the
        // click listener and viewRlFilter for unbind.
        view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'setNewsTaskType'");
        target.rlFilter = Utils.castView(view, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
        viewRlFilter = view;
        // The debouncing listener drops a tap that closely follows another, so a quick double tap
        // runs setNewsTaskType only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setNewsTaskType();
            }
        });
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        // The back view is bound only for its click; the fragment has no field for it.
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
        NotificationMissionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTvTitle = null;
        target.refreshLayout = null;
        target.recycleView = null;
        target.rlFilter = null;
        target.tvFilter = null;

        // Detaching the listeners keeps a late tap from calling setNewsTaskType, which would use
        // fields that are now null.
        viewRlFilter.setOnClickListener(null);
        viewRlFilter = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
