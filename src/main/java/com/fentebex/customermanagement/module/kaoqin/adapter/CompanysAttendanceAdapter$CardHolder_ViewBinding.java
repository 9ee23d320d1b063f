/*
 * Looks up the views of one company attendance card under a given root view, stores them in the
 * holder's fields, and clears them again on unbind. The constructor must run before the holder
 * reads any of those fields. unbind nulls the same ten fields and drops its holder reference, so a
 * second unbind call fails instead of clearing twice.
 */
package com.fentebex.customermanagement.module.kaoqin.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class CompanysAttendanceAdapter$CardHolder_ViewBinding implements Unbinder {
  private CompanysAttendanceAdapter.CardHolder target;

  public CompanysAttendanceAdapter$CardHolder_ViewBinding(CompanysAttendanceAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from the source view or the view has another
    // type, ButterKnife throws, and the message names the field from the description string.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvNeiqin = Utils.findRequiredViewAsType(source, R.id.tv_neiqin, "field 'tvNeiqin'", TextView.class);
    target.tvChidao = Utils.findRequiredViewAsType(source, R.id.tv_chidao, "field 'tvChidao'", TextView.class);
    target.tvZaotui = Utils.findRequiredViewAsType(source, R.id.tv_zaotui, "field 'tvZaotui'", TextView.class);
    target.tvQingjia = Utils.findRequiredViewAsType(source, R.id.tv_qingjia, "field 'tvQingjia'", TextView.class);
    target.tvQueka = Utils.findRequiredViewAsType(source, R.id.tv_queka, "field 'tvQueka'", TextView.class);
    target.tvKuanggong = Utils.findRequiredViewAsType(source, R.id.tv_kuanggong, "field 'tvKuanggong'", TextView.class);
    target.tvWaiqin = Utils.findRequiredViewAsType(source, R.id.tv_waiqin, "field 'tvWaiqin'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanysAttendanceAdapter.CardHolder target = this.target;
    // Copying target into a local first lets this guard catch a repeated unbind, since the first
    // call has already set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvNeiqin = null;
    target.tvChidao = null;
    target.tvZaotui = null;
    target.tvQingjia = null;
    target.tvQueka = null;
    target.tvKuanggong = null;
    target.tvWaiqin = null;
  }
}
