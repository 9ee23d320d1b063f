/*
 * Fragment base class that inflates the layout chosen by getLayoutId, by default from the
 * WContentLayoutId annotation, and keeps that view for the fragment's whole lifetime. Later
 * onCreateView calls return the cached view instead of inflating again. onViewCreated runs
 * onInitViews and then onInitListeners only on the first pass, so the views and listeners set up
 * there carry over when the view is recreated.
 */
package com.fentebex.customermanagement.wtools.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentebex.customermanagement.wtools.annotation.WAnnotationUtils;

/**
 * 基类Fragment
 *
 */
public class WFragment extends Fragment {

    /**
     * Set by the first successful inflation and never cleared here, so it outlives onDestroyView
     * and is handed back when the view is recreated.
     */
    protected View contentView;
    /**
     * Keeps the init hooks to the first view only, even though onViewCreated fires on every view
     * creation.
     */
    protected boolean isFirstCreate = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (contentView == null) {
            int layoutId = getLayoutId();
            if (layoutId > 0) {
                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself.
                contentView = inflater.inflate(layoutId, container, false);
                return contentView;
            } else {
                /*
                 * ★ 当 LayoutId <= 0 时，调用此方法，处理 createView
                 */
                return super.onCreateView(inflater, container, savedInstanceState);
            }
        } else {
            return contentView;
        }
    }

    /**
     * Overridable to supply a layout id without the annotation; a value of 0 or less sends
     * onCreateView to the superclass, and contentView then stays null.
     */
    protected int getLayoutId() {
        return WAnnotationUtils.getWContentLayoutId(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isFirstCreate) {
            isFirstCreate = false;
            onInitViews();
            onInitListeners();
        }
    }

    protected void onInitViews() {

    }

    protected void onInitListeners() {

    }

    /**
     * The fragment's view, as the later Fragment API's requireView(), which the Kotlin screens
     * call; throws while the fragment has none.
     */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view yet");
        }
        return view;
    }
}
