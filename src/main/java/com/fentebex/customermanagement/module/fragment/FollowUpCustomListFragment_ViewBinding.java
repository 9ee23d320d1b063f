/*
 * Binds FollowUpCustomListFragment's view fields and click handlers to the inflated layout with
 * ButterKnife's helpers, and undoes it all in unbind. The constructor looks up each required view
 * by id and throws if any is missing. The search row is hooked to toSearch and the back icon to
 * back, through debouncing listeners that drop rapid repeat taps. The two clickable views are kept
 * in fields so unbind can remove their listeners.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FollowUpCustomListFragment_ViewBinding implements Unbinder {
  private FollowUpCustomListFragment target;

  private View view2131297922;

  private View view2131297189;

  public FollowUpCustomListFragment_ViewBinding(final FollowUpCustomListFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.ivTitleAdd = Utils.findRequiredViewAsType(source, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleView'", RecyclerView.class);
    target.tvSearchTv = Utils.findRequiredViewAsType(source, R.id.tv_search_tv, "field 'tvSearchTv'", TextView.class);
    // The description string only shows up in the error raised when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_serch_rl, "method 'toSearch'");
    view2131297922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    FollowUpCustomListFragment target = this.target;
    // A second unbind throws; the target reference is cleared right after this check, so any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.ivTitleAdd = null;
    target.refreshLayout = null;
    target.recycleView = null;
    target.tvSearchTv = null;

    // Removing the listeners drops their references to the fragment.
    view2131297922.setOnClickListener(null);
    view2131297922 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
