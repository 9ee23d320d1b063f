/*
 * ButterKnife binding for DangAnPhotoUploadFragment. It assigns the title text and the grid, and
 * routes clicks on the back icon and on the upload text to onViewClicked through debouncing
 * listeners. Both clicked views are kept in fields so that unbind can detach their listeners.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class DangAnPhotoUploadFragment_ViewBinding implements Unbinder {
  private DangAnPhotoUploadFragment target;

  private View view2131297189;

  private View view2131298565;

  @UiThread
  public DangAnPhotoUploadFragment_ViewBinding(final DangAnPhotoUploadFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131297189 = view;
    // The debouncing listener ignores a further click that arrives before it re-enables itself on
    // the main thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
    view2131298565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DangAnPhotoUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.mRv = null;

    // Listeners are detached as well as the fields nulled, so the views no longer keep a reference
    // to the fragment.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131298565.setOnClickListener(null);
    view2131298565 = null;
  }
}
