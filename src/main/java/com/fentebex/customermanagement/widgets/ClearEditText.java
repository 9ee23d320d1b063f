/*
 * Edit text that shows a clear icon in its right compound-drawable slot only while it has focus
 * and text, and empties itself when a tap ends on that icon. The focus listener and the text
 * watcher both recompute the icon's visibility, and hideClearDrawable overrides both. Every edit
 * ends in afterTextChanged, which forwards the whole text to the registered listener.
 */
package com.fentebex.customermanagement.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Search field with a clear icon at its right end. The icon is the layout's drawableRight, or the
 * platform's clear icon when the layout gives none; it shows while the field has text and
 * focus. Every change of the text is passed to the ClearTextChangeLisener, clearing included.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable mClearDrawable;
    private boolean hideClearDrawable = false;
    private ClearTextChangeLisener clearTextChangeLisener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable in the left, top, right, bottom array.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (mClearDrawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here to
            // its intrinsic size.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // Starts hidden, since the field has no focus yet.
        setClearIconVisible(false);
        // This takes the view's single focus-listener slot; a caller setting its own listener
        // replaces it and the icon stops reacting to focus.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View v, boolean hasFocus) {
                setClearIconVisible(hasFocus && length() > 0);
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the new text; a deletion down to length 0 hides the icon.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for setText calls, including the empty text set by a tap on the icon,
                // so the listener sees "" on clearing.
                if (clearTextChangeLisener != null) {
                    clearTextChangeLisener.onClearTextChangeLisener(s.toString());
                }
            }
        });
    }

    /**
     * true keeps the clear icon hidden, for fields that only take numbers.
     */
    public void setHideClearDrawable(boolean hideClearDrawable) {
        this.hideClearDrawable = hideClearDrawable;
        // Recomputed at once so the change shows without waiting for a focus or text event.
        setClearIconVisible(!hideClearDrawable && hasFocus() && length() > 0);
    }

    public void setOnClearTextChangeLisener(ClearTextChangeLisener clearTextChangeLisener) {
        this.clearTextChangeLisener = clearTextChangeLisener;
    }

    private void setClearIconVisible(boolean visible) {
        // Null in the right slot removes the icon while the other three compound drawables are
        // kept.
        Drawable right = visible && !hideClearDrawable ? mClearDrawable : null;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap released over the icon empties the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // getTotalPaddingRight includes the right drawable and its padding, so the icon zone
            // runs from here to the inner edge of the right padding; e.g. width 500, total right
            // padding 80 and padding 16 give x between 420 and 484.
            int iconStart = getWidth() - getTotalPaddingRight();
            if (event.getX() > iconStart && event.getX() < getWidth() - getPaddingRight()) {
                setText("");
            }
        }
        // The event still goes to the superclass so cursor placement and focus handling run.
        return super.onTouchEvent(event);
    }

    public interface ClearTextChangeLisener {
        void onClearTextChangeLisener(String s);
    }
}
