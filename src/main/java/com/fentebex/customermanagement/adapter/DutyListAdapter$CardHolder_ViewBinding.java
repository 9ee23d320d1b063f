/*
 * Fills the view fields of DutyListAdapter.CardHolder from a row view, and clears them again. The
 * constructor looks up each view by its id and casts it to the field's type. unbind sets every
 * field to null and drops the reference to the holder, so it can run only once.
 */
package com.fentebex.customermanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class DutyListAdapter$CardHolder_ViewBinding implements Unbinder {
  private DutyListAdapter.CardHolder target;

  public DutyListAdapter$CardHolder_ViewBinding(DutyListAdapter.CardHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the id is absent or the view has a
    // different type.
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvFax = Utils.findRequiredViewAsType(source, R.id.tv_fax, "field 'tvFax'", TextView.class);
  }

  @Override
  public void unbind() {
    DutyListAdapter.CardHolder target = this.target;
    // The first call clears target, so a second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEdit = null;
    target.tvCompany = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvBank = null;
    target.tvBankAccount = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvFax = null;
  }
}
