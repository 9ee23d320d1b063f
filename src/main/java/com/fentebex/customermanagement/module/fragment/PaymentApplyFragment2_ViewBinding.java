/*
 * Finds the views of a PaymentApplyFragment2 payment request form and stores fifteen of them in
 * the fragment's fields. It also attaches a debounced click listener to eight views, and all eight
 * listeners forward to the fragment's single onViewClicked. Its title, save, approval list,
 * copy-to layout, copy count, add and rule views use the same ids and pattern as
 * OthersApplyFragment_ViewBinding. It also adds payment method, payment date, image list, purchase
 * details, remarks and a bottom row. The constructor binds everything at once. unbind clears the
 * fields and listeners, and a second unbind throws.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PaymentApplyFragment2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value marks a binder that has
   * already been unbound.
   */
  private PaymentApplyFragment2 target;

  /**
   * The binder keeps these eight views so unbind can remove their listeners. Four of them (back,
   * add approval, add copies, choose rule) and the bottom row have no field on the fragment.
   */
  private View view2131297189;

  private View view2131299488;

  private View view2131299284;

  private View view2131299261;

  private View view2131296931;

  private View view2131296933;

  private View view2131298544;

  private View view2131297705;

  /**
   * Lookups run in order. If one throws because an id is missing or a type does not match, the
   * fields assigned before it stay set on target and no binder is returned.
   */
  public PaymentApplyFragment2_ViewBinding(final PaymentApplyFragment2 target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click source is fetched once as a View and then cast.
    // tv_save, tv_pay_way and tv_pay_date all follow this pattern.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    // The debounced listener drops rapid repeat clicks, so a double tap on save runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment tells its eight click sources apart by the id of the view passed in here.
        target.onViewClicked(p0);
      }
    });
    // The payment method text is both shown through tvPayWay and clickable, so it needs a field
    // and a listener.
    view = Utils.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay' and method 'onViewClicked'");
    target.tvPayWay = Utils.castView(view, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    view2131299284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_date, "field 'tvPayDate' and method 'onViewClicked'");
    target.tvPayDate = Utils.castView(view, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
    view2131299261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to etRemarks only get a field and no listener. They are read or filled
    // by the fragment.
    target.recycleViewImg = Utils.findRequiredViewAsType(source, R.id.recycle_view_img, "field 'recycleViewImg'", RecyclerView.class);
    target.recyclerViewApproval = Utils.findRequiredViewAsType(source, R.id.recycler_view_approval, "field 'recyclerViewApproval'", RecyclerView.class);
    target.mFlowLayoutCopyFor = Utils.findRequiredViewAsType(source, R.id.flow_layout_copy_for, "field 'mFlowLayoutCopyFor'", TagFlowLayout.class);
    target.tvCopysCount = Utils.findRequiredViewAsType(source, R.id.tv_copys_count, "field 'tvCopysCount'", TextView.class);
    target.tvPurchaseTime = Utils.findRequiredViewAsType(source, R.id.tv_purchase_time, "field 'tvPurchaseTime'", TextView.class);
    target.tvPurchaseName = Utils.findRequiredViewAsType(source, R.id.tv_purchase_name, "field 'tvPurchaseName'", TextView.class);
    target.tvPurchaseNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'tvPurchaseNum'", TextView.class);
    target.tvPurchaseQuantity = Utils.findRequiredViewAsType(source, R.id.tv_purchase_quantity, "field 'tvPurchaseQuantity'", TextView.class);
    target.tvPurchaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_purchase_money, "field 'tvPurchaseMoney'", TextView.class);
    target.tvConfirmMoney = Utils.findRequiredViewAsType(source, R.id.tv_confirm_money, "field 'tvConfirmMoney'", TextView.class);
    // Remarks is the only editable input bound here; every purchase and amount view is a TextView.
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    // From here on the views are click-only: each is stored just in the binder, so unbind can
    // later detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_approval, "method 'onViewClicked'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_copys, "method 'onViewClicked'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_rule, "method 'onViewClicked'");
    view2131298544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom row has a listener but no fragment field, so this binder holds the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onViewClicked'");
    view2131297705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentApplyFragment2 target = this.target;
    // A repeated unbind throws here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen view fields are cleared, including the display-only ones that never had a
    // listener.
    target.mTvTitle = null;
    target.tvSave = null;
    target.tvPayWay = null;
    target.tvPayDate = null;
    target.recycleViewImg = null;
    target.recyclerViewApproval = null;
    target.mFlowLayoutCopyFor = null;
    target.tvCopysCount = null;
    target.tvPurchaseTime = null;
    target.tvPurchaseName = null;
    target.tvPurchaseNum = null;
    target.tvPurchaseQuantity = null;
    target.tvPurchaseMoney = null;
    target.tvConfirmMoney = null;
    target.etRemarks = null;

    // Each of the eight listeners captures the final target parameter. Detaching them stops these
    // views from keeping the fragment reachable, and nulling the references releases the views
    // from the binder.
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131299284.setOnClickListener(null);
    view2131299284 = null;
    view2131299261.setOnClickListener(null);
    view2131299261 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131298544.setOnClickListener(null);
    view2131298544 = null;
    view2131297705.setOnClickListener(null);
    view2131297705 = null;
  }
}
