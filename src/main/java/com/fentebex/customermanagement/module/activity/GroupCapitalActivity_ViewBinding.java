/*
 * Binds GroupCapitalActivity's title, list and start and end time views, and hooks the start
 * filter, end filter and back views to its onViewClicked. The two-argument constructor does the
 * work; the one-argument form looks views up in the window's decor view. unbind may run only once:
 * it clears the target fields, detaches the three click listeners and throws IllegalStateException
 * on a second call.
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

/**
 * Fills the activity's view fields from its layout and routes the clicks of its @OnClick ids;
 * every lookup throws if its id is missing.
 */
public class GroupCapitalActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; set to null there, which marks the binding as cleared.
   */
  private GroupCapitalActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View rlStartFilterView;

  private View rlEndFilterView;

  private View backView;

  @UiThread
  public GroupCapitalActivity_ViewBinding(GroupCapitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCapitalActivity_ViewBinding(final GroupCapitalActivity target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_filter, "method 'onViewClicked'");
    rlStartFilterView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled;
    // it passes the tapped view, so a single onViewClicked serves all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_filter, "method 'onViewClicked'");
    rlEndFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    GroupCapitalActivity target = this.target;
    // A second call fails here rather than touching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the check above rejects any later call even if a step
    // below throws.
    this.target = null;

    target.titleTvTitle = null;
    target.recyclerView = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Removing each listener drops its reference to the target activity, so a view that outlives
    // the binding no longer keeps the activity reachable.
    rlStartFilterView.setOnClickListener(null);
    rlStartFilterView = null;
    rlEndFilterView.setOnClickListener(null);
    rlEndFilterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
