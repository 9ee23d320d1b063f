/*
 * Wires the three views of a monitor card into MonitorAdapter.CardHolder, and later releases them.
 * The constructor must run for a holder before bindData touches card, ivImg or tvName. Each lookup
 * fails at once if the inflated layout lacks the view or it has another type. unbind detaches the
 * holder from all three views.
 */
package com.fentebex.customermanagement.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class MonitorAdapter$CardHolder_ViewBinding implements Unbinder {
  private MonitorAdapter.CardHolder target;

  public MonitorAdapter$CardHolder_ViewBinding(MonitorAdapter.CardHolder target, View source) {
    this.target = target;

    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MonitorAdapter.CardHolder target = this.target;
    // unbind may run only once per binding; a second call throws here because the first already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.ivImg = null;
    target.tvName = null;
  }
}
