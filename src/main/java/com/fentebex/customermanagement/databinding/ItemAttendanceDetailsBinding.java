/*
 * Binding type for the item_attendance_details layout, exposing its department, hint and name
 * TextViews and its icon ImageView. Every inflate overload ends in inflateInternal and every bind
 * overload in the library's bind, each with this layout id, and the short forms supply
 * DataBindingUtil's default component.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

public abstract class ItemAttendanceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView department;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Parameters come in department, hint, icon, name order, which any implementing class must
   * follow when it passes the views it found; each is stored once and never reassigned.
   */
  protected ItemAttendanceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView department, TextView hint, ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.department = department;
    this.hint = hint;
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static ItemAttendanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is not meant for public use.
   */
  @NonNull
  @Deprecated
  public static ItemAttendanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row joins root at once; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemAttendanceDetailsBinding>inflateInternal(inflater, R.layout.item_attendance_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttendanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflating without a parent, as the two-argument form below does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is not meant for public use.
   */
  @NonNull
  @Deprecated
  public static ItemAttendanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated unattached.
    return ViewDataBinding.<ItemAttendanceDetailsBinding>inflateInternal(inflater, R.layout.item_attendance_details, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one.
   */
  public static ItemAttendanceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is not meant for public use.
   */
  @Deprecated
  public static ItemAttendanceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_attendance_details.
    return (ItemAttendanceDetailsBinding)bind(component, view, R.layout.item_attendance_details);
  }
}
