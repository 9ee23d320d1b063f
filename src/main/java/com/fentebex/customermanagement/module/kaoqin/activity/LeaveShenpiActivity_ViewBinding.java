/*
 * Connects LeaveShenpiActivity's title, commit button, input box and margin layout to views by id,
 * and sends clicks on the commit and back views to onViewClicked. unbind clears those fields,
 * detaches both listeners and can run only once.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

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

public class LeaveShenpiActivity_ViewBinding implements Unbinder {
  private LeaveShenpiActivity target;

  private View viewCommit;

  private View viewBack;

  @UiThread
  public LeaveShenpiActivity_ViewBinding(LeaveShenpiActivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveShenpiActivity_ViewBinding(final LeaveShenpiActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Commit is both a field and a click target, so it is found once, cast for the field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewCommit = view;
    // The debouncing listener drops a click that arrives before the previous one is released,
    // which is in addition to the activity making commit unclickable itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBody = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'etBody'", EditText.class);
    target.rl_margin = Utils.findRequiredViewAsType(source, R.id.rl_margin, "field 'rl_margin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    LeaveShenpiActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCommit = null;
    target.etBody = null;
    target.rl_margin = null;

    // Detaching the listeners releases the activity, which the anonymous listeners would otherwise
    // keep reachable from the views.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
