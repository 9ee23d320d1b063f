/*
 * Binds StoreHouseFragment by filling its title field and sending clicks on five views, the back
 * icon and four menu rows, to the single onViewClicked. The clicked view is passed along so the
 * fragment can switch on its id. Each clicked view is kept in a field so unbind can remove its
 * listener. unbind also nulls the title field, and it may run only once.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class StoreHouseFragment_ViewBinding implements Unbinder {
  private StoreHouseFragment target;

  private View backView;
  private View llStoreContronView;
  private View llInStoreView;
  private View llOutStoreView;
  private View llGoodsView;

  public StoreHouseFragment_ViewBinding(final StoreHouseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if title_tv_title is missing from the view or is not a
    // TextView.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; its id chooses the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_contron, "method 'onViewClicked'");
    llStoreContronView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_in_store, "method 'onViewClicked'");
    llInStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_store, "method 'onViewClicked'");
    llOutStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods, "method 'onViewClicked'");
    llGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before the other fields makes a repeated unbind fail with
    // IllegalStateException.
    StoreHouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;

    // Removing each listener keeps a click from reaching the fragment after it has been unbound.
    backView.setOnClickListener(null);
    backView = null;
    llStoreContronView.setOnClickListener(null);
    llStoreContronView = null;
    llInStoreView.setOnClickListener(null);
    llInStoreView = null;
    llOutStoreView.setOnClickListener(null);
    llOutStoreView = null;
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;
  }
}
