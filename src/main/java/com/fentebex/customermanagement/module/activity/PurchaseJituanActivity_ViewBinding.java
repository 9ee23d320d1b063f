/*
 * Binds PurchaseJituanActivity's title, list, refresh layout and root view to their layout ids,
 * and routes debounced clicks on the back button to onViewClicked; unbind releases these
 * references once.
 */
package com.fentebex.customermanagement.module.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PurchaseJituanActivity_ViewBinding implements Unbinder {
  private PurchaseJituanActivity target;

  private View view2131297189;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public PurchaseJituanActivity_ViewBinding(PurchaseJituanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseJituanActivity_ViewBinding(final PurchaseJituanActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_purchase_jituan, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf_purchase_jituan, "field 'mRf'", TwinklingRefreshLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    // The back button is kept in a field only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseJituanActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mRf = null;
    target.mRootView = null;

    // Removing the listener drops its captured reference to the activity.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
