/*
 * Connects TeamGoalDetailFragment2's package-private view fields to views inside an inflated
 * layout and sends three clicks to its onViewClicked. The constructor finds each id under source
 * and casts it to the field's type. It keeps the three clickable views in view2131297189,
 * view2131297933 and view2131297848 so that unbind can detach their listeners later. unbind drops
 * the target, nulls every bound field and clears those listeners, and calling it a second time
 * throws IllegalStateException.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TeamGoalDetailFragment2_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and null marks that the bindings were already
   * cleared.
   */
  private TeamGoalDetailFragment2 target;

  /**
   * Holds the back button view found under iv_title_back, kept so unbind can remove its listener.
   */
  private View view2131297189;

  /**
   * Holds the rl_select_year row that opens the year popup.
   */
  private View view2131297933;

  /**
   * Holds the rl_month row that opens the month popup.
   */
  private View view2131297848;

  public TeamGoalDetailFragment2_ViewBinding(final TeamGoalDetailFragment2 target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing id fails with a
    // message saying which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // A debouncing listener ignores a further tap that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds the view and casts it in one step, failing if the id is absent or the view has another
    // type.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.ivStage = Utils.findRequiredViewAsType(source, R.id.iv_stage, "field 'ivStage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_year, "field 'rlSelectYear' and method 'onViewClicked'");
    target.rlSelectYear = Utils.castView(view, R.id.rl_select_year, "field 'rlSelectYear'", RelativeLayout.class);
    view2131297933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View because the fragment only uses it as the anchor for both popups.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_month, "field 'rlMonth' and method 'onViewClicked'");
    target.rlMonth = Utils.castView(view, R.id.rl_month, "field 'rlMonth'", RelativeLayout.class);
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDepartMonMoney = Utils.findRequiredViewAsType(source, R.id.tv_depart_mon_money, "field 'tvDepartMonMoney'", TextView.class);
    target.tvGoalMoney = Utils.findRequiredViewAsType(source, R.id.tv_goal_money, "field 'tvGoalMoney'", TextView.class);
    target.tvReadMoney = Utils.findRequiredViewAsType(source, R.id.tv_read_money, "field 'tvReadMoney'", TextView.class);
    target.ivTotal = Utils.findRequiredViewAsType(source, R.id.iv_total, "field 'ivTotal'", ImageView.class);
    target.ivReal = Utils.findRequiredViewAsType(source, R.id.iv_real, "field 'ivReal'", ImageView.class);
    target.tvFinishPer = Utils.findRequiredViewAsType(source, R.id.tv_finish_per, "field 'tvFinishPer'", TextView.class);
    target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tvRest'", TextView.class);
    target.rvEmployee = Utils.findRequiredViewAsType(source, R.id.rv_employee, "field 'rvEmployee'", RecyclerView.class);
    target.rvDepart = Utils.findRequiredViewAsType(source, R.id.rv_depart, "field 'rvDepart'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a repeated call sees null
    // and throws instead of clearing twice.
    TeamGoalDetailFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.ivSet = null;
    target.tvYear = null;
    target.ivStage = null;
    target.rlSelectYear = null;
    target.line = null;
    target.tvTime = null;
    target.ivTime = null;
    target.rlMonth = null;
    target.tvDepartMonMoney = null;
    target.tvGoalMoney = null;
    target.tvReadMoney = null;
    target.ivTotal = null;
    target.ivReal = null;
    target.tvFinishPer = null;
    target.tvRest = null;
    target.rvEmployee = null;
    target.rvDepart = null;
    target.rf = null;

    // Removing the listeners drops their references back to the fragment, which each anonymous
    // listener holds through target.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297933.setOnClickListener(null);
    view2131297933 = null;
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
  }
}
