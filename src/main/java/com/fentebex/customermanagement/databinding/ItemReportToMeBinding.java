/*
 * Provides typed handles to the six views of a report row in item_report_to_me, an image view and
 * five text views. Static factories inflate that layout or bind a view already inflated from it.
 * Each factory without a component retrieves DataBindingUtil's default component and forwards to a
 * deprecated overload, which passes the layout id to ViewDataBinding. The subclass supplies every
 * view through the protected constructor.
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

/**
 * Typed access to the views of one report row in item_report_to_me.
 */
public abstract class ItemReportToMeBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView department;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView time;

    /**
     * The order is content, date, department, icon, name, time, which is alphabetical. Date and
     * time are both TextView, so mixing them up still compiles but shows values in the wrong
     * place.
     */
    protected ItemReportToMeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView content
            , TextView date
            , TextView department
            , ImageView icon
            , TextView name
            , TextView time
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.date = date;
        this.department = department;
        this.icon = icon;
        this.name = name;
        this.time = time;
    }

    @NonNull
    public static ItemReportToMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument overload, with DataBindingUtil's default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportToMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportToMeBinding>inflateInternal(inflater, R.layout.item_report_to_me, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportToMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportToMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, leaving the view detached.
        return ViewDataBinding.<ItemReportToMeBinding>inflateInternal(inflater, R.layout.item_report_to_me, null, false, component);
    }

    public static ItemReportToMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReportToMeBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result back to this type.
        return (ItemReportToMeBinding)bind(component, view, R.layout.item_report_to_me);
    }
}
