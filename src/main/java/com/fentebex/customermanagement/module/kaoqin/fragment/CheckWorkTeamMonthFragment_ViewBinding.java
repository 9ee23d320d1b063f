/*
 * Butter Knife binder for CheckWorkTeamMonthFragment. The constructor finds the required views in
 * the source view, stores the fragment's fields, and routes taps on six views to the fragment's
 * onClick. It keeps its own references to those six views so unbind can detach their listeners.
 * unbind nulls the fragment fields and the references, and it throws if it is called a second
 * time.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class CheckWorkTeamMonthFragment_ViewBinding implements Unbinder {
  private CheckWorkTeamMonthFragment target;

  /**
   * Held only so unbind can remove the listeners; the fragment has no field for tv_open,
   * tv_delete, tv_next or tv_per.
   */
  private View tvDataView;
  private View tvDownloadView;
  private View tvOpenView;
  private View tvDeleteView;
  private View tvNextView;
  private View tvPerView;

  public CheckWorkTeamMonthFragment_ViewBinding(final CheckWorkTeamMonthFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // The message string names both the field and the method, for the error thrown when the view
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onClick'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    tvDataView = view;
    // All six listeners forward to the same onClick, which branches on the view id; the debouncing
    // wrapper filters rapid repeat taps before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPbDownload = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPbDownload'", ProgressBar.class);
    target.ll_operate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'll_operate'", LinearLayout.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    // These views are bound only for clicks, so no fragment field is set.
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onClick'");
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_per, "method 'onClick'");
    tvPerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckWorkTeamMonthFragment target = this.target;
    // target is cleared first, so a second unbind fails here and does not null things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.tvData = null;
    target.tvDownload = null;
    target.mPbDownload = null;
    target.ll_operate = null;
    target.title_tv_title = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it referenced.
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvPerView.setOnClickListener(null);
    tvPerView = null;
  }
}
