/*
 * Binds the nine text views of one attendance notice card to
 * NotificationAttendanceAdapter.CardHolder and clears them again. The constructor assigns each
 * field from a view found by id in the card's layout. unbind nulls the stored holder first and
 * then every field, and it may run only once.
 */
package com.fentebex.customermanagement.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class NotificationAttendanceAdapter$CardHolder_ViewBinding implements Unbinder {
  private NotificationAttendanceAdapter.CardHolder target;

  public NotificationAttendanceAdapter$CardHolder_ViewBinding(
      NotificationAttendanceAdapter.CardHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or is not a TextView, so the layout
    // must contain all nine ids.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvChuqin = Utils.findRequiredViewAsType(source, R.id.tv_chuqin, "field 'tvChuqin'", TextView.class);
    target.tvChidao = Utils.findRequiredViewAsType(source, R.id.tv_chidao, "field 'tvChidao'", TextView.class);
    target.tvZaotui = Utils.findRequiredViewAsType(source, R.id.tv_zaotui, "field 'tvZaotui'", TextView.class);
    target.tvQingjia = Utils.findRequiredViewAsType(source, R.id.tv_qingjia, "field 'tvQingjia'", TextView.class);
    target.tvQueka = Utils.findRequiredViewAsType(source, R.id.tv_queka, "field 'tvQueka'", TextView.class);
    target.tvKuanggong = Utils.findRequiredViewAsType(source, R.id.tv_kuanggong, "field 'tvKuanggong'", TextView.class);
    target.tv_neiqin = Utils.findRequiredViewAsType(source, R.id.tv_neiqin, "field 'tv_neiqin'", TextView.class);
    target.tv_waiqin = Utils.findRequiredViewAsType(source, R.id.tv_waiqin, "field 'tv_waiqin'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationAttendanceAdapter.CardHolder target = this.target;
    // A cleared target means unbind already ran; calling it again throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvChuqin = null;
    target.tvChidao = null;
    target.tvZaotui = null;
    target.tvQingjia = null;
    target.tvQueka = null;
    target.tvKuanggong = null;
    target.tv_neiqin = null;
    target.tv_waiqin = null;
  }
}
