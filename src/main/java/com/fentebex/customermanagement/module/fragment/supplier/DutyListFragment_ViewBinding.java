/*
 * Connects DutyListFragment to its layout: looks up the title, add button, refresh layout and list
 * by id into the fragment's fields, and sends clicks on the add and back buttons to onViewClicked.
 * unbind reverses this by clearing the fields and listeners.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DutyListFragment_ViewBinding implements Unbinder {
  private DutyListFragment target;

  private View ivTitleAddView;
  private View backView;

  /**
   * Each lookup is a required one, so an id missing from the layout fails here rather than later
   * in initView.
   */
  public DutyListFragment_ViewBinding(final DutyListFragment target, View source) {
    this.target = target;

    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
    target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    ivTitleAddView = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so
    // one tap opens the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DutyListFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.ivTitleAdd = null;
    target.refreshLayout = null;
    target.recycleView = null;

    // Listeners are removed from the kept views so those views no longer reach the fragment
    // through them.
    ivTitleAddView.setOnClickListener(null);
    ivTitleAddView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
