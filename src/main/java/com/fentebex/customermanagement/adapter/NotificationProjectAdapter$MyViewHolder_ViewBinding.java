/*
 * Looks up each view of a notification row by its id in the inflated item view and stores it in
 * the matching field of the holder, and unbind later clears those fields. Every lookup is
 * required, so a layout missing any of these ids fails when the binding is built instead of
 * leaving a null field.
 */
package com.fentebex.customermanagement.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class NotificationProjectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotificationProjectAdapter.MyViewHolder target;

  @UiThread
  public NotificationProjectAdapter$MyViewHolder_ViewBinding(NotificationProjectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.vPoint = Utils.findRequiredView(source, R.id.v_point, "field 'vPoint'");
  }

  @Override
  public void unbind() {
    NotificationProjectAdapter.MyViewHolder target = this.target;
    // A second unbind is rejected because the first call nulls target, so calling it twice throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.tvProjectTitle = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.vPoint = null;
  }
}
