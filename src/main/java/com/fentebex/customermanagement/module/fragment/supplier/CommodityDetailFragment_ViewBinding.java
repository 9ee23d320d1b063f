/*
 * Attaches CommodityDetailFragment's annotated view fields and its single click handler to the
 * inflated layout, and detaches them on unbind. The constructor looks up each view by id and
 * writes it into the fragment. For save, edit, type and back it installs a debouncing listener
 * that passes the clicked view to onViewClicked, which tells them apart by id. Those four views
 * are kept here so that unbind can remove their listeners after clearing the fragment's fields.
 * Binding is marked for the UI thread, and unbind may be called only once.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class CommodityDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind and checked there to detect a repeated call.
   */
  private CommodityDetailFragment target;

  /**
   * Only the clickable views are kept; plain fields need nothing beyond being set to null.
   */
  private View saveView;
  private View editView;
  private View typeView;
  private View backView;

  @UiThread
  public CommodityDetailFragment_ViewBinding(final CommodityDetailFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    // Passes p0, the clicked view, so onViewClicked can switch on its id; the debounce drops rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleViewImg = Utils.findRequiredViewAsType(source, R.id.recycle_view_img, "field 'recycleViewImg'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSpecifications = Utils.findRequiredViewAsType(source, R.id.et_specifications, "field 'etSpecifications'", EditText.class);
    target.etBarCode = Utils.findRequiredViewAsType(source, R.id.et_bar_code, "field 'etBarCode'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRetailPrice = Utils.findRequiredViewAsType(source, R.id.et_retail_price, "field 'etRetailPrice'", EditText.class);
    target.etPurchasePrice = Utils.findRequiredViewAsType(source, R.id.et_purchase_price, "field 'etPurchasePrice'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.iv_right_supplier = Utils.findRequiredViewAsType(source, R.id.iv_right_supplier, "field 'iv_right_supplier'", ImageView.class);
    target.iv_right_2 = Utils.findRequiredViewAsType(source, R.id.iv_right_2, "field 'iv_right_2'", ImageView.class);
    target.rl_iv = Utils.findRequiredViewAsType(source, R.id.rl_iv, "field 'rl_iv'", RelativeLayout.class);
    target.tv_choose_label = Utils.findRequiredViewAsType(source, R.id.tv_choose_label, "field 'tv_choose_label'", TextView.class);
    // Back has no field in the fragment, so only the listener and the kept reference are set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    CommodityDetailFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the fragment no longer references these views.
    target.titleTvTitle = null;
    target.tvSave = null;
    target.tvSupplier = null;
    target.ivEdit = null;
    target.recycleViewImg = null;
    target.etName = null;
    target.etSpecifications = null;
    target.etBarCode = null;
    target.ivScan = null;
    target.etBrand = null;
    target.tvType = null;
    target.etRetailPrice = null;
    target.etPurchasePrice = null;
    target.etRemark = null;
    target.iv_right_supplier = null;
    target.iv_right_2 = null;
    target.rl_iv = null;
    target.tv_choose_label = null;

    // Listeners are removed before the references are dropped, so later clicks cannot call into
    // the fragment.
    saveView.setOnClickListener(null);
    saveView = null;
    editView.setOnClickListener(null);
    editView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
