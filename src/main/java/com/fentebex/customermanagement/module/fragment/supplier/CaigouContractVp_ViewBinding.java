/*
 * Binds the pager, both tab labels and the top row into CaigouContractVp's fields, and attaches
 * debouncing click listeners: the tabs call clickPerson and clickTeam, the back icon calls
 * finishPage and the add icon calls addCustom. The clickable views are kept here so that unbind
 * can remove their listeners. unbind also nulls the fragment's fields and throws if called a
 * second time.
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

public class CaigouContractVp_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, and unbind checks it to detect a repeated
   * call.
   */
  private CaigouContractVp target;

  /**
   * Held only so that unbind can detach the listener; there is one field for each of the four
   * clicked ids.
   */
  private View view2131299313;

  private View view2131299666;

  private View view2131297190;

  private View view2131296930;

  public CaigouContractVp_ViewBinding(final CaigouContractVp target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the layout lacks its id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Each tab label is both a styled field and a click target, so a single lookup is cast,
    // assigned and remembered.
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'clickPerson'");
    target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    view2131299313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'clickTeam'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    view2131299666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTeam();
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // The back and add icons only get listeners; the fragment holds no field for either of them.
    view = Utils.findRequiredView(source, R.id.iv_title_back_, "method 'finishPage'");
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'addCustom'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCustom();
      }
    });
  }

  @Override
  public void unbind() {
    CaigouContractVp target = this.target;
    // A second call throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPersonal = null;
    target.tvTeam = null;
    target.rlTop = null;

    // Only the remembered views lose their listeners, after the fragment fields have been nulled.
    view2131299313.setOnClickListener(null);
    view2131299313 = null;
    view2131299666.setOnClickListener(null);
    view2131299666 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
  }
}
