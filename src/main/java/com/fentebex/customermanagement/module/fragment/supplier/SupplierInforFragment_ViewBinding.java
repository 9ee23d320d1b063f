/*
 * Connects SupplierInforFragment to its layout. The constructor looks up seven required views,
 * stores them in the fragment's fields and routes clicks on the edit icon to onViewClicked. unbind
 * reverses this and can be called only once.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class SupplierInforFragment_ViewBinding implements Unbinder {
  private SupplierInforFragment target;

  /**
   * Kept so unbind can remove the click listener from the edit icon again.
   */
  private View view2131296491;

  @UiThread
  public SupplierInforFragment_ViewBinding(final SupplierInforFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws an exception naming the field if the id is missing from
    // the layout or has a different view type.
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplierName, "field 'tvSupplierName'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tvSupplierRemark = Utils.findRequiredViewAsType(source, R.id.tv_supplier_remark, "field 'tvSupplierRemark'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_info, "method 'onViewClicked'");
    view2131296491 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierInforFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references lets the destroyed view hierarchy be collected while
    // the fragment object itself lives on.
    target.tvSupplierName = null;
    target.tvCategory = null;
    target.mRv = null;
    target.tvSupplierRemark = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tv_region = null;

    view2131296491.setOnClickListener(null);
    view2131296491 = null;
  }
}
