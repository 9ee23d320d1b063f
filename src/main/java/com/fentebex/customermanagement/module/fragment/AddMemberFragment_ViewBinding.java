/*
 * Binds AddMemberFragment's views and click handlers from an inflated root view, following
 * ButterKnife's Unbinder contract. The constructor looks up each required view by id, stores it on
 * the fragment's fields, and wires the save, department, role and back clicks to fragment methods.
 * unbind later clears those fields and listeners. The constructor must run before the fragment
 * touches its views, and unbind may run only once.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class AddMemberFragment_ViewBinding implements Unbinder {
  private AddMemberFragment target;

  /**
   * Each clickable view is also kept here so unbind can detach its listener. The back view has no
   * fragment field, so this is its only reference.
   */
  private View view2131299488;

  private View view2131298782;

  private View view2131299454;

  private View view2131297189;

  public AddMemberFragment_ViewBinding(final AddMemberFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // findRequiredView throws if the id is absent from source, and the description string only
    // feeds that error message. The view is fetched as a plain View so it can both be cast into
    // the field and be given a listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'popSaveDialog'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    // The debouncing listener filters taps that arrive in quick succession, so a rapid double tap
    // does not call popSaveDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_depart, "field 'tvDepart' and method 'chooseDepartment'");
    target.tvDepart = Utils.castView(view, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    view2131298782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDepartment();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_role, "field 'tv_role' and method 'setRole'");
    target.tv_role = Utils.castView(view, R.id.tv_role, "field 'tv_role'", TextView.class);
    view2131299454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRole();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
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
    AddMemberFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of silently clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.tvSave = null;
    target.tvDepart = null;
    target.etName = null;
    target.etPhone = null;
    target.etPosition = null;
    target.tv_role = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131298782.setOnClickListener(null);
    view2131298782 = null;
    view2131299454.setOnClickListener(null);
    view2131299454 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
