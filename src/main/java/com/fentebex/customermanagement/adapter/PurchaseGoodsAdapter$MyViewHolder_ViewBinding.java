/*
 * Binds the eight view fields of a PurchaseGoodsAdapter.MyViewHolder to children of its item
 * layout, and clears them again in unbind. The constructor looks up each id in the source view and
 * casts the result to the field's type, and unbind nulls the same fields.
 */
package com.fentebex.customermanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class PurchaseGoodsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by the first unbind, which is how a second unbind call
   * is detected.
   */
  private PurchaseGoodsAdapter.MyViewHolder target;

  @UiThread
  public PurchaseGoodsAdapter$MyViewHolder_ViewBinding(PurchaseGoodsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the requested class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvTitle'", TextView.class);
    target.ivDele = Utils.findRequiredViewAsType(source, R.id.iv_dele_goods, "field 'ivDele'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // tvPrice is looked up under et_price as an EditText, so the layout must put an editable view
    // there.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'tvPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseGoodsAdapter.MyViewHolder target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDele = null;
    target.tvName = null;
    target.tvSumMoney = null;
    target.tvAdd = null;
    target.tvMinus = null;
    target.etNumber = null;
    target.tvPrice = null;
  }
}
