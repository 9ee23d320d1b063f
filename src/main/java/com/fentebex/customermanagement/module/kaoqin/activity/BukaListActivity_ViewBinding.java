/*
 * Connects BukaListActivity's fields to views in its layout and sends taps on the clear icon, back
 * button and stage icon to the activity's onViewClicked. The constructor needs a root that
 * contains every id used here. unbind reverses the binding once, nulling the fields and removing
 * the three listeners.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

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

public class BukaListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as a repeated call.
     */
    private BukaListActivity target;

    /**
     * Kept only so unbind can remove their listeners; the activity has no field for btn_back or
     * iv_stage.
     */
    private View view2131296967;
    private View view2131297189;
    private View view2131297388;

    public BukaListActivity_ViewBinding(BukaListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BukaListActivity_ViewBinding(final BukaListActivity target, View source) {
        this.target = target;

        View view;
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTvTitle'", TextView.class);
        target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
        // iv_clear is both a field and a click source, so one lookup serves both and the same View
        // is stored here for unbind.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        view2131296967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_BukaListActivity, "field 'mRv'", RecyclerView.class);
        target.mRf = Utils.findRequiredViewAsType(source, R.id.rf_BukaListActivity, "field 'mRf'", TwinklingRefreshLayout.class);
        target.rootViewBukaListActivity = Utils.findRequiredViewAsType(source, R.id.rootView_BukaListActivity, "field 'rootViewBukaListActivity'", LinearLayout.class);
        target.tv_stage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tv_stage'", TextView.class);
        // line is bound as a plain View with no listener. showWindow anchors the status pop-up to
        // it, and because the lookup is required it cannot be null while bound.
        view = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        // btn_back and iv_stage only call onViewClicked, whose switch handles these ids along with
        // iv_clear.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view2131297189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_stage, "method 'onViewClicked'");
        view2131297388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BukaListActivity target = this.target;
        // Calling unbind twice throws instead of repeating the clean-up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTvTitle = null;
        target.etSearchTv = null;
        target.ivClear = null;
        target.mRv = null;
        target.mRf = null;
        target.rootViewBukaListActivity = null;
        target.tv_stage = null;
        target.line = null;

        // Removing the three listeners stops later taps from reaching an activity whose fields are
        // now null.
        view2131296967.setOnClickListener(null);
        view2131296967 = null;
        view2131297189.setOnClickListener(null);
        view2131297189 = null;
        view2131297388.setOnClickListener(null);
        view2131297388 = null;
    }
}
