/*
 * Connects SupplierTypeListFragment's annotated fields and click handler to an inflated layout,
 * and undoes this in unbind. The constructor looks up the title, the add icon and the list. It
 * routes clicks on the add icon, the back icon and the confirm text to onViewClicked, which tells
 * them apart by id. Each lookup throws IllegalStateException when its id is missing or has the
 * wrong type.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class SupplierTypeListFragment_ViewBinding implements Unbinder {
  private SupplierTypeListFragment target;

  /**
   * These fields keep the three clickable views so unbind can remove their listeners.
   */
  private View view2131297188;

  private View view2131297189;

  private View view2131298605;

  @UiThread
  public SupplierTypeListFragment_ViewBinding(final SupplierTypeListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
    target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    view2131297188 = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before the main thread
    // has finished with the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // iv_back and tv_title_sure are looked up only as click targets, not stored in fragment
    // fields.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_sure, "method 'onViewClicked'");
    view2131298605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplierTypeListFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.ivTitleAdd = null;
    target.recyclerView = null;

    // The listeners are detached because the anonymous listeners hold the fragment through target,
    // and the views would otherwise keep referencing it.
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131298605.setOnClickListener(null);
    view2131298605 = null;
  }
}
