/*
 * Wires a SaleReturnGoodsListFragment to its layout. The constructor finds each required view
 * under source and stores it in the fragment's fields. It sends clicks on the back, add, clear,
 * store and audit views to the fragment's one onViewClicked method. Those five clickable views are
 * also kept here so that unbind can detach their listeners. unbind must come after construction
 * and may run only once: it clears the target, the fragment's view fields and the kept views.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SaleReturnGoodsListFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set to null by unbind; a null here marks the bindings as already cleared.
   */
  private SaleReturnGoodsListFragment target;

  /**
   * Each of these view fields pairs with one setOnClickListener call in the constructor and exists
   * only so unbind can remove that listener.
   */
  private View view2131297189;

  private View view2131297188;

  private View view2131296967;

  private View view2131299609;

  private View view2131297697;

  public SaleReturnGoodsListFragment_ViewBinding(final SaleReturnGoodsListFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // DebouncingOnClickListener folds rapid repeated clicks into one, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the tapped view to the same method, so the fragment has to tell
        // them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
    target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.m_rv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.m_rf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_clear, "field 'ivDelete'", ImageView.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The line is kept as a plain View, so there is no cast to check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onViewClicked'");
    target.tvStore = Utils.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
    view2131299609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_audit has no field in the fragment; it is looked up only to attach its click listener and
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_audit, "method 'onViewClicked'");
    view2131297697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleReturnGoodsListFragment target = this.target;
    // A second unbind throws here instead of working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.ivTitleAdd = null;
    target.mRv = null;
    target.mRf = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.line = null;
    target.tvStatus = null;
    target.tvStore = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the fragment.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131299609.setOnClickListener(null);
    view2131299609 = null;
    view2131297697.setOnClickListener(null);
    view2131297697 = null;
  }
}
