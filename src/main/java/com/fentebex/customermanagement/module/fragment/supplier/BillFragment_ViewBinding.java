/*
 * Connects BillFragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and gives the add, clear and back views debounced click
 * listeners that all call onViewClicked. The three clickable views are also kept here so unbind
 * can detach their listeners. unbind clears the fragment's view fields and these references, and
 * may run only once.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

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

public class BillFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null target marks the bindings as already cleared.
     */
    private BillFragment target;

    /**
     * Held only so that unbind can remove the click listeners set here.
     */
    private View view2131297188;
    private View view2131296967;
    private View view2131297189;

    @UiThread
    public BillFragment_ViewBinding(final BillFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws if the id is missing from source or the view has a different type.
        // The quoted string names the field in that error.
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
        target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
        view2131297188 = view;
        // The debounced listener forwards the tap to onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        view2131296967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.m_rv, "field 'mRv'", RecyclerView.class);
        target.mRf = Utils.findRequiredViewAsType(source, R.id.m_rf, "field 'mRf'", TwinklingRefreshLayout.class);
        // The back view is bound only for its click, and the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view2131297189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BillFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTvTitle = null;
        target.ivTitleAdd = null;
        target.etSearchTv = null;
        target.ivClear = null;
        target.mRv = null;
        target.mRf = null;

        view2131297188.setOnClickListener(null);
        view2131297188 = null;

        view2131296967.setOnClickListener(null);
        view2131296967 = null;

        view2131297189.setOnClickListener(null);
        view2131297189 = null;
    }
}
