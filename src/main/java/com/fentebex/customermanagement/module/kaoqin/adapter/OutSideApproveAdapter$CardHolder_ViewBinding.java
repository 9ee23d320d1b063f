/*
 * Finds the six text views of an OutSideApproveAdapter card under a root view and stores them in
 * the holder. unbind nulls the same six fields and throws on a second call.
 */
package com.fentebex.customermanagement.module.kaoqin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class OutSideApproveAdapter$CardHolder_ViewBinding implements Unbinder {
  private OutSideApproveAdapter.CardHolder target;

  public OutSideApproveAdapter$CardHolder_ViewBinding(OutSideApproveAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view that is not a TextView makes ButterKnife
    // throw, naming the field from the description string.
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.tvBanzhi = Utils.findRequiredViewAsType(source, R.id.tv_banzhi, "field 'tvBanzhi'", TextView.class);
    target.tvOn = Utils.findRequiredViewAsType(source, R.id.tv_on, "field 'tvOn'", TextView.class);
    target.tvOff = Utils.findRequiredViewAsType(source, R.id.tv_off, "field 'tvOff'", TextView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    OutSideApproveAdapter.CardHolder target = this.target;
    // target is null only after an earlier unbind, so this line rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepart = null;
    target.tvBanzhi = null;
    target.tvOn = null;
    target.tvOff = null;
    target.tvWifi = null;
    target.tvAddress = null;
  }
}
