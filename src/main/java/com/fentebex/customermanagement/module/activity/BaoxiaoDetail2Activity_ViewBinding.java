package com.fentebex.customermanagement.module.activity;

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

public class BaoxiaoDetail2Activity_ViewBinding implements Unbinder {
  private BaoxiaoDetail2Activity target;

  /**
   * Each clickable view is kept in a field so unbind can remove its listener. A view bound only
   * for clicks has no target field to clear.
   */
  private View view2131298401;

  private View view2131299403;

  private View view2131299746;

  private View view2131299450;

  private View view2131297189;

  private View view2131298575;

  private View view2131299404;

  /**
   * With only the activity given, views are searched under its window's decor view.
   */
  @UiThread
  public BaoxiaoDetail2Activity_ViewBinding(BaoxiaoDetail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoxiaoDetail2Activity_ViewBinding(final BaoxiaoDetail2Activity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlBossBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn_BaoxiaoDetail2, "field 'mLlBossBtn'", LinearLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type_BaoxiaoDetail2, "field 'mTvType'", TextView.class);
    target.tvLeibie = Utils.findRequiredViewAsType(source, R.id.tv_leibie, "field 'tvLeibie'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_BaoxiaoDetail2, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_LeaveDetail, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_BaoxiaoDetail2, "field 'tvName'", TextView.class);
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onViewClicked'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    view2131298401 = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // does not start two screens or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'onViewClicked'");
    target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    view2131299403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transmit, "field 'tv_transmit' and method 'onViewClicked'");
    target.tv_transmit = Utils.castView(view, R.id.tv_transmit, "field 'tv_transmit'", TextView.class);
    view2131299746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state_LeaveDetail, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_revoke, "field 'tv_revoke' and method 'onViewClicked'");
    target.tv_revoke = Utils.castView(view, R.id.tv_revoke, "field 'tv_revoke'", TextView.class);
    view2131299450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvApprovalPerson = Utils.findRequiredViewAsType(source, R.id.rv_approval_person, "field 'rvApprovalPerson'", RecyclerView.class);
    target.rvCopyTo = Utils.findRequiredViewAsType(source, R.id.rv_copy_to, "field 'rvCopyTo'", RecyclerView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.rv_cost = Utils.findRequiredViewAsType(source, R.id.rv_cost, "field 'rv_cost'", RecyclerView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_img_LeaveDetail, "field 'ivHead'", ImageView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    // The back arrow, commit and boss-refuse views are bound only for clicks. The activity holds
    // no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_arrow_left, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_BaoxiaoDetail2, "method 'onViewClicked'");
    view2131298575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse_BaoxiaoDetail2, "method 'onViewClicked'");
    view2131299404 = view;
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
    BaoxiaoDetail2Activity target = this.target;
    // A second unbind throws, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind. Any code that uses
    // these fields afterwards gets null.
    target.mTvTitle = null;
    target.mLlBossBtn = null;
    target.mTvType = null;
    target.tvLeibie = null;
    target.tv_remark = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvName = null;
    target.tv_agree = null;
    target.tv_refuse = null;
    target.tv_transmit = null;
    target.tvState = null;
    target.tv_revoke = null;
    target.rvApprovalPerson = null;
    target.rvCopyTo = null;
    target.rvRecord = null;
    target.rv_cost = null;
    target.llAdd = null;
    target.toolbar = null;
    target.ivHead = null;
    target.mRf = null;

    // Clearing the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    view2131298401.setOnClickListener(null);
    view2131298401 = null;
    view2131299403.setOnClickListener(null);
    view2131299403 = null;
    view2131299746.setOnClickListener(null);
    view2131299746 = null;
    view2131299450.setOnClickListener(null);
    view2131299450 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131298575.setOnClickListener(null);
    view2131298575 = null;
    view2131299404.setOnClickListener(null);
    view2131299404 = null;
  }
}
