/*
 * Gives callers typed, non-null handles to the five text views of the item_personal_data_type5
 * layout. It also offers static ways to get one, either by inflating that layout or by wrapping a
 * view that already holds it. The overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the overloads that take one, which hand the layout id to
 * ViewDataBinding. A concrete subclass fills the fields through the protected constructor.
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
 * Typed access to the work-history views of item_personal_data_type5.
 */
public abstract class ItemPersonalDataType5Binding extends ViewDataBinding {
    @NonNull
    public final TextView company;
    @NonNull
    public final TextView position;
    @NonNull
    public final TextView reason;
    @NonNull
    public final TextView salary;
    @NonNull
    public final TextView time;

    /**
     * Arguments arrive in alphabetical field order, not layout order. A subclass must pass each
     * view in the matching slot: all five share the TextView type, so a swap would still compile.
     */
    protected ItemPersonalDataType5Binding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView company
            , TextView position
            , TextView reason
            , TextView salary
            , TextView time
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.company = company;
        this.position = position;
        this.reason = reason;
        this.salary = salary;
        this.time = time;
    }

    @NonNull
    public static ItemPersonalDataType5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalDataType5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPersonalDataType5Binding>inflateInternal(inflater, R.layout.item_personal_data_type5, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPersonalDataType5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalDataType5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is not added to any
        // view group and its layout params are not resolved against one.
        return ViewDataBinding.<ItemPersonalDataType5Binding>inflateInternal(inflater, R.layout.item_personal_data_type5, null, false, component);
    }

    public static ItemPersonalDataType5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPersonalDataType5Binding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id along with the view so the result corresponds to
        // item_personal_data_type5, then casts the base bind result back to this type.
        return (ItemPersonalDataType5Binding)bind(component, view, R.layout.item_personal_data_type5);
    }
}
