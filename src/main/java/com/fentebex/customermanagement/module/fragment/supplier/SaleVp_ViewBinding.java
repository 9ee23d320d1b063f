/*
 * Binds SaleVp's layout by looking up the pager, two tab TextViews and the top layout by id into
 * the fragment's package-private fields. It also routes clicks on the personal tab, team tab, back
 * icon and add icon to clickPerson, clickTeam, finishPage and addCustom. Each clicked view is kept
 * in a field so unbind can detach its listener. findRequiredView throws when an id is absent from
 * the inflated view, and the quoted text names the field or method that needed it.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class SaleVp_ViewBinding implements Unbinder {
  private SaleVp target;

  private View tvPersonalView;
  private View tvTeamView;
  private View ivTitleBackView;
  private View ivAddView;

  public SaleVp_ViewBinding(final SaleVp target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // tv_personal is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'clickPerson'");
    target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    tvPersonalView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'clickTeam'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    tvTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTeam();
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // Only a click is bound here, so no fragment field holds the back icon.
    view = Utils.findRequiredView(source, R.id.iv_title_back_, "method 'finishPage'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'addCustom'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCustom();
      }
    });
  }

  @Override
  public void unbind() {
    // The target field is cleared first, so a second unbind throws IllegalStateException instead
    // of touching views that are already released.
    SaleVp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPersonal = null;
    target.tvTeam = null;
    target.rlTop = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    tvPersonalView.setOnClickListener(null);
    tvPersonalView = null;
    tvTeamView.setOnClickListener(null);
    tvTeamView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
