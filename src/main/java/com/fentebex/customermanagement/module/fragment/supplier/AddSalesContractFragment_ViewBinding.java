/*
 * Wires the sales-contract fragment's layout into the fragment's fields and click handling. The
 * constructor looks up each id under the given root and stores the typed view in the fragment. For
 * nine ids it also attaches a debounced listener that forwards to the fragment's single
 * onViewClicked, and keeps the view in this object so unbind can detach it later. unbind then
 * clears both sides, and it can run only once per construction. The fragment's view fields are
 * assigned directly from this class, so they must be visible within this package rather than
 * private.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

/**
 * Fills the fragment's view fields from its layout and routes the clicks of its @OnClick ids;
 * every lookup throws if its id is missing.
 */
public class AddSalesContractFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled. It is null after unbind, and that null is how a second unbind is
   * detected.
   */
  private AddSalesContractFragment target;

  /**
   * Each View field here holds a view that received a click listener, kept only so unbind can
   * remove it. For ids that are also fields, such as this one and target.tvSave, it is the same
   * object, typed as plain View.
   */
  private View tvSaveView;

  private View tvDateView;

  private View tvExpressCostView;

  private View tvJDateView;

  private View tvYDateView;

  private View titleFlLeftView;

  private View tvYMsgView;

  private View tvJMsgView;

  private View ivAddView;

  /**
   * source is the root searched for every id. Each id must exist under it, or the lookup throws
   * IllegalStateException with the quoted description in its message. A layout edit that drops or
   * renames an id therefore fails at bind time instead of leaving a null field. Binding stops at
   * the first failure, so fields and listeners before it stay set and those after it do not.
   */
  @UiThread
  public AddSalesContractFragment_ViewBinding(final AddSalesContractFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // An id that is both a field and a click target is found once as a plain View, then cast.
    // castView throws if the widget in the layout is not a TextView, so changing the widget's
    // class breaks binding.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step queued by the previous accepted click. Its flag is shared by every such
    // listener, so a quick second tap on any other bound view is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method with the clicked view, so the fragment can
        // tell the nine sources apart only from that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain field bindings with no listener. They get no View field here, and unbind
    // only nulls them.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etTransport = Utils.findRequiredViewAsType(source, R.id.et_transport, "field 'etTransport'", EditText.class);
    target.etExpress = Utils.findRequiredViewAsType(source, R.id.et_express, "field 'etExpress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_express_cost, "field 'tvExpressCost' and method 'onViewClicked'");
    target.tvExpressCost = Utils.castView(view, R.id.tv_express_cost, "field 'tvExpressCost'", TextView.class);
    tvExpressCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPercent = Utils.findRequiredViewAsType(source, R.id.et_percent, "field 'etPercent'", EditText.class);
    target.etSumMoney = Utils.findRequiredViewAsType(source, R.id.et_sum_money, "field 'etSumMoney'", EditText.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    target.tvSalesTime = Utils.findRequiredViewAsType(source, R.id.tv_sales_time, "field 'tvSalesTime'", TextView.class);
    target.tvSalesName = Utils.findRequiredViewAsType(source, R.id.tv_sales_name, "field 'tvSalesName'", TextView.class);
    target.tvSalesNum = Utils.findRequiredViewAsType(source, R.id.tv_sales_num, "field 'tvSalesNum'", TextView.class);
    target.tvSalesMoney = Utils.findRequiredViewAsType(source, R.id.tv_sales_money, "field 'tvSalesMoney'", TextView.class);
    target.tvSalesQuantity = Utils.findRequiredViewAsType(source, R.id.tv_sales_quantity, "field 'tvSalesQuantity'", TextView.class);
    // The tvJ* and tvY* groups bind two parallel sets of eight text views. Each set has one
    // further clickable date view, tvJDate and tvYDate, bound after it.
    target.tvJName = Utils.findRequiredViewAsType(source, R.id.tv_j_name, "field 'tvJName'", TextView.class);
    target.tvJSign = Utils.findRequiredViewAsType(source, R.id.tv_j_sign, "field 'tvJSign'", TextView.class);
    target.tvJTaxNum = Utils.findRequiredViewAsType(source, R.id.tv_j_tax_num, "field 'tvJTaxNum'", TextView.class);
    target.tvJBank = Utils.findRequiredViewAsType(source, R.id.tv_j_bank, "field 'tvJBank'", TextView.class);
    target.tvJBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_j_bank_account, "field 'tvJBankAccount'", TextView.class);
    target.tvJAddress = Utils.findRequiredViewAsType(source, R.id.tv_j_address, "field 'tvJAddress'", TextView.class);
    target.tvJPhone = Utils.findRequiredViewAsType(source, R.id.tv_j_phone, "field 'tvJPhone'", TextView.class);
    target.tvJFax = Utils.findRequiredViewAsType(source, R.id.tv_j_fax, "field 'tvJFax'", TextView.class);
    // Like tv_date above, this date view is both stored and clickable. It shares the one handler,
    // so a click here reaches onViewClicked with this view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_j_date, "field 'tvJDate' and method 'onViewClicked'");
    target.tvJDate = Utils.castView(view, R.id.tv_j_date, "field 'tvJDate'", TextView.class);
    tvJDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYName = Utils.findRequiredViewAsType(source, R.id.tv_y_name, "field 'tvYName'", TextView.class);
    target.tvYSign = Utils.findRequiredViewAsType(source, R.id.tv_y_sign, "field 'tvYSign'", TextView.class);
    target.tvYTaxNum = Utils.findRequiredViewAsType(source, R.id.tv_y_tax_num, "field 'tvYTaxNum'", TextView.class);
    target.tvYBank = Utils.findRequiredViewAsType(source, R.id.tv_y_bank, "field 'tvYBank'", TextView.class);
    target.tvYBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_y_bank_account, "field 'tvYBankAccount'", TextView.class);
    target.tvYAddress = Utils.findRequiredViewAsType(source, R.id.tv_y_address, "field 'tvYAddress'", TextView.class);
    target.tvYPhone = Utils.findRequiredViewAsType(source, R.id.tv_y_phone, "field 'tvYPhone'", TextView.class);
    target.tvYFax = Utils.findRequiredViewAsType(source, R.id.tv_y_fax, "field 'tvYFax'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_y_date, "field 'tvYDate' and method 'onViewClicked'");
    target.tvYDate = Utils.castView(view, R.id.tv_y_date, "field 'tvYDate'", TextView.class);
    tvYDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the ids are click-only. The fragment gets no field for them, so this object's
    // View field is the only reference kept to each view.
    view = Utils.findRequiredView(source, R.id.title_fl_left, "method 'onViewClicked'");
    titleFlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_y_msg, "method 'onViewClicked'");
    tvYMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_j_msg, "method 'onViewClicked'");
    tvJMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last listener attached. If any earlier lookup threw, none of the later
    // listeners, including this one, was set.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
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
    // Copies the target into a local and clears this.target before doing anything else. A second
    // call then throws IllegalStateException instead of repeating the work on a fragment already
    // released.
    AddSalesContractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment stops referring to views of a layout
    // that is being torn down. Fragment code that reads these fields after unbind sees null.
    target.titleTvTitle = null;
    target.tvSave = null;
    target.tvDate = null;
    target.etAddress = null;
    target.etName = null;
    target.etPhone = null;
    target.etTransport = null;
    target.etExpress = null;
    target.tvExpressCost = null;
    target.etPercent = null;
    target.etSumMoney = null;
    target.etDay = null;
    target.tvSalesTime = null;
    target.tvSalesName = null;
    target.tvSalesNum = null;
    target.tvSalesMoney = null;
    target.tvSalesQuantity = null;
    target.tvJName = null;
    target.tvJSign = null;
    target.tvJTaxNum = null;
    target.tvJBank = null;
    target.tvJBankAccount = null;
    target.tvJAddress = null;
    target.tvJPhone = null;
    target.tvJFax = null;
    target.tvJDate = null;
    target.tvYName = null;
    target.tvYSign = null;
    target.tvYTaxNum = null;
    target.tvYBank = null;
    target.tvYBankAccount = null;
    target.tvYAddress = null;
    target.tvYPhone = null;
    target.tvYFax = null;
    target.tvYDate = null;

    // Each anonymous listener captures the fragment. Removing the listener from its view, then
    // clearing this object's View field, leaves neither the views nor this binding holding the
    // fragment.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvExpressCostView.setOnClickListener(null);
    tvExpressCostView = null;
    tvJDateView.setOnClickListener(null);
    tvJDateView = null;
    tvYDateView.setOnClickListener(null);
    tvYDateView = null;
    titleFlLeftView.setOnClickListener(null);
    titleFlLeftView = null;
    tvYMsgView.setOnClickListener(null);
    tvYMsgView = null;
    tvJMsgView.setOnClickListener(null);
    tvJMsgView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
