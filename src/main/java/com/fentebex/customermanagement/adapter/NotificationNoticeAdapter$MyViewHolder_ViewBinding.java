/*
 * Wires NotificationNoticeAdapter.MyViewHolder fields to its row's views. The constructor resolves
 * each required id in the source view and assigns it, and unbind releases them once, throwing if
 * called again.
 */
package com.fentebex.customermanagement.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class NotificationNoticeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotificationNoticeAdapter.MyViewHolder target;

  @UiThread
  public NotificationNoticeAdapter$MyViewHolder_ViewBinding(
      NotificationNoticeAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    // The field recycleViewImg is filled from the id recycler_view, so renaming either side must
    // keep the two in step.
    target.recycleViewImg = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleViewImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationNoticeAdapter.MyViewHolder target = this.target;
    // A repeated unbind is rejected, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvBody = null;
    target.recycleViewImg = null;
  }
}
