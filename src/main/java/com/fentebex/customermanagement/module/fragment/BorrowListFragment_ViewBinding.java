/*
 * The constructor resolves each view by id from source, assigns the typed ones to the fragment and
 * attaches listeners to the three clickable views, whose references are kept in this object.
 * Unbind nulls the fragment's fields and then removes those listeners. Lookups throw if an id is
 * missing or has another type, so every field is non-null once construction returns.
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

/**
 * Binds the seven views of BorrowListFragment. Back, add and clear all route to onViewClicked,
 * which tells them apart by view id.
 */
public class BorrowListFragment_ViewBinding implements Unbinder {
  private BorrowListFragment target;

  /**
   * This and the next two fields keep the back, add and clear views, in that order, so that unbind
   * can detach their listeners.
   */
  private View view2131297189;

  private View view2131297188;

  private View view2131296967;

  public BorrowListFragment_ViewBinding(final BorrowListFragment target, View source) {
    this.target = target;

    View view;
    // One untyped lookup feeds both the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // The listener captures target until unbind removes it, and debouncing drops a quick repeat
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
    target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRv, mRf and etSearch get no listener and are only assigned to the fragment.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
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
    // The local copy lets the fields below be cleared after this.target is nulled; a second call
    // throws here.
    BorrowListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.ivTitleAdd = null;
    target.mRv = null;
    target.mRf = null;
    target.etSearch = null;
    target.ivClear = null;

    // Removing each listener releases the fragment captured by the anonymous class, and then the
    // view reference is dropped.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
