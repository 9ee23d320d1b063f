/*
 * Binds ApproverAllListActivity's views: the constructor finds each view by id under source, casts
 * it into the activity's fields and sends iv_back clicks through a DebouncingOnClickListener to
 * target.onClick. unbind reverses this by nulling the fields and removing the listener, and it may
 * run only once per binding.
 */
package com.fentebex.customermanagement.module.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class ApproverAllListActivity_ViewBinding implements Unbinder {
    private ApproverAllListActivity target;

    /**
     * Keeps the back view so unbind can detach its listener after the activity's fields are
     * cleared.
     */
    private View view2131297189;

    public ApproverAllListActivity_ViewBinding(ApproverAllListActivity target) {
        // Without an explicit root, lookups start at the window's decor view, so the content view
        // must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ApproverAllListActivity_ViewBinding(final ApproverAllListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name if the id is absent or the view
        // has another type.
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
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
        ApproverAllListActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTvTitle = null;
        target.clRoot = null;
        target.mTab = null;
        target.mViewPage = null;

        view2131297189.setOnClickListener(null);
        view2131297189 = null;
    }
}
