/*
 * Connects CheckWorkDetailActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each view by id in a source view and assigns it to the
 * activity's field. For the time label, the download row and the finish button, it also installs
 * debounced listeners that forward to onViewClicked. unbind reverses all of this once and refuses
 * a second call. The description strings passed to Utils are what the lookup errors report when a
 * view id is missing or has the wrong type.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CheckWorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CheckWorkDetailActivity target;

  /**
   * Views holding listeners are kept so unbind can detach them, including the finish view, which
   * has no field.
   */
  private View viewTimeCheckWork;
  private View viewRlDownload;
  private View viewFinish;

  /**
   * Uses the window's decor view as root, so the activity's content view must already be set when
   * this runs.
   */
  public CheckWorkDetailActivity_ViewBinding(CheckWorkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckWorkDetailActivity_ViewBinding(final CheckWorkDetailActivity target,
      View source) {
    this.target = target;

    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // One lookup serves both the field and the listener, which is why the description names both.
    View view = Utils.findRequiredView(source, R.id.tv_time_CheckWork, "field 'tvTimeCheckWork' and method 'onViewClicked'");
    target.tvTimeCheckWork = Utils.castView(view, R.id.tv_time_CheckWork, "field 'tvTimeCheckWork'", TextView.class);
    viewTimeCheckWork = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // post has run, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameCheckWork = Utils.findRequiredViewAsType(source, R.id.tv_name_CheckWork, "field 'tvNameCheckWork'", TextView.class);
    target.tvGroupCheckWork = Utils.findRequiredViewAsType(source, R.id.tv_group_CheckWork, "field 'tvGroupCheckWork'", TextView.class);
    target.tvWorkTimes = Utils.findRequiredViewAsType(source, R.id.tv_work_times_CheckWorkDetailActivity, "field 'tvWorkTimes'", TextView.class);
    target.tvLateTimes = Utils.findRequiredViewAsType(source, R.id.tv_late_times_CheckWorkDetailActivity, "field 'tvLateTimes'", TextView.class);
    target.tvLeaveEarlyLabelCheckWorkDetailActivity = Utils.findRequiredViewAsType(source, R.id.tv_leave_early_label_CheckWorkDetailActivity, "field 'tvLeaveEarlyLabelCheckWorkDetailActivity'", TextView.class);
    target.tvLeaveEarlyTimes = Utils.findRequiredViewAsType(source, R.id.tv_leave_early_times_CheckWorkDetailActivity, "field 'tvLeaveEarlyTimes'", TextView.class);
    target.tvLeaveTimes = Utils.findRequiredViewAsType(source, R.id.tv_leave_times_CheckWorkDetailActivity, "field 'tvLeaveTimes'", TextView.class);
    target.tvLackCheckWorkDetailActivity = Utils.findRequiredViewAsType(source, R.id.tv_lack_CheckWorkDetailActivity, "field 'tvLackCheckWorkDetailActivity'", TextView.class);
    target.tvLackTimes = Utils.findRequiredViewAsType(source, R.id.tv_lack_times_CheckWorkDetailActivity, "field 'tvLackTimes'", TextView.class);
    target.tvAbsenteeism = Utils.findRequiredViewAsType(source, R.id.tv_absenteeism_CheckWorkDetailActivity, "field 'tvAbsenteeism'", TextView.class);
    target.tvAbsenteeismTimes = Utils.findRequiredViewAsType(source, R.id.tv_absenteeism_times_CheckWorkDetailActivity, "field 'tvAbsenteeismTimes'", TextView.class);
    target.tvOutwork = Utils.findRequiredViewAsType(source, R.id.tv_outwork_CheckWorkDetailActivity, "field 'tvOutwork'", TextView.class);
    target.tvOutworkTimes = Utils.findRequiredViewAsType(source, R.id.tv_outwork_times_CheckWorkDetailActivity, "field 'tvOutworkTimes'", TextView.class);
    // The same view local is reused for each view that gets a listener; the matching view field
    // must be saved before it is overwritten.
    view = Utils.findRequiredView(source, R.id.rl_download_CheckWorkDetailActivity, "field 'rlDownload' and method 'onViewClicked'");
    target.rlDownload = Utils.castView(view, R.id.rl_download_CheckWorkDetailActivity, "field 'rlDownload'", RelativeLayout.class);
    viewRlDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.mRf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.mHeadView, "field 'mHeadView'", ImageView.class);
    // The finish button is looked up only to attach the listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches the three listeners; a second call throws
   * instead of touching null fields.
   */
  @Override
  public void unbind() {
    CheckWorkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding is marked released even while the fields below are still being
    // nulled.
    this.target = null;

    target.titleTvTitle = null;
    target.tvTimeCheckWork = null;
    target.tvNameCheckWork = null;
    target.tvGroupCheckWork = null;
    target.tvWorkTimes = null;
    target.tvLateTimes = null;
    target.tvLeaveEarlyLabelCheckWorkDetailActivity = null;
    target.tvLeaveEarlyTimes = null;
    target.tvLeaveTimes = null;
    target.tvLackCheckWorkDetailActivity = null;
    target.tvLackTimes = null;
    target.tvAbsenteeism = null;
    target.tvAbsenteeismTimes = null;
    target.tvOutwork = null;
    target.tvOutworkTimes = null;
    target.rlDownload = null;
    target.mToolbar = null;
    target.mRf = null;
    target.mHeadView = null;

    // The anonymous listeners capture target, so detaching them lets the views stop referencing
    // the activity.
    viewTimeCheckWork.setOnClickListener(null);
    viewTimeCheckWork = null;
    viewRlDownload.setOnClickListener(null);
    viewRlDownload = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
