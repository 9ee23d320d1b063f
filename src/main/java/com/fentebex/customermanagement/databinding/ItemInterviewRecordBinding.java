/*
 * An abstract binding for the item_interview_record row layout. It exposes nine views: five
 * TextViews, an ImageView and three plain Views. The static factories inflate the layout or bind
 * an existing root. The overloads without a component use DataBindingUtil's default and forward to
 * deprecated ones. Those pass the layout id to ViewDataBinding and cast the result. A concrete
 * subclass finds the nine views and passes them to the protected constructor, and after that each
 * field keeps pointing at its view.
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
 * Callers fill the record row through these public final fields.
 */
public abstract class ItemInterviewRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    /**
     * core, lineBottom and lineTop are typed as View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View core;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final View lineTop;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView position;
    @NonNull
    public final TextView state;
    @NonNull
    public final TextView time;

    /**
     * The nine views come in alphabetical field order (content, core, icon, lineBottom, lineTop,
     * name, position, state, time). A subclass must supply its lookup slots in that same order.
     */
    protected ItemInterviewRecordBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            TextView content, View core, ImageView icon, View lineBottom, View lineTop,
            TextView name, TextView position, TextView state, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.core = core;
        this.icon = icon;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.name = name;
        this.position = position;
        this.state = state;
        this.time = time;

    }

    @NonNull
    public static ItemInterviewRecordBinding inflate(@NonNull LayoutInflater inflater) {
            // Forwards with the default component, which gives a detached tree with no parent.
            return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInterviewRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // root supplies layout parameters, and the tree is attached to it only when attachToParent
        // is true. For list rows the usual call passes false.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemInterviewRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast is valid because ViewDataBinding builds the binding that matches this layout
        // id.
        return (ItemInterviewRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_interview_record, root, attachToParent, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemInterviewRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and false is passed, so the new tree is detached.
        return (ItemInterviewRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_interview_record, null, false, bindingComponent);
    }
    @NonNull
    public static ItemInterviewRecordBinding bind(@NonNull android.view.View view) {
        // Expects the root view of an inflated item_interview_record tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemInterviewRecordBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Returns the binding for this layout id, creating it if needed, cast to this type.
        return (ItemInterviewRecordBinding)bind(bindingComponent, view, R.layout.item_interview_record);
    }
}
