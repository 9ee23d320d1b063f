/*
 * Assigns CooperateRecordFragment's list, refresh layout and two sale TextViews from the inflated
 * view by id. It fails with an exception naming the field if an id is missing or has another view
 * type. unbind nulls the same fields once, and a second call throws IllegalStateException.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CooperateRecordFragment_ViewBinding implements Unbinder {
  private CooperateRecordFragment target;

  public CooperateRecordFragment_ViewBinding(CooperateRecordFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.rv, "field 'mRv'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.refresh, "field 'rf'", TwinklingRefreshLayout.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvSaleMoney = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.tv_sale_money, "field 'tvSaleMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field is what lets the check below catch a
    // second unbind.
    CooperateRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.rf = null;
    target.tvSaleNum = null;
    target.tvSaleMoney = null;
  }
}
