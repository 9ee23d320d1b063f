/*
 * Wires a fragment's views to its fields and sends clicks from eight views to the fragment's one
 * onViewClicked method. The constructor finds each view by id in the given source view and casts
 * it where a field needs a specific type. It fills the five view fields, keeps each clickable view
 * in a field of its own and gives each one a debouncing click listener. unbind undoes this by
 * nulling the fragment's fields and removing every listener. It works once per binding; a second
 * call throws.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.devio.takephoto.R;

public class OrganizationFirstFloorFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OrganizationFirstFloorFragment target;

  /**
   * Each of the eight viewNNN fields keeps a clickable view only so that unbind can remove its
   * listener later; nothing else reads them.
   */
  private View view2131297189;

  private View view2131297887;

  private View view2131297987;

  private View view2131297867;

  private View view2131298310;

  private View view2131297914;

  private View view2131297753;

  private View view2131297762;

  public OrganizationFirstFloorFragment_ViewBinding(final OrganizationFirstFloorFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source hierarchy, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, com.fentebex.customermanagement.R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // DebouncingOnClickListener ignores a click that comes right after one it already handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views fill fields but get no listener, so unbind only nulls them.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.toolBar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolBar'");

    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.rl_power_set, "field 'rlPowerSet' and method 'onViewClicked'");
    target.rlPowerSet = Utils.castView(view, com.fentebex.customermanagement.R.id.rl_power_set, "field 'rlPowerSet'", RelativeLayout.class);
    view2131297887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // From here on the views are found only for their clicks; no fragment field holds them, so
    // onViewClicked must tell them apart by the View it is passed.
    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.rl_to_web, "method 'onViewClicked'");
    view2131297987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.rl_org, "method 'onViewClicked'");
    view2131297867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.to_search, "method 'onViewClicked'");
    view2131298310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.rl_rule_change, "method 'onViewClicked'");
    view2131297914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.rl_crate_company, "method 'onViewClicked'");
    view2131297753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.rl_dang_an, "method 'onViewClicked'");
    view2131297762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second unbind reaches the
    // throw instead of clearing things twice.
    OrganizationFirstFloorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.tvSearch = null;
    target.toolBar = null;
    target.rlPowerSet = null;

    // Listeners are removed before the references are dropped, so views that outlive the binding
    // stop calling into the fragment.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297887.setOnClickListener(null);
    view2131297887 = null;
    view2131297987.setOnClickListener(null);
    view2131297987 = null;
    view2131297867.setOnClickListener(null);
    view2131297867 = null;
    view2131298310.setOnClickListener(null);
    view2131298310 = null;
    view2131297914.setOnClickListener(null);
    view2131297914 = null;
    view2131297753.setOnClickListener(null);
    view2131297753 = null;
    view2131297762.setOnClickListener(null);
    view2131297762 = null;
  }
}
