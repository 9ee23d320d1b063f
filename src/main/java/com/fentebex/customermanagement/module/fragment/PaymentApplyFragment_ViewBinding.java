/*
 * Connects a PaymentApplyFragment to the views in its inflated layout and sends clicks on nine of
 * those views to the fragment's single onViewClicked method. The constructor looks up each view by
 * resource id in the source view. It casts the view to the type of the target's field and assigns
 * it. For each clickable view it keeps a private reference and installs a debouncing click
 * listener. unbind undoes this: it nulls the target's view fields, detaches every listener and
 * drops the kept references. A second unbind throws instead of running again.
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

public class PaymentApplyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value is what marks the
   * bindings as already released.
   */
  private PaymentApplyFragment target;

  /**
   * Each of these nine fields holds one clickable view, so unbind can remove the listener it was
   * given; views with no click handler are not kept here.
   */
  private View view2131299488;

  private View view2131299284;

  private View view2131298476;

  private View view2131299261;

  private View view2131297189;

  private View view2131296931;

  private View view2131296933;

  private View view2131297705;

  private View view2131298544;

  /**
   * Every id looked up below must exist in source; ButterKnife's findRequiredView and castView
   * throw with the quoted description in the message when a view is missing or has the wrong type.
   */
  public PaymentApplyFragment_ViewBinding(final PaymentApplyFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTvTitle'", TextView.class);
    // tvSave is both a field and a click target, so it is found once, type-checked by castView,
    // and then the same instance is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has run
    // once more, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view; the fragment has to tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay' and method 'onViewClicked'");
    target.tvPayWay = Utils.castView(view, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    view2131299284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brokerage, "field 'tvBrokerage' and method 'onViewClicked'");
    target.tvBrokerage = Utils.castView(view, R.id.tv_brokerage, "field 'tvBrokerage'", TextView.class);
    view2131298476 = view;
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
    // These views only get fields, no listener, so no reference to them is kept in this object.
    target.recycleViewImg = Utils.findRequiredViewAsType(source, R.id.recycle_view_img, "field 'recycleViewImg'", RecyclerView.class);
    target.recyclerViewApproval = Utils.findRequiredViewAsType(source, R.id.recycler_view_approval, "field 'recyclerViewApproval'", RecyclerView.class);
    target.mFlowLayoutCopyFor = Utils.findRequiredViewAsType(source, R.id.flow_layout_copy_for, "field 'mFlowLayoutCopyFor'", TagFlowLayout.class);
    target.tvCopysCount = Utils.findRequiredViewAsType(source, R.id.tv_copys_count, "field 'tvCopysCount'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etOrderNum = Utils.findRequiredViewAsType(source, R.id.et_order_num, "field 'etOrderNum'", EditText.class);
    target.tvPurchaseTime = Utils.findRequiredViewAsType(source, R.id.tv_purchase_time, "field 'tvPurchaseTime'", TextView.class);
    target.tvPurchaseName = Utils.findRequiredViewAsType(source, R.id.tv_purchase_name, "field 'tvPurchaseName'", TextView.class);
    target.tvPurchaseNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'tvPurchaseNum'", TextView.class);
    target.tvPurchaseQuantity = Utils.findRequiredViewAsType(source, R.id.tv_purchase_quantity, "field 'tvPurchaseQuantity'", TextView.class);
    target.tvPurchaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_purchase_money, "field 'tvPurchaseMoney'", TextView.class);
    target.tvConfirmMoney = Utils.findRequiredViewAsType(source, R.id.tv_confirm_money, "field 'tvConfirmMoney'", TextView.class);
    // The back arrow, the two add icons, the rule chooser and the bottom bar have click handlers
    // but no field on the fragment; this object's fields are the only place their references are
    // kept.
    view = Utils.findRequiredView(source, R.id.title_iv_back, "method 'onViewClicked'");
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
    PaymentApplyFragment target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding the old view tree after its view is
    // destroyed.
    target.mTvTitle = null;
    target.tvSave = null;
    target.tvPayWay = null;
    target.tvBrokerage = null;
    target.tvPayDate = null;
    target.recycleViewImg = null;
    target.recyclerViewApproval = null;
    target.mFlowLayoutCopyFor = null;
    target.tvCopysCount = null;
    target.etTitle = null;
    target.etOrderNum = null;
    target.tvPurchaseTime = null;
    target.tvPurchaseName = null;
    target.tvPurchaseNum = null;
    target.tvPurchaseQuantity = null;
    target.tvPurchaseMoney = null;
    target.tvConfirmMoney = null;

    // Each anonymous listener holds the final target, so detaching it stops a surviving view from
    // keeping the fragment reachable.
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131299284.setOnClickListener(null);
    view2131299284 = null;
    view2131298476.setOnClickListener(null);
    view2131298476 = null;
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
