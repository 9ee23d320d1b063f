/*
 * Gives typed access to the item_notification_message layout's icon ImageView and its four
 * TextViews through public final fields set in the protected constructor. The static inflate
 * overloads build a binding by inflating that layout, and bind attaches one to a view already
 * inflated from it. Overloads without a component pass the default binding component, and every
 * path hands R.layout.item_notification_message to ViewDataBinding.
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

public abstract class ItemNotificationMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView hint1;
    @NonNull
    public final TextView hint2;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;

    /**
     * Parameters follow alphabetical field order: hint1, hint2, icon, time, title. Four of them
     * are TextViews, so a subclass must keep this order for each view to land in the right field.
     */
    protected ItemNotificationMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView hint1, TextView hint2, ImageView icon, TextView time, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.icon = icon;
        this.time = time;
        this.title = title;
    }

    @NonNull
    public static ItemNotificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // root, when present, supplies layout parameters; attachToRoot decides whether the view is
        // also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNotificationMessageBinding>inflateInternal(inflater, R.layout.item_notification_message, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the caller must add the root view itself.
        return ViewDataBinding.<ItemNotificationMessageBinding>inflateInternal(inflater, R.layout.item_notification_message, null, false, component);
    }

    public static ItemNotificationMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNotificationMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view inflated from item_notification_message, whose layout id picks the
        // binding class before the cast.
        return (ItemNotificationMessageBinding)bind(component, view, R.layout.item_notification_message);
    }
}
