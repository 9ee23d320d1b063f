/*
 * Binds the four views of the company-count screen into a CusomCompanyCountFragment and clears
 * them again. The constructor fails if any id is missing from source or has the wrong type, and
 * unbind throws if called a second time.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class CusomCompanyCountFragment_ViewBinding implements Unbinder {
  private CusomCompanyCountFragment target;

  public CusomCompanyCountFragment_ViewBinding(CusomCompanyCountFragment target, View source) {
    this.target = target;

    target.rvBar = Utils.findRequiredViewAsType(source, R.id.rv_bar, "field 'rvBar'", RecyclerView.class);
    target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rvCompany'", RecyclerView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CusomCompanyCountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the bindings as cleared, so a later unbind call throws.
    this.target = null;

    target.rvBar = null;
    target.rvCompany = null;
    target.tvDepart = null;
    target.tvTotalNum = null;
  }
}
