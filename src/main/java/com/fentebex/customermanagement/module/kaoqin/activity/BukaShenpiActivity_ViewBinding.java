/*
 * Binds BukaShenpiActivity's title, commit button, reason field and margin layout, and routes taps
 * on the commit and back views to its onViewClicked. Only the two click sources are kept here, so
 * that unbind can remove their listeners after nulling the activity's fields. A second unbind
 * throws.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class BukaShenpiActivity_ViewBinding implements Unbinder {
    private BukaShenpiActivity target;

    private View view2131298565;
    private View view2131297189;

    public BukaShenpiActivity_ViewBinding(BukaShenpiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BukaShenpiActivity_ViewBinding(final BukaShenpiActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // tv_commit is both the mTvCommit field and a click source, so the single lookup is cast
        // for the field and the same View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        view2131298565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etBody = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'etBody'", EditText.class);
        target.rl_margin = Utils.findRequiredViewAsType(source, R.id.rl_margin, "field 'rl_margin'", RelativeLayout.class);
        // btn_back has no field; the stored reference exists only for unbind.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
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
        BukaShenpiActivity target = this.target;
        // The null check makes a repeated unbind fail with an exception instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCommit = null;
        target.etBody = null;
        target.rl_margin = null;

        // With their listeners removed, these views no longer call into the activity.
        view2131298565.setOnClickListener(null);
        view2131298565 = null;
        view2131297189.setOnClickListener(null);
        view2131297189 = null;
    }
}
