/*
 * Connects CaigouVp's annotated fields and click handlers to views in the inflated layout, and
 * later detaches them. The constructor looks up each required view by id and assigns it to the
 * fragment's field. It also installs debouncing click listeners that forward to clickPerson,
 * clickTeam, finishPage and addCustom. The four clickable views are kept so that unbind can remove
 * their listeners, and unbind may run only once.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class CaigouVp_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to detect that bindings were already cleared.
   */
  private CaigouVp target;

  private View personalView;
  private View teamView;
  private View backView;
  private View addView;

  @UiThread
  public CaigouVp_ViewBinding(final CaigouVp target, View source) {
    this.target = target;

    View view;
    // A layout missing any of these ids fails here with an exception, rather than on first use of
    // the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'clickPerson'");
    target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    personalView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on a
    // tab fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'clickTeam'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTeam();
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // The back and add views have no field in the fragment; they are kept only so unbind can clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.iv_title_back_, "method 'finishPage'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'addCustom'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCustom();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaigouVp target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPersonal = null;
    target.tvTeam = null;
    target.rlTop = null;

    // Removing the listeners stops clicks from reaching a fragment whose view fields are now null.
    personalView.setOnClickListener(null);
    personalView = null;
    teamView.setOnClickListener(null);
    teamView = null;
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
