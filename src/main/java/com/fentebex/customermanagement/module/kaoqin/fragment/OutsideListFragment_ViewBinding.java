/*
 * Assigns `OutsideListFragment`'s list view `mRv` and refresh layout `mRf` from the inflated
 * layout by id, failing at once if either is missing or has the wrong type. No click listeners are
 * attached, so `unbind` only clears the two references and throws if it is called a second time.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class OutsideListFragment_ViewBinding implements Unbinder {
  private OutsideListFragment target;

  public OutsideListFragment_ViewBinding(OutsideListFragment target, View source) {
    this.target = target;

    // Both fields must be set here before `initView` runs, because it configures them straight
    // away.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OutsideListFragment target = this.target;
    // A repeated `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRf = null;
  }
}
