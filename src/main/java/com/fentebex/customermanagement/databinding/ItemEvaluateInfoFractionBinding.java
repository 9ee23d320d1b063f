/*
 * An abstract binding for the item_evaluate_info_fraction layout. It exposes that layout's one
 * TextView and offers static factories that either inflate the layout or bind a view tree that
 * already exists. Each factory without a component argument fills in DataBindingUtil's default
 * component and forwards to a deprecated overload. That overload passes the layout id to
 * ViewDataBinding and casts the result to this type. A concrete subclass supplies the view that
 * was found in the inflated tree.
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

public abstract class ItemEvaluateInfoFractionBinding extends ViewDataBinding {
    @NonNull
    public final TextView fraction;

    /**
     * Subclasses pass in the view already found in the tree. Because the field is final, it keeps
     * pointing at that view for the binding's whole life.
     */
    protected ItemEvaluateInfoFractionBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            TextView fraction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fraction = fraction;

    }

    @NonNull
    public static ItemEvaluateInfoFractionBinding inflate(@NonNull LayoutInflater inflater) {
            // Forwards to the two-argument overload, which inflates with no parent and does not
            // attach the tree.
            return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEvaluateInfoFractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // root supplies layout parameters, and the new tree is added to it only when
        // attachToParent is true.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEvaluateInfoFractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds because the layout id passed here is the one this binding type is built
        // for.
        return (ItemEvaluateInfoFractionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_evaluate_info_fraction, root, attachToParent, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemEvaluateInfoFractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false means the returned tree is detached; the caller must add
        // binding's root to a parent itself.
        return (ItemEvaluateInfoFractionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_evaluate_info_fraction, null, false, bindingComponent);
    }
    @NonNull
    public static ItemEvaluateInfoFractionBinding bind(@NonNull android.view.View view) {
        // The view is expected to be the root of an inflated item_evaluate_info_fraction tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEvaluateInfoFractionBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up or builds the binding for this layout id, then casts it to this type.
        return (ItemEvaluateInfoFractionBinding)bind(bindingComponent, view, R.layout.item_evaluate_info_fraction);
    }
}
