/*
 * Binds ApproverCheckActivity's views: the constructor fills titleTvTitle, mRv, tvDefine and
 * clRootView from source by id and routes clicks on tv_define and iv_back through
 * DebouncingOnClickListener to target.onClick. unbind clears those fields and both listeners, and
 * throws if the binding was already cleared.
 */
package com.fentebex.customermanagement.module.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class ApproverCheckActivity_ViewBinding implements Unbinder {
    private ApproverCheckActivity target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View view2131298771;
    private View view2131297189;

    public ApproverCheckActivity_ViewBinding(ApproverCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApproverCheckActivity_ViewBinding(final ApproverCheckActivity target, View source) {
        this.target = target;

        View view;
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        // tv_define is looked up once and used both as the tvDefine field and as a click source;
        // castView throws if that view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_define, "field 'tvDefine' and method 'onClick'");
        target.tvDefine = Utils.castView(view, R.id.tv_define, "field 'tvDefine'", TextView.class);
        view2131298771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The view with id cl_root is bound to clRootView, which initView passes to marginTopBar.
        target.clRootView = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRootView'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131297189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ApproverCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail at the check above.
        this.target = null;

        target.titleTvTitle = null;
        target.mRv = null;
        target.tvDefine = null;
        target.clRootView = null;

        view2131298771.setOnClickListener(null);
        view2131298771 = null;
        view2131297189.setOnClickListener(null);
        view2131297189 = null;
    }
}
