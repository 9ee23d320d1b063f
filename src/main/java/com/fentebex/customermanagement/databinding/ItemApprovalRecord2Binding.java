/*
 * Binding type for the item_approval_record2 layout, exposing its hint, time and title TextViews.
 * Every inflate and bind overload ends in inflateInternal or the library's bind with this layout
 * id, and the short forms supply DataBindingUtil's default component.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

public abstract class ItemApprovalRecord2Binding extends ViewDataBinding {
  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in hint, time, title order, which the implementing class must match when
   * reading its slot array.
   */
  protected ItemApprovalRecord2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hint, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hint = hint;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static ItemApprovalRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is not meant for public use.
   */
  @NonNull
  @Deprecated
  public static ItemApprovalRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row joins root at once; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemApprovalRecord2Binding>inflateInternal(inflater, R.layout.item_approval_record2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemApprovalRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    // For inflating without a parent, as the two-argument form below does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is not meant for public use.
   */
  @NonNull
  @Deprecated
  public static ItemApprovalRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated unattached.
    return ViewDataBinding.<ItemApprovalRecord2Binding>inflateInternal(inflater, R.layout.item_approval_record2, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one.
   */
  public static ItemApprovalRecord2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is not meant for public use.
   */
  @Deprecated
  public static ItemApprovalRecord2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_approval_record2.
    return (ItemApprovalRecord2Binding)bind(component, view, R.layout.item_approval_record2);
  }
}
