/*
 * Gives typed access to the image view and four text views of item_recruitment_news and supplies
 * static factories for it. Callers inflate the layout fresh, optionally into a parent, or bind a
 * view that already came from it. The component-free overloads fetch DataBindingUtil's default
 * component and forward to the deprecated ones, which pass the layout id to ViewDataBinding. A
 * concrete subclass fills the final fields through the protected constructor.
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
 * Typed access to the icon, title, time and hint views of item_recruitment_news.
 */
public abstract class ItemRecruitmentNewsBinding extends ViewDataBinding {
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
     * The order is hint1, hint2, icon, time, title, which is alphabetical rather than the order
     * the ids are mapped in the subclass. The subclass therefore passes bindings[4], [5], [1],
     * [3], [2].
     */
    protected ItemRecruitmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView hint1
            , TextView hint2
            , ImageView icon
            , TextView time
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.icon = icon;
        this.time = time;
        this.title = title;
    }

    @NonNull
    public static ItemRecruitmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards with the default component so the parent and the attachToRoot choice reach
        // inflateInternal unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecruitmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecruitmentNewsBinding>inflateInternal(inflater, R.layout.item_recruitment_news, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecruitmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecruitmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRecruitmentNewsBinding>inflateInternal(inflater, R.layout.item_recruitment_news, null, false, component);
    }

    public static ItemRecruitmentNewsBinding bind(@NonNull View view) {
        // Meant for a view inflated from item_recruitment_news; the layout id travels to the base
        // bind along with it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecruitmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecruitmentNewsBinding)bind(component, view, R.layout.item_recruitment_news);
    }
}
