/*
 * Connects AddTeamMissionFragment's view fields and click methods to the views of an inflated
 * layout, and lets them be released later. The constructor looks up each view by id in source,
 * stores it in the matching fragment field, and gives six of them debouncing click listeners.
 * Those listeners call popSaveDialog, setStartTime, setEndTime, chooseExecutor, chooseCopyFor or
 * back. Each clickable view is also kept in its own field so that unbind can detach its listener.
 * unbind clears both the fragment's fields and these references, and it may be called only once.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class AddTeamMissionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private AddTeamMissionFragment target;

  /**
   * Each view-numbered field holds one view that received a click listener, so unbind can remove
   * that listener.
   */
  private View view2131299488;

  private View view2131299588;

  private View view2131298827;

  private View view2131298844;

  private View view2131298655;

  private View view2131297189;

  public AddTeamMissionFragment_ViewBinding(final AddTeamMissionFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // findRequiredView fails if the id is missing from source, and the description string names
    // the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'popSaveDialog'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so double taps on Save do not open the
    // dialog twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'setStartTime'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131299588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'setEndTime'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131298827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEndTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_executor_name, "field 'tvExecutorName' and method 'chooseExecutor'");
    target.tvExecutorName = Utils.castView(view, R.id.tv_executor_name, "field 'tvExecutorName'", TextView.class);
    view2131298844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseExecutor();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_for, "field 'tvCopyFor' and method 'chooseCopyFor'");
    target.tvCopyFor = Utils.castView(view, R.id.tv_copy_for, "field 'tvCopyFor'", TextView.class);
    view2131298655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCopyFor();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The back icon is bound only to a method, so no fragment field is set for it.
    view = Utils.findRequiredView(source, R.id.common_layout_iv_back, "method 'back'");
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
    AddTeamMissionFragment target = this.target;
    // A second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views once they are unbound.
    target.titleTvTitle = null;
    target.tvSave = null;
    target.etTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvExecutorName = null;
    target.tvCopyFor = null;
    target.etContent = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131299588.setOnClickListener(null);
    view2131299588 = null;
    view2131298827.setOnClickListener(null);
    view2131298827 = null;
    view2131298844.setOnClickListener(null);
    view2131298844 = null;
    view2131298655.setOnClickListener(null);
    view2131298655 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
