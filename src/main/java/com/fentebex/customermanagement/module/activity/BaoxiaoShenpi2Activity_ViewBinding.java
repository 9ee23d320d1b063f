/*
 * Connects BaoxiaoShenpi2Activity to its layout. The constructor looks up four views, stores them
 * in the activity's fields, and routes clicks on the commit and back views to onViewClicked.
 * unbind reverses all of this and may run only once.
 */
package com.fentebex.customermanagement.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class BaoxiaoShenpi2Activity_ViewBinding implements Unbinder {
    private BaoxiaoShenpi2Activity target;

    /**
     * Holds the back view found for R.id.title_image_back, kept only so unbind can detach its
     * listener.
     */
    private View view2131297189;
    /**
     * Holds the commit view found for R.id.tv_commit, for the same purpose.
     */
    private View view2131298565;

    @UiThread
    public BaoxiaoShenpi2Activity_ViewBinding(BaoxiaoShenpi2Activity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaoxiaoShenpi2Activity_ViewBinding(final BaoxiaoShenpi2Activity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not a TextView, so a mismatched layout fails
        // at bind time.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        view2131298565 = view;
        // DebouncingOnClickListener drops quick repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etBody = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'etBody'", EditText.class);
        target.rl_margin = Utils.findRequiredViewAsType(source, R.id.rl_margin, "field 'rl_margin'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.title_image_back, "method 'onViewClicked'");
        view2131297189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaoxiaoShenpi2Activity target = this.target;
        // A second call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCommit = null;
        target.etBody = null;
        target.rl_margin = null;

        // Removing the listeners stops the views from holding a reference to the activity.
        view2131298565.setOnClickListener(null);
        view2131298565 = null;
        view2131297189.setOnClickListener(null);
        view2131297189 = null;
    }
}
