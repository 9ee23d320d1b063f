/*
 * Connects AddFollowUpFragment to its layout. The save button and the time, way, stage, status,
 * maturity and follow views each get a fragment field plus a debounced click listener calling the
 * matching method. The name, result text and image list get fields only. Construction fails with
 * IllegalStateException on a missing id or wrong view type. unbind may run once; it nulls the 11
 * fragment fields and removes the 8 listeners.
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

public class AddFollowUpFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected and rejected.
   */
  private AddFollowUpFragment target;

  /**
   * Each View field keeps one listener-bearing view (this one holds the back layout) so unbind can
   * detach it without going through the fragment.
   */
  private View view2131297189;

  private View view2131299488;

  private View view2131299683;

  private View view2131299790;

  private View view2131299574;

  private View view2131299603;

  private View view2131299082;

  private View view2131298878;

  public AddFollowUpFragment_ViewBinding(final AddFollowUpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_tv_title, "field 'titleTvTitle'");
    target.titleTvTitle = Utils.castView(view, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'popSaveDialog'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    // tv_name is a plain field with no listener, so it has no entry among this object's View
    // fields.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'setTime'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131299683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTime();
      }
    });
    // Same pattern as the other pickers: cast to TextView for the fragment field, keep the raw
    // View here, then attach a listener that calls the fragment's method.
    view = Utils.findRequiredView(source, R.id.tv_way, "field 'tvWay' and method 'setWay'");
    target.tvWay = Utils.castView(view, R.id.tv_way, "field 'tvWay'", TextView.class);
    view2131299790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stage, "field 'tvStage' and method 'setStage'");
    target.tvStage = Utils.castView(view, R.id.tv_stage, "field 'tvStage'", TextView.class);
    view2131299574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStage();
      }
    });
    target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
    // tv_status here calls setStatus, while the customer form binds the same id to
    // setCustomStatus; each binding class calls only its own fragment's methods.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'setStatus'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view2131299603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maturity, "field 'tvMaturity' and method 'setMaturity'");
    target.tvMaturity = Utils.castView(view, R.id.tv_maturity, "field 'tvMaturity'", TextView.class);
    view2131299082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMaturity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'selectFollow'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view2131298878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFollow();
      }
    });
    // The image list is looked up under recycle_view, a different id from the recycler_view the
    // customer form uses for contacts.
    target.recycleViewImg = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleViewImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'back'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * target is taken and nulled before any field is touched, so a second call fails at the check
   * and changes nothing.
   */
  @Override
  public void unbind() {
    AddFollowUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.tvSave = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvWay = null;
    target.tvStage = null;
    target.etResult = null;
    target.tvStatus = null;
    target.tvMaturity = null;
    target.tvFollow = null;
    target.recycleViewImg = null;

    // Each listener is removed through the stored view and then the reference is dropped, so this
    // object no longer holds onto the view hierarchy.
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131299683.setOnClickListener(null);
    view2131299683 = null;
    view2131299790.setOnClickListener(null);
    view2131299790 = null;
    view2131299574.setOnClickListener(null);
    view2131299574 = null;
    view2131299603.setOnClickListener(null);
    view2131299603 = null;
    view2131299082.setOnClickListener(null);
    view2131299082 = null;
    view2131298878.setOnClickListener(null);
    view2131298878 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
