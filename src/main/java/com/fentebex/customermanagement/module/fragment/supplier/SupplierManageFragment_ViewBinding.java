/*
 * Connects SupplierManageFragment's annotated fields to views in an inflated layout and later
 * releases them. The constructor looks up each id in source and assigns the typed view to the
 * fragment, and unbind sets those fields back to null.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SupplierManageFragment_ViewBinding implements Unbinder {
  private SupplierManageFragment target;

  @UiThread
  public SupplierManageFragment_ViewBinding(SupplierManageFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent or the view has another type,
    // so the layout must hold all five ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvBusiness = Utils.findRequiredViewAsType(source, R.id.rv_business, "field 'rvBusiness'", RecyclerView.class);
    target.rvApproval = Utils.findRequiredViewAsType(source, R.id.rv_approval, "field 'rvApproval'", RecyclerView.class);
    target.rvSale = Utils.findRequiredViewAsType(source, R.id.rv_sale, "field 'rvSale'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SupplierManageFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvBusiness = null;
    target.rvApproval = null;
    target.rvSale = null;
    target.mRf = null;
  }
}
