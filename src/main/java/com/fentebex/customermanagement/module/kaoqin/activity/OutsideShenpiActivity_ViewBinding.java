/*
 * Binds title_tv_title, tv_commit, et_body and rl_margin from the given root into
 * OutsideShenpiActivity's fields. Clicks on tv_commit and ll_back are routed to onViewClicked
 * through debouncing listeners. The one-argument constructor uses the window's decor view, so
 * binding must follow setting the content view. unbind nulls the fields, detaches both listeners
 * and throws if called twice.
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

public class OutsideShenpiActivity_ViewBinding implements Unbinder {
  private OutsideShenpiActivity target;

  private View view2131298565;

  private View view2131297189;

  public OutsideShenpiActivity_ViewBinding(OutsideShenpiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutsideShenpiActivity_ViewBinding(final OutsideShenpiActivity target, View source) {
    this.target = target;

    View view;
    // This binds title_tv_title to mTvTitle, while the list screen binds the same id to
    // titleTvTitle.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTvTitle'", TextView.class);
    // tv_commit is both the mTvCommit field and a click source. The debouncing listener filters
    // rapid repeat taps, while the activity's setClickable(false) blocks taps for the whole
    // request.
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
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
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
    OutsideShenpiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCommit = null;
    target.etBody = null;
    target.rl_margin = null;

    view2131298565.setOnClickListener(null);
    view2131298565 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
