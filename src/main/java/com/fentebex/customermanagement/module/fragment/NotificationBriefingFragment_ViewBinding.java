/*
 * Binds five view fields of NotificationBriefingFragment to views in its layout and clears them
 * again. The constructor keeps the fragment and assigns each field from its id with a type check.
 * unbind nulls the same five fields so the fragment keeps no views, and it throws
 * IllegalStateException if called twice.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Fills the fragment's view fields from its layout; every lookup throws if its id is missing.
 */
public class NotificationBriefingFragment_ViewBinding implements Unbinder {
  private NotificationBriefingFragment target;

  @UiThread
  public NotificationBriefingFragment_ViewBinding(NotificationBriefingFragment target,
      View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationBriefingFragment target = this.target;
    // A second unbind fails here, before any field is touched, because the first one already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
    target.titleTvTitle = null;
    target.rlFilter = null;
    target.tvFilter = null;
  }
}
