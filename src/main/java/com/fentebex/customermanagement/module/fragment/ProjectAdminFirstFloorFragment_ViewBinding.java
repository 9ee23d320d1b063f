/*
 * Binds ProjectAdminFirstFloorFragment's ViewPager, tabs, title text and add icon to its fields,
 * and wires four click targets to changeToPersonal, changeToTeam, addProject and back. The
 * constructor must finish before the fragment's initView reads these fields. unbind may run once;
 * it nulls the fields and detaches every listener it set.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class ProjectAdminFirstFloorFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind sees null and throws.
   */
  private ProjectAdminFirstFloorFragment target;

  /**
   * Kept only so unbind can remove the tv_personal click listener. The next three fields do the
   * same for tv_team, iv_add and iv_back.
   */
  private View view2131299313;

  private View view2131299666;

  private View view2131297188;

  private View view2131297189;

  public ProjectAdminFirstFloorFragment_ViewBinding(final ProjectAdminFirstFloorFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if view_pager is absent or is not a ViewPager, so a layout
    // mismatch fails while binding.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'changeToPersonal'");
    target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    view2131299313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeToPersonal();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'changeToTeam'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    view2131299666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeToTeam();
      }
    });
    target.mLlVp = Utils.findRequiredViewAsType(source, R.id.ll_vp, "field 'mLlVp'", LinearLayout.class);
    target.tvProjectTeam = Utils.findRequiredViewAsType(source, R.id.tv_project_team, "field 'tvProjectTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'addProject'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProject();
      }
    });
    // iv_back has no fragment field, so view2131297189 is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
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
    ProjectAdminFirstFloorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPersonal = null;
    target.tvTeam = null;
    target.mLlVp = null;
    target.tvProjectTeam = null;
    target.ivAdd = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable.
    view2131299313.setOnClickListener(null);
    view2131299313 = null;
    view2131299666.setOnClickListener(null);
    view2131299666 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
