/*
 * Looks up NotificationProjectFragment's title text, refresh layout and RecyclerView by id and
 * sends clicks on the back icon to back(). The constructor has to run before the fragment's
 * initView uses those fields. unbind() nulls them, detaches the click listener, and throws if
 * called twice.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class NotificationProjectFragment_ViewBinding implements Unbinder {
  private NotificationProjectFragment target;

  /**
   * The back icon is kept here so unbind() can remove its click listener.
   */
  private View view2131297189;

  public NotificationProjectFragment_ViewBinding(final NotificationProjectFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    view2131297189 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables, so rapid taps call
    // back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationProjectFragment target = this.target;
    // A second unbind finds target already null and fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.refreshLayout = null;
    target.recycleView = null;

    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
