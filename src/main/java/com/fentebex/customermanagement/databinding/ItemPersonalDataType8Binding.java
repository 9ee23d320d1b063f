/*
 * Holds the title and value text views of item_personal_data_type8 and offers static inflate and
 * bind methods that produce this type. The overloads without a component fetch DataBindingUtil's
 * default component and pass it to the deprecated overloads. Those give ViewDataBinding the layout
 * id, either to inflate or to pair with an existing view. The protected constructor lets a
 * subclass supply both views.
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
 * Typed access to the title and value views of item_personal_data_type8.
 */
public abstract class ItemPersonalDataType8Binding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;

    /**
     * The local field count goes straight to ViewDataBinding; the subclass passes 0 because the
     * layout observes nothing.
     */
    protected ItemPersonalDataType8Binding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView title
            , TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.value = value;
    }

    @NonNull
    public static ItemPersonalDataType8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalDataType8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPersonalDataType8Binding>inflateInternal(inflater, R.layout.item_personal_data_type8, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPersonalDataType8Binding inflate(@NonNull LayoutInflater inflater) {
        // Takes no parent, so the result is a detached view whose layout params come only from the
        // layout itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalDataType8Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPersonalDataType8Binding>inflateInternal(inflater, R.layout.item_personal_data_type8, null, false, component);
    }

    public static ItemPersonalDataType8Binding bind(@NonNull View view) {
        // Wraps a view already inflated from item_personal_data_type8 instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPersonalDataType8Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPersonalDataType8Binding)bind(component, view, R.layout.item_personal_data_type8);
    }
}
