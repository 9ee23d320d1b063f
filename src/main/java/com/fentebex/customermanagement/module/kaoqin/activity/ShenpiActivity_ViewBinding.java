/*
 * Connects ShenpiActivity's four view fields to its layout and sends clicks on tv_commit and
 * img_left to onViewClicked. The required lookups throw when an id is missing or the view has the
 * wrong type. unbind nulls the fields, removes both listeners and throws if called twice.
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

public class ShenpiActivity_ViewBinding implements Unbinder {
  private ShenpiActivity target;

  /**
   * The tv_commit view, kept so unbind can remove its listener.
   */
  private View view2131298565;

  /**
   * The img_left view, which has a listener but no activity field.
   */
  private View view2131297189;

  public ShenpiActivity_ViewBinding(ShenpiActivity target) {
    // Looks up views in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShenpiActivity_ViewBinding(final ShenpiActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTvTitle'", TextView.class);
    // tv_commit serves as both the mTvCommit field and a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131298565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etBody = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'etBody'", EditText.class);
    target.rl_margin = Utils.findRequiredViewAsType(source, R.id.rl_margin, "field 'rl_margin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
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
    ShenpiActivity target = this.target;
    // The first unbind clears target, so any later call throws.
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
