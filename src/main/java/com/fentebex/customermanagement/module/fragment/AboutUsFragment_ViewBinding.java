/*
 * Connects AboutUsFragment to its inflated layout: the constructor assigns three TextView fields
 * and attaches debounced click listeners that call customService, toContact and finishActivity,
 * and unbind undoes each of those steps. The row and back views are kept in fields so that unbind
 * can remove their listeners.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
    private AboutUsFragment target;

    private View rlCustomServiceNumView;
    private View rlContactNumView;
    private View backView;

    public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted description if the id is missing from the
        // layout or has the wrong type, so binding a layout without these views stops here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        target.tvCustomServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_custom_service_num, "field 'tvCustomServiceNum'", TextView.class);

        rlCustomServiceNumView = Utils.findRequiredView(source, R.id.rl_custom_service_num, "method 'customService'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap calls the handler once.
        rlCustomServiceNumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.customService();
            }
        });

        rlContactNumView = Utils.findRequiredView(source, R.id.rl_contact_num, "method 'toContact'");
        rlContactNumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toContact();
            }
        });

        backView = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.finishActivity();
            }
        });
    }

    @Override
    public void unbind() {
        AboutUsFragment target = this.target;
        // Clearing target first makes unbind single-use: a second call finds null and throws
        // instead of touching fields that were already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tv_company_name = null;
        target.tvCustomServiceNum = null;

        // Listeners are removed so these views no longer hold references back to the fragment.
        rlCustomServiceNumView.setOnClickListener(null);
        rlCustomServiceNumView = null;
        rlContactNumView.setOnClickListener(null);
        rlContactNumView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
