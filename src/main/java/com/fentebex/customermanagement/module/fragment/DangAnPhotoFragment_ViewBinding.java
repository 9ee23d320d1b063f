/*
 * Binds DangAnPhotoFragment's list, confirm button and refresh layout from its inflated view, and
 * routes confirm clicks to onViewClicked. unbind clears those fields and the listener, and a
 * second call throws. Each lookup throws if its id is missing or the view has the wrong type.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DangAnPhotoFragment_ViewBinding implements Unbinder {
  private DangAnPhotoFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View tvConfirmView;

  public DangAnPhotoFragment_ViewBinding(final DangAnPhotoFragment target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRf = Utils.findRequiredViewAsType(source, R.id.mRf, "field 'mRf'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DangAnPhotoFragment target = this.target;
    // Null here means unbind already ran, so the repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.tvConfirm = null;
    target.mRf = null;

    // Removing the listener drops its reference to the fragment, so the button no longer keeps the
    // fragment reachable.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
