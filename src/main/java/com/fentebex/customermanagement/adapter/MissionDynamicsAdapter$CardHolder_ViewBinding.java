/*
 * Connects the five view fields of a MissionDynamicsAdapter.CardHolder to views found by id in a
 * row view, and clears them again on unbind.
 */
package com.fentebex.customermanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class MissionDynamicsAdapter$CardHolder_ViewBinding implements Unbinder {
  private MissionDynamicsAdapter.CardHolder target;

  @UiThread
  public MissionDynamicsAdapter$CardHolder_ViewBinding(MissionDynamicsAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout that
    // lacks any of these ids fails when the holder is created, not when it is bound.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recycleViewImg = Utils.findRequiredViewAsType(source, R.id.recycleview_imgs, "field 'recycleViewImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissionDynamicsAdapter.CardHolder target = this.target;
    // Because the first unbind sets target to null, a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.tvTime = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvContent = null;
    target.recycleViewImg = null;
  }
}
