/*
 * Binds the views of one cost detail row into the fields of a CostDetailAdapter.MyViewHolder by
 * resource id, and clears those fields again on unbind. ButterKnife's findRequiredViewAsType
 * throws if a view with the id is missing or has a different type, so the row layout must contain
 * all six views.
 */
package com.fentebex.customermanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class CostDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set to null by unbind so a second unbind can be detected.
   */
  private CostDetailAdapter.MyViewHolder target;

  @UiThread
  public CostDetailAdapter$MyViewHolder_ViewBinding(CostDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The description strings only name the field in the error raised when a view is missing or of
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cost_title, "field 'tvTitle'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_cost_money, "field 'etMoney'", EditText.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_cost_type, "field 'etType'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_cost_remark, "field 'etRemark'", EditText.class);
    target.recycleViewImg = Utils.findRequiredViewAsType(source, R.id.recycleview_img, "field 'recycleViewImg'", RecyclerView.class);
    target.ivDele = Utils.findRequiredViewAsType(source, R.id.iv_dele_cost, "field 'ivDele'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostDetailAdapter.MyViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etMoney = null;
    target.etType = null;
    target.etRemark = null;
    target.recycleViewImg = null;
    target.ivDele = null;
  }
}
