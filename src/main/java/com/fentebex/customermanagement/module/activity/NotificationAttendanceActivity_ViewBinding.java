/*
 * Connects NotificationAttendanceActivity's title, refresh layout, recycler view and container
 * fields to views found by id under a root view, and sends back-view clicks to onViewClicked.
 * unbind nulls those fields and removes the listener, and throws if the bindings were already
 * cleared.
 */
package com.fentebex.customermanagement.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class NotificationAttendanceActivity_ViewBinding implements Unbinder {
  private NotificationAttendanceActivity target;

  private View view2131297189;

  @UiThread
  public NotificationAttendanceActivity_ViewBinding(NotificationAttendanceActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationAttendanceActivity_ViewBinding(final NotificationAttendanceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the type does not match. The quoted text names the
    // field in that error.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // container is bound as a plain View with no cast, because the activity only uses it as a
    // View.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131297189 = view;
    // Debouncing drops repeat clicks arriving in quick succession, so a double tap does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAttendanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind fail at the check above.
    this.target = null;

    target.titleTvTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.container = null;

    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
