/*
 * Connects DailyLogDetailListFragment to its inflated layout. The constructor looks up the refresh
 * layout, list, title and empty views by id, stores them in the fragment's fields, and sends
 * clicks on the back image to finishPage. unbind reverses this by clearing the fields and the
 * listener, and it can run only once.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DailyLogDetailListFragment_ViewBinding implements Unbinder {
  private DailyLogDetailListFragment target;

  private View backView;

  public DailyLogDetailListFragment_ViewBinding(final DailyLogDetailListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTvTitle'", TextView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'finishPage'");
    backView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap calls finishPage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishPage();
      }
    });
  }

  @Override
  public void unbind() {
    DailyLogDetailListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview = null;
    target.mTvTitle = null;
    target.mEmpty = null;

    // backView is kept only so that its listener can be removed here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
