/*
 * Binding type for the item_application_management layout, exposing its icon ImageView and title
 * TextView. Each inflate overload ends in inflateInternal with this layout id, and each bind
 * overload in the library's bind, with the short forms supplying DataBindingUtil's default
 * component.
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

public abstract class ItemApplicationManagementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * The two views arrive from the subclass already found in the layout and stay fixed for the
   * binding's life.
   */
  protected ItemApplicationManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ItemApplicationManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is not meant for public use.
   */
  @NonNull
  @Deprecated
  public static ItemApplicationManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row joins root at once; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemApplicationManagementBinding>inflateInternal(inflater, R.layout.item_application_management, root, attachToRoot, component);
  }

  @NonNull
  public static ItemApplicationManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflating without a parent, as the two-argument form below does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is not meant for public use.
   */
  @NonNull
  @Deprecated
  public static ItemApplicationManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated unattached.
    return ViewDataBinding.<ItemApplicationManagementBinding>inflateInternal(inflater, R.layout.item_application_management, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one.
   */
  public static ItemApplicationManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is not meant for public use.
   */
  @Deprecated
  public static ItemApplicationManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_application_management.
    return (ItemApplicationManagementBinding)bind(component, view, R.layout.item_application_management);
  }
}
