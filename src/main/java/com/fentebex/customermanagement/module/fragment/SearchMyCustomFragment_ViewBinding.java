/*
 * Connects SearchMyCustomFragment's annotated fields and its single click handler to views found
 * in the given root. The back button, search button and clear icon are each looked up once and
 * stored in their field. Each gets a debouncing listener that passes the clicked view to
 * onViewClicked, which branches on its id. The same three views are also kept in private fields so
 * unbind can remove their listeners after nulling the fragment's fields. unbind works once and
 * throws IllegalStateException if called again.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SearchMyCustomFragment_ViewBinding implements Unbinder {
  private SearchMyCustomFragment target;

  private View view2131297189;

  private View view2131299496;

  private View view2131296967;

  public SearchMyCustomFragment_ViewBinding(final SearchMyCustomFragment target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, one findRequiredView lookup feeds both
    // the cast into the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; its id tells onViewClicked which of the three buttons was
        // pressed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131299496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only fields and have no click handler, so they need no kept reference
    // for unbind.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'rf'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchMyCustomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated call stops at the check above
    // instead of touching views that were already released.
    this.target = null;

    target.ivTitleBack = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.rv = null;
    target.rf = null;
    target.mIvClear = null;

    // Listeners are removed from the kept views, because the fragment's own fields were already
    // set to null.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131299496.setOnClickListener(null);
    view2131299496 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
