/*
 * Binds nine view fields of ProjectForBossFragment and clears them on unbind. The fields form a
 * company list plus two matching sets of label, arrow, total and bar list, the second set under
 * the _fenbu ids. The fragment is held only between construction and unbind. unbind nulls all nine
 * fields so no views outlive the layout, and a second call throws.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

/**
 * Fills the fragment's view fields from its layout; every lookup throws if its id is missing.
 */
public class ProjectForBossFragment_ViewBinding implements Unbinder {
  private ProjectForBossFragment target;

  @UiThread
  public ProjectForBossFragment_ViewBinding(ProjectForBossFragment target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view has the given type. A layout
    // whose rv_bar is not a RecyclerView therefore fails here rather than at first use.
    target.rvBar = Utils.findRequiredViewAsType(source, R.id.rv_bar, "field 'rvBar'", RecyclerView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rvCompany'", RecyclerView.class);
    target.tvDepartFenbu = Utils.findRequiredViewAsType(source, R.id.tv_depart_fenbu, "field 'tvDepartFenbu'", TextView.class);
    target.ivRightFenbu = Utils.findRequiredViewAsType(source, R.id.iv_right_fenbu, "field 'ivRightFenbu'", ImageView.class);
    target.tvTotalNumFenbu = Utils.findRequiredViewAsType(source, R.id.tv_total_num_fenbu, "field 'tvTotalNumFenbu'", TextView.class);
    target.rvBarFenbu = Utils.findRequiredViewAsType(source, R.id.rv_bar_fenbu, "field 'rvBarFenbu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectForBossFragment target = this.target;
    // target is cleared before the fields are nulled, so the binding itself holds no reference to
    // the fragment after this call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBar = null;
    target.tvDepart = null;
    target.ivRight = null;
    target.tvTotalNum = null;
    target.rvCompany = null;
    target.tvDepartFenbu = null;
    target.ivRightFenbu = null;
    target.tvTotalNumFenbu = null;
    target.rvBarFenbu = null;
  }
}
