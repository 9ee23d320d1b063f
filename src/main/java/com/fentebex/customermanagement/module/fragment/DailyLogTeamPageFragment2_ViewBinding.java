/*
 * Binds the title, date text, list and refresh views of DailyLogTeamPageFragment2. Clicks on
 * tv_date, finish and tv_choose_all all go to its single onClick, which tells them apart by id.
 * unbind clears the four fields, detaches the three listeners, and throws if called a second time.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DailyLogTeamPageFragment2_ViewBinding implements Unbinder {
  private DailyLogTeamPageFragment2 target;

  /**
   * This and the next two fields hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view2131298746;

  private View view2131297189;

  private View view2131298535;

  public DailyLogTeamPageFragment2_ViewBinding(final DailyLogTeamPageFragment2 target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_date is both a field and a click source, so it is found once and cast rather than looked
    // up twice.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onClick'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view2131298746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_all, "method 'onClick'");
    view2131298535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DailyLogTeamPageFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail with IllegalStateException.
    this.target = null;

    target.mTvTitle = null;
    target.mTvDate = null;
    target.recyclerView = null;
    target.mRf = null;

    view2131298746.setOnClickListener(null);
    view2131298746 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131298535.setOnClickListener(null);
    view2131298535 = null;
  }
}
