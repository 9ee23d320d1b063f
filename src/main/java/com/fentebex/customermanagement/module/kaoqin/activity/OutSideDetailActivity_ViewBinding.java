/*
 * Connects OutSideDetailActivity to its layout through ButterKnife's Unbinder. The constructor
 * looks up each required view by id, stores it in the activity's fields, and sends clicks from
 * five views to the activity's onViewClicked through debouncing listeners. The clickable views are
 * also kept in this class's own fields so unbind can remove their listeners. unbind works once; a
 * second call throws because target is already null.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class OutSideDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, after which its null value marks the bindings as
   * cleared.
   */
  private OutSideDetailActivity target;

  /**
   * Kept only so that unbind can detach the listener from that view.
   */
  private View view2131299450;

  private View view2131297189;

  private View view2131298401;

  private View view2131299403;

  private View view2131299746;

  @UiThread
  public OutSideDetailActivity_ViewBinding(OutSideDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutSideDetailActivity_ViewBinding(final OutSideDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has the
    // wrong type, instead of leaving the field null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvLeaveReason = Utils.findRequiredViewAsType(source, R.id.tv_leave_reason, "field 'tvLeaveReason'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_OutSide, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_OutSide, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state_OutSide, "field 'tvState'", TextView.class);
    target.rvApprovalPerson = Utils.findRequiredViewAsType(source, R.id.rv_approval_person, "field 'rvApprovalPerson'", RecyclerView.class);
    target.rvCopyTo = Utils.findRequiredViewAsType(source, R.id.rv_copy_to, "field 'rvCopyTo'", RecyclerView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_img_OutSide, "field 'ivHead'", ImageView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    // tv_revoke is both a field and a click source, so it is found once, cast, stored, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_revoke, "field 'tv_revoke' and method 'onViewClicked'");
    target.tv_revoke = Utils.castView(view, R.id.tv_revoke, "field 'tv_revoke'", TextView.class);
    view2131299450 = view;
    // DebouncingOnClickListener drops a click that follows one it has just handled, so a quick
    // double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // Views bound only for clicks are not stored on the activity, only in this class's fields.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    view2131298401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onViewClicked'");
    view2131299403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transmit, "method 'onViewClicked'");
    view2131299746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutSideDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard trips on any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to its views after teardown.
    target.mTvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvLeaveReason = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvState = null;
    target.rvApprovalPerson = null;
    target.rvCopyTo = null;
    target.rvRecord = null;
    target.llAdd = null;
    target.toolbar = null;
    target.ivHead = null;
    target.mRf = null;
    target.tv_revoke = null;
    target.tv_num = null;

    // Listeners are removed so the views no longer call onViewClicked on the unbound activity.
    view2131299450.setOnClickListener(null);
    view2131299450 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131298401.setOnClickListener(null);
    view2131298401 = null;
    view2131299403.setOnClickListener(null);
    view2131299403 = null;
    view2131299746.setOnClickListener(null);
    view2131299746 = null;
  }
}
