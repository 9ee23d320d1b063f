/*
 * Connects StoreInFragment's annotated fields to views in its inflated layout and sends six
 * clickable views to its onViewClicked, which tells them apart by id. The constructor does every
 * lookup and listener hookup once. unbind undoes it: it nulls each field, detaches each stored
 * listener and drops the fragment reference, so the binding can be used only once.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 入库列表
 */
public class StoreInFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private StoreInFragment target;

  /**
   * One field per view that got a click listener, kept only so unbind can remove it. Back and the
   * two date rows are bound only for clicks, not to fragment fields.
   */
  private View ivClearView;
  private View rlWaitInStoreView;
  private View rlDepartmentView;
  private View backView;
  private View rlStartTimeView;
  private View rlEndTimeView;

  public StoreInFragment_ViewBinding(final StoreInFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from source or the view has another type,
    // so the layout must include all these views.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
    // A view that is both a field and a click target is found untyped, then cast, stored and given
    // a debouncing listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitInStore = Utils.findRequiredViewAsType(source, R.id.tv_wait_in_store, "field 'tvWaitInStore'", TextView.class);
    target.ivWaitInStore = Utils.findRequiredViewAsType(source, R.id.iv_wait_in_store, "field 'ivWaitInStore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wait_in_store, "field 'rlWaitInStore' and method 'onViewClicked'");
    target.rlWaitInStore = Utils.castView(view, R.id.rl_wait_in_store, "field 'rlWaitInStore'", RelativeLayout.class);
    rlWaitInStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_department, "field 'rlDepartment' and method 'onViewClicked'");
    target.rlDepartment = Utils.castView(view, R.id.rl_department, "field 'rlDepartment'", RelativeLayout.class);
    rlDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line and toolbar are bound as plain View, using ids from R classes of other packages. The
    // fragment uses line as the popup anchor and toolbar only for visibility.
    target.line = Utils.findRequiredView(source, com.vector.update_app.R.id.line, "field 'line'");
    target.toolbar = Utils.findRequiredView(source, org.devio.takephoto.R.id.toolbar, "field 'toolbar'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTime'", TextView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
    rlEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreInFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleTvTitle = null;
    target.etSearchTv = null;
    target.ivClear = null;
    target.tvWaitInStore = null;
    target.ivWaitInStore = null;
    target.rlWaitInStore = null;
    target.tvStore = null;
    target.ivStore = null;
    target.rlDepartment = null;
    target.line = null;
    target.toolbar = null;
    target.mRv = null;
    target.mRf = null;
    target.startTime = null;
    target.endTime = null;
    target.ll_type = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener objects.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    rlWaitInStoreView.setOnClickListener(null);
    rlWaitInStoreView = null;
    rlDepartmentView.setOnClickListener(null);
    rlDepartmentView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    rlEndTimeView.setOnClickListener(null);
    rlEndTimeView = null;
  }
}
