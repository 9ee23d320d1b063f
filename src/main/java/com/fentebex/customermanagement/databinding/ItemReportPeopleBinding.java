/*
 * Exposes the department and name text views and the icon image view of item_report_people as
 * final non-null fields. Static factories inflate the layout or bind an existing view of it.
 * Component-free overloads obtain DataBindingUtil's default component and delegate to the
 * deprecated overloads, which call ViewDataBinding with this layout's id. The concrete subclass
 * supplies the three views through the protected constructor.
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
 * Typed access to the icon, name and department views of item_report_people.
 */
public abstract class ItemReportPeopleBinding extends ViewDataBinding {
    @NonNull
    public final TextView department;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;

    /**
     * Takes department, icon and name in field order; the subclass maps them from slots 3, 1 and
     * 2.
     */
    protected ItemReportPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView department
            , ImageView icon
            , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.department = department;
        this.icon = icon;
        this.name = name;
    }

    @NonNull
    public static ItemReportPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot straight to inflateInternal along with the layout id, so
        // attaching follows LayoutInflater's usual rules.
        return ViewDataBinding.<ItemReportPeopleBinding>inflateInternal(inflater, R.layout.item_report_people, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflate with a null parent and attachToRoot false, so the caller must add the
        // root view to a parent for it to be shown.
        return ViewDataBinding.<ItemReportPeopleBinding>inflateInternal(inflater, R.layout.item_report_people, null, false, component);
    }

    public static ItemReportPeopleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReportPeopleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReportPeopleBinding)bind(component, view, R.layout.item_report_people);
    }
}
