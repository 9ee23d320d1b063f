/*
 * Attaches the views of an inflated layout to MissionPageFragment1 and clears them again. The
 * constructor looks up each view in source by resource id, stores it in a field of the target, and
 * connects six click targets to target methods. Those click targets are also kept in fields of
 * this class so that unbind can later detach their listeners. unbind releases everything and may
 * run once per binding; any later call throws. The constructor needs a source whose layout already
 * contains every listed id.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Holds the target and the clickable views only between construction and unbind; a null target
 * marks a binding that is already cleared.
 */
public class MissionPageFragment1_ViewBinding implements Unbinder {
  private MissionPageFragment1 target;

  /**
   * Kept so unbind can remove the listener set on ivAdd; the other five view fields do the same
   * for their own click targets.
   */
  private View ivAddView;
  private View rlSmallTypeView1;
  private View rlSmallTypeView2;
  private View rlSmallStatusView1;
  private View rlSmallStatusView2;
  private View finishPageView;

  public MissionPageFragment1_ViewBinding(final MissionPageFragment1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the description string, when source lacks the id or
    // the view has a different class, so a layout missing any id here stops binding at that point.
    target.recyclerviewExecute = Utils.findRequiredViewAsType(source, R.id.recyclerviewExecute, "field 'recyclerviewExecute'", RecyclerView.class);
    target.recyclerviewCreate = Utils.findRequiredViewAsType(source, R.id.recyclerviewCreate, "field 'recyclerviewCreate'", RecyclerView.class);
    target.recyclerviewCopys = Utils.findRequiredViewAsType(source, R.id.recyclerviewCopys, "field 'recyclerviewCopys'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    // These four are bound as plain View, so no class check is made on them.
    target.v_title_big_mask = Utils.findRequiredView(source, R.id.v_title_big_mask, "field 'v_title_big_mask'");
    target.v_toolbar_small_mask = Utils.findRequiredView(source, R.id.v_toolbar_small_mask, "field 'v_toolbar_small_mask'");
    target.include_toolbar_small = Utils.findRequiredView(source, R.id.include_toolbar_small, "field 'include_toolbar_small'");
    target.vView = Utils.findRequiredView(source, R.id.v_view, "field 'vView'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.smallTabLayout = Utils.findRequiredViewAsType(source, R.id.smalltabLayout, "field 'smallTabLayout'", TabLayout.class);
    target.tvSmallTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'tvSmallTitle'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvConduct = Utils.findRequiredViewAsType(source, R.id.tv_conduct, "field 'tvConduct'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the ivAdd field and the click handler, and the description names both
    // uses. castView then checks that the found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'addMission'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // re-enabled on the main thread, so a quick double tap calls addMission once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMission();
      }
    });
    target.tvSmallType = Utils.findRequiredViewAsType(source, R.id.tv_small_type, "field 'tvSmallType'", TextView.class);
    target.tvSmallStatus = Utils.findRequiredViewAsType(source, R.id.tv_small_status, "field 'tvSmallStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Views bound only for clicks get no field on the target. The id and method names do not match
    // one to one: rl_small_type calls rl_small_type1, while rl_type calls rl_small_type2.
    view = Utils.findRequiredView(source, R.id.rl_small_type, "method 'rl_small_type1'");
    rlSmallTypeView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_type1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'rl_small_type2'");
    rlSmallTypeView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_type2();
      }
    });
    // Status follows the same pairing: rl_small_status calls rl_small_status1 and rl_status calls
    // rl_small_status2.
    view = Utils.findRequiredView(source, R.id.rl_small_status, "method 'rl_small_status1'");
    rlSmallStatusView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_status1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_status, "method 'rl_small_status2'");
    rlSmallStatusView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_status2();
      }
    });
    view = Utils.findRequiredView(source, R.id.finishPage, "method 'finishPage'");
    finishPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishPage();
      }
    });
  }

  @Override
  public void unbind() {
    MissionPageFragment1 target = this.target;
    // Because this.target is cleared before anything else, a second unbind fails here with a clear
    // message rather than with a NullPointerException on an already nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field leaves the fragment holding no references to the unbound layout's
    // views.
    target.recyclerviewExecute = null;
    target.recyclerviewCreate = null;
    target.recyclerviewCopys = null;
    target.refreshLayout = null;
    target.abl_bar = null;
    target.v_title_big_mask = null;
    target.v_toolbar_small_mask = null;
    target.include_toolbar_small = null;
    target.vView = null;
    target.tabLayout = null;
    target.smallTabLayout = null;
    target.tvSmallTitle = null;
    target.tvSum = null;
    target.tvComplete = null;
    target.tvConduct = null;
    target.tvCancel = null;
    target.tvTitle = null;
    target.ivAdd = null;
    target.tvSmallType = null;
    target.tvSmallStatus = null;
    target.tvType = null;
    target.tvStatus = null;

    // Removing each listener drops the anonymous listener, which captures target, from a view that
    // may outlive this binding; the field is nulled afterwards.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    rlSmallTypeView1.setOnClickListener(null);
    rlSmallTypeView1 = null;
    rlSmallTypeView2.setOnClickListener(null);
    rlSmallTypeView2 = null;
    rlSmallStatusView1.setOnClickListener(null);
    rlSmallStatusView1 = null;
    rlSmallStatusView2.setOnClickListener(null);
    rlSmallStatusView2 = null;
    finishPageView.setOnClickListener(null);
    finishPageView = null;
  }
}
