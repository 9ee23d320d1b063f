/*
 * Binds the approval screen's views into the activity's fields and routes clicks on the commit and
 * back views to onViewClicked. The constructor looks up every view by id and fails if one is
 * missing. unbind releases those references and listeners, and it may run only once.
 */
package com.fentebex.customermanagement.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class PayabelHuokuanShenpiActivity_ViewBinding implements Unbinder {
  private PayabelHuokuanShenpiActivity target;

  /**
   * Holds the commit view so unbind can detach its click listener.
   */
  private View view2131298565;

  /**
   * Holds the back view, kept for the same reason as the commit view.
   */
  private View view2131297189;

  public PayabelHuokuanShenpiActivity_ViewBinding(PayabelHuokuanShenpiActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PayabelHuokuanShenpiActivity_ViewBinding(final PayabelHuokuanShenpiActivity target,
                                                  View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTvTitle'", TextView.class);
    // The commit view is both stored in a field and given a click handler, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131298565 = view;
    // The debouncing listener drops clicks that arrive in quick succession, before onViewClicked
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etBody = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'etBody'", EditText.class);
    target.rl_margin = Utils.findRequiredViewAsType(source, R.id.rl_margin, "field 'rl_margin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    PayabelHuokuanShenpiActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCommit = null;
    target.etBody = null;
    target.rl_margin = null;

    // Removing the listeners stops the click handlers from holding the activity after unbind.
    view2131298565.setOnClickListener(null);
    view2131298565 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
