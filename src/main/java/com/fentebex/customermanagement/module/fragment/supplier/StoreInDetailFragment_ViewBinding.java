/*
 * Connects StoreInDetailFragment's fields to views in an inflated layout, and sends four clickable
 * views to its onViewClicked. The constructor does every lookup and listener setup once. unbind
 * reverses it: it nulls the fragment's fields, detaches the listener from each stored click view
 * and drops the fragment reference. The binding is single-use, so a second unbind throws.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 入库单
 */
public class StoreInDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields. It is null after unbind, which is how a
   * repeated unbind is detected.
   */
  private StoreInDetailFragment target;

  /**
   * Views that got a click listener are kept here only so unbind can remove those listeners. Back,
   * finish-scan and close-window are bound only for clicks, not to fragment fields.
   */
  private View commitView;
  private View backView;
  private View finishScanView;
  private View closeWindowView;

  public StoreInDetailFragment_ViewBinding(final StoreInDetailFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a listener.
    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type,
    // so the layout must contain all these ids.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvCaigouNum = Utils.findRequiredViewAsType(source, R.id.tv_caigou_num, "field 'tvCaigouNum'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    // The commit button is both stored in tvCommit and given a click listener, so it is looked up
    // untyped first and then cast.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. Every click view here forwards to the same onViewClicked, which tells them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flWindow = Utils.findRequiredViewAsType(source, R.id.fl_scan_view, "field 'flWindow'", FrameLayout.class);
    target.etScanCode = Utils.findRequiredViewAsType(source, R.id.et_scan_code, "field 'etScanCode'", EditText.class);

    view = Utils.findRequiredView(source,  R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_finish_scan, "method 'onViewClicked'");
    finishScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_close_window, "method 'onViewClicked'");
    closeWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreInDetailFragment target = this.target;
    // Binding is single-use: a second unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleTvTitle = null;
    target.tvCaigouNum = null;
    target.tvSupplier = null;
    target.tvStore = null;
    target.tvState = null;
    target.tvData = null;
    target.mRv = null;
    target.mRf = null;
    target.tvCommit = null;
    target.flWindow = null;
    target.etScanCode = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener objects.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    finishScanView.setOnClickListener(null);
    finishScanView = null;
    closeWindowView.setOnClickListener(null);
    closeWindowView = null;
  }
}
