/*
 * Binds CustomerManageActivity's title, root layout, two daily-count TextViews and employee
 * section to its fields. Clicks on the back icon, the new-customer row and the follow-up row are
 * forwarded to its onClick. The three clickable views are remembered so unbind can clear their
 * listeners after nulling the activity's fields. A second unbind throws.
 */
package com.fentebex.customermanagement.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class CustomerManageActivity_ViewBinding implements Unbinder {
  private CustomerManageActivity target;

  private View mIvBackView;

  private View mRlNewAddView;

  private View mRlFollowView;

  public CustomerManageActivity_ViewBinding(CustomerManageActivity target) {
    // The decor view is the root, so all views in the activity's layout are reachable.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerManageActivity_ViewBinding(final CustomerManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    target.ll_rootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_rootView'", LinearLayout.class);
    // The activity writes both daily-count TextViews on every successful response, so each must
    // exist. A missing or mistyped view throws here with the quoted field name.
    target.tv_today_custom = Utils.findRequiredViewAsType(source, R.id.tv_today_custom, "field 'tv_today_custom'", TextView.class);
    target.tv_today_follow = Utils.findRequiredViewAsType(source, R.id.tv_today_follow, "field 'tv_today_follow'", TextView.class);
    // ll_employee is bound even when the activity never shows it, so the layout must always
    // contain it.
    target.ll_employee = Utils.findRequiredViewAsType(source, R.id.ll_employee, "field 'll_employee'", LinearLayout.class);
    // The back icon has no activity field; only its listener is bound and tracked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_add, "method 'onClick'");
    mRlNewAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_follow, "method 'onClick'");
    mRlFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerManageActivity target = this.target;
    // Prevents a repeated unbind from running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the inflated views.
    target.tvTitle = null;
    target.ll_rootView = null;
    target.tv_today_custom = null;
    target.tv_today_follow = null;
    target.ll_employee = null;

    // Removing each listener before dropping the reference releases the activity the listeners
    // point to.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mRlNewAddView.setOnClickListener(null);
    mRlNewAddView = null;
    mRlFollowView.setOnClickListener(null);
    mRlFollowView = null;
  }
}
