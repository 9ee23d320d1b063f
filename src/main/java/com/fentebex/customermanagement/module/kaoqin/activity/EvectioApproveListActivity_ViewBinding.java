/*
 * Connects the approval list screen's views to its activity. The constructor finds the title text,
 * add icon, refresh layout, list, status text and filter layout in the view tree and stores them
 * in the activity's fields. It also wires the filter and back areas to the activity's
 * onViewClicked. unbind reverses all of this and may be called only once.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class EvectioApproveListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private EvectioApproveListActivity target;

  /**
   * The filter layout, kept so unbind can remove its click listener.
   */
  private View view2131297799;

  /**
   * The back area, kept only so its listener can be removed, since the activity has no field for
   * it.
   */
  private View view2131297189;

  public EvectioApproveListActivity_ViewBinding(EvectioApproveListActivity target) {
    // Searches from the window's decor view as the root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public EvectioApproveListActivity_ViewBinding(final EvectioApproveListActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.ivTitleAdd = Utils.findRequiredViewAsType(source, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Looked up as a plain view first because it is both stored in a field and given a listener;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    view2131297799 = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled; both
    // listeners route to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_ll_back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvectioApproveListActivity target = this.target;
    // A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.ivTitleAdd = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvStatus = null;
    target.rlFilter = null;

    // The anonymous listeners hold the activity, so clearing them lets it be released after
    // destruction.
    view2131297799.setOnClickListener(null);
    view2131297799 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
