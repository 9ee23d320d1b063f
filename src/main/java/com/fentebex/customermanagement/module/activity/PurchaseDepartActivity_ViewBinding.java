/*
 * Connects a PurchaseDepartActivity to its layout. The constructor looks up twelve views by id and
 * stores them in the activity's fields. It then attaches a debounced click listener to thirteen
 * more views, each passing the clicked view to the activity's single onClick handler. Each view
 * that got a listener is also kept in a private field, because unbind needs it to detach the
 * listener again. The activity's content must be in place before construction, and unbind clears
 * everything the constructor set, at most once.
 */
package com.fentebex.customermanagement.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release all these bindings with one unbind
 * call.
 */
public class PurchaseDepartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign that it was already
   * called.
   */
  private PurchaseDepartActivity target;

  /**
   * Views that received a click listener, kept only so unbind can remove that listener again.
   */
  private View view2131297189;

  private View view2131296727;

  private View view2131296726;

  private View view2131296731;

  private View view2131296730;

  private View view2131296690;

  private View view2131296689;

  private View view2131297809;

  private View view2131296773;

  private View view2131296776;

  private View view2131296778;

  private View view2131296777;

  private View view2131296722;

  /**
   * Searches the window's decor view, which covers the whole window, so the layout must already be
   * set on the activity when this runs.
   */
  public PurchaseDepartActivity_ViewBinding(PurchaseDepartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in two passes: plain field lookups first, then click wiring, reusing the local view
   * variable for each clickable lookup.
   */
  public PurchaseDepartActivity_ViewBinding(final PurchaseDepartActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvPurchaseNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'tvPurchaseNum'", TextView.class);
    target.tvPurchaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_purchase_money, "field 'tvPurchaseMoney'", TextView.class);
    target.tvReturnNumPurchase = Utils.findRequiredViewAsType(source, R.id.tv_return_num_purchase, "field 'tvReturnNumPurchase'", TextView.class);
    target.tvReturnMoneyPurchase = Utils.findRequiredViewAsType(source, R.id.tv_return_money_purchase, "field 'tvReturnMoneyPurchase'", TextView.class);
    target.tvContractNum = Utils.findRequiredViewAsType(source, R.id.tv_contract_num, "field 'tvContractNum'", TextView.class);
    target.tvContractMoney = Utils.findRequiredViewAsType(source, R.id.tv_contract_money, "field 'tvContractMoney'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvSupplierNum = Utils.findRequiredViewAsType(source, R.id.tv_supplier_num, "field 'tvSupplierNum'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // These views only need a listener, so they are looked up without a type and stored here
    // rather than in the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131297189 = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until the main
    // thread has handled the current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, so it holds a reference to the
        // activity until unbind removes it.
        target.onClick(p0);
      }
    });
    // The rl_ and ll_ views of each section all call the same onClick, which must tell them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_purchase, "method 'onClick'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase, "method 'onClick'");
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_retrun_purchase, "method 'onClick'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_retrun_purchase, "method 'onClick'");
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'onClick'");
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onClick'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods, "method 'onClick'");
    view2131297809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods, "method 'onClick'");
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_supplier, "method 'onClick'");
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supplier, "method 'onClick'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_filter, "method 'onClick'");
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_filter, "method 'onClick'");
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so the field can be cleared before the activity's fields are
    // touched.
    PurchaseDepartActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields lets the views be collected even if the activity object outlives
    // its layout.
    target.mTvTitle = null;
    target.tvPurchaseNum = null;
    target.tvPurchaseMoney = null;
    target.tvReturnNumPurchase = null;
    target.tvReturnMoneyPurchase = null;
    target.tvContractNum = null;
    target.tvContractMoney = null;
    target.rootView = null;
    target.tvGoodsNum = null;
    target.tvSupplierNum = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Removing each listener breaks the link from view to activity held by that listener; the
    // field is then nulled so this binding keeps no view either.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131297809.setOnClickListener(null);
    view2131297809 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
  }
}
