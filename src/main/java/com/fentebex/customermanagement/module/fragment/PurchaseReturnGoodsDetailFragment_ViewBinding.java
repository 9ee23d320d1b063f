/*
 * Connects the detail fragment's view fields to the views in a given root and routes clicks on
 * five of them to onViewClicked. The constructor looks up each required view, casts it to the
 * field's type and sets the click listeners. unbind undoes this by clearing the fields and
 * removing the listeners. Calling it a second time throws.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PurchaseReturnGoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as cleared.
   */
  private PurchaseReturnGoodsDetailFragment target;

  /**
   * These five keep the clickable views so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131297189;
  private View view2131298806;
  private View view2131298401;
  private View view2131299403;
  private View view2131299746;

  @UiThread
  public PurchaseReturnGoodsDetailFragment_ViewBinding(final PurchaseReturnGoodsDetailFragment target, View source) {
    this.target = target;

    View view;
    // The back view is needed both as a field and as a click source, so it is fetched as a plain
    // View first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPurchaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_purchase_number, "field 'tvPurchaseNumber'", TextView.class);
    target.tvReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_return_date, "field 'tvReturnDate'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvOutDate = Utils.findRequiredViewAsType(source, R.id.tv_out_date, "field 'tvOutDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.rv_goods_info, "field 'rvGoodsInfo'", RecyclerView.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.rvApprovalPerson = Utils.findRequiredViewAsType(source, R.id.rv_approval_person, "field 'rvApprovalPerson'", RecyclerView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view2131298806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Pass, reject and transmit have no fields; they are looked up only to attach click handling.
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClicked'");
    view2131298401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onViewClicked'");
    view2131299403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transmit, "method 'onViewClicked'");
    view2131299746 = view;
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
    PurchaseReturnGoodsDetailFragment target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any later unbind fails fast.
    this.target = null;

    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.tvNum = null;
    target.tvPurchaseNumber = null;
    target.tvReturnDate = null;
    target.tvStore = null;
    target.tvOutDate = null;
    target.tvRemark = null;
    target.rvGoodsInfo = null;
    target.tvSumMoney = null;
    target.rvApprovalPerson = null;
    target.rvRecord = null;
    target.mRf = null;
    target.llAdd = null;
    target.tvEdit = null;

    // Listeners are removed so the views no longer refer back to the fragment.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131298806.setOnClickListener(null);
    view2131298806 = null;
    view2131298401.setOnClickListener(null);
    view2131298401 = null;
    view2131299403.setOnClickListener(null);
    view2131299403 = null;
    view2131299746.setOnClickListener(null);
    view2131299746 = null;
  }
}
