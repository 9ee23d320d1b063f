/*
 * Butter Knife binder for OrganizationMemberAdapter.CardHolder. The constructor looks up the four
 * row views in the inflated item and stores them in the holder's fields. unbind releases them
 * again. The holder reference is kept so that unbind can clear the same fields, and unbind may run
 * only once.
 */
package com.fentebex.customermanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class OrganizationMemberAdapter$CardHolder_ViewBinding implements Unbinder {
  private OrganizationMemberAdapter.CardHolder target;

  public OrganizationMemberAdapter$CardHolder_ViewBinding(OrganizationMemberAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the row or the
    // view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
  }

  @Override
  public void unbind() {
    OrganizationMemberAdapter.CardHolder target = this.target;
    // The first unbind nulls target, so any second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.rlItem = null;
    target.tv_position = null;
  }
}
