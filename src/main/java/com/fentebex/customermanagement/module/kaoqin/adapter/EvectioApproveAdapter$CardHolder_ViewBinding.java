/*
 * Binds the eight views of one EvectioApproveAdapter card from a root view into the holder: the
 * card, six text views and the head image. unbind nulls those same eight fields and refuses a
 * second call.
 */
package com.fentebex.customermanagement.module.kaoqin.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class EvectioApproveAdapter$CardHolder_ViewBinding implements Unbinder {
  private EvectioApproveAdapter.CardHolder target;

  public EvectioApproveAdapter$CardHolder_ViewBinding(EvectioApproveAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another class makes ButterKnife throw,
    // with the message naming the field given in the description string.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    EvectioApproveAdapter.CardHolder target = this.target;
    // The first unbind nulls target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSchedule = null;
    target.tvTime = null;
    target.ivHead = null;
  }
}
