/*
 * Connects DangAnListActivity to its layout. Each view field is looked up by id in the given root
 * view, cast to the field's type and stored on the activity. The clear icon and the back button
 * get click listeners that forward to onViewClicked. unbind reverses this by nulling the fields
 * and removing both listeners, and it may be called only once.
 */
package com.fentebex.customermanagement.module.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DangAnListActivity_ViewBinding implements Unbinder {
  private DangAnListActivity target;

  private View mIvClearView;
  private View backView;

  public DangAnListActivity_ViewBinding(DangAnListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DangAnListActivity_ViewBinding(final DangAnListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.m_rv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.m_rf, "field 'mRf'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.m_iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.m_iv_clear, "field 'mIvClear'", ImageView.class);
    // Kept so that unbind can still remove the listener after the activity's field has been
    // cleared.
    mIvClearView = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DangAnListActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.etSearchTv = null;
    target.mRv = null;
    target.mRf = null;
    target.mIvClear = null;
    target.rootView = null;

    mIvClearView.setOnClickListener(null);
    mIvClearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
