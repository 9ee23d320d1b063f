/*
 * Finds the DailyLogListFragment views inside a given root view, stores them in the fragment's
 * fields, and attaches click listeners that call the fragment's turnAddLog, setLogType and back
 * methods. The constructor does all of this binding in one pass. unbind later nulls those fields
 * and detaches the listeners. The three clickable views are also kept in this object, so unbind
 * can remove their listeners without reading them back through the fragment.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class DailyLogListFragment_ViewBinding implements Unbinder {
  private DailyLogListFragment target;

  private View ivTitleAddView;
  private View filterView;
  private View backView;

  public DailyLogListFragment_ViewBinding(final DailyLogListFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // One view is both the ivTitleAdd field and the click target for turnAddLog, so it is looked
    // up once and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'turnAddLog'");
    target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    ivTitleAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnAddLog();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rlNotify = Utils.findRequiredViewAsType(source, R.id.rl_notify, "field 'rlNotify'", RelativeLayout.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    // The filter row is only a click target, and no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'setLogType'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLogType();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DailyLogListFragment target = this.target;
    // target is cleared before anything else, so a second unbind call throws IllegalStateException
    // instead of clearing the same views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.ivTitleAdd = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rlNotify = null;
    target.tvNotify = null;
    target.tvFilter = null;

    // The listeners are removed before the view references are dropped, so the views stop holding
    // the anonymous listeners, which capture the fragment.
    ivTitleAddView.setOnClickListener(null);
    ivTitleAddView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
