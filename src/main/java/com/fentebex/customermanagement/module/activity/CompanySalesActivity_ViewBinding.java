/*
 * Wires CompanySalesActivity's views to its fields and click handler with ButterKnife helpers, and
 * later undoes that wiring. The constructor finds each view under a root view and stores it in a
 * field on the activity. It attaches a debounced listener to the mine tab, the team tab and the
 * back image, and all three forward to the same onViewClicked method. Views that carry listeners
 * are also kept in private fields so that unbind can detach them. unbind may run only once.
 */
package com.fentebex.customermanagement.module.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class CompanySalesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already released.
   */
  private CompanySalesActivity target;

  private View mTvMineView;

  private View mTvTeamView;

  private View mBackView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's inflated layout
   * can be found.
   */
  public CompanySalesActivity_ViewBinding(CompanySalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanySalesActivity_ViewBinding(final CompanySalesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onViewClicked'");
    target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
    // Kept so unbind can remove the listener added next.
    mTvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    mTvTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVp = Utils.findRequiredViewAsType(source, R.id.ll_vp, "field 'llVp'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    // The back image only gets a listener; it is not stored on the activity, only in mBackView.
    view = Utils.findRequiredView(source, R.id.title_image_back, "method 'onViewClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanySalesActivity target = this.target;
    // A second call fails here before it can touch fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvMine = null;
    target.tvTeam = null;
    target.llVp = null;
    target.tvTitle = null;

    // Removing the listeners stops the views from still referencing the released activity through
    // the anonymous classes.
    mTvMineView.setOnClickListener(null);
    mTvMineView = null;
    mTvTeamView.setOnClickListener(null);
    mTvTeamView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
