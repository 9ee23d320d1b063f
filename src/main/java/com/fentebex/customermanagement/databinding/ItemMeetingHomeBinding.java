/*
 * Gives typed access to two image views and two text views of the item_meeting_home layout. The
 * static inflate overloads create a binding by inflating that layout, and bind attaches one to a
 * view already inflated from it. The forms without a component argument fall back to the default
 * binding component, and every path ends in ViewDataBinding with R.layout.item_meeting_home. The
 * protected constructor only stores the view references a subclass supplies.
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

public abstract class ItemMeetingHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView meetingSignInTime;
    @NonNull
    public final ImageView meetingSignTimeImg;
    @NonNull
    public final TextView meetingTitle;

    /**
     * Views arrive in alphabetical field order: icon, meetingSignInTime, meetingSignTimeImg,
     * meetingTitle. The two ImageViews and the two TextViews could each be swapped without a cast
     * error, so the order must match the subclass exactly.
     */
    protected ItemMeetingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
            TextView meetingSignInTime, ImageView meetingSignTimeImg, TextView meetingTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.meetingSignInTime = meetingSignInTime;
        this.meetingSignTimeImg = meetingSignTimeImg;
        this.meetingTitle = meetingTitle;
    }

    @NonNull
    public static ItemMeetingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; either way root
        // supplies the layout parameters when it is not null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMeetingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMeetingHomeBinding>inflateInternal(inflater, R.layout.item_meeting_home, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMeetingHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMeetingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must place the returned root view itself.
        return ViewDataBinding.<ItemMeetingHomeBinding>inflateInternal(inflater, R.layout.item_meeting_home, null, false, component);
    }

    public static ItemMeetingHomeBinding bind(@NonNull View view) {
        // Uses the default component, which stays null unless the app sets one through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMeetingHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMeetingHomeBinding)bind(component, view, R.layout.item_meeting_home);
    }
}
