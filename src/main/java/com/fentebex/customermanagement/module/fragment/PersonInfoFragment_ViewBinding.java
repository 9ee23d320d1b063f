/*
 * Butter Knife binding for PersonInfoFragment. The constructor looks up each annotated view in the
 * inflated layout and assigns it to the fragment's fields. It then puts a click listener on the
 * phone row that forwards to onClick. unbind reverses all of this, so the fragment's view fields
 * are null before the constructor runs and again after unbind.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PersonInfoFragment_ViewBinding implements Unbinder {
  private PersonInfoFragment target;

  /**
   * Kept so unbind can remove the listener it installed; the fragment has no field for this row.
   */
  private View rlPhoneView;

  public PersonInfoFragment_ViewBinding(final PersonInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBir = Utils.findRequiredViewAsType(source, R.id.tv_bir, "field 'tvBir'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
    target.tvContracts = Utils.findRequiredViewAsType(source, R.id.tv_contracts, "field 'tvContracts'", TextView.class);
    target.tvContractsPhone = Utils.findRequiredViewAsType(source, R.id.tv_contracts_phone, "field 'tvContractsPhone'", TextView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.m_rf, "field 'mRf'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    rlPhoneView = view;
    // DebouncingOnClickListener ignores a click that follows one just handled, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoFragment target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above fails on any later call.
    this.target = null;

    // Dropping the view references lets the old views be collected while the fragment object
    // itself stays alive.
    target.ivHead = null;
    target.tvName = null;
    target.tvDepart = null;
    target.tvPosition = null;
    target.tvNum = null;
    target.tvSex = null;
    target.tvBir = null;
    target.tvClass = null;
    target.tvPhone = null;
    target.tvMail = null;
    target.tvHobby = null;
    target.tvContracts = null;
    target.tvContractsPhone = null;
    target.mRf = null;

    // Removing the listener also drops its reference to target.
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
  }
}
