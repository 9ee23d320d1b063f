/*
 * Gives typed handles to the five views of the item_risk_contract row layout and static ways to
 * obtain a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_risk_contract, while bind wraps a view that was already inflated elsewhere. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the ones that
 * take it. A concrete subclass locates the views and hands them to the protected constructor,
 * which stores them in the final fields.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

/**
 * Typed access to the views of one risk contract row in item_risk_contract.
 */
public abstract class ItemRiskContractBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned, so each field keeps pointing at the view
     * found when the binding was built.
     */
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout topContent;

    /**
     * Views arrive in field-name order: content, num, time, title, topContent. A subclass that
     * swapped two of the TextViews would still compile, but the fields would point at the wrong
     * views.
     */
    protected ItemRiskContractBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView content
            , TextView num
            , TextView time
            , TextView title
            , LinearLayout topContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.num = num;
        this.time = time;
        this.title = title;
        this.topContent = topContent;
    }

    @NonNull
    public static ItemRiskContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRiskContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRiskContractBinding>inflateInternal(inflater, R.layout.item_risk_contract, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRiskContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRiskContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the returned view has no parent and gets
        // no layout params from one.
        return ViewDataBinding.<ItemRiskContractBinding>inflateInternal(inflater, R.layout.item_risk_contract, null, false, component);
    }

    public static ItemRiskContractBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRiskContractBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRiskContractBinding)bind(component, view, R.layout.item_risk_contract);
    }
}
