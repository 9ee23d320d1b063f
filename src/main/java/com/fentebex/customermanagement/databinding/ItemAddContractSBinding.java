/*
 * Binding type for the item_add_contract_s layout that exposes its single title TextView. Every
 * inflate and bind overload ends in the library's inflateInternal or bind with this layout id, and
 * the short forms supply DataBindingUtil's default component.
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

public abstract class ItemAddContractSBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * The title view passed in by the subclass is stored once and never reassigned.
   */
  protected ItemAddContractSBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ItemAddContractSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is not meant for public use.
   */
  @NonNull
  @Deprecated
  public static ItemAddContractSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root at once; with false, root only
    // supplies layout params.
    return ViewDataBinding.<ItemAddContractSBinding>inflateInternal(inflater, R.layout.item_add_contract_s, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddContractSBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflating without a parent, as the two-argument form below does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is not meant for public use.
   */
  @NonNull
  @Deprecated
  public static ItemAddContractSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated unattached.
    return ViewDataBinding.<ItemAddContractSBinding>inflateInternal(inflater, R.layout.item_add_contract_s, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one.
   */
  public static ItemAddContractSBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is not meant for public use.
   */
  @Deprecated
  public static ItemAddContractSBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_add_contract_s.
    return (ItemAddContractSBinding)bind(component, view, R.layout.item_add_contract_s);
  }
}
