/*
 * Wires NotificationMissionAdapter.MyViewHolder fields to the views of its row. The constructor
 * finds each id inside the source view and stores it on the holder, and unbind sets every field
 * back to null. The holder keeps these references until unbind runs, and unbind may run only once.
 */
package com.fentebex.customermanagement.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class NotificationMissionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotificationMissionAdapter.MyViewHolder target;

  @UiThread
  public NotificationMissionAdapter$MyViewHolder_ViewBinding(
      NotificationMissionAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent, and the typed lookups also throw if the
    // view is of another class. vPoint is kept as a plain View.
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.vPoint = Utils.findRequiredView(source, R.id.v_point, "field 'vPoint'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationMissionAdapter.MyViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskTitle = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.vPoint = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvStatus = null;
  }
}
