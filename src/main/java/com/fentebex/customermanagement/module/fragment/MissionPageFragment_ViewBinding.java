/*
 * Binds MissionPageFragment's refresh layout and recycler view to views looked up by resource id
 * in the given root view, and clears both fields again on unbind. The constructor needs an
 * inflated view. Butter Knife's findRequiredViewAsType throws if either view is missing or has the
 * wrong type.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MissionPageFragment_ViewBinding implements Unbinder {
  private MissionPageFragment target;

  public MissionPageFragment_ViewBinding(MissionPageFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MissionPageFragment target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
