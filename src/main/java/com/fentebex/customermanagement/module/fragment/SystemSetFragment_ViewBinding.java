/*
 * Butter Knife binding for SystemSetFragment that fills its two TextViews and routes clicks on the
 * clear-cache row and the finish view to the fragment's package-private methods.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class SystemSetFragment_ViewBinding implements Unbinder {
  private SystemSetFragment target;

  private View clearCacheView;

  private View finishView;

  public SystemSetFragment_ViewBinding(final SystemSetFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'popClearCacheDialog'");
    // The clicked views are kept in fields so that unbind can detach their listeners.
    clearCacheView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens the dialog
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popClearCacheDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'finishActivity'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  @Override
  public void unbind() {
    SystemSetFragment target = this.target;
    // A second unbind throws. The first nulls target, both text fields and both click listeners,
    // so neither side keeps the other reachable through this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCacheSize = null;

    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
