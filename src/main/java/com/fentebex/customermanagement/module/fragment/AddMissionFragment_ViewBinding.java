/*
 * Binds an AddMissionFragment to its layout. The constructor casts required views into fragment
 * fields and attaches debounced click listeners that call popSaveDialog, setStartTime, setEndTime,
 * chooseExecutor, chooseCopyFor and back. unbind reverses the binding exactly once. This variant
 * has no type selector and no image grid.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class AddMissionFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. Nulling it in unbind marks the binding as cleared.
   */
  private AddMissionFragment target;

  /**
   * These keep the clickable views, including frag_back, which has no fragment field. unbind can
   * then still detach listeners after it nulls the fragment fields.
   */
  private View tvSaveView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvExecutorNameView;
  private View tvCopyForView;
  private View backView;

  /**
   * The layout must contain all nine ids. Any missing id or mismatched widget class makes the
   * Utils lookup throw an exception naming the quoted field or method.
   */
  @UiThread
  public AddMissionFragment_ViewBinding(final AddMissionFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'popSaveDialog'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener drops repeat taps arriving before its posted reset. A double tap on
    // save therefore calls popSaveDialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'setStartTime'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'setEndTime'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEndTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_executor_name, "field 'tvExecutorName' and method 'chooseExecutor'");
    target.tvExecutorName = Utils.castView(view, R.id.tv_executor_name, "field 'tvExecutorName'", TextView.class);
    tvExecutorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseExecutor();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_for, "field 'tvCopyFor' and method 'chooseCopyFor'");
    target.tvCopyFor = Utils.castView(view, R.id.tv_copy_for, "field 'tvCopyFor'", TextView.class);
    tvCopyForView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCopyFor();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The back view is bound only for its click method, so it is stored in backView alone.
    view = Utils.findRequiredView(source, R.id.frag_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMissionFragment target = this.target;
    // Calling unbind twice fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's view references.
    target.titleTvTitle = null;
    target.tvSave = null;
    target.etTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvExecutorName = null;
    target.tvCopyFor = null;
    target.etContent = null;

    // Removing the listeners detaches the anonymous callbacks, which capture the fragment, from
    // the views.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvExecutorNameView.setOnClickListener(null);
    tvExecutorNameView = null;
    tvCopyForView.setOnClickListener(null);
    tvCopyForView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
