/*
 * Binds three views of OperatingFloorFragment: the constructor looks each one up in the source
 * view and stores it in the target's field, and fails if a view is absent or has the wrong type.
 * unbind clears those fields and can run only once, because a second call finds target null and
 * throws.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class OperatingFloorFragment_ViewBinding implements Unbinder {
  private OperatingFloorFragment target;

  public OperatingFloorFragment_ViewBinding(OperatingFloorFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OperatingFloorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.container = null;
  }
}
