/*
 * Butter Knife binder for PayablePageAdapter.MyViewHolder. The constructor fills the item
 * container and the type, status and time labels from the row view, and unbind sets them back to
 * null. unbind is allowed once; after that the stored target is null and another call throws.
 */
package com.fentebex.customermanagement.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class PayablePageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PayablePageAdapter.MyViewHolder target;

  public PayablePageAdapter$MyViewHolder_ViewBinding(PayablePageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the row layout lacks the id or holds a different view type.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PayablePageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.tvType = null;
    target.tvStatus = null;
    target.tvTime = null;
  }
}
