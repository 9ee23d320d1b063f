/*
 * Copies views from the fragment's layout into MissionPageFragment3's package-private fields, and
 * wires six clickable rows to its picker methods. Each picker has two rows that open it, one in
 * the small toolbar and one in the header. unbind undoes all of this, nulling the fields and
 * removing the listeners. Every lookup is a required one, so a layout that lacks any of these ids
 * fails at bind time.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MissionPageFragment3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private MissionPageFragment3 target;

  /**
   * The clickable rows are kept only so unbind can remove their listeners.
   */
  private View rlSmallType1View;
  private View rlSmallType2View;
  private View rlSmallMissionType1View;
  private View rlSmallMissionType2View;
  private View rlSmallStatus1View;
  private View rlSmallStatus2View;

  public MissionPageFragment3_ViewBinding(MissionPageFragment3 target, View source) {
    this.target = target;

    // The quoted field name is what the error message names if the view is missing or of the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    target.v_title_big_mask = Utils.findRequiredView(source, R.id.v_title_big_mask, "field 'v_title_big_mask'");
    target.v_toolbar_small_mask = Utils.findRequiredView(source, R.id.v_toolbar_small_mask, "field 'v_toolbar_small_mask'");
    target.include_toolbar_small = Utils.findRequiredView(source, R.id.include_toolbar_small, "field 'include_toolbar_small'");
    target.vView = Utils.findRequiredView(source, R.id.v_view, "field 'vView'");
    target.tvSmallTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'tvSmallTitle'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvConduct = Utils.findRequiredViewAsType(source, R.id.tv_conduct, "field 'tvConduct'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvSmallType = Utils.findRequiredViewAsType(source, R.id.tv_small_type, "field 'tvSmallType'", TextView.class);
    target.tvSmallMissionType = Utils.findRequiredViewAsType(source, R.id.tv_small_mission_type, "field 'tvSmallMissionType'", TextView.class);
    target.tvSmallStatus = Utils.findRequiredViewAsType(source, R.id.tv_small_status, "field 'tvSmallStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMissionType = Utils.findRequiredViewAsType(source, R.id.tv_mission_type, "field 'tvMissionType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // One local variable is reused for each clickable row in turn.
    View view;
    // R.id.rl_small_type and R.id.rl_type both end up in the same type picker.
    view = Utils.findRequiredView(source, R.id.rl_small_type, "method 'rl_small_type1'");
    rlSmallType1View = view;
    // Clicks are debounced before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_type1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'rl_small_type2'");
    rlSmallType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_type2();
      }
    });
    // R.id.rl_small_mission_type and R.id.rl_mission_type both open the sub-type picker.
    view = Utils.findRequiredView(source, R.id.rl_small_mission_type, "method 'rl_small_mission_type1'");
    rlSmallMissionType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_mission_type1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mission_type, "method 'rl_small_mission_type2'");
    rlSmallMissionType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_mission_type2();
      }
    });
    // R.id.rl_small_status and R.id.rl_status both open the status picker.
    view = Utils.findRequiredView(source, R.id.rl_small_status, "method 'rl_small_status1'");
    rlSmallStatus1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_status1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_status, "method 'rl_small_status2'");
    rlSmallStatus2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_status2();
      }
    });
  }

  @Override
  public void unbind() {
    MissionPageFragment3 target = this.target;
    // Capturing the target and nulling the field before clearing means the check above catches
    // repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.abl_bar = null;
    target.v_title_big_mask = null;
    target.v_toolbar_small_mask = null;
    target.include_toolbar_small = null;
    target.vView = null;
    target.tvSmallTitle = null;
    target.tvSum = null;
    target.tvComplete = null;
    target.tvConduct = null;
    target.tvCancel = null;
    target.tvTitle = null;
    target.ivAdd = null;
    target.tvSmallType = null;
    target.tvSmallMissionType = null;
    target.tvSmallStatus = null;
    target.tvType = null;
    target.tvMissionType = null;
    target.tvStatus = null;

    // Removing each listener drops the views' references to the fragment before the row fields are
    // cleared.
    rlSmallType1View.setOnClickListener(null);
    rlSmallType1View = null;
    rlSmallType2View.setOnClickListener(null);
    rlSmallType2View = null;
    rlSmallMissionType1View.setOnClickListener(null);
    rlSmallMissionType1View = null;
    rlSmallMissionType2View.setOnClickListener(null);
    rlSmallMissionType2View = null;
    rlSmallStatus1View.setOnClickListener(null);
    rlSmallStatus1View = null;
    rlSmallStatus2View.setOnClickListener(null);
    rlSmallStatus2View = null;
  }
}
