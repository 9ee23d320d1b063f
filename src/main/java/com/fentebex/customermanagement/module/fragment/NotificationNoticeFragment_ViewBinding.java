/*
 * Connects NotificationNoticeFragment's view fields and click handling to a layout. The
 * constructor finds each required view by id in source, casts it into the matching fragment field,
 * and routes clicks on the add icon and the back view to onViewClicked through debouncing
 * listeners. unbind undoes this by nulling the fields and clearing both listeners, and it can run
 * only once.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class NotificationNoticeFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment; unbind sets it to null to mark the binding as released.
     */
    private NotificationNoticeFragment target;

    /**
     * Kept so unbind can detach the listeners set here.
     */
    private View ivTitleAddView;
    private View backView;

    public NotificationNoticeFragment_ViewBinding(final NotificationNoticeFragment target, View source) {
        this.target = target;

        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        // The add icon is both a field and a click source, so it is found once as a plain View,
        // cast for the field, and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
        target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
        ivTitleAddView = view;
        // A click that follows another too closely is ignored, so a double tap starts the add
        // screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        // The back view gets only a listener; the fragment keeps no field for it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {

        NotificationNoticeFragment target = this.target;
        // A second call throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTvTitle = null;
        target.ivTitleAdd = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        ivTitleAddView.setOnClickListener(null);
        ivTitleAddView = null;
        backView.setOnClickListener(null);
        backView = null;

    }
}
