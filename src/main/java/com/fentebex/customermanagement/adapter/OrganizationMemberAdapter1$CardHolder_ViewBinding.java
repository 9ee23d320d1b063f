/*
 * Butter Knife binder for OrganizationMemberAdapter1.CardHolder. It finds the title, avatar and
 * item container in the row view, assigns them to the holder, and clears them on unbind. It binds
 * exactly the three @BindView fields that holder declares.
 */
package com.fentebex.customermanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class OrganizationMemberAdapter1$CardHolder_ViewBinding implements Unbinder {
  private OrganizationMemberAdapter1.CardHolder target;

  public OrganizationMemberAdapter1$CardHolder_ViewBinding(OrganizationMemberAdapter1.CardHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrganizationMemberAdapter1.CardHolder target = this.target;
    // Nulling target first makes any later unbind call fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.rlItem = null;
  }
}
