/*
 * Binds the fragment's refreshLayout and recyclerView fields to the views with ids refresh and
 * recycler_view, and clears both in unbind. findRequiredViewAsType throws if a view is missing or
 * has another type, naming the field in the message.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class NotificationAttendanceFragment_ViewBinding implements Unbinder {
  private NotificationAttendanceFragment target;

  @UiThread
  public NotificationAttendanceFragment_ViewBinding(NotificationAttendanceFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationAttendanceFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
