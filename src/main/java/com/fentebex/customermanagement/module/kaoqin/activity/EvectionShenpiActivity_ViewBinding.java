/*
 * Connects an EvectionShenpiActivity to its layout. The constructor looks up the title, commit
 * button, body editor and margin container in the source view and stores them on the activity's
 * fields. It also routes clicks on the commit button and the back control to the activity's
 * onViewClicked. The one-argument form uses the window's decor view as the source. unbind clears
 * the fields and detaches both listeners.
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

public class EvectionShenpiActivity_ViewBinding implements Unbinder {
  private EvectionShenpiActivity target;

  private View view2131298565;

  private View view2131297189;

  public EvectionShenpiActivity_ViewBinding(EvectionShenpiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvectionShenpiActivity_ViewBinding(final EvectionShenpiActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131298565 = view;
    // Both clickable views share the activity's single onViewClicked, which receives the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etBody = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'etBody'", EditText.class);
    target.rl_margin = Utils.findRequiredViewAsType(source, R.id.rl_margin, "field 'rl_margin'", RelativeLayout.class);
    // title_ll_back has no field on the target; only its click is bound.
    view = Utils.findRequiredView(source, R.id.title_ll_back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EvectionShenpiActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCommit = null;
    target.etBody = null;
    target.rl_margin = null;

    // The two kept view references exist so their listeners can be detached here.
    view2131298565.setOnClickListener(null);
    view2131298565 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
