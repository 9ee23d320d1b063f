/*
 * Fills the title and count TextViews of DepartmentListAdapter.CardHolder from a row view by id,
 * failing if either is missing or not a TextView, and nulls them again on unbind.
 */
package com.fentebex.customermanagement.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class DepartmentListAdapter$CardHolder_ViewBinding implements Unbinder {
  private DepartmentListAdapter.CardHolder target;

  public DepartmentListAdapter$CardHolder_ViewBinding(DepartmentListAdapter.CardHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    DepartmentListAdapter.CardHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
  }
}
