/*
 * Binds the fragment's annotated fields to views found under the given root and routes clicks on
 * five views to onViewClicked. The constructor must run after the layout is inflated, because each
 * lookup is required and fails if the id is absent. unbind reverses the work by clearing the
 * fields and removing the listeners, and can run only once per binding.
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

public class SaleReturnGoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it becomes null afterwards, which is how a second unbind is detected.
   */
  private SaleReturnGoodsDetailFragment target;

  /**
   * Views that got a click listener are kept so unbind can remove it; the tv_2, tv_1 and
   * tv_transmit views have no field in the fragment, so these fields are their only reference.
   */
  private View ivTitleBackView;

  private View tvEditView;

  private View statusTwoView;

  private View statusOneView;

  private View transmitView;

  @UiThread
  public SaleReturnGoodsDetailFragment_ViewBinding(final SaleReturnGoodsDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // castView checks the view's class before the assignment, so a layout with the wrong widget
    // type fails here.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being handled, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and type-checked in a single call.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_number, "field 'tvSaleNumber'", TextView.class);
    target.tvReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_return_date, "field 'tvReturnDate'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvInDate = Utils.findRequiredViewAsType(source, R.id.tv_in_date, "field 'tvInDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.rv_goods_info, "field 'rvGoodsInfo'", RecyclerView.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.rvApprovalPerson = Utils.findRequiredViewAsType(source, R.id.rv_approval_person, "field 'rvApprovalPerson'", RecyclerView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.mRf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_2, tv_1 and tv_transmit have only a click binding, so just the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
    statusTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
    statusOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transmit, "method 'onViewClicked'");
    transmitView = view;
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
    // Copied to a local so the field can be cleared before the fragment's views are.
    SaleReturnGoodsDetailFragment target = this.target;
    // A second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment holds no views once its view is gone.
    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.tvNum = null;
    target.tvSaleNumber = null;
    target.tvReturnDate = null;
    target.tvStore = null;
    target.tvInDate = null;
    target.tvRemark = null;
    target.rvGoodsInfo = null;
    target.tvSumMoney = null;
    target.rvApprovalPerson = null;
    target.rvRecord = null;
    target.mRf = null;
    target.llAdd = null;
    target.tvEdit = null;

    // Removing each listener drops its reference to the fragment, and the view fields are then
    // cleared.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    statusTwoView.setOnClickListener(null);
    statusTwoView = null;
    statusOneView.setOnClickListener(null);
    statusOneView = null;
    transmitView.setOnClickListener(null);
    transmitView = null;
  }
}
