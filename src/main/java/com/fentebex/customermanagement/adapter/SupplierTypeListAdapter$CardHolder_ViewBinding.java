/*
 * Finds the four views of a SupplierTypeListAdapter.CardHolder in its item view and stores them in
 * the holder's fields, and clears those fields again on unbind. Each lookup throws if the id is
 * missing or the view has a different type, and the error message names the field.
 */
package com.fentebex.customermanagement.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.refactor.library.SmoothCheckBox;

import com.fentebex.customermanagement.R;

public class SupplierTypeListAdapter$CardHolder_ViewBinding implements Unbinder {
  private SupplierTypeListAdapter.CardHolder target;

  public SupplierTypeListAdapter$CardHolder_ViewBinding(SupplierTypeListAdapter.CardHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.cb_checkbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'cb_checkbox'", SmoothCheckBox.class);
  }

  @Override
  public void unbind() {
    SupplierTypeListAdapter.CardHolder target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlItem = null;
    target.tvDelete = null;
    target.cb_checkbox = null;
  }
}
