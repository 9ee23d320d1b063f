/*
 * Fills the week row holder's container, title and SmoothCheckBox from the row view, and clears
 * all three in unbind.
 */
package com.fentebex.customermanagement.module.kaoqin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.refactor.library.SmoothCheckBox;

import com.fentebex.customermanagement.R;

public class ChooseWeeksAdapter$CardHolder_ViewBinding implements Unbinder {
  private ChooseWeeksAdapter.CardHolder target;

  @UiThread
  public ChooseWeeksAdapter$CardHolder_ViewBinding(ChooseWeeksAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; cb must be a
    // SmoothCheckBox.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", SmoothCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseWeeksAdapter.CardHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.tvTitle = null;
    target.cb = null;
  }
}
