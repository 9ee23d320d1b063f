/*
 * Connects AddCommodityFragment to its layout through ButterKnife. The constructor finds each
 * required view in source, casts it and assigns it to the fragment. The supplier, save, scan, type
 * and back views get a debouncing listener that forwards clicks to onViewClicked. The back button
 * only has a listener and is not stored on the fragment. unbind clears the fragment's fields and
 * then detaches the five listeners through the views kept here. It works only once.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class AddCommodityFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private AddCommodityFragment target;

  private View view2131299636;

  private View view2131299488;

  private View view2131297145;

  private View view2131299749;

  /**
   * Holds the back button only so unbind can detach its listener, because the fragment has no
   * field for it.
   */
  private View view2131297189;

  @UiThread
  public AddCommodityFragment_ViewBinding(final AddCommodityFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_supplier, "field 'tvSupplier' and method 'onViewClicked'");
    target.tvSupplier = Utils.castView(view, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    view2131299636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are fetched and type-checked in one call.
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.recycleViewImg = Utils.findRequiredViewAsType(source, R.id.recycle_view_img, "field 'recycleViewImg'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSpecifications = Utils.findRequiredViewAsType(source, R.id.et_specifications, "field 'etSpecifications'", EditText.class);
    target.etBarCode = Utils.findRequiredViewAsType(source, R.id.et_bar_code, "field 'etBarCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view2131297145 = view;
    // Clicks on the scan icon reach onViewClicked the same way as the other clickable views, with
    // rapid repeats ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131299749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRetailPrice = Utils.findRequiredViewAsType(source, R.id.et_retail_price, "field 'etRetailPrice'", EditText.class);
    target.etPurchasePrice = Utils.findRequiredViewAsType(source, R.id.et_purchase_price, "field 'etPurchasePrice'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The description mentions only the method because the back view is not assigned to any
    // fragment field.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131297189 = view;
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
    AddCommodityFragment target = this.target;
    // Calling unbind twice throws here, so the fragment must release its Unbinder exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment stops holding views after its view is destroyed.
    target.titleTvTitle = null;
    target.tvSupplier = null;
    target.tvSave = null;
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

    // Each listener is removed before its reference is dropped; the back button is handled here
    // like the others, even though it has no field.
    view2131299636.setOnClickListener(null);
    view2131299636 = null;
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131299749.setOnClickListener(null);
    view2131299749 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
