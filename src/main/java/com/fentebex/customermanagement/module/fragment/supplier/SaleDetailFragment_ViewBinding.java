/*
 * Binds views from a layout root onto a SaleDetailFragment's fields and sends clicks on five of
 * those views to the fragment's single onViewClicked handler, then undoes both in unbind. The
 * constructor looks up each view by id, casts it and stores it on the target. The five clickable
 * views are also kept in this object's own fields, so unbind can later detach their listeners.
 * unbind can run once per binding; a second call throws IllegalStateException.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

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

public class SaleDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here means the bindings have already been cleared.
   */
  private SaleDetailFragment target;

  /**
   * Keeps a clickable view so unbind can remove its listener; the views for tv_agree, tv_refuse
   * and tv_transfer have no field on the target, so fields like this are the only references to
   * them.
   */
  private View view2131297189;

  private View view2131298806;

  private View view2131298401;

  private View view2131299403;

  private View view2131299746;

  public SaleDetailFragment_ViewBinding(final SaleDetailFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error carrying this description when the layout has no such view, so a layout
    // that drops the id breaks at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // The debouncing listener drops repeat clicks that arrive before its reset runs on the main
    // thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast in one step; the class argument makes a view of the wrong type fail here
    // instead of at its first use.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvShopData = Utils.findRequiredViewAsType(source, R.id.tv_shop_data, "field 'tvShopData'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvIncomeStore = Utils.findRequiredViewAsType(source, R.id.tv_income_store, "field 'tvIncomeStore'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.rv_goods_info, "field 'rvGoodsInfo'", RecyclerView.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.tvServiceTax = Utils.findRequiredViewAsType(source, R.id.tv_service_tax, "field 'tvServiceTax'", TextView.class);
    target.tvEquipmentTax = Utils.findRequiredViewAsType(source, R.id.tv_equipment_tax, "field 'tvEquipmentTax'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'mLlAdd'", LinearLayout.class);
    target.rvApprovalPerson = Utils.findRequiredViewAsType(source, R.id.rv_approval_person, "field 'rvApprovalPerson'", RecyclerView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPayProportion = Utils.findRequiredViewAsType(source, R.id.tv_pay_proportion, "field 'tvPayProportion'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvDelay = Utils.findRequiredViewAsType(source, R.id.tv_delay, "field 'tvDelay'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'tvTitleInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view2131298806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // This view only gets a click handler and no target field, so onViewClicked must tell it apart
    // by its id.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    view2131298401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onViewClicked'");
    view2131299403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'onViewClicked'");
    view2131299746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target before anything else, so a repeated unbind finds null and throws
    // instead of running twice.
    SaleDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected once the view hierarchy is gone, even while
    // the fragment object lives on.
    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.tvShopNum = null;
    target.tvShopData = null;
    target.tvSupplier = null;
    target.tvIncomeStore = null;
    target.tvState = null;
    target.rvGoodsInfo = null;
    target.tvSumMoney = null;
    target.tvServiceTax = null;
    target.tvEquipmentTax = null;
    target.tvRemark = null;
    target.mRf = null;
    target.mLlAdd = null;
    target.rvApprovalPerson = null;
    target.rvRecord = null;
    target.tvType = null;
    target.tvPayProportion = null;
    target.tvPayMoney = null;
    target.tvDelay = null;
    target.tvProjectName = null;
    target.tvTitleInfo = null;
    target.tvEdit = null;
    target.ivHead = null;

    // Each anonymous listener captures target, so removing it drops the views' path back to the
    // fragment before the reference is cleared.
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
