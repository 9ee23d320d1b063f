/*
 * Finds ReceivedFragment's views by id in the source view and assigns them to its fields. It also
 * gives the add, clear and back views debouncing click listeners that forward to onViewClicked.
 * unbind later nulls those fields and removes the listeners, which needs the views kept here.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class ReceivedFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value is what marks the bindings as already cleared.
   */
  private ReceivedFragment target;

  /**
   * Each of the three view fields keeps a clicked view so unbind can remove its listener; the back
   * view has no field in the fragment and is held only here.
   */
  private View view2131297188;

  private View view2131296967;

  private View view2131297189;

  public ReceivedFragment_ViewBinding(final ReceivedFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a missing view is reported at bind time.
    view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
    target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    view2131297188 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_searchTv, "field 'etSearchTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    ReceivedFragment target = this.target;
    // A second call to unbind throws instead of running again on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.ivTitleAdd = null;
    target.etSearchTv = null;
    target.ivClear = null;
    target.mRv = null;

    // Removes each listener before dropping the reference, so the views no longer hold the
    // fragment through the listener.
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
