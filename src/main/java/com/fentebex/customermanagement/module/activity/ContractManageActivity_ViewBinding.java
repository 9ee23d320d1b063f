/*
 * Binds ContractManageActivity's title and root layout fields and routes clicks from the back icon
 * and the two contract rows to its onClick, which tells them apart by view id. Each clickable view
 * is remembered in a private field so unbind can drop its listener. unbind also nulls the
 * activity's fields and may run only once.
 */
package com.fentebex.customermanagement.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class ContractManageActivity_ViewBinding implements Unbinder {
  private ContractManageActivity target;

  private View mIvBackView;

  private View mRlPurchaseContractView;

  private View mRlSaleContractView;

  public ContractManageActivity_ViewBinding(ContractManageActivity target) {
    // Searching from the decor view covers every view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ContractManageActivity_ViewBinding(final ContractManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if title_tv_title is missing or is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTvTitle'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    // Only a listener is bound for the back icon; the activity gets no field for it. A missing
    // iv_back makes findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_purchase_contract, "method 'onClick'");
    mRlPurchaseContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sale_contract, "method 'onClick'");
    mRlSaleContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractManageActivity target = this.target;
    // Rejects a repeated unbind instead of dereferencing the already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.llRootView = null;

    // Detaching the listeners drops the references the anonymous listeners hold to the activity.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mRlPurchaseContractView.setOnClickListener(null);
    mRlPurchaseContractView = null;
    mRlSaleContractView.setOnClickListener(null);
    mRlSaleContractView = null;
  }
}
