/*
 * Connects StoreGoodsDetailFragment to its layout. The constructor looks up each required view in
 * source, assigns it to the fragment's matching field, and attaches click listeners to the save
 * button and the back area, both of which forward to onViewClicked. unbind may run once. It clears
 * the fields and detaches both listeners so the views can be released.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class StoreGoodsDetailFragment_ViewBinding implements Unbinder {
  private StoreGoodsDetailFragment target;

  /**
   * Kept only so unbind can detach the listeners it set.
   */
  private View tvSaveView;
  private View clickView;

  @UiThread
  public StoreGoodsDetailFragment_ViewBinding(final StoreGoodsDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing from source, so a layout without one
    // of these ids fails at binding time instead of later with a null field.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleViewImg = Utils.findRequiredViewAsType(source, R.id.recycle_view_img, "field 'recycleViewImg'", RecyclerView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSpecifications = Utils.findRequiredViewAsType(source, R.id.et_specifications, "field 'etSpecifications'", EditText.class);
    // The back area has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.title_rl_back, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGoodsDetailFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.tvSave = null;
    target.recycleViewImg = null;
    target.rvRecord = null;
    target.etNumber = null;
    target.etName = null;
    target.etSpecifications = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
