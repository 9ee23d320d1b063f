/*
 * Binds the five view fields of the contacts adapter's row holder to views found by id in a row,
 * and clears them again on unbind. The constructor does the binding. unbind nulls the target
 * first, so a second unbind call throws IllegalStateException.
 */
package com.fentebex.customermanagement.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class AddCustomAddContactsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddCustomAddContactsAdapter.MyViewHolder target;

  @UiThread
  public AddCustomAddContactsAdapter$MyViewHolder_ViewBinding(AddCustomAddContactsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the row or the view
    // is not of the given class, so a layout change fails at bind time rather than later.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_title, "field 'tvTitle'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.ivDele = Utils.findRequiredViewAsType(source, R.id.iv_dele_contact, "field 'ivDele'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddCustomAddContactsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvTitle = null;
    target.etEmail = null;
    target.ivDele = null;
  }
}
