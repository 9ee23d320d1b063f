/*
 * Connects ToBeDoneFragment's three view fields to views found by id in the given layout, and
 * clears those fields again when unbind is called.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ToBeDoneFragment_ViewBinding implements Unbinder {
  private ToBeDoneFragment target;

  @UiThread
  public ToBeDoneFragment_ViewBinding(ToBeDoneFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'container'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ToBeDoneFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRf = null;
    target.container = null;
    target.mRv = null;
  }
}
