/*
 * Connects the fragment's view fields to the inflated layout and routes the confirm view to
 * operation and the back view to back. The constructor looks each view up by id. unbind reverses
 * this once, clearing the fields and click listeners.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class OrganizationFragment1_ViewBinding implements Unbinder {
  private OrganizationFragment1 target;

  private View viewSave;

  private View viewBack;

  public OrganizationFragment1_ViewBinding(final OrganizationFragment1 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or of the wrong type, naming the field in
    // the message.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.rvDepart = Utils.findRequiredViewAsType(source, R.id.rv_depart, "field 'rvDepart'", RecyclerView.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.rvClick = Utils.findRequiredViewAsType(source, R.id.rv_click, "field 'rvClick'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'operation'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    // The debouncing listener drops repeated clicks in quick succession, so a double tap does not
    // run operation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operation();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationFragment1 target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.rvDepart = null;
    target.rvMember = null;
    target.rvTitle = null;
    target.rvClick = null;
    target.tvSave = null;

    // Removing the listeners stops the views from calling back into the fragment.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
