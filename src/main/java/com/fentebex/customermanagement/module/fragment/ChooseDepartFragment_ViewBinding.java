/*
 * Connects ChooseDepartFragment to its layout. The constructor finds each required view by id,
 * stores it in the fragment's fields, and wires the back view to back(). unbind clears those
 * fields and the listener, and may be called only once.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ChooseDepartFragment_ViewBinding implements Unbinder {
  private ChooseDepartFragment target;

  /**
   * Kept so unbind can detach the back click listener.
   */
  private View view2131297189;

  @UiThread
  public ChooseDepartFragment_ViewBinding(final ChooseDepartFragment target, View source) {
    this.target = target;

    View view;
    // The message string names the field in the error raised when the view is missing or of the
    // wrong type.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131297189 = view;
    // A debounced listener, so a rapid double tap does not pop two breadcrumb levels.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDepartFragment target = this.target;
    // Throws on a repeated unbind, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.rvTitle = null;
    target.refreshLayout = null;
    target.recyclerview = null;

    // Detaches the listener so the view no longer refers to the fragment.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
