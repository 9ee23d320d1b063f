/*
 * Binds the trip detail screen's views to EvectionDetailActivity. The constructor looks up each
 * view in the given root and stores it in the activity's fields. It also attaches click listeners
 * for agree, reject, hand-over, revoke and back, and all of them call onViewClicked. unbind clears
 * the fields, detaches the listeners and can run only once.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class EvectionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check in unbind uses this to reject a second call.
   */
  private EvectionDetailActivity target;

  /**
   * Views that have listeners are kept here so unbind can detach them; the back area has no
   * activity field and is kept only for that.
   */
  private View view2131298401;

  private View view2131299403;

  private View view2131299746;

  private View view2131299450;

  private View view2131297189;

  public EvectionDetailActivity_ViewBinding(EvectionDetailActivity target) {
    // Searches from the window's decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public EvectionDetailActivity_ViewBinding(final EvectionDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change shows up at bind time instead of as a null later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Kept as a plain View because the activity only changes its visibility.
    target.ll_add = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add'");
    // Views that are both fields and click targets are found first, then cast, and the raw view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", TextView.class);
    view2131298401 = view;
    // Debounced so that repeated taps arriving together are handled once; every listener calls the
    // same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onViewClicked'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", TextView.class);
    view2131299403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transmit, "field 'btnTransmit' and method 'onViewClicked'");
    target.btnTransmit = Utils.castView(view, R.id.btn_transmit, "field 'btnTransmit'", TextView.class);
    view2131299746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tvStartCity'", TextView.class);
    target.tvEndCity = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tvEndCity'", TextView.class);
    target.tvTogether = Utils.findRequiredViewAsType(source, R.id.tv_together, "field 'tvTogether'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.rvApprovalPerson = Utils.findRequiredViewAsType(source, R.id.rv_approval_person, "field 'rvApprovalPerson'", RecyclerView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.rvCopyTo = Utils.findRequiredViewAsType(source, R.id.rv_copyTo, "field 'rvCopyTo'", RecyclerView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_revoke, "field 'tv_revoke' and method 'onViewClicked'");
    target.tv_revoke = Utils.castView(view, R.id.tv_revoke, "field 'tv_revoke'", TextView.class);
    view2131299450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.title_ll_back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvectionDetailActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer references its views after destruction.
    target.mTvTitle = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.ll_add = null;
    target.btnAgree = null;
    target.btnReject = null;
    target.btnTransmit = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvStartCity = null;
    target.tvEndCity = null;
    target.tvTogether = null;
    target.tvBody = null;
    target.rvApprovalPerson = null;
    target.rvRecord = null;
    target.rvCopyTo = null;
    target.iv_head = null;
    target.tv_revoke = null;

    // Removing the listeners breaks the path from each view back to the activity through the
    // anonymous listeners.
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
  }
}
