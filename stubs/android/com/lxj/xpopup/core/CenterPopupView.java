// Stand-in for the XPopup library (not served by the registries here): a popup in the middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** Centred content, at most 80% of the window's width. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams params) {
        super.placeContent(params);
        int margin = getResources().getDisplayMetrics().widthPixels / 10;
        params.leftMargin = margin;
        params.rightMargin = margin;
        params.gravity = Gravity.CENTER;
    }
}
