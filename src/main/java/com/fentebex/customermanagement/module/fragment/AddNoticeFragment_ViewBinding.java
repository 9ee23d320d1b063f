/*
 * Binds AddNoticeFragment's views from a source view and sends clicks on the save, range and back
 * views to the fragment's single onViewClicked handler. The constructor looks up each view by id
 * and assigns it to the target's fields. It also keeps the three clickable views so that unbind
 * can detach their listeners. unbind may run only once, because a second call throws.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class AddNoticeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private AddNoticeFragment target;

  /**
   * These three view fields hold the clickable views only so that unbind can remove their
   * listeners later.
   */
  private View view2131299488;

  private View view2131299389;

  private View view2131297189;

  public AddNoticeFragment_ViewBinding(final AddNoticeFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    // The same view is passed on to the handler, so onViewClicked must tell save, range and back
    // apart by their view ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleViewImg = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleViewImg'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_range, "field 'tvRange' and method 'onViewClicked'");
    target.tvRange = Utils.castView(view, R.id.tv_range, "field 'tvRange'", TextView.class);
    view2131299389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The back view is needed only for its click, so it is looked up here but never stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.frag_back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNoticeFragment target = this.target;
    // Because target is nulled right after this check, a repeated unbind throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.tvSave = null;
    target.recycleViewImg = null;
    target.etTitle = null;
    target.tvRange = null;
    target.etContent = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment once
    // unbinding is done.
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131299389.setOnClickListener(null);
    view2131299389 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
