/*
 * Looks up every view CheckWorkPersonMonthFragment needs from the inflated layout and assigns each
 * to the fragment's package-visible fields. It also attaches a debounced click listener to tv_time
 * that forwards to the fragment's onClick. unbind reverses this by nulling the fields and
 * detaching the listener, and it may be called only once.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CheckWorkPersonMonthFragment_ViewBinding implements Unbinder {
  private CheckWorkPersonMonthFragment target;

  /**
   * Kept apart from target.tvTime so that unbind can still remove the click listener after the
   * field has been nulled.
   */
  private View tvTimeView;

  public CheckWorkPersonMonthFragment_ViewBinding(final CheckWorkPersonMonthFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing or has the
    // wrong type, so layout mismatches surface at bind time.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    View view;
    // tv_time is looked up once and used both as the tvTime field and as the click source; the
    // description string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // The debouncing listener ignores a further click arriving before the previous one has been
    // handled, so one rapid double-tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    target.tvWorkTimes = Utils.findRequiredViewAsType(source, R.id.tv_work_times, "field 'tvWorkTimes'", TextView.class);
    target.tvLateTimes = Utils.findRequiredViewAsType(source, R.id.tv_late_times, "field 'tvLateTimes'", TextView.class);
    target.tvLeaveEarlyTimes = Utils.findRequiredViewAsType(source, R.id.tv_leave_early_times, "field 'tvLeaveEarlyTimes'", TextView.class);
    target.tvLeaveLabel = Utils.findRequiredViewAsType(source, R.id.tv_leave_label, "field 'tvLeaveLabel'", TextView.class);
    target.tvLeaveTimes = Utils.findRequiredViewAsType(source, R.id.tv_leave_times, "field 'tvLeaveTimes'", TextView.class);
    target.tvLack = Utils.findRequiredViewAsType(source, R.id.tv_lack, "field 'tvLack'", TextView.class);
    target.tvLackTimes = Utils.findRequiredViewAsType(source, R.id.tv_lack_times, "field 'tvLackTimes'", TextView.class);
    target.tvAbsenteeism = Utils.findRequiredViewAsType(source, R.id.tv_absenteeism, "field 'tvAbsenteeism'", TextView.class);
    target.tvAbsenteeismTimes = Utils.findRequiredViewAsType(source, R.id.tv_absenteeism_times, "field 'tvAbsenteeismTimes'", TextView.class);
    target.tvOutwork = Utils.findRequiredViewAsType(source, R.id.tv_outwork, "field 'tvOutwork'", TextView.class);
    target.tvOutworkTimes = Utils.findRequiredViewAsType(source, R.id.tv_outwork_times, "field 'tvOutworkTimes'", TextView.class);
    target.tvInworkTimes = Utils.findRequiredViewAsType(source, R.id.tv_inwork_times, "field 'tvInworkTimes'", TextView.class);
    target.tvShouldWorkDays = Utils.findRequiredViewAsType(source, R.id.tv_should_work_days, "field 'tvShouldWorkDays'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // The title bar is bound as a plain View, because the fragment only changes its visibility.
    target.mTitlebar = Utils.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
  }

  @Override
  public void unbind() {
    CheckWorkPersonMonthFragment target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.tvTime = null;
    target.tvName = null;
    target.rlNotice = null;
    target.tvWorkTimes = null;
    target.tvLateTimes = null;
    target.tvLeaveEarlyTimes = null;
    target.tvLeaveLabel = null;
    target.tvLeaveTimes = null;
    target.tvLack = null;
    target.tvLackTimes = null;
    target.tvAbsenteeism = null;
    target.tvAbsenteeismTimes = null;
    target.tvOutwork = null;
    target.tvOutworkTimes = null;
    target.tvInworkTimes = null;
    target.tvShouldWorkDays = null;
    target.tvTitle = null;
    target.mRf = null;
    target.mRv = null;
    target.mTitlebar = null;

    // Detached after the fields are cleared, through the saved reference rather than the field
    // that is now null.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
