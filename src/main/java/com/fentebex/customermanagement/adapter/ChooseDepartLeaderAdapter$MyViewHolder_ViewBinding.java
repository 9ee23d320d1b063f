/*
 * Binds the tv_title, cb and rl_item views of a ChooseDepartLeaderAdapter row to its holder's
 * fields. Utils.findRequiredViewAsType fails when a view is missing or of the wrong type. unbind
 * clears those fields and the stored target.
 */
package com.fentebex.customermanagement.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.refactor.library.SmoothCheckBox;

import com.fentebex.customermanagement.R;

public class ChooseDepartLeaderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChooseDepartLeaderAdapter.MyViewHolder target;

  public ChooseDepartLeaderAdapter$MyViewHolder_ViewBinding(ChooseDepartLeaderAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", SmoothCheckBox.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseDepartLeaderAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cb = null;
    target.rlItem = null;
  }
}
