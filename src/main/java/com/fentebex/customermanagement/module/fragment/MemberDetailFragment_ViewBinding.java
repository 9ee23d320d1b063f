/*
 * The constructor looks up the profile views by id in source, stores them in the fragment and
 * attaches three click listeners. Each listener calls a different no-argument fragment method
 * rather than a shared handler. Only the three clickable views are kept here, because unbind needs
 * them to detach listeners; the back icon has no fragment field at all. A missing id throws during
 * construction, and unbind throws if it runs twice.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

/**
 * Binds the member profile's views. The phone calls toTel, the edit text toEdit and the back icon back.
 */
public class MemberDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null check guards against a second unbind.
   */
  private MemberDetailFragment target;

  /**
   * Kept only so unbind can remove the listener set below.
   */
  private View view_tv_phone;

  private View view_tv_edit;

  private View view_iv_back;

  public MemberDetailFragment_ViewBinding(final MemberDetailFragment target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'toTel'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view_tv_phone = view;
    // The clicked view is not passed on, because toTel takes no argument; debouncing drops a rapid
    // repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTel();
      }
    });
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
    target.tvContractPhone = Utils.findRequiredViewAsType(source, R.id.tv_contract_phone, "field 'tvContractPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvEmployeeNum = Utils.findRequiredViewAsType(source, R.id.tv_employee_num, "field 'tvEmployeeNum'", TextView.class);
    target.tvBir = Utils.findRequiredViewAsType(source, R.id.tv_bir, "field 'tvBir'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    // Untyped lookup: the field takes the view as a plain View, so no type check runs for it.
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvEnterData = Utils.findRequiredViewAsType(source, R.id.tv_enter_data, "field 'tvEnterData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'toEdit'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view_tv_edit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEdit();
      }
    });
    target.tvBeloneTeam = Utils.findRequiredViewAsType(source, R.id.tv_belone_team, "field 'tvBeloneTeam'", TextView.class);
    // Only the method is named here; the view is held solely in view_iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before this.target is cleared, so the fields below stay reachable.
    MemberDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all seventeen fields the constructor set, so the fragment keeps no views from the old
    // layout.
    target.ivHead = null;
    target.tvPhone = null;
    target.tvClass = null;
    target.tvDepart = null;
    target.tvContractName = null;
    target.tvContractPhone = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvEmployeeNum = null;
    target.tvBir = null;
    target.tvSex = null;
    target.tvMail = null;
    target.title = null;
    target.titleTvTitle = null;
    target.tvEnterData = null;
    target.tvEdit = null;
    target.tvBeloneTeam = null;

    // Detaching each listener drops the fragment reference held by the anonymous class, and then
    // the stored view is released.
    view_tv_phone.setOnClickListener(null);
    view_tv_phone = null;
    view_tv_edit.setOnClickListener(null);
    view_tv_edit = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
