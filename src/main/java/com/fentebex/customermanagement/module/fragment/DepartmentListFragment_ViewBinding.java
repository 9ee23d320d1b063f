/*
 * Connects DepartmentListFragment to its inflated layout. The constructor looks up the title text,
 * add icon, refresh layout and list by id and stores them in the fragment's fields. It also routes
 * clicks on the add and back icons to addDepart and back. unbind reverses this and can run only
 * once; a second call throws because target is already null.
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

public class DepartmentListFragment_ViewBinding implements Unbinder {
  private DepartmentListFragment target;

  /**
   * Holds the add icon so unbind can remove its listener.
   */
  private View view2131297188;

  /**
   * The back icon has no fragment field, so this is the only reference unbind can use to detach
   * its listener.
   */
  private View view2131297189;

  public DepartmentListFragment_ViewBinding(final DepartmentListFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'addDepart'");
    target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    view2131297188 = view;
    // A debouncing listener collapses rapid repeated taps into a single addDepart call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDepart();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'back'");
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
    DepartmentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated call fails the check above.
    this.target = null;

    target.titleTvTitle = null;
    target.ivTitleAdd = null;
    target.refreshLayout = null;
    target.recycleView = null;

    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
