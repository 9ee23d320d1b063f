/*
 * Connects a MissionDetailFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields, then attaches debouncing click listeners to
 * the confirm, cancel, pass and back views, which call the fragment's own methods. Each clicked
 * view is also kept in a field here, so that unbind can later detach its listener. unbind clears
 * the fragment's fields and listeners. The fields are usable only between construction and unbind,
 * and a second unbind throws.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MissionDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on the first unbind, which is how a repeated unbind is detected.
   */
  private MissionDetailFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View view2131296393;

  private View view2131296391;

  private View view2131296399;

  private View view2131297189;

  public MissionDetailFragment_ViewBinding(final MissionDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or has another type, and the
    // quoted description is used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvExecutorCount = Utils.findRequiredViewAsType(source, R.id.tv_executor_count, "field 'tvExecutorCount'", TextView.class);
    target.mFlowLayoutExecutor = Utils.findRequiredViewAsType(source, R.id.flowlayout_executor, "field 'mFlowLayoutExecutor'", TagFlowLayout.class);
    target.tvCopyForCount = Utils.findRequiredViewAsType(source, R.id.tv_copy_for_count, "field 'tvCopyForCount'", TextView.class);
    target.mFlowLayoutCopyFor = Utils.findRequiredViewAsType(source, R.id.flowlayout_copyfor, "field 'mFlowLayoutCopyFor'", TagFlowLayout.class);
    target.rlExecutor = Utils.findRequiredViewAsType(source, R.id.rl_executor, "field 'rlExecutor'", RelativeLayout.class);
    target.rlCopyFor = Utils.findRequiredViewAsType(source, R.id.rl_copy_for, "field 'rlCopyFor'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recycleViewImg = Utils.findRequiredViewAsType(source, R.id.recycleview_imgs, "field 'recycleViewImg'", RecyclerView.class);
    // One lookup serves both the tvFinish field and the click handler, so the description names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_confirm_mission, "field 'tvFinish' and method 'updateMissionStatus1'");
    target.tvFinish = Utils.castView(view, R.id.btn_confirm_mission, "field 'tvFinish'", TextView.class);
    view2131296393 = view;
    // The debouncing listener drops a quick second tap, so a double tap does not call
    // updateMissionStatus1 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateMissionStatus1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_mission, "field 'tvCancel' and method 'updateMissionStatus2'");
    target.tvCancel = Utils.castView(view, R.id.btn_cancel_mission, "field 'tvCancel'", TextView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateMissionStatus2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pass_mission, "field 'tvTransmit' and method 'transmitMission'");
    target.tvTransmit = Utils.castView(view, R.id.btn_pass_mission, "field 'tvTransmit'", TextView.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transmitMission();
      }
    });
    // The back view is wanted only for its click, so it is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.title_iv_back, "method 'back'");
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
    MissionDetailFragment target = this.target;
    // Fails fast on a second unbind instead of dereferencing listener views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above stops any later call even though work
    // remains in this one.
    this.target = null;

    target.recyclerView = null;
    target.titleTvTitle = null;
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvState = null;
    target.tvCreateName = null;
    target.tvEndTime = null;
    target.tvExecutorCount = null;
    target.mFlowLayoutExecutor = null;
    target.tvCopyForCount = null;
    target.mFlowLayoutCopyFor = null;
    target.rlExecutor = null;
    target.rlCopyFor = null;
    target.etContent = null;
    target.recycleViewImg = null;
    target.tvFinish = null;
    target.tvCancel = null;
    target.tvTransmit = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping it reachable after unbind.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
