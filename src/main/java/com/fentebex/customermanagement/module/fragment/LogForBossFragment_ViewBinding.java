/*
 * Finds the four views LogForBossFragment uses by id, throwing if any is missing, and assigns them
 * to its fields. unbind nulls those fields and throws if the bindings were already cleared.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class LogForBossFragment_ViewBinding implements Unbinder {
  /**
   * No click listeners are bound here, so target is the only state this class holds.
   */
  private LogForBossFragment target;

  @UiThread
  public LogForBossFragment_ViewBinding(LogForBossFragment target, View source) {
    this.target = target;

    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.rvBar = Utils.findRequiredViewAsType(source, R.id.rv_bar, "field 'rvBar'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogForBossFragment target = this.target;
    // target doubles as the bound flag: it is nulled first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepart = null;
    target.tvTotalNum = null;
    target.rvBar = null;
    target.rv = null;
  }
}
