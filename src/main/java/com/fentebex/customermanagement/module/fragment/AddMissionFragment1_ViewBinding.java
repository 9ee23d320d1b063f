/*
 * Binds an AddMissionFragment1 to the views of its inflated layout. The constructor finds each
 * required view by resource id and casts it into the matching fragment field. Clickable views also
 * get debounced listeners that forward to fragment methods: popSaveDialog, setType, setStartTime,
 * setEndTime, chooseExecutor, chooseCopyFor and back. unbind undoes all of this once: it nulls the
 * fragment fields, then detaches and drops every listener.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class AddMissionFragment1_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private AddMissionFragment1 target;

  /**
   * Clickable views are kept here as well as in the fragment. unbind nulls the fragment fields
   * before it removes listeners, and the back view has no fragment field at all.
   */
  private View tvSaveView;
  private View tvTypeView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvExecutorNameView;
  private View tvCopyForView;
  private View backView;

  /**
   * Every lookup is required. A missing id or a view of another type makes the Utils call throw,
   * with the quoted text naming the field or method involved. The layout therefore needs all
   * eleven ids used below.
   */
  @UiThread
  public AddMissionFragment1_ViewBinding(final AddMissionFragment1 target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // One lookup serves both the tvSave field and its click handler, and the quoted text names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'popSaveDialog'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener ignores further clicks until the reset it posts after a click has
    // run. A quick double tap therefore calls popSaveDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'setType'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setType();
      }
    });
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
    // The layout id recycle_view fills the field named recycleViewImg.
    target.recycleViewImg = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleViewImg'", RecyclerView.class);
    // Only the back method is bound to this view. Its sole reference is backView, and no fragment
    // field receives it.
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
    AddMissionFragment1 target = this.target;
    // A second call throws IllegalStateException, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment holding views after they are released.
    target.titleTvTitle = null;
    target.tvSave = null;
    target.etTitle = null;
    target.tvType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvExecutorName = null;
    target.tvCopyFor = null;
    target.etContent = null;
    target.recycleViewImg = null;

    // Clearing each listener detaches the anonymous listener, which captures the fragment, from
    // the view.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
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
