/*
 * Binds the five view fields of GridImgAdapter.MyViewHolder from a grid cell's root view in the
 * constructor and nulls them on unbind. The stored target is cleared before the fields, so calling
 * unbind twice throws IllegalStateException.
 */
package com.fentebex.customermanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class GridImgAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GridImgAdapter.MyViewHolder target;

  public GridImgAdapter$MyViewHolder_ViewBinding(GridImgAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has another view class, so the cell
    // layout must contain all five.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.rlDele = Utils.findRequiredViewAsType(source, R.id.rl_dele, "field 'rlDele'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GridImgAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.rlAdd = null;
    target.rlImg = null;
    target.rlItem = null;
    target.rlDele = null;
  }
}
