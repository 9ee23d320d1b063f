/*
 * Binds AttenceGroupActivity's views and click handlers to a view tree and releases them in
 * unbind. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each required view by id, casts it to the field's type, and sends the add
 * and back clicks through debouncing listeners to onViewClicked.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AttenceGroupActivity_ViewBinding implements Unbinder {
  private AttenceGroupActivity target;

  /**
   * Kept so unbind can clear its click listener.
   */
  private View viewTitleAdd;

  private View viewBack;

  public AttenceGroupActivity_ViewBinding(AttenceGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttenceGroupActivity_ViewBinding(final AttenceGroupActivity target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // One lookup serves both the ivTitleAdd field and its click handler.
    view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
    target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    viewTitleAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The back view has a handler but no field, so only this local reference to it is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AttenceGroupActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.ivTitleAdd = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Clearing the listeners stops clicks that arrive after unbinding from reaching the activity.
    viewTitleAdd.setOnClickListener(null);
    viewTitleAdd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
