/*
 * Binds an OrganizationFragment's views to its fields and click handlers, using ButterKnife's
 * lookup helpers on the given root view. The constructor finds each required view by resource id,
 * casts it where a typed field needs it, and attaches a debouncing click listener that forwards to
 * the fragment. Views that carry a listener are also kept in this object's own fields. unbind
 * reverses both steps, clearing the fragment's fields and detaching each listener, and may succeed
 * only once per binding.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class OrganizationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OrganizationFragment target;

  /**
   * Held only so unbind can detach its listener. The other View fields below serve the same
   * purpose.
   */
  private View searchView;

  private View addPersonView;

  private View addDepartmentView;

  private View setDepartmentView;

  private View toDepartmentH5View;

  private View backView;

  private View toSettingView;

  public OrganizationFragment_ViewBinding(final OrganizationFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped view is found first so the same instance can be
    // cast into a fragment field and also given a listener.
    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.rvDepart = Utils.findRequiredViewAsType(source, R.id.rv_depart, "field 'rvDepart'", RecyclerView.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    // The description string names both the field and the handler, so a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'search'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    searchView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so rapid taps do not call search repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    // Add-person, add-department and set-department all call addDepartmentOrPerson with the
    // clicked view, so that method must tell the three apart from the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_add_person, "field 'tvAddPerson' and method 'addDepartmentOrPerson'");
    target.tvAddPerson = Utils.castView(view, R.id.tv_add_person, "field 'tvAddPerson'", TextView.class);
    addPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDepartmentOrPerson(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_department, "field 'tvAddDepartment' and method 'addDepartmentOrPerson'");
    target.tvAddDepartment = Utils.castView(view, R.id.tv_add_department, "field 'tvAddDepartment'", TextView.class);
    addDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDepartmentOrPerson(p0);
      }
    });
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_set_department, "field 'llSetDepartment' and method 'addDepartmentOrPerson'");
    target.llSetDepartment = Utils.castView(view, R.id.ll_set_department, "field 'llSetDepartment'", LinearLayout.class);
    setDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDepartmentOrPerson(p0);
      }
    });
    // The add-image, back and option views have no fragment field. They are looked up only to
    // receive listeners, so this object is their only holder here.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'toDepartmentH5'");
    toDepartmentH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDepartmentH5();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_option, "method 'toSetting'");
    toSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the fragment's fields are
    // nulled, so a later call hits the null check and throws.
    OrganizationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.rvDepart = null;
    target.rvMember = null;
    target.rvTitle = null;
    target.rlSearch = null;
    target.tvAddPerson = null;
    target.tvAddDepartment = null;
    target.llAdd = null;
    target.llSetDepartment = null;

    // Clearing each listener drops the view's reference to the anonymous class, which captures the
    // fragment.
    searchView.setOnClickListener(null);
    searchView = null;
    addPersonView.setOnClickListener(null);
    addPersonView = null;
    addDepartmentView.setOnClickListener(null);
    addDepartmentView = null;
    setDepartmentView.setOnClickListener(null);
    setDepartmentView = null;
    toDepartmentH5View.setOnClickListener(null);
    toDepartmentH5View = null;
    backView.setOnClickListener(null);
    backView = null;
    toSettingView.setOnClickListener(null);
    toSettingView = null;
  }
}
