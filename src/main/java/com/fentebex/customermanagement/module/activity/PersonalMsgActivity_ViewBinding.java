/*
 * Binds the personal-info screen's views into the activity's fields and wires the modify-info
 * view's click to modifyInfo. The constructor requires each id to exist in the given view tree and
 * throws otherwise. unbind nulls every bound field, detaches the single click listener, and allows
 * only one call. Each bind assigns fields in place, so the activity must not be using these views
 * after unbind.
 */
package com.fentebex.customermanagement.module.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class PersonalMsgActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private PersonalMsgActivity target;

  /**
   * Only the modify-info view has a listener, so it is the only view kept for unbinding.
   */
  private View view2131297068;

  public PersonalMsgActivity_ViewBinding(PersonalMsgActivity target) {
    // Uses the decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any root that contains all the required ids.
   */
  public PersonalMsgActivity_ViewBinding(final PersonalMsgActivity target, View source) {
    this.target = target;

    View view;
    target.tvEmployeeNum = Utils.findRequiredViewAsType(source, R.id.tv_employee_num, "field 'tvEmployeeNum'", TextView.class);
    target.tvEnterData = Utils.findRequiredViewAsType(source, R.id.tv_enter_data, "field 'tvEnterData'", TextView.class);
    target.tvBeloneTeam = Utils.findRequiredViewAsType(source, R.id.tv_belone_team, "field 'tvBeloneTeam'", TextView.class);
    target.tvWorkPosition = Utils.findRequiredViewAsType(source, R.id.tv_work_position, "field 'tvWorkPosition'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBir = Utils.findRequiredViewAsType(source, R.id.tv_bir, "field 'tvBir'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The field named tvAdmin is bound to the view id tv_admin_rank.
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin_rank, "field 'tvAdmin'", TextView.class);
    target.tvContactsName = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tvContactsName'", TextView.class);
    // tvContactsNum is bound to the id tv_contacts_name_num.
    target.tvContactsNum = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name_num, "field 'tvContactsNum'", TextView.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    // rootView is bound as a plain View with no cast, because initView uses it only for
    // marginTopBar.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    // The click handler calls modifyInfo with no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.iv_modify_info, "method 'modifyInfo'");
    view2131297068 = view;
    // Debouncing drops rapid repeat taps, which keeps a fast double tap from starting the edit
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.modifyInfo();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalMsgActivity target = this.target;
    // A repeated unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmployeeNum = null;
    target.tvEnterData = null;
    target.tvBeloneTeam = null;
    target.tvWorkPosition = null;
    target.tvSex = null;
    target.tvBir = null;
    target.tvMail = null;
    target.tvPhone = null;
    target.tvAdmin = null;
    target.tvContactsName = null;
    target.tvContactsNum = null;
    target.title_tv_title = null;
    target.rootView = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the released activity.
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
  }
}
