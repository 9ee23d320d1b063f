/*
 * Connects PurchaseTeamFragment to its layout. The constructor looks up each view by id and stores
 * it in the fragment's fields. It also attaches a DebouncingOnClickListener to seven views, which
 * forwards clicks to onViewClicked. unbind reverses this by clearing the fields and removing each
 * listener, and it can run only once per binding, so the fragment's view fields are usable only
 * between construction and unbind.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PurchaseTeamFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the fragment's fields. unbind sets it to null, which marks the
     * binding as released.
     */
    private PurchaseTeamFragment target;

    /**
     * Each clickable view is kept so unbind can remove its listener without looking it up again.
     */
    private View view2131296967;
    private View view2131297189;
    private View view2131297697;
    private View view2131297957;
    private View view2131297188;
    private View view2131297951;
    private View view2131297783;

    /**
     * source is the root of the inflated layout, and every lookup below searches within it.
     */
    public PurchaseTeamFragment_ViewBinding(final PurchaseTeamFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the given description if the id is absent or the view
        // has another type, so layout mismatches surface at bind time.
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
        View view;
        // iv_clear is both a field and a click source, so it is looked up untyped, cast
        // separately, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        view2131296967 = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so
        // one tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tvAudit'", TextView.class);
        target.ivAudit = Utils.findRequiredViewAsType(source, R.id.iv_audit, "field 'ivAudit'", ImageView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
        // line and toolbar are stored as plain View, with no type cast.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
        target.mRf = Utils.findRequiredViewAsType(source, R.id.mRf, "field 'mRf'", TwinklingRefreshLayout.class);
        target.lLselect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'lLselect'", LinearLayout.class);
        target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTime'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTime'", TextView.class);
        target.ivStartTime = Utils.findRequiredViewAsType(source, R.id.iv_start_time, "field 'ivStartTime'", ImageView.class);
        // From here on the views only receive click listeners; none of them is stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131297189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // rl_audit, rl_store, rl_start_time and rl_end_time each open a filter handled in
        // onViewClicked, so removing one of these lookups disables that filter.
        view = Utils.findRequiredView(source, R.id.rl_audit, "method 'onViewClicked'");
        view2131297697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_store, "method 'onViewClicked'");
        view2131297957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
        view2131297188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
        view2131297951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
        view2131297783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PurchaseTeamFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor so the fragment holds no references to the
        // destroyed views.
        target.titleTvTitle = null;
        target.etSearchTv = null;
        target.ivClear = null;
        target.tvAudit = null;
        target.ivAudit = null;
        target.tvStore = null;
        target.ivStore = null;
        target.line = null;
        target.mRv = null;
        target.mRf = null;
        target.lLselect = null;
        target.toolbar = null;
        target.startTime = null;
        target.endTime = null;
        target.ivStartTime = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the fragment.
        view2131296967.setOnClickListener(null);
        view2131296967 = null;
        view2131297189.setOnClickListener(null);
        view2131297189 = null;
        view2131297697.setOnClickListener(null);
        view2131297697 = null;
        view2131297957.setOnClickListener(null);
        view2131297957 = null;
        view2131297188.setOnClickListener(null);
        view2131297188 = null;
        view2131297951.setOnClickListener(null);
        view2131297951 = null;
        view2131297783.setOnClickListener(null);
        view2131297783 = null;
    }
}
