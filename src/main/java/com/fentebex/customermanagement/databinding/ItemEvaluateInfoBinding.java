/*
 * Gives typed handles to the title, value and fraction texts of item_evaluate_info, with static
 * inflate and bind entry points. Overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated ones, which inflate R.layout.item_evaluate_info through
 * the base class. bind wraps a view already inflated from that layout.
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

/**
 * Typed access to the title, value and fraction views of item_evaluate_info.
 */
public abstract class ItemEvaluateInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView fraction;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;

    /**
     * All three parameters are TextViews, so passing them in any order other than fraction, title,
     * value still compiles but fills the wrong fields.
     */
    protected ItemEvaluateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView fraction
            , TextView title
            , TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fraction = fraction;
        this.title = title;
        this.value = value;
    }

    @NonNull
    public static ItemEvaluateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEvaluateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When a root is given and attachToRoot is false, root only lends layout params.
        return ViewDataBinding.<ItemEvaluateInfoBinding>inflateInternal(inflater, R.layout.item_evaluate_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEvaluateInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEvaluateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root gets no parent layout params here.
        return ViewDataBinding.<ItemEvaluateInfoBinding>inflateInternal(inflater, R.layout.item_evaluate_info, null, false, component);
    }

    public static ItemEvaluateInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEvaluateInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for views from item_evaluate_info.
        return (ItemEvaluateInfoBinding)bind(component, view, R.layout.item_evaluate_info);
    }
}
