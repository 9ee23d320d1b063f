/*
 * Connects the purchase contract form's layout to its fragment. The constructor assigns 33 view
 * fields (text views, edit texts, a RecyclerView and a RelativeLayout) and attaches click
 * listeners to 13 views, nine of which are also among those fields. Every listener forwards the
 * clicked view to the fragment's single onViewClicked. Each lookup throws on a missing or mistyped
 * view, so the layout must contain every id. unbind is the counterpart: it may run only once, and
 * it nulls all 33 fields and detaches all 13 listeners so the views stop referencing the fragment.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

/**
 * Only the views that received a listener are stored here, because unbind needs them to clear
 * those listeners. Plain field bindings are reached through the target instead.
 */
public class AddPurchaseContractFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is what makes a second unbind throw.
   */
  private AddPurchaseContractFragment target;

  private View view2131299488;

  private View view2131298746;

  private View view2131299152;

  private View view2131298854;

  private View view2131299294;

  private View view2131298945;

  private View view2131298981;

  private View view2131299829;

  private View view2131297691;

  private View view2131297189;

  private View view2131298985;

  private View view2131299835;

  private View view2131296930;

  public AddPurchaseContractFragment_ViewBinding(final AddPurchaseContractFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted description if the id is absent or
    // the view is not the requested type. The steps run in order, so a failure partway leaves the
    // earlier fields set and the earlier listeners attached.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.titleTv_title, "field 'titleTvTitle'", TextView.class);
    // A view that is both a field and a click source is found once without a type, then cast for
    // the field. The same reference is kept for the listener, so both always refer to one view
    // instance.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    // castView checks the type and uses the id and description in its error, so a tv_save that is
    // not a TextView fails here rather than at first use.
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    // The anonymous listener captures the final constructor parameter, so it keeps the fragment
    // reachable until unbind removes it. The debouncing base class drops a click that arrives
    // before its posted re-enable has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These five purchase text views get fields but no listener, so tapping them never reaches
    // onViewClicked.
    target.tvPurchaseTime = Utils.findRequiredViewAsType(source, R.id.tv_purchase_time, "field 'tvPurchaseTime'", TextView.class);
    target.tvPurchaseName = Utils.findRequiredViewAsType(source, R.id.tv_purchase_name, "field 'tvPurchaseName'", TextView.class);
    target.tvPurchaseNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'tvPurchaseNum'", TextView.class);
    target.tvPurchaseQuantity = Utils.findRequiredViewAsType(source, R.id.tv_purchase_quantity, "field 'tvPurchaseQuantity'", TextView.class);
    target.tvPurchaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_purchase_money, "field 'tvPurchaseMoney'", TextView.class);
    // tv_date is both a field and a click source, handled like tv_save above.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131298746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Edit texts are bound with type EditText and get no listener; typing in them never passes
    // through onViewClicked.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131299152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etTransport = Utils.findRequiredViewAsType(source, R.id.et_transport, "field 'etTransport'", EditText.class);
    target.etExpress = Utils.findRequiredViewAsType(source, R.id.et_express, "field 'etExpress'", EditText.class);
    // tv_express_cost is clickable, while the address, phone, transport and express edit texts
    // above it are not.
    view = Utils.findRequiredView(source, R.id.tv_express_cost, "field 'tvExpressCost' and method 'onViewClicked'");
    target.tvExpressCost = Utils.castView(view, R.id.tv_express_cost, "field 'tvExpressCost'", TextView.class);
    view2131298854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The value label and tv_payway_and_invoice are separate views; only the latter forwards
    // clicks.
    target.tvPaywayAndInvoiceValue = Utils.findRequiredViewAsType(source, R.id.tv_payway_and_invoice_value, "field 'tvPaywayAndInvoiceValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_payway_and_invoice, "field 'tvPaywayAndInvoice' and method 'onViewClicked'");
    target.tvPaywayAndInvoice = Utils.castView(view, R.id.tv_payway_and_invoice, "field 'tvPaywayAndInvoice'", TextView.class);
    view2131299294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guarantee, "field 'tvGuarantee' and method 'onViewClicked'");
    target.tvGuarantee = Utils.castView(view, R.id.tv_guarantee, "field 'tvGuarantee'", TextView.class);
    view2131298945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The J and Y groups each bind six text views the same way. Within each group only the date
    // view takes clicks here; tv_j_msg and tv_y_msg are wired further down.
    target.tvJName = Utils.findRequiredViewAsType(source, R.id.tv_j_name, "field 'tvJName'", TextView.class);
    target.tvJSign = Utils.findRequiredViewAsType(source, R.id.tv_j_sign, "field 'tvJSign'", TextView.class);
    target.tvJTaxNum = Utils.findRequiredViewAsType(source, R.id.tv_j_tax_num, "field 'tvJTaxNum'", TextView.class);
    target.tvJBank = Utils.findRequiredViewAsType(source, R.id.tv_j_bank, "field 'tvJBank'", TextView.class);
    target.tvJBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_j_bank_account, "field 'tvJBankAccount'", TextView.class);
    target.tvJAddress = Utils.findRequiredViewAsType(source, R.id.tv_j_address, "field 'tvJAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_j_date, "field 'tvJDate' and method 'onViewClicked'");
    target.tvJDate = Utils.castView(view, R.id.tv_j_date, "field 'tvJDate'", TextView.class);
    view2131298981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The Y group mirrors the J group field for field, so a layout change to one group usually
    // needs the same change to the other here.
    target.tvYName = Utils.findRequiredViewAsType(source, R.id.tv_y_name, "field 'tvYName'", TextView.class);
    target.tvYSign = Utils.findRequiredViewAsType(source, R.id.tv_y_sign, "field 'tvYSign'", TextView.class);
    target.tvYTaxNum = Utils.findRequiredViewAsType(source, R.id.tv_y_tax_num, "field 'tvYTaxNum'", TextView.class);
    target.tvYBank = Utils.findRequiredViewAsType(source, R.id.tv_y_bank, "field 'tvYBank'", TextView.class);
    target.tvYBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_y_bank_account, "field 'tvYBankAccount'", TextView.class);
    target.tvYAddress = Utils.findRequiredViewAsType(source, R.id.tv_y_address, "field 'tvYAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_y_date, "field 'tvYDate' and method 'onViewClicked'");
    target.tvYDate = Utils.castView(view, R.id.tv_y_date, "field 'tvYDate'", TextView.class);
    view2131299829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The RecyclerView is field-only, so clicks on its items do not come through this binding.
    target.rvAddPayWay = Utils.findRequiredViewAsType(source, R.id.rv_add_pay_way, "field 'rvAddPayWay'", RecyclerView.class);
    // rl_add_pay_way is cast to RelativeLayout, not TextView. If the layout uses a different type
    // at this id, the cast throws.
    view = Utils.findRequiredView(source, R.id.rl_add_pay_way, "field 'rlAddPayWay' and method 'onViewClicked'");
    target.rlAddPayWay = Utils.castView(view, R.id.rl_add_pay_way, "field 'rlAddPayWay'", RelativeLayout.class);
    view2131297691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last four click sources have no field on the fragment. Their only reference is kept
    // here, and onViewClicked sees them only through its view argument.
    view = Utils.findRequiredView(source, R.id.clickView, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_j_msg, "method 'onViewClicked'");
    view2131298985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_y_msg, "method 'onViewClicked'");
    view2131299835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddPurchaseContractFragment target = this.target;
    // The target is copied to a local and the field is nulled before anything is cleared, so a
    // second call throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views. The order matches the
    // constructor, but nothing depends on it.
    target.titleTvTitle = null;
    target.tvSave = null;
    target.tvPurchaseTime = null;
    target.tvPurchaseName = null;
    target.tvPurchaseNum = null;
    target.tvPurchaseQuantity = null;
    target.tvPurchaseMoney = null;
    target.tvDate = null;
    target.etAddress = null;
    target.tvName = null;
    target.etPhone = null;
    target.etTransport = null;
    target.etExpress = null;
    target.tvExpressCost = null;
    target.tvPaywayAndInvoiceValue = null;
    target.tvPaywayAndInvoice = null;
    target.tvGuarantee = null;
    target.tvJName = null;
    target.tvJSign = null;
    target.tvJTaxNum = null;
    target.tvJBank = null;
    target.tvJBankAccount = null;
    target.tvJAddress = null;
    target.tvJDate = null;
    target.tvYName = null;
    target.tvYSign = null;
    target.tvYTaxNum = null;
    target.tvYBank = null;
    target.tvYBankAccount = null;
    target.tvYAddress = null;
    target.tvYDate = null;
    target.rvAddPayWay = null;
    target.rlAddPayWay = null;

    // Each listener reaches the fragment through its captured target, so clearing the listener is
    // what breaks the link from view to fragment. The view field is nulled after its listener is
    // removed, because setOnClickListener(null) still needs the view.
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131298746.setOnClickListener(null);
    view2131298746 = null;
    view2131299152.setOnClickListener(null);
    view2131299152 = null;
    view2131298854.setOnClickListener(null);
    view2131298854 = null;
    view2131299294.setOnClickListener(null);
    view2131299294 = null;
    view2131298945.setOnClickListener(null);
    view2131298945 = null;
    view2131298981.setOnClickListener(null);
    view2131298981 = null;
    view2131299829.setOnClickListener(null);
    view2131299829 = null;
    view2131297691.setOnClickListener(null);
    view2131297691 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131298985.setOnClickListener(null);
    view2131298985 = null;
    view2131299835.setOnClickListener(null);
    view2131299835 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
  }
}
