/*
 * Wires the six view fields of GoodsDetailAdapter.MyViewHolder to views found under a row's root
 * view, and clears them again on unbind. The constructor does every lookup at once and keeps the
 * holder as its target. unbind drops that reference before nulling the fields, so a second call
 * fails with IllegalStateException instead of touching the holder again.
 */
package com.fentebex.customermanagement.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class GoodsDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAdapter.MyViewHolder target;

  public GoodsDetailAdapter$MyViewHolder_ViewBinding(GoodsDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which throws when the
    // id is missing under source or the view is not of the given class; the quoted field name is
    // what that error reports.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_price, "field 'etPrice'", EditText.class);
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.et_goods_quantity, "field 'etQuantity'", EditText.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.ivDele = Utils.findRequiredViewAsType(source, R.id.iv_dele_goods, "field 'ivDele'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailAdapter.MyViewHolder target = this.target;
    // A null target is the only record that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etPrice = null;
    target.etQuantity = null;
    target.tvSum = null;
    target.ivDele = null;
  }
}
