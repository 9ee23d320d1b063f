/*
 * Gives code typed handles to the six views of the item_payment_contactor layout, plus static
 * factories that inflate that layout or attach to a view already inflated from it. Each short
 * overload only adds DataBindingUtil's default component and defers to a deprecated overload.
 * Those call the base ViewDataBinding helpers with R.layout.item_payment_contactor. The view
 * fields are fixed at construction and nothing here binds data, so callers read and set the views
 * directly.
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
 * Typed access to the views of one payment contract row in item_payment_contactor.
 */
public abstract class ItemPaymentContactorBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView signState;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout topContent;

    /**
     * The views arrive in the same order as the fields, which is alphabetical by name. Five of the
     * six are TextView, so two swapped arguments would still compile and silently point fields at
     * the wrong views.
     */
    protected ItemPaymentContactorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView content
            , TextView num
            , TextView signState
            , TextView time
            , TextView title
            , LinearLayout topContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.num = num;
        this.signState = signState;
        this.time = time;
        this.title = title;
        this.topContent = topContent;
    }

    @NonNull
    public static ItemPaymentContactorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPaymentContactorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, the row's root gets layout parameters built
        // for that parent but is not added to it. This is the form list adapters use.
        return ViewDataBinding.<ItemPaymentContactorBinding>inflateInternal(inflater, R.layout.item_payment_contactor, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPaymentContactorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPaymentContactorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view's layout_ attributes have nothing to resolve
        // against and the view comes back detached.
        return ViewDataBinding.<ItemPaymentContactorBinding>inflateInternal(inflater, R.layout.item_payment_contactor, null, false, component);
    }

    public static ItemPaymentContactorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPaymentContactorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is to this type because the base lookup is made with this layout's id.
        return (ItemPaymentContactorBinding)bind(component, view, R.layout.item_payment_contactor);
    }
}
