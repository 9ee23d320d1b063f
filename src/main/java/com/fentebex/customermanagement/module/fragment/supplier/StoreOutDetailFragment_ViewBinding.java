/*
 * Connects the fragment's annotated fields to the views with matching ids in the source layout,
 * and sends clicks on four views to onViewClicked. The constructor sets the fields and click
 * listeners. unbind later clears those fields, detaches the listeners and drops the fragment, so
 * the views and the fragment stop referencing each other.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class StoreOutDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private StoreOutDetailFragment target;

  /**
   * Each of these four fields holds one clickable view, so unbind can detach its listener without
   * looking it up again.
   */
  private View view2131298565;

  private View view2131297189;

  private View view2131298873;

  private View view2131296969;

  /**
   * Must run on the UI thread. The required lookups fail at once if an id is missing or has the
   * wrong view type.
   */
  @UiThread
  public StoreOutDetailFragment_ViewBinding(final StoreOutDetailFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvRelateSale = Utils.findRequiredViewAsType(source, R.id.tv_relate_sale, "field 'tvRelateSale'", TextView.class);
    target.tvRelateCustom = Utils.findRequiredViewAsType(source, R.id.tv_relate_custom, "field 'tvRelateCustom'", TextView.class);
    target.tvRelateProject = Utils.findRequiredViewAsType(source, R.id.tv_relate_project, "field 'tvRelateProject'", TextView.class);
    target.tvChuoHuoStore = Utils.findRequiredViewAsType(source, R.id.tv_chuhuo_store, "field 'tvChuoHuoStore'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    // The commit view is both a field and a click target, so it is found as a plain View, cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131298565 = view;
    // The debouncing listener ignores extra taps that arrive before the first one is handled, so
    // rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomConnector = Utils.findRequiredViewAsType(source, R.id.tv_custom_connecter, "field 'tvCustomConnector'", TextView.class);
    target.tvConnectPhone = Utils.findRequiredViewAsType(source, R.id.tv_connect_phone, "field 'tvConnectPhone'", TextView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.flWindow = Utils.findRequiredViewAsType(source, R.id.fl_scan_view, "field 'flWindow'", FrameLayout.class);
    target.etScanCode = Utils.findRequiredViewAsType(source, R.id.et_scan_code, "field 'etScanCode'", EditText.class);
    // The back view has no field and only gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_scan, "method 'onViewClicked'");
    view2131298873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_window, "method 'onViewClicked'");
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOutDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it does not keep the destroyed views alive.
    target.titleTvTitle = null;
    target.tvSaleNum = null;
    target.tvRelateSale = null;
    target.tvRelateCustom = null;
    target.tvRelateProject = null;
    target.tvChuoHuoStore = null;
    target.mRv = null;
    target.mRf = null;
    target.tvCommit = null;
    target.tvCustomConnector = null;
    target.tvConnectPhone = null;
    target.tvDeliveryAddress = null;
    target.flWindow = null;
    target.etScanCode = null;

    // Removes each listener so the views no longer reference the fragment through this binding.
    view2131298565.setOnClickListener(null);
    view2131298565 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131298873.setOnClickListener(null);
    view2131298873 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
  }
}
