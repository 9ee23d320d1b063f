/*
 * Binds the RecyclerView rv_list and the refresh layout rf from the inflated view into
 * BukaListFragment's fields, and clears them again on unbind.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class BukaListFragment_ViewBinding implements Unbinder {
  private BukaListFragment target;

  public BukaListFragment_ViewBinding(BukaListFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BukaListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRf = null;
  }
}
