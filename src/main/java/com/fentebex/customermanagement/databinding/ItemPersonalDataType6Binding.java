/*
 * Exposes the three text views and the plain divider view of item_personal_data_type6 as final
 * non-null fields. Static factories either inflate that layout or attach to an already inflated
 * view. Factories without a component look up DataBindingUtil's default one and delegate to the
 * component-taking overloads, which are marked deprecated and call into ViewDataBinding with this
 * layout's id.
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
 * Typed access to the question, choice, answer and divider views of item_personal_data_type6.
 */
public abstract class ItemPersonalDataType6Binding extends ViewDataBinding {
    @NonNull
    public final TextView choice;
    /**
     * Typed as View rather than TextView, so TextView methods such as setText are not available on
     * it without a cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;

    /**
     * Parameters follow alphabetical field order. The subclass passes the divider in the second
     * slot and the text views in the others.
     */
    protected ItemPersonalDataType6Binding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView choice
            , View line
            , TextView title
            , TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choice = choice;
        this.line = line;
        this.title = title;
        this.value = value;
    }

    @NonNull
    public static ItemPersonalDataType6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater adds the inflated view to root; with false, root
        // is only used to build the layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalDataType6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPersonalDataType6Binding>inflateInternal(inflater, R.layout.item_personal_data_type6, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPersonalDataType6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalDataType6Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPersonalDataType6Binding>inflateInternal(inflater, R.layout.item_personal_data_type6, null, false, component);
    }

    public static ItemPersonalDataType6Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPersonalDataType6Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPersonalDataType6Binding)bind(component, view, R.layout.item_personal_data_type6);
    }
}
