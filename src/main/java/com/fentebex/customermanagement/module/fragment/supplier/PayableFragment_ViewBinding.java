/*
 * Binds the PayableFragment layout's views by id onto its seven fields, failing at once if a view
 * is missing or has the wrong type, and sets them back to null on unbind. After unbind the
 * fragment must not use these fields until a new binding is made.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class PayableFragment_ViewBinding implements Unbinder {
  private PayableFragment target;

  public PayableFragment_ViewBinding(PayableFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the given field description when the id is missing, so a
    // layout without these ids cannot be bound.
    target.tvApproalByMe = Utils.findRequiredViewAsType(source, R.id.tv_approal_by_me, "field 'tvApproalByMe'", TextView.class);
    target.tvCreateByMe = Utils.findRequiredViewAsType(source, R.id.tv_create_by_me, "field 'tvCreateByMe'", TextView.class);
    target.tvCopyToMe = Utils.findRequiredViewAsType(source, R.id.tv_copy_to_me, "field 'tvCopyToMe'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.ivTitleAdd = Utils.findRequiredViewAsType(source, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayableFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApproalByMe = null;
    target.tvCreateByMe = null;
    target.tvCopyToMe = null;
    target.viewPager = null;
    target.ivTitleBack = null;
    target.ivTitleAdd = null;
    target.rlTop = null;
  }
}
