/*
 * Binds the eight views of one briefing card to NotificationBriefingAdapter.MyViewHolder and
 * clears them again. The MyViewHolder constructor triggers this through ButterKnife.bind, so every
 * field is set before onBindViewHolder uses it. Each lookup throws if its id is missing or of the
 * wrong class. unbind nulls the holder reference and each field, and a second call throws.
 */
package com.fentebex.customermanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class NotificationBriefingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private NotificationBriefingAdapter.MyViewHolder target;

  public NotificationBriefingAdapter$MyViewHolder_ViewBinding(
      NotificationBriefingAdapter.MyViewHolder target, View source) {
    this.target = target;

    // llItem is the card's click target; the other seven views receive text or the image.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvCustomCount = Utils.findRequiredViewAsType(source, R.id.tv_custom_count, "field 'tvCustomCount'", TextView.class);
    target.tvProjectCount = Utils.findRequiredViewAsType(source, R.id.tv_project_count, "field 'tvProjectCount'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationBriefingAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.ivImg = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvPercent = null;
    target.tvSum = null;
    target.tvCustomCount = null;
    target.tvProjectCount = null;
  }
}
