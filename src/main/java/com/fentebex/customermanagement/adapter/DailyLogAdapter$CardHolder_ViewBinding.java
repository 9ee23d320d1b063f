/*
 * Fills the four TextView fields of DailyLogAdapter.CardHolder from a row view and clears them
 * again on unbind. The constructor looks each view up by id with Utils.findRequiredViewAsType,
 * which fails if the view is missing or of another type.
 */
package com.fentebex.customermanagement.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class DailyLogAdapter$CardHolder_ViewBinding implements Unbinder {
  private DailyLogAdapter.CardHolder target;

  public DailyLogAdapter$CardHolder_ViewBinding(DailyLogAdapter.CardHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyLogAdapter.CardHolder target = this.target;
    // A null target means unbind already ran, so a second call throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;
    target.tvType = null;
    target.tvName = null;
  }
}
