/*
 * Connects a ContractFirstFloorFragment to its inflated view through ButterKnife. The constructor
 * looks up the pager and the two tab labels and stores them into the fragment's fields. It then
 * attaches debounced click listeners that forward to the fragment's changeToPersonal,
 * changeToTeam, back and addContract methods. unbind releases all of this once, and a second call
 * throws.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContractFirstFloorFragment_ViewBinding implements Unbinder {
  private ContractFirstFloorFragment target;

  /**
   * Each clicked view is kept so that unbind can detach its listener after the fragment's own
   * fields have been cleared.
   */
  private View personalView;
  private View teamView;
  private View backView;
  private View addContractView;

  public ContractFirstFloorFragment_ViewBinding(final ContractFirstFloorFragment target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source,
        com.fentebex.customermanagement.R.id.viewpager, "field 'viewPager'",
        ViewPager.class);
    // findRequiredView throws if source lacks this id, so the layout must contain every id used
    // here; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.tv_personal,
        "field 'tvPersonal' and method 'changeToPersonal'");
    target.tvPersonal = Utils.castView(view,
        com.fentebex.customermanagement.R.id.tv_personal,
        "field 'tvPersonal'", TextView.class);
    personalView = view;
    // DebouncingOnClickListener suppresses repeated clicks posted in quick succession, so a rapid
    // double tap calls changeToPersonal only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeToPersonal();
      }
    });
    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.tv_team,
        "field 'tvTeam' and method 'changeToTeam'");
    target.tvTeam = Utils.castView(view, com.fentebex.customermanagement.R.id.tv_team,
        "field 'tvTeam'", TextView.class);
    teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeToTeam();
      }
    });
    // The back and add-contract views only get listeners; the fragment has no fields for them, so
    // only this class holds them.
    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.back,
        "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.add_contract,
        "method 'addContract'");
    addContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addContract();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and then nulling the field makes a repeated unbind fail fast
    // instead of touching views that are already released.
    ContractFirstFloorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPersonal = null;
    target.tvTeam = null;

    // The listeners capture target, so they are removed before the references are dropped;
    // otherwise the views would keep the fragment reachable.
    personalView.setOnClickListener(null);
    personalView = null;
    teamView.setOnClickListener(null);
    teamView = null;
    backView.setOnClickListener(null);
    backView = null;
    addContractView.setOnClickListener(null);
    addContractView = null;
  }
}
