/*
 * Gives typed handles to the title and content texts and the contentEdt edit field of
 * item_evaluate_info_content, with static inflate and bind entry points. Overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated ones, which
 * inflate R.layout.item_evaluate_info_content through the base class. bind wraps a view inflated
 * from that layout earlier. A subclass locates the views and hands them to the protected
 * constructor.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

/**
 * Typed access to the title, content and contentEdt views of item_evaluate_info_content.
 */
public abstract class ItemEvaluateInfoContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    /**
     * Unlike the other two fields this is typed as EditText, so the view with this id must be an
     * EditText or the subclass cast fails.
     */
    @NonNull
    public final EditText contentEdt;
    @NonNull
    public final TextView title;

    /**
     * The order is content, contentEdt, title. content and title are both TextViews, so swapping
     * them would still compile.
     */
    protected ItemEvaluateInfoContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView content
            , EditText contentEdt
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.contentEdt = contentEdt;
        this.title = title;
    }

    @NonNull
    public static ItemEvaluateInfoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEvaluateInfoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout params; with true, the view is also
        // added to root.
        return ViewDataBinding.<ItemEvaluateInfoContentBinding>inflateInternal(inflater, R.layout.item_evaluate_info_content, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEvaluateInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEvaluateInfoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemEvaluateInfoContentBinding>inflateInternal(inflater, R.layout.item_evaluate_info_content, null, false, component);
    }

    public static ItemEvaluateInfoContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEvaluateInfoContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views from item_evaluate_info_content.
        return (ItemEvaluateInfoContentBinding)bind(component, view, R.layout.item_evaluate_info_content);
    }
}
