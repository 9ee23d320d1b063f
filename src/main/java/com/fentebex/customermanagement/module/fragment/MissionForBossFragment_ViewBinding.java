/*
 * Looks up the four views of MissionForBossFragment by id in the given root view and stores them
 * in the fragment's fields, then sets those fields back to null on unbind.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class MissionForBossFragment_ViewBinding implements Unbinder {
  private MissionForBossFragment target;

  /**
   * Each lookup is required, so a layout missing any of the four ids fails here instead of leaving
   * a null field to fail later.
   */
  public MissionForBossFragment_ViewBinding(MissionForBossFragment target, View source) {
    this.target = target;

    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.tvMissionNum = Utils.findRequiredViewAsType(source, R.id.tv_mission_num, "field 'tvMissionNum'", TextView.class);
    target.rvMissionBar = Utils.findRequiredViewAsType(source, R.id.rv_mission_bar, "field 'rvMissionBar'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MissionForBossFragment target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepart = null;
    target.tvMissionNum = null;
    target.rvMissionBar = null;
    target.recyclerView = null;
  }
}
