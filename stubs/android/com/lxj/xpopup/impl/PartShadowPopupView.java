// Stand-in for the XPopup library (not served by the registries here): a full-width popup opening below a view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

/** Full-width content below the builder's atView; only the part of the window below that view is dimmed. */
public class PartShadowPopupView extends BasePopupView {
    private final Paint shadowPaint = new Paint();
    private int shadowTop;

    public PartShadowPopupView(Context context) {
        super(context);
        shadowPaint.setColor(Color.parseColor("#7F000000"));
    }

    @Override
    protected void placeContent(LayoutParams params) {
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        shadowTop = getPaddingTop();
        if (popupInfo.atView != null) {
            int[] location = new int[2];
            popupInfo.atView.getLocationInWindow(location);
            shadowTop = location[1] + popupInfo.atView.getHeight();
        }
        params.topMargin = shadowTop - getPaddingTop();
    }

    @Override
    protected int getShadowColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawRect(0, shadowTop, getWidth(), getHeight(), shadowPaint);
        super.dispatchDraw(canvas);
    }
}
