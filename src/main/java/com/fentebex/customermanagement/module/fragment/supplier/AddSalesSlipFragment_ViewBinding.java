/*
 * Binds the sales-slip fragment's layout into eleven typed fields on the fragment and attaches
 * debounced click handling to twelve ids, all routed to the fragment's onViewClicked. Four ids are
 * both fields and click targets: save, custom, project and warehouse. The other eight are
 * click-only, so only this object keeps their views. unbind reverses everything once: it nulls the
 * fragment's fields, then detaches each listener and drops its view.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Fills the fragment's view fields from its layout and routes the clicks of its @OnClick ids;
 * every lookup throws if its id is missing.
 */
public class AddSalesSlipFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled. It is cleared by unbind and used there to reject a second call.
   */
  private AddSalesSlipFragment target;

  /**
   * Each View field is kept only so unbind can detach the listener set on that view. Four of them
   * are the same objects as the matching fragment fields.
   */
  private View tvSaveView;

  private View tvCustomView;

  private View tvProjectView;

  private View tvWarehouseView;

  private View tvEquipmentTaxView;

  private View tvServiceTaxView;

  private View ivAddCopysView;

  private View tvCommitAddSalesSlipView;

  private View rLeftView;

  private View ivAddApprovalView;

  private View rlBottomView;

  private View tvChooseRuleView;

  /**
   * Every id must exist under source, or the lookup throws IllegalStateException naming the field
   * or method. Binding then stops partway, leaving the earlier fields and listeners set and the
   * later ones unset.
   */
  @UiThread
  public AddSalesSlipFragment_ViewBinding(final AddSalesSlipFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // The view is found once as a View, cast to TextView for the field, and kept uncast for
    // listener removal. A widget of another class in the layout makes castView throw.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener ignores a click that comes before the main thread has re-enabled
    // clicks after the previous accepted one. That state is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method with the clicked view as their only argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tvCustom' and method 'onViewClicked'");
    target.tvCustom = Utils.castView(view, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    tvCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    tvProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warehouse, "field 'tvWarehouse' and method 'onViewClicked'");
    target.tvWarehouse = Utils.castView(view, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    tvWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step. For example, the view under
    // flowLayout_copyFor must be a TagFlowLayout, and both recycler ids must be RecyclerView, or
    // binding throws.
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sumMoney, "field 'tvSumMoney'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvCopysCount = Utils.findRequiredViewAsType(source, R.id.tv_copysCount, "field 'tvCopysCount'", TextView.class);
    target.mFlowLayoutCopyFor = Utils.findRequiredViewAsType(source, R.id.flowLayout_copyFor, "field 'mFlowLayoutCopyFor'", TagFlowLayout.class);
    target.recyclerViewApproval = Utils.findRequiredViewAsType(source, R.id.recycler_view_approval, "field 'recyclerViewApproval'", RecyclerView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    // Click-only ids: the fragment gets no field, and onViewClicked receives the view only through
    // its argument.
    view = Utils.findRequiredView(source, R.id.tv_equipment_tax, "method 'onViewClicked'");
    tvEquipmentTaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_tax, "method 'onViewClicked'");
    tvServiceTaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_copys, "method 'onViewClicked'");
    ivAddCopysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // R.id names are case-sensitive Java fields, so this mixed-case id must match the layout's id
    // spelling exactly.
    view = Utils.findRequiredView(source, R.id.tv_commit_AddSalesSlip, "method 'onViewClicked'");
    tvCommitAddSalesSlipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_left, "method 'onViewClicked'");
    rLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_approval, "method 'onViewClicked'");
    ivAddApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Another click-only id. Its view reference exists only in rlBottomView until unbind clears
    // it.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onViewClicked'");
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_rule, "method 'onViewClicked'");
    tvChooseRuleView = view;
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
    // Clearing this.target first makes a repeated unbind throw IllegalStateException. @CallSuper
    // obliges any overriding subclass to call this method.
    AddSalesSlipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven fields the constructor assigned are nulled. Other state in the fragment is
    // left as it is.
    target.titleTvTitle = null;
    target.tvSave = null;
    target.tvCustom = null;
    target.tvProject = null;
    target.tvWarehouse = null;
    target.tvSumMoney = null;
    target.etRemark = null;
    target.tvCopysCount = null;
    target.mFlowLayoutCopyFor = null;
    target.recyclerViewApproval = null;
    target.recyclerViewGoods = null;

    // Removing each listener breaks the path from the view to the fragment through the anonymous
    // listener. Each View field is then dropped.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCustomView.setOnClickListener(null);
    tvCustomView = null;
    tvProjectView.setOnClickListener(null);
    tvProjectView = null;
    tvWarehouseView.setOnClickListener(null);
    tvWarehouseView = null;
    tvEquipmentTaxView.setOnClickListener(null);
    tvEquipmentTaxView = null;
    tvServiceTaxView.setOnClickListener(null);
    tvServiceTaxView = null;
    ivAddCopysView.setOnClickListener(null);
    ivAddCopysView = null;
    tvCommitAddSalesSlipView.setOnClickListener(null);
    tvCommitAddSalesSlipView = null;
    rLeftView.setOnClickListener(null);
    rLeftView = null;
    ivAddApprovalView.setOnClickListener(null);
    ivAddApprovalView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
    tvChooseRuleView.setOnClickListener(null);
    tvChooseRuleView = null;
  }
}
