/*
 * Connects AddDepartFragment to its layout. It finds the title, save, department and name views by
 * id, stores them in the fragment's fields, and routes clicks on save, department and back to
 * popSaveDialog, chooseDepart and back. A missing id or wrong view type throws
 * IllegalStateException during construction. unbind, allowed once, nulls the four fields and
 * removes the three listeners.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class AddDepartFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a repeated unbind throws instead of clearing twice.
   */
  private AddDepartFragment target;

  private View view2131297189;

  private View view2131298782;

  private View view2131299488;

  public AddDepartFragment_ViewBinding(final AddDepartFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_tv_title, "field 'titleTvTitle'");
    target.titleTvTitle = Utils.castView(view, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // Save and department views are held both as fragment fields and here, so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'popSaveDialog'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_depart, "field 'tvDepart' and method 'chooseDepart'");
    target.tvDepart = Utils.castView(view, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    view2131298782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDepart();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // back_layout has no fragment field; this object holds its only reference for unbinding.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'back'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    AddDepartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.tvSave = null;
    target.tvDepart = null;
    target.etName = null;

    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131298782.setOnClickListener(null);
    view2131298782 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
