/*
 * Connects HomeFragment to its inflated layout under ButterKnife's Unbinder contract. The
 * constructor looks up each view id in source and casts three of the views into the fragment's
 * tvMember, tvTime and llDealCount fields. It also keeps every clickable view in a private field
 * and attaches a DebouncingOnClickListener that calls the matching fragment method. unbind
 * reverses this by clearing the fragment's fields and detaching each listener, and it may run only
 * once per instance.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * Each of these View fields keeps a clicked view so unbind can remove its listener, including
   * the views the fragment itself never stores.
   */
  private View tvMemberView;

  private View tvTimeView;

  private View llDealCountView;

  private View llMoneyView;

  private View llMyCustomerView;

  private View llTeamCustomerView;

  private View llAddFollowUpView;

  private View llAddCustomerView;

  private View llDailyLogView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception built from this description when the id is absent from
    // source, so a layout missing any of these views fails at binding rather than on first click.
    view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember' and method 'chooseMember'");
    target.tvMember = Utils.castView(view, R.id.tv_member, "field 'tvMember'", TextView.class);
    tvMemberView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls chooseMember once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'chooseTime'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deal_count, "field 'llDealCount' and method 'toDealCount'");
    target.llDealCount = Utils.castView(view, R.id.ll_deal_count, "field 'llDealCount'", LinearLayout.class);
    llDealCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDealCount();
      }
    });
    // ll_money has no matching fragment field, so only the view reference for unbinding and the
    // click listener are kept.
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'toDealMoney'");
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDealMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_customer, "method 'turnToMyCustomer'");
    llMyCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToMyCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_customer, "method 'turnToTeamCustomer'");
    llTeamCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToTeamCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_follow_up, "method 'turnToAddFollowUp'");
    llAddFollowUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToAddFollowUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_customer, "method 'turnToAddCustomer'");
    llAddCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToAddCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daily_log, "method 'turnToDailyLog'");
    llDailyLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToDailyLog();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view hierarchy be released while the
    // fragment object lives on.
    target.tvMember = null;
    target.tvTime = null;
    target.llDealCount = null;

    // Listeners are removed so a view still referenced elsewhere can no longer call into the
    // fragment.
    tvMemberView.setOnClickListener(null);
    tvMemberView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    llDealCountView.setOnClickListener(null);
    llDealCountView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    llMyCustomerView.setOnClickListener(null);
    llMyCustomerView = null;
    llTeamCustomerView.setOnClickListener(null);
    llTeamCustomerView = null;
    llAddFollowUpView.setOnClickListener(null);
    llAddFollowUpView = null;
    llAddCustomerView.setOnClickListener(null);
    llAddCustomerView = null;
    llDailyLogView.setOnClickListener(null);
    llDailyLogView = null;
  }
}
