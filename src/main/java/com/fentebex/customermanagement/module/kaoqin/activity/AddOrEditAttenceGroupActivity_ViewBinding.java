/*
 * Looks up the activity's views by id, stores them in its fields, and sends clicks on nine of them
 * to onViewClicked through debouncing listeners. Each clickable view is also kept in a field of
 * its own so that unbind can detach its listener later. unbind clears the activity's view fields
 * and those listeners. It may run only once; a second call throws IllegalStateException.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.suke.widget.SwitchButton;

/**
 * Holds the activity and its clickable views between binding and unbind.
 */
public class AddOrEditAttenceGroupActivity_ViewBinding implements Unbinder {
  private AddOrEditAttenceGroupActivity target;

  /**
   * Each view field below keeps one clickable view, in the order of binding, so unbind can clear
   * its click listener.
   */
  private View view2131298782;

  private View view2131299220;

  private View view2131299215;

  private View view2131298439;

  private View view2131298397;

  private View view2131299799;

  private View view2131298837;

  private View view2131297189;

  private View view2131298565;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public AddOrEditAttenceGroupActivity_ViewBinding(AddOrEditAttenceGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required view missing from source makes the lookup throw. The description string names the
   * field and method for that error.
   */
  public AddOrEditAttenceGroupActivity_ViewBinding(final AddOrEditAttenceGroupActivity target,
      View source) {
    this.target = target;

    View view;
    // The title is bound as a field only, with no click listener.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_depart, "field 'tvDepart' and method 'onViewClicked'");
    target.tvDepart = Utils.castView(view, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    view2131298782 = view;
    // The debouncing listener drops a click that follows another before the main thread has moved
    // on, so a double tap does not open a picker or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_on, "field 'tvOn' and method 'onViewClicked'");
    target.tvOn = Utils.castView(view, R.id.tv_on, "field 'tvOn'", TextView.class);
    view2131299220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_off, "field 'tvOff' and method 'onViewClicked'");
    target.tvOff = Utils.castView(view, R.id.tv_off, "field 'tvOff'", TextView.class);
    view2131299215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_banzhi, "field 'tvBanzhi' and method 'onViewClicked'");
    target.tvBanzhi = Utils.castView(view, R.id.tv_banzhi, "field 'tvBanzhi'", TextView.class);
    view2131298439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131298397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wifi, "field 'tvWifi' and method 'onViewClicked'");
    target.tvWifi = Utils.castView(view, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    view2131299799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    view2131298837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The switch is read only at save time, so it gets no listener.
    target.sbDistance = Utils.findRequiredViewAsType(source, R.id.sb_distance, "field 'sbDistance'", SwitchButton.class);
    // back and save have no activity field; only their views are kept, so their listeners can be
    // cleared.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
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
    AddOrEditAttenceGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.tvDepart = null;
    target.tvOn = null;
    target.tvOff = null;
    target.tvBanzhi = null;
    target.tvAddress = null;
    target.tvWifi = null;
    target.tvError = null;
    target.sbDistance = null;

    // Each listener is removed before its view reference is dropped, so that view no longer points
    // back at the activity.
    view2131298782.setOnClickListener(null);
    view2131298782 = null;
    view2131299220.setOnClickListener(null);
    view2131299220 = null;
    view2131299215.setOnClickListener(null);
    view2131299215 = null;
    view2131298439.setOnClickListener(null);
    view2131298439 = null;
    view2131298397.setOnClickListener(null);
    view2131298397 = null;
    view2131299799.setOnClickListener(null);
    view2131299799 = null;
    view2131298837.setOnClickListener(null);
    view2131298837 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131298565.setOnClickListener(null);
    view2131298565 = null;
  }
}
