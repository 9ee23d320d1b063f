/*
 * Gives typed access to the views of the item_notification_attendance2 layout: four
 * ConstraintLayout guidelines and seventeen TextViews, held as public final fields. The protected
 * constructor stores whatever views a subclass passes and does no checking of its own. The static
 * inflate overloads create a binding by inflating the layout, and bind attaches one to a view that
 * already holds it. The overloads without a component argument forward to the deprecated ones with
 * the default binding component. Every path ends in ViewDataBinding with
 * R.layout.item_notification_attendance2, so that layout id is what ties this class to the layout.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

public abstract class ItemNotificationAttendance2Binding extends ViewDataBinding {
    /**
     * The guidelines are exposed like any other view; they are positioning helpers of
     * ConstraintLayout and draw nothing themselves.
     */
    @NonNull
    public final Guideline guideline22;
    @NonNull
    public final Guideline guideline23;
    @NonNull
    public final Guideline guideline25;
    @NonNull
    public final Guideline guideline27;
    @NonNull
    public final TextView tvChidao;
    @NonNull
    public final TextView tvChidaoLaybel;
    @NonNull
    public final TextView tvChuqin;
    @NonNull
    public final TextView tvChuqinLabel;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvKuanggong;
    @NonNull
    public final TextView tvKuanggongLaybel;
    @NonNull
    public final TextView tvNeiqin;
    @NonNull
    public final TextView tvNeiqinLaybel;
    @NonNull
    public final TextView tvQingjia;
    @NonNull
    public final TextView tvQingjiaLaybel;
    @NonNull
    public final TextView tvQueka;
    @NonNull
    public final TextView tvQuekaLabel;
    @NonNull
    public final TextView tvWaiqin;
    @NonNull
    public final TextView tvWaiqinLaybel;
    @NonNull
    public final TextView tvZaotui;
    @NonNull
    public final TextView tvZaotui2;

    /**
     * The 21 views arrive in alphabetical order of their field names, guideline22 first and
     * tvZaotui2 last. With seventeen TextViews in a row, any slip in a subclass's argument order
     * puts a view in the wrong field without a compile or cast error.
     */
    protected ItemNotificationAttendance2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideline22, Guideline guideline23, Guideline guideline25, Guideline guideline27,
            TextView tvChidao, TextView tvChidaoLaybel, TextView tvChuqin, TextView tvChuqinLabel, TextView tvDate,
            TextView tvKuanggong, TextView tvKuanggongLaybel, TextView tvNeiqin, TextView tvNeiqinLaybel,
            TextView tvQingjia, TextView tvQingjiaLaybel, TextView tvQueka, TextView tvQuekaLabel, TextView tvWaiqin,
            TextView tvWaiqinLaybel, TextView tvZaotui, TextView tvZaotui2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline22 = guideline22;
        this.guideline23 = guideline23;
        this.guideline25 = guideline25;
        this.guideline27 = guideline27;
        this.tvChidao = tvChidao;
        this.tvChidaoLaybel = tvChidaoLaybel;
        this.tvChuqin = tvChuqin;
        this.tvChuqinLabel = tvChuqinLabel;
        this.tvDate = tvDate;
        this.tvKuanggong = tvKuanggong;
        this.tvKuanggongLaybel = tvKuanggongLaybel;
        this.tvNeiqin = tvNeiqin;
        this.tvNeiqinLaybel = tvNeiqinLaybel;
        this.tvQingjia = tvQingjia;
        this.tvQingjiaLaybel = tvQingjiaLaybel;
        this.tvQueka = tvQueka;
        this.tvQuekaLabel = tvQuekaLabel;
        this.tvWaiqin = tvWaiqin;
        this.tvWaiqinLaybel = tvWaiqinLaybel;
        this.tvZaotui = tvZaotui;
        this.tvZaotui2 = tvZaotui2;
    }

    @NonNull
    public static ItemNotificationAttendance2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false lets root only provide layout
        // parameters, and the caller adds the view later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotificationAttendance2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNotificationAttendance2Binding>inflateInternal(inflater, R.layout.item_notification_attendance2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNotificationAttendance2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotificationAttendance2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the view gets no parent layout parameters until it is added
        // somewhere.
        return ViewDataBinding.<ItemNotificationAttendance2Binding>inflateInternal(inflater, R.layout.item_notification_attendance2, null, false, component);
    }

    public static ItemNotificationAttendance2Binding bind(@NonNull View view) {
        // DataBindingUtil returns null here unless the app has set a default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNotificationAttendance2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_notification_attendance2: the layout id selects the binding
        // class, and the cast then narrows it.
        return (ItemNotificationAttendance2Binding)bind(component, view, R.layout.item_notification_attendance2);
    }
}
