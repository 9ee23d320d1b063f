/*
 * Connects ApprovalSaleFragment's view fields and its onViewClicked handler to the views in the
 * inflated layout. The constructor finds each required view by id, casts it to the field's type,
 * and attaches click listeners to the clear, add and back views, all routed to onViewClicked,
 * which tells them apart by id. unbind reverses this: it nulls the fragment's view fields, removes
 * the three listeners, and may run only once.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ApprovalSaleFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private ApprovalSaleFragment target;

    /**
     * These three fields keep the clickable views so that unbind can detach their listeners.
     */
    private View view2131296967;
    private View view2131297188;
    private View view2131297189;

    @UiThread
    public ApprovalSaleFragment_ViewBinding(final ApprovalSaleFragment target, View source) {
        this.target = target;

        // view is reused for every view that needs a click listener, whether it also fills a field
        // or, like the back button, only takes the listener.
        View view;
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        view2131296967 = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so rapid taps
        // reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
        target.mRf = Utils.findRequiredViewAsType(source, R.id.mRf, "field 'mRf'", TwinklingRefreshLayout.class);
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
        target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
        view2131297188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // rlTop is bound without a cast because the field's declared type is View.
        target.rlTop = Utils.findRequiredView(source, R.id.toolbar, "field 'rlTop'");
        // The back button has no field; it is looked up only to attach its listener.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view2131297189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApprovalSaleFragment target = this.target;
        // A second unbind throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSearch = null;
        target.etSearchTv = null;
        target.ivClear = null;
        target.ivType = null;
        target.rlType = null;
        target.mRv = null;
        target.mRf = null;
        target.titleTvTitle = null;
        target.ivTitleAdd = null;
        target.rlTop = null;

        // Removing the listeners stops the views from keeping references to the fragment after
        // unbinding.
        view2131296967.setOnClickListener(null);
        view2131296967 = null;
        view2131297188.setOnClickListener(null);
        view2131297188 = null;
        view2131297189.setOnClickListener(null);
        view2131297189 = null;
    }
}
