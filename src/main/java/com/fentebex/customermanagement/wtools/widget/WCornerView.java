/*
 * Paints itself with one GradientDrawable that the view owns, so the color and the corner radius
 * both go to that drawable and always show together.
 */
package com.fentebex.customermanagement.wtools.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description: 圆角背景 View
 * The background color is drawn as a rounded rectangle with the radius from setCorner.
 */
public class WCornerView extends View {

    private final GradientDrawable background = new GradientDrawable();

    public WCornerView(Context context) {
        super(context);
        init();
    }

    public WCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Starts transparent, so nothing shows until a color is set.
        background.setColor(Color.TRANSPARENT);
        setBackground(background);
    }

    /**
     * 圆角半径 (px)
     */
    public void setCorner(float corner) {
        background.setCornerRadius(corner);
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }
}
