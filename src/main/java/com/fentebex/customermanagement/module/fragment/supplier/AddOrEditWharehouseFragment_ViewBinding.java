/*
 * Connects AddOrEditWharehouseFragment to its layout with ButterKnife. The constructor finds each
 * required view in source and assigns it to the fragment's field. Clicks on save, name, edit and
 * back go to the fragment's onViewClicked through debouncing listeners. unbind clears the
 * fragment's fields and the listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class AddOrEditWharehouseFragment_ViewBinding implements Unbinder {
  private AddOrEditWharehouseFragment target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners; the back view has no
   * field on the fragment.
   */
  private View viewSave;

  private View viewName;

  private View viewEdit;

  private View viewBack;

  public AddOrEditWharehouseFragment_ViewBinding(final AddOrEditWharehouseFragment target,
      View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is missing from the layout, so
    // a successful constructor leaves every bound field set.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, which keeps a fast
    // double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWharehouse = Utils.findRequiredViewAsType(source, R.id.et_wharehouse, "field 'etWharehouse'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.vPhone = Utils.findRequiredView(source, R.id.v_phone, "field 'vPhone'");
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound only for its click, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOrEditWharehouseFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.tvSave = null;
    target.etWharehouse = null;
    target.etAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.vPhone = null;
    target.rlPhone = null;
    target.etRemark = null;
    target.ivEdit = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
