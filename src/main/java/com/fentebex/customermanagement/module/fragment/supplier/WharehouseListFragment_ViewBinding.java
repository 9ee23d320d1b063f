/*
 * Connects WharehouseListFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and sends clicks on the add, clear and back
 * views to onViewClicked through debouncing listeners. unbind undoes this by clearing the fields
 * and listeners, and it can run only once per binding.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class WharehouseListFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind sets it to null, which marks the binding as released.
     */
    private WharehouseListFragment target;
    /**
     * The views whose listeners unbind must remove; the back view has no field in the fragment, so
     * it is kept only here.
     */
    private View titleAddView, clearView, finishView;

    @UiThread
    public WharehouseListFragment_ViewBinding(final WharehouseListFragment target, View source) {
        this.target = target;

        // Each findRequired call fails if the id is missing or the view has the wrong type, and
        // names the field in its message.
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
        target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
        this.titleAddView = view;
        // DebouncingOnClickListener forwards the click through doClick, and the fragment's switch
        // on the view id decides the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        this.clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        this.finishView = Utils.findRequiredView(source, R.id.title_tv_back, "method 'onViewClicked'");
        this.finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WharehouseListFragment target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment must not use these views after unbind, since their fields are now null.
        target.titleTvTitle = null;
        target.ivTitleAdd = null;
        target.ivClear = null;
        target.refreshLayout = null;
        target.recyclerview = null;
        target.etSearch = null;

        // Listeners are removed so the views no longer hold the fragment through the anonymous
        // listener classes.
        this.titleAddView.setOnClickListener(null);
        this.titleAddView = null;
        this.clearView.setOnClickListener(null);
        this.clearView = null;
        this.finishView.setOnClickListener(null);
        this.finishView = null;
    }
}
